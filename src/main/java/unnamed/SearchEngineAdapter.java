/*
 * Card adapter for a list of search engines. Each row shows the engine name and a checked button
 * when its code equals selectedEngine's code. selectedEngine is refreshed from
 * SearchEngineManager.getWebAiCurrentEngine each time a view holder is created, and binding
 * records the matching row in selectedPosition. Row taps go to a HolderClickListener, and button
 * taps go to a ClickDispatcher4 carrying this adapter and the bound position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEngineAdapter extends HnAbsCardAdapter {
    public final List dataList;
    public int selectedPosition;
    public SearchEngine selectedEngine;

    public SearchEngineAdapter(List dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        this.dataList = dataList;
        // Stays -1 until some bound row matches the selected engine.
        this.selectedPosition = -1;
    }

    @Override
    public final int getGroupId(int i) {
        // Every row reports the same group id, 1.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, i);
        BindingViewHolder3 bindingViewHolder = (BindingViewHolder3) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        super.onBindViewHolder(bindingViewHolder, i);
        SearchEngineItemBinding searchEngineItemBinding = (SearchEngineItemBinding) bindingViewHolder.binding;
        TextView textView = searchEngineItemBinding.textSearchEngine;
        SearchEngine searchEngine = (SearchEngine) ListUtils.getOrNull(i, dataList);
        // A null item leaves the name empty rather than failing.
        textView.setText(searchEngine != null ? searchEngine.getName() : null);
        SearchEngine dataItem = (SearchEngine) ListUtils.getOrNull(i, dataList);
        String code = dataItem != null ? dataItem.getCode() : null;
        SearchEngine engine = selectedEngine;
        // areEqual is null-safe, so a row whose code is null counts as selected when
        // selectedEngine or its code is also null.
        boolean isSelected = Intrinsics.areEqual(code, engine != null ? engine.getCode() : null);
        searchEngineItemBinding.buttonSearchEngine.setChecked(isSelected);
        if (isSelected) {
            // Not reset for unmatched rows, so it holds the last matching position that was bound.
            this.selectedPosition = i;
            searchEngineItemBinding.buttonSearchEngine.setClickable(false);
        } else {
            searchEngineItemBinding.buttonSearchEngine.setClickable(true);
        }
        searchEngineItemBinding.rootView.setOnClickListener(new HolderClickListener(bindingViewHolder, 0));
        searchEngineItemBinding.buttonSearchEngine.setOnClickListener(new ClickDispatcher4(this, i, 9));
    }

    @Override
    public final int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SearchEngineItemBinding searchEngineItemBinding = SearchEngineItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(searchEngineItemBinding, "inflate(...)");
        BindingViewHolder3 bindingViewHolder = new BindingViewHolder3(searchEngineItemBinding);
        // Fetched when a holder is created, not on each bind, so rebinding a recycled holder uses
        // the value from the latest creation.
        this.selectedEngine = SearchEngineManager.INSTANCE.getWebAiCurrentEngine();
        return bindingViewHolder;
    }
}
