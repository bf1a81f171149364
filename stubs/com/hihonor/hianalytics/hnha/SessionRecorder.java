package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's recorder {@code com.hihonor.hianalytics.hnha.SessionRecorder} (the maker's outside analytics
 * SDK, which no registry serves): the app's copies of the SDK's task lambdas run its task body at a time stamp.
 * Analytics is a plain stand-in here: nothing is recorded or sent, and the body gives null.
 */
public final class SessionRecorder {
    public static Object runAt(SessionRecorder recorder, long timestamp) {
        return null;
    }
}
