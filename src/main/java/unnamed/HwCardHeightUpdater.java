/*
 * Runnable that caps the measured height of the view HwCard.a returns for the card at maxHeight
 * and then reapplies its layout. For example, a measured height of 500 with maxHeight 300 sets the
 * height to 300. A measured height of 200 leaves the params unchanged, but they are still set
 * again and a layout is still requested.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.uikit.hwcardview.widget.HwCard;

public final class HwCardHeightUpdater implements Runnable {
    final HwCard barH;

    public HwCardHeightUpdater(HwCard hwCard, int maxHeight) {
        this.barH = hwCard;
        this.maxHeight = maxHeight;
    }

    final int maxHeight;

    @Override
    public void run() {
        ViewGroup.LayoutParams layoutParams = HwCard.a(barH).getLayoutParams();
        int measuredHeight = HwCard.a(barH).getMeasuredHeight();
        int max = maxHeight;
        if (measuredHeight > max) {
            layoutParams.height = max;
        }
        // INVISIBLE becomes GONE so the view stops taking space; VISIBLE is left as is.
        if (HwCard.a(barH).getVisibility() == View.INVISIBLE) {
            HwCard.a(barH).setVisibility(View.GONE);
        }
        HwCard.a(barH).setLayoutParams(layoutParams);
        HwCard.a(barH).requestLayout();
    }
}
