/*
 * Single callback that receives a media source config together with a Media3 Timeline.
 */
package unnamed;

import androidx.media3.common.Timeline;

public interface ResultConsumer {
    void onResult(MediaSourceConfig mediaSourceConfig, Timeline payload);
}
