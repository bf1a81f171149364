package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hihonor.search.utils.LogUtils;

import java.util.LinkedHashMap;

/**
 * The handler behind a HandlerStateMachine: it keeps the machine's states, delivers every message
 * on the machine's thread to the current state, and after each message performs a transition the
 * state asked for (HandlerStateMachine.transition). Setting up: post each state, setInitialState,
 * start; reset drops the states so the machine can be set up again; quitNow ends the thread.
 */
public final class HandlerBridge extends Handler {
    private static final Object START = new Object();
    private static final Object QUIT = new Object();

    public final HandlerStateMachine machine;
    private final LinkedHashMap<MachineState, StateNode> nodes = new LinkedHashMap<>();
    private MachineState initialState;
    private StateNode current;
    private MachineState destState;

    public HandlerBridge(Looper looper, HandlerStateMachine machine, int kind) {
        super(looper);
        this.machine = machine;
    }

    public static void post(HandlerBridge handler, MachineState state) {
        if (handler != null && state != null && !handler.nodes.containsKey(state)) {
            StateNode node = new StateNode();
            node.state = state;
            handler.nodes.put(state, node);
        }
    }

    /** Asks for a move to state once the message being handled (or the next one) is done. */
    public static void cancel(HandlerBridge handler, MachineState state) {
        if (handler != null) {
            handler.destState = state;
        }
    }

    public static void setInitialState(HandlerBridge handler, MachineState state) {
        if (handler != null) {
            handler.initialState = state;
        }
    }

    /** Enters the initial state on the machine's thread, ahead of any message already queued. */
    public static void start(HandlerBridge handler) {
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(0, START));
    }

    /** Drops the states and the current state; the thread keeps running for a new set-up. */
    public static void reset(HandlerBridge handler) {
        handler.removeCallbacksAndMessages(null);
        handler.nodes.clear();
        handler.current = null;
        handler.destState = null;
        handler.initialState = null;
    }

    /** Leaves the current state and ends the machine's thread. */
    public static void quitNow(HandlerBridge handler) {
        handler.sendMessageAtFrontOfQueue(handler.obtainMessage(0, QUIT));
    }

    /** The current state, or null before start. */
    public static MachineState getState(HandlerBridge handler) {
        StateNode node = handler != null ? handler.current : null;
        return node != null ? node.state : null;
    }

    public static HandlerStateMachine getCallback(HandlerBridge handler) {
        return handler.machine;
    }

    public static boolean isSameNode(StateNode node, StateNode other) {
        return node == other || (node != null && other != null && node.state == other.state);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj == START) {
            if (initialState != null) {
                post(this, initialState);
                enter(nodes.get(initialState));
            }
            return;
        }
        if (msg.obj == QUIT) {
            if (current != null) {
                current.state.exit();
                current.active = false;
                current = null;
            }
            nodes.clear();
            if (machine.thread != null) {
                machine.thread.quitSafely();
            }
            return;
        }
        if (current == null) {
            LogUtils.INSTANCE.w(String.valueOf(machine.name), "message " + msg.what + " before start");
            return;
        }
        current.state.handleMessage(msg);
        MachineState dest = destState;
        if (dest != null) {
            destState = null;
            post(this, dest);
            StateNode node = nodes.get(dest);
            if (node != current) {
                current.state.exit();
                current.active = false;
                enter(node);
            }
        }
    }

    private void enter(StateNode node) {
        current = node;
        node.active = true;
        node.state.checkInited();
    }
}
