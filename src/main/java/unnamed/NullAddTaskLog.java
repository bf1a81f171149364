/*
 * Callback that serves several interfaces, with the kind field choosing the behaviour. With kind
 * 2, apply calls s0.c with the timestamp and the two strings; with any other kind, it calls u2.w
 * on the stored event. With kind 0, invoke casts its argument to Target2; otherwise it casts to
 * ViewHolderEvent.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import com.hihonor.hianalytics.hnha.s0;
import com.hihonor.hianalytics.hnha.u2;
import com.hihonor.hianalytics.threads.Function1;

public final class NullAddTaskLog implements ListenerSet.Event, Consumer0, Function1 {
    public final int kind;
    public final long timestamp;
    public final Object first;
    public final Object second;

    /**
     * String-pair form; kind is always 2, so apply takes the s0.c branch.
     */
    public NullAddTaskLog(long j, String msg1, String msg2) {
        this.kind = 2;
        this.timestamp = j;
        this.first = msg1;
        this.second = msg2;
    }

    /**
     * Event form; kind is always 3, so apply takes the u2.w branch.
     */
    public NullAddTaskLog(u2 logEvent, long j, String str) {
        this.kind = 3;
        this.first = logEvent;
        this.timestamp = j;
        this.second = str;
    }

    /**
     * The caller chooses the kind, which decides the branch taken in both apply and invoke.
     */
    public NullAddTaskLog(Object obj, Object obj2, long j, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.timestamp = j;
    }

    @Override
    public final Object apply() {
        switch (this.kind) {
            case 2:
                return s0.c(this.timestamp, (String) this.first, (String) this.second);
            default:
                // Every kind except 2 lands here and casts first to u2, so a kind that does not
                // match the stored types throws ClassCastException.
                return u2.w((u2) this.first, this.timestamp, (String) this.second);
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Target2) obj).getClass();
                return;
            default:
                ((ViewHolderEvent) obj).getClass();
                return;
        }
    }
}
