// Stand-in for Play services' com.google.android.gms.appset.AppSetIdClient (play-services-appset is not on the class path).
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;

public interface AppSetIdClient {
    Task getAppSetIdInfo();
}
