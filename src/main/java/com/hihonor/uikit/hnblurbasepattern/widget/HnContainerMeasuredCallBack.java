package com.hihonor.uikit.hnblurbasepattern.widget;

/**
 * Told once the pattern's top and bottom containers have been measured (HnBlurBasePattern calls
 * onFinishMeasure).
 */
public interface HnContainerMeasuredCallBack {
    void onFinishMeasure();
}
