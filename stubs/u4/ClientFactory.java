// Stand-in for Play services' Api.AbstractClientBuilder; kind tells which API's client it builds.
package u4;

public final class ClientFactory {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}
