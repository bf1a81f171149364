/*
 * Provides one AppItemInfo, created lazily on first access.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyViewModel extends ViewModel {
    public final Lazy<AppItemInfo> lazyValue;

    public LazyViewModel() {
        // The factory keeps a reference to this view model.
        lazyValue =
                LazyKt.lazy((Function0<AppItemInfo>) new LazyValueFactory(this, 6));
    }
}
