package com.hihonor.android.support.task.basic;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.hihonor.android.support.bean.ProblemKnowBean;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Loads the support page's hot questions into the shared list (HotAskFragment), under the list's
 * write lock. Stand-in: the support server is not rebuilt here (see README), so no question is
 * found and the list keeps what it holds.
 */
public class FindProblemKnowTask extends AsyncTask<Void, Void, List<ProblemKnowBean>> {
    private static final String TAG = "FindProblemKnowTask";
    private final ReadWriteLock lock;
    private final List<ProblemKnowBean> problems;

    public FindProblemKnowTask(Context context, ReadWriteLock lock, List<ProblemKnowBean> problems) {
        this.lock = lock;
        this.problems = problems;
    }

    @Override
    protected List<ProblemKnowBean> doInBackground(Void... voids) {
        lock.readLock().lock();
        try {
            Log.i(TAG, "no support server: " + problems.size() + " questions kept");
            return problems;
        } finally {
            lock.readLock().unlock();
        }
    }
}
