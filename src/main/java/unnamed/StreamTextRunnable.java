/*
 * Runnable posted for a StreamTextView, where kind chooses between advancing the stream and ending
 * text selection.
 */
package unnamed;

import com.hihonor.search.feature.aiso.view.StreamTextView;

/**
 * StreamTextView 的延迟任务：kind 为 0 时推进流式文本，其余在 streamIdle 为真时取消选择。
 */
public final class StreamTextRunnable implements Runnable {

    public final int kind;

    public final StreamTextView view;

    public StreamTextRunnable(StreamTextView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {

            case 0:
                view.runStreamTick(view);
                break;

            default:
                // While streamIdle is false the selection is left as it is, so the run does
                // nothing.
                if (view.streamIdle) {
                    view.disableSelection();
                }
                break;
        }
    }
}
