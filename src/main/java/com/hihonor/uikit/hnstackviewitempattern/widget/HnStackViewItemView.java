package com.hihonor.uikit.hnstackviewitempattern.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnstackviewitempattern.R;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;

import unnamed.StringUtils3;

/**
 * Basic Layout of HnStackViewCardView
 */
@RemoteViews.RemoteView
public class HnStackViewItemView extends CardView {
    /**
     * CARD_TYPE_TOP
     */
    public static final int CARD_TYPE_TOP = 0;
    /**
     * CARD_TYPE_SECOND
     */
    public static final int CARD_TYPE_SECOND = 1;
    private static final String TAG = "HnStackViewItemView";

    // all the const value for background
    private static final float DEFAULT_FRACTION = 0.0f;
    private static final int TRANSITION_DURATION = 300;
    private static final int TILE_COLUMNS = 3;
    private static final int TILE_ROWS = 2;
    private static final int UNIT_DIVISOR = 10;
    private static final int TILE_SPAN = 2;
    private static final LinearLayout.LayoutParams MATCH_PARENT_PARAMS = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    private static final int UNSET_VALUE = -1;
    private static float viewScaleX = 1.0f;
    private static float viewScaleY = 1.0f;
    private static int backgroundBitmapWidth;
    private static int backgroundBitmapHeight;
    private static Bitmap backgroundBitmap;
    private String titleContent;
    private int titleIconResId;
    private View contentView;
    private LinearLayout cardLayout;
    private boolean hasCustomContentView;
    private Context context;
    private HnStackViewInformation stackViewInformation;
    private CardView backgroundView;
    private boolean pureContentWithNoPadding = false;

    private LayoutInflater layoutInflater;

    private int cardType;
    private int firstOverlayColor;
    private int secondOverlayColor;
    private int topBackgroundColor;
    private int secondBackgroundColor;
    private Drawable oldBackgroundDrawable;
    private boolean colorModeChange = false;
    private int lastBackgroundLeft = -1;
    private int lastBackgroundTop = -1;
    private int contentLayoutId;

    // Icon and text view of title
    private ImageView titleIconAnimationView;
    private ImageView titleIconView;
    private Drawable titleIcon;
    private Drawable animationIcon;

    // curColorFraction records the Current gradient background color fraction
    private float cardForeBackgroundFraction = -1.0f;
    private boolean forbiddenUpdateBackground = false;

    // cancel color layer and Blur layer make the surfaceView transparent, cannot see the Blur layer.
    private boolean cancelColorAndBlurLayer = false;
    private RectF clipRect = new RectF();
    private Path clipPath = new Path();

    public HnStackViewItemView(Context context) {
        this(context, null);
    }

    public HnStackViewItemView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.HnStackViewItemPatternStyle);
    }

    public HnStackViewItemView(Context context, AttributeSet attrs, int defStyle) {
        // The style-wrapped context is passed both to the super constructor and to attribute
        // reading, so both resolve the same theme overlay.
        super(wrapWithStyle(context, defStyle), attrs, defStyle);
        // Attributes must be read before initResources, because initResources rebuilds the view
        // from the fields filled here.
        readStyleAttributes(wrapWithStyle(context, defStyle), attrs, defStyle);
        initResources();
    }

    /**
     * Constructor
     *
     * @param context             context
     * @param contentView         patternContentView
     * @param cardType            which cardView, top or second in the stackview
     */
    public HnStackViewItemView(Context context, View contentView, int cardType) {
        // The programmatic constructors pass the context unwrapped and read no XML attributes, so
        // all fields come from the arguments.
        super(context, null);
        this.pureContentWithNoPadding = true;
        this.hasCustomContentView = true;
        this.cardType = cardType;
        this.contentView = contentView;
        initResources();
    }

    /**
     * Constructor
     *
     * @param context             context
     * @param titleIcon           title icon
     * @param titleContent        title text
     * @param contentView         patternContentView
     */
    public HnStackViewItemView(Context context, Drawable titleIcon, String titleContent,
                               View contentView) {
        this(context, titleIcon, titleContent, contentView, CARD_TYPE_TOP);
    }

    /**
     * Constructor
     *
     * @param context             context
     * @param titleIcon           title icon
     * @param titleContent        title text
     * @param contentView         patternContentView
     * @param cardType            which cardView, top or second in the stackview
     */
    public HnStackViewItemView(Context context, Drawable titleIcon, String titleContent,
                               View contentView, int cardType) {
        super(context, null);
        this.titleIcon = titleIcon;
        this.titleContent = titleContent;
        this.contentView = contentView;
        this.hasCustomContentView = true;
        this.cardType = cardType;
        initResources();
    }

    /**
     * Constructor
     *
     * @param context             context
     * @param titleIcon           title icon
     * @param titleContent        title text
     * @param contentLayoutId     layout id of content view
     */
    public HnStackViewItemView(Context context, Drawable titleIcon, String titleContent,
                               int contentLayoutId) {
        this(context, titleIcon, titleContent, contentLayoutId, CARD_TYPE_TOP);
    }

    /**
     * Constructor
     *
     * @param context             context
     * @param contentLayoutId     layout id of content view
     * @param cardType            which cardView, top or second in the stackview
     */
    public HnStackViewItemView(Context context, int contentLayoutId,
                               int cardType) {
        super(context, null);
        this.pureContentWithNoPadding = true;
        this.hasCustomContentView = false;
        this.cardType = cardType;
        this.contentLayoutId = contentLayoutId;
        initResources();
    }

    /**
     * Constructor
     *
     * @param context             context
     * @param titleIcon           title icon
     * @param titleContent        title text
     * @param contentLayoutId     layout id of content view
     * @param cardType            which cardView, top or second in the stackview
     */
    public HnStackViewItemView(Context context, Drawable titleIcon, String titleContent,
                               int contentLayoutId, int cardType) {
        super(context, null);
        this.titleIcon = titleIcon;
        this.titleContent = titleContent;
        this.contentLayoutId = contentLayoutId;
        this.hasCustomContentView = false;
        this.cardType = cardType;
        initResources();
    }

    private static Context wrapWithStyle(Context context, int defStyle) {
        return HwWidgetCompat.wrapContext(
                context, defStyle, R.style.Theme_Magic_HnStackViewItemView);
    }

    /**
     * Colours are cached here and only refreshed by reInitColorWhenModeChanged, so a theme change
     * must call that before the next gradient update.
     */
    private void initResources() {
        layoutInflater = LayoutInflater.from(getContext());
        context = getContext();
        firstOverlayColor = context.getResources().getColor(R.color.hnstackview_first_overlay);
        secondOverlayColor = context.getResources().getColor(R.color.hnstackview_second_overlay);
        topBackgroundColor = context.getResources().getColor(R.color.hnstackview_top_background);
        secondBackgroundColor = context.getResources().getColor(R.color.hnstackview_second_background);
        // Elevation and card colour are cleared so the card shows only the inflated layout's own
        // background and mask drawables.
        setCardElevation(0);
        setRadius(getResources().getDimension(R.dimen.hnstackview_corner_radius));
        setCardBackgroundColor(getResources().getColor(android.R.color.transparent));
        rebuildView();
    }

    private void readStyleAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a =
                context.obtainStyledAttributes(
                        attrs,
                        R.styleable.HnStackViewItemPattern,
                        defStyle,
                        R.style.Widget_Magic_HnStackViewItemPattern);
        try {
            contentLayoutId = a
                    .getResourceId(R.styleable.HnStackViewItemPattern_hnstackviewcontentid, 0);
            titleIconResId = a
                    .getResourceId(R.styleable.HnStackViewItemPattern_hnstackviewtitleiconid, 0);
            if (titleIconResId != 0) {
                titleIcon = getResources().getDrawable(titleIconResId);
            }
            titleContent = a.getString(R.styleable.HnStackViewItemPattern_hnstackviewtitlecontent);
            // The noPadding attribute is read only for cards without a title, matching the layout
            // choice in rebuildView.
            if (TextUtils.isEmpty(titleContent) && titleIcon == null) {
                pureContentWithNoPadding = a.getBoolean(R.styleable.HnStackViewItemPattern_noPadding, false);
            }
            cardType = a.getInteger(R.styleable.HnStackViewItemPattern_hnstackviewitemtype, CARD_TYPE_TOP);
        } finally {
            a.recycle();
        }
    }

    @SuppressWarnings("UseCompatLoadingForDrawables")
    private void bindTitleView(View titleLayout) {
        if (titleLayout == null || !(titleLayout instanceof ViewGroup)) {
            HnLogger.error(TAG, "build title view failed, layout is null");
            return;
        } else {
            ViewGroup titleLayoutGroup = (ViewGroup) titleLayout;
            // The icon views are looked up only when an icon exists, so titleIconAnimationView
            // stays null when the card has no icon; setAnimationIcon skips it then.
            if (titleIcon != null) {
                titleIconAnimationView = titleLayoutGroup.findViewById(R.id.hnstackview_title_icon_copy);
                titleIconView = titleLayoutGroup.findViewById(R.id.hnstackview_title_icon);
                titleIconView.setImageDrawable(titleIcon);
            }
            if (!TextUtils.isEmpty(titleContent)) {
                TextView contentText = titleLayoutGroup.findViewById(R.id.hnstackview_title_content);
                contentText.setText(titleContent);
            }
            final ViewGroup contentContainerView =
                    titleLayoutGroup.findViewById(R.id.hnstackview_content_view_stub);
            cardLayout = titleLayoutGroup.findViewById(R.id.hnstackview_cardview_with_title);
            backgroundView = titleLayoutGroup.findViewById(R.id.background_view_title);
            // Set ClipToOutline of back ground view to false, make it can be scaled.
            backgroundView.setClipToOutline(false);
            setHnStackViewItemBackForeBackGround();
            if (hasCustomContentView) {
                if (contentView != null) {
                    // A custom content view is detached from any previous parent first because a
                    // view can have only one parent; on rebuild its previous parent is the old
                    // layout removed above.
                    ViewParent parent = contentView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(contentView);
                    }
                    contentContainerView.addView(contentView, MATCH_PARENT_PARAMS);
                }
            } else {
                // Inflating with attachToRoot true makes inflate return the container rather than
                // the new layout's root, so contentView then refers to the container.
                if (contentLayoutId != 0) {
                    contentView = layoutInflater.inflate(contentLayoutId, contentContainerView, true);
                }
            }
        }
    }

    private void bindNoTitleView(View noTitleLayout) {
        if (noTitleLayout == null || !(noTitleLayout instanceof ViewGroup)) {
            HnLogger.error(TAG, "build no title view failed, layout is null");
            return;
        }
        ViewGroup noTitleLayoutGroup = (ViewGroup) noTitleLayout;
        if (this.pureContentWithNoPadding) {
            cardLayout = noTitleLayoutGroup.findViewById(R.id.hnstackview_cardview_without_title_padding);
            backgroundView = noTitleLayoutGroup.findViewById(R.id.background_view_notitle_nopadding);
        } else {
            cardLayout = noTitleLayoutGroup.findViewById(R.id.hnstackview_cardview_with_no_title);
            backgroundView = noTitleLayoutGroup.findViewById(R.id.background_view_notitle);
        }
        // Set ClipToOutline of back ground view to false, make it can be scaled.
        backgroundView.setClipToOutline(false);
        // set background for backgroundview

        setHnStackViewItemBackForeBackGround();
        if (hasCustomContentView) {
            if (contentView != null) {
                ViewParent vp = contentView.getParent();
                if (vp != null) {
                    ((ViewGroup) vp).removeView(contentView);
                }
                cardLayout.addView(contentView, MATCH_PARENT_PARAMS);
            }
        } else {
            if (contentLayoutId != 0) {
                contentView = layoutInflater.inflate(contentLayoutId, cardLayout, true);
            }
        }
    }

    /**
     * Every content setter ends here: all children are removed and one of three layouts is
     * inflated, chosen by whether a title icon or text exists and then by the no-padding flag.
     * Bound views such as cardLayout and backgroundView are re-fetched from the new layout.
     */
    private void rebuildView() {
        View containerView;
        removeAllViews();
        titleIconAnimationView = null;
        titleIconView = null;
        // A title takes priority, so the no-padding flag has no effect when either an icon or
        // title text is set.
        if (TextUtils.isEmpty(titleContent) && titleIcon == null) {
            if (this.pureContentWithNoPadding) {
                containerView = layoutInflater.inflate(
                        R.layout.hnstackview_layout_without_title_and_padding, this, false);
            } else {
                containerView = layoutInflater.inflate(R.layout.hnstackview_layout_with_notitle, this, false);
            }
            bindNoTitleView(containerView);
        } else {
            // Inflated with attachToRoot false so the binders can look up children before the
            // container is added below.
            containerView = layoutInflater.inflate(R.layout.hnstackview_layout_with_title, this, false);
            bindTitleView(containerView);
        }
        addView(containerView);
    }

    /**
     * Maps a view coordinate into the mosaic: positions are divided by 10 because the mosaic is
     * sampled at one tenth of view scale, then shifted by the original cell's width so zero lands
     * on the unflipped copy. Example: left 250 with a 100px wide source gives 25 + 100 = 125.
     */
    private int toTileX(int left) {
        return (left / UNIT_DIVISOR) + backgroundBitmapWidth;
    }

    /**
     * Vertical counterpart of toTileX, offset by the source height so zero lands on the original
     * cell's top edge.
     */
    private int toTileY(int top) {
        return (top / UNIT_DIVISOR) + backgroundBitmapHeight;
    }

    /**
     * Change the title in HnStackView.
     * This interface does not retain the original content. Clear all original content.
     *
     * @param title The title text.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            HnLogger.warning(TAG, "titleContent is empty, will clear title text in " + "cardview pattern.");
        }
        this.titleContent = title;
        // Clear all original content and clear the style without padding.
        this.pureContentWithNoPadding = false;
        rebuildView();
    }

    /**
     * Change the icon in HnStackView.
     * This interface does not retain the original content. Clear all original content.
     *
     * @param icon The icon drawable.
     */
    public void setIcon(Drawable icon) {
        if (icon == null) {
            HnLogger.warning(TAG, "title icon is null, will clear title icon in cardview pattern.");
        }
        this.titleIcon = icon;
        // Clear all original content in the title and use padding style
        this.pureContentWithNoPadding = false;
        rebuildView();
    }

    /**
     * Reset the content in stackview. And update stackview automatically.
     * This interface does not retain the original content. Clear all original content.
     *
     * @param titleIcon The title icon.
     * @param title The title text.
     * @param patternContentView The content view.
     */
    public void setCardViewPattern(Drawable titleIcon, String title, View patternContentView) {
        if (titleIcon == null) {
            HnLogger.warning(TAG, "title icon is null, will clear title icon in setCardViewPattern.");
        }
        if (title == null) {
            HnLogger.warning(TAG, "title is null, will clear title in setCardViewPattern.");
        }
        if (patternContentView == null) {
            HnLogger.warning(TAG, "contentView is null, will clear contentView in setCardViewPattern.");
        }
        // Unlike setTitle and setIcon, the no-padding flag is kept here.
        this.hasCustomContentView = true;
        this.contentView = patternContentView;
        this.titleIcon = titleIcon;
        this.titleContent = title;
        rebuildView();
    }

    /**
     * Reset the content in stackview. And update stackview automatically.
     * This interface does not retain the original content. Clear all original content.
     *
     * @param titleIcon The title icon.
     * @param title The title text.
     * @param patternContentLayoutId The content Layout Id.
     */
    public void setCardViewPatternWithLayoutId(Drawable titleIcon, String title, int patternContentLayoutId) {
        if (titleIcon == null) {
            HnLogger.warning(TAG, "title icon is null, will clear title icon in setCardViewPattern.");
        }
        if (title == null) {
            HnLogger.warning(TAG, "title is null, will clear title in setCardViewPattern.");
        }
        if (patternContentLayoutId == 0) {
            HnLogger.warning(TAG, "contentView is null, will clear contentView in setCardViewPattern.");
        }
        this.hasCustomContentView = false;
        this.contentLayoutId = patternContentLayoutId;
        this.titleIcon = titleIcon;
        this.titleContent = title;
        rebuildView();
    }
    /**
     * Change card type
     *
     * @param cardType the CardViewType.
     */
    public void setCardType(int cardType) {
        // Only the background and mask drawables are swapped; content and layout are kept.
        this.cardType = cardType;
        setHnStackViewItemBackForeBackGround();
    }

    /**
     * Set the content view of the card and use the padding style.
     * This interface does not retain the original content. Clear all original content.
     *
     * @param noPadding The content view.
     */
    public void setPatternContentView(View noPadding) {
        if (noPadding == null) {
            HnLogger.warning(TAG, "patternContentView is null, will clear content in cardview.");
        }
        this.hasCustomContentView = true;
        this.contentView = noPadding;
        // Clear all original content and clear the style without padding.
        this.pureContentWithNoPadding = false;
        rebuildView();
    }

    /**
     * Clear padding of content container view. Display the content view in full screen.
     * This interface does not retain the original content. Clear all original content.
     *
     * @param noPadding The content view.
     */
    public void setContentViewWithoutPadding(View noPadding) {
        // The no-padding setters refuse cards with a title because rebuildView would ignore the
        // flag and pick the titled layout anyway.
        if (this.titleIcon != null || !TextUtils.isEmpty(this.titleContent)) {
            HnLogger.error(TAG, "This card has title, not support to set no padding");
            return;
        }
        if (noPadding == null) {
            HnLogger.warning(TAG, "Will clear content in setContentViewWithoutPadding.");
        }
        this.pureContentWithNoPadding = true;
        this.hasCustomContentView = true;
        this.contentView = noPadding;
        rebuildView();
    }

    /**
     * Clear padding of content container view. Display the content view in full screen.
     * This interface does not retain the original content. Clear all original content.
     *
     * @param layoutId The layoutId of the content view.
     */
    public void setContentIdWithoutPadding(int layoutId) {
        if (this.titleIcon != null || !TextUtils.isEmpty(this.titleContent)) {
            HnLogger.error(TAG, "This card has title, not support to set no padding");
            return;
        }
        if (layoutId == 0) {
            HnLogger.warning(TAG, "Will clear content in setContentIdWithoutPadding.");
        }
        this.pureContentWithNoPadding = true;
        this.hasCustomContentView = false;
        this.contentLayoutId = layoutId;
        rebuildView();
    }

    /**
     * Change the layout Id of contentView in HnStackView.
     * This interface does not retain the original content. Clear all original content.
     *
     * @param layoutId contentLayoutId
     */
    public void setContentId(int layoutId) {
        if (layoutId == 0) {
            HnLogger.warning(TAG, "contentId is 0, will clear content in cardview.");
        }
        this.hasCustomContentView = false;
        this.contentLayoutId = layoutId;
        // Clear all original content and clear the style without padding.
        this.pureContentWithNoPadding = false;
        rebuildView();
    }

    /**
     * Replace the content view in the current content container.
     *
     * @param newContentView The new content view.
     */
    public void replaceContentView(View newContentView) {
        // Looks up the container from the layout currently inflated, so it must match the state
        // rebuildView last used; if the fields changed since then without a rebuild, lookup may
        // return null and nothing is replaced.
        ViewGroup contentContainer;
        if (titleIcon == null && TextUtils.isEmpty(titleContent)) {
            if (pureContentWithNoPadding) {
                contentContainer = findViewById(R.id.hnstackview_cardview_without_title_padding);
            } else {
                contentContainer = findViewById(R.id.hnstackview_cardview_with_no_title);
            }
        } else {
            contentContainer = findViewById(R.id.hnstackview_content_view_stub);
        }
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            // The new view is added without detaching it from an existing parent, so it must not
            // already have one.
            contentContainer.addView(newContentView);
            this.contentView = newContentView;
        }
    }

    /**
     * Set HnStackViewInformation.
     *
     * @param input Instance of HnStackViewInformation.
     */
    public void setHnStackViewInformation(HnStackViewInformation input) {
        stackViewInformation = input;
    }

    /**
     * Set the title, icon and content view of HnStackViewItemView.
     *
     * @param title            Title text of HnStackViewItemView.
     * @param titleIcon        Title icon of HnStackViewItemView.
     * @param patternContentView Content view of HnStackViewItemView.
     * @param pureContentWithNoPadding set padding 0 to its sublayer and its pure
     */
    public void setHnStackView(Drawable titleIcon, String title, View patternContentView,
                               boolean pureContentWithNoPadding) {
        this.titleIcon = titleIcon;
        this.pureContentWithNoPadding = pureContentWithNoPadding;
        titleContent = title;
        contentView = patternContentView;
        hasCustomContentView = true;
        rebuildView();
    }

    private void setSecondForeground() {
        if (cardLayout == null) {
            HnLogger.error(TAG, "cardview is null, set second foreground failed!");
            return;
        }
        // With the colour and blur layer cancelled the translucent background stays, but the mask
        // foreground is still applied.
        if (!cancelColorAndBlurLayer) {
            cardLayout.setBackground(getResources()
                .getDrawable(R.drawable.hnstackview_second_background));
        }
        cardLayout.setForeground(getResources().getDrawable(R.drawable.hnstackview_second_mask));
    }

    private void setTopForeground() {
        if (cardLayout == null) {
            HnLogger.error(TAG, "cardview is null, set top foreground failed!");
            return;
        }
        if (!cancelColorAndBlurLayer) {
            cardLayout.setBackground(getResources()
                .getDrawable(R.drawable.hnstackview_top_background));
        }
        cardLayout.setForeground(getResources().getDrawable(R.drawable.hnstackview_top_mask));
    }

    /**
     * ViewScale X and Y.
     */
    public static float getViewScaleX() {
        return viewScaleX;
    }

    /**
     * ViewScale X and Y.
     */
    public static float getViewScaleY() {
        return viewScaleY;
    }

        /**
         * Return the origin card view background bitmap.
         *
         * @return The origin card view background bitmap.
         */
    public static Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    /**
     * Set bitmap for strengthen drawable.
     * And you may need to recycle sBackgroundBitmap by yourself when activity is down.
     *
     * @param bitmap desired background resource bitmap
     */
    public static void setBackgroundBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            HnLogger.error(TAG, "Bitmap is null when setBackgroundBitmap.");
            return;
        }
        // Width and height are stored before validation and are used by toTileX and toTileY as the
        // offset of the original cell; an early return after this point leaves these statics
        // updated while backgroundBitmap keeps the earlier mosaic.
        backgroundBitmapWidth = bitmap.getWidth();
        backgroundBitmapHeight = bitmap.getHeight();
        if (backgroundBitmapWidth <= 0 || backgroundBitmapHeight <= 0) {
            HnLogger.error(TAG, "Size is not correct.");
            return;
        }
        int scaleBitmapWidth = backgroundBitmapWidth;
        int scaleBitmapHeight = backgroundBitmapHeight;
        if (scaleBitmapWidth > 0 && scaleBitmapHeight > 0) {
            // The source bitmap is tiled into a 3x2 mosaic with mirrored copies so a crop window
            // that slides past an edge still finds continuous pixels; the cell at (1,1) holds the
            // unflipped original, e.g. a 100x60 input yields a 300x120 mosaic with the original at
            // x 100..199, y 60..119.
            bitmap = Bitmap.createScaledBitmap(bitmap, scaleBitmapWidth, scaleBitmapHeight, false);
            Matrix matrix = new Matrix();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            if (bitmapWidth <= 0 || bitmapHeight <= 0) {
                HnLogger.error(TAG, "scaleBitmapWidth or scaleBitmapHeight <= 0");
                return;
            }
            // A scale of (1, -1) mirrors vertically; the same Matrix is then reset to (-1, 1) for
            // the horizontal mirror, so the order of setScale and createBitmap calls matters.
            matrix.setScale(1f, -1f);
            Bitmap reverseVertical =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
            matrix.setScale(-1f, 1f);
            Bitmap reverseHorizontal =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, false);
            // The top-left cell is never drawn and stays transparent, so a crop that reaches into
            // it shows empty pixels.
            Bitmap associationBitmap =
                    Bitmap.createBitmap(scaleBitmapWidth * TILE_COLUMNS,
                            scaleBitmapHeight * TILE_ROWS, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(associationBitmap);
            canvas.drawBitmap(reverseVertical, scaleBitmapWidth, 0, null);
            canvas.drawBitmap(reverseHorizontal, 0, scaleBitmapHeight, null);
            canvas.drawBitmap(bitmap, scaleBitmapWidth, scaleBitmapHeight, null);
            canvas.drawBitmap(reverseHorizontal, scaleBitmapWidth * TILE_SPAN, scaleBitmapHeight, null);
            // The mosaic is static and shared by every instance, so a call here changes what all
            // cards crop on their next updateBackground.
            backgroundBitmap = associationBitmap;
            // Logging the centre pixel reads the scaled copy, not the mosaic, so it reflects the
            // input image.
            HnLogger.info(TAG, "Set background bitmap successfully, " + "center pixel value is " +
                    bitmap.getPixel(backgroundBitmapWidth / TILE_SPAN, backgroundBitmapHeight / TILE_SPAN));
        } else {
            HnLogger.error(TAG, "scaleBitmapWidth or scaleBitmapHeight <= 0");
        }
    }

    /**
     * ViewScale X and Y.
     *
     * @param scaleX scaleX of view
     * @param scaleY scaleY of view
     */
    public static void setViewScale(float scaleX, float scaleY) {
        HnStackViewItemView.viewScaleX = scaleX;
        HnStackViewItemView.viewScaleY = scaleY;
    }

    /**
     * Set the hnstackview background and foreground according to the card type.
     */
    public void setHnStackViewItemBackForeBackGround() {
        if (cardType == CARD_TYPE_SECOND) {
            setSecondForeground();
        } else {
            setTopForeground();
        }
    }

    /**
     * Get color mode changed.
     *
     * @return colorModeChange
     */
    public boolean isColorModeChange() {
        return colorModeChange;
    }

    /**
     * Set color mode changed.
     *
     * @param colorModeChange input arg
     */
    public void setColorModeChange(boolean colorModeChange) {
        this.colorModeChange = colorModeChange;
    }

    /**
     * Get old background drawable.
     */
    public Drawable getOldBackgroundDrawable() {
        return oldBackgroundDrawable;
    }

    /**
     * Return the HnStackViewInformation of HnStackViewItemView.
     *
     * @return HnStackViewInformation
     */
    public HnStackViewInformation getHnStackViewInformation() {
        return stackViewInformation;
    }

    /**
     * Get TitleIcon.
     *
     * @return icon of title
     */
    public Drawable getHnStackViewTitleIcon() {
        return titleIcon;
    }

    /**
     * Get Title Content.
     *
     * @return content of title
     */
    public String getHnStackViewTitleContent() {
        return titleContent;
    }

    /**
     * Get ContentView.
     *
     * @return View of content
     */
    public View getHnStackViewContentView() {
        return contentView;
    }

    /**
     * Get the widget name.
     *
     * @return class name of HnStackViewItemView
     */
    public String getHonorWidgetName() {
        return HnStackViewItemView.class.getName();
    }

    /**
     * Get is pureContentWithNoPadding.
     *
     * @return isPureContentWithNoPadding
     */
    public boolean isPureContentWithNoPadding() {
        return pureContentWithNoPadding;
    }

    /**
     * Set icon.
     *
     * @param icon of title
     */
    public void setAnimationIcon(Drawable icon) {
        animationIcon = icon;
        if (titleIconAnimationView != null) {
            titleIconAnimationView.setImageDrawable(animationIcon);
        }
    }

    /**
     * Get title icon view.
     *
     * @return ImageView icon of title
     */
    public ImageView getTitleIconView() {
        return titleIconView;
    }

    /**
     * Get animation icon view.
     *
     * @return ImageView icon of title
     */
    public ImageView getTitleIconAnimationView() {
        return titleIconAnimationView;
    }

    /**
     * Get linear layout item
     *
     * @return LinearLayout item
     */
    public LinearLayout getLinearLayoutItem() {
        // The card can be wrapped only while it has no parent; clipping is disabled on the wrapper
        // so scaled or shifted cards are not cut at its bounds.
        if (this.getParent() == null) {
            LinearLayout itemLinearLayout = new LinearLayout(getContext());
            itemLinearLayout.addView(this, MATCH_PARENT_PARAMS);
            itemLinearLayout.setClipToPadding(false);
            itemLinearLayout.setClipChildren(false);
            return itemLinearLayout;
        } else {
            HnLogger.error(TAG, "cardView is already in parent layout, can't add to linearlayout");
            return null;
        }
    }

    /**
     * Get CurColorFraction background r, g, b
     *
     * @return float
     */
    public float getCardForeBackgroundFraction() {
        return cardForeBackgroundFraction;
    }

    /**
     * Reset colors when mode changed.
     */
    public void reInitColorWhenModeChanged() {
        firstOverlayColor = context.getResources().getColor(R.color.hnstackview_first_overlay);
        secondOverlayColor = context.getResources().getColor(R.color.hnstackview_second_overlay);
        topBackgroundColor = context.getResources().getColor(R.color.hnstackview_top_background);
        secondBackgroundColor = context.getResources().getColor(R.color.hnstackview_second_background);
    }

    /**
     * Update the background of cardView.
     *
     * @param viewWidthScale  scale the view
     * @param viewHeightScale scale the view
     * @param offsetX         offset of cardview
     * @param offsetY         offset of cardview
     * @param useRoundBitmap  whether use round corner when set background share across activities
     * @param setColor        whether to set the background with a gradient transition
     * @param update4Desktop  force the update even if the position did not change
     */
    public void updateBackground(float viewWidthScale, float viewHeightScale, float offsetX, float offsetY,
                                 boolean useRoundBitmap, boolean setColor, boolean update4Desktop) {
        if (cancelColorAndBlurLayer) {
            return;
        }
        if (stackViewInformation == null) {
            HnLogger.error(TAG, "HnStackView is null, can not set background.");
            return;
        }
        if (forbiddenUpdateBackground) {
            return;
        }
        // The effective size multiplies the view size by the caller's scale and the static global
        // scale, so a scale of 0 or a view not yet laid out makes the size non-positive and
        // aborts.
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        int width = (int) (viewWidth * viewWidthScale * viewScaleX);
        int height = (int) (viewHeight * viewHeightScale * viewScaleY);
        if (viewWidth <= 0 || viewHeight <= 0 || width <= 0 || height <= 0) {
            HnLogger.error(TAG, "width or height is <= 0, can not set background.");
            return;
        }
        // The start position depends on the first card's position from HnStackViewInformation, so
        // cards in one stack crop neighbouring parts of the same mosaic.
        int left = StringUtils3.offsetQuotient(viewWidth, width, TILE_SPAN,
                stackViewInformation.getFirstCardLeftPosition()) + (int) offsetX;
        int top = StringUtils3.offsetQuotient(viewHeight, height, TILE_SPAN,
                stackViewInformation.getFirstCardTopPosition()) + (int) offsetY;
        // Skips repeated work only when nothing forces a redraw and the crop origin is unchanged;
        // any of the three flags makes it redraw even at the same position.
        if (!useRoundBitmap && !update4Desktop && !setColor && lastBackgroundLeft == left
                && lastBackgroundTop == top) {
            return;
        }
        // The last position is recorded only after a successful crop, so a failed crop does not
        // suppress the next identical unforced call.
        Bitmap stretchBitmap = cropBackgroundBitmap(width, height, left, top);
        if (stretchBitmap != null) {
            lastBackgroundLeft = left;
            lastBackgroundTop = top;
        }
        // The gradient path crossfades from oldBackgroundDrawable but never replaces it, so
        // repeated gradient updates always fade from the last drawable set by
        // setCardViewBackground.
        if (setColor) {
            setGradientCardViewBackground(stretchBitmap);
        } else {
            setCardViewBackground(stretchBitmap, useRoundBitmap);
        }
    }

    /**
     * Returns null when no mosaic is set or the 1/10 scaled window falls outside it; callers treat
     * null as "leave the background unchanged". Example: width 400 and height 200 crop a 40x20
     * region, and a view narrower than 10px gives resultWidth 0 and is rejected.
     */
    private Bitmap cropBackgroundBitmap(int width, int height, int left, int top) {
        if (backgroundBitmap == null) {
            HnLogger.error(TAG, "sBackgroundBitmap is null when cropBackgroundBitmap!");
            return null;
        }
        // The background offset is applied only on the horizontal axis.
        int offset = stackViewInformation.getBackgroundOffSet();
        int startX = toTileX(left + offset);
        int startY = toTileY(top);
        int resultWidth = width / UNIT_DIVISOR;
        int resultHeight = height / UNIT_DIVISOR;
        if (startX < 0 || startY < 0 || startX + resultWidth > backgroundBitmap.getWidth() ||
                startY + resultHeight > backgroundBitmap.getHeight() || resultWidth <= 0 || resultHeight <= 0) {
            HnLogger.error(TAG, "Position is out of background bitmap in cropBackgroundBitmap1");
            return null;
        }
        return Bitmap.createBitmap(backgroundBitmap, startX, startY, resultWidth, resultHeight);
    }

    /**
     * Set Gradient BitmapBackground for this HnStackViewItemView.
     *
     * @param bitmap As the CardView background.
     */
    private void setGradientCardViewBackground(Bitmap bitmap) {
        if (backgroundView == null) {
            HnLogger.error(TAG, "mBackgroundView is null, cannot set gradient background.");
            return;
        }
        if (bitmap == null) {
            HnLogger.error(TAG, "bitmap is null, cannot set gradient background.");
            return;
        }
        // With no previous drawable there is nothing to fade from, so the new bitmap is applied
        // directly.
        BitmapDrawable newBackgroundDrawable = new BitmapDrawable(bitmap);
        if (oldBackgroundDrawable == null) {
            backgroundView.setBackground(newBackgroundDrawable);
            return;
        }
        TransitionDrawable transitionDrawable =
                new TransitionDrawable(new Drawable[] {
                    oldBackgroundDrawable, newBackgroundDrawable
                });
        backgroundView.setBackground(transitionDrawable);
        // The transition runs for 300 ms from the old drawable to the new one.
        transitionDrawable.startTransition(TRANSITION_DURATION);
    }

    /**
     * Clip the cardView with round corner
     *
     * @param canvas hardware accelerate canvas
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // An unmeasured view has no area to clip, so it draws without the rounded clip.
        if (width == 0 || height == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The clip must be saved and restored around super.dispatchDraw so the rounded clip
        // affects only the children of this card and not later drawing on the shared canvas.
        int layerId = canvas.save();
        clipRect.set(0.0f, 0.0f, width, height);
        HnCurvatureRoundUtils.clipCanvasWithType(this.getContext(), canvas, clipPath,
                HnCurvatureRoundUtils.getWidgetsRoundType(this), clipRect, this.getRadius());
        super.dispatchDraw(canvas);
        canvas.restoreToCount(layerId);
    }

    /**
     * Set BitmapBackground for this HnStackViewItemView.
     *
     * @param bitmap As the CardView background.
     * @param useRoundCornerBitmap whether to use a round corner drawable.
     */
    public void setCardViewBackground(Bitmap bitmap, boolean useRoundCornerBitmap) {
        if (cancelColorAndBlurLayer) {
            return;
        }
        if (backgroundView == null) {
            HnLogger.error(TAG, "mBackgroundView is null, cannot set background.");
            return;
        }
        if (bitmap == null) {
            HnLogger.error(TAG, "bitmap is null when setCardViewBackground");
            return;
        }
        // The round-corner path scales the crop back to the full view size and does not update
        // oldBackgroundDrawable, so a later gradient transition starts from the last non-round
        // background.
        if (useRoundCornerBitmap) {
            Bitmap useBgBitmap =
                    Bitmap.createScaledBitmap(bitmap, this.getWidth(), this.getHeight(), false);
            RoundedBitmapDrawable roundImageDrawable = RoundedBitmapDrawableFactory.create(getResources(), useBgBitmap);
            roundImageDrawable.setCornerRadius((int) getResources().getDimension(R.dimen.hnstackview_corner_radius));
            backgroundView.setBackground(roundImageDrawable);
        } else {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            backgroundView.setBackground(bitmapDrawable);
            oldBackgroundDrawable = bitmapDrawable;
        }
    }

    /**
     * Set Drawable background for this HnStackViewItemView.
     *
     * @param drawable As the CardView background.
     */
    public void setCardViewBackground(Drawable drawable) {
        if (cancelColorAndBlurLayer) {
            return;
        }
        if (backgroundView == null) {
            HnLogger.error(TAG, "mBackgroundView is null, cannot set background.");
            return;
        }
        if (drawable == null) {
            HnLogger.error(TAG, "drawable is null, cannot set background.");
            return;
        }
        backgroundView.setBackground(drawable);
        oldBackgroundDrawable = drawable;
    }

    /**
     * Preview the padding of pure content in hnstackview item
     *
     * @param previewEnable control to preview padding of pure content
     */
    public void setCancelColorAndBlurLayer(boolean previewEnable) {
        HnLogger.info(TAG, "This card cancel color and blur layer: " + previewEnable);
        cancelColorAndBlurLayer = previewEnable;
        // Only enabling swaps in the translucent background; disabling leaves it until
        // setHnStackViewItemBackForeBackGround or a rebuild restores the normal one.
        if (cardLayout != null && previewEnable) {
            cardLayout.setBackground(getResources()
                .getDrawable(R.drawable.hnstackview_translucent_background));
        }
        // The bitmap background is cleared in both directions, so turning this off again leaves
        // the card without a bitmap until the next background update.
        if (backgroundView != null) {
            backgroundView.setBackground(null);
        }
    }

    /**
     * Whether the color and blur layer of this card are canceled.
     *
     * @return cancelColorAndBlurLayer
     */
    public boolean isCancelColorAndBlurLayer() {
        return cancelColorAndBlurLayer;
    }

    /**
     * To make the HnStackViewItemView can't be modified.
     *
     * @param forbidden Forbidden to modify the HnStackViewItemView.
     */
    public void setForbiddenUpdateBackground(boolean forbidden) {
        forbiddenUpdateBackground = forbidden;
    }

    /**
     * Set the curColorFraction so that when theme changed, we know the current background color.
     *
     * @param curColorFraction the fraction of the background color.
     */
    public void setCurColorFraction(float curColorFraction) {
        cardForeBackgroundFraction = curColorFraction;
    }

    /**
     * isEnableG2InDefault
     *
     * @return true
     */
    public boolean isEnableG2InDefault() {
        return true;
    }

    /**
     * Set two colors to make a gradient for current card view based on the fraction.
     *
     * @param colorFraction The fraction of the current color.
     */
    public void setCardGradientForeBackground(float colorFraction) {
        if (cardLayout == null) {
            HnLogger.error(TAG, "cardView is null, can't set foreground.");
            return;
        }
        // Fractions outside 0..1 are ignored rather than clamped, leaving both the colours and the
        // stored fraction unchanged.
        if (colorFraction > 1 || colorFraction < 0) {
            return;
        }
        cardForeBackgroundFraction = colorFraction;
        ArgbEvaluator evaluator = new ArgbEvaluator();
        if (!cancelColorAndBlurLayer) {
            // Fraction 0 gives the second-card colour and 1 gives the top-card colour,
            // interpolated per ARGB channel.
            Integer colorBackground =
                (Integer)evaluator.evaluate(colorFraction, secondBackgroundColor, topBackgroundColor);
            if (cardLayout.getBackground() != null) {
                // The drawable is mutated first so the colour change does not leak into other
                // views sharing the same resource's constant state; the cast requires the
                // background set by setTopForeground or setSecondForeground to be a
                // GradientDrawable.
                GradientDrawable backgroundDrawable = (GradientDrawable) (cardLayout.getBackground().mutate());
                backgroundDrawable.setColor(colorBackground);
            }
        }
        // The foreground overlay is blended even when the colour layer is cancelled, because the
        // mask stays in place in that mode.
        Integer colorForeground =
                (Integer) evaluator.evaluate(colorFraction, secondOverlayColor, firstOverlayColor);
        if (cardLayout.getForeground() != null) {
            GradientDrawable foregroundDrawable = (GradientDrawable) (cardLayout.getForeground().mutate());
            foregroundDrawable.setColor(colorForeground);
        }
    }
}
