// Stand-in for the device maker's uikit HnSearchCeilingListener, which no registry serves: the listener of the search bar ceiling animation.
package com.hihonor.uikit.hnblurcontentinterface.widget;

public interface HnSearchCeilingListener {
    void onCeilingChange(float fraction);
}
