/*
 * An Activity built directly around a Context instead of being started by the system. System
 * services and the window manager come from that context, and the window is the one supplied or a
 * new MockWindow. It always reports itself as neither destroyed nor finishing, and it refuses
 * startActivityForResult.
 */
package org.brivirel.card.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import unnamed.MockWindow;

/**
 * 模拟一个Activity
 */
public class MockActivity extends Activity {
    public final Context context;
    public final Window window;

    public MockActivity(Context context) {
        this(context, null);
    }

    public MockActivity(Context context, Window window) {
        this.context = context;
        if (window == null) {
            // A null window, including the one-argument constructor, is replaced by a MockWindow
            // built on the same context.
            window = new MockWindow(context);
        }
        this.window = window;
        // The framework never attaches this activity, so attachBaseContext makes the inherited
        // ContextWrapper methods delegate to the given context.
        attachBaseContext(context);
    }

    @Override
    public Object getSystemService(String name) {
        return context.getSystemService(name);
    }

    @Override
    public Window getWindow() {
        return window;
    }

    @Override
    public boolean isDestroyed() {
        // Always false, so code that checks lifecycle state before using the activity goes ahead.
        return false;
    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    @Override
    public WindowManager getWindowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Every call throws, so starting an activity for a result cannot be done through this
        // object.
        throw new UnsupportedOperationException();
    }
}
