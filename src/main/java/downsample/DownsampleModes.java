package downsample;

/** Downsampling: a large icon is decoded at most at the view's size (filling it or fitting in it). */
public final class DownsampleModes {
    public static final DownsampleModes forCenterCrop = new DownsampleModes(true);
    public static final DownsampleModes forCenterInside = new DownsampleModes(false);
    public static final DownsampleModes forFitCenter = new DownsampleModes(false);

    public final boolean fill;

    private DownsampleModes(boolean fill) {
        this.fill = fill;
    }
}
