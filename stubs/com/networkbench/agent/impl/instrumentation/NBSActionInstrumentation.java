// Stand-in for the com.networkbench APM agent's user-action hooks. The hooks only
// mark where the agent would time an action; the stand-in records nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.MenuItem;
import android.view.View;

public final class NBSActionInstrumentation {
    private NBSActionInstrumentation() {
    }

    public static void onClickEventEnter(View view) {
    }

    public static void onClickEventExit() {
    }

    public static void onLongClickEventEnter(View view) {
    }

    public static void onLongClickEventExit() {
    }

    public static void setRowTagForList(Object viewHolder, int position) {
    }

    public static void onKeyDownAction(int keyCode) {
    }

    public static void onOptionsItemSelectedEnter(MenuItem item) {
    }

    public static void onOptionsItemSelectedEnter(MenuItem item, Object owner) {
    }

    public static void onOptionsItemSelectedExit() {
    }
}
