package com.hihonor.hianalytics.hnha;

import java.util.List;

/**
 * Stand-in for the hianalytics SDK's internal class {@code com.hihonor.hianalytics.hnha.m3} (shrunk name as the
 * callers write it; the maker's outside analytics SDK, which no registry serves), as z2 beside it: the app's task
 * copies (TaskRunnable4) call the static task bodies below with a list of records. Analytics is a plain stand-in
 * here: nothing is recorded or sent.
 */
public final class m3 {
    public static void i(m3 owner, List records) {
    }

    public static void j(m3 owner, List records) {
    }

    public static void k(m3 owner, List records) {
    }

    public static void l(m3 owner, List records) {
    }
}
