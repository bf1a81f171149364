// Stand-in for the com.networkbench APM agent's fragment timing hooks; they only mark
// fragment lifecycle steps and do nothing here.
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

/**
 * One shared instance serves the two instance hooks; every hook, static or not, has an empty body,
 * so any argument, null included, is ignored.
 */
public final class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    private NBSFragmentSession() {
    }

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String fragmentName, String className, Object fragment) {
    }

    public void fragmentSessionPause(String fragmentName, Object fragment) {
    }

    public static void fragmentOnCreateViewBegin(Object fragment, ViewGroup container) {
    }

    public static void fragmentOnCreateViewBegin(String fragmentName, String className, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(Object fragment) {
    }

    public static void fragmentOnCreateViewEnd(String fragmentName, String className) {
    }

    public static void fragmentStartBegin(Object fragment) {
    }

    public static void fragmentStartEnd(Object fragment) {
    }

    public static void fragmentStartEnd(String fragmentName, String className) {
    }

    public static void fragmentResumeBegin(Object fragment) {
    }

    public static void fragmentResumeEnd(Object fragment) {
    }

    public static void fragmentSessionResumeBegin(String fragmentName, String className) {
    }

    public static void fragmentSessionResumeEnd(String fragmentName, String className) {
    }

    public static void setUserVisibleHint(boolean isVisibleToUser, String fragmentName) {
    }
}
