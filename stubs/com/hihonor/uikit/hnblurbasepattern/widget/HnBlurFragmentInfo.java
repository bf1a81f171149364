// Stand-in for the Honor uikit's blur pattern fragment record, which no registry serves: a fragment page's content header view and whether it is blurred.
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.view.View;

public class HnBlurFragmentInfo {
    private final View blurArea;
    private boolean blur;

    public HnBlurFragmentInfo(int position, View blurArea) {
        this.blurArea = blurArea;
    }

    /** True when the page has a content header view. */
    public boolean isFragmentHeadView() {
        return blurArea != null;
    }

    public View getBlurArea() {
        return blurArea;
    }

    public boolean isBlur() {
        return blur;
    }

    public void setBlur(boolean blur) {
        this.blur = blur;
    }
}
