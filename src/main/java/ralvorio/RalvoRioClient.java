/*
 * Scans installed apps or given APK files for malware and reports each verdict to the UI.
 * scanPackages resolves package names to their APK and split files and builds package metadata,
 * either from a local SQLite cache or from PackageManager. scanFiles then hashes the files on a
 * thread pool, verifies the API key with the server, answers what it can from locally stored
 * results and posts the rest to a cloud scan endpoint. Results, errors and cancels reach the UI as
 * main-thread handler messages: what 3 carries one result, 4 an error code, and 7 signals a
 * cancel. The public cancelled flag is polled between steps by every scanning method.
 */
package ralvorio;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cache.AppInfoCache;
import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OAScanActivity;
import com.trustlook.sdk.job.TlJobService;

import components.ExitDialogListener;
import app.ui.handlers.ScanCallback;
import app.worker.HeartbeatHandler;
import appinfo.PkgInfo;
import cache.CacheHolder;
import helpers.KotlinIntrinsics;
import model.ApkFingerprint;
import model.ExifField;
import model.Region;
import model.ScanResult;
import net.NetworkClient;
import prefs.ContextKt;
import result.ScanOutcome;
import storage.ScanResultStore;
import store.ResultStoreHolder;
import tasks.ScanTask;
import tools.ScanUtils;
import utils.SettingsHolder;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one client's region, timeouts, context and scan state. The static helpers take the client
 * as their first argument rather than using this.
 */
public final class RalvoRioClient {
    /**
     * Region-to-base-URL table, filled once by the static block and read only by the constructor.
     * A region with no entry gives a null serverUrl, which makes the cloud step throw before any
     * request is sent.
     */
    public static final HashMap regionUrls = new HashMap();
    /**
     * Static, so every client instance sends the same value as the "ha" field in putHostInfo. When
     * it is null, org.json's put removes the key, so the request carries no "ha" field at all.
     */
    public static String apiKey;
    public final int connectTimeout;
    /**
     * Bound to the main looper, so postResult can be called from pool threads or scanning threads
     * and the messages are still handled on the UI thread.
     */
    public final HeartbeatHandler handler = new HeartbeatHandler(this, Looper.getMainLooper(), 4);
    public final Context context;
    public int processedCount;
    /**
     * Boxed Boolean that is polled before each package, each EICAR file, each future and each
     * cloud result. A true value makes the current scan post what 7 and return null.
     */
    public Boolean cancelled = false;
    public final Region region;
    public final int socketTimeout;
    /**
     * Starts as the region URL, but the cloud step overwrites it with the "host_url" preference
     * right before posting.
     */
    public String serverUrl;
    public int pendingCount = 0;
    /**
     * Receives error dialogs from notifyError, which sets it to null afterwards, so each client
     * shows at most one error dialog.
     */
    public ScanCallback scanView;

    static {
        // Only these three regions get a URL, and each key maps to one base address that ends in a
        // slash so that paths can be appended directly.
        regionUrls.put(Region.INTL, "https://scan-intl.ralvorio.example/");
        regionUrls.put(Region.CHN, "https://api-cn.ralvorio.example/");
        regionUrls.put(Region.BAIDU, "https://query-api.ralvorio-alt.example/");
    }

    /**
     * Copies the options into final fields, resets the SDK preference file, and records the region
     * and timeouts as integer preferences for other readers.
     */
    public RalvoRioClient(ClientOptions options) {
        this.processedCount = 0;
        this.context = options.context;
        this.region = options.region;
        // Looked up with the region as key; a region missing from regionUrls leaves this null.
        this.serverUrl = (String) regionUrls.get(this.region);
        this.connectTimeout = options.connectTimeout;
        this.socketTimeout = options.socketTimeout;
        // Clear all SDK preferences but keep the API key expiry
        Long expire = this.context
                .getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0)
                .getLong("key_expire", 0L);
        // The expiry is read before the clear and written back after it. Every other SDK
        // preference is wiped, but an API key verified earlier stays valid until its stored expiry
        // time in seconds.
        SharedPreferences.Editor edit = this.context
                .getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0)
                .edit();
        edit.clear();
        // commit is synchronous, so the clear has finished before the fresh editor below writes
        // key_expire back.
        edit.commit();
        edit = this.context
                .getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0)
                .edit();
        edit.putLong("key_expire", expire);
        edit.commit();
        // Region is stored as an int: CHN gives 1, the other non-international region gives 2, and
        // INTL or any other value gives 0.
        int regionMode = 0;
        if (Region.CHN == options.region)
            regionMode = 1;
        else if (Region.BAIDU == options.region)
            regionMode = 2;
        // ContextKt.putInt takes the value before the key, so the string is the preference name
        // here and in the next two calls.
        ContextKt.putInt(options.context, regionMode, "client_region");
        ContextKt.putInt(options.context, options.connectTimeout, "client_connection_timeout");
        ContextKt.putInt(options.context, options.socketTimeout, "client_socket_timeout");
    }

    /**
     * Returns every APK path that belongs to the given packages: the base APK plus split APKs from
     * the same directory. Density splits and language splits are left out. For example, base.apk,
     * split_config.xxhdpi.apk, split_config.en.apk and split_feature.apk, with "en" in the
     * languages array, yield only base.apk and split_feature.apk.
     */
    public static ArrayList collectApkPaths(RalvoRioClient client, ArrayList packageNames) {
        PackageManager packageManager = client.context.getPackageManager();
        ArrayList paths = new ArrayList();
        for (String packageName : (ArrayList<String>) packageNames) {
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES. publicSourceDir is the base APK, and
                // its parent directory holds any split APKs installed with it.
                String publicSourceDir = packageManager.getPackageInfo(packageName, 64).applicationInfo.publicSourceDir;
                File file = new File(publicSourceDir);
                String parent = file.getParent();
                File dir = new File(parent);
                File[] files = dir.listFiles();
                String[] languages = client.context
                        .getResources()
                        .getStringArray(com.trustlook.sdk.R.array.languages);
                // When the directory cannot be listed, the base path alone is accepted if it
                // exists and ends in ".apk".
                if (files == null) {
                    if (!file.exists()) continue;
                    if (!publicSourceDir.endsWith(".apk")) continue;
                    paths.add(publicSourceDir);
                }
                for (File apkFile : files) {
                    // Any file whose name contains "dpi.apk" is treated as a density split and is
                    // not returned.
                    if (!apkFile.getName().endsWith(".apk")
                            || apkFile.getName().contains("dpi.apk")) continue;
                    // Language resource splits are skipped
                    int isLanguageSplit = 0;
                    for (String language : languages) {
                        // The match needs ".<lang>.apk", so with "en" in the list, "config.en.apk"
                        // is skipped but "green.apk" is kept, because it lacks the leading dot.
                        if (!apkFile.getName().contains("." + language + ".apk"))
                            continue;
                        apkFile.getName();
                        isLanguageSplit = 1;
                        break;
                    }
                    if (isLanguageSplit == 0) {
                        paths.add(parent + "/" + apkFile.getName());
                    }
                }
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // A package that is not installed is logged and skipped; other exceptions also
                // skip the package, but without a log.
                Log.e("TL", "Package Name Not Found: " + packageName + ", may not installed.");
            } catch (Exception exception) {
                exception.getMessage();
            }
        }
        return paths;
    }

    /**
     * Main entry point. With isPaths false, each entry is a package name that is expanded to its
     * APK files, as in collectApkPaths. With isPaths true, each entry is taken as one APK path.
     * Every path gets a PkgInfo, read from the cache when possible. The batch then goes to
     * scanFiles or scanFilesBySize on a fresh thread pool. Returns null after a cancel.
     */
    public static ArrayList scanPackages(RalvoRioClient client, ArrayList packageNames, boolean isPaths) {
        client.getClass();
        ArrayList results = new ArrayList();
        Context context = client.context;
        PackageManager packageManager = context.getPackageManager();
        HashMap newInfos = new HashMap();
        // The cache holder is created on first use and then reused by later scans and by the cloud
        // step in scanFiles.
        if (CacheHolder.instance == null)
            CacheHolder.instance = new CacheHolder(context);
        AppInfoCache cache = (AppInfoCache) CacheHolder.instance.cache;
        ArrayList pkgInfos = new ArrayList();
        int needScanning = 0;
        PackageInfo packageInfo = null;
        for (String packageName : (ArrayList<String>) packageNames) {
            // Checked before each package; a cancel returns null, not the results gathered so far,
            // because scanning has not started yet.
            if (client.cancelled) {
                client.postResult(7, 0);
                return null;
            }
            ArrayList apkPaths = new ArrayList();
            if (!isPaths) {
                try {
                    // packageInfo outlives this iteration and is read again further down when a
                    // cache miss needs the app label, signature and flags of the package being
                    // handled.
                    packageInfo = packageManager.getPackageInfo(packageName, 64);
                    String publicSourceDir = packageInfo.applicationInfo.publicSourceDir;
                    File file = new File(publicSourceDir);
                    String parent = file.getParent();
                    File dir = new File(parent);
                    File[] files = dir.listFiles();
                    String[] languages = context
                            .getResources()
                            .getStringArray(com.trustlook.sdk.R.array.languages);
                    if (files == null) {
                        if (!file.exists() || !publicSourceDir.endsWith(".apk")) continue;
                        apkPaths.add(publicSourceDir);
                    }
                    for (File apkFile : files) {
                        if (!apkFile.getName().endsWith(".apk")
                                || apkFile.getName().contains("dpi.apk")) continue;
                        int isLanguageSplit = 0;
                        for (String language : languages) {
                            if (!apkFile.getName().contains("." + language + ".apk")) continue;
                            isLanguageSplit = 1;
                            break;
                        }
                        if (isLanguageSplit == 0) apkPaths.add(parent + "/" + apkFile.getName());
                    }
                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                    Log.e("TL", "Package Name Not Found: " + packageName + ", may not installed.");
                    // An uninstalled package contributes no paths and no PkgInfo at all.
                    continue;
                } catch (Exception exception) {
                    exception.getMessage();
                }
            } else apkPaths.add(packageName);

            // Each base or split path gets its own PkgInfo. Splits built fresh share their
            // package's label, certificate hash and version.
            for (String apkPath : (ArrayList<String>) apkPaths) {
                String cached = cache.storedPkgInfo(apkPath);
                PkgInfo pkgInfo;
                // A stored JSON entry is rebuilt into a PkgInfo. Keys that are missing or null
                // become null fields, and apkPath comes from the lookup key, not from the JSON. If
                // parsing throws, the PkgInfo stays non-null with unset fields, so it is neither
                // rebuilt nor queued for caching.
                if (!SettingsHolder.isBlank(cached)) {
                    pkgInfo = new PkgInfo();
                    try {
                        JSONObject jsonObject = new JSONObject(cached);
                        String md5 = jsonObject.isNull("md5") ? null : jsonObject.getString("md5");
                        String pkgName = jsonObject.isNull("packageName") ? null : jsonObject.getString("packageName");
                        String versionName = jsonObject.isNull("versionName") ? null : jsonObject.getString("versionName");
                        String appName = jsonObject.isNull("appName") ? null : jsonObject.getString("appName");
                        Integer versionCode = jsonObject.isNull("versionCode") ? null : jsonObject.getInt("versionCode");
                        String certSha1 = jsonObject.isNull("certSha1") ? null : jsonObject.getString("certSha1");
                        pkgInfo.md5 = md5;
                        pkgInfo.packageName = pkgName;
                        pkgInfo.appName = appName;
                        pkgInfo.apkPath = apkPath;
                        pkgInfo.versionCode = versionCode;
                        pkgInfo.versionName = versionName;
                        pkgInfo.certSha1 = certSha1;
                    } catch (JSONException jSONException) {
                        jSONException.getMessage();
                    }
                } else {
                    pkgInfo = null;
                }
                // Cache miss: path-only entries get a bare PkgInfo. Package entries take their
                // label, the hash of the first signature and FLAG_SYSTEM from PackageManager.
                if (pkgInfo == null) {
                    if (isPaths) {
                        pkgInfo = new PkgInfo(apkPath);
                    } else {
                        String appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                        String certHash = ScanTask.certHash(packageInfo.signatures[0].toByteArray());
                        boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                        pkgInfo = new PkgInfo(certHash, isSystem, packageInfo.versionCode, packageInfo.versionName, apkPath, appName, packageInfo.packageName);
                    }
                    // newInfos is keyed by APK path so that cacheAppInfo can find this PkgInfo
                    // once its file has been hashed and write it to the cache table.
                    newInfos.put(apkPath, pkgInfo);
                    // A single cache miss anywhere in the batch sends the whole batch through
                    // scanFilesBySize instead of one scanFiles call.
                    needScanning = 1;
                }
                pkgInfos.add(pkgInfo);
            }
        }
        try {
            int processors = Runtime.getRuntime().availableProcessors();
            // With an unbounded LinkedBlockingQueue, ThreadPoolExecutor never grows past its core
            // size. On 4 processors this means 5 worker threads, and the maximum of 9 is never
            // reached.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(processors + 1, processors * 2 + 1, 5L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            if (needScanning != 0) {
                results = client.scanFilesBySize(executor, pkgInfos, cache, newInfos, isPaths);
            } else {
                results = client.scanFiles(executor, pkgInfos, cache, newInfos, isPaths);
            }
            try {
                // shutdown lets queued work finish but refuses new tasks. The pool is created per
                // call, so it does not outlive this scan.
                executor.shutdown();
            } catch (Exception ex) {
                ex.getMessage();
            }
        } catch (Exception exception) {
            exception.getMessage();
        }
        // An empty list when nothing was found or an exception escaped; null when scanFiles
        // reported a cancel or a failure without results.
        return results;
    }

    /**
     * Marks the callback's activity with scan state 5 and shows a non-cancelable dialog whose text
     * includes "code, message". Its only button exits through the listener with argument 1.
     */
    public static void notifyError(RalvoRioClient client, int code, String message) {
        ScanCallback callback = client.scanView;
        if (callback != null) {
            OAScanActivity activity = callback.activity;
            activity.scanState = 5;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.oa_scan_error_title);
            builder.setMessage(activity.getString(R.string.oa_scan_error_des, code + ", " + message));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.oa_enter, new ExitDialogListener(activity, 1));
            builder.show();
        }
        // Cleared even when it was already null, so later errors on this client reach no dialog.
        client.scanView = null;
    }

    /**
     * Re-checks a cloud verdict locally. Results scored 8 or higher, or without a file path, are
     * left alone. Otherwise the EICAR test string is searched for in the first 524288-byte
     * (0x80000) block of the file, and a match raises the score to 8 with a fixed virus name.
     */
    public static void checkEicar(ScanResult result) {
        byte[] signature = SettingsHolder.eicarSignature().toUpperCase().getBytes();
        byte[] buffer = new byte[0x80000];
        if (result.score > 7) return;
        if (result.filePath == null || result.filePath.isEmpty()) return;
        try {
            FileInputStream stream = new FileInputStream(result.filePath);
            int reads = 0;
            // read runs before the counter test, so a second block may be read but is never
            // searched. Only the first 512 KiB of the file are checked.
            while (stream.read(buffer) != -1 && reads < 1) {
                ++reads;
                // The whole buffer is searched, but for a file shorter than the buffer the bytes
                // after the data are still zero from allocation.
                if (helpers.ByteArrays.indexOf(buffer, signature) <= -1) continue;
                result.score = 8;
                result.virusName = "EICAR-Test-File (not a virus)";
                break;
            }
            stream.close();
        } catch (IOException iOException) {
            iOException.getMessage();
        }
    }

    /**
     * Writes a newly hashed app's metadata to the "simplifiedapp" table, keyed by apk_path and
     * stamped with the file's lastModified time. Nothing is written when an entry already exists,
     * or when the path is not among this scan's cache misses.
     */
    public static void cacheAppInfo(AppInfoCache cache, ApkFingerprint fingerprint, HashMap newInfos) {
        if (cache.storedPkgInfo(fingerprint.path) == null) {
            String path = fingerprint.path;
            PkgInfo pkgInfo;
            Iterator iterator = newInfos.entrySet().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    pkgInfo = null;
                    break;
                }
                Map.Entry entry = (Map.Entry) iterator.next();
                // Paths are compared case-insensitively in a linear scan, so a map with n misses
                // costs up to n comparisons per fingerprint.
                if (((String) entry.getKey()).equalsIgnoreCase(path)) {
                    Objects.toString(entry.getValue());
                    pkgInfo = (PkgInfo) entry.getValue();
                    break;
                }
            }
            if (pkgInfo != null) {
                // Setting md5 on the shared PkgInfo also updates the object held in scanPackages'
                // list, not just the JSON written below.
                pkgInfo.md5 = fingerprint.md5;
                String apkPath = fingerprint.path;

                JSONObject jSONObject = new JSONObject();
                try {
                    // The keys match those scanPackages reads back, except isSystemAp and apkPath.
                    // Neither is restored from the cache: the path comes from the lookup key and
                    // isSystem is not read at all.
                    jSONObject.put("isSystemAp", pkgInfo.isSystem);
                    jSONObject.put("packageName", pkgInfo.packageName);
                    jSONObject.put("appName", pkgInfo.appName);
                    jSONObject.put("md5", pkgInfo.md5);
                    jSONObject.put("versionCode", pkgInfo.versionCode);
                    jSONObject.put("versionName", pkgInfo.versionName);
                    jSONObject.put("apkPath", pkgInfo.apkPath);
                    jSONObject.put("certSha1", pkgInfo.certSha1);
                }
                catch (JSONException jSONException) {
                    Log.e("TL", SettingsHolder.newBuilder("toJSON JSONException: ").append(jSONException.getMessage()).toString());
                }
                String jsonString = jSONObject.toString();

                String lastModified = Long.toString(new File(apkPath).lastModified());
                ContentValues contentValues = new ContentValues();
                contentValues.put("apk_path", apkPath);
                contentValues.put("last_updated", lastModified);
                contentValues.put("pkginfo", jsonString);
                try {
                    // CONFLICT_REPLACE deletes any row that clashes on a unique column and inserts
                    // this one, instead of failing.
                    cache.database.insertWithOnConflict("simplifiedapp", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
                    return;
                } catch (SQLiteDatabaseLockedException sQLiteDatabaseLockedException) {
                    Log.e("TL", SettingsHolder.newBuilder("insertSimplifiedApp SQLiteDatabaseLockedException: ")
                            .append(sQLiteDatabaseLockedException.getMessage()).toString());
                    return;
                } catch (Exception exception) {
                    exception.getMessage();
                    return;
                }
            }
        }
    }

    /**
     * Depth-first walk that appends the path of every file whose name ends in ".apk"
     * (case-sensitive, so "A.APK" is skipped). A null array from an unreadable directory ends that
     * branch quietly.
     */
    public static void collectApkFiles(File[] files, ArrayList paths) {
        if (files == null)
            return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectApkFiles(file.listFiles(), paths);
                continue;
            }
            if (!file.getName().endsWith(".apk"))
                continue;
            paths.add(file.getPath());
        }
    }

    /**
     * Offline EICAR-only scan of the given paths. Every path is posted as a what-3 result so that
     * the UI can count progress, but only matches are returned. A cancel posts what 7 and returns
     * null.
     */
    public static ArrayList scanEicarFiles(RalvoRioClient client, ArrayList paths) {
        client.getClass();
        ArrayList results = new ArrayList();
        String eicar = SettingsHolder.eicarSignature().toUpperCase();
        for (String path : (ArrayList<String>) paths) {
            boolean isCancelled = client.cancelled;

            // Checked before each file; results gathered up to that point are discarded.
            if (isCancelled) {
                client.postResult(7, 0);
                results = null;
                break;
            }

            ScanResult result = new ScanResult("", "");
            result.filePath = path;
            boolean isEicar = false;
            try {
                // Only tiny files can be the EICAR test file
                if (new File(path).length() <= 500L) {
                    byte[] signature = eicar.getBytes();
                    byte[] buffer = new byte[0x80000];
                    FileInputStream fileInputStream = new FileInputStream(path);
                    int reads = 0;
                    // As in checkEicar, only the first block read is searched, but these files are
                    // at most 500 bytes, so the whole file fits in it.
                    while (fileInputStream.read(buffer) != -1 && reads < 1) {
                        ++reads;
                        if (helpers.ByteArrays.indexOf(buffer, signature) > -1) {
                            isEicar = true;
                            break;
                        }
                    }
                    fileInputStream.close();
                }
            } catch (IOException iOException) {
                iOException.getMessage();
            }
            if (isEicar) {
                // The stored md5 is the fileHash value of the matching file; clean files are
                // posted with no hash and default score.
                String hash = KotlinIntrinsics.fileHash(new File(path));
                result.score = 8;
                result.md5 = hash;
                result.virusName = "EICAR-Test-File (not a virus)";
                results.add(result);
            }
            client.postResult(3, result);
        }
        return results;
    }

    /**
     * Schedules the periodic background job only when more than 1024 MB of RAM is available. For
     * example, availMem of 1536 MB schedules the job, while exactly 1024 MB does not.
     */
    public static void scheduleJob(RalvoRioClient client) {
        client.getClass();
        Context context = client.context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        if (memoryInfo.availMem / 1024L / 1024L > 1024L) {
            ComponentName componentName = new ComponentName(context, TlJobService.class);
            // Job id 1 replaces any job already scheduled under that id, the period of 10800000 ms is
            // 3 hours, and the job also needs an unmetered network and charging.
            JobInfo jobInfo = new JobInfo.Builder(1, componentName).setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED).setRequiresCharging(true)
                    .setPeriodic(10800000L).build();
            ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(jobInfo);
        }
    }

    /**
     * Returns the names of installed packages other than the host app and system apps, in the
     * order PackageManager lists them; an empty list when the listing fails.
     */
    public static ArrayList listInstalledUserPackages(RalvoRioClient client) {
        client.getClass();
        ArrayList packageNames = new ArrayList();
        Context context = client.context;
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages;
        try {
            // Flag 64 asks for signatures as well. If the listing throws, it is logged and treated
            // like a null result.
            installedPackages = packageManager.getInstalledPackages(64);
        } catch (Exception e) {
            KotlinIntrinsics.logException(e, SettingsHolder.newBuilder("getInstalledPackages failed:"));
            installedPackages = null;
        }
        if (installedPackages != null) {
            for (PackageInfo packageInfo : installedPackages) {
                // The host app itself and system apps (FLAG_SYSTEM) are left out. A package
                // whose flags cannot be read is logged and skipped.
                if (packageInfo.packageName.equals(context.getPackageName())) continue;
                try {
                    int flags = packageInfo.applicationInfo.flags;
                    int isSystem = 1;
                    // Apps with FLAG_SYSTEM, including updated system apps that keep the flag,
                    // count as system and are skipped.
                    if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0) isSystem = 0;
                    if (isSystem != 0) continue;
                } catch (Exception exception) {
                    Log.w("TL", SettingsHolder.newBuilder("Can not find ").append(packageInfo.packageName)
                            .append("installed on device").toString());
                    continue;
                }
                packageNames.add(packageInfo.packageName);
            }
        } else {
            Log.w("TL", "Fail to get installed packages");
        }
        return packageNames;
    }

    /**
     * Maps a scan exception to the code posted with what 4. HTTP 403 gives 8, 406 gives 2, and 502
     * or 504 give 9; any other HTTP status is returned as-is, so 500 stays 500. JSON errors give
     * 4, an unknown host gives 6, a socket timeout gives 7, other IO errors give 5, and anything
     * else gives 0.
     */
    public static int errorCodeOf(Exception exception) {
        int n = 0;
        if (exception instanceof HttpRequestException) {
            StringBuilder stringBuilder = SettingsHolder.newBuilder("========== HTTP_REQUEST_EXCEPTION: ");
            n = ((HttpRequestException) exception).code;
            Log.e("TL", stringBuilder.append(n).append(" ========").toString());
            if (n == 403) {
                n = 8;
            } else if (n == 406) {
                n = 2;
            } else if (n == 504 || n == 502) {
                n = 9;
            }
            KotlinIntrinsics.logException(exception, SettingsHolder.newBuilder("handleExceptions HttpRequestException: "));
        } else if (exception instanceof JSONException) {
            Log.e("TL", "========== JSON_EXCEPTION ========");
            KotlinIntrinsics.logException(exception, new StringBuilder().append("handleExceptions JSON_EXCEPTION: "));
            n = 4;
        } else if (exception instanceof UnknownHostException) {
            Log.e("TL", "========== NO NETWORK ========");
            KotlinIntrinsics.logException(exception, new StringBuilder().append("handleExceptions NO_NETWORK: "));
            n = 6;
        } else if (exception instanceof SocketTimeoutException) {
            Log.e("TL", "========== SOCKET TIMEOUT EXCEPTION ========");
            KotlinIntrinsics.logException(exception, new StringBuilder().append("handleExceptions SOCKET_TIMEOUT_EXCEPTION: "));
            n = 7;
        } else if (exception instanceof IOException) {
            Log.e("TL", "========== IO EXCEPTION ========");
            exception.printStackTrace();
            KotlinIntrinsics.logException(exception, new StringBuilder().append("handleExceptions IO_EXCEPTION: "));
            n = 5;
        } else {
            Log.e("TL", "========== UNKNOWN ERROR ========");
            exception.printStackTrace();
            KotlinIntrinsics.logException(exception, new StringBuilder().append("handleExceptions UNKNOWN_ERROR: "));
            n = 0;
        }
        return n;
    }

    /**
     * Returns the hex SHA-1 of the DER encoding of the host app's first signing certificate. It
     * returns null when there are no signatures or any step throws.
     */
    public final String getSigningCertSha1() {
        Context context = this.context;
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X509");
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            if (signatures.length > 0) {
                byte[] encoded = signatures[0].toByteArray();
                InputStream stream = new ByteArrayInputStream(encoded);
                X509Certificate certificate = (X509Certificate) factory.generateCertificate(stream);
                certificate.getIssuerDN().toString();
                long notBefore = certificate.getNotBefore().getTime() / 1000L;
                long notAfter = certificate.getNotAfter().getTime() / 1000L;
                certificate.getSerialNumber().toString(16);
                // The digest covers the whole encoded certificate, not the raw signature bytes, so
                // it matches the usual certificate SHA-1 fingerprint.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
                messageDigest.update(certificate.getEncoded());
                byte[] digest = messageDigest.digest();
                stream.close();
                return ScanUtils.toHex(digest);
            }
        } catch (Exception exception) {}
        return null;
    }

    /**
     * Wraps a code and payload in a new Message for the main-looper handler. Integer payloads such
     * as error codes are autoboxed to Serializable.
     */
    public final void postResult(int what, Serializable obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        this.handler.sendMessage(message);
    }

    /**
     * Adds an "info" object holding the lowercase locale (for example "en_US" becomes "en_us",
     * falling back to en_us), model, OS release, security patch level (API 23 and up) and device
     * id. Absent values are skipped. A JSONException stops filling, but the partial object is
     * still attached.
     */
    public final void putDeviceInfo(JSONObject jSONObject) throws JSONException {
        JSONObject info = new JSONObject();
        Context context = this.context;
        try {
            if (context != null) {
                Objects.toString(context.getResources().getConfiguration().locale);
                Locale locale = context.getResources().getConfiguration().locale;
                if (locale != null) {
                    info.put("lc", locale.toString().toLowerCase());
                } else {
                    info.put("lc", Locale.US.toString().toLowerCase());
                }
            }
            String model = Build.MODEL;
            if (model != null) {
                info.put("mod", model);
            }
            String release = Build.VERSION.RELEASE;
            if (release != null) {
                info.put("os", release);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String securityPatch = Build.VERSION.SECURITY_PATCH;
                if (securityPatch != null) {
                    info.put("pat", securityPatch);
                }
            }
            if (SettingsHolder.deviceId() != null) {
                info.put("di", SettingsHolder.deviceId());
            }
        }
        catch (JSONException jSONException) {
        }
        jSONObject.put("info", info);
    }

    /**
     * Adds an "exif" object when the comma-separated "extra_info_field" preference lists device_id
     * and a device id exists. Only device_id yields a value. After extra_info_sent is set, only
     * latitude and longitude are kept, neither of which yields a value, so exif is not sent again.
     */
    public final void putExifInfo(JSONObject request)
            throws JSONException {
        Context context = this.context;
        String fieldList = ContextKt.getString(context, "extra_info_field", "");
        if (SettingsHolder.isBlank(fieldList)) {
            return;
        }
        String[] fields = fieldList.split(",");
        ArrayList locationFields = new ArrayList();
        List selectedFields = locationFields;
        // After extra info was sent once, only location fields are sent again
        if (context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0).getBoolean("extra_info_sent", false)) {
            for (String field : fields) {
                if (field.equals("longitude") || field.equals("latitude")) {
                    locationFields.add(field);
                }
            }
        } else {
            // Before the first send every listed field is used; "device_id,latitude" gives a
            // single exif entry {"di": id}.
            selectedFields = Arrays.asList(fields);
        }
        ArrayList exifFields = new ArrayList();
        for (String field : (List<String>) selectedFields) {
            field.getClass();
            ExifField exifField;
            if (!field.equals("device_id")) {
                exifField = null;
            } else {
                exifField = new ExifField();
                exifField.value = SettingsHolder.deviceId();
            }
            if (exifField != null) {
                String value = exifField.value;
                if (value != null && !value.isEmpty()) {
                    exifFields.add(exifField);
                }
            }
        }
        if (exifFields.size() >= 1) {
            JSONObject exif = new JSONObject();
            for (ExifField exifField : (ArrayList<ExifField>) exifFields) {
                exifField.getClass();
                // Every entry writes the same "di" key, so if the list repeats device_id the last
                // write wins.
                exif.put("di", exifField.value);
            }
            // The cloud step checks for this key after a non-empty response and then sets
            // extra_info_sent.
            request.put("exif", exif);
            request.getString("exif");
        }
    }

    /**
     * Fills the host fields of a scan request: SDK version, host package name, signing certificate
     * hash, API key, version name and version code as a string. Each lookup fails on its own, so
     * one failure only omits its field.
     */
    public final void putHostInfo(JSONObject jSONObject) throws JSONException {
        jSONObject.put("sv", "5.0.5.20230614");
        Context context = this.context;
        jSONObject.put("hpn", context.getPackageName());
        String certSha1 = this.getSigningCertSha1();
        if (certSha1 != null) {
            jSONObject.put("hcs1", certSha1);
        }
        jSONObject.put("ha", RalvoRioClient.apiKey);
        Integer versionCode = null;
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception exception) {}
        if (versionName != null) {
            jSONObject.put("hvn", versionName);
        }
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception exception) {}
        if (versionCode != null) {
            jSONObject.put("hvc", versionCode.toString());
        }
    }

    /**
     * Scans one batch in phases: hash files on the pool and cache new metadata, verify the API
     * key, answer from stored results, send the rest to the cloud, then merge. Returns null on a
     * cancel, on a shut-down pool, or on a failure with no results. Returns an empty list when key
     * verification fails or nothing was hashed.
     */
    public final ArrayList scanFiles(ThreadPoolExecutor threadPoolExecutor, ArrayList pkgInfos, AppInfoCache cache, HashMap newInfos, boolean isPaths) {
        ArrayList futures = new ArrayList();
        ArrayList fingerprints = new ArrayList();
        ArrayList results = new ArrayList();
        Context context = this.context;
        for (PkgInfo pkgInfo : (ArrayList<PkgInfo>) pkgInfos) {

            // Raw file paths use ApkFileScanTask; installed packages use ScanTask.
            ScanTask task = isPaths ? new ApkFileScanTask(context, pkgInfo) : new ScanTask(pkgInfo, 3);
            try {
                // A pool that is already shut down counts as a cancel. When scanFilesBySize reuses
                // a pool that the first batch stopped with shutdownNow, the second batch posts
                // what 7 again here.
                if (threadPoolExecutor.isShutdown() || threadPoolExecutor.isTerminated()) {
                    this.postResult(7, 0);
                    return null;
                }
                // Sizes are truncated to whole megabytes, so a 1.9 MB file counts as 1. A skipped
                // file produces no fingerprint and no posted result.
                long sizeMb = new File(pkgInfo.apkPath).length() / 1024L / 1024L;
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                // Skip files larger than the available memory
                if (sizeMb > memoryInfo.availMem / 1024L / 1024L) {
                    continue;
                }
                // Futures are collected in submit order and read back in that order, so one slow
                // task holds up the handling of later ones.
                futures.add(threadPoolExecutor.submit(task));
            }
            catch (RejectedExecutionException rejectedExecutionException) {
                rejectedExecutionException.getMessage();
            }
            catch (NullPointerException nullPointerException) {
                nullPointerException.getMessage();
            }
            catch (Exception exception) {
                exception.getMessage();
            }
            catch (Throwable throwable) {
                throwable.getMessage();
            }
        }
        for (Future future : (ArrayList<Future>) futures) {
            try {
                // Checked before each get. shutdownNow interrupts running hash tasks and drops
                // queued ones.
                if (this.cancelled) {
                    threadPoolExecutor.shutdownNow();
                    this.postResult(7, 0);
                    return null;
                }
                // get blocks until this task ends; a null fingerprint or a task that threw is
                // skipped without a posted result.
                ApkFingerprint fingerprint = (ApkFingerprint) future.get();
                if (fingerprint == null) continue;
                fingerprints.add(fingerprint);
                // Caching here lets a later scanPackages rebuild the PkgInfo, md5 included, from
                // the table instead of PackageManager.
                RalvoRioClient.cacheAppInfo(cache, fingerprint, newInfos);
            }
            catch (InterruptedException interruptedException) {
                interruptedException.getMessage();
            }
            catch (ExecutionException executionException) {
                executionException.getMessage();
            }
            catch (Exception exception) {
                exception.getMessage();
            }
        }
        // Offline, key verification is skipped and only stored results can be returned; the cloud
        // step later posts error 6.
        boolean networkAvailable = NetworkClient.isNetworkAvailable(context);
        int readTimeout = this.socketTimeout;
        int connectionTimeout = this.connectTimeout;
        ScanOutcome outcome;
        verify: {
            if (networkAvailable) {
                // retries is tested against zero before it is decremented, so the loop makes up to
                // four attempts. Only thrown exceptions cause a retry; any HTTP status ends the
                // loop, and four failures leave responseCode at 0.
                int retries = 3;
                int responseCode;
                while (true) {
                    if (retries < 0) {
                        responseCode = 0;
                        break;
                    }
                    retries--;
                    try {
                        Long expire = context
                                .getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0)
                                .getLong("key_expire", 0L);
                        // key_expire is stored in epoch seconds, so the comparison uses seconds as
                        // well.
                        Long now = System.currentTimeMillis() / 1000L;
                        // The API key is still verified
                        if (now < expire) {
                            responseCode = 200;
                            break;
                        }
                        // Uses the "host_url" preference rather than serverUrl, with the
                        // international base as default, and appends "verify".
                        String verifyUrl = ContextKt.getString(context, "host_url", "https://scan-intl.ralvorio.example/") + "verify";
                        URL uRL = new URL(verifyUrl);
                        uRL.toString();
                        HttpURLConnection httpURLConnection = (HttpURLConnection) uRL.openConnection();
                        String key = SettingsHolder.apiKey(context);
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoOutput(true);
                        httpURLConnection.setRequestProperty("Content-Type", "application/json");
                        httpURLConnection.setRequestProperty("Accept", "application/json");
                        // The header key comes from SettingsHolder.apiKey(context), not the static
                        // apiKey field that putHostInfo sends as "ha".
                        httpURLConnection.setRequestProperty("X-TL-APIKEY", key);
                        httpURLConnection.setConnectTimeout(connectionTimeout);
                        httpURLConnection.setReadTimeout(readTimeout);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("host_pkg_name", context.getPackageName());
                        // A null certificate hash makes org.json remove the key, so the body then
                        // holds only host_pkg_name.
                        jSONObject.put("hcs", this.getSigningCertSha1());
                        jSONObject.toString();
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                        Writer bufferedWriter = new BufferedWriter(outputStreamWriter);
                        bufferedWriter.write(jSONObject.toString());
                        bufferedWriter.close();
                        // getResponseCode sends the written body and waits for the status line.
                        responseCode = httpURLConnection.getResponseCode();
                        if (responseCode == 200) {
                            String cacheControl = httpURLConnection.getHeaderField("Cache-Control");
                            // Cache-Control max-age sets how long the key stays verified
                            if (cacheControl.contains("=")) {
                                // For "max-age=3600", the text after "=" is 3600, so the key stays
                                // verified until the current epoch second plus 3600.
                                long expiresAt = Integer.valueOf(cacheControl.split("=")[1]) + System.currentTimeMillis() / 1000L;
                                SharedPreferences.Editor editor = context
                                        .getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0)
                                        .edit();
                                editor.putLong("key_expire", expiresAt);
                                editor.commit();
                                ((ScanResultStore) ResultStoreHolder.get(context).store).refresh();
                            }
                        }
                        break;
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                        Log.w("TL", "Verify API key error:" + exception.getMessage());
                    }
                }
                // 403 is posted as error 8, the same code errorCodeOf uses; any other non-200
                // status, or 0 after four failures, is posted as 12. A null outcome then returns
                // an empty list.
                if (responseCode == 403) {
                    this.postResult(4, 8);
                    outcome = null;
                    break verify;
                }
                if (responseCode != 200) {
                    this.postResult(4, 12);
                    outcome = null;
                    break verify;
                }
            }
            // Without fingerprints there is nothing to look up or send, and the method returns an
            // empty list.
            if (fingerprints.size() != 0) {
                outcome = new ScanOutcome();
                ArrayList cachedResults = new ArrayList();
                ArrayList cachedFingerprints = new ArrayList();
                for (ApkFingerprint fingerprint : (ArrayList<ApkFingerprint>) fingerprints) {
                    try {
                        ScanResult result = ((ScanResultStore) ResultStoreHolder.get(context).store).lookup(fingerprint);
                        // A stored result with a non-negative score is posted immediately and
                        // removed from the cloud batch; negative scores are sent to the cloud
                        // again.
                        if (result != null && result.score >= 0) {
                            fingerprint.getClass();
                            cachedResults.add(result);
                            cachedFingerprints.add(fingerprint);
                            this.postResult(3, result);
                        }
                    }
                    catch (Exception exception) {
                        exception.getMessage();
                    }
                }
                if (!cachedFingerprints.isEmpty()) {
                    for (ApkFingerprint fingerprint : (ArrayList<ApkFingerprint>) cachedFingerprints) {
                        fingerprints.remove(fingerprint);
                    }
                }
                if (!cachedResults.isEmpty()) {
                    outcome.results = cachedResults;
                    outcome.success = true;
                }
                // When every file was answered locally, no cloud request is made.
                if (fingerprints.size() == 0) {
                    outcome.success = true;
                } else if (!NetworkClient.isNetworkAvailable(context)) {
                    Log.w("TL", "No network, return without cloud scan");
                    this.postResult(4, 6);
                } else {
                    // Reset before the request, so only a cancel that arrives during result
                    // dispatch is noticed in the cloud step.
                    this.cancelled = Boolean.FALSE;
                    ScanOutcome cloudOutcome = new ScanOutcome();
                    cloud: {
                        try {
                            // A region without a URL raises an HttpRequestException, which
                            // errorCodeOf turns into a posted what-4 code.
                            if (this.serverUrl == null || this.region == null) {
                                throw new HttpRequestException(1);
                            }
                            JSONArray packages = new JSONArray();
                            for (ApkFingerprint fingerprint : (ArrayList<ApkFingerprint>) fingerprints) {
                                // Each remaining fingerprint becomes one element of the "pks"
                                // array; isPaths changes how toJson builds it.
                                packages.put(fingerprint.toJson(context, isPaths));
                            }
                            JSONObject request = new JSONObject();
                            this.putHostInfo(request);
                            request.put("pks", packages);
                            request.getString("pks");
                            this.putDeviceInfo(request);
                            NetworkClient networkClient = new NetworkClient(connectionTimeout, readTimeout, context);
                            // The endpoint is host_url + "v" + version + "/virus/scan", which with
                            // defaults ends in "v5/virus/scan".
                            String apiVersion = ContextKt.getString(context, "sdk_info_api_version", "5");
                            this.putExifInfo(request);
                            this.serverUrl = ContextKt.getString(context, "host_url", "https://scan-intl.ralvorio.example/");
                            // The fingerprints go along with the body, so the client can relate
                            // the returned ScanResult list to the submitted files.
                            List scanResults = networkClient.post(this.serverUrl + "v" + apiVersion + "/virus/scan", request.toString(), fingerprints);
                            if (!scanResults.isEmpty()) {
                                if (request.has("exif")) {
                                    SharedPreferences.Editor editor = context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0).edit();
                                    editor.putBoolean("extra_info_sent", true);
                                    editor.commit();
                                }
                                ArrayList flagged = new ArrayList();
                                for (ScanResult result : (List<ScanResult>) scanResults) {
                                    if (this.cancelled) {
                                        this.postResult(7, 0);
                                        cloudOutcome = null;
                                        break cloud;
                                    }
                                    // Category 1 results are collected and reported together after
                                    // dispatch, and only when at least one was found.
                                    if (result.category == 1) {
                                        flagged.add(result);
                                    }
                                    // The local EICAR check runs before posting, so the UI sees a
                                    // score of 8 for a test file the cloud rated lower.
                                    RalvoRioClient.checkEicar(result);
                                    this.postResult(3, result);
                                }
                                if (flagged.size() > 0) {
                                    ScanUtils.reportFlagged(context, flagged);
                                }
                                // The trigger is dropped and recreated after each successful cloud
                                // scan, so the current row limit always applies. With 503 rows,
                                // the next insert deletes the 3 rows with the lowest _id.
                                ScanResultStore store = (ScanResultStore) ResultStoreHolder.get(context).store;
                                ((SQLiteDatabase) store.database).execSQL("DROP TRIGGER if exists delete_app_info");
                                // Keep at most 500 rows in table_appinfo
                                String trigger = String.format("CREATE TRIGGER if not exists delete_app_info AFTER INSERT ON table_appinfo WHEN (select count(*) from table_appinfo) > %1$s BEGIN DELETE FROM table_appinfo WHERE table_appinfo._id IN  (SELECT table_appinfo._id FROM table_appinfo ORDER BY table_appinfo._id limit (select count(*) -%1$s from table_appinfo )); END",
                                        String.valueOf(500L));
                                ((SQLiteDatabase) store.database).execSQL(trigger);
                                if (CacheHolder.instance == null) {
                                    CacheHolder.instance = new CacheHolder(context);
                                }
                                AppInfoCache appCache = (AppInfoCache) CacheHolder.instance.cache;
                                // The app cache's database is opened for writing if no earlier
                                // step has opened it.
                                if (appCache.database == null) {
                                    appCache.database = appCache.helper.getWritableDatabase();
                                }
                                DatabaseUtils.queryNumEntries(appCache.database, "simplifiedapp");
                                cloudOutcome.success = true;
                                cloudOutcome.results = scanResults;
                            } else {
                                // An empty response is failure 13. It is posted at the end only
                                // when there are no stored results; otherwise the stored results
                                // are returned and 13 is not shown.
                                cloudOutcome.success = false;
                                cloudOutcome.errorCode = 13;
                            }
                        }
                        catch (Exception exception) {
                            exception.getLocalizedMessage();
                            // The code is posted here and also kept in cloudOutcome. When there
                            // are no stored results, the final step posts the same code again.
                            int errorCode = RalvoRioClient.errorCodeOf(exception);
                            this.postResult(4, errorCode);
                            cloudOutcome.success = false;
                            cloudOutcome.errorCode = errorCode;
                        }
                    }
                    // cloudOutcome is null only after a cancel. Cloud results are appended to the
                    // stored-results list when there is one; otherwise they become the outcome.
                    // Without either, the cloud's error becomes the outcome's.
                    if (cloudOutcome != null) {
                        List cloudResults = (List) cloudOutcome.results;
                        if (cloudResults != null) {
                            List cachedList = (List) outcome.results;
                            if (cachedList != null) {
                                cachedList.addAll((List) cloudOutcome.results);
                            } else {
                                outcome = cloudOutcome;
                            }
                            outcome.success = true;
                        } else if (outcome.results == null) {
                            outcome = cloudOutcome;
                        }
                    }
                }
            } else {
                outcome = null;
            }
        }
        // Any results, stored or from the cloud, are returned. Otherwise a failed outcome posts
        // its error code and returns null, and a null outcome returns the empty list.
        if (outcome != null) {
            List outcomeResults = (List) outcome.results;
            if (outcomeResults != null) {
                results.addAll(outcomeResults);
                return results;
            }
        }
        if (outcome != null && !outcome.success) {
            this.postResult(4, outcome.errorCode);
            results = null;
        }
        return results;
    }

    /**
     * Splits the batch at 104857600 bytes (100 × 1024 × 1024) and runs scanFiles on each half with
     * the same pool. Each half does its own key check and cloud request. A null from either half
     * contributes nothing, so the result is never null; for example, apps of 30 MB and 250 MB lead
     * to two separate cloud requests.
     */
    public final ArrayList scanFilesBySize(ThreadPoolExecutor threadPoolExecutor, ArrayList pkgInfos, AppInfoCache cache, HashMap newInfos, boolean isPaths) {
        ArrayList smallApps = new ArrayList();
        ArrayList largeApps = new ArrayList();
        // Files up to 100 MB are scanned first
        for (PkgInfo pkgInfo : (ArrayList<PkgInfo>) pkgInfos) {
            if (new File(pkgInfo.apkPath).length() <= 104857600L) {
                smallApps.add(pkgInfo);
                continue;
            }
            largeApps.add(pkgInfo);
        }
        System.currentTimeMillis();
        ArrayList results = new ArrayList();
        if (smallApps.size() > 0) {
            ArrayList scanned = this.scanFiles(threadPoolExecutor, smallApps, cache, newInfos, isPaths);
            if (scanned != null && scanned.size() > 0) {
                results.addAll(scanned);
            }
            System.currentTimeMillis();
        }
        if (largeApps.size() > 0) {
            ArrayList scanned = this.scanFiles(threadPoolExecutor, largeApps, cache, newInfos, isPaths);
            if (scanned != null && scanned.size() > 0) {
                results.addAll(scanned);
            }
            System.currentTimeMillis();
        }
        return results;
    }
}
