package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;

import java.util.List;

public interface DecoderInfoQuery {
    public static final LogPrinter DEFAULT = new LogPrinter();

    /**
     * Lists decoder infos for the given string and two flags, and may throw DecoderQueryException.
     */
    List getDecoderInfos(String str, boolean z, boolean z2) throws DecoderQueryException;
}
