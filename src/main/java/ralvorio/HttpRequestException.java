package ralvorio;

/** A cloud request that ended with a non-200 HTTP status (or 1 when no server is set). */
public final class HttpRequestException extends Exception {
    public final int code;

    public HttpRequestException(int code) {
        super("HTTP status " + code);
        this.code = code;
    }
}
