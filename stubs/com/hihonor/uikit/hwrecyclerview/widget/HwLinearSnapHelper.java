// Stand-in for the device maker's uikit HwLinearSnapHelper, which no registry serves: a plain LinearSnapHelper.
package com.hihonor.uikit.hwrecyclerview.widget;

import androidx.recyclerview.widget.LinearSnapHelper;

public class HwLinearSnapHelper extends LinearSnapHelper {

}
