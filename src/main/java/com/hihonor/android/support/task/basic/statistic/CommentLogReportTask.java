package com.hihonor.android.support.task.basic.statistic;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Reports whether a support knowledge article solved the problem (WebViewActivity's solved / not
 * solved buttons). Stand-in: the support server is not rebuilt here (see README), so the report is
 * logged and nothing is sent.
 */
public class CommentLogReportTask extends AsyncTask<Void, Void, Void> {
    private static final String TAG = "CommentLogReportTask";
    private final String knowledgeId;
    private int score;

    public CommentLogReportTask(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public CommentLogReportTask(String knowledgeId, int score) {
        this.knowledgeId = knowledgeId;
        this.score = score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Log.i(TAG, "comment " + knowledgeId + " score " + score + ": no support server, not sent");
        return null;
    }
}
