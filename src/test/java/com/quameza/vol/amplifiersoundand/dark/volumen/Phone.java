package com.quameza.vol.amplifiersoundand.dark.volumen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.function.Function;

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

    /** Name of the image resource the view shows. */
    public static String image(Activity screen, int id) {
        ImageView view = screen.findViewById(id);
        return screen.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** A finger on the view at the given fractions of its width and height. */
    public static void touch(View view, int action, float across, float down) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                view.getWidth() * across, view.getHeight() * down, 0));
    }

    /** A finger on the given cell (1..10 each way) of a 10 x 10 grid over the view. */
    public static void touchCell(Activity screen, int id, int action, int column, int row) {
        touch(screen.findViewById(id), action, (column - 0.5f) / 10, (row - 0.5f) / 10);
    }

    /** The screen's music plays looping while it is in front and is released on pause. */
    public static <T extends Activity> void musicLoopsInFront(ActivityController<T> screen,
                                                              Function<T, MediaPlayer> player) {
        MediaPlayer playing = player.apply(screen.get());
        assertTrue(playing.isPlaying());
        assertTrue(playing.isLooping());
        screen.pause();
        assertNull(player.apply(screen.get()));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        screen.resume();
        assertTrue(player.apply(screen.get()).isPlaying());
    }

    /** The screen released its music player and is closing, back to the menu. */
    public static void stoppedAndBackAtMenu(Activity screen, MediaPlayer player) {
        assertNull(player);
        assertTrue(screen.isFinishing());
        follow(screen, BoosterMenuActivity.class);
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
