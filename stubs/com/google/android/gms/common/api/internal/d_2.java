// Stand-in for Play services' connection callbacks (GoogleApiClient.ConnectionCallbacks).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

public interface d_2 {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
