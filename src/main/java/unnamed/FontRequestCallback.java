/*
 * Applies a font delivered by an asynchronous font request to a TextView held weakly.
 * onFontRetrieved optionally restyles the typeface, records it in the shared FontRequestState and
 * sets it on the view if the view still exists; request failures are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class FontRequestCallback extends CoroutineLauncher {
    public final int fontWeight;
    public final FontRequestState state;
    public final int style;
    public final WeakReference textViewRef;

    public FontRequestCallback(FontRequestState fontRequestState, int weight, int style, WeakReference weakReference) {
        this.state = fontRequestState;
        this.fontWeight = weight;
        this.style = style;
        this.textViewRef = weakReference;
    }

    @Override
    public final void onFontRequestFailed(int i) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        int weight = this.fontWeight;
        // -1 means no weight override; otherwise bit 2 of style is passed as the boolean flag,
        // e.g. style 3 gives true and style 1 gives false.
        if (weight != -1) {
            typeface = TypefaceStyles.applyStyle(typeface, weight, (this.style & 2) != 0);
        }
        FontRequestState fontRequestState = this.state;
        if (fontRequestState.applied) {
            fontRequestState.typeface = typeface;
            TextView textView = (TextView) this.textViewRef.get();
            if (textView != null) {
                WeakHashMap viewMap = ViewMaps.weakMap;
                // When ViewAttachHelper reports the view attached, the change is posted to the
                // view's queue through TypefaceRunnable; otherwise it is set directly with the
                // stored typefaceStyle.
                if (ViewAttachHelper.isAttached(textView)) {
                    int typefaceStyle = fontRequestState.typefaceStyle;
                    textView.post(new TypefaceRunnable(fontRequestState, textView, typeface, typefaceStyle));
                } else {
                    textView.setTypeface(typeface, fontRequestState.typefaceStyle);
                }
            }
        }
    }
}
