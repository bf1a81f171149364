/*
 * Adapter for a player's track list. Rows after the first map to the entries of tracks at position
 * i - 1, and bindNoneItem fills a row titled with the none string. A track row shows its check
 * when that entry's trackSupported flag at trackIndex is set, and the none row shows its check
 * only when no entry has the flag set. updateTrackList replaces the list and updates the w image
 * on the player control view from the same test.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.hihonor.search.R;

import java.util.List;

public final class TrackSelectionAdapter extends BaseTrackAdapter {
    public final StyledPlayerControlView playerControlView;

    public TrackSelectionAdapter(StyledPlayerControlView playerControlView) {
        super(playerControlView);
        this.playerControlView = playerControlView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindTrackItem((TrackViewHolder) viewHolder, i);
    }

    @Override // unnamed.BaseTrackAdapter
    public final void bindNoneItem(TrackViewHolder holder) {
        holder.titleView.setText(R.string.exo_track_selection_none);
        int visibility = 0;
        boolean anySelected = false;
        int index = 0;
        // Stops at the first flagged entry; an empty list leaves anySelected false, so the check
        // stays visible.
        while (true) {
            if (index >= this.tracks.size()) {
                break;
            }
            TrackRef trackRef = (TrackRef) this.tracks.get(index);
            if (trackRef.track.trackSupported[trackRef.trackIndex]) {
                anySelected = true;
                break;
            }
            index++;
        }
        ImageView imageView = holder.checkView;
        // INVISIBLE (4) hides the check but keeps its space, and VISIBLE (0) is used when nothing
        // is flagged.
        if (anySelected) {
            visibility = 4;
        }
        imageView.setVisibility(visibility);
        holder.itemView.setOnClickListener(new ClickDispatcher3(this, 5));
    }

    @Override // unnamed.BaseTrackAdapter
    public final void bindTrackItem(TrackViewHolder holder, int i) {
        super.bindTrackItem(holder, i);
        // Position 0 keeps the base-class binding; track rows are offset by one into tracks.
        if (i > 0) {
            TrackRef trackRef = (TrackRef) this.tracks.get(i - 1);
            holder.checkView.setVisibility(trackRef.track.trackSupported[trackRef.trackIndex] ? 0 : 4);
        }
    }

    @Override // unnamed.BaseTrackAdapter
    public final void onLabelUpdated(String optionsLabel) {
    }

    public final void updateTrackList(List tracks) {
        boolean anySelected = false;
        int index = 0;
        while (true) {
            // tracks must be an ImmutableArrayList here, since its length field is read directly;
            // any other List fails with ClassCastException.
            if (index >= ((ImmutableArrayList) tracks).length) {
                break;
            }
            TrackRef trackRef = (TrackRef) ((ImmutableArrayList) tracks).get(index);
            if (trackRef.track.trackSupported[trackRef.trackIndex]) {
                anySelected = true;
                break;
            }
            index++;
        }
        StyledPlayerControlView styledPlayerControlView = this.playerControlView;
        ImageView imageView = styledPlayerControlView.w;
        // When w is null the icon update is skipped, but the list is still replaced.
        if (imageView != null) {
            // Uses W and b0 when any entry is flagged, otherwise a0 and c0.
            imageView.setImageDrawable(anySelected ? styledPlayerControlView.W : styledPlayerControlView.a0);
            String description = styledPlayerControlView.b0;
            if (!anySelected) {
                description = styledPlayerControlView.c0;
            }
            styledPlayerControlView.w.setContentDescription(description);
        }
        this.tracks = tracks;
    }
}
