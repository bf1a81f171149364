package com.hihonor.android.support.task.basic;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.hihonor.android.support.bean.CategoryBean;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Loads the support page's product categories into the shared list (CategoryFragment), under the
 * list's lock. Stand-in as FindProblemKnowTask: the support server is not rebuilt here (see
 * README), so no category is found and the list keeps what it holds.
 */
public class FindCategoryTask extends AsyncTask<Void, Void, List<CategoryBean>> {
    private static final String TAG = "FindCategoryTask";
    private final ReadWriteLock lock;
    private final List<CategoryBean> categories;

    public FindCategoryTask(Context context, ReadWriteLock lock, List<CategoryBean> categories) {
        this.lock = lock;
        this.categories = categories;
    }

    @Override
    protected List<CategoryBean> doInBackground(Void... voids) {
        lock.readLock().lock();
        try {
            Log.i(TAG, "no support server: " + categories.size() + " categories kept");
            return categories;
        } finally {
            lock.readLock().unlock();
        }
    }
}
