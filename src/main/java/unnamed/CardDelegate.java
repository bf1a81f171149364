package unnamed;

import androidx.preference.Preference;

/**
 * The card settings that every card-style preference keeps (card type, group spacer type, divider
 * paddings), used by its callers in com.hihonor.uikit.hwrecyclerview.card.preference.
 */
public final class CardDelegate {
    public final Preference preference;
    public int cardType;
    public int groupType;
    public int dividerPaddingStart;
    public int dividerPaddingEnd;

    public CardDelegate(Preference preference, int cardType, int groupType, int dividerPaddingStart,
        int dividerPaddingEnd) {
        this.preference = preference;
        this.cardType = cardType;
        this.groupType = groupType;
        this.dividerPaddingStart = dividerPaddingStart;
        this.dividerPaddingEnd = dividerPaddingEnd;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDividerPaddingStart(int padding) {
        dividerPaddingStart = padding;
    }

    public void setDividerPaddingEnd(int padding) {
        dividerPaddingEnd = padding;
    }
}
