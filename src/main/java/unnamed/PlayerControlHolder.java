/*
 * Adapter that shows one row per label, marks the row at selectedIndex with a visible check and
 * the selected state, and sends each row's clicks to ClickDispatcher4 along with that row's
 * position. Rows are inflated from the player view's context.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.hihonor.search.R;

public final class PlayerControlHolder extends RecyclerView.Adapter {
    public int selectedIndex;
    public final StyledPlayerControlView playerView;
    public final float[] speedValues;
    public final String[] speedLabels;

    public PlayerControlHolder(StyledPlayerControlView styledPlayerControlView, String[] strArr,
            float[] fArr) {
        this.playerView = styledPlayerControlView;
        this.speedLabels = strArr;
        this.speedValues = fArr;
    }

    @Override
    public final int getItemCount() {
        return this.speedLabels.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        TrackViewHolder trackSelectionViewHolder = (TrackViewHolder) viewHolder;
        // The row count equals the number of labels, so every position bound here passes this
        // check.
        if (i < this.speedLabels.length) {
            trackSelectionViewHolder.titleView.setText(this.speedLabels[i]);
        }
        // Selection is redrawn only when a row is bound, so after selectedIndex changes the rows
        // must be rebound for the check to move.
        if (i == this.selectedIndex) {
            trackSelectionViewHolder.itemView.setSelected(true);
            trackSelectionViewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            trackSelectionViewHolder.itemView.setSelected(false);
            trackSelectionViewHolder.checkView.setVisibility(View.INVISIBLE);
        }
        // A new listener is made on each bind, so a recycled row always reports its current
        // position.
        trackSelectionViewHolder.itemView.setOnClickListener(new ClickDispatcher4(this, i, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The third argument is false because RecyclerView attaches the row itself.
        return new TrackViewHolder(LayoutInflater.from(this.playerView.getContext())
                .inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
    }
}
