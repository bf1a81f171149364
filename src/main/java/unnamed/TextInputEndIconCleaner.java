/*
 * Handler that, for kind 0, detaches the end icon's long-click listener: it nulls the listener
 * stored on the controller, clears it on the icon button and passes null to IconViewUtils. Other
 * kinds do nothing on release.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class TextInputEndIconCleaner extends EndIconHandler {

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                SearchInputController searchInputController = this.controller;
                searchInputController.endIconLongClickListener = null;
                CheckableImageButton checkableImageButton = searchInputController.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                IconViewUtils.setIconLongClickListener(checkableImageButton, null);
                break;
        }
    }

    public TextInputEndIconCleaner(SearchInputController searchInputController, int kind) {
        super(searchInputController);
        this.kind = kind;
    }

    public final int kind;
}
