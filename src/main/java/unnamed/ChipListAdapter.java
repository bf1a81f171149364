/*
 * Binds a list of Chips to chip views. Each row inflates a ChipItemBinding, shows the chip name
 * cut to ten characters, and gets a click handler carrying the chip and the holder's presenter.
 * List changes are diffed by DiffItemCallback(11).
 */
package unnamed;

import kotlin.text.StringsKt;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.resultpage.data.entity.Chips;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class ChipListAdapter extends ListAdapter {
    public final String requestId;
    public final String query;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the item view itself.
        ChipItemBinding binding = ChipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CardViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, position);
        CardViewHolder holder = (CardViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LogUtils logUtils = LogUtils.INSTANCE;
        Chips chipItem = (Chips) getItem(position);
        Intrinsics.checkNotNull(chipItem);
        String name = chipItem.getChipsName();
        if (name != null) {
            // A name over ten characters keeps its first ten plus "...", so a 12-character name
            // shows as 13 characters. A null name leaves the text view untouched.
            holder.binding.chipText.setText(name.length() > 10 ? StringsKt.take(name, 10).concat("...") : name);
        }
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new ClickHandler5(8, chipItem, holder.presenter));
    }

    public ChipListAdapter(String reqId, String str) {
        super(new DiffItemCallback(11));
        Intrinsics.checkNotNullParameter(reqId, "reqId");
        this.requestId = reqId;
        this.query = str;
    }
}
