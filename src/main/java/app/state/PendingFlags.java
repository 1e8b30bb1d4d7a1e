package app.state;

/** The PendingIntent flags PendingActivityLauncher sends with. */
public final class PendingFlags {
    public final int value;

    public PendingFlags(int value) {
        this.value = value;
    }
}
