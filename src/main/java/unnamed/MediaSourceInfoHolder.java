package unnamed;

import androidx.media3.common.Timeline;

/**
 * A playlist entry's identity and current timeline (the form of media3's package-private
 * MediaSourceInfoHolder, which MediaSourceHolder implements; written from MediaSourceHolder).
 */
public interface MediaSourceInfoHolder {
    Object getUid();

    Timeline getTimeline();
}
