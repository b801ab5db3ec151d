/*
 * Moves a pattern dot's line end on each animation frame, straight from the start point to the end
 * point, and redraws the lock view.
 */
package app.patternlock.anim;

import android.animation.ValueAnimator;

import com.andrognito.patternlockview.PatternLockView;

public class PatternDotAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PatternLockView.DotState dot;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;
    public final PatternLockView lockView;

    public PatternDotAnimator(PatternLockView view, PatternLockView.DotState dot, float startX, float endX,
                              float startY, float endY) {
        this.lockView = view;
        this.dot = dot;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, for example through ValueAnimator.ofFloat;
        // otherwise this cast throws.
        float percentageComplete = (float) animation.getAnimatedValue();
        // Linear interpolation: with startX 0, endX 100 and 0.25 complete, lineEndX is 25.
        dot.lineEndX = (startX * (1 - percentageComplete) + endX * percentageComplete);
        dot.lineEndY = (startY * (1 - percentageComplete) + endY * percentageComplete);
        // Without invalidate the view would not redraw the moved line until something else
        // triggered a draw.
        lockView.invalidate();
    }
}
