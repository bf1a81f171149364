package com.hihonor.android.support.task.basic.statistic;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Reports that a support knowledge article was read (WebViewActivity). Stand-in: the support
 * server is not rebuilt here (see README), so the report is logged and nothing is sent.
 */
public class BrowseLogReportTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "BrowseLogReportTask";
    private final String knowledgeId;

    public BrowseLogReportTask(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Log.i(TAG, "browse " + knowledgeId + ": no support server, not sent");
        return null;
    }
}
