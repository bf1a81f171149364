package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

/**
 * One page of the guide dialog's images (item_dialog_guide): the image view GuideImageAdapter loads
 * the page's picture into.
 */
public final class GuideImageViewHolder extends RecyclerView.ViewHolder {
    public final HwImageView imageView;

    public GuideImageViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.iv_guide);
    }
}
