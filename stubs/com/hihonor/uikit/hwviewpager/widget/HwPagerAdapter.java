// Stand-in for the device maker's uikit HwPagerAdapter, which no registry serves: a plain androidx PagerAdapter.
package com.hihonor.uikit.hwviewpager.widget;

import androidx.viewpager.widget.PagerAdapter;

public abstract class HwPagerAdapter extends PagerAdapter {

}
