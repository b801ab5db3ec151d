/*
 * Numeric helpers for the animation code, plus a key-path helper that records content matching a
 * key path.
 */
package app.math;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;

import java.util.List;

public class MathUtils {
    public static final PointF zeroPoint = new PointF();

    public static float clampFloat(float value, float min, float max) {
        // If min exceeds max the result is min, e.g. clampFloat(5, 10, 0) returns 10.
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static void addResolvedKeyPath(KeyPath keyPath, int depth, List<KeyPath> keyPathsList, KeyPath currentPartialKeyPath, KeyPathElementContent content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            keyPathsList.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }

    public static PointF addPoints(PointF point1, PointF point2) {
        return new PointF(point1.x + point2.x, point1.y + point2.y);
    }

    public static int floorMod(float x, float y) {
        int mx = (int) x;
        int my = (int) y;
        // Both arguments are truncated to int first, and a zero divisor throws
        // ArithmeticException. For (-7.9, 3): mx = -7 and -7/3 = -2; the signs differ with
        // remainder -1, so r = -3 and the result is -7 + 9 = 2.
        int r = (mx / my) - ((mx ^ my) < 0 && (mx % my) != 0 ? 1 : 0);
        return mx - (r * my);
    }

    public static float lerp(float a, float b, float t) {
        // t is not clamped; lerp(2, 6, 0.5) gives 4.
        return (t * (b - a)) + a;
    }
}
