/*
 * Holds a row whose layout contains a nested HwRecyclerView, looked up once at construction so
 * binding code can reach it without searching the view again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class LocalChildViewHolder extends RecyclerView.ViewHolder {
    public final HwRecyclerView childRecyclerView;

    public LocalChildViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.local_child_rv);
        // Throws if the layout has no local_child_rv view.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childRecyclerView = (HwRecyclerView) findViewById;
    }
}
