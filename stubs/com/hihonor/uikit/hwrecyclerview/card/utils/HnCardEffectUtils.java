// Stand-in for the device maker's uikit HnCardEffectUtils, which no registry serves: gives a card list item its card background (rounded where its group starts and ends).
package com.hihonor.uikit.hwrecyclerview.card.utils;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.hihonor.uikit.hwrecyclerview.card.drawable.HnCardDrawable;

public final class HnCardEffectUtils {
    /** Card types: a single card, the head, middle and tail of a group, and no card. */
    private static final int SINGLE = 0;
    private static final int HEAD = 1;
    private static final int TAIL = 3;
    private static final int NONE = 4;
    private static final float CORNER_DP = 16f;
    private static final int CARD_COLOR = 0xFFFFFFFF;

    private HnCardEffectUtils() {
    }

    /**
     * Sets the item's background: the given drawable resource when there is one, else a card
     * drawable of the card type. Items of type 4 are not cards and keep their background.
     */
    public static void drawCardBackground(View itemView, int cardType, Object cardTypeCallBack, int position,
            int cardDrawableId) {
        if (cardType == NONE) {
            return;
        }
        if (cardDrawableId != 0) {
            itemView.setBackgroundResource(cardDrawableId);
            return;
        }
        Drawable background = itemView.getBackground();
        HnCardDrawable drawable = background instanceof HnCardDrawable ? (HnCardDrawable) background : new HnCardDrawable();
        float r = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_DP,
                itemView.getResources().getDisplayMetrics());
        float top = cardType == SINGLE || cardType == HEAD ? r : 0f;
        float bottom = cardType == SINGLE || cardType == TAIL ? r : 0f;
        drawable.setCornerRadii(new float[] {top, top, top, top, bottom, bottom, bottom, bottom});
        drawable.setColor(CARD_COLOR);
        drawable.setCardType(cardType);
        if (background != drawable) {
            itemView.setBackground(drawable);
        }
    }
}
