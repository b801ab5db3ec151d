/*
 * Describes one animation segment between a start and an end value over a frame range, eased by
 * one interpolator or by separate x and y interpolators. Frame numbers are turned into fractions
 * of the composition's duration, computed on first use and cached, so containsProgress can test
 * which keyframe covers a given point. Without a composition, a keyframe covers the whole range
 * from 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final LottieComposition composition;

    public final T startValue;

    public T endValue;

    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public float startProgress = -3987645.8f;

    public float endProgress = -3987645.8f;

    public final float startFrame;
    public Float endFrame;

    public int startColor = 784923401;
    public int endColor = 784923401;

    /**
     * Float.MIN_VALUE means not yet computed. The cached fields fill on the first getStartProgress
     * or getEndProgress call and the shown methods never reset them, so composition timing must be
     * fixed before then.
     */
    public float cachedStartProgress = Float.MIN_VALUE;

    public float cachedEndProgress = Float.MIN_VALUE;

    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Builds a constant keyframe with the same start and end value, no composition and no
     * interpolators, so isHold is true and progress spans 0 to 1.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public boolean containsProgress(float progress) {
        // Half-open range: a progress equal to the end belongs to the next keyframe, so with a
        // range of 0.25 to 0.5, the value 0.5 falls outside.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * Float.MIN_VALUE marks the cache as unset. For example, start progress 0.25, endFrame -
     * startFrame = 10 and getDurationFrames() = 40 give 0.25 + 0.25 = 0.5. A null endFrame ends at 1.
     */
    public float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (cachedEndProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                cachedEndProgress = getStartProgress() + (endFrame - startFrame) / composition.getDurationFrames();
            }
        }
        return cachedEndProgress;
    }

    public float getStartProgress() {
        // For example, composition start frame 10, duration 40 frames and keyframe startFrame 20
        // give (20 - 10) / 40 = 0.25.
        return composition == null ? 0f : cachedStartProgress == Float.MIN_VALUE ? (cachedStartProgress = (startFrame - composition.getStartFrame()) / composition
                .getDurationFrames()) : cachedStartProgress;
    }

    public boolean isHold() {
        // True when no interpolator of any kind is set, which the single-value constructor
        // guarantees.
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", " + "startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
