package ralvorio;

import android.content.Context;
import android.content.pm.PackageInfo;

import appinfo.PkgInfo;
import tasks.ScanTask;

/** Fingerprints an APK file found on storage; names it from the archive when it can be parsed. */
public final class ApkFileScanTask extends ScanTask {
    public final Context context;

    public ApkFileScanTask(Context context, PkgInfo pkgInfo) {
        super(pkgInfo, 3);
        this.context = context;
    }

    @Override
    public Object call() throws Exception {
        if (pkgInfo.packageName == null) {
            PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(pkgInfo.apkPath, 0);
            if (archive != null) pkgInfo.packageName = archive.packageName;
        }
        return super.call();
    }
}
