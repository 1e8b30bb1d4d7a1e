// Stand-in for Play services' availability check (GoogleApiAvailabilityLight.isGooglePlayServicesAvailable):
// 0 when Google Play services is installed at the given version or later, 2 when older, 1 when missing.
package q4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PlayServicesChecker {
    public int checkAvailability(Context context, int minApkVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode >= minApkVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
