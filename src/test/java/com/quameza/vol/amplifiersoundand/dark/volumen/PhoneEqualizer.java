package com.quameza.vol.amplifiersoundand.dark.volumen;

import android.media.audiofx.Equalizer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/** The host's equalizer reports a band level range of [0, 0]; a phone's is -1500..1500 mB. */
@Implements(Equalizer.class)
public class PhoneEqualizer extends ShadowEqualizer {
    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        if (parameter.remaining() == 4
                && parameter.order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_LEVEL_RANGE) {
            return Optional.of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder())
                    .putShort((short) -1500).putShort((short) 1500).rewind());
        }
        return super.getDefaultParameter(parameter);
    }
}
