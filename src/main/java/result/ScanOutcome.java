package result;

public final class ScanOutcome {
    public Object results;
    public boolean success;
    public int errorCode;
}
