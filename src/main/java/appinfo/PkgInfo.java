/*
 * Mutable holder of one app's package details; no field is checked or required by any constructor.
 */
package appinfo;

public final class PkgInfo {
    public String md5;
    public String packageName;
    public String appName;
    public String apkPath;
    /**
     * versionCode is a boxed Integer, so it stays null unless the full constructor sets it by
     * autoboxing its int.
     */
    public Integer versionCode;
    public String versionName;
    public String certSha1;
    public boolean isSystem;

    public PkgInfo() {
    }

    /**
     * Only the path is set here; no constructor sets md5.
     */
    public PkgInfo(String apkPath) {
        this.apkPath = apkPath;
    }

    public PkgInfo(String certSha1, boolean isSystem, int versionCode, String versionName, String apkPath, String appName, String packageName) {
        this.certSha1 = certSha1;
        this.isSystem = isSystem;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkPath = apkPath;
        this.appName = appName;
        this.packageName = packageName;
    }
}
