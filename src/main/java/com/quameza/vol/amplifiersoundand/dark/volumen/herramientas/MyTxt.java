/*
 * Styles a given TextView as soon as it is constructed. It loads a bundled font asset, optionally
 * replaces the text, sizes the text in pixels relative to the screen width, adds an optional drop
 * shadow and picks one of three color resources by name. The constructor reads display metrics by
 * casting the context to Activity, so it must be given an Activity.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen.herramientas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.quameza.vol.amplifiersoundand.dark.volumen.R;

public class MyTxt {
    private Context ctx;
    private String color;
    private TextView textView;
    private String message;
    private boolean sombra;
    private int tamano=0;
    public MyTxt(Context ctx,String color,TextView textView,
                 String message,boolean sombra,int divisor){
        this.ctx=ctx;
        this.color=color;
        this.textView=textView;
        this.message=message;
        this.sombra=sombra;
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity=(Activity)ctx;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Size is width divided by divisor. A 1080-pixel-wide screen with divisor 20 gives 54 px.
        // A divisor of 0 throws ArithmeticException.
        // text size in pixels as a fraction of the screen width
        tamano=dm.widthPixels/divisor;


        start_init();

    }
    public void start_init(){

        Typeface typeface =Typeface.createFromAsset(ctx.getAssets(), "fuente_vb.ttf");
        textView.setTypeface(typeface);

        // A null or empty message leaves the TextView's current text in place.
        if(message!=null&&!message.equals("")){
            textView.setText(message);
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,tamano);


        if(sombra) {
            textView.setShadowLayer(1, 2, 2, Color.BLACK);
        }

            // A color string other than the three names leaves the current text color unchanged,
            // and a null color throws NullPointerException.
            if(color.equals("blanco")){
                textView.setTextColor(ctx.getResources().getColor(R.color.blanco));

            } else if(color.equals("negro")){
                 textView.setTextColor(ctx.getResources().getColor(R.color.negro));

            } else if(color.equals("color_txt_app")){
                textView.setTextColor(ctx.getResources().getColor(R.color.txt_app));
            }

    }
}
