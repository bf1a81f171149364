/*
 * Result callback that ignores the source config and timeline it is given and posts message 22 to
 * the PlaybackController that serves as the source list's refresh listener.
 */
package unnamed;

import androidx.media3.common.Timeline;

public final class DialogActionHandler implements ResultConsumer {
    public final SourceList source;

    public DialogActionHandler(SourceList sourceList) {
        this.source = sourceList;
    }

    /**
     * The cast fails with ClassCastException if the refresh listener is any other type.
     */
    @Override
    public final void onResult(MediaSourceConfig mediaSourceConfig, Timeline timeline) {
        ((PlaybackController) this.source.refreshListener).handler.sendEmptyMessage(22);
    }
}
