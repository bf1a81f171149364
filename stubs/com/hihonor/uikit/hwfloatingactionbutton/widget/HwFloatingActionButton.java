// Stand-in for the device maker's uikit HwFloatingActionButton, which no registry serves: a plain material FloatingActionButton.
package com.hihonor.uikit.hwfloatingactionbutton.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HwFloatingActionButton extends FloatingActionButton {
    public HwFloatingActionButton(Context context) {
        super(context);
    }

    public HwFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The plain button draws the platform elevation shadow; there is no separate shadow to rotate. */
    public void updateShadowRotation() {
    }

    /** The same for a shadow that follows the icon's rotation angle. */
    public void updateShadowRotation(float rotation) {
        updateShadowRotation();
    }
}
