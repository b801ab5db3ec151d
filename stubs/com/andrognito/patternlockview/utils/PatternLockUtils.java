// Stand-in for com.andrognito.patternlockview:patternlockview (PatternLockUtils), which is not
// served. Written from the caller app.player.listeners.PatternListener.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public class PatternLockUtils {

    private PatternLockUtils() {
    }

    /**
     * The pattern as the ids of its dots in drawing order (id = row * dot count + column), so on a
     * 3x3 grid the top row drawn left to right is "012".
     */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        if (pattern == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            builder.append(dot.getRow() * patternLockView.getDotCount() + dot.getColumn());
        }
        return builder.toString();
    }
}
