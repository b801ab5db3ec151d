/*
 * Supplies a value to an animation at each frame. getValueAt packs the frame details into one
 * LottieFrameInfo and passes it to getValue. By default getValue ignores them and returns the
 * fixed value, or null if none was given; subclasses can override getValue to compute a value per
 * frame.
 */
package app.animation;

import com.airbnb.lottie.value.LottieFrameInfo;

public class LottieValueCallback<T> {
    public final LottieFrameInfo<T> frame = new LottieFrameInfo<>();

    public T value = null;


    public LottieValueCallback() {
    }

    public LottieValueCallback(T value) {
        this.value = value;
    }

    /**
     * The single frame object is overwritten and reused on every call.
     */
    public final T getValueAt(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        this.frame.set(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
        return getValue(this.frame);
    }

    public T getValue(LottieFrameInfo<T> frameValues) {
        return value;
    }
}
