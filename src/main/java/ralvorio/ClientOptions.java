package ralvorio;

import android.content.Context;

import model.Region;

/**
 * Options of the cloud scan client: the context, the region, and the connect and read timeouts in
 * milliseconds (0 would wait forever, so both start usable).
 */
public final class ClientOptions {
    public Context context;
    public Region region;
    public int connectTimeout = 15000;
    public int socketTimeout = 30000;

    public ClientOptions(Context context) {
        this.context = context.getApplicationContext();
    }
}
