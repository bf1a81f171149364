/*
 * Renders a content card made of one cover image with an optional title and subtitle, all reached
 * through a lazily created view binding. applyCardMargins sizes the image and its background to
 * the card dimensions, then hands the first content item's cover URL to the base class image
 * loader. After that it shows or hides the title, the subtitle and their shared text container.
 * The remaining overrides return views from the binding or from the bottom layout, including
 * brand, ad and download widgets, and return null when either is missing. createButtonLayout
 * inflates one of two button stubs.
 */
package com.hihonor.search.feature.mainpage.presentation.view.contentcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.adsdk.base.widget.download.HnDownloadButton;
import com.hihonor.adsdk.brand.BrandAdRootView;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCover;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;

import unnamed.ContentCardDefaults;
import unnamed.ContentCardOneBinding;
import androidx.core.content.ContextCompat;
import unnamed.DeviceUtil2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.BindingInitializer;
import kotlin.collections.CollectionsKt;
import unnamed.ViewVisibilityHelper;

/**
 * 单图单标题
 */
public final class ContentCardOneImgView extends BaseContentCardView {

    /**
     * Kotlin lazy runs the initializer on first getValue and then keeps the result, so every
     * getViewOneBinding call returns the same binding; callers still null-check it before touching
     * any view.
     */
    public final Lazy viewOneBindingHolder =
        LazyKt.lazy(new BindingInitializer(this, 28));
    /**
     * Kept to read dimension resources, the large corner radius, when applyCardMargins runs.
     */
    public final Context context;

    public ContentCardOneImgView(Context context, RecyclerViewExposureHelper exposureHelper) {
        super(context, null, 0, exposureHelper);

        this.context = context;

        // The brand ad root view starts hidden when the card is built; no code in this class sets
        // it visible again.
        ContentCardOneBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            ViewVisibilityHelper.INSTANCE.setVisible(viewOneBinding.topCardView, false);
        }
    }

    @Override
    public final void applyCardMargins(ContentCard contentCard, Integer style, float marginStart, float marginEnd, float bottomMargin) {
        ContentCardOneBinding viewOneBinding = getViewOneBinding();
        HwImageView imgOne;
        if (viewOneBinding != null && (imgOne = viewOneBinding.contentImgOne) != null) {
            // The float card size is truncated by the int cast, e.g. a width of 328.7 becomes 328
            // pixels.
            imgOne.getLayoutParams().width = (int) getCardWith();
            imgOne.getLayoutParams().height = (int) getCardHeight();

            addWaterMark(imgOne);
        }
        ContentCardOneBinding viewOneBinding2 = getViewOneBinding();
        View bgView;
        // The background view gets the same size as the image, so it sits exactly behind it.
        if (viewOneBinding2 != null && (bgView = viewOneBinding2.contentImgBg) != null) {
            bgView.getLayoutParams().width = (int) getCardWith();
            bgView.getLayoutParams().height = (int) getCardHeight();
        }

        float radiusLarge = context.getResources().getDimension(com.hihonor.search.R.dimen.magic_corner_radius_large);
        List<ContentInfo> content = contentCard.getContent();
        if (content == null || content.isEmpty()) return;

        // Only the first content item is used; the list is known to be non-empty here, but that
        // element itself may be null.
        ContentInfo contentInfo = CollectionsKt.getOrNull(content, 0);
        if (contentInfo != null) {

            ImgCover imgCover = contentInfo.getImgCover();
            if (imgCover != null) {
                String imgCoverUrl = imgCover.getImgCoverUrl();
                // An image is loaded only when the cover, its URL and the image view all exist; if
                // any is missing, the text handling below still runs.
                if (imgCoverUrl != null) {

                    ContentCardOneBinding viewOneBinding3 = getViewOneBinding();
                    if (viewOneBinding3 != null && (imgOne = viewOneBinding3.contentImgOne) != null) {

                        // True only on a fold or tablet screen with style 1. Example: a phone with
                        // style 1 gives false, so style 1 is forwarded and the mask is 16; a
                        // tablet with style 1 gives true, so null is forwarded and the mask is 32;
                        // a tablet with style 2 gives false.
                        boolean isFoldOnePlus = (DeviceUtil2.isFoldScreen() || DeviceUtil2.isTabletScreen())
                            && style != null && style == 1;

                        Integer newNum = !isFoldOnePlus ? style : null;
                        // default-argument mask passed to the static image loader
                        int defaultMask = isFoldOnePlus ? 32 : 16;
                        ContentCardOneBinding viewOneBinding4 = getViewOneBinding();

                        RelativeLayout bgView2 = null;
                        // Outside the fold/tablet style-1 case, the content_card_view_bg drawable
                        // is set on the background view before loading; in that case the
                        // background is left untouched.
                        if (!isFoldOnePlus) {
                            Context context = imgOne.getContext();
                            Object lock = ContentCardDefaults.LOCK;
                            Drawable drawable = ContextCompat.getDrawable(context, com.hihonor.search.R.drawable.content_card_view_bg);

                            if (drawable != null && viewOneBinding4 != null) {

                                bgView2 = viewOneBinding4.contentImgBg;
                                if (bgView2 != null) bgView2.setBackground(drawable);
                            }
                            // Reading contentImgBg again makes bgView2 refer to the background
                            // view even when the drawable was null and the block above was
                            // skipped.
                            viewOneBinding4 = getViewOneBinding();
                            if (viewOneBinding4 != null)bgView2 = viewOneBinding4.contentImgBg;
                        } else {
                            ContentCardOneBinding viewOneBinding5 = getViewOneBinding();
                            if (viewOneBinding5 != null)bgView2 = viewOneBinding5.contentImgBg;
                        }

                        // The placeholder drawable, corner radius, fold flag, forwarded style,
                        // background view and mask all go to the base class's static loader, which
                        // decides how they are applied.
                        BaseContentCardView.loadCardImage(this, imgOne, imgCoverUrl, com.hihonor.search.R.drawable.bg_content_card_img_one, radiusLarge, isFoldOnePlus, newNum, bgView2, defaultMask, null);
                    }
                }
            }
        }

        String subTitle = contentInfo != null ? contentInfo.getSubTitle() : null;
        // Null and empty subtitles are handled the same way: the view is set to GONE, so it takes
        // no space.
        boolean subTitleValid = subTitle != null && subTitle.length() > 0;
        if (subTitleValid) {
            ContentCardOneBinding viewOneBinding6 = getViewOneBinding();
            HwTextView subTitleTv;
            if (viewOneBinding6 != null && (subTitleTv = viewOneBinding6.contentSubTitle) != null) {

                subTitleTv.setText(contentInfo.getSubTitle());
                subTitleTv.setVisibility(View.VISIBLE);
            }
        } else {
            ContentCardOneBinding viewOneBinding7 = getViewOneBinding();
            View subTitle1;

            if (viewOneBinding7 != null) subTitle1 = viewOneBinding7.contentSubTitle;else  subTitle1=null;
            if (subTitle1 != null) subTitle1.setVisibility(View.GONE);
        }

        String title = contentInfo != null ? contentInfo.getTitle() : null;
        // Title visibility follows the same rule as the subtitle.
        boolean isTitleValid = title != null && title.length() > 0;
        if (isTitleValid) {
            ContentCardOneBinding viewOneBinding8 = getViewOneBinding();
            HwTextView titleTv;
            if (viewOneBinding8 != null && (titleTv = viewOneBinding8.contentTitle) != null) {

                titleTv.setText(contentInfo.getTitle());
                titleTv.setVisibility(View.VISIBLE);
            }
        } else {
            ContentCardOneBinding viewOneBinding9 = getViewOneBinding();
            View titleView;

            if (viewOneBinding9 != null)titleView = viewOneBinding9.contentTitle; else titleView=null;
            if (titleView != null) titleView.setVisibility(View.GONE);
        }


        // With style 1, the whole text layout is hidden and the method returns only when both
        // subtitle and title are non-null empty strings. A null value fails the length check, so,
        // for example, a null title with an empty subtitle falls through to the visibility rule
        // below.
        if (style != null && 1 == style) {
            String subTitle1 = contentInfo != null ? contentInfo.getSubTitle() : null;
            boolean b = subTitle1 != null && subTitle1.length() == 0;
            if (b) {
                // contentInfo cannot be null here, because a non-null subtitle was read from it.
                String title1 = contentInfo.getTitle();
                boolean titleEmpty = title1 != null && title1.length() == 0;
                if (titleEmpty) {
                    View textLayout;
                    ContentCardOneBinding viewOneBinding10 = getViewOneBinding();
                    if (viewOneBinding10 != null) textLayout = viewOneBinding10.contentTextLayout;
                    else textLayout=null;
                    if (textLayout != null)textLayout.setVisibility(View.GONE);
                    return;
                }
            }
        }
        ContentCardOneBinding viewOneBinding11 = getViewOneBinding();
        View subTitle1;
        if (viewOneBinding11 != null) subTitle1 = viewOneBinding11.contentTextLayout;else subTitle1=null;
        // The text layout otherwise mirrors the card view's own visibility, which undoes an
        // earlier GONE set by the style-1 branch above.
        if (subTitle1 != null) subTitle1.setVisibility(getVisibility());
    }

    private final ContentCardOneBinding getViewOneBinding() {
        // Unchecked cast of the lazy holder's value to the one-image binding type.
        return (ContentCardOneBinding) viewOneBindingHolder.getValue();
    }

    @Override
    public Object getViewBinding() {
        // Exposes the same lazily created binding that every accessor in this class reads.
        return getViewOneBinding();
    }

    @Override
    public int getLayoutId() {
        return com.hihonor.search.R.layout.layout_content_card_view_one;
    }

    @Override
    public ConstraintLayout getSixAppLayout() {
        // layoutIntro is searched inside the bottom layout, so the result is null whenever
        // getBottomLayout returns null.
        ConstraintLayout cslLayout;
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            cslLayout = bottomLayout.findViewById(com.hihonor.search.R.id.layoutIntro);
        } else {
            cslLayout = null;
        }
        return cslLayout;
    }
    @Override
    public BrandAdRootView getBrandAdRootView() {
        // Returns the root view that the constructor hid.
        ContentCardOneBinding viewOneBinding = getViewOneBinding();
        BrandAdRootView brandAdRootView;
        ContentCardOneBinding contentCardOneBinding = viewOneBinding;
        if (contentCardOneBinding != null) {
            brandAdRootView = contentCardOneBinding.topCardView;
        } else {
            brandAdRootView = null;
        }
        return brandAdRootView;
    }

    @Override
    public HwImageView getBrandIcon() {
        ContentCardOneBinding viewOneBinding = getViewOneBinding();

        HwImageView hwImageView;
        ContentCardOneBinding contentCardOneBinding = viewOneBinding;
        if (contentCardOneBinding != null) {
            hwImageView = contentCardOneBinding.brandIcon;
        } else {
            hwImageView = null;
        }
        return hwImageView;
    }

    @Override
    public HwTextView getBrandName() {
        ContentCardOneBinding viewOneBinding = getViewOneBinding(); HwTextView hwTextView;
        ContentCardOneBinding contentCardOneBinding = viewOneBinding;
        if (contentCardOneBinding != null) {
            hwTextView = contentCardOneBinding.brandName;
        } else {
            hwTextView = null;
        }
        return hwTextView;
    }

    @Override
    public HwImageView getContentImgOne() {
        ContentCardOneBinding viewOneBinding = getViewOneBinding();
        HwImageView hwImageView;
        ContentCardOneBinding contentCardOneBinding = viewOneBinding;
        if (contentCardOneBinding != null) {
            hwImageView = contentCardOneBinding.contentImgOne;
        } else {
            hwImageView = null;
        }
        return hwImageView;
    }
    @Override
    public HwButton getButtonAdd() {
        // Button lookups go through the bottom layout rather than the card binding, so they yield
        // null without one.
        View bottomLayout = getBottomLayout();
        HwButton hwButton;
        if (bottomLayout != null) {
            hwButton = bottomLayout.findViewById(com.hihonor.search.R.id.button_add);
        } else {
            hwButton = null;
        }
        return hwButton;
    }

    @Override
    public HnDownloadButton getButtonDownload() {
        HnDownloadButton downloadButton;
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            downloadButton = bottomLayout.findViewById(com.hihonor.search.R.id.hn_download_button);
        } else {
            downloadButton = null;
        }
        return downloadButton;
    }

    @Override
    public HwTextView getAppVersionView() {
        HwTextView appVersion;
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            appVersion = bottomLayout.findViewById(com.hihonor.search.R.id.tvAppVerName);
        } else {
            appVersion = null;
        }
        return appVersion;
    }

    @Override
    public LinearLayout getButtonInfo() {
        LinearLayout buttonInfo;
        // Unlike getButtonAdd, this lookup also requires a non-null binding before it searches the
        // bottom layout.
        ContentCardOneBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            View bottomLayout = getBottomLayout();
            if (bottomLayout != null) {
                buttonInfo = bottomLayout.findViewById(com.hihonor.search.R.id.button_info);
            } else {
                buttonInfo = null;
            }

        } else {
            buttonInfo = null;

        }
        return buttonInfo;


    }

    @Override
    public LinearLayout getContentCardHead() {
        LinearLayout contentCardHead;
        ContentCardOneBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            contentCardHead = viewOneBinding.contentCardHead;
        } else {
            contentCardHead = null;
        }
        return contentCardHead;
    }

    @Override
    public HwTextView getButtonTitle() {
        HwTextView buttonTitle;
        // The same binding-then-bottom-layout check as getButtonInfo.
        ContentCardOneBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            View bottomLayout = getBottomLayout();
            if (bottomLayout != null) {
                buttonTitle = bottomLayout.findViewById(com.hihonor.search.R.id.button_title);
            } else {
                buttonTitle = null;
            }

        } else {
            buttonTitle = null;
        }
        return buttonTitle;
    }

    @Override
    public HwTextView getButtonSubtitle() {
        HwTextView buttonSubtitle;
        // The same binding-then-bottom-layout check as getButtonInfo.
        ContentCardOneBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            View bottomLayout = getBottomLayout();
            if (bottomLayout != null) {
                buttonSubtitle = bottomLayout.findViewById(com.hihonor.search.R.id.button_subtitle);
            } else {
                buttonSubtitle = null;
            }

        } else {
            buttonSubtitle = null;
        }
        return buttonSubtitle;
    }

    @Override
    public final View createButtonLayout(Boolean hasIntroButtonLayout ) {
        View layoutBinding;
        ContentCardOneBinding viewOneBinding = getViewOneBinding();
        // Only an explicit TRUE selects the intro stub; FALSE and null both inflate buttonStub.
        // Inflating removes a ViewStub from its parent, so inflating the same stub a second time
        // throws.
        if (Intrinsics.areEqual(hasIntroButtonLayout , Boolean.TRUE)) {

            if (viewOneBinding != null) {
                ViewStub viewStub = viewOneBinding.introButtonStub;
                if (viewStub != null) {
                    layoutBinding = viewStub.inflate();
                } else {
                    layoutBinding = null;
                }
            } else {
                layoutBinding = null;
            }

        } else {
            if (viewOneBinding != null) {
                ViewStub viewStub = viewOneBinding.buttonStub;
                if (viewStub != null) {
                    layoutBinding = viewStub.inflate();
                } else {
                    layoutBinding = null;
                }
            } else {
                layoutBinding = null;
            }

        }
        return layoutBinding;
    }
}
