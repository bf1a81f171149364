/*
 * Supplies the outline that shapes and clips one of several view types, picked by kind. These are
 * a chip's drawable outline, the clip path of a blur bottom or top container, a bubble layout's
 * path, or a rounded rectangle sized to a capsule image view. target is cast to the type its kind
 * expects, so a mismatched pair throws ClassCastException when the outline is requested.
 */
package unnamed;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurBottomContainer;
import com.hihonor.uikit.hnblurbasepattern.widget.HnBlurTopContainer;
import com.hihonor.uikit.hnbubble.widget.HnBubbleFrameLayout;
import com.hihonor.uikit.phone.hnfloatingcapsule.widget.CapsuleRoundRectImageView;

public final class ClippingOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final View target;

    public ClippingOutlineProvider(View target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        int kind = this.kind;
        View view2 = this.target;
        // Kinds 0 to 3 are handled explicitly; any other value falls to the capsule image view
        // case.
        switch (kind) {
            case 0: {
                ChipDrawable drawable = (ChipDrawable) ((Chip) view2).getChipDrawable();
                if (drawable != null) {
                    drawable.getOutline(outline);
                } else {
                    // With no chip drawable, alpha 0 makes the outline fully transparent, so it
                    // casts no shadow.
                    outline.setAlpha(0.0f);
                }
                return;
            }
            case 1:
                outline.setPath(HnBlurBottomContainer.getClipPath((HnBlurBottomContainer) view2));
                return;
            case 2:
                outline.setPath(HnBlurTopContainer.getClipPath((HnBlurTopContainer) view2));
                return;
            case 3:
                // Outline.setPath exists only from API 30 (R), and this is the only case that
                // checks for a null outline; older releases leave the outline unchanged.
                if (outline != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    outline.setPath(HnBubbleFrameLayout.a((HnBubbleFrameLayout) view2));
                }
                return;
            default: {
                CapsuleRoundRectImageView imageView = (CapsuleRoundRectImageView) view2;
                outline.setRoundRect(0, 0, imageView.getWidth(), imageView.getHeight(), CapsuleRoundRectImageView.getCornerRadius(imageView));
                return;
            }
        }
    }
}
