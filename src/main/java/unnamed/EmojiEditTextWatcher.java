package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiEditTextWatcher implements TextWatcher {

    /**
     * Keeps track of the enabled state of this {@link TextWatcher}
     */
    public boolean watching;

    /**
     * The {@link EditText} that this {@link TextWatcher} is observing
     */
    public final EditText editText;

    /**
     * Callback for the {@link EditText} that is registered with {@link yc2}
     */
    public wu8 editTextHelper;

    /**
     * {@code true} if the {@link EmojiEditTextWatcher} should process emojis if the {@link yc2}
     * has not been initialized.
     */
    public final boolean skipDefault;

    /**
     * Default Constructor
     *
     * @param editText The {@link EditText} this class maps to
     */
    public EmojiEditTextWatcher(final EditText editText) {
        this.editText = editText;
        this.skipDefault = false;
        this.watching = true;

    }




    /**
     * Reprocesses the {@link Editable} of the provided {@link EditText} when {@code mode} is 1,
     * keeping the current selection.
     *
     * @param editText an {@link EditText} instance
     * @param mode     the processing mode
     */
    public static void reprocessEmojis(final EditText editText, final int mode) {

        // Only mode 1 reprocesses, and only for an attached view; a null view or any other mode
        // returns quietly.
        if (mode != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }

        final Editable editable = editText.getEditableText();
        // Selection is saved first because reprocessing replaces spans and can lose the cursor.
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);

        final EmojiCompat processor = EmojiCompat.get();
        // A null editable is processed with range 0 to 0.
        processor.f(0, (editable == null) ? 0 : editable.length(), editable);

        // Restores whichever ends were valid; a negative value means no selection and is not set.
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int cursorPosition, int before, int count) {
        // in edit mode do nothing
        if (editText.isInEditMode()) {
            return;
        }

        // early return if watching is disabled
        if (!watching) {
            return;
        }

        // early return if skipDefault is not set and yc2 has no instance yet
        if (!skipDefault && !EmojiCompat.isConfigured()) {
            return;
        }

        /*
         * on delete, don't process emojis
         */
        if (before > count) {
            return;
        }

        // Spans can only be set on Spannable text, so plain sequences are skipped.
        if (!(sequence instanceof Spannable)) {
            return;
        }


        /*
         * state 1 processes the changed range, states 0 and 3 register the callback
         */
        final int emojiReplaceStrategy = EmojiCompat.get().getLoadState();

        switch (emojiReplaceStrategy) {
            case 3:
            case 0: {
                final EmojiCompat instance = EmojiCompat.get();
                if (editTextHelper == null) {
                    // One helper per watcher is created lazily and reused on each registration.
                    editTextHelper = new wu8(editText);
                }
                instance.registerInitCallback(editTextHelper);
                break;
            }
            case 1: {
                final Spannable spannable = (Spannable) sequence;
                // Only the inserted range, from cursorPosition for count chars, is processed, not
                // the whole text.
                EmojiCompat.get().f(cursorPosition, cursorPosition + count, spannable);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void afterTextChanged(final Editable text) {
        // do nothing
    }
}
