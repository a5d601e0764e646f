/*
 * Robolectric shadow for BassBoost that checks parameter writes, returning ERROR_BAD_VALUE for
 * out-of-range strengths and handing all other writes to the stock shadow.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

/** The host's bass boost takes any strength; a phone's takes 0..1000 and rejects the rest. */
@Implements(BassBoost.class)
public class PhoneBassBoost extends ShadowAudioEffect {
    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        // The first int of param, in native byte order, identifies which parameter is being set.
        boolean strength = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt() == BassBoost.PARAM_STRENGTH;
        short level = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort();
        // For example, a strength of 1200 is refused here, while 1000 passes.
        if (strength && (level < 0 || level > 1000)) {
            return AudioEffect.ERROR_BAD_VALUE;
        }
        return super.native_setParameter(psize, param, vsize, value);
    }
}
