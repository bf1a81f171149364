package com.hihonor.honorid.util.report;

import android.os.Bundle;

/**
 * Stand-in for the account SDK's shrunk report-message builder (the sign-in SDK is not rebuilt, nothing
 * is reported but the platform log line of BiReportUtils): a().a(message, extras, duration) gives the
 * message BiReportUtils.reportEventWithBundle logs, the text with the step's duration in ms.
 */
public final class b {
    private static final b INSTANCE = new b();

    private b() {
    }

    public static b a() {
        return INSTANCE;
    }

    public String a(String message, Bundle extras, long duration) {
        return message + " " + duration + "ms";
    }
}
