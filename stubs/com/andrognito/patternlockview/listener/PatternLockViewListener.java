// Stand-in for com.andrognito.patternlockview:patternlockview (PatternLockViewListener), which is
// not served. Written from the caller app.player.listeners.PatternListener.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Told by a PatternLockView when drawing starts, after each dot added, when the finger lifts with
 * the drawn pattern, and when the pattern is cleared.
 */
public interface PatternLockViewListener {

    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
