/*
 * Row holder for a track list item that caches its exo_text title view and exo_check view.
 */
package unnamed;

import androidx.media3.common.util.Util;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
	public final View checkView;
	public final TextView titleView;

	public TrackViewHolder(View view) {
		super(view);
		// Below Android O the row is made focusable explicitly. From O on, the view keeps its own
		// focusable setting.
		if (Util.SDK_INT < Build.VERSION_CODES.O) {
			view.setFocusable(true);
		}
		this.titleView = (TextView) view.findViewById(R.id.exo_text);
		this.checkView = view.findViewById(R.id.exo_check);
	}

}
