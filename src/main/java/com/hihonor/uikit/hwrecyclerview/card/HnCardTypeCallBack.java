package com.hihonor.uikit.hwrecyclerview.card;

/**
 * Card style of a list's items: card type, paddings, insets and whether the card effect applies.
 * Implemented by HnAbsCardAdapter and HnCardPreferenceGroupAdapter.
 */
public interface HnCardTypeCallBack {
    int getCardType(int position);

    int getCardPaddingStart(int position);

    int getCardPaddingEnd(int position);

    int getInsetStartOffset();

    int getInsetEndOffset();

    int getDividerPaddingStart(int position);

    int getDividerPaddingEnd(int position);

    boolean isCardEffectEnable();

    boolean isApplyCardEffectByDecoration();

    boolean isNeedSetInterfaceColor();
}
