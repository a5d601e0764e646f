/*
 * Entry screen built on the SDK's MainRevSDK base. It shows its layout and a banner, and its start
 * button opens InfomaActivity and finishes this screen; pulsado lets only the first tap launch it.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.revsdk.pub.MainRevSDK;

public class MainActivity extends MainRevSDK {
    private ImageView iv_start;
    private boolean pulsado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setBanner(R.id.hueco_banner);

        pulsado = false;
        iv_start = findViewById(R.id.iv_start);
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pulsado) {
                    pulsado = true;
                    lanza_informacion();
                }
            }
        });
    }
    public void lanza_informacion() {
        Intent pasamos = new Intent(this, InfomaActivity.class);
        startActivity(pasamos);
        // Finishing here takes this screen off the back stack, so back from InfomaActivity is
        // handled by that screen's own onBackPressed.
        finish();
    }
}
