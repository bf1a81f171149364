// Stand-in for the device maker's uikit HnBlurCallBack, which no registry serves: the callback told when the top or bottom blur turns on or off.
package com.hihonor.uikit.hnblurbasepattern.widget;

public interface HnBlurCallBack {
    void topBlurEnabled();

    void topBlurDisabled();

    void bottomBlurEnabled();

    void bottomBlurDisabled();
}
