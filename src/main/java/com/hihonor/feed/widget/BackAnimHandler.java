/*
 * Forwards messages from the given Looper and, when a message's what is 110, starts the back
 * animation of the owning HwSwipeRefreshLayout. Other messages only pass to the base Handler.
 */
package com.hihonor.feed.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
class BackAnimHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler;
    final HwSwipeRefreshLayout refreshLayout;

    public BackAnimHandler(HwSwipeRefreshLayout refreshLayout, Looper looper) {
        super(looper);
        nbsHandler = new NBSRunnableInspect();
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        // The pre and suf calls bracket all handling, so the instrumentation sees the start and
        // end of every message, whatever its code.
        NBSRunnableInstrumentation.preRunMethod(this);
        super.handleMessage(msg);
        if (msg.what == 110) {
            refreshLayout.startBackAnim();
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
