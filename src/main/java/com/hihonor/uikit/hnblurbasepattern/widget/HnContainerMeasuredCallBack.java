package com.hihonor.uikit.hnblurbasepattern.widget;

/**
 * Told once the pattern's top and bottom containers have been measured (HnBlurBasePattern calls
 * onFinishMeasure). No file of the tree held it; it is written from its callers.
 */
public interface HnContainerMeasuredCallBack {
    void onFinishMeasure();
}
