package com.quameza.vol.amplifiersoundand.dark.volumen.herramientas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.quameza.vol.amplifiersoundand.dark.volumen.R;

/**
 * Styles a TextView at construction: asset font, optional text, a size tied to screen width,
 * optional shadow and one of three named colours.
 */
public class MyTxt {
    private Context xmyctx;
    private String xmycolor;
    private TextView xmytextview;
    private String xmymessage;
    private boolean xmysombra;
    private int mytam=0;
    public MyTxt(Context myctx,String mycolor,TextView mytextview,
                 String mymessage,boolean mysombra,int m){
        xmyctx=myctx;
        xmycolor=mycolor;
        xmytextview=mytextview;
        xmymessage=mymessage;
        xmysombra=mysombra;
        DisplayMetrics dm = new DisplayMetrics();
        // The context must be an Activity. Any other Context throws ClassCastException here.
        Activity oract=(Activity)myctx;
        oract.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Size is width divided by m. A 1080-pixel-wide screen with m = 20 gives 54 px. An m of 0
        // throws ArithmeticException.
        // text size in pixels as a fraction of the screen width
        mytam=dm.widthPixels/m;


        start_init();

    }
    public void start_init(){

        // The font is loaded from assets on every call. A missing asset makes createFromAsset
        // throw.
        Typeface tp =Typeface.createFromAsset(xmyctx.getAssets(), "fuente_vb.ttf");
        xmytextview.setTypeface(tp);

        // A null or empty message keeps the TextView's current text.
        if(xmymessage!=null&&!xmymessage.equals("")){
            xmytextview.setText(xmymessage);
        }

        // Raw pixels, so the user's font-scale setting does not change this size.
        xmytextview.setTextSize(TypedValue.COMPLEX_UNIT_PX,mytam);


        if(xmysombra) {
            xmytextview.setShadowLayer(1, 2, 2, Color.BLACK);
        }

            // Any other colour name leaves the colour unchanged. A null name throws
            // NullPointerException.
            if(xmycolor.equals("blanco")){
                xmytextview.setTextColor(xmyctx.getResources().getColor(R.color.blanco));

            } else if(xmycolor.equals("negro")){
                 xmytextview.setTextColor(xmyctx.getResources().getColor(R.color.negro));

            } else if(xmycolor.equals("color_txt_app")){
                xmytextview.setTextColor(xmyctx.getResources().getColor(R.color.txt_app));
            }

    }
}
