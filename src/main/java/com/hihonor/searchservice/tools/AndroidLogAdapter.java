/*
 * Each method passes tag and message unchanged to the android.util.Log call of the same level,
 * with no filtering, formatting or throwable argument.
 */
package com.hihonor.searchservice.tools;

import android.util.Log;

/**
 * Writes the kit's log to the platform log.
 */
public class AndroidLogAdapter {
    public void v(String tag, String message) {
        Log.v(tag, message);
    }

    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
