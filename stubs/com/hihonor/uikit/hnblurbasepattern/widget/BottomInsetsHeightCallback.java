// Stand-in for the Honor uikit's blur pattern bottom-insets callback, which no registry serves: told the navigation bar, keyboard and total bottom heights.
package com.hihonor.uikit.hnblurbasepattern.widget;

public interface BottomInsetsHeightCallback {
    void onNavigationHeightReceived(int height);

    void onKeyboardHeightReceived(int height);

    void onTotalBottomHeightReceived(int height);
}
