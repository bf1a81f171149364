/*
 * Holds the text view of one associate-word row in a recycler list, found once when the holder is
 * built.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;

public final class AssocWordViewHolder extends RecyclerView.ViewHolder {
    public final HwTextView assocWordView;

    public AssocWordViewHolder(View itemView) {
        super(itemView);
        HwTextView findViewById = itemView.findViewById(R.id.tvAssocWords);
        // Throws at once if the row has no tvAssocWords view, so assocWordView is never null.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.assocWordView = findViewById;
    }
}
