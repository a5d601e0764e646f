package com.quameza.vol.amplifiersoundand.dark.volumen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The shared set-up of the tests and of AppStart: the host plays media as a phone does, and a
 * user moves between screens by tapping.
 */
public class Phone {

    /** Lets MediaPlayer.create play the app's raw files, as a phone does. */
    public static void playsMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    public static ActivityController<MainActivity> launch() {
        playsMedia();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static void tap(Activity screen, int id) {
        View view = screen.findViewById(id);
        view.performClick();
    }

    /** The next screen of this app that the given one started (a permission request is none). */
    public static Intent nextScreen(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Opens the screen the given one started, checking it is of the given type. */
    public static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        Intent next = nextScreen(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Start, info, warning: the way a user reaches the menu. */
    public static ActivityController<BoosterMenuActivity> menu() {
        Activity start = launch().get();
        tap(start, R.id.iv_start);
        Activity info = follow(start, InfomaActivity.class).get();
        tap(info, R.id.iv_next_info);
        Activity warning = follow(info, WarningActivity.class).get();
        tap(warning, R.id.iv_next_warning);
        return follow(warning, BoosterMenuActivity.class);
    }
}
