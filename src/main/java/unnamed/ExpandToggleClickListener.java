/*
 * Forwards each click to the static HwExpandableTextView.handleClickEvent, passing the text view
 * fixed at construction together with the view that was clicked.
 */
package unnamed;

import android.view.View;

import com.hihonor.feed.widget.HwExpandableTextView;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final int type;
    public final HwExpandableTextView textView;

    public ExpandToggleClickListener(HwExpandableTextView hwExpandableTextView, int i) {
        this.type = i;
        this.textView = hwExpandableTextView;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        HwExpandableTextView.handleClickEvent(this.textView, view);
    }
}
