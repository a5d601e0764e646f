/*
 * Warning screen with the same two-mode logic as InfomaActivity, keyed on
 * GlobalSettings.ENABLE_EXTERNAL_SETTINGS. With the flag clear, it shows its layout, a banner and
 * a next button that opens BoosterMenuActivity on the first tap only, and back returns toward
 * InfomaActivity. With the flag set, it only takes a transparent theme, and onPause clears the
 * flag and finishes.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;
import com.revsdk.pub.settings.GlobalSettings;

public class WarningActivity extends ActivityRevSDK {

    @Override
    public void onBackPressed() {
        if(!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            RevSDK.onBackActivity(this, InfomaActivity.class, null);
        } else {
            finish();
        }
    }

    private ImageView iv_next_warning;
    private boolean pulsado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            setContentView(R.layout.activity_warning);

            setBanner(R.id.hueco_banner);

            pulsado = false;
            iv_next_warning = findViewById(R.id.iv_next_warning);
            iv_next_warning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pulsado) {
                        pulsado = true;
                        lanza_menu();
                    }
                }
            });
        } else {
            setTheme(R.style.AppTheme_Transparent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the static flag here means the next time either screen is created, it takes the
        // normal branch again.
        if (GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
            finish();
        }
    }

    public void lanza_menu() {
        Intent pasamos = new Intent(this, BoosterMenuActivity.class);
        startActivity(pasamos);
        finish();
    }
}
