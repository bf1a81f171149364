/*
 * Supplies ExoPlayer's decoder choice. It queries MediaCodecUtil for the MIME type and returns
 * that list unchanged, or a reversed copy when the manager's trackedIds contains the type.
 */
package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReversibleListResolver implements MediaCodecSelector {
    public final MediaCacheManager manager;

    public ReversibleListResolver(MediaCacheManager mediaResolver) {
        this.manager = mediaResolver;
    }

    @Override
    public final List getDecoderInfos(String operationType, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        MediaCacheManager resolver = this.manager;
        List decoderInfos = MediaCodecUtil.getDecoderInfos(operationType, z, z2);

        boolean isModified = resolver.trackedIds.contains(operationType);
        List result = decoderInfos;
        if (isModified) {
            // Reversing a copy leaves MediaCodecUtil's list untouched. Decoders [A, B, C] become
            // [C, B, A], so the last one listed is tried first.
            ArrayList newList = new ArrayList(decoderInfos);
            Collections.reverse(newList);
            result = newList;
        }
        return result;
    }
}
