package com.hihonor.uikit.hnmultistackview.widget;

import android.text.TextUtils;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnOneCardSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnTwoCardsSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackBaseBigMainStrategy;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackBaseCombineMainStrategy;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackBaseMainStrategy;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackBaseSecondaryStrategy;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackDependentMainStrategy;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackDependentSecondaryStrategy;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackParallelMainStrategy;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackParallelSecondaryStrategy;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackSingleEventStrategy;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackStrategy;

import java.util.Arrays;

/**
 * A class to define a StackItem.
 *
 */
public class StackItem {
    /**
     * A tag for log.
     */
    private static final String TAG = "StackItem";

    /**
     * indicate a secondary card.
     */
    private static final int CARD_COUNT = 2;

    /**
     * card position array.
     */
    public int[] positionArray;

    /**
     * depend flag.
     */
    public boolean depend;

    /**
     * depend card view.
     */
    public HnStackViewItemView dependentCardView;

    /**
     * parallel card view.
     */
    public HnStackViewItemView parallelCardView;

    /**
     * master card view.
     */
    public HnStackViewItemView masterCardView;
    /**
     * Null unless a constructor taking a sleeve container or setSleeveContainerView supplied one;
     * nothing in this class reads it besides the getter.
     */
    private HnSleeveContainerView sleeveContainerView;

    /**
     * Stored and returned as given; no range is checked here, and 0 is the value before any call
     * to setCardUpdateAnimType.
     */
    private int cardUpdateAnimType = 0;
    /**
     * When true, the getters hide dependentCardView as a secondary card and expose it only through
     * getSmallWeatherCardView.
     */
    private boolean bigBaseLayout = false;

    /**
     * A function to create a stack item.
     *
     * @param masterCardView master card view
     */
    public StackItem(HnStackViewItemView masterCardView) {
        // Single-card item: one position slot and no partner, so the master must not point at a
        // card from an earlier pairing.
        this.masterCardView = masterCardView;
        this.positionArray = new int[1];
        this.masterCardView.setOtherItemView(null);
        this.masterCardView.setStackStrategy(new HnStackSingleEventStrategy());
    }

    /**
     * 构造函数.
     *
     * @param masterCardView masterCardView
     * @param secondaryCardView secondaryCardView
     * @param isDepend isDepend
     * @param isBindOtherCard isBindOtherCard
     * @param sleeveContainerView sleeveContainerView
     */
    public StackItem(HnStackViewItemView masterCardView, HnStackViewItemView secondaryCardView,
        boolean isDepend, boolean isBindOtherCard, HnTwoCardsSleeveContainerView sleeveContainerView) {
        // Pairing and strategies are set up first; the sleeve container is attached afterwards and
        // does not affect them.
        this(masterCardView, secondaryCardView, isDepend, isBindOtherCard);
        setSleeveContainerView(sleeveContainerView);
    }

    /**
     * A function to create a StackItem object.
     *
     * @param masterCardView masterCardView
     * @param secondaryCardView secondaryCardView
     * @param isDepend isDepend
     */
    public StackItem(HnStackViewItemView masterCardView, HnStackViewItemView secondaryCardView,
        boolean isDepend) {
        // Binding defaults to true, so master and secondary each get the other as their other item
        // view.
        this(masterCardView, secondaryCardView, isDepend, true);
    }

    /**
     * 构造函数.
     *
     * @param masterCardView masterCardView
     * @param secondaryCardView secondaryCardView
     * @param isDepend isDepend
     * @param sleeveContainerView sleeveContainerView
     */
    public StackItem(HnStackViewItemView masterCardView, HnStackViewItemView secondaryCardView,
        boolean isDepend, HnSleeveContainerView sleeveContainerView) {
        this(masterCardView, secondaryCardView, isDepend);
        setSleeveContainerView(sleeveContainerView);
    }

    /**
     * A function to create a StackItem object.
     *
     * @param masterCardView masterCardView
     * @param secondaryCardView secondaryCardView
     * @param isDepend isDepend
     * @param isBindOtherCard isBindOtherCard
     */
    public StackItem(HnStackViewItemView masterCardView, HnStackViewItemView secondaryCardView,
        boolean isDepend, boolean isBindOtherCard) {
        this.masterCardView = masterCardView;
        // masterCardView must be assigned before setupCards, which reads its layout and card
        // flags.
        setupCards(secondaryCardView, isDepend, isBindOtherCard);
    }

    /**
     * 构造函数.
     *
     * @param masterCardView masterCardView
     * @param secondaryCardView secondaryCardView
     * @param isDepend isDepend
     * @param isBindOtherCard isBindOtherCard
     * @param sleeveContainerView sleeveContainerView
     */
    public StackItem(HnStackViewItemView masterCardView, HnStackViewItemView secondaryCardView,
        boolean isDepend, boolean isBindOtherCard, HnTwoCardsSleeveContainerView sleeveContainerView,
        boolean isDependentCard) {
        // Unlike the other paired constructors, this one assigns no strategies and never binds the
        // cards to each other; isDependentCard only selects this overload.
        this.masterCardView = masterCardView;
        // Only records the roles; existing strategies on both cards are kept.
        setupDependentCard(secondaryCardView, isDepend, isBindOtherCard);
        setSleeveContainerView(sleeveContainerView);
    }

    /**
     * 构造函数.
     *
     * @param masterCardView masterCardView
     * @param sleeveContainerView sleeveContainerView
     */
    public StackItem(HnStackViewItemView masterCardView, HnOneCardSleeveContainerView sleeveContainerView) {
        this(masterCardView);
        setSleeveContainerView(sleeveContainerView);
    }

    /**
     * Sets positionArray, the role fields and each card's strategy from the master's flags, then
     * binds the pair if isBindOtherCard. A null secondary is tolerated only in the big-base
     * branch; every other branch calls a method on it.
     */
    private void setupCards(HnStackViewItemView secondaryCardView, boolean isDepend, boolean isBindOtherCard) {
        // Big-base layout is checked first and returns early: one position slot, depend left
        // unchanged, and no binding even if isBindOtherCard is true.
        if (masterCardView.isBigBaseLayout()) {
            bigBaseLayout = true;
            masterCardView.setStackStrategy(new HnStackBaseBigMainStrategy());
            positionArray = new int[1];
            dependentCardView = secondaryCardView;
            if (secondaryCardView == null) {
                // Logged and returned before the secondary strategy is set; the master keeps its
                // big-base strategy.
                HnLogger.error(TAG, "mDependentCardView is null when isBigBaseLayout!");
                return;
            }
            secondaryCardView.setStackStrategy(new HnStackBaseSecondaryStrategy());
            return;
        }
        // Two slots, one per card, e.g. {3, 4} after movePosition(3) from {0, 1}.
        positionArray = new int[CARD_COUNT];
        depend = isDepend;
        if (masterCardView.isBaseCard()) {
            if (masterCardView.isHealthCard()) {
                dependentCardView = secondaryCardView;
                masterCardView.setStackStrategy(new HnStackBaseMainStrategy());
                dependentCardView.setStackStrategy(new HnStackBaseSecondaryStrategy());
                dependentCardView.mIsLeftBaseCard = true;
            } else if (masterCardView.isBigBaseLayout()) {
                positionArray = new int[1];
                dependentCardView = secondaryCardView;
                masterCardView.setStackStrategy(new HnStackBaseBigMainStrategy());
                dependentCardView.setStackStrategy(new HnStackBaseSecondaryStrategy());
                dependentCardView.mIsLeftBaseCard = true;
                bigBaseLayout = true;
                isBindOtherCard = false;
            } else {
                dependentCardView = secondaryCardView;
                masterCardView.setStackStrategy(new HnStackBaseCombineMainStrategy());
                dependentCardView.setStackStrategy(new HnStackBaseSecondaryStrategy());
                dependentCardView.mIsLeftBaseCard = true;
            }
        } else {
            // isDepend decides which field holds the secondary, and so which one
            // getSecondaryCardView returns.
            if (isDepend) {
                dependentCardView = secondaryCardView;
                masterCardView.setStackStrategy(new HnStackDependentMainStrategy());
                dependentCardView.setStackStrategy(new HnStackDependentSecondaryStrategy());
            } else {
                parallelCardView = secondaryCardView;
                masterCardView.setStackStrategy(new HnStackParallelMainStrategy());
                parallelCardView.setStackStrategy(new HnStackParallelSecondaryStrategy());
            }
        }
        // Binding is two-way; the secondary is skipped when null so the master alone is unbound.
        if (isBindOtherCard) {
            masterCardView.setOtherItemView(secondaryCardView);
            if (secondaryCardView != null) {
                secondaryCardView.setOtherItemView(masterCardView);
            }
        }
    }

    /**
     * Records roles without touching strategies or binding. A base card is always treated as
     * dependent whatever isDepend says.
     */
    private void setupDependentCard(HnStackViewItemView secondaryCardView, boolean isDepend,
                                    boolean isBindOtherCard) {
        positionArray = new int[CARD_COUNT];
        depend = isDepend;
        if (masterCardView.isBaseCard() || isDepend) {
            dependentCardView = secondaryCardView;
        } else {
            parallelCardView = secondaryCardView;
        }
    }

    /**
     * A function to move each position element.
     *
     * @param step step by step
     */
    public void movePosition(int step) {
        // Shifts every slot by the same step, so the gap between master and secondary is kept; the
        // step may be negative and there is no overflow check.
        for (int i = 0; i < positionArray.length; i++) {
            positionArray[i] += step;
        }
    }

    /**
     * stack equals.
     *
     * @param comparedStackItem compare stackItem
     * @return is same stack
     */
    public boolean isSameStack(StackItem comparedStackItem) {
        // A null argument is not guarded and throws here.
        if (masterCardView == null
            || masterCardView.getHnStackViewItemViewId() == null
            || comparedStackItem.getMasterCardView() == null) {
            HnLogger.warning(TAG, "equals: mMasterCardView.getHnStackViewItemViewId() is null");
            return false;
        }
        if (!TextUtils.equals(masterCardView.getHnStackViewItemViewId(),
            comparedStackItem.getMasterCardView().getHnStackViewItemViewId())) {
            return false;
        }
        // Stricter than equals: depend and the secondary's id must also match, so two items with
        // the same master but different pairing are different stacks.
        if (comparedStackItem.depend != depend) {
            return false;
        }
        if (comparedStackItem.hasSecondaryCardView() != hasSecondaryCardView()) {
            return false;
        }
        // Both sides have a secondary here, so the null check below is a guard that is not
        // expected to fire.
        if (comparedStackItem.hasSecondaryCardView() && hasSecondaryCardView()) {
            if (comparedStackItem.getSecondaryCardView() == null
                    || getSecondaryCardView() == null) {
                return false;
            }
            return TextUtils.equals(comparedStackItem.getSecondaryCardView().getHnStackViewItemViewId(),
                getSecondaryCardView().getHnStackViewItemViewId());
        } else {
            return true;
        }
    }

    /**
     * Only the master's id is compared, in line with hashCode; a missing master or id makes an
     * item unequal even to itself.
     */
    @Override
    public boolean equals(Object otherObj) {
        if (!(otherObj instanceof StackItem)) {
            return false;
        }
        StackItem otherStack = (StackItem) otherObj;
        if (masterCardView == null
            || masterCardView.getHnStackViewItemViewId() == null
            || otherStack.getMasterCardView() == null) {
            HnLogger.warning(TAG, "equals: mMasterCardView.getHnStackViewItemViewId() is null");
            return false;
        }
        return TextUtils.equals(masterCardView.getHnStackViewItemViewId(),
            otherStack.getMasterCardView().getHnStackViewItemViewId());
    }

    /**
     * 获取卡片刷新动画类型.
     *
     * @return int 返回动画类型
     */
    public int getCardUpdateAnimType() {
        return cardUpdateAnimType;
    }

    /**
     * A function to get a stack item by dependent card view.
     *
     * @return dependent card view
     */
    public HnStackViewItemView getDependentCardView() {
        // Hidden in big-base layout, where the same card is read through getSmallWeatherCardView
        // instead.
        return bigBaseLayout ? null : dependentCardView;
    }

    /**
     * A function to get the master card view of a stack item.
     *
     * @return master card view
     */
    public HnStackViewItemView getMasterCardView() {
        return masterCardView;
    }

    /**
     * A function to get a stack item by parallel card view.
     *
     * @return parallel card view
     */
    public HnStackViewItemView getParallelCardView() {
        return parallelCardView;
    }

    /**
     * A function to get a stack view.
     *
     * @return stack view item
     */
    public HnStackViewItemView getSecondaryCardView() {
        // The parallel card is checked first; when both fields are set, the parallel card wins.
        if (isBigBaseLayout()) {
            return null;
        }
        if (parallelCardView != null) {
            return parallelCardView;
        }
        if (dependentCardView != null && !bigBaseLayout) {
            return dependentCardView;
        }
        return null;
    }

    /**
     * A function to get the sleeve view.
     *
     * @return sleeve view
     */
    public HnSleeveContainerView getSleeveContainerView() {
        return sleeveContainerView;
    }

    /**
     * A function to get a stack view.
     *
     * @return stack view item
     */
    public HnStackViewItemView getSmallWeatherCardView() {
        // Gives the stored dependent card only in big-base layout; at all other times it returns
        // null.
        if (!isBigBaseLayout()) {
            return null;
        }
        return dependentCardView;
    }

    /**
     * A function to determine whether a stack has more than one card.
     *
     * @return if a stack has more than one card
     */
    public boolean hasSecondaryCardView() {
        // Big-base items never count as having a secondary, even though dependentCardView may be
        // set.
        if (isBigBaseLayout()) {
            return false;
        }
        return getSecondaryCardView() != null;
    }

    @Override
    public int hashCode() {
        // Without a master id the identity hash is used, and equals returns false then, so such
        // items stay distinct in hashed collections.
        if (masterCardView == null || masterCardView.getHnStackViewItemViewId() == null) {
            return super.hashCode();
        }
        return masterCardView.getHnStackViewItemViewId().hashCode();
    }

    /**
     * isBigBaseLayout.
     *
     * @return is big card and big weather card layout.
     */
    public boolean isBigBaseLayout() {
        return bigBaseLayout;
    }

    /**
     * A function to determine whether it is a dependent stack.
     *
     * @return whether it is a dependent stack
     */
    public boolean isDepend() {
        return depend;
    }

    /**
     * to check whether this master card id equals to the second stack item master card id.
     *
     * @param itemStack stackItem to be compared
     * @return if secondStack's master card id equals to this
     */
    public boolean isMasterCardViewIdEquals(StackItem itemStack) {
        if (itemStack == null) {
            return false;
        }
        if (masterCardView == null
            || masterCardView.getHnStackViewItemViewId() == null
            || itemStack.getMasterCardView() == null) {
            HnLogger.info(TAG, "isMasterCardViewIdEquals: getHnStackViewItemViewId() may null");
            return false;
        }
        return TextUtils.equals(masterCardView.getHnStackViewItemViewId(),
            itemStack.getMasterCardView().getHnStackViewItemViewId());
    }

    /**
     * set is big card and big weather card layout.
     *
     * @param bigBaseLayout is big card and big weather card layout.
     */
    public void setBigBaseLayout(boolean bigBaseLayout) {
        // Changes only what the getters expose; strategies and positionArray set up earlier are
        // left as they were.
        this.bigBaseLayout = bigBaseLayout;
    }

    /**
     * 设置卡片刷新动画类型.
     *
     * @param updateAnimType 动画类型
     */
    public void setCardUpdateAnimType(int updateAnimType) {
        cardUpdateAnimType = updateAnimType;
    }

    /**
     * 修改others view.
     *
     * @param secondaryCardView secondaryCardView
     * @param isDepend depend
     */
    public void setOtherCardView(HnStackViewItemView secondaryCardView, boolean isDepend) {
        // Runs the full setup again with binding on, so positionArray is rebuilt and old positions
        // are lost. Both role fields are cleared first so only the new pairing remains.
        parallelCardView = null;
        dependentCardView = null;
        setupCards(secondaryCardView, isDepend, true);
    }

    /**
     * A function to set the sleeve view.
     *
     * @param sleeveContainerView sleeve view
     */
    public void setSleeveContainerView(HnSleeveContainerView sleeveContainerView) {
        this.sleeveContainerView = sleeveContainerView;
    }

    @Override
    public String toString() {
        // Uses hashCode, which is the master id's hash when there is one, so items sharing a
        // master print the same number.
        return "StackItem ["
                + hashCode()
                + " mIsDepend "
                + depend
                + " mIsBigBaseLayout "
                + bigBaseLayout
                + " mPositionArray"
                + Arrays.toString(positionArray)
                + " Master "
                + (masterCardView == null ? "null" : masterCardView.toString())
                + " Dependent "
                + (dependentCardView == null ? "null" : dependentCardView.toString())
                + " Parallel "
                + (parallelCardView == null ? "null" : parallelCardView.toString())
                + " ]";
    }
}
