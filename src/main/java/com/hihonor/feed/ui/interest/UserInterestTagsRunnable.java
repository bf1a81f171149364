/*
 * Runs a static view-initialisation task and holds no state of its own.
 */
package com.hihonor.feed.ui.interest;

public final class UserInterestTagsRunnable implements Runnable {
    @Override
    public final void run() {
        UserInterestTagsActivity$initView$2.runInitViewTask();
    }
}
