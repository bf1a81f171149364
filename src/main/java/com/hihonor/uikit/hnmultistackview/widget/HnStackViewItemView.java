/*
 * Builds one card of a multi-card stack: a transparent, zero-elevation CardView whose child layout
 * is inflated from one of three layout resources, chosen by whether a title or icon exists and
 * whether padding is wanted. The content comes either as a ready View or as a layout id. Every
 * content setter updates the shared title, icon, content and padding fields and then calls
 * inflateContent, which discards the old children and rebuilds, refreshing mCardContainer and
 * mBackgroundView for the background and gradient methods to paint. Gesture and animation calls
 * are forwarded to an HnStackStrategy that must be installed with setStackStrategy first. Capsule
 * image and text are stored here, and changes are pushed up to the enclosing HnMultiStackView.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.cardview.widget.CardView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.R;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveContainerView;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveVhView;
import com.hihonor.uikit.hnmultistackview.widget.strategy.HnStackStrategy;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;

import unnamed.CardOutlineProvider;
import unnamed.LogBuilder;

/**
 * HnStackViewItemView is the item of cardview
 */
@RemoteViews.RemoteView
public class HnStackViewItemView extends CardView {
    /**
     * The card view type represents top card view in stack
     */
    public static final int CARD_TYPE_TOP = 0;
    /**
     * The card view type represents second card view in stack
     */
    public static final int CARD_TYPE_SECOND = 1;
    private static final String TAG = "HnStackViewItemView";
    private static final int NO_VALUE = -1;
    /**
     * Multipliers applied in updateBackground to the card size times the parent factor; at 1.0
     * they leave that product unchanged.
     */
    private static float widthScale = 1.0f;
    private static float heightScale = 1.0f;
    /**
     * Tags searched with findViewWithTag in the inflated content to find the animated icon and the
     * application icon; content layouts must carry these exact tags for the lookups to succeed.
     */
    private static final String ANIMATION_ICON_TAG = "super_animation_icon";
    private static final String APPLICATION_ICON_TAG = "application_icon";
    /**
     * -1 is MATCH_PARENT, so content added with these params fills its container in both
     * directions.
     */
    private static final LinearLayout.LayoutParams MATCH_PARENT_PARAMS = new LinearLayout.LayoutParams(-1, -1);
    public boolean mIsBaseCard;
    private Drawable mTitleIcon;
    private String mTitleContent;
    @LayoutRes
    private int mContentId;
    /**
     * Both are reassigned by each successful rebuild so they point into the attached layout; they
     * stay null until the first inflateContent.
     */
    private FrameLayout mBackgroundView;
    private LinearLayout mCardContainer;
    private View mContentView;
    private LayoutInflater mLayoutInflater;
    /**
     * True when mContentView is the content to place, false when mContentId is inflated instead;
     * each content setter sets it to match the source it stores.
     */
    private boolean mIsPatternContentView;
    private int mTitleIconId;
    /**
     * Honored only when the card has neither title text nor icon; inflateContent ignores it for
     * titled layouts, and readStyledAttributes reads it only in that case.
     */
    private boolean mNoPadding;
    public boolean mIsLeftBaseCard;
    private Drawable mCardViewBackground;
    private HnStackStrategy mStackStrategy;
    private int mTopBackgroundColor;
    private int mSecondBackgroundColor;
    private int mFirstOverlayColor;
    private int mSecondOverlayColor;
    public boolean mIsLtr = true;
    /**
     * Partner card set by setOtherItemView; in this class it is returned by getOtherItemView and
     * printed by hash code in toString.
     */
    public HnStackViewItemView mOtherView;
    public boolean mIsJsCard = false;
    public boolean mIsBigBaseLayout;
    public boolean mIsHealthCard;
    public boolean mIsWeatherCard;
    /**
     * Value returned by getNextLayerOffset; starts at 24 and is replaced by setSleeveStyleInfo.
     */
    private int mNextLayerOffset = 24;
    private boolean mCancelColorAndBlurLayer;
    private Context mContext;
    private ImageView mTitleIconView;
    /**
     * Mirrors the clip-to-outline state so enableOutlineClip and disableOutlineClip can skip
     * redundant calls.
     */
    private boolean mIsOutlineClipped;
    /**
     * Stays null until the first onMeasure creates it.
     */
    private ViewOutlineProvider mOutlineProvider = null;
    private int mCardType;
    private String mHnStackViewItemViewId;
    private ImageView mAnimationIconView;
    private ImageView mAppIconView;
    /**
     * Once set through setAnimationDone, getAnimationIconView returns null.
     */
    private boolean mIsAnimationDone;
    private Drawable mCapsuleIconBackground = null;
    private Drawable mCapsuleImage;
    /**
     * Capsule text is kept either as a plain string or as a TextView; setCapsuleInfo clears one
     * when it stores the other.
     */
    private String mCapsuleInfoContentString;
    private TextView mCapsuleInfoContentTextView = null;
    private String mCardTitle;
    private String mCapsuleAnnotation;
    private boolean mIsSleeveStyle;
    /**
     * When true, updateBackground returns at once.
     */
    private boolean mForbiddenUpdateBackground;

    /**
     * card view constructor function
     *
     * @param context context
     */
    public HnStackViewItemView(Context context) {
        // Delegates to the AttributeSet constructor, so the default style attribute and the themed
        // context apply.
        this(context, null);
    }

    /**
     * card view constructor function
     *
     * @param context context
     * @param icon title icon
     * @param title title content
     * @param contentId content layout id
     */
    public HnStackViewItemView(Context context, Drawable icon, String title, @LayoutRes int contentId) {
        // Defaults the card type to CARD_TYPE_TOP.
        this(context, icon, title, contentId, CARD_TYPE_TOP);
    }

    /**
     * card view constructor function, the content will be set with padding
     *
     * @param context context
     * @param icon title icon
     * @param title title content
     * @param contentId content layout id
     * @param cardType card type
     */
    public HnStackViewItemView(Context context, Drawable icon, String title, @LayoutRes int contentId, int cardType) {
        // A null AttributeSet means no XML attributes are read; the fields must be set before
        // init, because init ends by inflating the layout that reads them.
        super(context, null);
        mTitleIcon = icon;
        mTitleContent = title;
        mContentId = contentId;
        mIsPatternContentView = false;
        mCardType = cardType;
        init();
    }

    /**
     * card view constructor function, the content will be set with padding
     *
     * @param context context
     * @param icon title icon
     * @param title title content
     * @param contentView content view instnace
     */
    public HnStackViewItemView(Context context, Drawable icon, String title, View contentView) {
        this(context, icon, title, contentView, CARD_TYPE_TOP);
    }

    /**
     * card view constructor function, the content will be set with padding
     *
     * @param context context
     * @param icon title icon
     * @param title title content
     * @param contentView content view instnace
     * @param cardType card type
     */
    public HnStackViewItemView(Context context, Drawable icon, String title, View contentView, int cardType) {
        // Same as the layout-id variant, but marks the content as a ready View so the rebuild
        // places it instead of inflating.
        super(context, null);
        mTitleIcon = icon;
        mTitleContent = title;
        mContentView = contentView;
        mIsPatternContentView = true;
        mCardType = cardType;
        init();
    }

    /**
     * card view constructor function, the content will be set without padding
     *
     * @param context context
     * @param contentId content layout id
     * @param cardType card type
     */
    public HnStackViewItemView(Context context, @LayoutRes int contentId, int cardType) {
        // mNoPadding takes effect here because no title or icon is given, so inflateContent picks
        // the layout without title and padding.
        super(context, null);
        mNoPadding = true;
        mIsPatternContentView = false;
        mCardType = cardType;
        mContentId = contentId;
        init();
    }

    /**
     * card view constructor function, the content will be set without padding
     *
     * @param context context
     * @param contentView content view instnace
     * @param cardType card type
     */
    public HnStackViewItemView(Context context, View contentView, int cardType) {
        super(context, null);
        mNoPadding = true;
        mIsPatternContentView = true;
        mCardType = cardType;
        mContentView = contentView;
        init();
    }

    /**
     * card view constructor function
     *
     * @param context context
     * @param attributeSet attributeSet
     */
    public HnStackViewItemView(Context context, AttributeSet attributeSet) {
        // Falls back to the library's default style attribute when the caller gives none.
        this(context, attributeSet, R.attr.HnMultiStackViewItemStyle);
    }

    /**
     * card view constructor function
     *
     * @param context context
     * @param attributeSet attributeSet
     * @param defstyle defstyle
     */
    public HnStackViewItemView(Context context, AttributeSet attributeSet, int defstyle) {
        // super receives a themed context and the same wrapping is repeated locally so attributes
        // resolve against the library theme; attributes must be read before init, which inflates
        // using them.
        super(wrapWithTheme(context, defstyle), attributeSet, defstyle);
        Context wrapper = wrapWithTheme(context, defstyle);
        readStyledAttributes(wrapper, attributeSet, defstyle);
        init();
    }

    private static Context wrapWithTheme(Context context, int defStyleAttr) {
        return HwWidgetCompat.wrapContext(context, defStyleAttr, R.style.Theme_Magic_HnMultiStackViewItemView);
    }

    /**
     * get AnimLeftLayoutType
     *
     * @param hasLayout hasLayou
     * @return AnimLeftLayoutType
     */
    public int getAnimLeftLayoutType(boolean hasLayout) {
        // Returns 0 when no strategy is installed; this is the only forwarding method here that
        // checks for a missing strategy, so the others need setStackStrategy to have been called.
        if (mStackStrategy == null) {
            return 0;
        }
        // The strategy is asked twice, once for the log line and once for the returned value.
        Log.i(TAG, LogBuilder.newBuilder("getAnimLeftLayoutType: ")
            .append(mStackStrategy.getAnimLeftLayoutType(hasLayout)).toString());
        return mStackStrategy.getAnimLeftLayoutType(hasLayout);
    }

    /**
     * cardViewItemView toString
     *
     * @return Stringr.
     */
    @Override
    public String toString() {
        // One-line debug description; the strategy appears by class name and the partner card by
        // hash code, each printed as "null" when absent.
        return LogBuilder.newBuilder("HnStackViewItemView [").append(hashCode())
            .append(" IsBase ").append(mIsBaseCard)
            .append(" mIsBigBaseLayout ").append(mIsBigBaseLayout)
            .append(" mIsHealthCard ").append(mIsHealthCard)
            .append(" mIsLeftBaseCard ").append(mIsLeftBaseCard)
            .append(" Id ").append(mHnStackViewItemViewId)
            .append(" mHnStackStrategy ")
            .append(mStackStrategy == null ? "null" : mStackStrategy.getClass().getName())
            .append(" mOtherView ")
            .append(mOtherView != null ? Integer.toString(mOtherView.hashCode()) : "null")
            .append(" mCapsuleInfoContentTextView ").append(mCapsuleInfoContentTextView)
            .append(" ]").toString();
    }

    /**
     * Rebuild the card layout from the current title, icon and content settings.
     */
    private void inflateContent() {
        // All old children are removed so only the new layout is attached.
        removeAllViews();
        mAnimationIconView = null;
        View v = null;
        // No title text and no icon picks one of the two untitled layouts by mNoPadding; any title
        // or icon picks the titled layout, where mNoPadding has no effect. Example: title "" and
        // icon null with mNoPadding true gives the layout without title and padding.
        if (TextUtils.isEmpty(mTitleContent) && mTitleIcon == null) {
            if (mNoPadding) {
                // Inflated with attachToRoot false so this card's layout params are applied, while
                // the view is added explicitly after its sub-views are filled.
                v = mLayoutInflater.inflate(R.layout.hnstackviewitemview_without_title_and_padding, this, false);
            } else {
                v = mLayoutInflater.inflate(R.layout.hnstackviewitemview_with_notitle, this, false);
            }
            buildNoTitleView(v);
        } else {
            v = mLayoutInflater.inflate(R.layout.hnstackviewitemview_with_title, this, false);
            buildTitleView(v);
        }
        addView(v);
    }

    /**
     * Set Next CardType View
     *
     * @param hnStackViewItemView hnStackViewItemView
     */
    public void setOtherItemView(HnStackViewItemView hnStackViewItemView) {
        mOtherView = hnStackViewItemView;
    }

    private void readStyledAttributes(Context context, AttributeSet attributeSet, int defstyle) {
        // Reads content layout id, title icon, title text and noPadding, falling back to the
        // library's default widget style.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HnStackViewItemView,
            defstyle,
            R.style.Widget_Magic_HnMultiStackViewItemStyle);
        mContentId = typedArray.getResourceId(R.styleable.HnStackViewItemView_hnstackviewcontentid, 0);
        mTitleIconId = typedArray.getResourceId(R.styleable.HnStackViewItemView_hnstackviewtitleiconid, 0);
        if (mTitleIconId != 0) {
            // The icon is loaded only for a nonzero resource id; 0 means none was given.
            mTitleIcon = getResources().getDrawable(mTitleIconId);
        }
        mTitleContent = typedArray.getString(R.styleable.HnStackViewItemView_hnstackviewtitlecontent);
        // noPadding is read only for untitled cards, matching inflateContent, which ignores it
        // whenever a title or icon exists.
        if (TextUtils.isEmpty(mTitleContent) && mTitleIcon == null) {
            mNoPadding = typedArray.getBoolean(R.styleable.HnStackViewItemView_noPadding, false);
        }
        // Recycling returns the TypedArray to the framework; it must not be used after this.
        typedArray.recycle();
    }

    private void buildNoTitleView(View v) {
        // A null or non-ViewGroup result is only logged; the containers then keep whatever they
        // referenced before.
        if (v != null && (v instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) v;
            if (mNoPadding) {
                // Container and background ids differ between the two untitled layouts, so they
                // must match the resource inflateContent chose.
                mCardContainer = (LinearLayout) viewGroup.findViewById(R.id.hnstackview_cardview_without_title_padding);
                mBackgroundView = (FrameLayout) viewGroup.findViewById(R.id.background_view_notitle_nopadding);
            } else {
                mCardContainer = (LinearLayout) viewGroup.findViewById(R.id.hnstackview_cardview_with_no_title);
                mBackgroundView = (FrameLayout) viewGroup.findViewById(R.id.background_view_notitle);
            }
            // Outline clipping is turned off on the background view; the card itself clips in
            // enableOutlineClip.
            mBackgroundView.setClipToOutline(false);
            if (mIsPatternContentView) {
                if (mContentView != null) {
                    // A View can have only one parent, so the content is detached from any
                    // previous parent, including the container of an earlier rebuild, before being
                    // added.
                    ViewParent parent = mContentView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(mContentView);
                    }
                    mCardContainer.addView(mContentView, MATCH_PARENT_PARAMS);
                }
            } else if (mContentId != 0) {
                // With attachToRoot true LayoutInflater returns the root, so mContentView here
                // refers to mCardContainer holding the inflated layout, not the inflated layout
                // itself.
                mContentView = mLayoutInflater.inflate(mContentId, mCardContainer, true);
            }
        } else {
            HnLogger.error(TAG, "build no title view failed, layout is null");
        }
    }

    private void init() {
        // Order matters: the inflater and the colors must exist before inflateContent, which runs
        // last.
        mContext = this.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        // These four colors are the end points blended by setCardGradientForeBackground.
        mFirstOverlayColor = mContext.getResources().getColor(R.color.hnmultistackview_first_overlay);
        mSecondOverlayColor = mContext.getResources().getColor(R.color.hnmultistackview_second_overlay);
        mTopBackgroundColor = mContext.getResources().getColor(R.color.hnmultistackview_top_background);
        mSecondBackgroundColor = mContext.getResources().getColor(R.color.hnmultistackview_second_background);
        // Zero elevation and a transparent card background leave the shadow and fill to the
        // inflated layout's own drawables.
        setCardElevation(0);
        setRadius(getCornerRadius());
        setCardBackgroundColor(getResources().getColor(android.R.color.transparent));
        inflateContent();
    }

    private void buildTitleView(View v) {
        if (v != null && (v instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) v;
            // Icon and title are filled only when present; the titled layout is used when at least
            // one exists, so the other may stay unset.
            if (mTitleIcon != null) {
                mTitleIconView = (ImageView) viewGroup.findViewById(R.id.hnstackview_title_icon);
                mTitleIconView.setImageDrawable(mTitleIcon);
            }
            if (!TextUtils.isEmpty(mTitleContent)) {
                TextView textView = (TextView) viewGroup.findViewById(R.id.hnstackview_title_content);
                textView.setText(mTitleContent);
            }
            // In the titled layout the content goes into the stub group, not into mCardContainer.
            ViewGroup contentViewStub = (ViewGroup) viewGroup.findViewById(R.id.hnstackview_content_view_stub);
            mCardContainer = (LinearLayout) viewGroup.findViewById(R.id.hnstackview_cardview_with_title);
            mBackgroundView = (FrameLayout) viewGroup.findViewById(R.id.background_view_title);
            mBackgroundView.setClipToOutline(false);
            if (mIsPatternContentView) {
                if (mContentView != null) {
                    ViewParent parent = mContentView.getParent();
                    // Detaches the content from its current parent first, as in buildNoTitleView.
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(mContentView);
                    }
                    contentViewStub.addView(mContentView, MATCH_PARENT_PARAMS);
                }
            } else if (mContentId != 0) {
                // As in buildNoTitleView, the returned view is the stub group because attachToRoot
                // is true.
                mContentView = mLayoutInflater.inflate(mContentId, contentViewStub, true);
            }
        } else {
            HnLogger.error(TAG, "build title view failed, layout is null");
        }
    }

    /**
     * create animatorSet for card view, for example: slide out and motion effects
     *
     * @param baseLeftValue left value need to move
     * @param isLtr is ltr
     * @param scale scale
     * @return animatorSet
     */
    public AnimatorSet createAnimatorSet(int baseLeftValue, boolean isLtr, float scale) {
        // Forwarded to the strategy, which must be set first.
        return mStackStrategy.genAnimatorSet(baseLeftValue, isLtr, scale);
    }

    /**
     * Create OpenState Delete Animator.
     *
     * @param hnStackViewItemView hnStackViewItemView
     * @param stackItemAnimCallback stackItemAnimCallback
     * @param hnStackView hnStackView
     * @param stackItem stackItem
     * @param isLtr isLtr
     * @param baseLeftValue baseLeftValue
     * @param scale scale
     * @return AnimatorSet
     */
    public AnimatorSet createOpenStateDeleteAnimator(HnStackViewItemView hnStackViewItemView,
        StackItemAnimCallback stackItemAnimCallback,
        HnMultiStackView hnStackView, StackItem stackItem,
        boolean isLtr, int baseLeftValue, float scale) {
        // The strategy builds the delete animation; this card passes the arguments through
        // unchanged.
        return mStackStrategy.getOpenStateDeleteAnimator(hnStackViewItemView, stackItemAnimCallback,
            hnStackView, stackItem, isLtr, baseLeftValue, scale);
    }

    /**
     * Notify parent capsule data changed.
     */
    private void notifyParentCapsuleDataChanged() {
        // Starts from the enclosing HnStackItemContainerView and climbs parents; the container
        // itself is skipped because getParent is taken before the test. Nothing happens if the
        // card is in no container or no HnMultiStackView is found above it.
        ViewParent vp = getParentContainerView();
        while (vp != null) {
            vp = vp.getParent();
            if (vp instanceof HnMultiStackView) {
                HnMultiStackView hnMultiStackView = (HnMultiStackView) vp;
                // The stack is notified with the master card of its top stack item rather than
                // with this card.
                hnMultiStackView.notifyCapsuleDataChanged(hnMultiStackView.getTopStackItemPosition()
                    .getStackItem().getMasterCardView());
                break;
            }
        }
    }

    /**
     * On Layer Offset changed.
     *
     * @param layerOffset layerOffset
     */
    public void onLayerOffsetChanged(int layerOffset) {
        // override
    }

    /**
     * Leftward drag handling is done by the strategy, which receives this card's container, the
     * next container, the sleeve holder and the spacer view.
     */
    public void onMovingLeft(HnStackItemContainerView containerView, float offset, float baseLeftValue,
        HnStackItemContainerView nextContainer, HnSleeveVhView vh, View spaceView,
        boolean layerAnim, HnMultiStackView hnMultiStackView) {
        mStackStrategy.onMovingLeft(containerView, offset, baseLeftValue,
            nextContainer, vh, spaceView, layerAnim, hnMultiStackView);
    }

    /**
     * Scale the strategy gives for a card moved alone, depending on edit mode.
     */
    public float getScaleXWhenTransSingleEvent(boolean editable) {
        return mStackStrategy.getScaleXWhenTransSingleEventCard(editable);
    }

    /**
     * onFlingLeftWithBigCardReady
     *
     * @param targetView targetView
     * @param stackItemAnimCallback stackItemAnimCallback
     * @param hnMultiStackView hnMultiStackView
     * @param stackItem stackItem
     * @param editable editable
     * @param baseLeftValue baseLeftValue
     * @param scale scale
     * @return boolean
     */
    public boolean onFlingLeftWithBigCardReady(
        HnStackViewItemView targetView, StackItemAnimCallback stackItemAnimCallback,
        HnMultiStackView hnMultiStackView, StackItem stackItem,
        boolean editable, int baseLeftValue, float scale) {

        // The strategy decides whether the fling can proceed with the big card and returns that
        // result.
        return mStackStrategy.onFlingLeftWithBigCardReady(targetView, stackItemAnimCallback,
            hnMultiStackView, stackItem, editable, baseLeftValue, scale);
    }

    /**
     * disable Outline Clip
     */
    public void disableOutlineClip() {
        // Skips when clipping is already off. Because draw re-enables clipping on every pass, the
        // disabled state lasts only until the next draw.
        if (mIsOutlineClipped == false) {
            return;
        }
        mIsOutlineClipped = false;
        this.setClipToOutline(mIsOutlineClipped);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping is switched on before each draw; once on, enableOutlineClip returns after one
        // flag check.
        this.enableOutlineClip();
        super.draw(canvas);
    }

    /**
     * enable Outline Clip
     */
    public void enableOutlineClip() {
        if (mIsOutlineClipped) {
            return;
        }
        mIsOutlineClipped = true;
        // The provider is set before clipping so the clip follows the provider built in onMeasure.
        this.setOutlineProvider(mOutlineProvider);
        this.setClipToOutline(mIsOutlineClipped);
    }

    public ImageView getAnimationIconView() {
        // After setAnimationDone(true) this returns null even when a view is cached.
        if (mIsAnimationDone) {
            HnLogger.info(TAG, " getAnimationIconView mIsYoYoAnimationDone");
            return null;
        }
        if (mAnimationIconView == null) {
            // The tagged view is looked up once per layout and cached; a rebuild clears it.
            View tempView = findViewWithTag(ANIMATION_ICON_TAG);
            // Only an ImageView is accepted; a tagged view of another type leaves the cache null,
            // and the lookup is retried on the next call.
            if (tempView instanceof ImageView) {
                mAnimationIconView = (ImageView) tempView;
            }
        }
        return mAnimationIconView;
    }

    public ImageView getAppIconView() {
        // Looks up the application icon by tag on first use and caches it; a miss is retried on
        // the next call.
        if (mAppIconView == null) {
            View tempView = findViewWithTag(APPLICATION_ICON_TAG);
            if (tempView instanceof ImageView) {
                mAppIconView = (ImageView) tempView;
            }
        }
        return mAppIconView;
    }

    public String getCapsuleAnnotation() {
        return mCapsuleAnnotation;
    }

    /**
     * Get Capsule IconBackground
     *
     * @return icon drawable
     */
    public Drawable getCapsuleIconBackground() {
        return mCapsuleIconBackground;
    }

    public Drawable getCapsuleImage() {
        return mCapsuleImage;
    }

    public Object getCapsuleInfoContent() {
        // A stored TextView takes precedence; otherwise the string is returned, which may be null.
        if (mCapsuleInfoContentTextView != null) {
            return mCapsuleInfoContentTextView;
        } else {
            return mCapsuleInfoContentString;
        }
    }

    public String getCardTitle() {
        return mCardTitle;
    }

    public View getContentView() {
        return mContentView;
    }

    public int getCornerRadius() {
        // The resource dimension is truncated to whole pixels, e.g. 23.8 px becomes 23.
        return (int) getResources().getDimension(R.dimen.magic_corner_radius_large);
    }

    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        // Forwarded to the strategy, which must be set first.
        return mStackStrategy.getDeleteCardType();
    }

    public String getHnStackViewItemViewId() {
        return mHnStackViewItemViewId;
    }

    public Drawable getHnStackViewTitleIcon() {
        return mTitleIcon;
    }

    /**
     * get LinearLayout, make sure current stackItemView not in the parent group, avoid put it
     * into la's patent and ba's parent
     *
     * @return linear layout
     */
    public LinearLayout getLinearLayoutItem() {
        // Wrapping is refused for an attached card, since adding a view that already has a parent
        // throws IllegalStateException; the caller gets null instead.
        if (this.getParent() == null) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.addView(this, MATCH_PARENT_PARAMS);
            // Clipping is off on the wrapper so a card scaled or translated past its bounds is
            // still drawn fully.
            linearLayout.setClipToPadding(false);
            linearLayout.setClipChildren(false);
            return linearLayout;
        } else {
            HnLogger.error(TAG, "cardView is already in parent layout, can't add to linearlayout");
            return null;
        }
    }

    public int getNextLayerOffset() {
        return mNextLayerOffset;
    }

    public HnStackViewItemView getOtherItemView() {
        return mOtherView;
    }

    /**
     * Get parent stack item container view.
     *
     * @return parent stack item container view.
     */
    public HnStackItemContainerView getParentContainerView() {
        // Walks upward from this card, so the card itself is tested first; the walk stops when a
        // parent is not a View, such as the view root or null.
        View view = this;
        while (view != null) {
            if (view instanceof HnStackItemContainerView) {
                return (HnStackItemContainerView) view;
            } else if (!(view.getParent() instanceof View)) {
                break;
            }
            view = (View) view.getParent();
        }
        return null;
    }

    public HnSleeveContainerView getParentSleeveView() {
        // Null when the card sits in no container; otherwise whatever the container reports.
        if (getParentContainerView() == null) {
            return null;
        }
        return getParentContainerView().getParentSleeveView();
    }

    /**
     * get the card's strategy
     *
     * @return stack strategy
     */
    public HnStackStrategy getStackStrategy() {
        return mStackStrategy;
    }

    /**
     * Forwarded to the strategy, which must be set first.
     */
    public int getTranslationXWhenTransBigCard(boolean editable) {
        return mStackStrategy.getTranslationXWhenTransBigCard(editable);
    }

    public boolean isBaseCard() {
        return mIsBaseCard;
    }

    public boolean isBigBaseLayout() {
        return mIsBigBaseLayout;
    }

    public boolean isCancelColorAndBlurLayer() {
        return mCancelColorAndBlurLayer;
    }

    public boolean isHealthCard() {
        return mIsHealthCard;
    }

    public boolean isJsCard() {
        return mIsJsCard;
    }

    public boolean isLtr() {
        return mIsLtr;
    }

    public boolean isSleeveStyle() {
        return mIsSleeveStyle;
    }

    public boolean isWeatherCard() {
        return mIsWeatherCard;
    }

    public boolean needTransAnotherToSingleEvent(boolean editable) {
        // The strategy is asked twice, once for the log line and once for the returned value.
        Log.i(TAG, hashCode() + " needTransAnotherToSingleEvent " + mStackStrategy
            .needTransAnotherToSingleEvent(editable));
        return mStackStrategy.needTransAnotherToSingleEvent(editable);
    }

    /**
     * On Measure
     *
     * @param widthMeasureSpec width
     * @param heightMeasureSpec height
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The outline provider is created once, on the first measure, and reused by
        // enableOutlineClip on later draws.
        if (mOutlineProvider == null) {
            mOutlineProvider = new CardOutlineProvider(HnStackViewItemView.this, 2);
        }
    }

    public void onMovingRight(HnStackItemContainerView hnStackItemContainerView, float baseLeftValue,
        int itemIndex, HnStackViewAdapter adapter, boolean isLtr) {
        // Forwarded to the strategy, which must be set first.
        mStackStrategy.onMovingRight(hnStackItemContainerView, baseLeftValue, itemIndex, adapter, isLtr);

    }

    public void replaceContentView(View v) {
        int stubViewId;
        // Picks the same container id that inflateContent chose for the current title, icon and
        // padding state, so the new view lands where the old content lives.
        if (mTitleIcon == null && TextUtils.isEmpty(mTitleContent)) {
            stubViewId = mNoPadding ? R.id.hnstackview_cardview_without_title_padding
                : R.id.hnstackview_cardview_with_no_title;
        } else {
            stubViewId = R.id.hnstackview_content_view_stub;
        }
        ViewGroup viewGroup = (ViewGroup) findViewById(stubViewId);
        // If that id is not in the current layout, nothing is replaced and mContentView keeps its
        // old value.
        if (viewGroup != null) {
            // Everything in the container is removed first, so the new view becomes its only
            // child.
            viewGroup.removeAllViews();
            viewGroup.addView(v, MATCH_PARENT_PARAMS);
            this.mContentView = v;
        }
    }

    public void setAnimationDone(boolean animationDone) {
        mIsAnimationDone = animationDone;
    }

    public void setAnimationIcon(Drawable drawable) {
        // Has an effect only when the view was already cached through getAnimationIconView;
        // otherwise the drawable is dropped.
        if (mAnimationIconView != null) {
            mAnimationIconView.setImageDrawable(drawable);
        }
    }

    public void setBaseCard(boolean isBaseCard) {
        mIsBaseCard = isBaseCard;
    }

    /**
     * Set Big base card
     *
     * @param isBigBase isBigBase
     */
    public void setBigBaseLayout(boolean isBigBase) {
        HnLogger.info(TAG, "setBigBaseLayout " + isBigBase);
        mIsBigBaseLayout = isBigBase;
    }

    /**
     * When true, the container gets a translucent drawable in place of its own background; in both
     * cases the background view's image is cleared. While the flag is set, the background setters
     * return early and the gradient skips the background color.
     */
    public void setCancelColorAndBlurLayer(boolean r) {
        HnLogger.info(TAG, "This card cancel color and blur layer: " + r);
        mCancelColorAndBlurLayer = r;
        if (mCardContainer != null && mCancelColorAndBlurLayer) {
            mCardContainer.setBackground(getResources().getDrawable(R.drawable.translucent_background));
        }
        if (mBackgroundView != null) {
            mBackgroundView.setBackground(null);
        }
    }

    public void setCapsuleContentDescription(String title, String description) {
        // Null arguments leave the stored title or annotation unchanged, so each can be updated on
        // its own.
        if (title != null) {
            mCardTitle = title;
        }
        if (description != null) {
            mCapsuleAnnotation = description;
        }
    }

    /**
     * Set Capsule IconBackground
     *
     * @param drawable icon drawable
     */
    public void setCapsuleIconBackground(Drawable drawable) {
        // A null drawable is ignored, so the background can't be cleared through this method.
        if (drawable != null) {
            mCapsuleIconBackground = drawable;
        }
    }

    public void setCapsuleInfo(Drawable drawable, Object infoContent) {
        HnLogger.info(TAG, hashCode() + " setCapsuleInfo with " + drawable);
        if (drawable != null) {
            // An animated vector is started and wrapped in a ScaleDrawable at 0.5 with level 1000
            // of 10000; the wrapper shrinks by 0.5 × (10000 − 1000) / 10000 = 0.45 of the bounds,
            // so a 100 px slot draws the image at 55 px. Other drawables are stored as given, and
            // null keeps the old image.
            if (drawable instanceof AnimatedVectorDrawable) {
                ((AnimatedVectorDrawable) drawable).start();
                ScaleDrawable scaleDrawable = new ScaleDrawable(drawable, Gravity.CENTER, 0.5f, 0.5f);
                scaleDrawable.setLevel(1000);
                this.mCapsuleImage = scaleDrawable;
            } else {
                this.mCapsuleImage = drawable;
            }
        }

        // A String and a TextView replace each other; any other type is only logged and the
        // previous content stays. The parent stack is notified for every non-null content,
        // including an unrecognized type.
        if (infoContent != null) {
            if (infoContent instanceof String) {
                this.mCapsuleInfoContentString = (String) infoContent;
                this.mCapsuleInfoContentTextView = null;
            } else if (infoContent instanceof TextView) {
                this.mCapsuleInfoContentTextView = (TextView) infoContent;
                this.mCapsuleInfoContentString = null;
            } else {
                HnLogger.error(TAG, hashCode() + " setCapsuleInfo unknown infoContent type!");
            }
            notifyParentCapsuleDataChanged();
        }
    }

    public void setCardGradientForeBackground(float gradientValue) {
        if (mCardContainer == null) {
            HnLogger.error(TAG, "cardView is null, can't set foreground.");
            return;
        }
        // Values outside 0 to 1 are ignored, leaving the colors as they were.
        if (gradientValue > 1 || gradientValue < 0) {
            return;
        }
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        if (!mCancelColorAndBlurLayer) {
            // ArgbEvaluator interpolates each ARGB channel: 0 gives the second-card color, 1 the
            // top-card color, and 0.5 the per-channel midpoint, e.g. alpha 0x40 and 0x80 give
            // 0x60. This step is skipped while color and blur layers are cancelled.
            int backgroundColor = (int) argbEvaluator.evaluate(gradientValue, mSecondBackgroundColor,
                mTopBackgroundColor);
            // mutate keeps the color change on this card's drawable instead of its shared constant
            // state; the cast expects the layout's container background to be a GradientDrawable.
            if (mCardContainer.getBackground() != null) {
                ((GradientDrawable) mCardContainer.getBackground()
                    .mutate())
                    .setColor(backgroundColor);
            }
        }
        // The overlay is blended regardless of mCancelColorAndBlurLayer.
        int overlayColor = (int) argbEvaluator.evaluate(gradientValue, mSecondOverlayColor, mFirstOverlayColor);
        if (mCardContainer.getForeground() != null) {
            ((GradientDrawable) mCardContainer.getForeground().mutate()).setColor(overlayColor);
        }
    }

    public void setCardType(int cardType) {
        this.mCardType = cardType;
    }

    public void setCardViewBackground(Bitmap bitmap, boolean isHealthCard) {
        // Backgrounds are ignored while color and blur layers are cancelled.
        if (mCancelColorAndBlurLayer) {
            return;
        }
        if (mBackgroundView == null) {
            HnLogger.error(TAG, "mBackgroundView is null, cannot set background.");
        } else if (bitmap != null) {
            // Health cards get the bitmap stretched to the card's current size and drawn with
            // rounded corners, and this branch does not update mCardViewBackground; other bitmaps
            // are wrapped as they are and remembered.
            if (isHealthCard) {
                Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), false);
                RoundImageDrawable round = new RoundImageDrawable(bitmap2);
                round.setRound(getCornerRadius());
                mBackgroundView.setBackground(round);
            } else {
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                mBackgroundView.setBackground(drawable);
                mCardViewBackground = drawable;
            }
        } else {
            HnLogger.error(TAG, "bitmap is null when setCardViewBackground");
        }
    }

    public void setCardViewBackground(Drawable drawable) {
        if (mCancelColorAndBlurLayer) {
            return;
        }
        // Same guards as the bitmap variant; a null drawable is logged and the old background is
        // kept.
        if (mBackgroundView == null) {
            HnLogger.error(TAG, "mBackgroundView is null, cannot set background.");
        } else if (drawable == null) {
            HnLogger.error(TAG, "drawable is null, cannot set background.");
        } else {
            mBackgroundView.setBackground(drawable);
            mCardViewBackground = drawable;
        }
    }

    /**
     * set card pattern as title icon and title and new content view
     *
     * @param titleIcon title icon
     * @param title title content
     * @param contentView new content view
     */
    public void setCardViewPattern(Drawable titleIcon, String title, View contentView) {
        // Nulls are allowed and only warned about; the rebuild then leaves out the title, icon or
        // content.
        if (titleIcon == null) {
            HnLogger.warning(TAG, "title icon is null, will clear title icon in setCardViewPattern.");
        }
        if (title == null) {
            HnLogger.warning(TAG, "title is null, will clear title in setCardViewPattern.");
        }
        if (contentView == null) {
            HnLogger.warning(TAG, "contentView is null, will clear contentView in setCardViewPattern.");
        }
        // Switches to view content and rebuilds at once; mNoPadding keeps its current value.
        mIsPatternContentView = true;
        mContentView = contentView;
        mTitleIcon = titleIcon;
        mTitleContent = title;
        inflateContent();
    }

    /**
     * set card pattern as title icon and title and new content view
     *
     * @param titleIcon title icon
     * @param title title content
     * @param contentId content id
     */
    public void setCardViewPatternWithLayoutId(Drawable titleIcon, String title, int contentId) {
        if (titleIcon == null) {
            HnLogger.warning(TAG, "title icon is null, will clear title icon in setCardViewPattern.");
        }
        if (title == null) {
            HnLogger.warning(TAG, "title is null, will clear title in setCardViewPattern.");
        }
        if (contentId == 0) {
            HnLogger.warning(TAG, "contentView is null, will clear contentView in setCardViewPattern.");
        }
        // Switches to layout-id content; an id of 0 leaves the content area empty.
        mIsPatternContentView = false;
        mContentId = contentId;
        mTitleIcon = titleIcon;
        mTitleContent = title;
        inflateContent();
    }

    /**
     * set the content view with java layoutId with padding
     *
     * @param contentId content layout id
     */
    public void setContentId(@LayoutRes int contentId) {
        if (contentId == 0) {
            HnLogger.warning(TAG, "contentId is 0, will clear content ");
        }
        mIsPatternContentView = false;
        mContentId = contentId;
        // Padding is reset, so the untitled layout with padding is used when there is no title or
        // icon.
        mNoPadding = false;
        inflateContent();
    }

    public void setContentIdWithoutPadding(@LayoutRes int contentId) {
        // No-padding content is refused while a title or icon exists, because the titled layout
        // has no padding-free form; state is left untouched and only an error is logged.
        if (mTitleIcon != null || !TextUtils.isEmpty(mTitleContent)) {
            HnLogger.error(TAG, "This card has title, not support to set no padding");
        } else {
            if (contentId == 0) {
                HnLogger.warning(TAG, "Will clear content in setContentIdWithoutPadding.");
            }
            mNoPadding = true;
            mIsPatternContentView = false;
            mContentId = contentId;
            inflateContent();
        }
    }

    public void setContentViewWithoutPadding(View contentView) {
        // Same refusal as setContentIdWithoutPadding, for ready View content.
        if (mTitleIcon != null || !TextUtils.isEmpty(mTitleContent)) {
            HnLogger.error(TAG, "This card has title, not support to set no padding");
        } else {
            if (contentView == null) {
                HnLogger.warning(TAG, "Will clear content in setContentViewWithoutPadding.");
            }
            mNoPadding = true;
            mIsPatternContentView = true;
            mContentView = contentView;
            inflateContent();
        }
    }

    public void setForbiddenUpdateBackground(boolean forbiddenUpdateBackground) {
        mForbiddenUpdateBackground = forbiddenUpdateBackground;
    }

    /**
     * Sets everything in one rebuild; noPadding matters only when the icon is null and the title
     * empty.
     */
    public void setHnStackView(Drawable icon, String title, View contentView, boolean noPadding) {
        mTitleIcon = icon;
        mNoPadding = noPadding;
        mTitleContent = title;
        mContentView = contentView;
        mIsPatternContentView = true;
        inflateContent();
    }

    public void setHnStackViewItemViewId(String id) {
        mHnStackViewItemViewId = id;
    }

    /**
     * Set IconDrawable
     *
     * @param drawable drawable
     */
    public void setIcon(Drawable drawable) {
        if (drawable == null) {
            HnLogger.warning(TAG, "title icon is null, will clear title icon in cardview pattern.");
        }
        mTitleIcon = drawable;
        // Setting an icon also resets padding, since a card with an icon always uses the titled
        // layout.
        mNoPadding = false;
        inflateContent();
    }

    public void setIsHealthCard(boolean isHealthCard) {
        mIsHealthCard = isHealthCard;
    }

    public void setIsWeatherCard(boolean isWeatherCard) {
        mIsWeatherCard = isWeatherCard;
    }

    /**
     * set the content view with views
     *
     * @param contentView content view
     */
    public void setPatternContentView(View contentView) {
        if (contentView == null) {
            HnLogger.warning(TAG, "patternContentView is null, will clear content");
        }
        mIsPatternContentView = true;
        mContentView = contentView;
        // Padding is reset, so an untitled card uses the padded layout after this call.
        mNoPadding = false;
        inflateContent();
    }

    @Override
    public void setScaleX(float x) {
        // Logs a stack trace when a sleeve-style card is scaled to exactly 0.9, then applies the
        // scale anyway.
        if (Float.compare(x, 0.9f) == 0 && isSleeveStyle()) {
            HnLogger.error(TAG, "setScaleX in sleeveStyle, scaleX = " + x + ", this = " + this, new Throwable());
        }
        super.setScaleX(x);
    }

    public void setSleeveStyleInfo(boolean isSleeveStyle, int nextLayerOffset) {
        // Stores the sleeve flag and the offset later returned by getNextLayerOffset; nothing is
        // rebuilt.
        mIsSleeveStyle = isSleeveStyle;
        mNextLayerOffset = nextLayerOffset;
    }

    /**
     * Set Stack Strategy
     *
     * @param hnStackStrategy hnStackStrategy
     */
    public void setStackStrategy(HnStackStrategy hnStackStrategy) {
        // The strategy gets a back reference to this card; this must happen before the forwarding
        // methods, which use mStackStrategy without a null check.
        mStackStrategy = hnStackStrategy;
        mStackStrategy.setStackView(this);
    }

    /**
     * set card pattern as title icon and title and new content view
     *
     * @param titleContent title content
     */
    public void setTitle(String titleContent) {
        if (TextUtils.isEmpty(titleContent)) {
            HnLogger.warning(TAG, "titleContent is empty, will clear title text");
        }
        mTitleContent = titleContent;
        // Padding is reset, and an empty title with a null icon switches the rebuild to the
        // untitled padded layout.
        mNoPadding = false;
        inflateContent();
    }

    public void updateBackground(float parentWidth, float parentHeight, float topPosition, float leftPosition,
        boolean isFirstCard, boolean keepAlpha, boolean isBackgroundUpdated) {
        // Skipped entirely while setForbiddenUpdateBackground(true) is in effect.
        if (mForbiddenUpdateBackground) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Each position is the card size times the parent factor times the static scale,
        // truncated: a 400 px wide card with parentWidth 0.5 gives left 200. Any zero or negative
        // result, such as from a card not yet laid out, is logged and the method returns.
        int left = (int) (width * parentWidth * widthScale);
        int top = (int) (height * parentHeight * heightScale);
        if (width <= 0 || height <= 0 || left <= 0 || top <= 0) {
            HnLogger.error(TAG, "width or height is <= 0, can not set background.");
            return;
        }
    }

    /**
     * Inner class for round image.
     */
    public class RoundImageDrawable extends Drawable {
        private Bitmap mBitmap;
        private Paint mPaint;
        private RectF mRect;
        private int mRoundRadius;

        /**
         * The bitmap is painted through a clamped BitmapShader, so the rounded rectangle is filled
         * with the image in bounds coordinates and edge pixels repeat beyond the bitmap.
         */
        public RoundImageDrawable(Bitmap bitmap) {
            mBitmap = bitmap;
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setShader(new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws a rounded rectangle over the bounds; setBounds must have run to create mRect,
            // and setRound sets the radius, which defaults to 0 and gives square corners.
            canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
        }

        @Override
        public int getIntrinsicHeight() {
            // Intrinsic size is the bitmap size, which setCardViewBackground has already scaled to
            // the card.
            return mBitmap.getHeight();
        }

        @Override
        public int getIntrinsicWidth() {
            return mBitmap.getWidth();
        }

        @Override
        public int getOpacity() {
            return -3;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and color filter go to the single paint and so apply to the whole rounded
            // image.
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            // The rectangle is rebuilt on every bounds change so draw follows the drawable's
            // current bounds.
            mRect = new RectF(left, top, right, bottom);
            super.setBounds(left, top, right, bottom);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        public void setRound(int round) {
            this.mRoundRadius = round;
        }
    }
}
