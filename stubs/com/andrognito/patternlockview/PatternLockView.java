// Stand-in for com.andrognito.patternlockview:patternlockview (PatternLockView), which is not
// served. Written from the callers: TopTvActivityLocalFolderList (popup_pattern, state colours,
// addPatternLockListener), app.player.listeners.PatternListener (Dot, clearPattern) and the
// animation pieces kept in app/patternlock/anim (DotState, startSizeAnimation and its sizes).
package com.andrognito.patternlockview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

import app.patternlock.anim.DotAnimationEndListener;
import app.patternlock.anim.PatternDotAnimator;
import app.patternlock.anim.PatternDrawTask;

/**
 * A 3x3 grid of dots. Dragging a finger across it joins the dots it passes into a pattern; lifting
 * the finger reports the pattern to the listeners. Dots grow and shrink back when joined and the
 * joining line runs out to the new dot (the app/patternlock/anim pieces). Drawing is plain circles
 * and lines: unjoined dots in the normal colour, the pattern in the correct colour.
 */
public class PatternLockView extends View {

    /** A cell of the grid. */
    public static class Dot {
        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    /** What a dot is drawn with: its size and, while its joining line runs out, where it ends. */
    public static class DotState {
        public float size;
        public float lineEndX;
        public float lineEndY;
        public ValueAnimator lineAnimator;
    }

    /**
     * Always 3 here, so every grid is 3x3; the library's view lets the dot count be set.
     */
    private static final int DOT_COUNT = 3;

    public float dotNormalSize;
    public float dotSelectedSize;
    public long dotAnimationDuration = 190;
    public Interpolator dotAnimationInterpolator = new DecelerateInterpolator();

    private int normalStateColor = Color.WHITE;
    private int correctStateColor = Color.GREEN;

    private final Dot[][] dots = new Dot[DOT_COUNT][DOT_COUNT];
    private final DotState[][] dotStates = new DotState[DOT_COUNT][DOT_COUNT];
    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float fingerX = -1;
    private float fingerY = -1;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        // The XML attributes reach only View here, while the library's view reads its dot count,
        // sizes and colours from them.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        dotNormalSize = 10 * density;
        dotSelectedSize = 24 * density;
        paint.setStrokeWidth(4 * density);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                dots[row][column] = new Dot(row, column);
                dotStates[row][column] = new DotState();
                dotStates[row][column].size = dotNormalSize;
            }
        }
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void setNormalStateColor(int color) {
        normalStateColor = color;
        invalidate();
    }

    public void setCorrectStateColor(int color) {
        correctStateColor = color;
        invalidate();
    }

    /** No caller switches the view into the wrong state, so this colour is never drawn. */
    public void setWrongStateColor(int color) {
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    /** Empties the pattern, puts every dot back to its normal size and tells the listeners. */
    public void clearPattern() {
        pattern.clear();
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                DotState state = dotStates[row][column];
                if (state.lineAnimator != null) {
                    state.lineAnimator.cancel();
                }
                state.size = dotNormalSize;
            }
        }
        fingerX = -1;
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
        invalidate();
    }

    /** Animates the drawn size of a dot from start to end, then runs endRunnable (if any). */
    public void startSizeAnimation(float start, float end, long duration, Interpolator interpolator,
                                   final DotState state, final Runnable endRunnable) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                state.size = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (endRunnable != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endRunnable.run();
                }
            });
        }
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                addDotAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                addDotAt(event.getX(), event.getY());
                fingerX = -1;
                if (!pattern.isEmpty()) {
                    List<Dot> drawn = new ArrayList<>(pattern);
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(drawn);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
        }
        return false;
    }

    private float centerX(int column) {
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
        return getPaddingLeft() + cell * column + cell / 2;
    }

    private float centerY(int row) {
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
        return getPaddingTop() + cell * row + cell / 2;
    }

    /** Joins the dot under (x, y), if there is one within its hit area and it is not joined yet. */
    private void addDotAt(float x, float y) {
        fingerX = x;
        fingerY = y;
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
        float hitRadius = Math.min(cellWidth, cellHeight) * 0.35f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                Dot dot = dots[row][column];
                // Only the dot under the finger is joined here, whereas the library's view also
                // joins a dot skipped in the middle when the finger jumps past it (0 to 2 adds 1
                // too).
                if (pattern.contains(dot) || Math.hypot(x - centerX(column), y - centerY(row)) > hitRadius) {
                    continue;
                }
                DotState state = dotStates[row][column];
                if (!pattern.isEmpty()) {
                    Dot previous = pattern.get(pattern.size() - 1);
                    float startX = centerX(previous.getColumn());
                    float startY = centerY(previous.getRow());
                    state.lineEndX = startX;
                    state.lineEndY = startY;
                    ValueAnimator lineAnimator = ValueAnimator.ofFloat(0f, 1f);
                    lineAnimator.addUpdateListener(new PatternDotAnimator(this, state, startX, centerX(column),
                            startY, centerY(row)));
                    lineAnimator.addListener(new DotAnimationEndListener(this, state));
                    lineAnimator.setInterpolator(dotAnimationInterpolator);
                    lineAnimator.setDuration(dotAnimationDuration);
                    state.lineAnimator = lineAnimator;
                    lineAnimator.start();
                }
                pattern.add(dot);
                startSizeAnimation(dotNormalSize, dotSelectedSize, dotAnimationDuration, dotAnimationInterpolator,
                        state, new PatternDrawTask(this, state));
                List<Dot> progress = new ArrayList<>(pattern);
                for (PatternLockViewListener listener : listeners) {
                    listener.onProgress(progress);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(correctStateColor);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            DotState state = dotStates[to.getRow()][to.getColumn()];
            float endX = state.lineAnimator != null ? state.lineEndX : centerX(to.getColumn());
            float endY = state.lineAnimator != null ? state.lineEndY : centerY(to.getRow());
            canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()), endX, endY, paint);
        }
        if (!pattern.isEmpty() && fingerX >= 0) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), fingerX, fingerY, paint);
        }
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                paint.setColor(pattern.contains(dots[row][column]) ? correctStateColor : normalStateColor);
                canvas.drawCircle(centerX(column), centerY(row), dotStates[row][column].size / 2, paint);
            }
        }
    }
}
