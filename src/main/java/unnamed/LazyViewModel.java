package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.Lazy;

/**
 * The value is created lazily on first access, not at construction.
 */
public final class LazyViewModel extends ViewModel {
    public final Lazy lazyValue;

    public LazyViewModel() {
        lazyValue =
                CommonUtils.lazy(new LazyInitializer(this, 6));
    }
}
