/*
 * Connects an EditText to an EmojiEditTextHelper. The key listener and the input connection are
 * routed through the helper, and emoji processing is switched on or off from a styled attribute.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public final class EditTextHelper {
    public final EditText editText;
    public final EmojiEditTextHelper helper;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
        this.helper = new EmojiEditTextHelper(editText);
    }

    /**
     * NumberKeyListener instances are returned as they are; any other listener is wrapped by the
     * emoji helper.
     */
    public final KeyListener getKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            return this.helper.getKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * Reads the boolean at index 14 of the styled attributes, defaulting to true when it is
     * absent. The TypedArray is recycled in finally, even if reading throws, before the result
     * enables or disables the helper.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        TypedArray typedArrayObtainStyledAttributes = this.editText.getContext().obtainStyledAttributes(attributeSet, AttributeIds.drawerAttrIds, i, 0);
        boolean z = true;
        try {
            if (typedArrayObtainStyledAttributes.hasValue(14)) {
                z = typedArrayObtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
        this.helper.setEnabled(z);
    }

    /**
     * A null input connection stays null; a non-null one is wrapped by the helper together with
     * the editor info.
     */
    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditTextHelper compatHelper = this.helper;
        if (inputConnection == null) {
            compatHelper.getClass();
            inputConnection = null;
        } else {
            inputConnection = compatHelper.onCreateInputConnection(inputConnection, editorInfo);
        }
        return inputConnection;
    }
}
