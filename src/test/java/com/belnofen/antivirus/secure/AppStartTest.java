package com.belnofen.antivirus.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app starts as Android starts it: the manifest's launcher activity, under the manifest's Application.
 * With -Dstart.screenshot=FILE (the README's start command) it also prints the screen's texts and writes a PNG;
 * with -Dhost_url=URL it points the scan SDK's host_url setting at the cloud scan stand-in the command started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsConsentScreen() throws Exception {
        String hostUrl = System.getProperty("host_url");
        if (hostUrl != null && !hostUrl.isEmpty()) {
            RuntimeEnvironment.getApplication().getSharedPreferences(prefs.ContextKt.FILE, 0).edit()
                    .putString("host_url", hostUrl).commit();
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();

        assertTrue(activity.getApplication() instanceof OAApplication);
        for (int id : new int[] {R.id.oa_launch_title, R.id.oa_launch_icon, R.id.oa_launch_agree,
                R.id.oa_launch_policy, R.id.oa_launch_continue}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        String screenshot = System.getProperty("start.screenshot");
        if (screenshot != null && !screenshot.isEmpty()) {
            printTexts(activity.getWindow().getDecorView());
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + screenshot);
        }
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
