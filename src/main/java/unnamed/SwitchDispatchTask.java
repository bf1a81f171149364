/*
 * Callback whose behavior is chosen by kind. apply forwards first, value and second to hianalytics
 * helpers. invoke reports a position discontinuity to a player listener, with value as the reason.
 * The three constructors differ only in argument order and all fill the same four fields.
 */
package unnamed;

import com.google.android.exoplayer2.Player.PositionInfo;

import com.hihonor.hianalytics.threads.Function1;

import java.util.List;

public final class SwitchDispatchTask implements Consumer2, Target2, Function1 {
    public final int kind;
    public final Object first;
    public final int value;
    public final Object second;

    public SwitchDispatchTask(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.value = i;
    }

    @Override
    public Object apply() {
        // Kind 4 calls c3.e. Every other kind calls z2.d and casts second to a List.
        switch (this.kind) {
            case 4:
                return com.hihonor.hianalytics.hnha.c3.e((com.hihonor.hianalytics.hnha.i0) this.first, this.value,
                        (com.hihonor.hianalytics.hnha.o0) this.second);
            default:
                return com.hihonor.hianalytics.hnha.z2.d((com.hihonor.hianalytics.hnha.z2) this.first, this.value, (List) this.second);
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            // Kind 0 targets a media3 listener. The single-argument callback is sent first, then
            // the one with the old position, the new position and the reason.
            case 0:
                androidx.media3.common.Player.Listener playerListener2 = (androidx.media3.common.Player.Listener) obj;
                playerListener2.onPositionDiscontinuity(this.value);
                playerListener2.onPositionDiscontinuity((androidx.media3.common.Player.PositionInfo) this.first, (androidx.media3.common.Player.PositionInfo) this.second, this.value);
                break;
            // Kind 1, and any kind other than 0 and 2, leaves the listener untouched.
            case 1:
                break;
            // Kind 2 sends the same two callbacks to an exoplayer2 listener.
            case 2:
                int marker = ExoPlayer.initMarker;
                com.google.android.exoplayer2.Player.Listener playerListener = (com.google.android.exoplayer2.Player.Listener) obj;
                playerListener.onPositionDiscontinuity(this.value);
                playerListener.onPositionDiscontinuity((PositionInfo) this.first, (PositionInfo) this.second, this.value);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the same fields as the first constructor, with value given before second.
     */
    public SwitchDispatchTask(Object obj, int i, Object obj2, int i2) {
        this.kind = i2;
        this.first = obj;
        this.value = i;
        this.second = obj2;
    }

    /**
     * Fills the same fields again, with value given first.
     */
    public SwitchDispatchTask(int i, Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.value = i;
        this.first = obj;
        this.second = obj2;
    }
}
