package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Shader;
import android.text.TextUtils;

import java.util.concurrent.Executors;


/**
 * One object plays one of several roles picked by type, and value, extra and state change meaning
 * with it. Type 0 is a complex color, types 2 and 6 are key-ordered buffers, type 3 is a frame
 * seeker, type 9 is an executor pair and type 10 is a session filter. The buffers, the seeker and
 * the colour inflater, which nothing in the tree uses, are in ExecutorPoolLibraryCopies.
 */
public final class ExecutorPool implements ResultFilter {
    // type selects which role value, extra and state play
    public int type;
    public Object value;
    public Object extra;
    public int state;

    /**
     * Type 9 builds a pool of four threads plus a single-thread executor. Type 11 leaves every
     * other field unset with state 0. Any other type only sets state to 1.
     */
    public ExecutorPool(int type) {
        this.type = type;
        if (type != 9) {
            if (type != 11) {
                this.state = 1;
                return;
            } else {
                return;
            }
        }
        this.state = 0;
        this.value = Executors.newFixedThreadPool(4, new PoolThreadFactory(this, 0));
        this.extra = Executors.newSingleThreadExecutor(new PoolThreadFactory(this, 1));
    }

    public ExecutorPool(Object value, int state, int type, String extra) {
        this.type = type;
        this.value = value;
        this.state = state;
        this.extra = extra;
    }

    public ExecutorPool() {
        this(9);
    }

    public ExecutorPool(Shader shader, ColorStateList colorStateList, int color) {
        this.type = 0;
        this.value = shader;
        this.extra = colorStateList;
        this.state = color;
    }

    public ExecutorPool(ChannelListenerStub2 nearbyChannelListener, String name, int state) {
        this.type = 10;
        this.extra = nearbyChannelListener;
        this.value = name;
        this.state = state;
    }

    /**
     * Rejects null sessions, control channels and sessions of type "control". The session name must
     * equal value. Mode (the route type) 1 must match exactly, and modes 3 and 4 accept each other. Other modes never
     * match.
     */
    @Override // unnamed.ResultFilter
    public final boolean accept(SessionImpl sessionImpl) {
        NearbyChannel nearbyChannel;
        if (sessionImpl == null) {
            return false;
        }
        if ((((nearbyChannel = sessionImpl.channel) == null || !nearbyChannel.isControl()) && !TextUtils.equals(sessionImpl.type, "control")) && ((String) this.value).equals(sessionImpl.getMySessionName())) {
            int mode = this.state;
            if (mode == 1 ? mode == sessionImpl.getRouteType() : (mode == 4 || mode == 3) && (sessionImpl.getRouteType() == 4 || sessionImpl.getRouteType() == 3)) {
                return true;
            }
            return false;
        }
        return false;
    }
}
