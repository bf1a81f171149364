/*
 * Font-load callback whose id decides the owner's type. With id 0 the owner is a Chip, and a
 * retrieved font makes the chip reset its text and lay out again; a failure does nothing. Any
 * other id treats the owner as a TextPaintHolder: it sets enabled and, if the target yields a
 * ChipDrawable, asks that drawable to recompute text size and redraw.
 */
package unnamed;

import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.chip.ChipDrawable;
import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontLoadCallback2 extends TextAppearanceFontCallback {
    public final Object owner;
    public final int id;

    public FontLoadCallback2(Object owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.id) {
            default: {
                // A failed load takes the same steps as an asynchronous success, so the drawable
                // is still refreshed.
                TextPaintHolder textPaintHolder = (TextPaintHolder)this.owner;
                textPaintHolder.enabled = true;
                ChipDrawable drawable = (ChipDrawable)((StateHolder5)textPaintHolder.target.get());
                if (drawable == null) break;
                drawable.onTextSizeChange();
                drawable.invalidateSelf();
                break;
            }
            // A Chip owner takes no action on failure.
            case 0: 
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        int id = this.id;
        Object object = this.owner;
        switch (id) {
            default: {
                // Synchronous results are skipped here and leave enabled unchanged.
                if (synchronous) break;
                TextPaintHolder textPaintHolder = (TextPaintHolder)object;
                textPaintHolder.enabled = true;
                ChipDrawable drawable = (ChipDrawable)((StateHolder5)textPaintHolder.target.get());
                if (drawable == null) break;
                drawable.onTextSizeChange();
                drawable.invalidateSelf();
                break;
            }
            case 0: {
                Chip chip = (Chip)object;
                ChipDrawable drawable = chip.chipDrawable;
                // The text is set from the drawable when it draws text, otherwise from the chip's
                // own text, before layout and drawing are requested.
                chip.setText(drawable.shouldDrawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
            }
        }
    }
}
