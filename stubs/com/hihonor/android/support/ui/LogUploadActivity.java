// Stand-in for the support SDK's log-upload page (com.hihonor.android.support.ui), which no registry serves: the
// support server that takes the device's logs is not rebuilt; nothing is collected or uploaded and the page's
// buttons and dialog actions do nothing.
package com.hihonor.android.support.ui;

import android.view.View;

import java.util.List;

public class LogUploadActivity extends BaseActivity {
    public static void handleViewClick(LogUploadActivity activity, View view) {
    }

    public static void onPrimaryAction(LogUploadActivity activity) {
    }

    public static void onSecondaryAction(LogUploadActivity activity) {
    }

    @Override
    public void viewUpdate(List<Object> results, Class<?> select) {
    }

    @Override
    public void setChildVisibility(int visible) {
    }
}
