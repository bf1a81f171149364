/*
 * Extracts one video frame as a Bitmap with MediaMetadataRetriever, taking the frame closest to a
 * time given in microseconds.
 */
package com.hihonor.feed.videoplay.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.hihonor.servicecore.utils.LogUtils;

import java.io.IOException;

public class MediaDecoderHelper {

    /**
     * Returns null when videoSrc is null or when setting the source or decoding throws; such
     * failures are logged instead of rethrown, and the retriever is released in the finally block.
     */
    public Bitmap getVideoFrame(String videoSrc, long frameTimeMicros) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            if (videoSrc != null) {
                media.setDataSource(videoSrc);
                bitmap = media.getFrameAtTime(frameTimeMicros, MediaMetadataRetriever.OPTION_CLOSEST);
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e("load first frame error:%s", e);
        } finally {
            media.release();
        }

        return bitmap;
    }

    public interface OnVideoFrameListener {
        void dealWithVideoFrame(Bitmap bitmap);
    }
}
