package com.belnofen.antivirus.secure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.belnofen.antivirus.secure.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import app.common.AppUtils;
import app.ui.handlers.RiskItem;
import cache.CacheHolder;
import cloudscan.CloudScanServer;
import model.ScanResult;
import ralvorio.HttpRequestException;
import ralvorio.RalvoRioClient;
import storage.ScanResultStore;
import store.ResultStoreHolder;

/** The cloud scan against the stand-in, behind the licence check, and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultsTest {
    private static final String TROJAN = "sample-trojan-apk\n";
    private static final String TROJAN_MD5 = "39553519d2c6370673148a110ee23157";
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private CloudScanServer server;

    @Before
    public void setUp() throws IOException {
        // The caches are process-wide singletons; each test starts with its own databases.
        CacheHolder.instance = null;
        ResultStoreHolder.instance = null;
        AppUtils.lastTimestamp = 0;
        AppUtils.isEnabled = false;
        ShadowEnvironment.setExternalStorageDirectory(tmp.newFolder("sdcard").toPath());
        server = new CloudScanServer(0, "stubs/cloudscan/threats.csv");
        server.start();
        setting("host_url", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void setting(String key, String value) {
        context.getSharedPreferences("ralvorio_settings", 0).edit().putString(key, value).commit();
    }

    /** The test's own licence: a key verified until an hour from now. */
    private void licensed() {
        context.getSharedPreferences("trustlook_ralvorio_sdk_shared_pref", 0).edit()
                .putLong("key_expire", System.currentTimeMillis() / 1000L + 3600L).commit();
    }

    private void install(String pkg, String label, String apkContent) throws IOException {
        File apk = new File(tmp.newFolder(pkg), "base.apk");
        write(apk, apkContent);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3})};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static void write(File file, String content) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("scan did not finish", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private OAScanActivity scanToEnd() throws InterruptedException {
        OAScanActivity activity = Robolectric.buildActivity(OAScanActivity.class).setup().get();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null
                || ShadowAlertDialog.getLatestAlertDialog() != null);
        return activity;
    }

    private static String errorMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no error dialog", dialog);
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void scanBehindLicenceOpensResultsWithTheRiskyItems() throws Exception {
        licensed();
        install("com.example.trojan", "Trojan App", TROJAN);
        install("com.example.clean", "Clean App", "an ordinary apk\n");
        write(new File(Environment.getExternalStorageDirectory(), "eicar.com"), EICAR);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 2048L * 1024 * 1024;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        OAScanActivity activity = scanToEnd();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OAResultActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<RiskItem> items = next.getParcelableArrayListExtra("KeyScanResults");
        assertEquals(2, items.size());
        RiskItem app = items.get(0).pkg != null ? items.get(0) : items.get(1);
        RiskItem file = app == items.get(0) ? items.get(1) : items.get(0);
        assertEquals("Trojan App", app.title);
        assertEquals("com.example.trojan", app.pkg);
        assertEquals("Android.Trojan.TestSample", app.des);
        assertEquals(context.getString(R.string.oa_result_level_high), app.levelStr);
        assertEquals("eicar.com", file.title);
        assertNull(file.icon);
        assertEquals(100, activity.binding.progressBar.getProgress());
        assertTrue(activity.isFinishing());
        assertTrue(AppUtils.lastTimestamp > 0);
        assertTrue(AppUtils.isEnabled);
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals("com.trustlook.sdk.job.TlJobService", jobs.getPendingJob(1).getService().getClassName());
        // The cloud verdict is kept in the result store.
        ScanResultStore store = (ScanResultStore) ResultStoreHolder.get(context).store;
        assertEquals(9, store.lookup(new model.ApkFingerprint(new appinfo.PkgInfo("x"), TROJAN_MD5)).score);
    }

    @Test
    public void withoutAVerifiedKeyTheLicenceServerRefusesWithError8() throws Exception {
        install("com.example.trojan", "Trojan App", TROJAN);
        OAScanActivity activity = scanToEnd();
        String message = errorMessage();
        assertTrue(message, message.contains("8, "));
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingToScanIsError2() throws Exception {
        licensed();
        scanToEnd();
        assertTrue(errorMessage().contains("2, "));
    }

    @Test
    public void serverStatusesMapToErrorCodes() throws Exception {
        licensed();
        install("com.example.trojan", "Trojan App", TROJAN);
        setting("sdk_info_api_version", "9x"); // a path the stand-in does not serve: 404
        scanToEnd();
        assertTrue(errorMessage().startsWith(context.getString(R.string.oa_scan_error_des, "404")));
        assertEquals(8, RalvoRioClient.errorCodeOf(new HttpRequestException(403)));
        assertEquals(2, RalvoRioClient.errorCodeOf(new HttpRequestException(406)));
        assertEquals(9, RalvoRioClient.errorCodeOf(new HttpRequestException(502)));
        assertEquals(9, RalvoRioClient.errorCodeOf(new HttpRequestException(504)));
        assertEquals(7, RalvoRioClient.errorCodeOf(new SocketTimeoutException()));
        assertEquals(6, RalvoRioClient.errorCodeOf(new UnknownHostException()));
    }

    @Test
    public void anEmptyCloudReplyIsError13() throws Exception {
        licensed();
        install("com.example.trojan", "Trojan App", TROJAN);
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"results\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        try {
            setting("host_url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
            scanToEnd();
            assertTrue(errorMessage(), errorMessage().startsWith(context.getString(R.string.oa_scan_error_des, "13, ")));
        } finally {
            empty.stop(0);
        }
    }

    @Test
    public void storedVerdictsAreServedWithoutARequest() throws Exception {
        licensed();
        install("com.example.trojan", "Trojan App", TROJAN);
        ScanResult stored = new ScanResult(TROJAN_MD5, "Android.Trojan.TestSample");
        stored.score = 9;
        ((ScanResultStore) ResultStoreHolder.get(context).store).save(stored);
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        setting("host_url", "http://127.0.0.1:" + closedPort + "/");
        OAScanActivity activity = scanToEnd();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a request was tried: " + ShadowAlertDialog.getLatestAlertDialog(), next);
        ArrayList<RiskItem> items = next.getParcelableArrayListExtra("KeyScanResults");
        assertEquals("Trojan App", items.get(0).title);
    }

    @Test
    public void backWhileScanningAsksAndConfirmingCancels() throws Exception {
        licensed();
        install("com.example.trojan", "Trojan App", TROJAN);
        ActivityController<OAScanActivity> controller;
        OAScanActivity activity;
        // Holding the result store's lock stops the scan thread at its first stored-verdict lookup.
        synchronized (ResultStoreHolder.class) {
            controller = Robolectric.buildActivity(OAScanActivity.class).setup();
            activity = controller.get();
            long end = System.currentTimeMillis() + 30000;
            while (activity.scanState != 2) {
                assertTrue("state " + activity.scanState, System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            activity.binding.backButton.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(context.getString(R.string.oa_scan_exit_title), shadowOf(dialog).getTitle().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
            controller.pause().stop().destroy();
            assertTrue(activity.client.cancelled);
        }
        OAScanActivity scan = activity;
        idleUntil(() -> scan.client.scanView == null);
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(context.getString(R.string.oa_scan_exit_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    private static RiskItem item(String pkg, String icon) {
        RiskItem item = new RiskItem();
        item.title = pkg;
        item.des = "Android.Trojan.TestSample";
        item.levelStr = "High risk";
        item.levelColor = 0xFFD32F2F;
        item.level = 2;
        item.icon = icon;
        item.pkg = pkg;
        return item;
    }

    @Test
    public void cleanAsksToUninstallAndTheRemovalDropsTheRow() {
        ArrayList<RiskItem> items = new ArrayList<>();
        items.add(item("com.example.trojan", null));
        items.add(item("com.example.other", "/missing/base.apk"));
        Intent intent = new Intent(context, OAResultActivity.class).putParcelableArrayListExtra("KeyScanResults", items);
        OAResultActivity activity = Robolectric.buildActivity(OAResultActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.oa_result_risk_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.oa_result_risk).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.oa_result_safe).getVisibility());
        View row = list.getChildAt(0);
        ImageView icon = row.findViewById(R.id.oa_result_risk_item_icon);
        assertEquals(R.drawable.oa_icon_documents, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(0xFFD32F2F, ((TextView) row.findViewById(R.id.oa_result_risk_item_level)).getCurrentTextColor());

        row.findViewById(R.id.oa_result_risk_item_clean).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.trojan", uninstall.getDataString());

        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.trojan")));
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getChildCount());
        assertEquals("com.example.other", ((TextView) list.getChildAt(0).findViewById(R.id.oa_result_risk_item_title)).getText().toString());
        assertEquals(context.getString(R.string.oa_result_delete_ok), ShadowToast.getTextOfLatestToast());

        // With the last risky app gone, the safe panel takes the risk panel's place.
        list.getChildAt(0).findViewById(R.id.oa_result_risk_item_clean).performClick();
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.other")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.oa_result_risk).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.oa_result_safe).getVisibility());

        activity.findViewById(R.id.oa_result_continue).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noItemsShowsTheSafePanel() {
        OAResultActivity activity = Robolectric.buildActivity(OAResultActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.oa_result_safe).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.oa_result_risk).getVisibility());
        activity.findViewById(R.id.oa_result_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
