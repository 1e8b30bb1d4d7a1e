/*
 * Robolectric tests of the subscribe flow. They open the subscribe screen from the main screen,
 * run Continue through the billing flow, grant a purchase with BillingClient's test hooks and see
 * it acknowledged, check the toasts for no network, no connection and no product, and run the
 * cover page's polling. SubscribeManager is a single shared instance, so tests wait for its
 * product query before pressing Continue. Teardown destroys every opened activity, clears
 * purchases and reconnects, so the next test starts from the same billing state.
 */
package com.belnofen.antivirus.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.belnofen.antivirus.secure.sub.SubscribeManager;
import com.belnofen.antivirus.secure.ui.OAMainActivity;
import com.belnofen.antivirus.secure.ui.OASubscribeActivity;
import com.belnofen.antivirus.secure.ui.sub.SubCoverActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.common.KeyValueStore;

/** The subscribe screen and SubscribeManager through the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {
    /**
     * JUnit builds a new test instance for each method, so this field holds the current test's
     * application.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Controllers recorded by open, so that teardown can take each one through pause, stop and
     * destroy.
     */
    private final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        // Purchases and the manager's connection outlive the test. Clearing and reconnecting
        // undoes grantPurchase and dropConnections, and idle delivers the reconnection's callbacks
        // before the next test begins.
        BillingClient.clearPurchases();
        SubscribeManager.INSTANCE.startConnection();
        idle();
    }

    @Test
    public void continueFromMainScreenRunsBillingFlowAndEndsUnpaid() throws Exception {
        OAMainActivity main = open(OAMainActivity.class, null);
        // On a main screen for an unsubscribed user, the subscription item starts the subscribe
        // screen. That intent is then used to open the screen, as the app would.
        main.findViewById(R.id.oa_main_subscription).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OASubscribeActivity.class.getName(), next.getComponent().getClassName());
        OASubscribeActivity screen = open(OASubscribeActivity.class, next);
        LinearLayout hint = screen.findViewById(R.id.oa_subscription_hint);
        // The screen adds one hint row per string in the array, and the first row shows the first
        // item.
        String[] items = app.getResources().getStringArray(R.array.oa_subscribe_items);
        assertEquals(items.length, hint.getChildCount());
        assertEquals(items[0], ((TextView) hint.getChildAt(0).findViewById(R.id.oa_subscription_hint_item_text)).getText());
        // Continue needs the product details, so the test waits for them before clicking.
        awaitProduct();

        screen.findViewById(R.id.oa_subscribe_continue).performClick();
        // The click sets buyingState to TRUE and shows the dialog at once. Draining the looper
        // delivers the billing answer, which clears both, leaves the user unsubscribed and keeps
        // the screen open.
        assertEquals(Boolean.TRUE, SubscribeManager.buyingState.getValue());
        assertTrue(screen.dialog.isShowing());
        idle();
        assertEquals(Boolean.FALSE, SubscribeManager.buyingState.getValue());
        assertFalse(screen.dialog.isShowing());
        assertFalse(SubscribeManager.isSubscribed());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.oa_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void purchaseGrantedByTestIsAcknowledgedAndMainShowsCancelLabel() throws Exception {
        OASubscribeActivity screen = open(OASubscribeActivity.class, null);
        awaitProduct();
        assertFalse(SubscribeManager.isSubscribed());
        // grantPurchase registers an active subscription. After queryActiveSubs and an idle, the
        // manager reports subscribed and the subscribe screen has finished itself.
        BillingClient.grantPurchase(BillingClient.ProductType.SUBS, "sub_199.9_month");
        SubscribeManager.INSTANCE.queryActiveSubs();
        idle();
        assertTrue(SubscribeManager.isSubscribed());
        assertTrue(screen.isFinishing());

        // Three used scans send an unsubscribed user from the main screen to the subscribe screen.
        // A subscriber is sent nowhere, and the item reads as cancel.
        KeyValueStore.putValue(3, "normal_user_use_scan_times");
        OAMainActivity main = open(OAMainActivity.class, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(app.getString(R.string.oa_main_cancel_subscription),
                ((TextView) main.findViewById(R.id.oa_main_subscription_text)).getText().toString());
    }

    @Test
    public void continueExplainsOfflineNotConnectedAndNoProduct() throws Exception {
        OASubscribeActivity screen = open(OASubscribeActivity.class, null);
        awaitProduct();
        // The active network is saved before it is removed, and restored after the check, because
        // the later cases need to be online.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertToastAfterContinue(screen, R.string.oa_net_error);
        shadowOf(cm).setActiveNetworkInfo(network);

        // With the connection dropped, Continue explains that billing is not connected.
        // startConnection then restores it for the last case.
        BillingClient.dropConnections();
        assertToastAfterContinue(screen, R.string.oa_subscribe_no_connected);
        SubscribeManager.INSTANCE.startConnection();

        // Calling the product callback directly with OK and an empty list leaves no product to
        // buy, which gives the not-found toast.
        SubscribeManager.INSTANCE.onProductDetailsResponse(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), new ArrayList<>());
        assertToastAfterContinue(screen, R.string.oa_subscribe_no_found);
    }

    @Test
    public void coverPagePollsSubscriptionsAndClosesOnFinishBroadcast() {
        SubCoverActivity cover = open(SubCoverActivity.class, null);
        // Advancing the looper clock runs the cover page's delayed polls. After the first two
        // seconds the purchase exists but is not yet counted as subscribed.
        BillingClient.grantPurchase(BillingClient.ProductType.SUBS, "sub_199.9_month");
        // One poll acknowledges the purchase, the next finds it acknowledged and sends the finish broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SubscribeManager.isSubscribed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(SubscribeManager.isSubscribed());
        assertTrue(cover.isFinishing());
    }

    private void assertToastAfterContinue(OASubscribeActivity screen, int message) {
        // Toasts are reset first, so the latest toast must come from this click. The dialog field
        // stays null, which shows the billing dialog was never created on these paths.
        ShadowToast.reset();
        screen.findViewById(R.id.oa_subscribe_continue).performClick();
        idle();
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
        assertNull(screen.dialog);
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() brings the activity to resumed, and its controller is kept for teardown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The product query runs on the stand-in's worker thread; its answer comes back on the main thread. */
    private static void awaitProduct() throws Exception {
        // productDetails is private, so it is read by reflection. Polling stops after 500 rounds
        // of about 10 ms, after which the assert fails.
        Field field = SubscribeManager.class.getDeclaredField("productDetails");
        field.setAccessible(true);
        for (int i = 0; i < 500 && field.get(SubscribeManager.INSTANCE) == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNotNull(field.get(SubscribeManager.INSTANCE));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
