package app.patternlock.anim;

import com.andrognito.patternlockview.PatternLockView;

public class PatternDrawTask implements Runnable {
    public final PatternLockView patternLockView;

    public final PatternLockView.d_2 listener;

    public PatternDrawTask(PatternLockView pv, PatternLockView.d_2 listener) {
        this.patternLockView = pv;
        this.listener = listener;
    }

    /**
     * The view's own fields and the stored listener are bound here, so the call to n can be posted
     * and run later.
     */
    @Override
    public void run() {
        patternLockView.n(patternLockView.B, patternLockView.A, patternLockView.C, patternLockView.V, listener, null);
    }
}
