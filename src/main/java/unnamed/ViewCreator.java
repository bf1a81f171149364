/*
 * Builds an ItemsDiffListener from a Lottie drawable, parse warnings and a layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

public interface ViewCreator {
    ItemsDiffListener create(LottieDrawable drawable, ParseWarnings parseWarnings, BaseLayer layer);
}
