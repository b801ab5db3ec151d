package app.patternlock.anim;

import com.andrognito.patternlockview.PatternLockView;

public class PatternDrawTask implements Runnable {
    public final PatternLockView patternLockView;

    public final PatternLockView.DotState dot;

    public PatternDrawTask(PatternLockView view, PatternLockView.DotState dot) {
        this.patternLockView = view;
        this.dot = dot;
    }

    /**
     * The view's own fields and the stored dot state are bound here, so the shrink back from the
     * selected to the normal size can be posted and run later.
     */
    @Override
    public void run() {
        patternLockView.startSizeAnimation(patternLockView.dotSelectedSize, patternLockView.dotNormalSize,
                patternLockView.dotAnimationDuration, patternLockView.dotAnimationInterpolator, dot, null);
    }
}
