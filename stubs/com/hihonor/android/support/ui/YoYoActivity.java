// Stand-in for the support SDK's service-assistant page (com.hihonor.android.support.ui), which no registry serves:
// the support service behind it is not rebuilt; the page shows no results and its buttons do nothing.
package com.hihonor.android.support.ui;

import android.view.View;

import java.util.List;

public class YoYoActivity extends BaseActivity {
    public static void handleViewClick(YoYoActivity activity, View view) {
    }

    @Override
    public void viewUpdate(List<Object> results, Class<?> select) {
    }

    @Override
    public void setChildVisibility(int visible) {
    }
}
