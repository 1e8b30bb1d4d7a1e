/*
 * Tells the base remote service client how to bind to the app set service. It supplies the start
 * action, the interface descriptor, the required features and a minimum version, and it turns the
 * bound IBinder into an AppSetService. The constructor passes 300 and the connection callbacks
 * unchanged to the base class.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.appset.zze;

import com.google.android.gms.common.Feature;

import s4.ClientConfig;
import s4.RemoteServiceClient;

public final class AppSetServiceClient extends RemoteServiceClient {
    public AppSetServiceClient(Context context, Looper looper, ClientConfig clientConfig,
            com.google.android.gms.common.api.internal.d_2 connectionCallbacks,
            com.google.android.gms.common.api.internal.i_2 connectionFailedListener) {
        super(context, looper, 300, clientConfig, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        // Matches the version AppSetClientImpl checks before it issues a call, so the two values
        // must change together.
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        AppSetService iAppSetService;
        if (iBinder == null) {
            iAppSetService = null;
        } else {
            // A matching implementation in the same process is used directly; otherwise the binder
            // is wrapped in a new AppSetService. A null binder gives null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            if (queryLocalInterface instanceof AppSetService) {
                iAppSetService = (AppSetService) queryLocalInterface;
            } else {
                iAppSetService = new AppSetService(iBinder);
            }
        }
        return iAppSetService;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return zze.zzb;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }
}
