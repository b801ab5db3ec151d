package app.animation;

/**
 * Returns the fixed value unless getValue is overridden.
 */
public class ValueCallback2<T> {
    public final FrameValues<T> frame = new FrameValues<>();

    public T value = null;


    public ValueCallback2() {
    }

    public ValueCallback2(T value) {
        this.value = value;
    }

    /**
     * Only the start and end values reach getValue. The single frame object is overwritten and
     * reused on every call.
     */
    public final T getValueAt(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        this.frame.startValue = startValue;
        this.frame.endValue = endValue;
        return getValue(this.frame);
    }

    public T getValue(FrameValues<T> frameValues) {
        return value;
    }
}
