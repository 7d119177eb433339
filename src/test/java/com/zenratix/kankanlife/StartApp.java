package com.zenratix.kankanlife;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.WellcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the host's part only. It launches the launcher as the system does, walks the first run
 * (privacy dialog, agree, splash, tab host, each tab) and saves a PNG of each screen under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WellcomeActivity splash = Robolectric.buildActivity(WellcomeActivity.class, launch).setup().get();
        Wait.until(() -> splash.getWindow().getDecorView().getWidth() > 0);
        shot(splash.getWindow().getDecorView(), "1-splash");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            Wait.until(() -> dialog.getWindow().getDecorView().getWidth() > 0);
            shot(dialog.getWindow().getDecorView(), "2-privacy-dialog");
            dialog.findViewById(R.id.yes_privacy).performClick();
        }
        Wait.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity group = Robolectric.buildActivity(ActivityGroup.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        TabLayout tabs = group.findViewById(R.id.group_tab);
        String[] names = {"3-home", "4-video", "5-life", "6-mine"};
        for (int i = 0; i < names.length; i++) {
            tabs.getTabAt(i).select();
            long end = System.currentTimeMillis() + 3000;
            Wait.until(() -> System.currentTimeMillis() > end);
            shot(group.getWindow().getDecorView(), names[i]);
        }
    }

    private static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File("target/screens").mkdirs();
        try (FileOutputStream o = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }
}
