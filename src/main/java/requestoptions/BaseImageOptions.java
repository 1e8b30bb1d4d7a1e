package requestoptions;

import downsample.DownsampleModes;
import downsample.Transform;

/** Options of an icon load: fields holds the set-option bits (TRANSFORMATION once a transformation is chosen). */
public class BaseImageOptions implements Cloneable {
    public static final int TRANSFORMATION = 2048;
    public int fields;
    public boolean scaleOnly;
    public DownsampleModes downsample;
    public Transform transform;

    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public BaseImageOptions optionalTransform(DownsampleModes downsample, Transform transform) {
        this.downsample = downsample;
        this.transform = transform;
        fields |= TRANSFORMATION;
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
