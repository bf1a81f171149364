// Stand-in for the ad SDK's countdown (skip) view (com.hihonor.adsdk.base.widget.base), which no registry serves. Ads
// are not rebuilt here: no ad shows, so no countdown runs and a click on it (the body its listener copy
// AdClickListener3 calls) does nothing.
package com.hihonor.adsdk.base.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CountdownView extends TextView {
    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(CountdownView owner, View view) {
    }
}
