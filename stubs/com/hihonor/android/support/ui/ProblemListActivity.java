// Stand-in for the support SDK's problem-list page (com.hihonor.android.support.ui), which no registry serves: the
// support service's list of known problems for a product category is not rebuilt; the page shows nothing and closes.
package com.hihonor.android.support.ui;

import android.app.Activity;
import android.os.Bundle;

public class ProblemListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
