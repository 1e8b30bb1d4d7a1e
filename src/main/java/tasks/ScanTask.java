package tasks;

import java.io.File;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

import appinfo.PkgInfo;
import helpers.KotlinIntrinsics;
import model.ApkFingerprint;
import tools.ScanUtils;

/** Fingerprints one APK: its md5, or null when the file cannot be read. */
public class ScanTask implements Callable {
    public final PkgInfo pkgInfo;
    public final int kind;

    public ScanTask(PkgInfo pkgInfo, int kind) {
        this.pkgInfo = pkgInfo;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        String md5 = KotlinIntrinsics.fileHash(new File(pkgInfo.apkPath));
        return md5 == null ? null : new ApkFingerprint(pkgInfo, md5);
    }

    /** SHA-1 of the signing certificate, in lower-case hex. */
    public static String certHash(byte[] certificate) {
        try {
            return ScanUtils.toHex(MessageDigest.getInstance("SHA1").digest(certificate));
        } catch (Exception e) {
            return null;
        }
    }
}
