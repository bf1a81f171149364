// Stand-in for the device maker's uikit HwShapeMode, which no registry serves: the edit-text shape modes.
package com.hihonor.uikit.hwedittext.widget;

public enum HwShapeMode {
    LINEAR,
    BUBBLE,
    WHITE
}
