/*
 * Recycler view holder for a welcome item that looks up the title and content text views once when
 * it is created. Later binding code can use these fields without repeating the lookups. A layout
 * missing either id fails the non-null check immediately in the constructor instead of at bind
 * time.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;

public final class WelcomeViewHolder extends RecyclerView.ViewHolder {
    public final HwTextView contentView;
    public final HwTextView titleView;

    public WelcomeViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.welcome_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The found view is cast to HwTextView, so the layout must declare these ids with that
        // widget type.
        this.titleView = (HwTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.welcome_content);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.contentView = (HwTextView) findViewById2;
    }
}
