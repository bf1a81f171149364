/*
 * Orders RecyclerView view holders for the card item animator. The mode fixed at construction
 * picks which of two static routines on HnCardDefaultItemAnimator every compare call hands the
 * pair to.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.card.HnCardDefaultItemAnimator;

import java.util.Comparator;

public final class CardItemComparator implements Comparator {

    public final int mode;

    public CardItemComparator(int mode) {
        this.mode = mode;
    }

    public final int compare(Object first, Object second) {
        int mode = this.mode;
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) first;
        RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) second;
        // Mode 0 uses c, and any other value, negatives included, falls to d. Both arguments must
        // be ViewHolders, or the casts above throw ClassCastException.
        switch (mode) {
            case 0:
                return HnCardDefaultItemAnimator.c(viewHolder, viewHolder2);
            default:
                return HnCardDefaultItemAnimator.d(viewHolder, viewHolder2);
        }
    }
}
