package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public final class OffloadSupport {
    /**
     * Returns the offload support for the given format and attributes, or
     * {@link OffloadSupportInfo#UNSUPPORTED} when offloaded playback isn't supported.
     */
    public static OffloadSupportInfo getOffloadPreset(AudioFormat audioFormat, AudioAttributes audioAttrs, boolean gaplessEnabled) {
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttrs)) {
            return OffloadSupportInfo.UNSUPPORTED;
        }
        OffloadSupportInfoBuilder builder = new OffloadSupportInfoBuilder();
        builder.setSupported(true);
        builder.setGaplessSupported(gaplessEnabled);
        return builder.build();
    }
}
