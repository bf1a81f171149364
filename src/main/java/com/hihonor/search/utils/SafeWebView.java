/*
 * WebView whose two constructors each install a new SafeWebViewClient right after the base
 * constructor runs, so navigation callbacks go to that client unless a caller sets another one.
 */
package com.hihonor.search.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SafeWebViewClient;

public class SafeWebView extends WebView {
    public SafeWebView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        setWebViewClient(new SafeWebViewClient());
    }

    public SafeWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setWebViewClient(new SafeWebViewClient());
    }
}
