/*
 * Handler-driven state machine that shows or hides the soft keyboard for an activity.
 * bindLifecycle must run first. It stores the show and hide callbacks, observes a static LiveData
 * shared by every instance, registers four state handlers and starts the machine in the focus
 * state. Callers then post message codes: 1 opens, 2 closes and 3 reports a focus change.
 * onDestory stops observing, quits the handler and clears the owner.
 */
package unnamed;

import android.os.Message;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ImeStatement extends HandlerStateMachine {
    public androidx.fragment.app.FragmentActivity owner;
    public Function1 showCallback;
    public Function1 hideCallback;
    public boolean isBound;
    public boolean isVisible;
    public Object pendingMessage;

    public ImeStatement() {
        super("IME_STMT_T2_");
        // Each handler's number matches the message code it handles, and 0 stands for unknown
        // messages.
        this.focusHandler = new ImeMessageHandler(this, 3);
        this.closeHandler = new ImeMessageHandler(this, 2);
        this.openHandler = new ImeMessageHandler(this, 1);
        this.unknownHandler = new ImeMessageHandler(this, 0);
        this.observer = new SwitchObserver(this, 1);
    }

    /**
     * The LiveData is static, so every instance observes the same stream, and bindLifecycle
     * recreates it if it is null.
     */
    public static MutableLiveData sharedLiveData = new MutableLiveData();
    public final ImeMessageHandler closeHandler;
    public final ImeMessageHandler focusHandler;
    public final ImeMessageHandler openHandler;
    public final ImeMessageHandler unknownHandler;
    public final SwitchObserver observer;

    /**
     * Maps a message code to a log name. For example, 2 gives "MSG_CLOSE", while null or 4 gives
     * "UNKNOWN_MSG".
     */
    public static final String messageName(ImeStatement imeStatement, Integer num) {
        imeStatement.getClass();
        return (num == null || num.intValue() != 1) ? (num == null || num.intValue() != 2) ? (num == null || num.intValue() != 3) ? "UNKNOWN_MSG" : "MSG_FOCUS_CHANGE" : "MSG_CLOSE" : "MSG_OPEN";
    }

    public final void closeKeyboard(Object obj) {
        LogUtils.INSTANCE.i("IME_STMT_T2_", StringFormat.concat("closeKeyboard: ", obj));
        // Code 2 is the close message, and the two -1 arguments carry no data.
        sendMessage(Message.obtain(this.handler, 2, -1, -1, obj));
    }

    /** Sends MSG_FOCUS_CHANGE (3) with whether the window has focus as its payload. */
    public final void onWindowFocusChanged(boolean hasFocus) {
        sendMessage(Message.obtain(this.handler, 3, -1, -1, Boolean.valueOf(hasFocus)));
    }

    /** The owner is gone: stops observing the shared stream and ends the machine. */
    public final void onDestory() {
        LiveData liveData = sharedLiveData;
        if (liveData != null) {
            liveData.removeObserver(this.observer);
        }
        HandlerBridge handlerBridge = this.handler;
        if (handlerBridge != null) {
            HandlerBridge.quitNow(handlerBridge);
        }
        this.owner = null;
        this.isBound = false;
    }

    public final void bindLifecycle(androidx.fragment.app.FragmentActivity jVar, Function1 function12, Function1 function122) {
        Intrinsics.checkNotNullParameter(jVar, "lifecycleOwner");
        this.isBound = true;
        this.showCallback = function12;
        this.hideCallback = function122;
        HandlerBridge handlerBridge = this.handler;
        // An existing bridge is reset before the new callbacks and states are registered, so a
        // repeated bind starts from a fresh machine.
        if (handlerBridge != null) {
            HandlerBridge.reset(handlerBridge);
        }
        if (sharedLiveData == null) {
            sharedLiveData = new MutableLiveData();
        }
        LiveData liveData = sharedLiveData;
        if (liveData != null) {
            liveData.observe(jVar, this.observer);
        }
        this.owner = jVar;
        // States are registered first, then the initial state is set, and only then is the machine
        // started.
        post(this.focusHandler);
        post(this.openHandler);
        post(this.closeHandler);
        post(this.unknownHandler);
        HandlerBridge.setInitialState(this.handler, this.focusHandler);
        HandlerBridge handlerBridge2 = this.handler;
        if (handlerBridge2 != null) {
            HandlerBridge.start(handlerBridge2);
        }
    }
}
