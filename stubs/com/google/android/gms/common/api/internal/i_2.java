// Stand-in for Play services' connection-failed listener (GoogleApiClient.OnConnectionFailedListener).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

public interface i_2 {
    void onConnectionFailed(ConnectionResult result);
}
