/*
 * Robolectric tests of the consent screen and the main screen, each started as the app starts it.
 * Before each test, AppUtils' scan flag and timestamp, the used-scan count and the subscription
 * flag are reset, an external directory is added and all-files access is granted, so each test
 * turns off only what it checks. The tests click views and then read started intents, dialogs,
 * toasts and preferences. press and assertStarted are the shared helpers: press drains the looper
 * after a dialog click, and assertStarted pops and checks the next started intent.
 */
package com.belnofen.antivirus.secure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belnofen.antivirus.secure.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.AppUtils;
import app.common.KeyValueStore;
import app.ui.handlers.PrivacyPolicySpan;

/** The consent screen and the main screen, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ConsentAndMainScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() {
        // Statics and the key-value store outlive one test's application.
        AppUtils.isEnabled = false;
        AppUtils.lastTimestamp = 0;
        KeyValueStore.putValue(0, "normal_user_use_scan_times");
        KeyValueStore.putValue(false, "SUB_SUCCESS");
        ShadowEnvironment.addExternalDir("sdcard");
        // Access is granted by default. The test that needs it denied turns it off itself.
        setAllFilesAccess(true);
    }

    @After
    public void clearStatics() {
        // The statics are reset again after each test, so later test classes in the same process
        // do not see a finished scan.
        AppUtils.isEnabled = false;
        AppUtils.lastTimestamp = 0;
    }

    // ---- consent screen ----

    @Test
    public void consentTickedContinueStoresAgreementOpensMainAndLaterStartsComeUpAgreed() {
        // The launcher intent is resolved from the manifest, which proves the consent screen is
        // the app's entry point.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(OALaunchActivity.class.getName(), launcher.getComponent().getClassName());
        OALaunchActivity launch = Robolectric.buildActivity(OALaunchActivity.class, launcher).setup().get();
        CheckBox agree = launch.findViewById(R.id.oa_launch_agree);
        // On a first start the box is unticked and the policy line is shown.
        assertFalse(agree.isChecked());
        assertEquals(View.VISIBLE, launch.findViewById(R.id.oa_launch_agree_policy).getVisibility());

        agree.performClick();
        launch.findViewById(R.id.oa_launch_continue).performClick();

        // Agreement is stored under OAKeyAgreePrivacyPolicy in the app prefs. A later start reads
        // it, ticks the box and hides the policy line with INVISIBLE, not GONE.
        assertTrue(AppUtils.getPrefs(launch).getBoolean("OAKeyAgreePrivacyPolicy", false));
        assertStarted(launch, OAMainActivity.class);
        assertTrue(launch.isFinishing());

        OALaunchActivity again = Robolectric.buildActivity(OALaunchActivity.class, launcher).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.oa_launch_agree)).isChecked());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.oa_launch_agree_policy).getVisibility());
    }

    @Test
    public void consentUntickedContinueStaysAndPolicyTailLinksToTheDocument() {
        OALaunchActivity launch = Robolectric.buildActivity(OALaunchActivity.class).setup().get();
        // Without the tick, Continue starts nothing, the screen stays open and the key is never
        // written.
        launch.findViewById(R.id.oa_launch_continue).performClick();
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertFalse(launch.isFinishing());
        assertFalse(AppUtils.getPrefs(launch).contains("OAKeyAgreePrivacyPolicy"));

        TextView policy = launch.findViewById(R.id.oa_launch_policy);
        Spanned text = (Spanned) policy.getText();
        // Exactly one PrivacyPolicySpan covers the end of the text, as long as the
        // oa_launch_policy string. For example, with 60 characters of text and a 14-character
        // string, the span runs from 46 to 60.
        PrivacyPolicySpan[] spans = text.getSpans(0, text.length(), PrivacyPolicySpan.class);
        assertEquals(1, spans.length);
        assertEquals(text.length() - launch.getString(R.string.oa_launch_policy).length(), text.getSpanStart(spans[0]));
        assertEquals(text.length(), text.getSpanEnd(spans[0]));
        // Clicking the span starts an ACTION_VIEW intent whose data is exactly the span's URL.
        spans[0].onClick(policy);
        Intent view = shadowOf(launch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(spans[0].getURL(), view.getDataString());
    }

    // ---- main screen ----

    @Test
    public void mainScanItemOpensScanScreenWhenOnlineWithAccess() {
        OAMainActivity main = startMain();
        // With no finished scan, the scan time shows "-" and the item reads as subscription.
        assertEquals(main.getString(R.string.oa_main_scan_time, "-"), text(main, R.id.oa_main_scan_time));
        assertEquals(main.getString(R.string.oa_main_subscription), text(main, R.id.oa_main_subscription_text));
        main.findViewById(R.id.oa_main_scan).performClick();
        assertStarted(main, OAScanActivity.class);
    }

    @Test
    public void mainScanOfflineShowsNetErrorAndUsedQuotaLeadsToSubscribe() {
        OAMainActivity main = startMain();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, Scan shows the network-error toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.oa_main_scan).performClick();
        assertEquals(main.getString(R.string.oa_net_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(online);
        // After three used scans, Scan leads to the subscribe screen.
        KeyValueStore.putValue(3, "normal_user_use_scan_times");
        main.findViewById(R.id.oa_main_scan).performClick();
        assertStarted(main, OASubscribeActivity.class);
        // The main screen itself sends such a user to the subscribe screen when it opens.
        assertStarted(startMain(), OASubscribeActivity.class);
    }

    @Test
    public void mainScanWithoutAccessAsksOnceThenScansWhenGranted() {
        // With access denied, Scan shows an alert dialog instead of starting anything.
        setAllFilesAccess(false);
        OAMainActivity main = startMain();
        main.findViewById(R.id.oa_main_scan).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button starts the all-files settings screen for a result with request code
        // 100. The same intent also appears in the plain started-activity queue.
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.intent.getAction());
        assertEquals(100, settings.requestCode);
        assertTrue(settings.intent.filterEquals(shadowOf(main).getNextStartedActivity()));

        // Back from settings still without access: no new prompt, no scan.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The latest dialog is still the first one, so no new prompt was created.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());

        setAllFilesAccess(true);
        // Once access is granted, the returned result starts the scan screen.
        shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertStarted(main, OAScanActivity.class);
    }

    @Test
    public void mainMenuOpensDrawerAndDocumentsOpenInViewer() {
        OAMainActivity main = startMain();
        assertFalse(main.binding.drawerLayout.isDrawerOpen(Gravity.START));
        main.findViewById(R.id.oa_main_menu).performClick();
        // Nothing draws here, so the frames' scroll steps of the opening slide are run by hand.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.binding.drawerLayout.computeScroll();
        }
        assertTrue(main.binding.drawerLayout.isDrawerOpen(Gravity.START));

        main.findViewById(R.id.oa_main_privacy_policy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.oa_main_refund_policy).performClick();
        Intent refund = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Intent.ACTION_VIEW, refund.getAction());
        // Both documents open with ACTION_VIEW, each at a different address.
        assertFalse(privacy.getDataString().equals(refund.getDataString()));
    }

    @Test
    public void mainSubscriptionItemSubscribesOrConfirmsOpeningStorePage() {
        OAMainActivity main = startMain();
        main.findViewById(R.id.oa_main_subscription).performClick();
        assertStarted(main, OASubscribeActivity.class);

        // The subscription state changes through the stored flag plus a TRUE post on
        // subscribe_state_change. Its observer runs on the main looper, and the label then reads
        // as cancel.
        KeyValueStore.putValue(true, "SUB_SUCCESS");
        LiveEventBus.get("subscribe_state_change").post(Boolean.TRUE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.oa_main_cancel_subscription), text(main, R.id.oa_main_subscription_text));

        // For a subscriber the item first asks in a dialog. Its positive button opens the store's
        // subscriptions page for this package and dismisses the dialog.
        main.findViewById(R.id.oa_main_subscription).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        press(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?id=" + main.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void mainAfterScanShowsDateAndRatingPromptOnceLeadingToRating() {
        long now = System.currentTimeMillis();
        // A finished scan is marked by isEnabled together with its time. The date is shown as
        // yyyy-MM-dd in the device's default time zone.
        AppUtils.lastTimestamp = now;
        AppUtils.isEnabled = true;
        OAMainActivity main = startMain();
        assertEquals(main.getString(R.string.oa_main_scan_time, new SimpleDateFormat("yyyy-MM-dd").format(new Date(now))),
                text(main, R.id.oa_main_scan_time));
        // Within a second the main screen shows an androidx AlertDialog. Its positive button leads
        // to a platform AlertDialog, whose positive button starts the rating screen and clears
        // isEnabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog enjoyment = ShadowDialog.getLatestDialog();
        assertNotNull(enjoyment);
        press(((androidx.appcompat.app.AlertDialog) enjoyment).getButton(DialogInterface.BUTTON_POSITIVE));
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        press(rate.getButton(DialogInterface.BUTTON_POSITIVE));
        assertStarted(main, OARateActivity.class);
        assertFalse(AppUtils.isEnabled);

        // Shown twice already: a later finished scan brings no prompt.
        AppUtils.getPrefs(main).edit().putInt("OAKeyRateShowCount", 2).commit();
        AppUtils.isEnabled = true;
        Robolectric.buildActivity(OAMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    /** Dialog buttons hand their click to the main looper. */
    private static void press(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private OAMainActivity startMain() {
        return Robolectric.buildActivity(OAMainActivity.class).setup().get();
    }

    private void setAllFilesAccess(boolean allowed) {
        // The mode is set for the app's own uid and package. MODE_ERRORED denies access, while
        // MODE_ALLOWED grants it.
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid,
                context.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity from, Class<?> target) {
        // Pops the next started intent and fails if nothing was started or if a different class
        // was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(target.getName(), next.getComponent().getClassName());
    }
}
