// Stand-in for Play services' ClientSettings: the account and scopes a client connects with.
package s4;

public final class ClientConfig {
    public final String accountName;

    public ClientConfig(String accountName) {
        this.accountName = accountName;
    }
}
