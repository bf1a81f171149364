/*
 * Shows a list of BodyReferences as item_ai_reference rows, each with its index and title, an
 * optional per-position height and a click listener that carries the reference. References and
 * heights are paired by position: getItemCount and bindItem read references, and bindItem also
 * looks up heights at the same index. When the context can own view models, an AisoResultViewModel
 * is fetched from it, and a lazily computed value is kept for later use.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.hihonor.search.feature.aiso.data.model.BodyReferences;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AiReferenceAdapter extends BaseCardAdapter {
    public final Context context;
    public int currentPosition;
    public final Boolean enabled;
    /**
     * Optional row heights in pixels, indexed like references; a position with no entry lets the
     * row wrap its content.
     */
    public final ArrayList<Integer> heights;
    public final Lazy lazyDelegate;
    public final ArrayList<BodyReferences> references;
    public int top;
    /**
     * Stays null when the context is not a ViewModelStoreOwner.
     */
    public final AisoResultViewModel viewModel;
    public final int viewType;

    public AiReferenceAdapter(Context context, Boolean bool, int i) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.enabled = bool;
        this.viewType = i;
        this.references = new ArrayList<>();
        this.heights = new ArrayList<>();
        ViewModel model = null;
        // Only activities, fragments and other store owners can supply a view model, so other
        // contexts skip the lookup.
        if (context instanceof ViewModelStoreOwner) {
            model = new ViewModelProvider((ViewModelStoreOwner) context).get(AisoResultViewModel.class);
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        Objects.toString(model);
        this.viewModel = (AisoResultViewModel) model;
        // Built on first access to lazyDelegate, not in the constructor.
        this.lazyDelegate = kotlin.LazyKt.lazy(new SwitchLambda(this, 13));
    }

    @Override
    public final int getItemCount() {
        return this.references.size();
    }

    @Override // unnamed.BaseCardAdapter
    public final ViewBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflating with a null parent drops the root's XML layout params, which is why bindItem
        // always sets explicit LayoutParams.
        ItemAiReferenceBinding inflate = ItemAiReferenceBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(com.hihonor.search.R.layout.item_ai_reference, (ViewGroup) null));
        Intrinsics.checkNotNullExpressionValue(inflate, "bind(...)");
        return inflate;
    }

    @Override // unnamed.BaseCardAdapter
    public final void bindPayloads(BindingViewHolder3 bindingViewHolder3, int i, List list) {
        Intrinsics.checkNotNullParameter(bindingViewHolder3, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
    }

    @Override // unnamed.BaseCardAdapter
    public final void bindItem(BindingViewHolder3 bindingViewHolder3, int i) {
        Intrinsics.checkNotNullParameter(bindingViewHolder3, "holder");
        // Throws IndexOutOfBoundsException if the position is outside references.
        BodyReferences bodyReferences = this.references.get(i);
        BodyReferences bodyReferences2 = bodyReferences;
        Integer num = ListUtils.getOrNull(i, this.heights);
        Object obj = bindingViewHolder3.binding;
        ItemAiReferenceBinding itemAiReferenceBinding = (ItemAiReferenceBinding) obj;
        TextView textView = itemAiReferenceBinding.titleView;
        // For index 3 and title "Intro" the row reads "3. Intro".
        textView.setText(bodyReferences2.getIndex() + ". " + bodyReferences2.getTitle());
        // Width is always match_parent (-1); with heights [120] position 0 gets 120 pixels, while
        // position 1 has no entry and gets wrap_content (-2).
        itemAiReferenceBinding.root.setLayoutParams(new ViewGroup.LayoutParams(-1, num != null ? num.intValue() : -2));
        itemAiReferenceBinding.root.setOnClickListener(new FeedClickListener(19, this, bodyReferences2));
    }

    @Override // unnamed.BaseCardAdapter
    public final void onDestroy() {
    }
}
