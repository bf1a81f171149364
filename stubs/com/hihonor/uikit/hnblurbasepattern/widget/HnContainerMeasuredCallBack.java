// Stand-in for the Honor uikit's blur pattern measure callback, which no registry serves: told when the pattern has measured its containers.
package com.hihonor.uikit.hnblurbasepattern.widget;

public interface HnContainerMeasuredCallBack {
    void onFinishMeasure();
}
