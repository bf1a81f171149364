package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's recorder of a tag {@code com.hihonor.hianalytics.hnha.TagRecorder} (the maker's
 * outside analytics SDK, which no registry serves): the app's copies of the SDK's task lambdas run its task body for a
 * tag at a time stamp. Analytics is a plain stand-in here: nothing is recorded or sent, and the body gives null.
 */
public final class TagRecorder {
    public static Object runAt(long timestamp, String tag) {
        return null;
    }
}
