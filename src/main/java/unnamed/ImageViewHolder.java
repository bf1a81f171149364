/*
 * RecyclerView holder whose bound views depend on a display mode. Mode 0 binds the image and
 * delete-mark views and rounds the image's corners, mode 1 binds only the add-picture view, and
 * any other mode binds nothing. Fields a mode does not bind stay null, so callers must match the
 * mode before using them.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public HwImageView deleteMarkView;
    public HwImageView imageView;
    public HwImageView picAddView;

    public ImageViewHolder(View view, float viewType, int imageDisplayMode) {
        super(view);
        if (imageDisplayMode != 0) {
            if (imageDisplayMode == 1) {
                this.picAddView = (HwImageView) view.findViewById(R.id.iv_pic_add);
                return;
            }
            return;
        }
        this.imageView = (HwImageView) view.findViewById(R.id.img);
        HwImageView imageView = this.imageView;
        if (imageView != null) {
            // The float viewType is handed to the outline provider. Clipping is switched on only
            // after the provider is set, and both steps are skipped if the layout has no image
            // view.
            imageView.setOutlineProvider(new RoundRectOutlineProvider2(viewType));
        }
        HwImageView imageView2 = this.imageView;
        if (imageView2 != null) {
            imageView2.setClipToOutline(true);
        }
        this.deleteMarkView = (HwImageView) view.findViewById(R.id.delete_markView);
    }
}
