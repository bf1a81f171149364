/*
 * Drives one frame of a card item animation from a ValueAnimator's progress. Each move holder is
 * clipped from the bottom while a height offset (progress times its fullHeight) sweeps from its
 * startY to startY plus size, and is hidden after that. Cards that need blur also clip their card
 * drawable, and when little height remains the change holders switch from the old view to the new
 * one. After the loop, the animator's helpers update the move, change and fade holders for the
 * same progress.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.hihonor.uikit.hwrecyclerview.card.HnCardDefaultItemAnimator;
import com.hihonor.uikit.hwrecyclerview.card.drawable.HnCardDrawable;

import java.util.Iterator;
import java.util.List;

public final class CardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HnCardDefaultItemAnimator itemAnimator;
    public final List moveHolders;
    public final List fadeHolders;
    public final List changeInfos;

    public CardAnimatorUpdateListener(HnCardDefaultItemAnimator itemAnimator, List moveHolders, List fadeHolders, List changeInfos) {
        this.itemAnimator = itemAnimator;
        this.moveHolders = moveHolders;
        this.fadeHolders = fadeHolders;
        this.changeInfos = changeInfos;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated value must be a Float; any other type fails the cast.
        float progress = (float) valueAnimator.getAnimatedValue();
        HnCardDefaultItemAnimator animator = this.itemAnimator;
        List moveHolders = this.moveHolders;
        int i = 0;
        while (true) {
            if (i < moveHolders.size()) {
                ItemHolderInfo holderInfo = (ItemHolderInfo) moveHolders.get(i);
                // Entries without a holder or item view are skipped.
                if (holderInfo != null && holderInfo.holder != null && holderInfo.holder.itemView != null) {
                    View itemView = holderInfo.holder.itemView;

                    // Example: a fullHeight of 400 and progress 0.5 give an offset of 200. With
                    // startY 150 and size 100, the visible height is 100 - 200 + 150 = 50.
                    int heightOffset = (int) (holderInfo.fullHeight * progress);
                    // Until the offset reaches startY, the view is left untouched.
                    if (heightOffset >= holderInfo.startY) {
                        if (heightOffset >= holderInfo.startY + holderInfo.size) {
                            // Past the end of its range the view becomes invisible and its clip
                            // bounds are cleared.
                            itemView.setAlpha(0);
                            holderInfo.holder.itemView.setClipBounds(null);
                        } else {
                            int width = holderInfo.holder.itemView.getWidth();
                            // The clip height shrinks from size to 0 as the offset moves from
                            // startY to startY plus size.
                            Rect rect = new Rect(0, 0, width, holderInfo.size - heightOffset + holderInfo.startY);
                            // Clipping is skipped only for the first holder, when
                            // HnCardDefaultItemAnimator.b returns true and the clipped bottom is
                            // at most the value returned by c.
                            if (!HnCardDefaultItemAnimator.b(animator) || i != 0
                                    || !(rect.bottom <= HnCardDefaultItemAnimator.c(animator))) {
                                holderInfo.holder.itemView.setClipBounds(rect);
                                Drawable background = holderInfo.holder.itemView.getBackground();
                                if (background instanceof HnCardDrawable) {
                                    HnCardDrawable cardDrawable = (HnCardDrawable) background;
                                    cardDrawable.initBlurSwitch(HnCardDefaultItemAnimator.a(animator,
                                            holderInfo.holder.itemView));
                                }

                                if (holderInfo.needBlur && background instanceof HnCardDrawable) {
                                    ((HnCardDrawable) background).clipRoundRect(rect.bottom, false, false);
                                    HnCardDefaultItemAnimator.a(animator, moveHolders, rect.bottom, i);
                                    // Fires once the remaining height, fullHeight minus offset,
                                    // drops below the same c value. For example, 400 - 380 = 20
                                    // fires against a value of 30.
                                    if (holderInfo.fullHeight - heightOffset < HnCardDefaultItemAnimator.c(animator)) {
                                        int clippedHeight = (int) (holderInfo.fullHeight - heightOffset);

                                        for (Iterator iterator = this.changeInfos.iterator(); iterator.hasNext();) {
                                            ChangeInfo changeHolderInfo = (ChangeInfo) iterator.next();
                                            // Each change pair hides its old view and shows its
                                            // new one before the clipped height is applied to it.
                                            changeHolderInfo.oldHolder.itemView.setAlpha(0);
                                            changeHolderInfo.newHolder.itemView.setAlpha(1);
                                            HnCardDefaultItemAnimator.a(animator, changeHolderInfo,
                                                    clippedHeight);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                i++;
            } else {
                break;
            }
        }
        // These two calls run on every frame, even when no holder was clipped in the loop.
        HnCardDefaultItemAnimator.a(animator, moveHolders, this.changeInfos, progress);
        HnCardDefaultItemAnimator.a(animator, moveHolders, this.changeInfos, this.fadeHolders,
                progress);
    }
}
