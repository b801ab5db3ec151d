/*
 * Once a dot's line animation ends, clears that dot's lineAnimator, so the dot no longer holds a
 * finished animator.
 */
package app.patternlock.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.andrognito.patternlockview.PatternLockView;

public class DotAnimationEndListener extends AnimatorListenerAdapter {
    public final PatternLockView.DotState dot;

    public DotAnimationEndListener(PatternLockView view, PatternLockView.DotState dot) {
        this.dot = dot;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dot.lineAnimator = null;
    }
}
