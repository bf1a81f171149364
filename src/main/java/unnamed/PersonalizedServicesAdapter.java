package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The switch list of the personalised services page: one row (title, summary, switch) per
 * ExpansionItem; a switch change goes to SwitchCheckListener2's personalised-services branch
 * (type 1: recommendation, 2: personal ads).
 */
public final class PersonalizedServicesAdapter extends RecyclerView.Adapter<PersonalizedServicesAdapter.Holder> {
    public final Context context;
    public final ArrayList<ExpansionItem> dataList = new ArrayList<>();

    public PersonalizedServicesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ExtendItemSwitchBinding.inflate(LayoutInflater.from(this.context), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ExpansionItem item = dataList.get(position);
        holder.binding.title.setText(item.title);
        holder.binding.subtitle.setText(item.summary);
        // The listener is set after the state, so binding a row does not report a change.
        holder.binding.switchWidget.setOnCheckedChangeListener(null);
        holder.binding.switchWidget.setChecked(Boolean.TRUE.equals(item.checked));
        holder.binding.switchWidget.setOnCheckedChangeListener(new SwitchCheckListener2(item, 1));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ExtendItemSwitchBinding binding;

        public Holder(ExtendItemSwitchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
