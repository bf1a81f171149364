/*
 * RecyclerView holder that looks up its HwCheckBox once, by the reason_check_box id, when it is
 * created, so binding code can reuse it without searching again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;

public final class ReasonViewHolder extends RecyclerView.ViewHolder {
    public final HwCheckBox checkBox;

    public ReasonViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.reason_check_box);
        this.checkBox = (HwCheckBox) findViewById;
    }
}
