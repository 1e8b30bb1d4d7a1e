/*
 * Requests the app set ID through a remote API client. The static block builds one shared API
 * descriptor, and each instance passes it to the base client with empty options and default
 * settings. getAppSetIdInfo then either queues the remote call or returns a Task that has already
 * failed.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d2.ApiDescriptor;

import i4.RemoteCallBridge;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import r4.ApiSettings;
import r4.EmptyOptions;
import r4.RemoteApiClient;

import u4.ClientFactory;

import w2.ApiKey;

public final class AppSetClientImpl extends RemoteApiClient implements AppSetIdClient {
    public final Context context;
    public final GoogleApiAvailabilityLight options;
    public static final ApiDescriptor API;

    static {
        ApiKey apiKey = new ApiKey();
        ClientFactory clientFactory = new ClientFactory(1);
        API = new ApiDescriptor("AppSet.API", clientFactory, apiKey);
    }

    public AppSetClientImpl(Context context, GoogleApiAvailabilityLight options) {
        super(context, API, EmptyOptions.INSTANCE, ApiSettings.DEFAULT);
        this.context = context;
        this.options = options;
    }

    @Override
    public final Task getAppSetIdInfo() {
        // A result of 0 from isGooglePlayServicesAvailable means the installed services meet
        // minimum version 212800000, the same value AppSetServiceClient reports; any other result
        // skips the remote call.
        if (this.options.isGooglePlayServicesAvailable(this.context, 212800000) == 0) {
            k_2 builder = new k_2();
            builder.b = new Feature[]{zze.zza};
            builder.e = new RemoteCallBridge(this, 3);
            builder.c = false;
            builder.d = 27601;
            // The settings are set on one k_2 and then copied into a second k_2, which is what
            // executeCall receives.
            k_2 k_2Var = new k_2(builder, (Feature[]) builder.b, builder.c, builder.d);
            return executeCall(0, k_2Var);
        }
        // The error comes back through the Task as an ApiException with API_NOT_CONNECTED, not as
        // a thrown exception.
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, null)));
    }
}
