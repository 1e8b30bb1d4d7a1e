package appset;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Proxy of Play services' app set service (com.google.android.gms.appset.internal.IAppSetService) over its binder.
 */
public class AppSetService implements IInterface {
    private final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
