/*
 * Information screen whose behaviour depends on the shared GlobalSettings.ENABLE_EXTERNAL_SETTINGS
 * flag. With the flag clear, it shows its layout, a banner and a next button that opens
 * WarningActivity once, and back returns toward MainActivity. With the flag set, it only applies a
 * transparent theme. At the first onPause it then clears the flag and finishes, so it closes as
 * soon as anything covers it.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;
import com.revsdk.pub.settings.GlobalSettings;

public class InfomaActivity extends ActivityRevSDK {

    @Override
    public void onBackPressed() {
        if(!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            RevSDK.onBackActivity(this, MainActivity.class, null);
        } else {
            finish();
        }
    }

    private ImageView iv_next_info;
    private boolean pulsado;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            setContentView(R.layout.activity_infoma);

            setBanner(R.id.hueco_banner);

            pulsado = false;
            iv_next_info = findViewById(R.id.iv_next_info);
            iv_next_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pulsado) {
                        pulsado = true;
                        lanza_warning();
                    }
                }
            });
        } else {
            // No content view is set in this branch, so iv_next_info stays null and no tap can
            // reach lanza_warning.
            setTheme(R.style.AppTheme_Transparent);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (GlobalSettings.ENABLE_EXTERNAL_SETTINGS) {
            GlobalSettings.ENABLE_EXTERNAL_SETTINGS = false;
            finish();
        }
    }
    public void lanza_warning() {
        Intent pasamos = new Intent(this, WarningActivity.class);
        startActivity(pasamos);
        finish();
    }
}
