/*
 * Binds one result row that hosts a nested child list, and reports its key, root view and child
 * RecyclerView through the ExposureItem methods. On recycle it destroys the child adapter and
 * detaches any child listener before the base class cleanup runs.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDataViewHolder extends BindingViewHolder2 implements ExposureItem {
    public final ChildListener childListener = null;

    public LocalDataViewHolder(LocalChildBinding localChildBinding) {
        super(localChildBinding);
    }

    @Override
    public String getKey() {
        // getBindingAdapter returns null while the holder is unbound, so the key falls back to an
        // empty string then, and also when the adapter is not a ResultAdapter.
        RecyclerView.Adapter bindingAdapter = getBindingAdapter();
        ResultAdapter resultAdapter = bindingAdapter instanceof ResultAdapter ? (ResultAdapter) bindingAdapter : null;
        return resultAdapter != null ? resultAdapter.getTabName() : "";
    }

    @Override
    public View getView() {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return view;
    }

    @Override
    public void onRecycled() {
        LogUtils.INSTANCE.i("LocalDataStrategy", "clearChildAdapter");
        // Only a BaseLocalAdapter is destroyed; any other adapter type is left on the child list.
        RecyclerView.Adapter adapter = ((LocalChildBinding) getBinding()).childList.getAdapter();
        if (adapter != null) {
            BaseLocalAdapter localAdapter = adapter instanceof BaseLocalAdapter ? (BaseLocalAdapter) adapter : null;
            if (localAdapter != null) {
                localAdapter.onDestroy();
            }
        }
        ChildListener childListener = this.childListener;
        if (childListener != null) {
            childListener.attach(null);
        }
        // Base cleanup runs last, after the child adapter and listener have been released.
        super.onRecycled();
    }

    @Override
    public void onViewAttached() {
        // Each attach also clears all padding on the expand root.
        LogUtils.INSTANCE.i("LocalDataStrategy", "onAttachedToWindow");
        ((LocalChildBinding) getBinding()).expandRoot.setPadding(0, 0, 0, 0);
    }

    @Override
    public RecyclerView getChildRecyclerView() {
        InvalidClickHwRecycleView invalidClickHwRecycleView = ((LocalChildBinding) getBinding()).childList;
        Intrinsics.checkNotNullExpressionValue(invalidClickHwRecycleView, "localChildRv");
        return invalidClickHwRecycleView;
    }
}
