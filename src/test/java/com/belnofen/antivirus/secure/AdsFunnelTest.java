package com.belnofen.antivirus.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.belnofen.antivirus.secure.ui.ad.AdCleanAnimActivity;
import com.belnofen.antivirus.secure.ui.ad.AdIndexActivity;
import com.belnofen.antivirus.secure.ui.ad.AdResultNativeActivity;
import com.belnofen.antivirus.secure.ui.ad.AdShowWarnActivity;
import com.belnofen.antivirus.secure.ui.ad.AdShowWarpActivity;
import com.belnofen.antivirus.secure.ui.sub.SubScanActivity;
import com.belnofen.antivirus.secure.ui.sub.SubWarnActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import actions.FallbackAction;
import ads.InterstitialAdListener;
import ads.PreloadInterstitialAdCoroutineKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The ad screens, through the ad stand-in, and the funnel screens. */
@RunWith(RobolectricTestRunner.class)
public class AdsFunnelTest {

    private static int screen() {
        synchronized (adstate.AppState.lock) {
            return adstate.AppState.state;
        }
    }

    /** Runs the main looper until the condition holds; the ad preloads hop through a worker thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            if (condition.getAsBoolean()) return;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        fail();
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void setOffline() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void adScreensRunFromCleanPageToNativeAd() throws Exception {
        AdCleanAnimActivity clean = Robolectric.buildActivity(AdCleanAnimActivity.class).setup().get();
        assertEquals(4, screen());
        Intent warpIntent = nextStarted(clean);
        assertEquals(AdShowWarpActivity.class.getName(), warpIntent.getComponent().getClassName());
        assertTrue(clean.isFinishing());

        AdShowWarpActivity warp = Robolectric.buildActivity(AdShowWarpActivity.class, warpIntent).setup().get();
        assertEquals(5, screen());
        Intent resultIntent = nextStarted(warp);
        assertEquals(AdResultNativeActivity.class.getName(), resultIntent.getComponent().getClassName());
        assertTrue(warp.isFinishing());

        AdResultNativeActivity result = Robolectric.buildActivity(AdResultNativeActivity.class, resultIntent).setup().get();
        assertEquals(6, screen());
        waitFor(() -> result.findViewById(R.id.layout_native_ad).getVisibility() == View.VISIBLE);
        TextView title = result.findViewById(R.id.native_ad_title);
        TextView cta = result.findViewById(R.id.native_ad_install_btn);
        assertEquals("Stand-in ad", title.getText().toString());
        assertEquals("Open", cta.getText().toString());
        assertTrue(title.isShown());

        assertTrue(result.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(result.isFinishing());
        result.findViewById(R.id.bottom_button).performClick();
        assertTrue(result.isFinishing());

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) events.add(item.msg.split(" ")[1]);
        for (String event : new String[] {"enter_clean_page", "inter_request", "inter_request_success", "inter_ad_show",
                "inter_ad_close", "enter_result_page", "native_request", "native_request_success"}) {
            assertTrue(event, events.contains(event));
        }
    }

    @Test
    public void offlineWarpGoesOnAndResultScreenClosesWithoutAd() throws Exception {
        setOffline();
        AdShowWarpActivity warp = Robolectric.buildActivity(AdShowWarpActivity.class).setup().get();
        Intent resultIntent = nextStarted(warp);
        assertEquals(AdResultNativeActivity.class.getName(), resultIntent.getComponent().getClassName());

        AdResultNativeActivity result = Robolectric.buildActivity(AdResultNativeActivity.class, resultIntent).setup().get();
        waitFor(result::isFinishing);
        assertEquals(View.INVISIBLE, result.findViewById(R.id.layout_native_ad).getVisibility());
    }

    @Test
    public void interstitialVideoEndAndCloseOpenResultOnce() {
        AdIndexActivity owner = Robolectric.buildActivity(AdIndexActivity.class).setup().get();
        InterstitialAdListener listener = new InterstitialAdListener(owner, 0, new FallbackAction(owner, 2));
        ATAdInfo info = new ATAdInfo("p", "interstitial");
        listener.onInterstitialAdVideoEnd(info);
        listener.onInterstitialAdClose(info);
        Intent first = shadowOf(owner).getNextStartedActivity();
        assertEquals(AdResultNativeActivity.class.getName(), first.getComponent().getClassName());
        assertNull(shadowOf(owner).getNextStartedActivity());
    }

    /** A continuation that keeps what it is resumed with. */
    private static Continuation<Boolean> answersInto(List<Object> answers) {
        return new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                answers.add(result);
            }
        };
    }

    @Test
    public void aSecondPreloadWhileTheFirstWaitsAnswersBoth() {
        com.anythink.interstitial.api.ATInterstitial ad = adstate.AppState.getInterstitialAd();
        ad.setAdListener(null);
        ad.show(null); // an ad left loaded is used up, here and at the end
        List<Object> answers = new ArrayList<>();
        PreloadInterstitialAdCoroutineKt.preloadInterstitialAdCoroutine("first", answersInto(answers));
        PreloadInterstitialAdCoroutineKt.preloadInterstitialAdCoroutine("second", answersInto(answers));
        shadowOf(Looper.getMainLooper()).idle();
        ad.show(null);
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void subScanListsItemsThenShowsResults() {
        long start = SystemClock.uptimeMillis();
        ActivityController<SubScanActivity> controller = Robolectric.buildActivity(SubScanActivity.class).create();
        SubScanActivity scan = controller.get();
        List<String> statuses = new ArrayList<>();
        scan.getStatusText().observeForever(statuses::add);
        assertEquals(Boolean.TRUE, scan.getScanningState().getValue());
        // Robolectric's choreographer advances the clock frame by frame until the animations settle.
        controller.start().resume().visible();
        // The list's random waits add up to about the animation's five seconds, so its last step may come just after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(SystemClock.uptimeMillis() - start >= 5000);
        assertEquals(Arrays.asList("1", "2", "3"), statuses);
        assertEquals(SubScanActivity.Companion.getSCAN_ITEMS(), scan.getItems());
        assertEquals(100, scan.binding.getScanProgress().getProgress());
        assertEquals(Boolean.FALSE, scan.getScanningState().getValue());
        RecyclerView results = scan.binding.getResultList();
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(SubScanActivity.Companion.getSCAN_ITEMS().size(), results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, scan.binding.getDoneButton().getVisibility());
        assertNotNull(scan.getDoneButtonAnimator());

        scan.binding.getDoneButton().performClick();
        assertEquals(SubWarnActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void adShowWarnGoesOnOnlyWhileItIsTheCurrentScreen() {
        AdShowWarnActivity warn = Robolectric.buildActivity(AdShowWarnActivity.class).setup().get();
        assertEquals(3, screen());
        adstate.AppState.instance.setScreen(5);
        warn.findViewById(R.id.ad_show_warn_button).performClick();
        assertNull(shadowOf(warn).getNextStartedActivity());

        adstate.AppState.instance.setScreen(3);
        warn.findViewById(R.id.ad_show_warn_button).performClick();
        Intent next = shadowOf(warn).getNextStartedActivity();
        assertEquals(AdCleanAnimActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(warn.isFinishing());
    }

    /** Presses Home (the system's close-dialogs broadcast) and returns the screens started from the app context. */
    private static List<Intent> pressHome() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) started.add(i);
        return started;
    }

    private static Intent startedScreen(List<Intent> started, Class<?> screen) {
        for (Intent i : started) if (i.getComponent().getClassName().equals(screen.getName())) return i;
        return null;
    }

    @Test
    public void homeBringsWarnScreensBackOnTop() {
        Robolectric.buildActivity(AdIndexActivity.class).setup();
        List<Intent> started = pressHome();
        assertNull(startedScreen(started, SubWarnActivity.class));
        assertNull(startedScreen(started, AdShowWarnActivity.class));

        Robolectric.buildActivity(SubWarnActivity.class).setup();
        Intent again = startedScreen(pressHome(), SubWarnActivity.class);
        assertNotNull(again);
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Robolectric.buildActivity(AdShowWarnActivity.class).setup();
        assertNotNull(startedScreen(pressHome(), AdShowWarnActivity.class));
    }
}
