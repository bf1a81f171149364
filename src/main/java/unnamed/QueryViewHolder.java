/*
 * A view holder that inflates a ThirdAppContentBinding for its parent, keeps the given Query, and
 * stores the binding's name text view and icon image view for later use. A lazy value is created
 * in the constructor, but its initializer runs only when it is first read.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class QueryViewHolder extends ConstantsHolder2 {

    public final Query query;

    public final HwTextView textView;

    public final HwImageView imageView;

    public final Lazy lazyView;

    public static final int VIEW_TYPE = 0;

    public QueryViewHolder(ViewGroup parent, Query query) {
        // Inflation happens in a static helper because the super call must come first. Passing
        // false for attachToRoot means parent only supplies layout parameters and the view is not
        // added to it here.
        super(QueryViewHolder.inflateBinding(parent));
        this.query = query;
        this.lazyView = LazyKt.lazy(new DialogInitAction(this, 26));

        // Reads the binding back through the inherited field to reach the name and icon views.
        ThirdAppContentBinding binding = (ThirdAppContentBinding)this.binding;

        this.textView = binding.appName;
        this.imageView = binding.appIcon;
    }

    private static ThirdAppContentBinding inflateBinding(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        ThirdAppContentBinding binding = ThirdAppContentBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }
}
