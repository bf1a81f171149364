/*
 * Animates a batch of item changes frame by frame from a ValueAnimator whose animated value is a
 * Float fraction. On each update it clips every pending added item to the part revealed so far. On
 * the first frame past zero it applies a card-type change to the removals. Unless the animation is
 * a removal, it also advances the removals and slides changed items along with the added items
 * below them. The moved flag is the only state kept between frames, and the caller supplies the
 * three lists and the outer animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.card.HnCardDefaultItemAnimator;
import com.hihonor.uikit.hwrecyclerview.card.drawable.HnCardDrawable;

import java.util.List;

public final class AddUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Outer animator, passed to its static helpers for the blur, card-type and progress updates.
     */
    public final /* synthetic */ HnCardDefaultItemAnimator this$0;
    /**
     * Set after the first frame with a non-zero fraction has applied the card-type change to the
     * removals, so that change runs only once.
     */
    public boolean moved;
    public final List pendingAdds;
    public final List pendingChanges;
    public final List pendingRemoves;
    public final boolean isRemove;

    public AddUpdateListener(HnCardDefaultItemAnimator hnCardDefaultItemAnimator, List adds, List changes, List removes, boolean isRemove) {
        this.this$0 = hnCardDefaultItemAnimator;
        this.pendingAdds = adds;
        this.pendingChanges = changes;
        this.pendingRemoves = removes;
        this.isRemove = isRemove;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        List list = this.pendingAdds;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        HnCardDefaultItemAnimator hnCardDefaultItemAnimator = this.this$0;
        // Reveal each added item from its top as the animation progresses.
        for (int index = 0; index < list.size(); index++) {
            ItemHolderInfo itemHolderInfo = (ItemHolderInfo) list.get(index);
            if (itemHolderInfo != null) {
                int fullHeight = itemHolderInfo.fullHeight;
                RecyclerView.ViewHolder viewHolder = itemHolderInfo.holder;
                if (viewHolder != null && viewHolder.itemView != null) {
                    // Height uncovered so far: fullHeight 600 at fraction 0.5 gives 300. An item
                    // with top 200 and height 200 is then clipped to 100 pixels, and once revealed
                    // reaches 400 it is shown whole with its clip cleared.
                    int revealed = (int) (fullHeight * floatValue);
                    int top = itemHolderInfo.top;
                    if (revealed < top) {
                        // Items the reveal has not reached yet keep whatever alpha and clip they
                        // already have.
                        continue;
                    } else if (revealed >= itemHolderInfo.height + top) {
                        viewHolder.itemView.setAlpha(1.0f);
                        itemHolderInfo.holder.itemView.setClipBounds(null);
                    } else {
                        View view = viewHolder.itemView;
                        view.setAlpha(1.0f);
                        Rect rect = new Rect(0, 0, itemHolderInfo.holder.itemView.getWidth(), revealed - itemHolderInfo.top);
                        itemHolderInfo.holder.itemView.setClipBounds(rect);
                        Drawable background = itemHolderInfo.holder.itemView.getBackground();
                        boolean isCardDrawable = background instanceof HnCardDrawable;
                        if (isCardDrawable) {
                            ((HnCardDrawable) background).initBlurSwitch(HnCardDefaultItemAnimator.createBlurSwitch(hnCardDefaultItemAnimator, view));
                        }
                        // Only items flagged clipRounded that also have a card background get
                        // their corners cut at the reveal edge and the blur spread across the
                        // added items.
                        if (itemHolderInfo.clipRounded && isCardDrawable) {
                            ((HnCardDrawable) background).clipRoundRect(rect.bottom, false, false);
                            HnCardDefaultItemAnimator.applyAddBlur(hnCardDefaultItemAnimator, list, rect.bottom, index);
                        }
                    }
                }
            }
        }
        // Runs once, on the first frame past fraction 0, and passes -1 for every pending removal.
        if (!this.moved && floatValue != 0.0f && this.pendingRemoves.size() > 0) {
            for (Object removed : this.pendingRemoves) {
                HnCardDefaultItemAnimator.applyChangeCardType(hnCardDefaultItemAnimator, (RemovedHolderInfo) removed, -1);
            }
            this.moved = true;
        }
        if (!this.isRemove && this.pendingRemoves.size() > 0) {
            // The revealed height passed on here comes from the first pending add's fullHeight.
            HnCardDefaultItemAnimator.applyChangeProgress(hnCardDefaultItemAnimator, list, this.pendingRemoves, floatValue, (int) (((ItemHolderInfo) list.get(0)).fullHeight * floatValue));
        }
        if (!this.isRemove && this.pendingChanges.size() > 0) {
            for (Object change : this.pendingChanges) {
                HolderUpdateInfo holderUpdateInfo = (HolderUpdateInfo) change;
                int distance = holderUpdateInfo.toPosition - holderUpdateInfo.fromPosition;
                // Goes from -distance at fraction 0 to 0 at fraction 1, using the position
                // difference as pixels. For example, moving from 100 to 300 at fraction 0.25 gives
                // -150.
                float translationY = (floatValue - 1.0f) * distance;
                holderUpdateInfo.holder.itemView.setTranslationY(translationY);
                for (Object add : list) {
                    ItemHolderInfo addedInfo = (ItemHolderInfo) add;
                    if (addedInfo != null) {
                        RecyclerView.ViewHolder addedHolder = addedInfo.holder;
                        // Added items positioned after the change's target slide by the same
                        // offset, so they stay with it.
                        if (addedHolder != null && holderUpdateInfo.toPosition < addedInfo.position) {
                            addedHolder.itemView.setTranslationY(translationY);
                        }
                    }
                }
            }
        }
    }
}
