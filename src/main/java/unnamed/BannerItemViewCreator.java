/*
 * Builds a banner item's view tree in code, choosing one of five layouts by the variant passed to
 * the constructor. Variant 0 is an app-install card, 1 is an ad card wrapped in
 * PictureTextAdRootView, 2 is an empty container at a 2:1 ratio, 3 is an image card with a bottom
 * title, description and open button, and any other value gives a WidgetContainer. Style 4002
 * gives each root a fixed width from a dimension resource, a height derived from that width and an
 * 8dip end margin; any other style makes the root fill its parent. createView only reads the two
 * final fields, so each call returns a new, independent tree whose views carry resource ids for
 * findViewById lookups.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.banner.WidgetContainer;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HnDownloadButtonWrapper;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import org.xmlpull.v1.XmlPullParser;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends RequestCallback and supplies createView. The item type goes to the superclass, while
 * style and variant stay here and are read on every createView call.
 */
public final class BannerItemViewCreator extends RequestCallback {
    /**
     * Selects the switch branch in createView. Values 0 to 3 have their own layouts, and every
     * other value, including negatives, falls to the WidgetContainer branch.
     */
    public final int variant;
    /**
     * Only the value 4002 is tested. It switches the root from match-parent sizing to a fixed
     * width with a derived height, and every other value behaves the same.
     */
    public final int style;

    /**
     * The argument order differs from the field order: style comes second and variant third, so
     * callers must not swap them.
     */
    public BannerItemViewCreator(int itemType, int style, int variant) {
        super(itemType);
        this.variant = variant;
        this.style = style;
    }

    /**
     * Each branch creates a root, sets its size from style, adds children in drawing order (the
     * first child added is drawn underneath) and returns the root. Branches share no views. The
     * ids they set (ec_content_item, iv_background_pic, tv_pic_title and others) are reused across
     * variants, so lookups by id work the same on any variant that has the view.
     */
    @Override
    public final View createView(Context ctx) {
        // Each case returns from inside its block, so there is no fall-through between variants.
        switch (variant) {
            case 0: {
                // Throws right away if ctx is null, before any view is created.
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                ExposureConstraintLayout view = new ExposureConstraintLayout(ctx);
                view.setId(R.id.ec_content_item);
                // With style 4002 the height is derived by integer division. For example, if
                // ui_336_dip resolves to 1008 px, the height is 1008 * 5 / 13 = 5040 / 13 = 387
                // px, with the fraction dropped.
                if (style == 4002) {
                    int width = ctx.getResources().getDimensionPixelSize(R.dimen.ui_336_dip);
                    ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, (width * 5) / 13);
                    layoutParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                    view.setLayoutParams(layoutParams);
                } else {
                    // Without the fixed card style, the root takes all the space its parent
                    // offers.
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                view.setClickable(true);
                // With IMPORTANT_FOR_ACCESSIBILITY_AUTO the system decides whether the card is
                // reported.
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

                // 图片
                FrameLayout flGradientOverlay = new FrameLayout(ctx);
                // Stacks the cover image and a bottom gradient in one frame, so the gradient is
                // drawn over the picture.
                flGradientOverlay.setId(R.id.fl_gradient_overlay);

                HwImageView imageView = new HwImageView(ctx);
                imageView.setId(R.id.iv_background_pic);
                imageView.setContentDescription(ctx.getString(R.string.accessibility_content_cover));
                imageView.setImageResource(R.drawable.bg_corner_marker);
                // FIT_XY stretches the drawable to fill the view exactly, ignoring its aspect
                // ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // -1 is MATCH_PARENT, so the image covers the whole frame.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        -1,
                        -1
                );
                flGradientOverlay.addView(imageView, params);
                // A plain View whose foreground draws the gradient drawable over whatever lies
                // beneath it.
                View bannerGradientOverlay = new View(ctx);
                Drawable foreground = ViewFinder.getDrawable(ctx, R.drawable.banner_gradient_overlay);
                bannerGradientOverlay.setForeground(foreground);

                // Full width (-1), a fixed ui_80_dip height, and Gravity.BOTTOM keep the gradient
                // as a strip along the frame's bottom edge.
                FrameLayout.LayoutParams bannerGradientParams = new FrameLayout.LayoutParams(-1, ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_80_dip));
                bannerGradientParams.gravity = Gravity.BOTTOM;
                flGradientOverlay.addView(bannerGradientOverlay, bannerGradientParams);

                // Added before the right-side column so that the column is drawn on top of the
                // image and gradient.
                view.addView(flGradientOverlay, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

                // 右侧标题及下载按钮区域
                ExposureLinearLayout clRightContent = new ExposureLinearLayout(ctx);
                clRightContent.setId(R.id.cl_right_content);
                // Vertical: the icon, title and button are stacked.
                clRightContent.setOrientation(LinearLayout.VERTICAL);
                clRightContent.setGravity(Gravity.CENTER_HORIZONTAL);
                // Keeps the column at least ui_60_dip wide even when its children are narrower.
                clRightContent.setMinimumWidth(ctx.getResources().getDimensionPixelSize(R.dimen.ui_60_dip));

                // app icon
                HwImageView ivAppIcon = new HwImageView(ctx);
                ivAppIcon.setId(R.id.iv_app_icon);
                ivAppIcon.setImageResource(R.drawable.bg_corner_marker);

                LinearLayout.LayoutParams ivAppIconParams = new LinearLayout.LayoutParams(
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip),
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip)
                );
                // The 12dip margins on both sides of the 44dip icon add horizontal room to the
                // column.
                ivAppIconParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
                ivAppIconParams.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
                clRightContent.addView(ivAppIcon, ivAppIconParams);

                // app title
                HwTextView tvPicTitle = new HwTextView(ctx);
                tvPicTitle.setId(R.id.tv_pic_title);
                // Centred, one line and ellipsized at the end, so a long title ends in "…" instead
                // of wrapping.
                tvPicTitle.setGravity(Gravity.CENTER);
                tvPicTitle.setMaxLines(1);
                tvPicTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvPicTitle.setTextColor(ctx.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
                // getDimension already returns pixels, so the unit is COMPLEX_UNIT_PX. Passing the
                // value as sp would scale it a second time.
                tvPicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body3));
                tvPicTitle.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
                tvPicTitle.setPadding(0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));

                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the title fills the column's width
                // and takes its own height.
                clRightContent.addView(tvPicTitle, new LinearLayout.LayoutParams(
                        -1,
                        -2
                ));

                // Opens a compiled XML resource so the button can be built with the attributes
                // declared there instead of from a layout inflater.
                XmlPullParser xmlPullParser = ctx.getResources().getXml(R.xml.item_banner_app_install_button);
                Intrinsics.checkNotNullExpressionValue(xmlPullParser, "getXml(...)");
                // The attribute set is a view of the parser, so it reports the attributes of
                // whatever element the parser currently sits on.
                AttributeSet attrs = Xml.asAttributeSet(xmlPullParser);
                try {
                    int type;
                    // Moves the parser to the first start tag so that attrs reflects the root
                    // element's attributes. Reaching the end of the document first throws.
                    while ((type = xmlPullParser.next()) != XmlPullParser.START_TAG) {
                        if (type == XmlPullParser.END_DOCUMENT) {
                            throw new IllegalStateException("No start tag found");
                        }
                    }
                } catch (Exception e) {
                    // A failure is only logged. Construction then continues with attrs in whatever
                    // position the parser reached.
                    LogUtils.INSTANCE.e("ABannerAppVH", StringFormat.concat("ItemBannerAppViewCreator:", e.getMessage()));
                }

                Intrinsics.checkNotNull(attrs);

                // Must run after the parser has been advanced and before it is closed, because the
                // button reads its attributes through attrs.
                AppInstallButton btnDownloadBlue = new AppInstallButton(ctx, attrs);
                ((XmlResourceParser) xmlPullParser).close();
                // Id btn_download_blue distinguishes this button from variant 1's btn_download.
                btnDownloadBlue.setId(R.id.btn_download_blue);

                clRightContent.addView(btnDownloadBlue, new LinearLayout.LayoutParams(
                        -2,
                        -2
                ));

                // Wraps its content. Constraining top and bottom to the parent centres the column
                // vertically, and endToEnd pins it to the parent's end edge.
                ConstraintLayout.LayoutParams clRightContentParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                clRightContentParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                clRightContentParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                clRightContentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                // setMargins takes left, top, right and bottom, so this sets 12dip left and right
                // margins and no vertical margins.
                clRightContentParams.setMargins(
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip),
                        0,
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip),
                        0
                );

                view.addView(clRightContent, clRightContentParams);
                // The ExposureConstraintLayout itself is the root returned for variant 0.
                return view;
            }
            // Variant 1 builds the same card as variant 0 inside an outer PictureTextAdRootView,
            // with a different download button.
            case 1: {
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                // This outer view, not the inner layout, is the root that gets returned and that
                // takes the style-based size.
                PictureTextAdRootView view1 = new PictureTextAdRootView(ctx);
                view1.setId(R.id.picture_text_ad_root_view);

                // Same sizing rule as variant 0, applied here to the outer ad root view.
                if (style == 4002) {
                    int width = ctx.getResources().getDimensionPixelSize(R.dimen.ui_336_dip);
                    ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, (width * 5) / 13);
                    layoutParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                    view1.setLayoutParams(layoutParams);
                } else {
                    view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // Only the outer root is made clickable. The inner layout below is not.
                view1.setClickable(true);

                // The inner layout fills the ad root and holds the same children as variant 0's
                // root.
                ExposureConstraintLayout view = new ExposureConstraintLayout(ctx);
                view.setId(R.id.ec_content_item);
                // These params are kept when the layout is later added to the ad root without
                // explicit params.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

                // 图片
                FrameLayout flGradientOverlay = new FrameLayout(ctx);
                flGradientOverlay.setId(R.id.fl_gradient_overlay);

                HwImageView ivBackgroundPic = new HwImageView(ctx);
                ivBackgroundPic.setId(R.id.iv_background_pic);
                ivBackgroundPic.setContentDescription(ctx.getString(R.string.accessibility_content_cover));
                ivBackgroundPic.setImageResource(R.drawable.bg_corner_marker);
                ivBackgroundPic.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        -1,
                        -1
                );
                flGradientOverlay.addView(ivBackgroundPic, params);

                View bannerGradientOverlay = new View(ctx);
                // Unlike variants 0 and 3, this gradient view gets an id, so it can be found with
                // findViewById.
                bannerGradientOverlay.setId(R.id.banner_gradient_overlay);
                Drawable foreground = ViewFinder.getDrawable(ctx, R.drawable.banner_gradient_overlay);
                bannerGradientOverlay.setForeground(foreground);

                FrameLayout.LayoutParams bannerGradientParams = new FrameLayout.LayoutParams(-1, ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_80_dip));
                bannerGradientParams.gravity = Gravity.BOTTOM;
                flGradientOverlay.addView(bannerGradientOverlay, bannerGradientParams);

                view.addView(flGradientOverlay, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

                // 右侧标题及下载按钮区域
                ExposureLinearLayout clRightContent = new ExposureLinearLayout(ctx);
                clRightContent.setId(R.id.cl_right_content);
                clRightContent.setOrientation(LinearLayout.VERTICAL);
                clRightContent.setGravity(Gravity.CENTER_HORIZONTAL);
                clRightContent.setMinimumWidth(ctx.getResources().getDimensionPixelSize(R.dimen.ui_60_dip));

                // app icon
                HwImageView ivAppIcon = new HwImageView(ctx);
                ivAppIcon.setId(R.id.iv_app_icon);
                ivAppIcon.setImageResource(R.drawable.bg_corner_marker);

                LinearLayout.LayoutParams ivAppIconParams = new LinearLayout.LayoutParams(
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip),
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip)
                );
                ivAppIconParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
                ivAppIconParams.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
                clRightContent.addView(ivAppIcon, ivAppIconParams);

                // app title
                HwTextView tvPicTitle = new HwTextView(ctx);
                tvPicTitle.setId(R.id.tv_pic_title);
                tvPicTitle.setGravity(Gravity.CENTER);
                tvPicTitle.setMaxLines(1);
                tvPicTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvPicTitle.setTextColor(ctx.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
                tvPicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body3));
                tvPicTitle.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
                tvPicTitle.setPadding(0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));

                clRightContent.addView(tvPicTitle, new LinearLayout.LayoutParams(
                        -1,
                        -2
                ));

                // Reads its button attributes from a different XML resource than variant 0 does.
                XmlPullParser xmlPullParser = ctx.getResources().getXml(R.xml.item_banner_business_ad_bottom);
                Intrinsics.checkNotNullExpressionValue(xmlPullParser, "getXml(...)");
                AttributeSet attrs = Xml.asAttributeSet(xmlPullParser);
                try {
                    int type;
                    // Same start-tag scan as variant 0. attrs follows the parser, so the scan must
                    // finish before the button is constructed.
                    while ((type = xmlPullParser.next()) != XmlPullParser.START_TAG) {
                        if (type == XmlPullParser.END_DOCUMENT) {
                            throw new IllegalStateException("No start tag found");
                        }
                    }
                } catch (Exception e) {
                    // The log tag and message prefix differ from variant 0, so failures from the
                    // two branches can be told apart in the log.
                    LogUtils.INSTANCE.e("ABannerAdVH", StringFormat.concat("ItemBannerBusinessViewCreator:", e.getMessage()));
                }

                Intrinsics.checkNotNull(attrs);

                // HnDownloadButtonWrapper takes the place of variant 0's AppInstallButton and is
                // built from the attributes parsed above.
                HnDownloadButtonWrapper btnDownload = new HnDownloadButtonWrapper(ctx, attrs);
                ((XmlResourceParser) xmlPullParser).close();
                btnDownload.setId(R.id.btn_download);

                clRightContent.addView(btnDownload, new LinearLayout.LayoutParams(
                        -2,
                        -2
                ));

                // Same constraints as variant 0: the column is vertically centred and pinned to
                // the parent's end edge.
                ConstraintLayout.LayoutParams clRightContentParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                clRightContentParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                clRightContentParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                clRightContentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                clRightContentParams.setMargins(
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip),
                        0,
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip),
                        0
                );

                view.addView(clRightContent, clRightContentParams);
                // addView without params uses the MATCH_PARENT params set on the inner layout
                // earlier.
                view1.addView(view);
                // Returns the outer ad view, so for variant 1 the view with id ec_content_item is
                // its child rather than the root.
                return view1;
            }
            // Variant 2 creates a root plus one empty FrameLayout and adds no content to it.
            case 2: {
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                ExposureConstraintLayout view2 = new ExposureConstraintLayout(ctx);
                view2.setId(R.id.ec_content_item);

                if (style == 4002) {
                    int width = ctx.getResources().getDimensionPixelSize(R.dimen.ui_336_dip);
                    // The height here is half the width: 1008 px gives 504 px.
                    ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, width / 2);
                    layoutParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                    view2.setLayoutParams(layoutParams);
                } else {
                    view2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                // The id container is how this empty frame can be found for filling.
                FrameLayout view = new FrameLayout(ctx);
                view.setId(R.id.container);

                // MATCH_CONSTRAINT in both directions lets the constraints decide. "h,2:1" derives
                // the height from the width at a 2:1 ratio, so a 600 px wide container is 300 px
                // tall. Only start and end are constrained, both to the parent.
                ConstraintLayout.LayoutParams params3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                params3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params3.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params3.dimensionRatio = "h,2:1";

                // The root is returned with only the empty container inside.
                view2.addView(view, params3);
                return view2;
            }
            // Variant 3 overlays a text strip near the bottom of the image, with a title row, a
            // description and an open button on the right.
            case 3: {
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                ExposureConstraintLayout clContentItem = new ExposureConstraintLayout(ctx);
                clContentItem.setId(R.id.ec_content_item);
                if (style == 4002) {
                    int width = ctx.getResources().getDimensionPixelSize(R.dimen.ui_336_dip);
                    ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, (width * 5) / 13);
                    layoutParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                    clContentItem.setLayoutParams(layoutParams);
                } else {
                    clContentItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                clContentItem.setClickable(true);
                clContentItem.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

                // 图片
                FrameLayout flGradientOverlay = new FrameLayout(ctx);
                flGradientOverlay.setId(R.id.fl_gradient_overlay);

                HwImageView imageView = new HwImageView(ctx);
                imageView.setId(R.id.iv_background_pic);
                imageView.setContentDescription(ctx.getString(R.string.accessibility_content_cover));
                imageView.setImageResource(R.drawable.bg_corner_marker);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        -1,
                        -1
                );
                flGradientOverlay.addView(imageView, params);

                View bannerGradientOverlay = new View(ctx);
                Drawable foreground = ViewFinder.getDrawable(ctx, R.drawable.banner_gradient_overlay);
                bannerGradientOverlay.setForeground(foreground);

                FrameLayout.LayoutParams bannerGradientParams = new FrameLayout.LayoutParams(-1, ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_80_dip));
                bannerGradientParams.gravity = Gravity.BOTTOM;
                flGradientOverlay.addView(bannerGradientOverlay, bannerGradientParams);

                // The image frame fills the card, and the text strip added later is drawn over it.
                clContentItem.addView(flGradientOverlay, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

                // 底部文案部分
                ExposureConstraintLayout clContent = new ExposureConstraintLayout(ctx);
                // The text strip is anchored to the card's bottom by params2 below.
                clContent.setId(R.id.cl_content);

                // NO applies only to this strip itself. Unlike NO_HIDE_DESCENDANTS, it still lets
                // its child views be reported to accessibility services.
                clContent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

                // 左侧标题及描述区域
                ExposureConstraintLayout clLeftContent = new ExposureConstraintLayout(ctx);
                // Holds the title row above the description, and its width is limited by the open
                // button through clLeftContentParams.
                clLeftContent.setId(R.id.cl_left_content);

                // app图标与标题
                LinearLayout llAppTitle = new LinearLayout(ctx);
                llAppTitle.setId(R.id.ll_app_title);
                // Horizontal, with the children centred vertically.
                llAppTitle.setOrientation(LinearLayout.HORIZONTAL);
                llAppTitle.setGravity(Gravity.CENTER_VERTICAL);

                HwImageView ivAppIcon = new HwImageView(ctx);
                ivAppIcon.setId(R.id.iv_app_icon);
                ivAppIcon.setImageResource(R.drawable.bg_corner_marker);

                // A small 18dip icon with a 6dip gap before the title, in contrast with the 44dip
                // icon used in variants 0 and 1.
                LinearLayout.LayoutParams ivAppIconParams = new LinearLayout.LayoutParams(
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_18_dip),
                        ctx.getResources().getDimensionPixelSize(R.dimen.ui_18_dip)
                );
                ivAppIconParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_6_dip));
                llAppTitle.addView(ivAppIcon, ivAppIconParams);

                HwTextView tvPicTitle = new HwTextView(ctx);
                tvPicTitle.setId(R.id.tv_pic_title);
                tvPicTitle.setMaxLines(1);
                tvPicTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvPicTitle.setTextColor(ctx.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
                tvPicTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                tvPicTitle.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));

                // Width 0 with weight 1 gives the title all the width left after the icon, so a
                // long title is ellipsized instead of pushing the row wider.
                LinearLayout.LayoutParams tvPicTitleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvPicTitleParams.weight = 1.0f;
                tvPicTitleParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle));

                llAppTitle.addView(tvPicTitle, tvPicTitleParams);

                // MATCH_CONSTRAINT with start and end tied to the parent makes the title row span
                // the full left block.
                ConstraintLayout.LayoutParams llAppTitleParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                llAppTitleParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                llAppTitleParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                llAppTitleParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                clLeftContent.addView(llAppTitle, llAppTitleParams);

                // 描述
                HwTextView tvPicDesc = new HwTextView(ctx);
                tvPicDesc.setId(R.id.tv_pic_desc);
                tvPicDesc.setMaxLines(1);
                tvPicDesc.setEllipsize(TextUtils.TruncateAt.END);
                tvPicDesc.setTextColor(ctx.getColor(R.color.magic_text_secondary_inverse));
                tvPicDesc.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
                tvPicDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body3));
                tvPicDesc.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));

                // topToBottom names ll_app_title, so the description sits below the title row.
                // Renaming that id would break this placement.
                ConstraintLayout.LayoutParams tvPicDescParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                tvPicDescParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                tvPicDescParams.topToBottom = R.id.ll_app_title;
                tvPicDescParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                tvPicDescParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle));
                // Leaves a ui_4_dip gap between the title row and the description.
                tvPicDescParams.topMargin = ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip);

                clLeftContent.addView(tvPicDesc, tvPicDescParams);

                // A MATCH_CONSTRAINT width with start and end constraints makes this block stretch from the
                // parent's start to the button's start, so the text never runs under the button.
                ConstraintLayout.LayoutParams clLeftContentParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                clLeftContentParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                // Refers to btn_open by id. The button is added to clContent afterwards, and the
                // constraint is resolved by id at layout time, so the button must keep this id and
                // stay in clContent.
                clLeftContentParams.endToStart = R.id.btn_open;
                clLeftContentParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                clLeftContentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

                clContent.addView(clLeftContent, clLeftContentParams);

                // 右边按钮
                HwTextView btnOpen = new HwTextView(ctx);
                // This id is the anchor that clLeftContentParams constrains against.
                btnOpen.setId(R.id.btn_open);
                btnOpen.setMaxLines(1);
                btnOpen.setEllipsize(TextUtils.TruncateAt.END);
                btnOpen.setTextColor(ctx.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
                btnOpen.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                btnOpen.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                btnOpen.setBackground(ctx.getDrawable(R.drawable.selector_progressbutton_progress_bg_blue));
                btnOpen.setGravity(Gravity.CENTER);
                // Only horizontal padding is set. The height comes from the text or the 28dip
                // minimum.
                int horizontalPadding = ctx.getResources().getDimensionPixelSize(R.dimen.ui_6_dip);
                btnOpen.setPadding(
                        horizontalPadding,
                        0,
                        horizontalPadding,
                        0
                );
                ConstraintLayout.LayoutParams btnOpenParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // The width is held between ui_56_dip and ui_90_dip. With a single line and end
                // ellipsizing, a label wider than the maximum is truncated.
                btnOpen.setMinHeight(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip));
                btnOpen.setMinWidth(ctx.getResources().getDimensionPixelSize(R.dimen.ui_56_dip));
                btnOpen.setMaxWidth(ctx.getResources().getDimensionPixelSize(R.dimen.ui_90_dip));
                // Pinned to the strip's end edge and centred vertically by the top and bottom
                // constraints.
                btnOpenParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                btnOpenParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                btnOpenParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

                btnOpen.setLayoutParams(btnOpenParams);

                // addView without params uses the btnOpenParams already attached to the button.
                clContent.addView(btnOpen);

                // The strip spans the card's width less side margins, and the 26dip bottom margin
                // lifts it off the bottom edge.
                ConstraintLayout.LayoutParams params2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                params2.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2));
                params2.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_middle_2));
                params2.bottomMargin = ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_26_dip);
                params2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                params2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;

                clContentItem.addView(clContent, params2);

                // Returns the card for variant 3 with the image, the gradient and the text strip.
                return clContentItem;
            }
            // Every variant other than 0 to 3 gets this widget host.
            default: {
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                ExposureConstraintLayout contentItem = new ExposureConstraintLayout(ctx);
                contentItem.setId(R.id.ec_content_item);
                if (style == 4002) {
                    int width = ctx.getResources().getDimensionPixelSize(R.dimen.ui_336_dip);
                    // Same half-width height as variant 2: 1008 px gives 504 px.
                    ViewGroup.MarginLayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, width / 2);
                    layoutParams.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                    contentItem.setLayoutParams(layoutParams);
                } else {
                    // Unlike the other branches, this one uses ConstraintLayout.LayoutParams for
                    // the match-parent case.
                    contentItem.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
                }
                contentItem.setClickable(true);
                contentItem.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);

                // Created with a null attribute set, so WidgetContainer starts with no XML
                // attributes.
                WidgetContainer widgetView = new WidgetContainer(ctx, null);
                widgetView.setId(R.id.layout_widget);
                // The widget container fills the card, and the card is returned with it as the
                // only child.
                contentItem.addView(widgetView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
                return contentItem;
            }
        }
    }
}
