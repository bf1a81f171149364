package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;

/**
 * One number row of the contact picker dialog (ContactDialogAdapter): the number and its type
 * label. Used by its adapter.
 */
public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final TextView numberView;
    public final TextView typeView;

    public ContactViewHolder(View itemView) {
        super(itemView);
        this.numberView = itemView.findViewById(R.id.contact_dialog_number);
        this.typeView = itemView.findViewById(R.id.contact_dialog_type);
    }
}
