/*
 * Adapts a platform click to a shared callback: each instance stores a listener and an int source
 * id, and onClick forwards the clicked view together with that id, so one Listener can serve many
 * views and tell them apart. Instrumentation enter and exit calls wrap the forwarded call.
 */
package com.hihonor.feed.generated.callback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        mListener._internalCallbackOnClick(mSourceId, view);
        NBSActionInstrumentation.onClickEventExit();
    }
    public interface Listener {

        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
