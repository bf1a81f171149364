// Stand-in for the Honor uikit's blur pattern web view callback, which no registry serves: given the padding a web page keeps clear of the blurred bars.
package com.hihonor.uikit.hnblurbasepattern.widget;

public interface HnWebViewBlurCallBack {
    void setPadding(int left, int top, int right, int bottom);
}
