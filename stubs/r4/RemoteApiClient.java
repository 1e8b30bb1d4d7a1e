// Stand-in for Play services' GoogleApi: runs an API call against Google Play services. Play services is not on
// this machine, so a call fails its task with API_NOT_CONNECTED (17) instead of reaching a service.
package r4;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d2.ApiDescriptor;

public abstract class RemoteApiClient {
    protected final Context apiContext;
    protected final ApiDescriptor api;

    protected RemoteApiClient(Context context, ApiDescriptor api, EmptyOptions options, ApiSettings settings) {
        this.apiContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.api = api;
    }

    protected Task executeCall(int method, k_2 call) {
        return Tasks.forException(new ApiException(new Status(17, api.name + " is not connected")));
    }
}
