package com.hihonor.honorid.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the account SDK's shrunk tip helper (the sign-in SDK is not rebuilt): DummyActivity
 * shows its system-error tip through a(context, text, duration), so it shows the text as a toast
 * for that Toast duration.
 */
public final class q_2 {
    private q_2() {
    }

    public static void a(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
