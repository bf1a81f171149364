/*
 * Holds one cue list and hands it on two ways: apply passes it to u2.n, and invoke delivers it to
 * a listener whose type depends on kind.
 */
package unnamed;

import com.hihonor.hianalytics.threads.Function1;

import java.util.List;

public final class CueDispatcher implements Consumer2, Consumer0, Function1 {
    public final int kind;
    public final List cues;

    public CueDispatcher(List list, int i) {
        this.kind = i;
        this.cues = list;
    }

    @Override
    public final Object apply() {
        return com.hihonor.hianalytics.hnha.u2.n(this.cues);
    }

    @Override
    public final void invoke(Object obj) {
        List list = this.cues;
        // The cast is chosen by kind, so a listener of the other type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((PlaybackListener2) obj).onCues(list);
                return;
            default:
                ((PlaybackListener) obj).onCues(list);
                return;
        }
    }
}
