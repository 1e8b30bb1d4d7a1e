// Stand-in for Play services' Api descriptor (com.google.android.gms.common.api.Api): name, client builder, client key.
package d2;

import u4.ClientFactory;
import w2.ApiKey;

public final class ApiDescriptor {
    public final String name;
    public final ClientFactory clientFactory;
    public final ApiKey clientKey;

    public ApiDescriptor(String name, ClientFactory clientFactory, ApiKey clientKey) {
        this.name = name;
        this.clientFactory = clientFactory;
        this.clientKey = clientKey;
    }
}
