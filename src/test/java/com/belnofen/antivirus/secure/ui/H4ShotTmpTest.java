package com.belnofen.antivirus.secure.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H4ShotTmpTest {
    static void shot(Activity a, String f) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        InitRateActivity i = Robolectric.buildActivity(InitRateActivity.class).setup().get();
        Thread.sleep(650);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shot(i, "/tmp/h4shot/init.png");
        OARateActivity r = Robolectric.buildActivity(OARateActivity.class).setup().get();
        Thread.sleep(450);
        ((LinearLayout) r.findViewById(com.belnofen.antivirus.secure.R.id.oa_rate_progress)).getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shot(r, "/tmp/h4shot/rate.png");
    }
}
