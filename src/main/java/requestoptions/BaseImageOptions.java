package requestoptions;

import downsample.DownsampleModes;
import downsample.Transform;

/** Options of an icon load: n holds the set-option bits (2048 = a transformation was chosen). */
public class BaseImageOptions implements Cloneable {
    public static final int TRANSFORMATION = 2048;
    public int n;
    public boolean scaleOnly;
    public DownsampleModes downsample;
    public Transform transform;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public BaseImageOptions f(DownsampleModes downsample, Transform transform) {
        this.downsample = downsample;
        this.transform = transform;
        n |= TRANSFORMATION;
        return this;
    }

    @Override
    public BaseImageOptions clone() {
        try {
            return (BaseImageOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
