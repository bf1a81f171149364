// Stand-in for the device maker's uikit HnBlurTopPatternInterface, which no registry serves: the contract of the top pattern (title with search view) of a blur pattern.
package com.hihonor.uikit.hnblurcontentinterface.widget;

import android.view.View;

public interface HnBlurTopPatternInterface {
    View getSearchView();

    void setSearchView(int searchViewId);

    void setMaskLayout(View maskLayout);

    void setSearchCeilingAnim(boolean isOpenAnim, View contentView, HnSearchCeilingListener listener);
}
