/*
 * Assigns a fixed integer identifier to each bindable property name, numbered consecutively from
 * 1, with 0 held by _all.
 */
package com.hihonor.feed;

public class BR {
    /**
     * These are compile-time constants inlined into callers, so renumbering any of them breaks
     * code compiled against the old values.
     */
    public static final int _all = 0;

    public static final int aiTag = 1;

    public static final int categoryDrawId = 2;

    public static final int categoryDrawVersion = 3;

    public static final int categoryId = 4;

    public static final int categoryVersion = 5;

    public static final int clickAction = 6;

    public static final int coverState = 7;

    public static final int data = 8;

    public static final int diggCount = 9;

    public static final int isChannelPage = 10;

    public static final int item = 11;

    public static final int left_data = 12;

    public static final int likeState = 13;

    public static final int listener = 14;

    public static final int loadingState = 15;

    public static final int needQuestionnaireCount = 16;

    public static final int parentPosition = 17;

    public static final int position = 18;

    public static final int right_data = 19;

    public static final int shareCount = 20;

    public static final int tabId = 21;

    /**
     * Values 0 through 22 cover all 23 constants with no gaps or duplicates.
     */
    public static final int viewModel = 22;
}
