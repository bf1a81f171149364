/*
 * Supplies the rows of a StyledPlayerControlView settings list. titles fixes the row count, and
 * subtitles and icons are read at the same index, so both arrays must be at least as long as
 * titles. Each bind asks isItemEnabled, which consults the control view's current player.
 * Unavailable rows are collapsed to zero size rather than removed, so positions and ids stay
 * fixed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.hihonor.search.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.BasePlayer;

public final class SettingsListAdapter2 extends RecyclerView.Adapter {
    public final StyledPlayerControlView playerView;
    /**
     * Created with one null slot per title. A null entry hides the subtitle view when the row is
     * bound.
     */
    public final String[] subtitleTexts;
    public final String[] titles;
    /**
     * Indexed by position alongside titles. A null entry hides the icon.
     */
    public final Drawable[] icons;

    public SettingsListAdapter2(StyledPlayerControlView styledPlayerControlView, String[] strArr, Drawable[] drawableArr) {
        this.playerView = styledPlayerControlView;
        this.titles = strArr;
        this.subtitleTexts = new String[strArr.length];
        this.icons = drawableArr;
    }

    /**
     * Without a player every row is disabled. Row 0 needs command 13, row 1 needs both 30 and 29,
     * and all later rows are always enabled.
     */
    public final boolean isItemEnabled(int i) {
        StyledPlayerControlView styledPlayerControlView = this.playerView;
        Player player = styledPlayerControlView.player;
        boolean z = false;
        if (player == null) {
            return false;
        }
        if (i == 0) {
            return ((BasePlayer) player).isCommandAvailable(13);
        }
        if (i != 1) {
            return true;
        }
        if (((BasePlayer) player).isCommandAvailable(30) && ((BasePlayer) styledPlayerControlView.player).isCommandAvailable(29)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int getItemCount() {
        return this.titles.length;
    }

    @Override
    public final long getItemId(int i) {
        // Ids equal positions, which stays consistent because rows are hidden instead of removed.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SettingsViewHolder settingsViewHolder = (SettingsViewHolder) viewHolder;
        if (isItemEnabled(i)) {
            settingsViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        } else {
            // Zero width and height hide a disabled row while keeping its position. Enabled rows
            // get MATCH_PARENT width (-1) and WRAP_CONTENT height (-2).
            settingsViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
        TextView textView = settingsViewHolder.title;
        textView.setText(this.titles[i]);
        String str = this.subtitleTexts[i];
        TextView textView2 = settingsViewHolder.subtitle;
        if (str == null) {
            // 8 is View.GONE, so the missing subtitle takes no space in the row.
            textView2.setVisibility(8);
        } else {
            textView2.setText(str);
            // 0 is View.VISIBLE.
            textView2.setVisibility(0);
        }
        Drawable drawable = this.icons[i];
        ImageView imageView = settingsViewHolder.icon;
        if (drawable == null) {
            imageView.setVisibility(8);
        } else {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        StyledPlayerControlView styledPlayerControlView = this.playerView;
        // The view is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it itself.
        return new SettingsViewHolder(styledPlayerControlView, LayoutInflater.from(styledPlayerControlView.getContext()).inflate(R.layout.exo_styled_settings_list_item, viewGroup, false));
    }
}
