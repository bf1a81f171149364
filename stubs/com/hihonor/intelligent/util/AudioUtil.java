// Stand-in for the voice kit SDK's audio helper AudioUtil (com.hihonor.intelligent.util), which no registry serves:
// the length of a recording, read by the platform's media metadata reader.
package com.hihonor.intelligent.util;

import android.media.MediaMetadataRetriever;

public final class AudioUtil {
    private AudioUtil() {
    }

    /** The recording's length in milliseconds, or 0 when it can't be read. */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Integer.parseInt(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException | RuntimeException e) {
                // nothing left to free
            }
        }
    }
}
