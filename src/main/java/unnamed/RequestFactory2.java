/*
 * A ViewCreator that keeps nine collaborators supplied at construction, while create reads none of
 * them and returns null for every input, so callers get no view from it.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import org.bouncycastle.asn1.bc.ObjectStore;

public final class RequestFactory2
implements ViewCreator {
    public final ActionCallback2 context;
    public final Valued session;
    public final ObjectStore cache;
    public final Converter loader;
    public final ObjectStore store;
    public final Converter decoder;
    public final Converter encoder;
    public final Converter serializer;
    public final Converter validator;

    /**
     * Arguments are stored by position; the two ObjectStore parameters and the five Converter
     * parameters share types, so passing them in a swapped order still compiles but fills the
     * wrong fields.
     */
    public RequestFactory2(ActionCallback2 actionCallback2, Valued valued, ObjectStore objectStore, Converter converter, ObjectStore objectStore2, Converter converter2, Converter converter3, Converter converter4, Converter converter5) {
        this.context = actionCallback2;
        this.session = valued;
        this.cache = objectStore;
        this.loader = converter;
        this.store = objectStore2;
        this.decoder = converter2;
        this.encoder = converter3;
        this.serializer = converter4;
        this.validator = converter5;
    }

    /**
     * Whatever drawable, warnings and layer are passed in, the result is null.
     */
    @Override
    public final ItemsDiffListener create(LottieDrawable lottieDrawable, ParseWarnings viewMetrics, BaseLayer baseLayer) {
        return null;
    }
}
