/*
 * Checks what the menu screen does when it starts. It requests missing permissions with code 123
 * and sets Permissions.allPermsGranted. On some devices it also shows a protected-apps dialog,
 * whose button opens the maker's settings screen and whose check box stores a skip flag in shared
 * preferences. Every test reaches the menu through Phone.menu, so the start, info and warning
 * screens run first.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

import com.quameza.vol.amplifiersoundand.dark.volumen.herramientas.Permissions;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneEqualizer.class)
public class MenuTest {

    /**
     * The permissions the menu requests, in the order the request must list them.
     */
    private static final String[] SIX = {Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET,
            Manifest.permission.WRITE_SETTINGS};
    /**
     * These are not part of the request, yet allPermsGranted turns true only once they are granted
     * as well.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Reads the skip flag from the given preferences file; each dialog keeps its flag in its own
     * file.
     */
    private static boolean skipped(String preferences) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(preferences, Context.MODE_PRIVATE)
                .getBoolean("skipProtectedAppsMessage", false);
    }

    /**
     * Grants through the application's shadow, so later permission checks see the grant.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void missingPermissionsAreRequestedOnceWithCode123() {
        BoosterMenuActivity menu = Phone.menu().get();
        ShadowActivity.PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        // All six come back in a single request with code 123.
        assertEquals(123, request.requestCode);
        assertArrayEquals(SIX, request.requestedPermissions);
        assertFalse(Permissions.allPermsGranted);

        grant(SIX);
        int[] granted = new int[SIX.length];
        // The flag follows what is actually granted, not this result array: the same array leaves
        // it false at first, then true once STORAGE is granted.
        menu.onRequestPermissionsResult(123, SIX, granted);
        assertFalse(Permissions.allPermsGranted);
        grant(STORAGE);
        menu.onRequestPermissionsResult(123, SIX, granted);
        assertTrue(Permissions.allPermsGranted);
    }

    @Test
    public void heldPermissionsAreNotRequested() {
        // With the six held, no request is made and the flag is already true.
        grant(SIX);
        BoosterMenuActivity menu = Phone.menu().get();
        assertNull(shadowOf(menu).getLastRequestedPermission());
        assertTrue(Permissions.allPermsGranted);
    }

    @Test
    public void phoneWithoutProtectedAppsShowsNoDialogAndSkipsHuaweiCheck() {
        // Without the maker's activity installed, no dialog appears and the skip flag is still
        // stored as true.
        Phone.menu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(skipped("ProtectedApps"));
    }

    @Test
    public void huaweiDialogRunsProtectAppsCommandAndCanBeSkipped() throws Exception {
        // Registering the maker's protect activity makes the menu show its dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        // The AM_LOG environment variable names the file that receives the command the button
        // runs; deleting it first means its existence proves a new run.
        File am = new File(System.getenv("AM_LOG"));
        am.delete();
        BoosterMenuActivity menu = Phone.menu().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Huawei Protected Apps", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith(menu.getString(R.string.app_name) + " requires"));

        ((CheckBox) shadowOf(dialog).getView()).setChecked(true);
        // Checking the box stores the skip flag at once, before any button is pressed.
        assertTrue(skipped("ProtectedApps"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.wait(10);
        // The file may appear after the click returns, so it is polled up to 100 times at 50 ms, 5
        // s in all.
        for (int i = 0; i < 100 && !am.exists(); i++) {
            Thread.sleep(50);
        }
        assertEquals("am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity --user 0",
                new String(Files.readAllBytes(am.toPath())).trim());

        // With the flag stored, a new menu shows no dialog.
        ShadowAlertDialog.reset();
        Phone.menu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void xiaomiDialogOpensAutostartScreen() {
        // The manufacturer name alone is not enough; the dialog appears only once the
        // ro.miui.ui.version.code property is set.
        ShadowBuild.setManufacturer("Xiaomi");
        Phone.menu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ShadowSystemProperties.override("ro.miui.ui.version.code", "13");
        BoosterMenuActivity menu = Phone.menu().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Xiaomi Protected Apps", shadowOf(dialog).getTitle().toString());
        // The positive button starts the autostart management activity, which shows up as the
        // menu's next started screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.wait(10);
        Intent autostart = Phone.nextScreen(menu);
        assertEquals(new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity"), autostart.getComponent());

        ((CheckBox) shadowOf(dialog).getView()).setChecked(true);
        // This dialog stores its skip flag under its own preferences name, and a new menu then
        // shows no dialog.
        assertTrue(skipped("ProtecteXiaomidApps"));
        ShadowAlertDialog.reset();
        Phone.menu();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
