// Stand-in for the device maker's uikit HwAlphaIndexerListView, which no registry serves: an alphabet index bar: a plain View that keeps the current letter.
package com.hihonor.uikit.hwalphaindexerlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class HwAlphaIndexerListView extends View {
    public HwAlphaIndexerListView(Context context) {
        super(context);
    }

    public HwAlphaIndexerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwAlphaIndexerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String currentLetter = "";
    private final java.util.Map<String, String> letterDescriptions = new java.util.HashMap<>();

    public String getCurrentLetter() {
        return currentLetter;
    }

    /** Spoken description of each letter, by letter (AccessibilityDelegateHelper kind 4 looks the current one up). */
    public java.util.Map<String, String> getLetterDescriptions() {
        return letterDescriptions;
    }
}
