/*
 * Inserts clipboard-style content into a TextView's Editable. Content whose source is 2 is
 * returned unchanged for other handling. Otherwise each item with non-null text goes into the
 * text, the first replacing the current selection and each later one appended after a newline, and
 * null is returned.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver implements ContentReceiverCallback {
    @Override
    public final ContentPayload onReceiveContent(View view, ContentPayload ctn) {
        // Level 3 is Log.DEBUG, so the payload is logged only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("ReceiveContent", 3)) Log.d("ReceiveContent", "onReceive: ".concat(String.valueOf(ctn)));

        if (ctn.delegate.getSource() == 2) return ctn;

        ClipPayload payload = ctn.delegate;
        ClipData clip = payload.getClip();
        int flags = payload.getFlags();
        // The view must be a TextView whose text is an Editable; otherwise these casts throw
        // ClassCastException.
        TextView editText = (TextView) view;
        Editable editable = (Editable) editText.getText();
        Context context = editText.getContext();

        boolean isFirst = false;
        for (int index = 0; index < clip.getItemCount(); index++) {
            ClipData.Item item = clip.getItemAt(index);
            CharSequence itemText;
            // Flag bit 1 asks for plain text, so Spanned text is converted to a String to drop its
            // spans; otherwise styled text is kept.
            if ((flags & 1) != 0) {
                CharSequence plainText = item.coerceToText(context);
                itemText = (plainText instanceof Spanned) ? plainText.toString() : plainText;
            } else {
                itemText = item.coerceToStyledText(context);
            }
            if (itemText != null) {
                if (!isFirst) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Selection bounds are -1 when there is no selection, so both are clamped to
                    // 0; with (-1, -1) the first item goes in at offset 0.
                    int min = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int max = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, max);
                    editable.replace(min, max, itemText);
                    isFirst = true;
                } else {
                    // Each later item goes at the current selection end, preceded by a newline.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), itemText);
                }
            }
        }
        return null;
    }
}
