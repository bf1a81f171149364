// Stand-in for the device maker's uikit card background HnCardDrawable, which no registry serves: a platform GradientDrawable.
package com.hihonor.uikit.hwrecyclerview.card.drawable;

import android.graphics.drawable.GradientDrawable;

/** A card background: a plain rounded rectangle that keeps the card type (its position in a group). */
public class HnCardDrawable extends GradientDrawable {
    private int cardType;

    public void setCardType(int cardType) {
        this.cardType = cardType;
        invalidateSelf();
    }

    public int getCardType() {
        return cardType;
    }
}
