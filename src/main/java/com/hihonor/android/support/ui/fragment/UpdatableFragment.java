package com.hihonor.android.support.ui.fragment;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * A support page section whose list is loaded by a task (hot questions, categories, devices): it
 * can preload, refresh, and show the items the task delivers.
 */
public abstract class UpdatableFragment<T> extends Fragment {
    /** The first load's task and the latest refresh's task (category and device sections). */
    protected AsyncTask requestTask;
    protected AsyncTask refreshTask;

    /** Starts loading before the section is shown. */
    public abstract void preload();

    /** Loads the items again. */
    public abstract void refresh();

    /** Shows the loaded items. */
    public abstract void viewUpdate(List<T> items);
}
