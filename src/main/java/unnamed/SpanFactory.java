package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.StrikethroughSpan;

public final class SpanFactory implements SpanProvider {
    public final int kind;
    public final Object drawable;

    public SpanFactory(Object value, int i) {
        this.kind = i;
        this.drawable = value;
    }

    @Override // unnamed.SpanProvider
    public final Object create(ComponentHolder componentHolder, TypeRegistry typeRegistry) {
        switch (this.kind) {
            case 0:
                return new StrikethroughSpan();
            default:
                return new AsyncDrawableSpan(componentHolder.navigator, (Drawable) drawable,
                        (Boolean) typeRegistry.getOrDefault(ViewFinder.asyncDrawableKey, Boolean.FALSE));
        }
    }
}
