/*
 * Drives the app from its launcher intent as a user would and prints each screen's view tree, so a
 * run shows what a phone would display. start reads the comma-separated taps property, where each
 * entry is a view id name to click or the word back. After each entry it runs one second of
 * main-looper time, then either opens the newly started activity or prints the current one again.
 * open builds the activity an intent names and prints it; print walks the decor view depth first
 * and adds the latest alert dialog if it is still showing.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as a phone would, under Robolectric: opens the launcher activity the manifest
 * names and prints which screen shows and what it shows. -Dtaps=iv_start,iv_next_info,back,...
 * taps those views (or presses back) in turn and prints each screen reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneEqualizer.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Phone.playsMedia();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app);
        Activity screen = open(launch);
        // An unset property splits into one empty string, which is skipped, so no taps run; empty
        // entries from doubled commas are skipped too.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> " + tap);
            if (tap.equals("back")) {
                screen.onBackPressed();
            } else {
                // The name is resolved as an id in the app's own package, so names must match the
                // layout ids.
                Phone.tap(screen, screen.getResources().getIdentifier(tap, "id", app));
            }
            // Lets posted work and delays of up to one second run before looking for a started
            // screen.
            Phone.wait(1000);
            // Only a started screen of this app counts; if the tap started none, the same screen
            // is printed again to show what changed.
            Intent next = Phone.nextScreen(screen);
            if (next != null) {
                screen = open(next);
            } else {
                print(screen);
            }
        }
    }

    private static Activity open(Intent intent) throws Exception {
        // The intent must name a component; the class is loaded by that name, and asSubclass
        // throws ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the screen through create, start, resume and visible; the intent is passed
        // so the screen sees its extras.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        Phone.wait(1000);
        print(screen);
        return screen;
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        // Only the most recently built dialog is checked, and only while it is still showing.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
        }
    }

    private static void print(View view, String indent) {
        String shown = null;
        // Text views show their text in quotes, seek bars show progress of max, and image views
        // show the entry name of the drawable's resource, or image when no resource id is known.
        if (view instanceof TextView) {
            shown = "\"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof SeekBar) {
            shown = ((SeekBar) view).getProgress() + " of " + ((SeekBar) view).getMax();
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            shown = image > 0 ? view.getResources().getResourceEntryName(image) : "image";
        }
        // A view is printed if its id lies in the app's resource space (top byte 0x7f, e.g.
        // 0x7f0a0012 >>> 24 is 0x7f) or if it has something to show; skipped views still have
        // their children walked.
        if (view.getId() >>> 24 == 0x7f || shown != null) {
            // Views with id -1 or 0 print an empty name.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println(indent + name + " " + view.getClass().getSimpleName()
                    + (shown != null ? ": " + shown : "") + (view.isShown() ? "" : " (hidden)"));
        }
        // Each level of nesting adds two spaces of indent, so the output mirrors the tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
