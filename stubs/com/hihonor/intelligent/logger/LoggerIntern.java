// Stand-in for the voice/AI SDK's logger LoggerIntern (com.hihonor.intelligent.logger), which no registry serves: it writes to the platform log under its name.
package com.hihonor.intelligent.logger;

import android.util.Log;

public class LoggerIntern implements Logger {
    private final String tag;

    public LoggerIntern(String tag) {
        this.tag = tag;
    }

    @Override
    public void debug(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    @Override
    public void info(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    @Override
    public void warn(String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    @Override
    public void error(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
