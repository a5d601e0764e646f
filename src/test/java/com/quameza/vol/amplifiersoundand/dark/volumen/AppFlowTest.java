/*
 * Walks the chain of screens under Robolectric: start, info, warning and menu. Each test checks
 * that a screen shows the banner text from Claves, that taps and back presses start the expected
 * next activity, and that a second tap starts nothing more. Phone does the launching, tapping and
 * following, and each follow builds the started activity from its recorded intent. One test turns
 * on GlobalSettings.ENABLE_EXTERNAL_SETTINGS, a static flag shared by all tests, so clearFlag
 * resets it after every test.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.revsdk.pub.settings.GlobalSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneEqualizer.class)
public class AppFlowTest {

    /**
     * The flag is static and outlives a test; if a test stops before a screen clears it, later
     * tests would build screens without their next buttons.
     */
    @After
    public void clearFlag() {
        GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
    }

    @Test
    public void startScreenShowsBannerAndDoubleTapOpensInfoOnce() {
        // The first child of the banner slot must be a TextView whose text equals the key Claves
        // returns.
        MainActivity start = Phone.launch().get();
        ViewGroup banner = start.findViewById(R.id.hueco_banner);
        assertEquals(new Claves().bannerKey(), ((TextView) banner.getChildAt(0)).getText().toString());

        // The first of two quick taps finishes the screen and starts info; the assertNull below
        // proves the second tap started nothing further.
        Phone.tap(start, R.id.iv_start);
        Phone.tap(start, R.id.iv_start);
        assertTrue(start.isFinishing());
        Phone.follow(start, InfomaActivity.class);
        assertNull(Phone.nextScreen(start));
    }

    @Test
    public void nextStepsReachTheMenuAndBackStepsReturn() {
        BoosterMenuActivity menu = Phone.menu().get();
        ViewGroup banner = menu.findViewById(R.id.hueco_banner);
        assertEquals(new Claves().bannerKey(), ((TextView) banner.getChildAt(0)).getText().toString());

        // Each back press starts exactly one earlier screen: menu to warning, warning to info,
        // info to start, each checked by follow.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
        WarningActivity warning = Phone.follow(menu, WarningActivity.class).get();
        warning.onBackPressed();
        InfomaActivity info = Phone.follow(warning, InfomaActivity.class).get();
        info.onBackPressed();
        assertTrue(info.isFinishing());
        Phone.follow(info, MainActivity.class);
    }

    @Test
    public void menuOpensBoosterAndEqualizerOnce() {
        BoosterMenuActivity menu = Phone.menu().get();
        // Only the booster intent is recorded, so the first tap wins and the equalizer tap after
        // it does nothing.
        Phone.tap(menu, R.id.iv_bt_booster);
        Phone.tap(menu, R.id.iv_bt_equalizer);
        assertTrue(menu.isFinishing());
        Phone.follow(menu, BoosterVolActivity.class);
        assertNull(Phone.nextScreen(menu));

        // A fresh menu shows that the equalizer button works when it is pressed first.
        menu = Phone.menu().get();
        Phone.tap(menu, R.id.iv_bt_equalizer);
        Phone.follow(menu, EcualicacharroActivity.class);
    }

    @Test
    public void externalSettingsScreensBuildNothingAndCloseOnFirstPause() {
        // With the flag on, info and warning are expected to inflate no layout, so their next
        // buttons are absent.
        GlobalSettings.ENABLE_EXTERNAL_SETTINGS = true;
        ActivityController<InfomaActivity> info = Robolectric.buildActivity(InfomaActivity.class).setup();
        assertNull(info.get().findViewById(R.id.iv_next_info));
        info.get().onBackPressed();
        assertTrue(info.get().isFinishing());
        assertNull(Phone.nextScreen(info.get()));

        ActivityController<WarningActivity> warning = Robolectric.buildActivity(WarningActivity.class).setup();
        assertNull(warning.get().findViewById(R.id.iv_next_warning));
        assertFalse(warning.get().isFinishing());
        // Warning stays open until paused; its first pause finishes it and turns the flag off, so
        // a warning screen built afterwards has its next button again.
        warning.pause();
        assertTrue(warning.get().isFinishing());
        assertFalse(GlobalSettings.ENABLE_EXTERNAL_SETTINGS);
        Activity again = Robolectric.buildActivity(WarningActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.iv_next_warning) != null);
    }
}
