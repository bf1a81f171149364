/*
 * RecyclerView adapter that lists negative-feedback options as text rows. Each bound row shows the
 * entry's word description and gets an ItemClickListener4 built from that entry and this adapter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.NegativeFeedBack;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public final class NegativeFeedbackAdapter extends RecyclerView.Adapter {
    public final Context context;

    public List items;

    public NegativeFeedbackAdapter(Context context, List data) {
        super();
        this.context = context;
        items = data;
    }

    @Override
    public int getItemCount() {
        // Counts the list as given, so items must be non-null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        NegativeFeedbackViewHolder viewHolder = (NegativeFeedbackViewHolder) holder;
        // If getOrNull returns null, content stays null and the listener is built with a null
        // entry.
        NegativeFeedBack item = ((NegativeFeedBack) ListUtils.getOrNull(position, items));
        String content = null;
        if (item != null) {
            content = item.getWordDesc();
        }
        HwTextView textView = viewHolder.textView;
        textView.setText(content);
        // A new listener is attached on every bind, replacing the one left from the row's previous
        // position.
        textView.setOnClickListener(new ItemClickListener4(0, item, this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root's XML layout attributes are not turned into
        // LayoutParams; RecyclerView supplies default ones when it adds the view.
        View itemView = View.inflate(context, R.layout.item_feed_feedback_content, null);
        return new NegativeFeedbackViewHolder(itemView);
    }

    public Function1 callback;
}
