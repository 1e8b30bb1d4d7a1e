// Stand-in for Play services' RemoteCall lambda: the call an API client makes on the connected service.
package i4;

public final class RemoteCallBridge {
    public final Object client;
    public final int kind;

    public RemoteCallBridge(Object client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}
