package com.quameza.vol.amplifiersoundand.dark.volumen;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * The host's equalizer reports a band level range of [0, 0] and fails to read a band level that
 * was never set; a phone reports -1500..1500 mB and flat (0) bands.
 */
@Implements(Equalizer.class)
public class PhoneEqualizer extends ShadowEqualizer {
    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        int name = parameter.order(ByteOrder.nativeOrder()).getInt(0);
        if (parameter.remaining() == 4 && name == Equalizer.PARAM_LEVEL_RANGE) {
            return Optional.of(levels((short) -1500, (short) 1500));
        }
        if (parameter.remaining() == 8 && name == Equalizer.PARAM_BAND_LEVEL) {
            return Optional.of(levels((short) 0));
        }
        return super.getDefaultParameter(parameter);
    }

    static ByteBuffer levels(short... levels) {
        ByteBuffer value = ByteBuffer.allocate(2 * levels.length).order(ByteOrder.nativeOrder());
        for (short level : levels) {
            value.putShort(level);
        }
        return value.rewind();
    }
}
