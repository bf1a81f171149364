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
    private String[] letterDescriptions = new String[0];

    public String getCurrentLetter() {
        return currentLetter;
    }

    public String[] getLetterDescriptions() {
        return letterDescriptions;
    }
}
