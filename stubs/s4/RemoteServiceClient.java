// Stand-in for Play services' GmsClient: the binder client of one Play services service.
package s4;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.internal.i_2;

/**
 * Holds its constructor arguments only; unlike Play services' GmsClient, it has no connect or
 * binding logic.
 */
public abstract class RemoteServiceClient {
    protected final Context context;
    protected final Looper looper;
    protected final int serviceId;
    protected final ClientConfig clientConfig;
    protected final d_2 connectionCallbacks;
    protected final i_2 connectionFailedListener;

    protected RemoteServiceClient(Context context, Looper looper, int serviceId, ClientConfig clientConfig,
            d_2 connectionCallbacks, i_2 connectionFailedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.clientConfig = clientConfig;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract Feature[] getRequiredFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean requiresGooglePlayServices();
}
