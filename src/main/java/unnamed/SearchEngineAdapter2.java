/*
 * A card list adapter that shows one row per SearchEngine, with a button checked on the row
 * matching the user's engine. onCreateViewHolder refreshes selectedEngine from
 * SearchEngineManager. onBindViewHolder compares each row's code to it, records the checked row in
 * selectedPosition and attaches the click handlers. Rows whose name matches one of three fixed
 * labels show a localized string instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine;
import com.hihonor.search.feature.setting.manager.SearchEngineManager;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEngineAdapter2 extends HnAbsCardAdapter<BindingViewHolder3> {

    /**
     * Holds the given list itself rather than a copy, so changes made through the caller's
     * reference show in the count and the rows.
     */
    public final List<SearchEngine> engines;
    /**
     * Stays -1 until a bound row matches selectedEngine. It is set on a match and is not reset
     * when a row later binds unchecked.
     */
    public int selectedPosition;

    public SearchEngine selectedEngine;

    public SearchEngineAdapter2(ArrayList<SearchEngine> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        engines = dataList;
        selectedPosition = -1;
    }

    @Override
    public final int getGroupId(int i) {
        // Every position reports group 1, so all rows form one card group.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return engines.size();
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder3 holder, int position) {
        // The instrumentation row tag is set before the null check on holder.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        SearchEngine engine = ListUtils.getOrNull(position, engines);
        // A null engine or a null name leaves the text null.
        String orNull = engine != null ? engine.getName() : null;

        SearchEngineItemBinding binding = (SearchEngineItemBinding) holder.binding;
        TextView textView = binding.textSearchEngine;
        // Known engine names are replaced by localized strings.
        if (orNull != null) {
            int hashCode = orNull.hashCode();
            // The usual string-switch shape: the hash only narrows the candidate and equals
            // confirms it, so a hash match alone never renames. Names other than the three stay as
            // given.
            if (hashCode != 823867) {
                if (hashCode != 706566643) {
                    if (hashCode == 794996775 && orNull.equals("搜索大全")) {
                        orNull = holder.itemView.getContext().getString(R.string.search_engine_360);
                    }
                } else if (orNull.equals("头条搜索")) {
                    orNull = holder.itemView.getContext().getString(R.string.search_engine_toutiao);
                }
            } else if (orNull.equals("搜狗")) {
                orNull = holder.itemView.getContext().getString(R.string.search_engine_sogou);
            }
        }
        textView.setText(orNull);
        SearchEngine engine1 = ListUtils.getOrNull(position, engines);
        String code = engine1 != null ? engine1.getCode() : null;
        SearchEngine searchEngine = selectedEngine;
        // areEqual treats two nulls as equal, so with no selectedEngine a row whose code is null
        // is checked.
        boolean areEqual = Intrinsics.areEqual(code, searchEngine != null ? searchEngine.getCode() : null);
        binding.buttonSearchEngine.setChecked(areEqual);
        if (areEqual) {
            selectedPosition = position;
            // The checked row's button is made unclickable so it cannot be chosen again. Other
            // rows get clickability back because holders are reused.
            binding.buttonSearchEngine.setClickable(false);
        } else {
            binding.buttonSearchEngine.setClickable(true);
        }
        // Listeners are set on every bind, because a recycled holder would otherwise keep the
        // previous row's listeners. The button's handler carries this adapter and the position.
        binding.rootView.setOnClickListener(new HolderClickListener(holder, 1));
        binding.buttonSearchEngine.setOnClickListener(new ClickDispatcher4(this, position, 10));
    }

    @Override
    public final BindingViewHolder3 onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SearchEngineItemBinding inflate = SearchEngineItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        BindingViewHolder3 bindingViewHolder = new BindingViewHolder3(inflate);
        // Read once per created holder, so binds on reused holders use the last value read.
        this.selectedEngine = SearchEngineManager.INSTANCE.getUserSearchEngine();
        return bindingViewHolder;
    }
}
