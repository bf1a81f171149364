package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The value is created lazily on first access, not at construction.
 */
public final class LazyViewModel extends ViewModel {
    public final LazyValue lazyValue;

    public LazyViewModel() {
        lazyValue =
                CommonUtils.lazy(new LazyInitializer(this, 6));
    }
}
