// Stand-in for the device maker's UI kit HwCard (com.hihonor.uikit.hwcardview), which no registry serves: a card with
// an expandable content layout (the tree's HnCardAnimLinearLayout), a button bar, and the click listeners that its
// Builder keeps for the buttons and the three links. The card's own layout and styling are not rebuilt; the app
// builds no card.
package com.hihonor.uikit.hwcardview.widget;

import android.view.View;

public class HwCard {
    private final HnCardAnimLinearLayout contentLayout;
    private final View buttonBar;
    private boolean expanded;

    public HwCard(HnCardAnimLinearLayout contentLayout, View buttonBar) {
        this.contentLayout = contentLayout;
        this.buttonBar = buttonBar;
    }

    /** The card's button bar. */
    public static View a(HwCard card) {
        return card.buttonBar;
    }

    /** Marks the card expanded or collapsed. */
    public static void a(HwCard card, boolean expanded) {
        card.expanded = expanded;
    }

    /** The card's expandable content layout. */
    public static HnCardAnimLinearLayout b(HwCard card) {
        return card.contentLayout;
    }

    /** Whether the card is expanded. */
    public static boolean c(HwCard card) {
        return card.expanded;
    }

    /** A click on one of the card's buttons or links. */
    public interface OnClickListener {
        void onClick();
    }

    public static class Builder {
        private OnClickListener primaryListener;
        private OnClickListener secondaryListener;
        private OnClickListener firstLinkListener;
        private OnClickListener secondLinkListener;
        private OnClickListener thirdLinkListener;

        public Builder setPrimaryListener(OnClickListener listener) {
            primaryListener = listener;
            return this;
        }

        public Builder setSecondaryListener(OnClickListener listener) {
            secondaryListener = listener;
            return this;
        }

        public Builder setLinkListeners(OnClickListener first, OnClickListener second, OnClickListener third) {
            firstLinkListener = first;
            secondLinkListener = second;
            thirdLinkListener = third;
            return this;
        }

        public static OnClickListener getPrimaryListener(Builder builder) {
            return builder.primaryListener;
        }

        public static OnClickListener getSecondaryListener(Builder builder) {
            return builder.secondaryListener;
        }

        public static OnClickListener getFirstLinkListener(Builder builder) {
            return builder.firstLinkListener;
        }

        public static OnClickListener getSecondLinkListener(Builder builder) {
            return builder.secondLinkListener;
        }

        public static OnClickListener getThirdLinkListener(Builder builder) {
            return builder.thirdLinkListener;
        }
    }
}
