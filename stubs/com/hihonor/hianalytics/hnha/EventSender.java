package com.hihonor.hianalytics.hnha;

/**
 * Stand-in for the hianalytics SDK's event sender {@code com.hihonor.hianalytics.hnha.EventSender} (the maker's
 * outside analytics SDK, which no registry serves): the app's copies of the SDK's task lambdas run its send body.
 * Analytics is a plain stand-in here: nothing is sent, and the body gives null.
 */
public final class EventSender {
    public static Object send(EventSender sender, String first, String second, boolean flag, String third) {
        return null;
    }
}
