/*
 * Click handler for an HwCard: unless an animation is running, it flips a boolean on the card,
 * shows the expanded or collapsed icon to match, and calls expandCardView or collapseCardView.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.hihonor.uikit.hwcardview.widget.HwCard;

public final class CardExpandClickListener implements View.OnClickListener {
    public final int expandedIconRes;
    public final int collapsedIconRes;
    public final AppCompatImageView iconView;
    public final HwCard card;

    public CardExpandClickListener(HwCard card, int expandedIconRes, int collapsedIconRes, AppCompatImageView iconView) {
        this.card = card;
        this.expandedIconRes = expandedIconRes;
        this.collapsedIconRes = collapsedIconRes;
        this.iconView = iconView;
    }

    @Override
    public final void onClick(View view) {
        // A click that arrives while isAnimateRunning reports true changes nothing.
        if (HwCard.b(this.card).isAnimateRunning()) {
            return;
        }
        // HwCard.a gets the negation of HwCard.c; the icon choice and the animation below read
        // HwCard.c again after this call.
        HwCard.a(this.card, !HwCard.c(this.card));
        int resId = HwCard.c(this.card) ? this.expandedIconRes : this.collapsedIconRes;
        // A resource id of 0 leaves the current icon in place.
        if (resId != 0) {
            this.iconView.setImageResource(resId);
        }
        if (HwCard.c(this.card)) {
            HwCard.b(this.card).expandCardView();
        } else {
            HwCard.b(this.card).collapseCardView();
        }
    }
}
