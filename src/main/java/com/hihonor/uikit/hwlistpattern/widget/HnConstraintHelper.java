package com.hihonor.uikit.hwlistpattern.widget;

import android.content.Context;
import android.view.View;

/**
 * The UI kit's list-pattern view access that HnMoveSupportLayout implements and HnConstraintLayoutParamsManager
 * calls: the layout's child views by id, its context and its left icon's original size.
 */
public interface HnConstraintHelper {
    int getIconOriginalSize(boolean isWidth);

    Context obtainContext();

    View obtainViewById(int id);
}
