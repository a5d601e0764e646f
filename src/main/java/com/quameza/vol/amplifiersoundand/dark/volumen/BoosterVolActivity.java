/*
 * Drives a full-screen volume control that shows the current level as one of eighteen ring images,
 * light0 to light17, and writes levels to Android audio streams through AudioManager. A level
 * reaches the streams from three sources. The first is touches on the ring frame, which onTouch
 * maps through a ten-by-ten grid to panel_tocado and establece_rosco then applies. The second is
 * the mute, normal and boost buttons in onClick, and the third is the hardware volume keys in
 * onKeyDown. sonido_foco, set by the four group buttons, decides through tipo_actual or
 * establece_rosco which streams establece_volumen_manager changes. A looping music track plays
 * from onResume until onPause, and boostOn adds a ring sweep, vibration pulses and a one-shot
 * SoundPool sound. The anima_yoyo flag stops the centre icon from being reset to the normal image
 * while a flip animation is running.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameza.vol.amplifiersoundand.dark.volumen.herramientas.MyTxt;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;

/**
 * The activity registers itself as the touch listener of the ring frame and as the click listener
 * of every button. Besides the lifecycle and key callbacks, onTouch and onClick are therefore its
 * two entry points.
 */
public class BoosterVolActivity extends ActivityRevSDK implements View.OnTouchListener,View.OnClickListener {


    /**
     * The seven bt_ buttons and the arrow image all share the single onClick handler, which tells
     * them apart by view id. iv_ico_center is the centre image that shows the boost, mute or
     * normal icon, and iv_flecha_booster leads back to the menu screen.
     */
    private ImageView bt_normal,bt_boost,bt_all,bt_music,bt_alarm,bt_system,bt_mute,iv_flecha_booster,iv_ico_center;
    /**
     * Shows the name of the stream group picked with the group buttons. It is only a label:
     * changing its text has no effect on any volume, and the group itself lives in sonido_foco.
     */
    private TextView tv_cosas;
    /**
     * panel_tocado is the level, from 1 to 17, of the last grid cell touched that carries one.
     * Cells without a level leave it unchanged, and its start value 0 matches no case in
     * establece_rosco. The two frame sizes are in pixels and stay 0 until measured. sonido_foco is
     * the group code: 1 all, 2 music, 3 alarm, 4 system. progreso_actual is the level most
     * recently computed by onCreate, the buttons or the keys.
     */
    private int panel_tocado = 0,alto_fr_ruleta = 0,ancho_fr_ruleta = 0,sonido_foco=1,progreso_actual = 0;

    private FrameLayout fr_ruleta;
    private ImageView iv_rosco;
    /**
     * All six are filled by the same getSystemService call in onCreate. Which volume a call
     * changes is chosen by the stream constant passed to it, not by the field it goes through.
     */
    private AudioManager am_alarma,am_multimedia,am_notificacion,am_sistema,am_timbre,am_teclas;
    /**
     * Fetched again on every vibracion call rather than once in onCreate.
     */
    private Vibrator vib;

    /**
     * While animando is true, anima_booster restarts its sweep; boostOn sets it and clears it one
     * second later. anima_yoyo is true from the start of a flip animation of the centre icon until
     * the FlipInY end callback. While it is true, establece_progreso_rosco and establece_rosco
     * leave the icon alone.
     */
    private boolean animando = false,anima_yoyo = false;

    boolean reproduciendo;
    /**
     * Holds the looping music created by reproduce_sonido. DetenerReproduccion releases it and
     * sets it to null, and each onResume creates a new one.
     */
    MediaPlayer player;
    /**
     * Built for at most one simultaneous stream, played on the music stream type, and used only
     * for the boost sound.
     */
    SoundPool spool;
    /**
     * incremento is the sound id that load returns, which boostOn passes to play.
     * sonando_incremento is the stream id that play returned, kept so DetenerReproduccion can stop
     * that playing instance.
     */
    int incremento,sonando_incremento;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster_vol);

        setBanner(R.id.hueco_banner);
        bt_all = findViewById(R.id.bt_all);
        bt_music = findViewById(R.id.bt_music);
        bt_alarm = findViewById(R.id.bt_alarm);
        bt_system = findViewById(R.id.bt_system);
        bt_mute = findViewById(R.id.bt_mute);
        bt_normal = findViewById(R.id.bt_normal);
        bt_boost = findViewById(R.id.bt_boost);
        iv_flecha_booster = findViewById(R.id.iv_flecha_booster);
        iv_ico_center = findViewById(R.id.iv_ico_center);
        tv_cosas = findViewById(R.id.tv_cosas);

        fr_ruleta = findViewById(R.id.fr_ruleta);
        // Every touch anywhere in the frame goes to onTouch, whose coordinates are relative to
        // this frame.
        fr_ruleta.setOnTouchListener(this);


        iv_rosco  = findViewById(R.id.iv_rosco);
        // Shows level 1 until establece_progreso_rosco, further down, replaces it with the level
        // read from the music stream.
        iv_rosco.setImageResource(R.mipmap.light1);


        /*Espero 200 milisegundos para coger el tamaño del frame donde se toca para mover el volumen*/
        Handler handler=new Handler();
        // Layout has not been measured while onCreate runs, so reading the sizes directly here
        // would give 0. Until this runnable fires, both sizes stay 0 and onTouch compares against
        // multiples of 0. That puts every touch in the tenth column and the tenth row, cells that
        // set no level. The sizes are read only this once.
        Runnable r=new Runnable() {
            public void run() {
                alto_fr_ruleta = fr_ruleta.getHeight();
                ancho_fr_ruleta = fr_ruleta.getWidth();
            }
        };
        handler.postDelayed(r, 200);

        am_alarma = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am_multimedia = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am_notificacion = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am_timbre = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am_sistema = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        am_teclas = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        // The starting level is the raw index of the music stream, and the ring images are indexed
        // directly by that number.
        progreso_actual = am_multimedia.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A stream at or above its maximum is shown as 17, the top image, whatever the maximum is.
        // For example, with a maximum of 15, a volume of 15 starts the ring at light17, while a
        // volume of 7 starts it at light7.
        if(progreso_actual >= am_multimedia.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
            progreso_actual=17;
        }

        // Draws the ring image for the starting level. Values above 17 are capped inside this
        // call.
        establece_progreso_rosco(progreso_actual);

        // Runs after the ring call because establece_progreso_rosco resets the icon to normal.
        // Called in the other order, the icon chosen here would be overwritten.
        establece_icono(progreso_actual);

        spool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // load returns an id at once while decoding continues in the background. boostOn later
        // plays the sound by this id.
        incremento = spool.load(this, R.raw.incremento_nuevo, 1);

        // All eight click targets below route to the one onClick method.
        bt_all.setOnClickListener(this);
        bt_music.setOnClickListener(this);
        bt_alarm.setOnClickListener(this);
        bt_system.setOnClickListener(this);
        bt_mute.setOnClickListener(this);
        bt_normal.setOnClickListener(this);
        bt_boost.setOnClickListener(this);
        iv_flecha_booster.setOnClickListener(this);
        // MyTxt receives tv_cosas and the starting label ALL, which matches the start value 1 of
        // sonido_foco.
        new MyTxt(this, "color_txt_app", tv_cosas, "ALL", false, 14);

    }

    /**
     * Chooses the centre icon by comparing a level with the music stream maximum: equal shows
     * boost, 0 shows mute, and any other value shows normal. For example, with a maximum of 15,
     * level 15 gives boost, 0 gives mute and 9 gives normal. Only exact equality reaches the boost
     * branch, so a level above the maximum falls through to normal.
     */
    public void establece_icono(int progreso){
        if(progreso== am_multimedia.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
            iv_ico_center.setImageResource(R.mipmap.boost_icon);
        }else if(progreso==0){
            iv_ico_center.setImageResource(R.mipmap.mute_icon);
        }else{
            iv_ico_center.setImageResource(R.mipmap.normal_icon);
        }
    }

    /**
     * Draws the ring image for a level by looking up the mipmap named light followed by the
     * number, so levels 0 to 17 give light0 to light17. Unless a flip animation is running, it
     * first resets the centre icon to normal. Callers that want the boost or mute icon must
     * therefore set it after this call or while anima_yoyo is true.
     */
    public void establece_progreso_rosco(int progreso){
        if (!anima_yoyo){
            iv_ico_center.setImageResource(R.mipmap.normal_icon);
        }
        // Values above 17 are capped so that a name with no matching image is never built. For
        // example, a stream index of 25 shows light17.
        if(progreso>17){
            progreso=17;
        }
        // getIdentifier resolves the resource name at run time, so the number must stay within the
        // light0 to light17 range.
        iv_rosco.setImageResource(getResources().getIdentifier("light"+progreso, "mipmap",getPackageName() ));
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the music and the boost sound each time the activity leaves the foreground. This
        // pairs with onResume, which starts a fresh player.
        DetenerReproduccion();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and after every return to the foreground, so each visit creates a
        // new player.
        reproduce_sonido();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // onPause has already run before onDestroy, so the pool's stop call in DetenerReproduccion
        // happens before this release. The pool cannot be used once it is released.
        spool.release();
    }

    /**
     * Creates a player for the raw resource named musica_loop, starts it and asks it to loop. Any
     * exception from creating or preparing it is only printed, and execution still continues to
     * start. If setLooping throws, looping falls back to a completion listener. That listener
     * releases the finished player and calls this method again, which builds a new player and
     * assigns it to the field.
     */
    private void reproduce_sonido() {
        reproduciendo = true;
        try {
            player = MediaPlayer.create(this,getResources().getIdentifier("musica_loop", "raw",getPackageName()));
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.start();


        try{
            player.setLooping(true);
        }catch (Exception e){
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The finished player is released before the recursive call, which then puts a
                    // new player into the field.
                    mediaPlayer.release();
                    reproduce_sonido();
                }
            });
        }

    }
    /**
     * Releases the music player and sets it to null. Because of the null check, repeated calls
     * such as from the back key and then onPause do nothing more. The SoundPool itself is kept and
     * only stop is called on it, with the stream ID that play returned.
     */
    public  void DetenerReproduccion(){
        if(player!=null){
            player.release();
            player = null;
        }
        spool.stop(sonando_incremento);

        reproduciendo=false;
    }

    /**
     * Dispatches on view id. The four group buttons only change sonido_foco and the label; the new
     * group takes effect at the next touch, mute, normal, boost or key press that reaches zero.
     * Mute and normal set a level and flip the centre icon, boost hands off to boostOn, and the
     * arrow leaves for BoosterMenuActivity.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.bt_all:{
                sonido_foco=1;
                tv_cosas.setText("ALL");

                break;
            }
            case R.id.bt_music:{
                // Group 2 maps to musica: the music, notification and ring streams.
                sonido_foco=2;
                tv_cosas.setText("MUSIC");

                break;
            }
            case R.id.bt_alarm:{
                // Group 3 maps to alarma: the music and alarm streams.
                sonido_foco=3;
                tv_cosas.setText("ALARM");

                break;
            }
            case R.id.bt_system:{
                // Group 4 maps to sistema: the music, system and DTMF streams.
                sonido_foco=4;
                tv_cosas.setText("SYSTEM");
                break;
            }
            case R.id.bt_mute:{
                // Level 0 for the focused group. anima_yoyo is raised before the animation starts,
                // so no touch resets the icon until the flip has finished.
                progreso_actual=0;
                anima_yoyo=true;

                // Flips the icon out over 300 ms and swaps in the mute image when that half ends.
                // It then flips back in over 300 ms and clears anima_yoyo, about 600 ms in all.
                // The chain runs asynchronously, so the volume change below takes effect at once
                // rather than after the animation.
                YoYo.with(Techniques.FlipOutY)
                        .duration(300)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                // The image is swapped while the icon is edge-on, at the end of
                                // FlipOutY, so the change is not seen.
                                iv_ico_center.setImageResource(R.mipmap.mute_icon);
                                YoYo.with(Techniques.FlipInY)
                                        .duration(300)
                                        .onEnd(new YoYo.AnimatorCallback() {
                                            @Override
                                            public void call(Animator animator) {
                                                // Clearing the flag here lets later touches and
                                                // level changes reset the icon to normal again.
                                                anima_yoyo = false;
                                            }
                                        })
                                        .playOn(findViewById(R.id.iv_ico_center));
                            }
                        })
                        .playOn(findViewById(R.id.iv_ico_center));
                // tipo_actual turns sonido_foco into the string that establece_volumen_manager
                // compares against.
                establece_volumen_manager(tipo_actual(sonido_foco),progreso_actual);
                // light0 is set directly instead of through establece_progreso_rosco. The image is
                // the same, and the icon is left to the running flip.
                iv_rosco.setImageResource(R.mipmap.light0);
                break;
            }
            case R.id.bt_normal:{
                // The same two-step flip as mute, ending on the normal icon.
                anima_yoyo=true;

                YoYo.with(Techniques.FlipOutY)
                        .duration(300)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                iv_ico_center.setImageResource(R.mipmap.normal_icon);
                                YoYo.with(Techniques.FlipInY)
                                        .duration(300)
                                        .onEnd(new YoYo.AnimatorCallback() {
                                            @Override
                                            public void call(Animator animator) {
                                                anima_yoyo = false;
                                            }
                                        })
                                        .playOn(findViewById(R.id.iv_ico_center));
                            }
                        })
                        .playOn(findViewById(R.id.iv_ico_center));

                // The normal level is half plus a sixth of the music maximum, each part rounded
                // down by integer division. For example, a maximum of 15 gives 7 + 2 = 9, and a
                // maximum of 25 gives 12 + 4 = 16. The same number is then written to every stream
                // of the focused group and used as the ring image index.
                progreso_actual = (am_multimedia.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/2)+(am_multimedia.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/6);

                establece_volumen_manager(tipo_actual(sonido_foco),progreso_actual);
                // anima_yoyo is already true here, so this call draws the ring and leaves the icon
                // to the flip animation.
                establece_progreso_rosco(progreso_actual);
                break;
            }
            case R.id.bt_boost:{
                boostOn();
                break;
            }
            case R.id.iv_flecha_booster:{
                // Playback is stopped before leaving. finish then removes this activity so that
                // the menu is not stacked on top of it.
                DetenerReproduccion();
                Intent intent = new Intent(this, BoosterMenuActivity.class);
                startActivity(intent);
                finish();
                break;
            }
        }

    }

    /**
     * Sweeps the ring from light1 to light17 as a chain of runnables, each posting the next one 20
     * ms later on the main thread. One sweep takes about 320 ms, and a check 20 ms after light17
     * restarts the sweep while animando is still true. It vibrates for 100 ms on light1, light4,
     * light7, light10, light13 and light16. Because boostOn clears animando after 1000 ms, the
     * checks fall near 340, 680 and 1020 ms, so three sweeps run and the ring is left on light17.
     */
    public void anima_booster(){
        vibracion(100);
        iv_rosco.setImageResource(R.mipmap.light1);

        // A Handler built with no arguments binds to the calling thread's looper. Since this runs
        // on the main thread, every frame below also runs there and may change views.
        Handler handler=new Handler();
        Runnable r1=new Runnable() {
            public void run() {
                // Each nested runnable declares its own handler and r1, shadowing the outer ones,
                // and posts only its own successor. No handle to the chain is kept, so it cannot
                // be cancelled from outside.
                iv_rosco.setImageResource(R.mipmap.light2);
                Handler handler=new Handler();
                Runnable r1=new Runnable() {
                    public void run() {
                        iv_rosco.setImageResource(R.mipmap.light3);
                        Handler handler=new Handler();
                        Runnable r1=new Runnable() {
                            public void run() {
                                vibracion(100);
                                iv_rosco.setImageResource(R.mipmap.light4);
                                Handler handler=new Handler();
                                Runnable r1=new Runnable() {
                                    public void run() {
                                        iv_rosco.setImageResource(R.mipmap.light5);
                                        Handler handler=new Handler();
                                        Runnable r1=new Runnable() {
                                            public void run() {
                                                iv_rosco.setImageResource(R.mipmap.light6);
                                                Handler handler=new Handler();
                                                Runnable r1=new Runnable() {
                                                    public void run() {

                                                        // Third vibration pulse of the sweep, on light7; the
                                                        // pulses fall on every third frame.
                                                        vibracion(100);
                                                        iv_rosco.setImageResource(R.mipmap.light7);

                                                        Handler handler=new Handler();
                                                        Runnable r1=new Runnable() {
                                                            public void run() {

                                                                iv_rosco.setImageResource(R.mipmap.light8);
                                                                Handler handler=new Handler();
                                                                Runnable r1=new Runnable() {
                                                                    public void run() {
                                                                        iv_rosco.setImageResource(R.mipmap.light9);

                                                                        Handler handler=new Handler();
                                                                        Runnable r1=new Runnable() {
                                                                            public void run() {


                                                                                // Fourth pulse, on light10.
                                                                                vibracion(100);
                                                                                iv_rosco.setImageResource(R.mipmap.light10);
                                                                                Handler handler=new Handler();
                                                                                Runnable r1=new Runnable() {
                                                                                    public void run() {
                                                                                        iv_rosco.setImageResource(R.mipmap.light11);

                                                                                        Handler handler=new Handler();
                                                                                        Runnable r1=new Runnable() {
                                                                                            public void run() {
                                                                                                iv_rosco.setImageResource(R.mipmap.light12);

                                                                                                Handler handler=new Handler();
                                                                                                Runnable r1=new Runnable() {
                                                                                                    public void run() {

                                                                                                        // Fifth pulse, on light13.
                                                                                                        vibracion(100);
                                                                                                        iv_rosco.setImageResource(R.mipmap.light13);
                                                                                                        Handler handler=new Handler();
                                                                                                        Runnable r1=new Runnable() {
                                                                                                            public void run() {
                                                                                                                iv_rosco.setImageResource(R.mipmap.light14);
                                                                                                                Handler handler=new Handler();
                                                                                                                Runnable r1=new Runnable() {
                                                                                                                    public void run() {
                                                                                                                        iv_rosco.setImageResource(R.mipmap.light15);

                                                                                                                        Handler handler=new Handler();
                                                                                                                        Runnable r1=new Runnable() {
                                                                                                                            public void run() {
                                                                                                                                // Sixth and last pulse of the sweep, on light16.
                                                                                                                                vibracion(100);
                                                                                                                                iv_rosco.setImageResource(R.mipmap.light16);

                                                                                                                                Handler handler=new Handler();
                                                                                                                                Runnable r1=new Runnable() {
                                                                                                                                    public void run() {
                                                                                                                                        iv_rosco.setImageResource(R.mipmap.light17);

                                                                                                                                        Handler handler=new Handler();
                                                                                                                                        Runnable r1=new Runnable() {
                                                                                                                                            public void run() {

                                                                                                                                                // The only exit from the loop: once animando is
                                                                                                                                                // false the chain stops posting and the ring keeps
                                                                                                                                                // light17.
                                                                                                                                                if (animando){
                                                                                                                                                    // Restarts from light1 with another vibration. A
                                                                                                                                                    // second boost tap during the sweeps starts a
                                                                                                                                                    // separate chain, and both chains read the same
                                                                                                                                                    // animando flag.
                                                                                                                                                    anima_booster();
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        };
                                                                                                                                        handler.postDelayed(r1, 20);
                                                                                                                                    }
                                                                                                                                };
                                                                                                                                handler.postDelayed(r1, 20);

                                                                                                                            }
                                                                                                                        };
                                                                                                                        handler.postDelayed(r1, 20);
                                                                                                                    }
                                                                                                                };
                                                                                                                handler.postDelayed(r1, 20);

                                                                                                            }
                                                                                                        };
                                                                                                        handler.postDelayed(r1, 20);

                                                                                                    }
                                                                                                };
                                                                                                handler.postDelayed(r1, 20);

                                                                                            }
                                                                                        };
                                                                                        handler.postDelayed(r1, 20);

                                                                                    }
                                                                                };
                                                                                handler.postDelayed(r1, 20);
                                                                            }
                                                                        };
                                                                        handler.postDelayed(r1, 20);

                                                                    }
                                                                };
                                                                handler.postDelayed(r1, 20);
                                                            }
                                                        };
                                                        handler.postDelayed(r1, 20);


                                                    }
                                                };
                                                handler.postDelayed(r1, 20);
                                            }
                                        };
                                        handler.postDelayed(r1, 20);
                                    }
                                };
                                handler.postDelayed(r1, 20);
                            }
                        };
                        handler.postDelayed(r1, 20);
                    }
                };
                handler.postDelayed(r1, 20);
            }
        };
        handler.postDelayed(r1, 20);
    }

    /**
     * Raises the focused group to the music stream maximum and shows light17 with the boost icon.
     * It then runs the icon pulse, the ring sweep and the boost sound together, and a timer clears
     * animando after one second to end the sweep.
     */
    public void boostOn(){
        // Must be set before anima_booster starts, since the sweep checks the flag at the end of
        // each pass.
        animando = true;

        // The music maximum is written to every stream in the group, even though other streams can
        // have a different maximum.
        establece_volumen_manager(tipo_actual(sonido_foco),am_multimedia.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // With anima_yoyo false, this call resets the icon to normal, which is why the boost icon
        // is set right after it.
        establece_progreso_rosco(17);

        iv_ico_center.setImageResource(R.mipmap.boost_icon);

        // Animates the centre icon at the same time as the ring sweep started next; neither waits
        // for the other.
        YoYo.with(Techniques.Pulse)
                .duration(600)
                .repeat(2)
                .playOn(findViewById(R.id.iv_ico_center));

        anima_booster();


        // The arguments are full left and right volume, priority 1, loop 0 for a single play, and
        // normal rate. The returned stream id is kept so DetenerReproduccion can stop this sound.
        sonando_incremento = spool.play(incremento,1,1,1,0,1);



        Handler handler=new Handler();
        Runnable r1=new Runnable() {
            public void run() {
                // Only clears the flag. A sweep already in progress still runs to light17 before
                // it sees the change.
                animando = false;
            }
        };
        // A repeated tap within the second sets animando true again, but the earlier timer still
        // clears it at its own time.
        handler.postDelayed(r1, 1000);
    }

    /**
     * Looks up the vibrator service on each call and vibrates for the given number of
     * milliseconds. Every call in this class passes 100.
     */
    public void vibracion(int milisegundos){
        vib =(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milisegundos);
    }

    /**
     * Maps a touch in the ring frame to a level through a ten-by-ten grid of equal cells, sized as
     * the frame width and height divided by 10 with integer division. Only some cells carry a
     * level, and landing on one sets panel_tocado. Other cells keep the previous value, and
     * establece_rosco, called after every down and move, writes the current value again.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Coordinates are relative to the frame and truncated to whole pixels before comparison.
        int x = (int)motionEvent.getX();
        int y=(int)motionEvent.getY();

        switch (motionEvent.getAction()){

            case MotionEvent.ACTION_DOWN:{

                // Columns and rows are found by comparing with multiples of one tenth of the size.
                // For example, with a width of 1000, x = 250 falls in the third column (200 to
                // 299). With a height of 1000, y = 350 falls in row f4, and cell c3 f4 gives level
                // 5. Any remainder from the division lands in the tenth column or row, whose test
                // has no upper bound.
                if(x<ancho_fr_ruleta/10){
                    //primera casilla
                    if(y<alto_fr_ruleta/10){
                        // No cell of the first column sets a level, so a touch here writes the
                        // previous level again.
                        Log.i("candi","casilla : f1-c1");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c1");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c1");
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c1");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){
                        Log.i("candi","casilla : f5-c1");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){
                        Log.i("candi","casilla : f6-c1");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){
                        Log.i("candi","casilla : f7-c1");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c1");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c1");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c1");
                    }

                }else if(x>=ancho_fr_ruleta/10 && x<(ancho_fr_ruleta/10)*2){
                    //segunda casilla

                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c2");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c2");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c2");
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c2");
                        // Column 2 holds levels 5 down to 1 from row f4 to row f8, so the level
                        // rises as the touch moves up.
                        panel_tocado = 5;
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c2");
                        panel_tocado = 4;
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c2");
                        panel_tocado = 3;
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c2");
                        panel_tocado = 2;
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c2");
                        panel_tocado = 1;
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c2");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c2");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*2 && x<(ancho_fr_ruleta/10)*3){
                    //tercera casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c3");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c3");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c3");
                        // Column 3 holds levels 6 down to 1 from row f3 to row f8, one row higher
                        // than column 2.
                        panel_tocado = 6;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c3");
                        panel_tocado = 5;
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c3");
                        panel_tocado = 4;
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c3");
                        panel_tocado = 3;
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c3");
                        panel_tocado = 2;
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c3");
                        panel_tocado = 1;
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c3");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c3");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*3 && x<(ancho_fr_ruleta/10)*4){
                    //cuarta casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c4");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c4");
                        // Rows f2 and f3 of column 4 both give 7. Together the cells that set a
                        // level form an arc from the lower left, up across the top and down the
                        // right side, and the level rises along it.
                        panel_tocado = 7;
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c4");
                        panel_tocado = 7;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c4");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c4");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c4");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c4");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c4");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c4");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c4");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*4 && x<(ancho_fr_ruleta/10)*5){
                    //quinta casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c5");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c5");
                        // Column 5, rows f2 and f3, both give 8.
                        panel_tocado = 8;
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c5");
                        panel_tocado = 8;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c5");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c5");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c5");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c5");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c5");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c5");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c5");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*5 && x<(ancho_fr_ruleta/10)*6){
                    //sexta casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c6");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c6");
                        // Column 6, rows f2 and f3, both give 10.
                        panel_tocado = 10;
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c6");
                        panel_tocado = 10;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c6");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c6");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c6");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c6");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c6");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c6");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c6");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*6 && x<(ancho_fr_ruleta/10)*7){
                    //septima casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c7");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c7");
                        // Column 7, rows f2 and f3, both give 11.
                        panel_tocado = 11;
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c7");
                        panel_tocado = 11;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c7");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c7");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c7");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c7");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c7");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c7");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c7");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*7 && x<(ancho_fr_ruleta/10)*8){
                    //octava casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c8");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c8");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c8");
                        // Column 8 continues the arc down the right side: rows f3 to f8 give 12 to
                        // 17, so the highest level sits at the lower right.
                        panel_tocado = 12;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c8");
                        panel_tocado = 13;
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){
                        Log.i("candi","casilla : f5-c8");
                        panel_tocado = 14;
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){
                        Log.i("candi","casilla : f6-c8");
                        panel_tocado = 15;
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){
                        Log.i("candi","casilla : f7-c8");
                        panel_tocado = 16;
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c8");
                        panel_tocado = 17;
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c8");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c8");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*8 && x<(ancho_fr_ruleta/10)*9){
                    //novena casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c9");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c9");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c9");
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c9");
                        // Column 9 repeats the levels of column 8 from row f4 downward, giving 13
                        // to 17. Its row f3 sets nothing.
                        panel_tocado = 13;
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c9");
                        panel_tocado = 14;
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c9");
                        panel_tocado = 15;
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c9");
                        panel_tocado = 16;
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c9");
                        panel_tocado = 17;
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c9");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c9");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*9){
                    //decima casilla
                    if(y<alto_fr_ruleta/10){
                        // No cell of the tenth column sets a level. While the frame size is still
                        // 0, every touch lands in this column.
                        Log.i("candi","casilla : f1-c10");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c10");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c10");
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c10");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c10");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c10");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c10");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c10");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c10");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c10");
                    }
                }

                // Applies panel_tocado to the focused group even when this touch hit a cell
                // without a level, so tapping an empty cell writes the last level again. While
                // panel_tocado is still 0, no volume is written.
                establece_rosco(sonido_foco);
                break;
            }

            // Move events use the same grid, so dragging along the arc walks the level up or down.
            // This table matches the down table except in two cells. Cell c2 f8 sets nothing here,
            // where the down table gives 1. Cell c7 f2 also sets nothing here, where the down
            // table gives 11.
            case MotionEvent.ACTION_MOVE:{

                if(x<ancho_fr_ruleta/10){
                    //primera casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c1");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c1");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c1");
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c1");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){
                        Log.i("candi","casilla : f5-c1");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){
                        Log.i("candi","casilla : f6-c1");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){
                        Log.i("candi","casilla : f7-c1");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c1");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c1");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c1");
                    }

                }else if(x>=ancho_fr_ruleta/10 && x<(ancho_fr_ruleta/10)*2){
                    //segunda casilla

                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c2");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c2");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c2");
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c2");
                        // The levels for rows f4 to f7 of column 2 match the down table.
                        panel_tocado = 5;
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c2");
                        panel_tocado = 4;
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c2");
                        panel_tocado = 3;
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c2");
                        panel_tocado = 2;
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c2");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c2");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c2");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*2 && x<(ancho_fr_ruleta/10)*3){
                    //tercera casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c3");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c3");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c3");
                        // Column 3 matches the down table, from 6 at row f3 to 1 at row f8.
                        panel_tocado = 6;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c3");
                        panel_tocado = 5;
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c3");
                        panel_tocado = 4;
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c3");
                        panel_tocado = 3;
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c3");
                        panel_tocado = 2;
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c3");
                        panel_tocado = 1;
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c3");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c3");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*3 && x<(ancho_fr_ruleta/10)*4){
                    //cuarta casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c4");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c4");
                        panel_tocado = 7;
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c4");
                        panel_tocado = 7;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c4");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c4");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c4");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c4");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c4");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c4");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c4");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*4 && x<(ancho_fr_ruleta/10)*5){
                    //quinta casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c5");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c5");
                        panel_tocado = 8;
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c5");
                        panel_tocado = 8;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c5");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c5");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c5");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c5");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c5");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c5");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c5");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*5 && x<(ancho_fr_ruleta/10)*6){
                    //sexta casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c6");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c6");
                        panel_tocado = 10;
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c6");
                        panel_tocado = 10;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c6");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c6");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c6");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c6");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c6");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c6");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c6");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*6 && x<(ancho_fr_ruleta/10)*7){
                    //septima casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c7");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c7");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c7");
                        panel_tocado = 11;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c7");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c7");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c7");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c7");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c7");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c7");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c7");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*7 && x<(ancho_fr_ruleta/10)*8){
                    //octava casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c8");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c8");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c8");
                        // Column 8 matches the down table, 12 to 17 from row f3 to row f8.
                        panel_tocado = 12;
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c8");
                        panel_tocado = 13;
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){
                        Log.i("candi","casilla : f5-c8");
                        panel_tocado = 14;
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){
                        Log.i("candi","casilla : f6-c8");
                        panel_tocado = 15;
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){
                        Log.i("candi","casilla : f7-c8");
                        panel_tocado = 16;
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c8");
                        panel_tocado = 17;
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c8");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c8");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*8 && x<(ancho_fr_ruleta/10)*9){
                    //novena casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c9");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c9");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c9");
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c9");
                        panel_tocado = 13;
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c9");
                        panel_tocado = 14;
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c9");
                        panel_tocado = 15;
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c9");
                        panel_tocado = 16;
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c9");
                        panel_tocado = 17;
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c9");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c9");
                    }
                }
                else if(x>=(ancho_fr_ruleta/10)*9){
                    //decima casilla
                    if(y<alto_fr_ruleta/10){
                        Log.i("candi","casilla : f1-c10");
                    }else if(y>=alto_fr_ruleta/10 && y< (alto_fr_ruleta/10)*2){
                        Log.i("candi","casilla : f2-c10");
                    }else if(y>=(alto_fr_ruleta/10)*2 && y<(alto_fr_ruleta/10)*3){
                        Log.i("candi","casilla : f3-c10");
                    }else if(y>=(alto_fr_ruleta/10)*3 && y<(alto_fr_ruleta/10)*4){
                        Log.i("candi","casilla : f4-c10");
                    }else if(y>=(alto_fr_ruleta/10)*4 && y<(alto_fr_ruleta/10)*5){

                        Log.i("candi","casilla : f5-c10");
                    }else if(y>=(alto_fr_ruleta/10)*5 && y<(alto_fr_ruleta/10)*6){

                        Log.i("candi","casilla : f6-c10");
                    }else if(y>=(alto_fr_ruleta/10)*6 && y<(alto_fr_ruleta/10)*7){

                        Log.i("candi","casilla : f7-c10");
                    }else if(y>=(alto_fr_ruleta/10)*7 && y<(alto_fr_ruleta/10)*8){
                        Log.i("candi","casilla : f8-c10");
                    }else if(y>=(alto_fr_ruleta/10)*8 && y<(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f9-c10");
                    }else if(y>=(alto_fr_ruleta/10)*9){
                        Log.i("candi","casilla : f10-c10");
                    }
                }

                // Runs on every move event, so each step of a drag writes the stream volumes
                // again, even when the level has not changed.
                establece_rosco(sonido_foco);

                break;
            }
        }

        // Every action is consumed. Returning true for the down event keeps the later move events
        // of the gesture coming to this listener, and up and cancel do nothing here.
        return true;
    }

    public void establece_volumen_manager(String tipo,int volumen){
        // An exception from any call is caught and dropped, and it skips the remaining calls in
        // the same branch. Order matters: a stream that refuses leaves the streams after it in
        // that group at their old volume.
        try{
            if(tipo.equals("todo")){
                am_multimedia.setStreamVolume(AudioManager.STREAM_MUSIC,volumen,0);
                am_alarma.setStreamVolume(AudioManager.STREAM_ALARM,volumen,0);
                am_notificacion.setStreamVolume(AudioManager.STREAM_NOTIFICATION,volumen,0);
                am_timbre.setStreamVolume(AudioManager.STREAM_RING,volumen,0);
                am_sistema.setStreamVolume(AudioManager.STREAM_SYSTEM,volumen,0);
                am_teclas.setStreamVolume(AudioManager.STREAM_DTMF,volumen,0);
            }else if(tipo.equals("musica")){
                am_multimedia.setStreamVolume(AudioManager.STREAM_MUSIC,volumen,0);
                am_notificacion.setStreamVolume(AudioManager.STREAM_NOTIFICATION,volumen,0);
                am_timbre.setStreamVolume(AudioManager.STREAM_RING,volumen,0);
            }else if(tipo.equals("alarma")){
                am_multimedia.setStreamVolume(AudioManager.STREAM_MUSIC,volumen,0);
                am_alarma.setStreamVolume(AudioManager.STREAM_ALARM,volumen,0);
            }else if(tipo.equals("sistema")){
                am_multimedia.setStreamVolume(AudioManager.STREAM_MUSIC,volumen,0);
                am_sistema.setStreamVolume(AudioManager.STREAM_SYSTEM,volumen,0);
                am_teclas.setStreamVolume(AudioManager.STREAM_DTMF,volumen,0);
            }
        }catch(Exception e){

        }
    }

    /**
     * Converts the group code to a tipo string exactly as tipo_actual does. It then writes
     * panel_tocado as the volume of that group and shows the ring image with the same number. For
     * example, panel_tocado 5 with sonido_foco 3 sets music and alarm to 5 and shows light5. A
     * panel_tocado outside 1 to 17, such as the starting 0, writes nothing and leaves the image
     * unchanged.
     */
    public void establece_rosco(int sonido){

        String tipo="";

        if(sonido == 1){
            tipo="todo";
        }else if(sonido == 2){
            tipo="musica";
        }else if(sonido == 3){
            tipo="alarma";
        }else if(sonido == 4){
            tipo="sistema";
        }

        switch (panel_tocado){
            case 1:{
                establece_volumen_manager(tipo,1);
                iv_rosco.setImageResource(R.mipmap.light1);
                break;
            }
            case 2:{
                establece_volumen_manager(tipo,2);
                iv_rosco.setImageResource(R.mipmap.light2);
                break;
            }
            case 3:{
                establece_volumen_manager(tipo,3);
                iv_rosco.setImageResource(R.mipmap.light3);
                break;
            }
            case 4:{
                establece_volumen_manager(tipo,4);
                iv_rosco.setImageResource(R.mipmap.light4);
                break;
            }
            case 5:{
                establece_volumen_manager(tipo,5);
                iv_rosco.setImageResource(R.mipmap.light5);
                break;
            }
            case 6:{
                establece_volumen_manager(tipo,6);
                iv_rosco.setImageResource(R.mipmap.light6);
                break;
            }
            case 7:{
                establece_volumen_manager(tipo,7);
                iv_rosco.setImageResource(R.mipmap.light7);
                break;
            }
            case 8:{
                establece_volumen_manager(tipo,8);
                iv_rosco.setImageResource(R.mipmap.light8);
                break;
            }
            case 9:{
                establece_volumen_manager(tipo,9);
                iv_rosco.setImageResource(R.mipmap.light9);
                break;
            }
            case 10:{
                establece_volumen_manager(tipo,10);
                iv_rosco.setImageResource(R.mipmap.light10);
                break;
            }
            case 11:{
                establece_volumen_manager(tipo,11);
                iv_rosco.setImageResource(R.mipmap.light11);
                break;
            }
            case 12:{
                establece_volumen_manager(tipo,12);
                iv_rosco.setImageResource(R.mipmap.light12);
                break;
            }
            case 13:{
                establece_volumen_manager(tipo,13);
                iv_rosco.setImageResource(R.mipmap.light13);
                break;
            }
            case 14:{
                establece_volumen_manager(tipo,14);
                iv_rosco.setImageResource(R.mipmap.light14);
                break;
            }
            case 15:{
                establece_volumen_manager(tipo,15);
                iv_rosco.setImageResource(R.mipmap.light15);
                break;
            }
            case 16:{
                establece_volumen_manager(tipo,16);
                iv_rosco.setImageResource(R.mipmap.light16);
                break;
            }
            case 17:{
                establece_volumen_manager(tipo,17);
                iv_rosco.setImageResource(R.mipmap.light17);
                break;
            }
        }

        // Done after the switch. A touch during a mute or normal flip keeps the animated icon,
        // while any other touch returns the icon to normal, even at level 17.
        if (!anima_yoyo){
            iv_ico_center.setImageResource(R.mipmap.normal_icon);
        }
    }

    /**
     * Handles the volume keys. It reads the music stream index, computes the next level locally
     * for the ring, and steps only the music stream by one with adjustStreamVolume and
     * FLAG_VIBRATE. The other streams of the focused group are written only when the down key
     * reaches 0. Back stops playback and calls RevSDK.onBackActivity, and every other key is
     * consumed without any action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Read again on every key, so changes made outside this screen are picked up before the
        // step.
        progreso_actual = am_multimedia.getStreamVolume(AudioManager.STREAM_MUSIC);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Below the maximum, the level goes up by one, matching the one-step raise below;
                // for example, 7 becomes 8.
                if(progreso_actual < am_multimedia.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
                    progreso_actual+=1;
                else if(progreso_actual >= am_multimedia.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
                    // At the top the two ifs run in order, so 15 becomes 16 and then 17 in one
                    // press, and 16 becomes 17. Any other value at the maximum is left for
                    // establece_progreso_rosco to cap at 17.
                    if(progreso_actual==15){
                        progreso_actual=16;
                        // The ring image is set here and set again by establece_progreso_rosco
                        // once the branch ends.
                        iv_rosco.setImageResource(R.mipmap.light16);
                    }


                    if(progreso_actual==16){
                        progreso_actual=17;
                        iv_rosco.setImageResource(R.mipmap.light17);
                    }
                }


                // Raises the real stream by one step; a stream already at its maximum stays there.
                am_multimedia.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_VIBRATE);
                establece_progreso_rosco(progreso_actual);
                // Returning true consumes the key, so the window's default handling doesn't step the
                // volume a second time.
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // At or above the maximum the two ifs again run in order, so 17 passes through 16
                // to 15, and 16 goes to 15.
                if(progreso_actual >= am_multimedia.getStreamMaxVolume(AudioManager.STREAM_MUSIC)){
                    if(progreso_actual==17){
                        progreso_actual=16;
                        iv_rosco.setImageResource(R.mipmap.light16);
                    }


                    if(progreso_actual==16){
                        progreso_actual=15;
                        iv_rosco.setImageResource(R.mipmap.light15);
                    }
                }else{
                    // Never goes below 0. For example, 1 becomes 0 and takes the mute path below.
                    if(progreso_actual>0)
                        progreso_actual-=1;


                    // Reaching 0 plays the same flip to the mute icon as the mute button. It also
                    // writes 0 to the whole focused group, not just the music stream.
                    if(progreso_actual==0) {
                        anima_yoyo = true;

                        YoYo.with(Techniques.FlipOutY)
                                .duration(300)
                                .onEnd(new YoYo.AnimatorCallback() {
                                    @Override
                                    public void call(Animator animator) {
                                        iv_ico_center.setImageResource(R.mipmap.mute_icon);
                                        YoYo.with(Techniques.FlipInY)
                                                .duration(300)
                                                .onEnd(new YoYo.AnimatorCallback() {
                                                    @Override
                                                    public void call(Animator animator) {
                                                        anima_yoyo = false;
                                                    }
                                                })
                                                .playOn(findViewById(R.id.iv_ico_center));
                                    }
                                })
                                .playOn(findViewById(R.id.iv_ico_center));
                        establece_volumen_manager(tipo_actual(sonido_foco),progreso_actual);
                        iv_rosco.setImageResource(R.mipmap.light0);
                    }
                }

                // Lowers the music stream by one step, so from 1 it reaches 0 together with the
                // group write above.
                am_multimedia.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,AudioManager.FLAG_VIBRATE);
                // At 0, anima_yoyo is already true, so this call draws light0 and leaves the mute
                // flip in charge of the icon.
                establece_progreso_rosco(progreso_actual);
                return true;

            case KeyEvent.KEYCODE_BACK:
                // Playback is stopped first, so that the music and the boost sound are released
                // before the hand-off.
                DetenerReproduccion();
                RevSDK.onBackActivity(this, BoosterMenuActivity.class, null);
                // Returning false reports that this method did not handle the back key.
                return false;

            default:
                // Consuming every other key means none of them reaches default handling, since
                // this override does not call the superclass.
                return true;
        }
    }

    public String tipo_actual(int sonido){
        String tipo = "";

        if(sonido == 1){
            tipo="todo";
        }else if(sonido == 2){
            tipo="musica";
        }else if(sonido == 3){
            tipo="alarma";
        }else if(sonido == 4){
            tipo="sistema";
        }

        return tipo;
    }
}
