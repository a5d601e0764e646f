/*
 * Plays a looping sound from raw resources and shapes it with a five-band Equalizer and a
 * BassBoost bound to the MediaPlayer's audio session. Sliders write equalizer bands. A 10 by 10
 * touch grid over a dial maps a finger to a bass level from 1 to 17 in panel_tocado, which
 * establece_rosco turns into boost strength, a dial image and a cut on band 4. onCreate wires
 * views and posts a delayed runnable that needs the measured grid and the player; onResume creates
 * the player and rebinds the effects; onPause releases the player. On/off buttons flip tiene_eq
 * and tiene_bass.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.quameza.vol.amplifiersoundand.dark.volumen.herramientas.Vertical_eq;
import com.revsdk.pub.ActivityRevSDK;
import com.revsdk.pub.RevSDK;

/**
 * The activity is its own listener three ways: onTouch serves the grid, onProgressChanged serves
 * each slider once carga_eq attaches it, and onClick serves the back arrow and both on/off
 * buttons.
 */
public class EcualicacharroActivity extends ActivityRevSDK implements View.OnTouchListener,
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private ImageView iv_flecha_eq;
    /**
     * Dial image; establece_progreso_rosco and establece_rosco swap its bassN picture.
     */
    private ImageView iv_rosco_bass;
    /**
     * Thumb bitmap scaled from the screen width in onCreate; the same bitmap is wrapped by a
     * separate drawable for each of the five sliders.
     */
    private Bitmap manejador_freqs;
    /**
     * Bass level chosen on the grid, 0 to 17, where 0 means no level cell has been touched yet. A
     * touch on a cell without a level leaves it as it was, and onResume reapplies it when it is
     * above 0.
     */
    private int panel_tocado = 0;
    /**
     * Touch grid; its size is divided into tenths to find the cell under a finger.
     */
    private FrameLayout fr_ruleta;
    /**
     * Grid height and width in pixels, read by the delayed setup in onCreate. Until then both are
     * 0, so every column and row edge in onTouch computes to 0.
     */
    private int alto_fr_ruleta = 0;
    private int ancho_fr_ruleta = 0;
    /**
     * Used only to read the maximum music-stream volume for the first dial image; the volume
     * itself is not changed here.
     */
    private AudioManager audioManager;
    /**
     * Level for the first dial image, derived from the maximum music volume in onCreate.
     */
    private int progreso_actual = 0;
    /**
     * Null until the delayed setup in onCreate builds it; onResume rebuilds it only once it is
     * non-null, so its null state tells whether that setup has run.
     */
    private BassBoost bb = null;

    /**
     * Length of the slider array and upper bound of every band loop, so on an equalizer with more
     * than five bands only the first five get sliders.
     */
    private int MAX_SLIDERS = 5;
    /**
     * Indexed by band: sliders[i] drives equalizer band i.
     */
    private Vertical_eq [] sliders = new Vertical_eq[MAX_SLIDERS];
    /**
     * Band count reported by the equalizer, set in carga_eq. While it is 0 the band loops in
     * actualiza_Sliders and onResume run no steps and onProgressChanged matches no slider.
     */
    private int num_sliders = 0;
    private Equalizer eq = null;
    /**
     * Band level range from Equalizer.getBandLevelRange, in millibels. The two fields hold 0 and
     * 100 until carga_eq overwrites them with the device range.
     */
    private int min_level = 0;
    private int max_level = 100;

    private ImageView bt_onoff_bass;
    private ImageView bt_onoff_eq;
    /**
     * States of the two switches, both starting on. tiene_bass gates the grid in onTouch and
     * tiene_eq gates each band write; neither disables the effects themselves.
     */
    private boolean tiene_bass = true;
    private boolean tiene_eq = true;

    /**
     * Overlay made visible when the equalizer switch is off and hidden when it is on.
     */
    private FrameLayout fr_bloqueo;



    /**
     * Wires views and listeners at once and leaves everything that needs the grid's measured size
     * or the player's audio session to a runnable posted 100 ms later. The dial gets a first image
     * from the maximum music volume before any effect exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecualicacharro);

        setBanner(R.id.hueco_banner);

        fr_bloqueo = findViewById(R.id.fr_bloqueo);
        iv_flecha_eq = findViewById(R.id.iv_flecha_eq);
        bt_onoff_bass = findViewById(R.id.bt_onoff_bass);
        bt_onoff_eq = findViewById(R.id.bt_onoff_eq);
        fr_ruleta = findViewById(R.id.fr_ruleta_eq);
        iv_rosco_bass = findViewById(R.id.iv_rosco_bass);

        // Array position is the band number, so this order of view ids decides which slider drives
        // which equalizer band.
        sliders[0] = findViewById(R.id.r60);
        sliders[1] = findViewById(R.id.r230);
        sliders[2] = findViewById(R.id.r910);
        sliders[3] = findViewById(R.id.r3);
        sliders[4] = findViewById(R.id.r_14);

        // Screen width in pixels, used only to size the slider thumb.
        Display display = getWindowManager().getDefaultDisplay();
        int ancho_pantalla = display.getWidth();


        Bitmap manejador_original = BitmapFactory.decodeResource(getResources(),
                R.mipmap.regulador);
        // Both sides are fractions of the screen width, so the thumb keeps its shape across
        // devices. With a width of 1080 the thumb is 1080 / 50f = 21.6, cut to 21 pixels wide, and
        // 1080 / 13f = 83.07, cut to 83 pixels tall. Passing false for filter scales without
        // bilinear smoothing.
        manejador_freqs = Bitmap.createScaledBitmap(manejador_original,
                (int)(ancho_pantalla / 50f), (int)(ancho_pantalla / 13f), false);

        // Each slider gets its own BitmapDrawable over the shared bitmap, with a thumb offset of
        // 0.
        sliders[0].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[0].setThumbOffset(0);
        sliders[1].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[1].setThumbOffset(0);
        sliders[2].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[2].setThumbOffset(0);
        sliders[3].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[3].setThumbOffset(0);
        sliders[4].setThumb(new BitmapDrawable(getResources(), manejador_freqs));
        sliders[4].setThumbOffset(0);

        // Touches on the grid go to onTouch, which maps them to a bass level.
        fr_ruleta.setOnTouchListener(this);

        // The back arrow and both switches share onClick, which tells them apart by view id.
        iv_flecha_eq.setOnClickListener(this);
        bt_onoff_bass.setOnClickListener(this);
        bt_onoff_eq.setOnClickListener(this);

        // A listener that does nothing still makes the overlay clickable, so while it is visible
        // it takes the taps that land on it instead of letting them through to views behind it.
        fr_bloqueo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Starts hidden to match tiene_eq starting true.
        fr_bloqueo.setVisibility(View.GONE);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Posted to the main thread with a 100 ms delay. It counts on the grid having been laid
        // out and on onResume having created the player by then, since both are read inside.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Read here, not in onCreate, because a view reports 0 size before its first
                // layout pass.
                alto_fr_ruleta = fr_ruleta.getHeight();
                ancho_fr_ruleta = fr_ruleta.getWidth();
                // Bound to the player's audio session at priority 0 and switched on right away.
                bb = new BassBoost(0, player.getAudioSessionId());
                bb.setEnabled(true);
                // carga_eq must come first: it sets num_sliders and the level range that
                // actualiza_Sliders reads.
                carga_eq();
                // Copies the equalizer's current band levels onto the sliders.
                actualiza_Sliders();
                // Then sets all five sliders to 50, the midpoint of the 0 to 100 scale, replacing
                // the positions actualiza_Sliders just set.
                establece_ecualizador(50, 50, 50, 50, 50);
            }
        }, 100);

        // Sums a half and a sixth of the maximum, each with integer division. With a maximum of 15
        // that is 15 / 2 = 7 plus 15 / 6 = 2, so 9, and the dial shows bass9.
        progreso_actual = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2 +
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 6;
        // Only the image follows this value; panel_tocado stays 0, so no boost strength is applied
        // until the grid is touched.
        establece_progreso_rosco(progreso_actual);

        // Button images follow the two flags, both true here.
        inicia_bt_onoff(bt_onoff_bass, tiene_bass);
        inicia_bt_onoff(bt_onoff_eq, tiene_eq);
    }

    /**
     * Runs for any change of any slider, whether dragged or set from code; fromUser is ignored.
     * Progress is read as a percentage and scaled onto the equalizer range: with a range of -1500
     * to 1500, progress 75 gives -1500 + 3000 * 75 / 100 = 750.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // Nothing is written while the equalizer switch is off or before carga_eq has built
            // eq.
            if (tiene_eq && eq != null) {
                int band_level = min_level + ((max_level - min_level) * progress / 100);

                // The slider is found by identity; its array index is the band number, and indexes
                // past num_sliders are not searched.
                for (int band = 0; band < num_sliders; band++) {
                    if (sliders[band] == seekBar) {
                        // The level stays within min_level..max_level, so the short cast keeps it.
                        // Any exception from the effect is dropped by the empty catch below.
                        eq.setBandLevel((short) band, (short) band_level);
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Required by the interface; onProgressChanged already writes each step of a drag, so starting
     * and stopping need nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Arguments go in order to sliders[0] through sliders[4] through
     * Vertical_eq.setProgressAndThumb; all five are written even on an equalizer with fewer bands.
     */
    public void establece_ecualizador(int porcentaje1, int porcentaje2, int porcentaje3, int porcentaje4,
                                      int porcentaje5) {

        sliders[0].setProgressAndThumb(porcentaje1);
        sliders[1].setProgressAndThumb(porcentaje2);
        sliders[2].setProgressAndThumb(porcentaje3);
        sliders[3].setProgressAndThumb(porcentaje4);
        sliders[4].setProgressAndThumb(porcentaje5);
    }

    /**
     * Reverses the mapping of onProgressChanged to show the equalizer's current levels. With a
     * range of -1500 to 1500, level 750 gives 750 * 100 / 3000 + 50 = 75, which onProgressChanged
     * turns back into 750; the two agree whenever min_level equals -max_level. Without an
     * equalizer each slider goes to 50.
     */
    public void actualiza_Sliders() {
        for (int band = 0; band < num_sliders && band < MAX_SLIDERS; band++) {
            int band_level = eq != null ? eq.getBandLevel((short) band) : 0;

            // calculate normalized slider position
            int progress = band_level * 100 / (max_level - min_level) + 50;
            sliders[band].setProgress(progress);
        }
    }

    /**
     * Builds a new Equalizer on the current player's session. It runs from onResume and again from
     * the delayed setup, so each call releases eq and replaces it. The player must already exist
     * here, because its session id is read.
     */
    private void carga_eq() {
        if (eq != null)
            eq.release();
        // Priority 0, bound to whatever session the player has right now.
        eq = new Equalizer(0, player.getAudioSessionId());

        if (eq != null) {
            // activate equalizer
            eq.setEnabled(true);

            // get number of supported bands
            num_sliders = eq.getNumberOfBands();

            // get supported range of band levels
            short[] level_range = eq.getBandLevelRange();
            // Index 0 of the range is the lowest band level and index 1 the highest.
            min_level = level_range[0];
            max_level = level_range[1];

            // assign a listener
            for (int band = 0; band < num_sliders && band < MAX_SLIDERS; band++) {
                // Only bands the equalizer has get a listener, so sliders past the band count
                // never reach onProgressChanged.
                sliders[band].setOnSeekBarChangeListener(this);
            }
        }
    }

    /**
     * Shows the dial image named bass plus the level, looked up by name in mipmap. Levels above 17
     * are capped: 25 shows bass17, while 9 shows bass9. Nothing raises a level below 1.
     */
    public void establece_progreso_rosco(int progreso) {
        if (progreso > 17)
            progreso = 17;

        // getIdentifier returns the resource id for the name, or 0 when no mipmap has that name.
        iv_rosco_bass.setImageResource(this.getResources().getIdentifier("bass" + progreso, "mipmap",
                this.getPackageName()));
    }

    /**
     * Sets only the image; the flag is not stored, so callers pass the current value of tiene_bass
     * or tiene_eq.
     */
    public void inicia_bt_onoff(ImageView bt, boolean estado){
        if(estado)
            bt.setImageResource(R.mipmap.bt_on);
        else
            bt.setImageResource(R.mipmap.bt_off);
    }

    /**
     * Code 1 is the equalizer switch and code 2 the bass switch; any other code does nothing.
     * Image, flag and, for the equalizer, the overlay change together so they stay in step.
     */
    public void establece_estado_bt(int bt, boolean estado) {
        if (bt == 1) {
            if (estado) {
                bt_onoff_eq.setImageResource(R.mipmap.bt_on);
                tiene_eq = true;
                fr_bloqueo.setVisibility(View.GONE);
            }
            else {
                bt_onoff_eq.setImageResource(R.mipmap.bt_off);
                // Only later band writes stop; the Equalizer stays enabled at its current levels.
                tiene_eq = false;
                fr_bloqueo.setVisibility(View.VISIBLE);
            }
        }
        else if (bt == 2) {
            if (estado) {
                bt_onoff_bass.setImageResource(R.mipmap.bt_on);
                tiene_bass = true;
            }
            else {
                bt_onoff_bass.setImageResource(R.mipmap.bt_off);
                // Only the grid stops reacting; the BassBoost stays enabled at its last strength.
                tiene_bass = false;
            }
        }
    }

    /**
     * Splits the grid into 10 by 10 cells, each a tenth of its width and height. On ACTION_DOWN or
     * ACTION_MOVE with the bass switch on, it sets panel_tocado from the cell under the finger and
     * applies it. Level cells form an arc: up the left side in columns 2 and 3 (levels 1 to 6),
     * across the top in columns 4 to 7, rows 2 and 3 (levels 7 to 11), and down the right side in
     * columns 8 and 9 (levels 12 to 17). Rows are called f and columns c in the log tags.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Coordinates are relative to the grid and cut to whole pixels. A drag can leave the view:
        // negative values fall into the first column or row, and values past the edge fall into
        // the last.
        int X = (int) event.getX();
        int Y = (int) event.getY();
        // Only ACTION_MOVE and ACTION_DOWN are handled; lifting the finger keeps the last level in
        // place.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // With the bass switch off, the event is still consumed but nothing changes.
                if (tiene_bass) {
                    //first fila
                    if (X < ((ancho_fr_ruleta / 10))) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            //primera fila primera columna
                            Log.i("rejilla", "casilla : f1-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c1");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c1");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c1");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c1");
                        }
                    }
                    // second col panel
                    else if (X >= ((ancho_fr_ruleta / 10)) && X < ((ancho_fr_ruleta / 10)*2)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c2");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c2");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c2");
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c2");
                            // In the move map, column 2 covers levels 5 down to 2 from row 4 to
                            // row 7; row 8 sets nothing here.
                            panel_tocado = 5;
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c2");
                            panel_tocado = 4;
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c2");
                            panel_tocado = 3;
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c2");
                            panel_tocado = 2;
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c2");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c2");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c2");
                        }
                    }
                    // thrid col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*2) && X < ((ancho_fr_ruleta / 10)*3)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c3");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c3");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c3");
                            // Column 3 holds the full left climb, level 6 at row 3 down to level 1
                            // at row 8.
                            panel_tocado = 6;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c3");
                            panel_tocado = 5;
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c3");
                            panel_tocado = 4;
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c3");
                            panel_tocado = 3;
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c3");
                            panel_tocado = 2;
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c3");
                            panel_tocado = 1;
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c3");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c3");
                        }
                    }
                    // fourth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*3) && X < ((ancho_fr_ruleta / 10)*4)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c4");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c4");
                            // Rows 2 and 3 give the same level in each top column, so a finger
                            // slightly high or low on the arc still counts.
                            panel_tocado = 7;
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c4");
                            panel_tocado = 7;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c4");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c4");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c4");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c4");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c4");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c4");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c4");
                        }
                    }
                    // fifth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*4) && X < ((ancho_fr_ruleta / 10)*5)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c5");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c5");
                            panel_tocado = 8;
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c5");
                            panel_tocado = 8;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c5");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c5");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c5");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c5");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c5");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c5");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c5");
                        }
                    }
                    // sixth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*5) && X < ((ancho_fr_ruleta / 10)*6)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c6");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c6");
                            panel_tocado = 10;
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c6");
                            panel_tocado = 10;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c6");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c6");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c6");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c6");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c6");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c6");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c6");
                        }
                    }
                    // seven col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*6) && X < ((ancho_fr_ruleta / 10)*7)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c7");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c7");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c7");
                            // In the move map only row 3 of column 7 sets level 11.
                            panel_tocado = 11;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c7");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c7");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c7");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c7");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c7");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c7");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c7");
                        }
                    }
                    // eigth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*7) && X < ((ancho_fr_ruleta / 10)*8)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c8");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c8");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c8");
                            // Column 8 runs down the right side from level 12 at row 3 to 17 at
                            // row 8; column 9 repeats 13 to 17 without row 3.
                            panel_tocado = 12;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c8");
                            panel_tocado = 13;
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c8");
                            panel_tocado = 14;
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c8");
                            panel_tocado = 15;
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c8");
                            panel_tocado = 16;
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c8");
                            panel_tocado = 17;
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c8");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c8");
                        }
                    }
                    // ninth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*8) && X < ((ancho_fr_ruleta / 10)*9)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c9");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c9");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c9");
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c9");
                            panel_tocado = 13;
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c9");
                            panel_tocado = 14;
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c9");
                            panel_tocado = 15;
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c9");
                            panel_tocado = 16;
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c9");
                            panel_tocado = 17;
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c9");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c9");
                        }
                    }
                    // tenth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*9)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c10");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c10");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c10");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c10");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c10");
                        }
                    }

                    // Applied on every move event with the switch on, even when the cell set
                    // nothing, so the last level is written again.
                    establece_rosco();
                }
                break;

            // The down map repeats the move map, so a first touch takes effect without a drag, and
            // it adds two level cells: f8-c2 for level 1 and f2-c7 for level 11.
            case MotionEvent.ACTION_DOWN:
                if (tiene_bass) {
                    if (X < ((ancho_fr_ruleta / 10))) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            //primera fila primera columna
                            Log.i("rejilla", "casilla : f1-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c1");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c1");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c1");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c1");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c1");
                        }
                    }
                    // second col panel
                    else if (X >= ((ancho_fr_ruleta / 10)) && X < ((ancho_fr_ruleta / 10)*2)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c2");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c2");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c2");
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c2");
                            panel_tocado = 5;
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c2");
                            panel_tocado = 4;
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c2");
                            panel_tocado = 3;
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c2");
                            panel_tocado = 2;
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c2");
                            // Level 1 from f8-c2 is set only on touch down; dragging into this
                            // cell keeps the previous level.
                            panel_tocado = 1;
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c2");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c2");
                        }
                    }
                    // thrid col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*2) && X < ((ancho_fr_ruleta / 10)*3)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c3");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c3");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c3");
                            panel_tocado = 6;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c3");
                            panel_tocado = 5;
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c3");
                            panel_tocado = 4;
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c3");
                            panel_tocado = 3;
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c3");
                            panel_tocado = 2;
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c3");
                            panel_tocado = 1;
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c3");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c3");
                        }
                    }
                    // fourth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*3) && X < ((ancho_fr_ruleta / 10)*4)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c4");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c4");
                            panel_tocado = 7;
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c4");
                            panel_tocado = 7;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c4");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c4");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c4");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c4");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c4");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c4");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c4");
                        }
                    }
                    // fifth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*4) && X < ((ancho_fr_ruleta / 10)*5)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c5");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c5");
                            panel_tocado = 8;
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c5");
                            panel_tocado = 8;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c5");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c5");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c5");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c5");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c5");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c5");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c5");
                        }
                    }
                    // sixth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*5) && X < ((ancho_fr_ruleta / 10)*6)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c6");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c6");
                            panel_tocado = 10;
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c6");
                            panel_tocado = 10;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c6");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c6");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c6");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c6");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c6");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c6");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c6");
                        }
                    }
                    // seven col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*6) && X < ((ancho_fr_ruleta / 10)*7)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c7");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c7");
                            // Level 11 from f2-c7 is set only on touch down; the move map takes
                            // level 11 only from f3-c7.
                            panel_tocado = 11;
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c7");
                            panel_tocado = 11;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c7");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c7");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c7");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c7");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c7");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c7");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c7");
                        }
                    }
                    // eigth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*7) && X < ((ancho_fr_ruleta / 10)*8)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c8");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c8");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c8");
                            panel_tocado = 12;
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c8");
                            panel_tocado = 13;
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c8");
                            panel_tocado = 14;
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c8");
                            panel_tocado = 15;
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c8");
                            panel_tocado = 16;
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c8");
                            panel_tocado = 17;
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c8");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c8");
                        }
                    }
                    // ninth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*8) && X < ((ancho_fr_ruleta / 10)*9)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c9");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c9");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c9");
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c9");
                            panel_tocado = 13;
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c9");
                            panel_tocado = 14;
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c9");
                            panel_tocado = 15;
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c9");
                            panel_tocado = 16;
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c9");
                            panel_tocado = 17;
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c9");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c9");
                        }
                    }
                    // tenth col panel
                    else if (X >= ((ancho_fr_ruleta / 10)*9)) {
                        if (Y < ((alto_fr_ruleta / 10))) {
                            Log.i("rejilla", "casilla : f1-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)) && Y < ((alto_fr_ruleta / 10)*2)) {
                            Log.i("rejilla", "casilla : f2-c10");
                        }else if (Y >= ((alto_fr_ruleta / 10)*2) && Y < ((alto_fr_ruleta / 10)*3)) {
                            Log.i("rejilla", "casilla : f3-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)*3) && Y < ((alto_fr_ruleta / 10)*4)) {
                            Log.i("rejilla", "casilla : f4-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)*4) && Y < ((alto_fr_ruleta / 10)*5)) {
                            Log.i("rejilla", "casilla : f5-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)*5) && Y < ((alto_fr_ruleta / 10)*6)) {
                            Log.i("rejilla", "casilla : f6-c10");
                        } else if (Y >= ((alto_fr_ruleta / 10)*6) && Y < ((alto_fr_ruleta / 10)*7)) {
                            Log.i("rejilla", "casilla : f7-c10");
                        }else if (Y >= ((alto_fr_ruleta / 10)*7) && Y < ((alto_fr_ruleta / 10)*8)) {
                            Log.i("rejilla", "casilla : f8-c10");
                        }else if (Y >= ((alto_fr_ruleta / 10)*8) && Y < ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f9-c10");
                        }else if (Y >= ((alto_fr_ruleta / 10)*9)) {
                            Log.i("rejilla", "casilla : f10-c10");
                        }
                    }

                    // Applied after every down event too. If no level cell has been touched yet,
                    // panel_tocado is 0, and establece_rosco still writes band 4 at min_level
                    // while the equalizer switch is on.
                    establece_rosco();
                }
                break;
        }
        // Returning true claims the gesture, which is what keeps ACTION_MOVE events coming after
        // ACTION_DOWN.
        return true;
    }

    /**
     * Applies the level in panel_tocado to three things at once. BassBoost strength rises from 100
     * to 1000, the top of its 0..1000 range, at level 10 and stays there, the dial image bassN is
     * shown, and equalizer band 4 is lowered from 100% down to 0% of its range. So as bass goes
     * up, the highest band is cut.
     */
    public void establece_rosco() {
        // Re-enabled on each call, so applying a level leaves the boost on.
        bb.setEnabled(true);
        // establece el ecualizador en funcion de la casilla tocada
        int porcentaje = 0;
        // porcentaje is the share of band 4's range to set, and it falls as the level rises. It
        // starts at 0, which is what levels 0 and 17 keep.
        switch (panel_tocado) {
            // Level 0 sets no strength or image, but band 4 is still written below with porcentaje
            // 0, which is min_level.
            case 0:
                break;
            case 1:
                try {
                    // Each setStrength has its own try, so a failure there still lets the image
                    // and band 4 update.
                    bb.setStrength((short) 100);
                } catch (Exception e) {}
                porcentaje = 100;
                iv_rosco_bass.setImageResource(R.mipmap.bass1);
                break;
            case 2:
                try {
                    bb.setStrength((short) 200);
                } catch (Exception e) {}
                porcentaje = 95;
                iv_rosco_bass.setImageResource(R.mipmap.bass2);
                break;
            case 3:
                try {
                    bb.setStrength((short) 300);
                } catch (Exception e) {}
                porcentaje = 90;
                iv_rosco_bass.setImageResource(R.mipmap.bass3);
                break;
            case 4:
                try {
                    bb.setStrength((short) 400);
                } catch (Exception e) {}
                porcentaje = 85;
                iv_rosco_bass.setImageResource(R.mipmap.bass4);
                break;
            case 5:
                try {
                    bb.setStrength((short) 500);
                } catch (Exception e) {}
                porcentaje = 80;
                iv_rosco_bass.setImageResource(R.mipmap.bass5);
                break;
            case 6:
                try {
                    bb.setStrength((short) 600);
                } catch (Exception e) {}
                porcentaje = 75;
                iv_rosco_bass.setImageResource(R.mipmap.bass6);
                break;
            case 7:
                try {
                    bb.setStrength((short) 700);
                } catch (Exception e) {}
                porcentaje = 70;
                iv_rosco_bass.setImageResource(R.mipmap.bass7);
                break;
            case 8:
                try {
                    bb.setStrength((short) 800);
                } catch (Exception e) {}
                // Between levels 7 and 11 band 4 drops 10 points per level; elsewhere it drops 5.
                porcentaje = 60;
                iv_rosco_bass.setImageResource(R.mipmap.bass8);
                break;
            case 9:
                try {
                    bb.setStrength((short) 900);
                } catch (Exception e) {}
                porcentaje = 50;
                iv_rosco_bass.setImageResource(R.mipmap.bass9);
                break;
            case 10:
                try {
                    bb.setStrength((short) 1000);
                } catch (Exception e) {}
                porcentaje = 40;
                iv_rosco_bass.setImageResource(R.mipmap.bass10);
                break;
            case 11:
                try {
                    bb.setStrength((short) 1000);
                } catch (Exception e) {}
                porcentaje = 30;
                iv_rosco_bass.setImageResource(R.mipmap.bass11);
                break;
            case 12:
                try {
                    bb.setStrength((short) 1000);
                } catch (Exception e) {}
                porcentaje = 25;
                iv_rosco_bass.setImageResource(R.mipmap.bass12);
                break;
            case 13:
                try {
                    bb.setStrength((short) 1000);
                } catch (Exception e) {}
                porcentaje = 20;
                iv_rosco_bass.setImageResource(R.mipmap.bass13);
                break;
            case 14:
                try {
                    bb.setStrength((short) 1000);
                } catch (Exception e) {}
                porcentaje = 15;
                iv_rosco_bass.setImageResource(R.mipmap.bass14);
                break;
            case 15:
                try {
                    bb.setStrength((short) 1000);
                } catch (Exception e) {}
                porcentaje = 10;
                iv_rosco_bass.setImageResource(R.mipmap.bass15);
                break;
            case 16:
                try {
                    bb.setStrength((short) 1000);
                } catch (Exception e) {}
                porcentaje = 5;
                iv_rosco_bass.setImageResource(R.mipmap.bass16);
                break;
            case 17:
                try {
                    bb.setStrength((short) 1000);
                } catch (Exception e) {}
                // porcentaje stays 0 at level 17, so band 4 goes to min_level.
                iv_rosco_bass.setImageResource(R.mipmap.bass17);
                break;
        }
        try {
            // Skipped while the equalizer switch is off, even though the strength and image above
            // have changed.
            if (tiene_eq && eq != null) {
                // Same scaling as onProgressChanged: with a range of -1500 to 1500, porcentaje 40
                // from level 10 gives -1500 + 3000 * 40 / 100 = -300.
                int band_level = min_level + ((max_level - min_level) * porcentaje / 100);

                // Written straight to band 4 without moving sliders[4], so that slider can show a
                // different value from the effect until it is next moved. On an equalizer with
                // fewer than five bands setBandLevel throws and the catch drops it.
                eq.setBandLevel((short) 4, (short) band_level);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Releases the player; the effects are left as they are, and onResume replaces them for the
     * next player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        DetenerReproduccion();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // DetenerReproduccion clears reproduciendo on every pause, so each resume after a pause
        // builds a new player; the check only stops a second player while one is playing.
        if(!reproduciendo)
            reproduce_sonido();

        // Comes after reproduce_sonido because it reads the new player's session id.
        carga_eq();
        // The player has a new audio session after a pause. Once the delayed setup in onCreate has
        // made the bass boost, it moves to that session too, and both effects get back the levels
        // that the sliders and the dial show.
        if (bb != null) {
            bb.release();
            bb = new BassBoost(0, player.getAudioSessionId());
            bb.setEnabled(true);
            // Replays each slider's current position through onProgressChanged so the new
            // equalizer gets the levels the sliders show.
            for (int band = 0; band < num_sliders && band < MAX_SLIDERS; band++)
                onProgressChanged(sliders[band], sliders[band].getProgress(), false);
            // Runs after the slider replay, so band 4 ends at the dial's value rather than that of
            // sliders[4].
            if (panel_tocado > 0)
                establece_rosco();
        }
    }

    //------sonido musica--------

    MediaPlayer player;
    /**
     * Set at the start of reproduce_sonido and cleared by DetenerReproduccion; onResume reads it
     * to decide whether to start playback.
     */
    boolean reproduciendo;

    /**
     * Builds a player for the raw resource named musica_loop, found by name, and starts it
     * looping. The flag is set before creation, so it is true even if creation fails.
     */
    private void reproduce_sonido(){
        reproduciendo = true;
        try {
            // Exceptions from creating or preparing are printed, and execution goes on to start().
            player = MediaPlayer.create(this, this.getResources().getIdentifier("musica_loop", "raw",
                    this.getPackageName()));
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.start();

        try {
            player.setLooping(true);
        } catch (Exception e)
        {
            // restart playback by hand when looping is not available
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // The finished player is released, then reproduce_sonido builds and starts a
                    // fresh one and stores it in player.
                    mediaPlayer.release();
                    reproduce_sonido();
                }
            });
        }
    }

    /**
     * The null check makes repeated calls do nothing: the back arrow calls this, and onPause calls
     * it again when the activity finishes.
     */
    public void DetenerReproduccion() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Cleared even when there was no player, so the next onResume starts playback.
        reproduciendo = false;
    }

    /**
     * Tells the arrow and the two switches apart by view id; each switch flips its own flag
     * through establece_estado_bt.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_flecha_eq:
                // Stops the music before opening BoosterMenuActivity and finishing this screen.
                DetenerReproduccion();
                Intent intent = new Intent(this, BoosterMenuActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.bt_onoff_bass:
                if (tiene_bass) {
                    // Code 2 is the bass switch; the new state is the opposite of tiene_bass.
                    establece_estado_bt(2, false);
                }
                else {
                    establece_estado_bt(2, true);
                }
                break;
            case R.id.bt_onoff_eq:
                if (tiene_eq) {
                    // Code 1 is the equalizer switch; turning it off also shows the blocking
                    // overlay.
                    establece_estado_bt(1, false);

                }
                else {
                    establece_estado_bt(1, true);
                }
                break;
        }
    }

    /**
     * Stops the music first, then hands navigation to RevSDK.onBackActivity with
     * BoosterMenuActivity as the target. super.onBackPressed is not called, so the default back
     * handling does not run here.
     */
    @Override
    public void onBackPressed(){
        DetenerReproduccion();
        RevSDK.onBackActivity(this, BoosterMenuActivity.class, null);
    }
}
