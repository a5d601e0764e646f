/*
 * Checks the booster screen against the shared AudioManager under Robolectric. Each test reaches
 * the screen through the menu with open, acts on buttons, grid cells or keys, then reads back the
 * six stream volumes and the image resources the screen shows. Stream volumes live in the audio
 * service, so values set before open are what the screen reads when it starts. In the asserted
 * levels, music and DTMF top out at 15 and the other four streams at 7.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import static android.media.AudioManager.STREAM_ALARM;
import static android.media.AudioManager.STREAM_DTMF;
import static android.media.AudioManager.STREAM_MUSIC;
import static android.media.AudioManager.STREAM_NOTIFICATION;
import static android.media.AudioManager.STREAM_RING;
import static android.media.AudioManager.STREAM_SYSTEM;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneEqualizer.class)
public class BoosterTest {

    /**
     * This is the same service the screen uses, so levels set here are seen by the screen and
     * levels it sets are read here.
     */
    private final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.AUDIO_SERVICE);

    /**
     * Each call walks a new start, info, warning and menu chain, then runs 200 ms of looper time
     * so the screen's startup posts run.
     */
    private ActivityController<BoosterVolActivity> open() {
        BoosterMenuActivity menu = Phone.menu().get();
        Phone.tap(menu, R.id.iv_bt_booster);
        ActivityController<BoosterVolActivity> booster = Phone.follow(menu, BoosterVolActivity.class);
        Phone.wait(200);
        return booster;
    }

    /** Music, notification, ring, alarm, system, DTMF. */
    private static final int[] ALL = {STREAM_MUSIC, STREAM_NOTIFICATION, STREAM_RING, STREAM_ALARM, STREAM_SYSTEM, STREAM_DTMF};

    /**
     * Levels come back in the order the streams are given, so a result compares directly with an
     * array in ALL order.
     */
    private int[] volumes(int... streams) {
        int[] levels = new int[streams.length];
        for (int i = 0; i < streams.length; i++) {
            levels[i] = audio.getStreamVolume(streams[i]);
        }
        return levels;
    }

    /** Whether the screen consumed the key, so that the window doesn't apply it again. */
    private static boolean key(BoosterVolActivity booster, int code) {
        // Only the down event is sent; the return value tells whether the screen handled it.
        return booster.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    @Test
    public void openingFollowsMusicVolumeAndStylesTheLabel() {
        BoosterVolActivity booster = open().get();
        // With music at 0 the dial shows light0, the center icon shows mute_icon and the label
        // reads ALL.
        assertEquals("light0", Phone.image(booster, R.id.iv_rosco));
        assertEquals("mute_icon", Phone.image(booster, R.id.iv_ico_center));
        TextView label = booster.findViewById(R.id.tv_cosas);
        assertEquals("ALL", label.getText().toString());
        assertEquals(booster.getResources().getColor(R.color.txt_app), label.getCurrentTextColor());
        // width / 14 is integer division, so a 320 px screen gives 22, which is compared as a
        // float with zero tolerance.
        int width = booster.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width / 14, label.getTextSize(), 0);
        assertEquals("fuente_vb.ttf", shadowOf(label.getTypeface()).getFontDescription().getFamilyName());

        // Music 6 opens on light6 with normal_icon; music 15 opens on light17, not light15.
        audio.setStreamVolume(STREAM_MUSIC, 6, 0);
        booster = open().get();
        assertEquals("light6", Phone.image(booster, R.id.iv_rosco));
        assertEquals("normal_icon", Phone.image(booster, R.id.iv_ico_center));
        audio.setStreamVolume(STREAM_MUSIC, 15, 0);
        assertEquals("light17", Phone.image(open().get(), R.id.iv_rosco));
    }

    @Test
    public void focusButtonsChooseLabelAndTargetStreams() {
        BoosterVolActivity booster = open().get();
        // Choosing MUSIC only changes the label and the target; music stays 0 until a level button
        // is pressed.
        Phone.tap(booster, R.id.bt_music);
        assertEquals("MUSIC", ((TextView) booster.findViewById(R.id.tv_cosas)).getText().toString());
        assertEquals(0, audio.getStreamVolume(STREAM_MUSIC));
        // Boost with MUSIC as target puts music at 15; alarm, system and DTMF stay 0.
        Phone.tap(booster, R.id.bt_boost);
        assertArrayEquals(new int[] {15, 7, 7, 0, 0, 0}, volumes(ALL));

        Phone.tap(booster, R.id.bt_system);
        assertEquals("SYSTEM", ((TextView) booster.findViewById(R.id.tv_cosas)).getText().toString());
        // Normal with SYSTEM as target moves three streams: music drops from 15 to 9, system goes
        // from 0 to 7 and DTMF from 0 to 9.
        Phone.tap(booster, R.id.bt_normal);
        assertArrayEquals(new int[] {9, 7, 7, 0, 7, 9}, volumes(ALL));

        Phone.tap(booster, R.id.bt_alarm);
        assertEquals("ALARM", ((TextView) booster.findViewById(R.id.tv_cosas)).getText().toString());
        // Boost with ALARM as target puts music back to 15 and alarm to 7, and leaves DTMF at 9.
        Phone.tap(booster, R.id.bt_boost);
        assertArrayEquals(new int[] {15, 7, 7, 7, 7, 9}, volumes(ALL));

        Phone.tap(booster, R.id.bt_all);
        assertEquals("ALL", ((TextView) booster.findViewById(R.id.tv_cosas)).getText().toString());
        Phone.tap(booster, R.id.bt_mute);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0}, volumes(ALL));
    }

    @Test
    public void muteSilencesAllStreamsAndFlipsToMuteIcon() {
        // Nonzero levels on two streams show that mute clears all six, not only the targeted ones.
        audio.setStreamVolume(STREAM_MUSIC, 8, 0);
        audio.setStreamVolume(STREAM_ALARM, 3, 0);
        BoosterVolActivity booster = open().get();
        Phone.tap(booster, R.id.bt_mute);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0}, volumes(ALL));
        assertEquals("light0", Phone.image(booster, R.id.iv_rosco));
        // The center icon changes after a delay, so it is read only after 700 ms of looper time;
        // the dial has already changed.
        Phone.wait(700);
        assertEquals("mute_icon", Phone.image(booster, R.id.iv_ico_center));
    }

    @Test
    public void normalSetsTwoThirdsOfMusicMax() {
        BoosterVolActivity booster = open().get();
        // Normal on ALL gives 9 to music and DTMF, two-thirds of 15, and 7 to the other four
        // streams.
        Phone.tap(booster, R.id.bt_normal);
        assertArrayEquals(new int[] {9, 7, 7, 7, 7, 9}, volumes(ALL));
        assertEquals("light9", Phone.image(booster, R.id.iv_rosco));
        Phone.wait(700);
        assertEquals("normal_icon", Phone.image(booster, R.id.iv_ico_center));
    }

    @Test
    public void boostRaisesToMaxSweepsPlaysAndVibrates() {
        BoosterVolActivity booster = open().get();
        // The levels are set at once, but the dial animates: right after the tap it shows light1,
        // and it reaches light17 only after 3 s.
        Phone.tap(booster, R.id.bt_boost);
        assertEquals(15, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals(15, audio.getStreamVolume(STREAM_DTMF));
        assertEquals("boost_icon", Phone.image(booster, R.id.iv_ico_center));
        // The screen's spool field is checked through its shadow for the boost sound resource.
        assertTrue(shadowOf(booster.spool).wasResourcePlayed(R.raw.incremento_nuevo));
        Vibrator vibrator = (Vibrator) booster.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertEquals("light1", Phone.image(booster, R.id.iv_rosco));
        Phone.wait(3000);
        assertEquals("light17", Phone.image(booster, R.id.iv_rosco));
        assertEquals("boost_icon", Phone.image(booster, R.id.iv_ico_center));
    }

    @Test
    public void touchGridSetsTheCellsLevel() {
        BoosterVolActivity booster = open().get();
        // Column 2, row 8 of the 10 x 10 grid is a touch at 15% across and 75% down; on ALL it
        // sets every stream to 1.
        Phone.touchCell(booster, R.id.fr_ruleta, MotionEvent.ACTION_DOWN, 2, 8);
        assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1}, volumes(ALL));
        assertEquals("light1", Phone.image(booster, R.id.iv_rosco));

        // With MUSIC as target, a move to column 8, row 3 sets music to 12 and leaves alarm at the
        // 1 from before.
        Phone.tap(booster, R.id.bt_music);
        Phone.touchCell(booster, R.id.fr_ruleta, MotionEvent.ACTION_MOVE, 8, 3);
        assertArrayEquals(new int[] {12, 7, 7, 1},
                volumes(STREAM_MUSIC, STREAM_NOTIFICATION, STREAM_RING, STREAM_ALARM));
        assertEquals("light12", Phone.image(booster, R.id.iv_rosco));

        // Music is set to 3 outside the screen; a touch on cell 1,1 then leaves music at the
        // screen's last level, 12.
        audio.setStreamVolume(STREAM_MUSIC, 3, 0);
        Phone.touchCell(booster, R.id.fr_ruleta, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(12, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals("light12", Phone.image(booster, R.id.iv_rosco));
    }

    @Test
    public void volumeKeysStepMusicAndBackReturnsToMenu() {
        audio.setStreamVolume(STREAM_MUSIC, 5, 0);
        audio.setStreamVolume(STREAM_ALARM, 3, 0);
        BoosterVolActivity booster = open().get();
        // Volume up from 5 gives 6 and is consumed; two volume-down presses then give 4.
        assertTrue(key(booster, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals("light6", Phone.image(booster, R.id.iv_rosco));
        assertTrue(key(booster, KeyEvent.KEYCODE_VOLUME_DOWN));
        key(booster, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(4, audio.getStreamVolume(STREAM_MUSIC));
        assertEquals("light4", Phone.image(booster, R.id.iv_rosco));

        // One volume-down from music 1 reaches 0 and mutes all six streams, as the mute button
        // does.
        audio.setStreamVolume(STREAM_MUSIC, 1, 0);
        key(booster, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0}, volumes(ALL));
        assertEquals("light0", Phone.image(booster, R.id.iv_rosco));
        Phone.wait(700);
        assertEquals("mute_icon", Phone.image(booster, R.id.iv_ico_center));

        // Back must release the player and finish the screen toward the menu.
        key(booster, KeyEvent.KEYCODE_BACK);
        Phone.stoppedAndBackAtMenu(booster, booster.player);
    }

    @Test
    public void musicLoopsInFrontAndArrowReturnsToMenu() {
        ActivityController<BoosterVolActivity> controller = open();
        BoosterVolActivity booster = controller.get();
        // The player field is read again after each lifecycle step, because pause clears it and
        // resume replaces it.
        Phone.musicLoopsInFront(controller, shown -> shown.player);

        Phone.tap(booster, R.id.iv_flecha_booster);
        Phone.stoppedAndBackAtMenu(booster, booster.player);
    }
}
