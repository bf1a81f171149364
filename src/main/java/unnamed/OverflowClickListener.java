/*
 * Click listener that passes each click, together with the clicked view, to the static
 * overflow-button handler of StyledPlayerControlView2 for the stored adapter.
 */
package unnamed;

import android.view.View;

public final class OverflowClickListener implements View.OnClickListener {
    public final int position;
    public final StyledPlayerControlView2 adapter;

    public OverflowClickListener(StyledPlayerControlView2 adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        StyledPlayerControlView2.onOverflowButtonClick(adapter, v);
    }
}
