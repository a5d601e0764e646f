/*
 * Menu screen that sends the user to one of two further screens. On creation it also starts a
 * permission check and the two manufacturer-specific protected-apps prompts from Permissions. Each
 * image button launches its target and finishes this activity, and a shared pulsado flag lets only
 * the first tap act. When the system permission dialog returns, the result handler checks a wider
 * list than the one requested, stores the outcome in the static Permissions.allPermsGranted, and
 * then hands the result to EasyPermissions. Back goes through RevSDK.onBackActivity toward
 * WarningActivity.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.quameza.vol.amplifiersoundand.dark.volumen.herramientas.Permissions;
import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;

import pub.devrel.easypermissions.EasyPermissions;

public class BoosterMenuActivity extends ActivityRevSDK {
    @Override
    public void onBackPressed() {
        // Back navigation is delegated to the SDK helper with WarningActivity as destination, and
        // super is not called, so the default finish does not run here.
        RevSDK.onBackActivity(this, WarningActivity.class, null);
    }

    private ImageView iv_bt_booster,iv_bt_equalizer;
    /**
     * Either button's first tap sets this and nothing resets it, so later taps on either button
     * are ignored while that launch is in progress.
     */
    private boolean pulsado;
    Permissions perms;
    String[] permis;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster_menu);
        setBanner(R.id.hueco_banner);

        pulsado = false;
        iv_bt_booster = findViewById(R.id.iv_bt_booster);
        iv_bt_booster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pulsado) {
                    pulsado = true;
                    lanza_booster();
                }
            }
        });
        iv_bt_equalizer = findViewById(R.id.iv_bt_equalizer);
        iv_bt_equalizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pulsado) {
                    pulsado = true;
                    lanza_equalizador();
                }
            }
        });
        // The permission request is started first. Then each protected-apps check decides on its
        // own whether to show a dialog.
        checkPermissions();
        Permissions.ifHuaweiAlert(this);
        Permissions.ifXiaomiAlert(this);
    }

    public void lanza_booster() {
        Intent pasamos = new Intent(this, BoosterVolActivity.class);
        startActivity(pasamos);
        finish();
    }
    public void lanza_equalizador() {
        Intent pasamos = new Intent(this, EcualicacharroActivity.class);
        startActivity(pasamos);
        finish();
    }
    private void checkPermissions() {
        permis = new String[]{Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET,Manifest.permission.WRITE_SETTINGS};
        perms = new Permissions(this,permis);
        perms.hasAllPerms();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This list has the six permissions requested in checkPermissions plus two storage
        // permissions. allPermsGranted therefore ends true only if those two extra permissions are
        // also held.
        permis = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.INTERNET,Manifest.permission.WRITE_SETTINGS};
        if (EasyPermissions.hasPermissions(this, permis)) {
            // Permissions.allPermsGranted is static, so this overwrites the value that hasAllPerms
            // last stored.
            Permissions.allPermsGranted=true;
        } else {
            Permissions.allPermsGranted=false;
        }
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
