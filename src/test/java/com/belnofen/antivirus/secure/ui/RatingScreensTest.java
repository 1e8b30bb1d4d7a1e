/*
 * Robolectric tests of the two rating screens, OARateActivity and InitRateActivity, each started
 * by its intent. For OARateActivity, they check that the chosen star and any chosen issue are
 * saved in the AppUtils prefs with their time, that each showing is counted, and that the star
 * animation stops when a star is picked. For InitRateActivity, the analytics events are checked
 * through Robolectric's captured log lines with the FirebaseAnalytics tag, since logged() matches
 * those lines.
 */
package com.belnofen.antivirus.secure.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnofen.antivirus.secure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.common.AppUtils;
import app.common.KeyValueStore;

/** The two rating screens, started by their intents. */
@RunWith(RobolectricTestRunner.class)
public class RatingScreensTest {

    /**
     * Searches the captured log for the FirebaseAnalytics tag and a message that is exactly "event
     * " followed by the name. Other tags and partial matches do not count.
     */
    private static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            if (item.msg.equals("event " + event)) {
                return true;
            }
        }
        return false;
    }

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateLowStarThenIssueSavesScoreAndContentAndCloses() {
        OARateActivity activity = Robolectric.buildActivity(OARateActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        LinearLayout stars = activity.findViewById(R.id.oa_rate_progress);
        LinearLayout issues = activity.findViewById(R.id.oa_rate_issues);
        String[] problems = activity.getResources().getStringArray(R.array.oa_rate_problems);
        // There are five star views and one issue row per problem string, and the issue rows start
        // hidden.
        assertEquals(5, stars.getChildCount());
        assertEquals(View.GONE, issues.getVisibility());
        assertEquals(problems.length, issues.getChildCount());

        // Star views are zero-based, and the index is saved as the score: the second star saves 1.
        // A low star shows the issues instead of closing the screen.
        stars.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, issues.getVisibility());
        assertFalse(activity.isFinishing());
        // Picking the third issue saves its text and the time, then closes the screen without
        // starting anything.
        issues.getChildAt(2).performClick();

        SharedPreferences prefs = AppUtils.getPrefs(activity);
        assertEquals(1, prefs.getInt("OAKeyRateScoreValue", -1));
        assertEquals(problems[2], prefs.getString("OAKeyRateScoreContent", null));
        assertTrue(prefs.getLong("OAKeyRateScoreTime", 0) > 0);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateTopStarSavesAndOpensStorePage() {
        OARateActivity activity = Robolectric.buildActivity(OARateActivity.class).setup().get();
        LinearLayout stars = activity.findViewById(R.id.oa_rate_progress);
        // The fifth star saves 4, stores no issue text, opens the market details page for this
        // package and closes the screen.
        stars.getChildAt(4).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());
        assertEquals(View.GONE, activity.findViewById(R.id.oa_rate_issues).getVisibility());
        SharedPreferences prefs = AppUtils.getPrefs(activity);
        assertEquals(4, prefs.getInt("OAKeyRateScoreValue", -1));
        assertFalse(prefs.contains("OAKeyRateScoreContent"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachShowingCountsAndRecordsItsTime() {
        SharedPreferences prefs = AppUtils.getPrefs(RuntimeEnvironment.getApplication());
        assertEquals(0, prefs.getInt("OAKeyRateShowCount", 0));
        long before = System.currentTimeMillis();
        // Each setup counts as one showing: the count goes 1 then 2, and the stored time is no
        // earlier than the test's start.
        Robolectric.buildActivity(OARateActivity.class).setup().destroy();
        assertEquals(1, prefs.getInt("OAKeyRateShowCount", 0));
        assertTrue(prefs.getLong("OAKeyRateShowTime", 0) >= before);
        Robolectric.buildActivity(OARateActivity.class).setup().destroy();
        assertEquals(2, prefs.getInt("OAKeyRateShowCount", 0));
    }

    @Test
    public void starsAnimateUntilAStarIsChosen() throws InterruptedException {
        OARateActivity activity = Robolectric.buildActivity(OARateActivity.class).setup().get();
        LinearLayout stars = activity.findViewById(R.id.oa_rate_progress);
        // issueCount is read as the number of lit stars. It advances in wall-clock time, so the
        // test sleeps rather than advancing the looper.
        int before = activity.issueCount;
        Thread.sleep(250);
        stars.getChildAt(0).performClick();
        Thread.sleep(50);
        int counter = activity.issueCount;
        idleMain();
        // After the click the counter has moved, and once the main looper drains, stars below it
        // show on and the rest off. For example, a counter of 3 lights stars 0 to 2.
        assertNotEquals(before, counter);
        for (int i = 0; i < 5; i++) {
            int image = shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i < counter ? R.drawable.oa_rate_star_on : R.drawable.oa_rate_star_off, image);
        }
        // 450 ms later the counter is unchanged, so choosing a star stopped the animation.
        Thread.sleep(450);
        assertEquals(counter, activity.issueCount);
    }

    @Test
    public void initRateTopStarLogsAndClosesWithoutReviewInfo() {
        InitRateActivity activity = Robolectric.buildActivity(InitRateActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        // Opening the screen sets INIT_RATE_SHOW in the store and logs rate_pop_show.
        assertTrue(KeyValueStore.getMmkv().getBoolean("INIT_RATE_SHOW", false));
        assertTrue(logged("rate_pop_show"));

        ((LinearLayout) activity.findViewById(R.id.oa_rate_progress)).getChildAt(4).performClick();
        assertTrue(logged("rate_5"));
        assertFalse(logged("rate_low"));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void initRateLowerStarLogsLowAndBackIsIgnored() {
        ActivityController<InitRateActivity> controller = Robolectric.buildActivity(InitRateActivity.class).setup();
        InitRateActivity activity = controller.get();
        // Back does not close this screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        ((LinearLayout) activity.findViewById(R.id.oa_rate_progress)).getChildAt(3).performClick();
        assertTrue(logged("rate_low"));
        assertFalse(logged("rate_5"));
        assertTrue(activity.isFinishing());
    }
}
