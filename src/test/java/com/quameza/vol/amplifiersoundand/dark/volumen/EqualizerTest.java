/*
 * Checks the equalizer screen against Robolectric shadows of the platform Equalizer and BassBoost.
 * Five sliders drive bands 0 to 4, a 10 x 10 touch grid sets bass strength and the dial image, and
 * on/off switches block input. Tests read the effects straight from the screen's eq and bb fields
 * by reflection, so they see the objects the screen is using at that moment. In the asserted
 * numbers, progress 50 is level 0 and each step of progress is 30 millibels: 80 gives 900 and 10
 * gives -1200.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneEqualizer.class, PhoneBassBoost.class})
public class EqualizerTest {

    /** A phone whose equalizer has more bands than the screen has sliders. */
    @Implements(Equalizer.class)
    public static class TenBands extends PhoneEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
            // The band count is reported as 10 only when the query is a 4-byte buffer holding
            // PARAM_NUM_BANDS in native order; every other query falls through to PhoneEqualizer.
            boolean bands = parameter.remaining() == 4
                    && parameter.order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_NUM_BANDS;
            return bands ? Optional.of(levels((short) 10)) : super.getDefaultParameter(parameter);
        }
    }

    // Slider ids in band order: index i drives band i.
    private static final int[] SLIDERS = {R.id.r60, R.id.r230, R.id.r910, R.id.r3, R.id.r_14};

    private ActivityController<EcualicacharroActivity> open() {
        BoosterMenuActivity menu = Phone.menu().get();
        Phone.tap(menu, R.id.iv_bt_equalizer);
        ActivityController<EcualicacharroActivity> screen = Phone.follow(menu, EcualicacharroActivity.class);
        Phone.wait(150);
        return screen;
    }

    /** The effect the screen holds in the given field (eq or bb). */
    private static <T extends AudioEffect> T effect(EcualicacharroActivity screen, String field) {
        // Reads a private field by name, so renaming eq or bb in the screen breaks these tests at
        // run time, not at compile time.
        return ReflectionHelpers.getField(screen, field);
    }

    private static int progress(EcualicacharroActivity screen, int slider) {
        return ((SeekBar) screen.findViewById(slider)).getProgress();
    }

    private static void slide(EcualicacharroActivity screen, int slider, float down) {
        // Touches mid-width at the given fraction of the slider's height; Vertical_eq computes 100
        // - (int) (100 * down), so 0.2 gives 80, 0.75 gives 25 and 0.9 gives 10.
        Phone.touch(screen.findViewById(slider), MotionEvent.ACTION_DOWN, 0.5f, down);
    }

    @Test
    public void slidersDriveTheFiveBands() {
        EcualicacharroActivity screen = open().get();
        Equalizer eq = effect(screen, "eq");
        // All five sliders start at progress 50 and level 0.
        for (int band = 0; band < 5; band++) {
            assertEquals(50, progress(screen, SLIDERS[band]));
            assertEquals(0, eq.getBandLevel((short) band));
        }
        slide(screen, R.id.r60, 0.2f);
        assertEquals(80, progress(screen, R.id.r60));
        assertEquals(900, eq.getBandLevel((short) 0));
        // Moving the top slider leaves band 0 at 900, so each slider acts only on its own band.
        slide(screen, R.id.r_14, 0.9f);
        assertEquals(10, progress(screen, R.id.r_14));
        assertEquals(-1200, eq.getBandLevel((short) 4));
        assertEquals(900, eq.getBandLevel((short) 0));

        // Levels set on the effect directly reach the sliders only through actualiza_Sliders: 1500
        // maps to 100, -750 maps to 25, and r60 keeps 80.
        eq.setBandLevel((short) 2, (short) 1500);
        eq.setBandLevel((short) 3, (short) -750);
        screen.actualiza_Sliders();
        assertEquals(100, progress(screen, R.id.r910));
        assertEquals(25, progress(screen, R.id.r3));
        assertEquals(80, progress(screen, R.id.r60));
    }

    @Test
    public void bassGridSetsStrengthDialAndLowersTopBand() {
        EcualicacharroActivity screen = open().get();
        assertEquals("bass9", Phone.image(screen, R.id.iv_rosco_bass));
        BassBoost bass = effect(screen, "bb");
        Equalizer eq = effect(screen, "eq");

        // Cell 2,8 gives strength 100 and dial bass1 and raises band 4 to 1500.
        Phone.touchCell(screen, R.id.fr_ruleta_eq, MotionEvent.ACTION_DOWN, 2, 8);
        assertEquals(100, bass.getRoundedStrength());
        assertEquals("bass1", Phone.image(screen, R.id.iv_rosco_bass));
        assertEquals(1500, eq.getBandLevel((short) 4));

        // Cell 9,5 gives strength 1000 and bass14, lowers band 4 to -1050, and leaves bass
        // enabled.
        Phone.touchCell(screen, R.id.fr_ruleta_eq, MotionEvent.ACTION_MOVE, 9, 5);
        assertEquals(1000, bass.getRoundedStrength());
        assertEquals("bass14", Phone.image(screen, R.id.iv_rosco_bass));
        assertEquals(-1050, eq.getBandLevel((short) 4));
        assertTrue(bass.getEnabled());
    }

    @Test
    @Config(shadows = TenBands.class)
    public void moreBandsThanSlidersLeaveTheScreenWorking() {
        // With 10 bands reported, the five sliders still work, and r_14 still drives band 4.
        EcualicacharroActivity screen = open().get();
        Equalizer eq = effect(screen, "eq");
        assertEquals(10, eq.getNumberOfBands());
        assertEquals(50, progress(screen, R.id.r_14));
        slide(screen, R.id.r_14, 0.2f);
        assertEquals(900, eq.getBandLevel((short) 4));
    }

    @Test
    public void effectsMoveToTheNewPlayerWithTheirLevelsAfterAPause() {
        ActivityController<EcualicacharroActivity> controller = open();
        EcualicacharroActivity screen = controller.get();
        BassBoost before = effect(screen, "bb");
        Phone.touchCell(screen, R.id.fr_ruleta_eq, MotionEvent.ACTION_DOWN, 3, 3);
        slide(screen, R.id.r60, 0.2f);

        // Pause releases the old effects, so calling one throws IllegalStateException; resume
        // builds new effects that carry over strength 600, 900 on band 0 and 750 on band 4.
        controller.pause().resume();
        assertThrows(IllegalStateException.class, before::getEnabled);
        BassBoost bass = effect(screen, "bb");
        Equalizer eq = effect(screen, "eq");
        assertTrue(bass.getEnabled());
        assertEquals(600, bass.getRoundedStrength());
        assertEquals(900, eq.getBandLevel((short) 0));
        assertEquals(750, eq.getBandLevel((short) 4));
    }

    @Test
    public void switchesBlockTheGridAndTheSliders() {
        EcualicacharroActivity screen = open().get();
        BassBoost bass = effect(screen, "bb");
        Equalizer eq = effect(screen, "eq");
        assertEquals("bt_on", Phone.image(screen, R.id.bt_onoff_bass));
        // Cell 2,8 first sets strength 100, so the blocked touch below has a known value to keep.
        Phone.touchCell(screen, R.id.fr_ruleta_eq, MotionEvent.ACTION_DOWN, 2, 8);

        // With bass off, a touch is ignored and strength and dial stay at 100 and bass1; with bass
        // on again, cell 3,3 gives 600 and bass6.
        Phone.tap(screen, R.id.bt_onoff_bass);
        assertEquals("bt_off", Phone.image(screen, R.id.bt_onoff_bass));
        Phone.touchCell(screen, R.id.fr_ruleta_eq, MotionEvent.ACTION_DOWN, 3, 3);
        assertEquals("bass1", Phone.image(screen, R.id.iv_rosco_bass));
        assertEquals(100, bass.getRoundedStrength());
        Phone.tap(screen, R.id.bt_onoff_bass);
        assertEquals("bt_on", Phone.image(screen, R.id.bt_onoff_bass));
        Phone.touchCell(screen, R.id.fr_ruleta_eq, MotionEvent.ACTION_DOWN, 3, 3);
        assertEquals("bass6", Phone.image(screen, R.id.iv_rosco_bass));
        assertEquals(600, bass.getRoundedStrength());

        // With the equalizer off, the fr_bloqueo cover shows and a slide leaves band 1 at 0; with
        // it on, the cover is gone and 0.75 down gives -750.
        Phone.tap(screen, R.id.bt_onoff_eq);
        assertEquals("bt_off", Phone.image(screen, R.id.bt_onoff_eq));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fr_bloqueo).getVisibility());
        slide(screen, R.id.r230, 0.2f);
        assertEquals(0, eq.getBandLevel((short) 1));
        Phone.tap(screen, R.id.bt_onoff_eq);
        assertEquals("bt_on", Phone.image(screen, R.id.bt_onoff_eq));
        assertEquals(View.GONE, screen.findViewById(R.id.fr_bloqueo).getVisibility());
        slide(screen, R.id.r230, 0.75f);
        assertEquals(-750, eq.getBandLevel((short) 1));
    }

    @Test
    public void musicLoopsInFrontAndArrowAndBackReturnToMenu() {
        ActivityController<EcualicacharroActivity> controller = open();
        EcualicacharroActivity screen = controller.get();
        // The player field is read after each step, because pause sets it to null.
        Phone.musicLoopsInFront(controller, shown -> shown.player);

        Phone.tap(screen, R.id.iv_flecha_eq);
        Phone.stoppedAndBackAtMenu(screen, screen.player);

        // Back on a fresh screen must do what the arrow does: release the player and return to the
        // menu.
        screen = open().get();
        screen.onBackPressed();
        Phone.stoppedAndBackAtMenu(screen, screen.player);
    }
}
