/*
 * Captures an activity and a video list so that handling of the deleted list can run later, with
 * both values fixed at construction.
 */
package com.hihonor.feed.ui.littlevideo.activity;

import java.util.ArrayList;
import java.util.List;

public final class DeleteCurrentVideoRunnable implements Runnable {
    public final LittleVideoDetailActivity activity;
    public final List videos;

    /**
     * The list is stored by reference, so changes the caller makes before run are seen.
     */
    public DeleteCurrentVideoRunnable(LittleVideoDetailActivity littleVideoDetailActivity, ArrayList arrayList) {
        this.activity = littleVideoDetailActivity;
        this.videos = arrayList;
    }

    @Override
    public final void run() {
        DeleteCurrentVideoCallback.Companion.handleDeletedList(this.activity, this.videos);
    }
}
