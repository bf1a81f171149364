/*
 * Builds a content card that shows four image tiles, each with a title, under a brand header, with
 * a bottom button area inflated from one of two view stubs. The views come from a binding for
 * layout_content_card_view_three, which is created lazily and then read through
 * getViewThreeBinding(). The base class reaches those views through the overridden getters.
 * applyCardMargins sizes and pads the four tiles, then fills each one from the matching entry of
 * the card's content list. The button-area getters search below getBottomLayout(), so each of them
 * returns null whenever that method returns null.
 */
package com.hihonor.search.feature.mainpage.presentation.view.contentcard;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.adsdk.base.widget.download.HnDownloadButton;
import com.hihonor.adsdk.brand.BrandAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ContentInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ImgCover;
import com.hihonor.search.widget.exposure.RecyclerViewExposureHelper;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;

import unnamed.LayoutContentCardViewThreeBinding;
import unnamed.ViewVisibilityHelper;
import unnamed.ViewPaddingHelper;
import unnamed.BindingInitializer;

/**
 * A four-tile card view. Every getter returns null rather than throwing when the binding, or the
 * view it would search, is absent.
 */
public final class ContentCardFourImgView extends BaseContentCardView {

    /**
     * The constructor's context, kept for the dimension lookups in applyCardMargins. Those lookups
     * read resources from this field, while the other lookups there call getResources() on the
     * view.
     */
    public final Context context;

    /**
     * Holds the lazily created layout binding. Every accessor reads it through
     * getViewThreeBinding(), so this field has to be assigned before any of them runs.
     */
    public final Lazy bindingLazy;

    /**
     * Lays out the card and fills it in, in three stages. It sets padding on the content container
     * and the four item layouts, gives all four images the same computed size, and then loads each
     * image URL and title from contentCard.getContent() into the tile at the same index. Each view
     * is looked up again through the binding and skipped when null, so a partly missing layout
     * only leaves those views untouched.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public final void applyCardMargins(ContentCard contentCard, Integer layoutRatingTop, float startAndEndMargin, float separatorMargin, float ratingLayoutHeight) {
        View view;
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        LinearLayout linearLayout3;
        LinearLayout linearLayout4;
        HwImageView hwImageView;
        HwImageView hwImageView2;
        HwImageView hwImageView3;
        HwImageView hwImageView4;
        HwImageView hwImageView10;
        HwImageView hwImageView11;
        HwImageView hwImageView12;
        HwImageView hwImageView13;
        // These are resolved to whole pixels, so the same dip values give larger numbers on denser
        // screens.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.ui_10_dip);
        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen.ui_20_dip);
        int dimensionPixelSize3 = getResources().getDimensionPixelSize(R.dimen.hwcardview_margin_m_12);
        int dimensionPixelSize4 = getResources().getDimensionPixelSize(R.dimen.hwcardview_margin_s);
        // One helper instance is used for all four item layouts below. Its constructor arguments
        // are passed as they stand.
        ViewPaddingHelper viewPaddingHelper = new ViewPaddingHelper(this, 1);
        // Image height: card height minus the space taken by the header, spacing and title text
        int dimension2 = (int) (getCardHeight() - this.context.getResources().getDimension(R.dimen.ui_40_dip)
                - this.context.getResources().getDimension(R.dimen.ui_14_dip)
                - this.context.getResources().getDimension(R.dimen.ui_13_sp));
        // Image width: the usable card width shared by four images
        int cardWith = isSmartCard() ? (int) ((getCardWith() - (dimensionPixelSize2 * 5)) / 4) : (int) (((getCardWith() - (2 * startAndEndMargin)) - (3 * separatorMargin)) / 4);
        // setPadding takes left, top, right and bottom. Smart cards get ui_20_dip on both sides,
        // and other cards get the 12 margin there. Both keep a zero top and a 12 bottom.
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null && (view = viewThreeBinding.contentLayout) != null) {
            if (isSmartCard()) {
                view.setPadding(dimensionPixelSize2, 0, dimensionPixelSize2, dimensionPixelSize3);
            } else {
                view.setPadding(dimensionPixelSize3, 0, dimensionPixelSize3, dimensionPixelSize3);
            }
        }
        LayoutContentCardViewThreeBinding viewThreeBinding2 = getViewThreeBinding();
        // The four item layouts get different argument sets. The first passes (0, 10dip, 0, small)
        // and the last passes (10dip, 0, small, 0), while the middle two both pass (10dip, 10dip,
        // small, small), so the outer tiles differ from the inner ones only in the zeroed
        // positions.
        if (viewThreeBinding2 != null && (linearLayout4 = viewThreeBinding2.itemLayoutOne) != null) {
            viewPaddingHelper.applyPadding(linearLayout4, 0, dimensionPixelSize, 0, dimensionPixelSize4);
        }
        LayoutContentCardViewThreeBinding viewThreeBinding3 = getViewThreeBinding();
        if (viewThreeBinding3 != null && (linearLayout3 = viewThreeBinding3.itemLayoutTwo) != null) {
            viewPaddingHelper.applyPadding(linearLayout3, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize4, dimensionPixelSize4);
        }
        LayoutContentCardViewThreeBinding viewThreeBinding4 = getViewThreeBinding();
        if (viewThreeBinding4 != null && (linearLayout2 = viewThreeBinding4.itemLayoutThree) != null) {
            viewPaddingHelper.applyPadding(linearLayout2, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize4, dimensionPixelSize4);
        }
        LayoutContentCardViewThreeBinding viewThreeBinding5 = getViewThreeBinding();
        if (viewThreeBinding5 != null && (linearLayout = viewThreeBinding5.itemLayoutFour) != null) {
            viewPaddingHelper.applyPadding(linearLayout, dimensionPixelSize, 0, dimensionPixelSize4, 0);
        }
        LayoutContentCardViewThreeBinding viewThreeBinding6 = getViewThreeBinding();
        // All four images get the same cardWith by dimension2. Worked example for a non-smart card
        // with a card width of 1000, startAndEndMargin 36 and separatorMargin 12: (1000 − 72 − 36)
        // / 4 = 223. For a smart card with ui_20_dip resolving to 60: (1000 − 300) / 4 = 175. Both
        // values are truncated toward zero by the int cast.
        if (viewThreeBinding6 != null && (hwImageView4 = viewThreeBinding6.contentImgOne) != null) {
            getSetImgWidthHeight().setSize(hwImageView4, cardWith, dimension2);
        }
        LayoutContentCardViewThreeBinding viewThreeBinding7 = getViewThreeBinding();
        if (viewThreeBinding7 != null && (hwImageView3 = viewThreeBinding7.contentImgTwo) != null) {
            getSetImgWidthHeight().setSize(hwImageView3, cardWith, dimension2);
        }
        LayoutContentCardViewThreeBinding viewThreeBinding8 = getViewThreeBinding();
        if (viewThreeBinding8 != null && (hwImageView2 = viewThreeBinding8.contentImgThree) != null) {
            getSetImgWidthHeight().setSize(hwImageView2, cardWith, dimension2);
        }
        LayoutContentCardViewThreeBinding viewThreeBinding9 = getViewThreeBinding();
        if (viewThreeBinding9 != null && (hwImageView = viewThreeBinding9.contentImgFour) != null) {
            getSetImgWidthHeight().setSize(hwImageView, cardWith, dimension2);
        }
        // Both values read the same resource, so the first tile and the other three get the same
        // float argument. The first tile's call differs only in the extra arguments it passes.
        float dimension3 = this.context.getResources().getDimension(R.dimen.hwlistpattern_margin_m);
        float dimension4 = this.context.getResources().getDimension(R.dimen.hwlistpattern_margin_m);
        // A null or empty list skips all the filling, which leaves the images and titles as they
        // were. Only indices 0 to 3 have a branch, so any entries past the fourth are ignored.
        // With fewer than four entries, the unused tiles keep their earlier content.
        List<ContentInfo> content2 = contentCard.getContent();
        if (content2 != null && !content2.isEmpty()) {
            int size = content2.size();
            // Each branch looks its entry up again with getOrNull instead of using the loop's
            // element. Because i is always below size, the lookup cannot go out of range here.
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    // The image is loaded only when the entry, its ImgCover and the cover URL are
                    // all non-null. A missing cover does not stop the title from being set just
                    // below.
                    ContentInfo contentInfo = (ContentInfo) CollectionsKt.getOrNull(content2, 0);
                    if (contentInfo != null) {
                        ImgCover imgCover = contentInfo.getImgCover();
                        if (imgCover != null) {
                            String imgCoverUrl = imgCover.getImgCoverUrl();
                            if (imgCoverUrl != null) {
                                LayoutContentCardViewThreeBinding viewThreeBinding10 = getViewThreeBinding();
                                if (viewThreeBinding10 != null && (hwImageView10 = viewThreeBinding10.contentImgOne) != null) {
                                    // Only the first tile forwards layoutRatingTop to
                                    // loadCardImage. The other three pass null in that position.
                                    BaseContentCardView.loadCardImage(this, hwImageView10, imgCoverUrl, R.drawable.bg_content_card_img, dimension4, false, layoutRatingTop, null, 80, null);
                                }
                            }
                        }
                    }
                    // The title is set independently of the image, so a tile can show a title
                    // without a picture. A null title leaves the previous text in place.
                    ContentInfo contentInfo2 = (ContentInfo) CollectionsKt.getOrNull(content2, 0);
                    if (contentInfo2 != null) {
                        String title = contentInfo2.getTitle();
                        if (title != null) {
                            LayoutContentCardViewThreeBinding viewThreeBinding11 = getViewThreeBinding();
                            TextView hwTextView = viewThreeBinding11 != null ? viewThreeBinding11.contentTitleOne : null;
                            if (hwTextView != null) {
                                hwTextView.setText(title);
                            }
                        }
                    }
                } else if (i == 1) {
                    ContentInfo contentInfo3 = (ContentInfo) CollectionsKt.getOrNull(content2, 1);
                    if (contentInfo3 != null) {
                        ImgCover imgCover2 = contentInfo3.getImgCover();
                        if (imgCover2 != null) {
                            String imgCoverUrl2 = imgCover2.getImgCoverUrl();
                            if (imgCoverUrl2 != null) {
                                LayoutContentCardViewThreeBinding viewThreeBinding12 = getViewThreeBinding();
                                if (viewThreeBinding12 != null && (hwImageView11 = viewThreeBinding12.contentImgTwo) != null) {
                                    // Tiles two to four use the same placeholder drawable and
                                    // float value as the first tile, but pass null where the first
                                    // tile passes layoutRatingTop.
                                    BaseContentCardView.loadCardImage(this, hwImageView11, imgCoverUrl2, R.drawable.bg_content_card_img, dimension3, false, null, null, 112, null);
                                }
                            }
                        }
                    }
                    ContentInfo contentInfo4 = (ContentInfo) CollectionsKt.getOrNull(content2, 1);
                    if (contentInfo4 != null) {
                        String title2 = contentInfo4.getTitle();
                        if (title2 != null) {
                            LayoutContentCardViewThreeBinding viewThreeBinding13 = getViewThreeBinding();
                            TextView hwTextView2 = viewThreeBinding13 != null ? viewThreeBinding13.contentTitleTwo : null;
                            if (hwTextView2 != null) {
                                hwTextView2.setText(title2);
                            }
                        }
                    }
                } else if (i == 2) {
                    ContentInfo contentInfo5 = (ContentInfo) CollectionsKt.getOrNull(content2, 2);
                    if (contentInfo5 != null) {
                        ImgCover imgCover3 = contentInfo5.getImgCover();
                        if (imgCover3 != null) {
                            String imgCoverUrl3 = imgCover3.getImgCoverUrl();
                            if (imgCoverUrl3 != null) {
                                LayoutContentCardViewThreeBinding viewThreeBinding14 = getViewThreeBinding();
                                if (viewThreeBinding14 != null && (hwImageView12 = viewThreeBinding14.contentImgThree) != null) {
                                    BaseContentCardView.loadCardImage(this, hwImageView12, imgCoverUrl3, R.drawable.bg_content_card_img, dimension3, false, null, null, 112, null);
                                }
                            }
                        }
                    }
                    ContentInfo contentInfo6 = (ContentInfo) CollectionsKt.getOrNull(content2, 2);
                    if (contentInfo6 != null) {
                        String title3 = contentInfo6.getTitle();
                        if (title3 != null) {
                            LayoutContentCardViewThreeBinding viewThreeBinding15 = getViewThreeBinding();
                            TextView hwTextView3 = viewThreeBinding15 != null ? viewThreeBinding15.contentTitleThree : null;
                            if (hwTextView3 != null) {
                                hwTextView3.setText(title3);
                            }
                        }
                    }
                } else if (i == 3) {
                    // This is the last handled index. A fifth or later content entry never reaches
                    // any view.
                    ContentInfo contentInfo7 = (ContentInfo) CollectionsKt.getOrNull(content2, 3);
                    if (contentInfo7 != null) {
                        ImgCover imgCover4 = contentInfo7.getImgCover();
                        if (imgCover4 != null) {
                            String imgCoverUrl4 = imgCover4.getImgCoverUrl();
                            if (imgCoverUrl4 != null) {
                                LayoutContentCardViewThreeBinding viewThreeBinding16 = getViewThreeBinding();
                                if (viewThreeBinding16 != null && (hwImageView13 = viewThreeBinding16.contentImgFour) != null) {
                                    BaseContentCardView.loadCardImage(this, hwImageView13, imgCoverUrl4, R.drawable.bg_content_card_img, dimension3, false, null, null, 112, null);
                                }
                            }
                        }
                    }
                    ContentInfo contentInfo8 = (ContentInfo) CollectionsKt.getOrNull(content2, 3);
                    if (contentInfo8 != null) {
                        String title4 = contentInfo8.getTitle();
                        if (title4 != null) {
                            LayoutContentCardViewThreeBinding viewThreeBinding17 = getViewThreeBinding();
                            TextView hwTextView4 = viewThreeBinding17 != null ? viewThreeBinding17.contentTitleFour : null;
                            if (hwTextView4 != null) {
                                hwTextView4.setText(title4);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the binding, creating it on first access through the lazy initializer. The value may
     * be null, which is why every caller checks it.
     */
    private final LayoutContentCardViewThreeBinding getViewThreeBinding() {
        return (LayoutContentCardViewThreeBinding) this.bindingLazy.getValue();
    }

    /**
     * The exposure helper is passed straight to the base constructor, and this class does not keep
     * its own reference to it.
     */
    public ContentCardFourImgView(Context context, RecyclerViewExposureHelper recyclerViewExposureHelper) {
        super(context, null, 0, recyclerViewExposureHelper);
        this.context = context;
        // The initializer is built with this view and the constant 27 as given. The binding is
        // created on the first getValue() call, not here.
        this.bindingLazy = (Lazy) LazyKt.lazy(new BindingInitializer(this, 27));
        // This call forces the lazy binding right away so that the top card view can be hidden as
        // soon as the view is built. Without a binding, nothing is hidden.
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            ViewVisibilityHelper viewVisibilityHelper = ViewVisibilityHelper.INSTANCE;
            BrandAdRootView topCardView = viewThreeBinding.topCardView;
            viewVisibilityHelper.setVisible(topCardView, false);
        }
    }

    /**
     * Looks up the layoutIntro container inside the bottom layout. It returns null when there is
     * no bottom layout, or when that id is absent from it.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public ConstraintLayout getSixAppLayout() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (ConstraintLayout) bottomLayout.findViewById(R.id.layoutIntro);
        }
        return null;
    }

    /**
     * Names the layout resource used for this card. It matches the type of the binding produced by
     * bindingLazy.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public int getLayoutId() {
        return R.layout.layout_content_card_view_three;
    }

    /**
     * Exposes the binding to the base class as a plain Object. This call also triggers the lazy
     * creation if nothing else has done so yet.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public Object getViewBinding() {
        return getViewThreeBinding();
    }

    /**
     * Returns the brand ad root from the binding. The constructor hides this same view.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public BrandAdRootView getBrandAdRootView() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            return viewThreeBinding.topCardView;
        }
        return null;
    }

    /**
     * The next four getters hand the binding's header views to the base class, and each returns
     * null when the binding is null.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwImageView getBrandIcon() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            return viewThreeBinding.brandIcon;
        }
        return null;
    }

    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwTextView getBrandName() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            return viewThreeBinding.brandName;
        }
        return null;
    }

    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public LinearLayout getContentCardHead() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            return viewThreeBinding.contentCardHead;
        }
        return null;
    }

    /**
     * The four image getters return the same views that applyCardMargins sizes and fills, so
     * changes made through either path affect the same ImageViews.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwImageView getContentImgOne() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            return viewThreeBinding.contentImgOne;
        }
        return null;
    }

    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwImageView getContentImgTwo() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            return viewThreeBinding.contentImgTwo;
        }
        return null;
    }

    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwImageView getContentImgThree() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            return viewThreeBinding.contentImgThree;
        }
        return null;
    }

    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwImageView getContentImgFour() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            return viewThreeBinding.contentImgFour;
        }
        return null;
    }

    /**
     * Checks for the binding before searching the bottom layout. The result is null if either is
     * missing, or if the inflated layout has no button_info.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public LinearLayout getButtonInfo() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            View bottomLayout = getBottomLayout();
            if (bottomLayout != null) {
                return (LinearLayout) bottomLayout.findViewById(R.id.button_info);
            }
            return null;
        }
        return null;
    }

    /**
     * Follows the same double null check as getButtonInfo, but looks up button_subtitle instead.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwTextView getButtonSubtitle() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            View bottomLayout = getBottomLayout();
            if (bottomLayout != null) {
                return (HwTextView) bottomLayout.findViewById(R.id.button_subtitle);
            }
            return null;
        }
        return null;
    }

    /**
     * Follows the same double null check, but looks up button_title instead.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwTextView getButtonTitle() {
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        if (viewThreeBinding != null) {
            View bottomLayout = getBottomLayout();
            if (bottomLayout != null) {
                return (HwTextView) bottomLayout.findViewById(R.id.button_title);
            }
            return null;
        }
        return null;
    }

    /**
     * Unlike the three button getters above, this one does not check the binding. It depends only
     * on getBottomLayout().
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwTextView getAppVersionView() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (HwTextView) bottomLayout.findViewById(R.id.tvAppVerName);
        }
        return null;
    }

    // Inflates the alternate button stub when the flag is TRUE, otherwise the default one
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public final View createButtonLayout(Boolean useAlternateStub) {
        // Using areEqual treats a null argument the same as FALSE, so both null and FALSE choose
        // the default stub.
        boolean isAlternate = Intrinsics.areEqual(useAlternateStub, Boolean.TRUE);
        View view = null;
        LayoutContentCardViewThreeBinding viewThreeBinding = getViewThreeBinding();
        ViewStub stub;
        if (isAlternate) {
            if (viewThreeBinding == null) {
                return view;
            }
            stub = viewThreeBinding.alternateButtonStub;
            if (stub == null) {
                return view;
            }
        } else {
            if (viewThreeBinding == null) {
                return view;
            }
            stub = viewThreeBinding.defaultButtonStub;
            if (stub == null) {
                return view;
            }
        }
        // ViewStub.inflate() replaces the stub in its parent and returns the inflated view. A
        // second inflate on the same stub throws, because the stub no longer has a parent. When
        // the binding or the chosen stub is null, the method returns null without inflating
        // anything.
        view = stub.inflate();
        return view;
    }

    /**
     * Finds the download button inside the bottom layout, and returns null if there is no bottom
     * layout or no hn_download_button in it.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HnDownloadButton getButtonDownload() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (HnDownloadButton) bottomLayout.findViewById(R.id.hn_download_button);
        }
        return null;
    }

    /**
     * Finds button_add in the same way, and returns null when the bottom layout is absent or lacks
     * that id.
     */
    @Override // com.hihonor.search.feature.mainpage.presentation.view.contentcard.BaseContentCardView
    public HwButton getButtonAdd() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (HwButton) bottomLayout.findViewById(R.id.button_add);
        }
        return null;
    }
}
