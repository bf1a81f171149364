// Stand-in for the device maker's uikit HwOnOverScrollListener, which no registry serves: the over-scroll listener contract.
package com.hihonor.uikit.hwrecyclerview.widget;

public interface HwOnOverScrollListener {
    void onOverScrollStart();

    void onOverScrolled(float distance);

    void onOverScrollEnd();
}
