/*
 * Supplies a single-image content card to BaseContentCardView. Each view getter hands the base
 * class a child of a lazily built ContentCardViewBinding, or null when that binding is null, and
 * the button getters find children by id inside getBottomLayout(). createButtonView inflates one
 * of two bottom stubs. applyCardMargins fills the card from the first ContentInfo of a
 * ContentCard: it sizes the image and info panels, loads the cover, styles the mask and gradient
 * layers, and sets the visibility of the title, subtitle and brand-info row. Every method reads
 * the same lazy binding, so it is built once, on first use, and then shared.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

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
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class ContentCardViewOne extends BaseContentCardView {
    public static final int defaultMode = 0;
    public final Context context;
    /**
     * Built on the first getValue() call made through getViewOneBinding, not in the constructor;
     * every getter below then reads that same instance.
     */
    public final Lazy binding;

    public ContentCardViewOne(Context context, RecyclerViewExposureHelper recyclerViewExposureHelper) {
        super(context, null, 0, recyclerViewExposureHelper);
        // Rejects a null context with an exception before anything is stored.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.binding = LazyKt.lazy(new DialogInitAction(this, 16));
    }

    /**
     * The result may be null, so every caller checks it and returns null or skips its work instead
     * of failing.
     */
    private ContentCardViewBinding getViewOneBinding() {
        return (ContentCardViewBinding) this.binding.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content_card_view_one;
    }

    @Override
    public BrandAdRootView getBrandAdRootView() {
        ContentCardViewBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            return viewOneBinding.adRootView;
        }
        return null;
    }

    @Override
    public HwImageView getBrandIcon() {
        ContentCardViewBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            return viewOneBinding.brandIcon;
        }
        return null;
    }

    @Override
    public HwTextView getBrandName() {
        ContentCardViewBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            return viewOneBinding.brandName;
        }
        return null;
    }

    @Override
    public LinearLayout getContentCardHead() {
        ContentCardViewBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            return viewOneBinding.contentCardHead;
        }
        return null;
    }

    @Override
    public ViewGroup getContentImgOne() {
        ContentCardViewBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null) {
            return viewOneBinding.contentCard;
        }
        return null;
    }

    @Override
    public ViewGroup getRlContentInfo() {
        // Always returns null, unlike the other view getters, which read their view from the
        // binding.
        return null;
    }

    @Override
    public final View createButtonView(Boolean bool) {
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            ContentCardViewBinding viewOneBinding = getViewOneBinding();
            if (viewOneBinding != null) {
                ViewStub viewStub = viewOneBinding.bottomLayoutAdStub;
                if (viewStub == null) {
                    return null;
                }
                return viewStub.inflate();
            }
        } else {
            ContentCardViewBinding viewOneBinding2 = getViewOneBinding();
            if (viewOneBinding2 != null) {
                ViewStub viewStub2 = viewOneBinding2.bottomLayoutStub;
                if (viewStub2 == null) {
                    return null;
                }
                return viewStub2.inflate();
            }
        }
        return null;
    }

    @Override
    public ConstraintLayout getSixAppLayout() {
        // These bottom-layout lookups return null while getBottomLayout() is null, and also when
        // that layout has no view with the id.
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (ConstraintLayout) bottomLayout.findViewById(R.id.layoutIntro);
        }
        return null;
    }

    @Override
    public LinearLayout getButtonInfo() {
        ContentCardViewBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding == null) {
            return null;
        }
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (LinearLayout) bottomLayout.findViewById(R.id.button_info);
        }
        return null;
    }

    @Override
    public HwTextView getButtonTitle() {
        ContentCardViewBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding == null) {
            return null;
        }
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (HwTextView) bottomLayout.findViewById(R.id.button_title);
        }
        return null;
    }

    @Override
    public HwTextView getButtonSubtitle() {
        ContentCardViewBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding == null) {
            return null;
        }
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (HwTextView) bottomLayout.findViewById(R.id.button_subtitle);
        }
        return null;
    }

    @Override
    public HwButton getButtonAdd() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (HwButton) bottomLayout.findViewById(R.id.button_add);
        }
        return null;
    }

    @Override
    public HnDownloadButton getButtonDownload() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            // The cast throws ClassCastException if the id belongs to a view of another class.
            return (HnDownloadButton) bottomLayout.findViewById(R.id.hn_download_button);
        }
        return null;
    }

    @Override
    public HwTextView getAppVersionView() {
        View bottomLayout = getBottomLayout();
        if (bottomLayout != null) {
            return (HwTextView) bottomLayout.findViewById(R.id.tvAppVerName);
        }
        return null;
    }

    @Override
    public final void applyCardMargins(ContentCard contentCard, Integer num, float f, float f2, float f3) {
        HwImageView hwImageView;
        View contentInfo;
        HwTextView hwTextView;
        HwTextView hwTextView2;
        View view3;
        View view4;
        View view5;
        View view6;
        String text;
        String title;
        // The cover image and the info panel are both sized to getCardWith() by getCardHeight(),
        // truncated to int. This runs even when the card has no content.
        ContentCardViewBinding viewOneBinding = getViewOneBinding();
        if (viewOneBinding != null && (hwImageView = viewOneBinding.contentImg) != null) {
            ViewGroup.LayoutParams layoutParams = hwImageView.getLayoutParams();
            layoutParams.width = (int) getCardWith();
            layoutParams.height = (int) getCardHeight();
            addPlaceholder(hwImageView);
        }
        ContentCardViewBinding viewOneBinding2 = getViewOneBinding();
        if (viewOneBinding2 != null && (contentInfo = viewOneBinding2.contentInfo) != null) {
            ViewGroup.LayoutParams layoutParams2 = contentInfo.getLayoutParams();
            layoutParams2.width = (int) getCardWith();
            layoutParams2.height = (int) getCardHeight();
        }
        // Only the first ContentInfo is used. A null or empty list skips every image, text and
        // brand-info update below and leaves those views as they were.
        List<ContentInfo> content = contentCard.getContent();
        if (content != null && !content.isEmpty()) {
            // getOrNull can give null here. In that case both text branches hide their views, and
            // brandInfo takes this view's visibility.
            ContentInfo contentInfo2 = ListUtils.getOrNull(0, content);
            if (contentInfo2 != null) {
                ImgCover imgCover = contentInfo2.getImgCover();
                // A null cover or a null URL skips the image, mask and gradient work, but the text
                // updates below still run.
                if (imgCover != null) {
                    String imgCoverUrl = imgCover.getImgCoverUrl();
                    if (imgCoverUrl != null) {
                        ContentCardViewBinding viewOneBinding3 = getViewOneBinding();
                        if (viewOneBinding3 != null) {
                            HwImageView hwImageView2 = viewOneBinding3.contentImg;
                            if (hwImageView2 != null) {
                                // The large-screen path needs num to be exactly 1 on a pad, a
                                // tablet or a fully unfolded folding screen. It passes true to
                                // setCardImage and does not apply the rounded info-panel
                                // background that the other branch sets.
                                if ((DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) && num != null && num.intValue() == 1) {
                                    ContentCardViewBinding binding = getViewOneBinding();
                                    setCardImage(hwImageView2, imgCoverUrl, true, num, binding != null ? binding.contentInfo : null);
                                } else {
                                    // The corner radius comes from DrawableUtils with its corner
                                    // style flag (11) as it stands.
                                    float g = DrawableUtils.scaleRadius(11, this.context.getResources().getDimension(R.dimen.magic_corner_radius_large));
                                    // The info panel gets a rounded magic_card_bg_2 fill first,
                                    // then the cover loads through setCardImageWithDefaults with
                                    // false.
                                    GradientDrawable b = DrawableUtils.drawable(R.color.magic_card_bg_2, new float[]{g});
                                    ContentCardViewBinding binding2 = getViewOneBinding();
                                    if (binding2 != null && (contentInfo = binding2.contentInfo) != null) {
                                        contentInfo.setBackground(b);
                                    }
                                    ContentCardViewBinding binding3 = getViewOneBinding();
                                    BaseContentCardView.setCardImageWithDefaults(this, hwImageView2, imgCoverUrl, false, num, binding3 != null ? binding3.contentInfo : null, 4);
                                }
                            }
                        }
                        // The mask and gradient are styled only when a cover URL exists, and both
                        // take their radius from the hwlistpattern_margin_l dimension.
                        ContentCardViewBinding binding5 = getViewOneBinding();
                        if (binding5 != null) {
                            View view = binding5.contentCardMask;
                            if (view != null) {
                                float g2 = DrawableUtils.scaleRadius(11, view.getContext().getResources().getDimension(R.dimen.hwlistpattern_margin_l));
                                view.setBackgroundDrawable(DrawableUtils.drawable(R.color.content_card_four_bg_color, new float[]{g2}));
                            }
                        }
                        ContentCardViewBinding viewOneBinding4 = getViewOneBinding();
                        if (viewOneBinding4 != null) {
                            View view2 = viewOneBinding4.contentCardGradient;
                            if (view2 != null) {
                                float g3 = DrawableUtils.scaleRadius(11, view2.getContext().getResources().getDimension(R.dimen.hwlistpattern_margin_l));
                                // In the radius array {0, 0, g3, g3} only the last two entries
                                // carry the radius, while the mask above passes a single value.
                                view2.setBackgroundDrawable(DrawableUtils.createDrawable(R.color.magic_placeholder, null, R.drawable.content_card_view_gradient, null, null, new float[]{0.0f, 0.0f, g3, g3}, 26));
                            }
                        }
                    }
                }
            }
            // An empty or null subtitle hides the view with GONE instead of showing blank
            // text; non-empty text is shown with VISIBLE.
            if (contentInfo2 != null && (text = contentInfo2.getSubTitle()) != null && text.length() > 0) {
                ContentCardViewBinding viewOneBinding5 = getViewOneBinding();
                if (viewOneBinding5 != null && (hwTextView2 = viewOneBinding5.brandSubtitle) != null) {
                    hwTextView2.setText(contentInfo2.getSubTitle());
                    hwTextView2.setVisibility(View.VISIBLE);
                }
            } else {
                ContentCardViewBinding viewOneBinding6 = getViewOneBinding();
                if (viewOneBinding6 != null && (view3 = viewOneBinding6.brandSubtitle) != null) {
                    view3.setVisibility(View.GONE);
                }
            }
            // The title follows the same rule as the subtitle above; view3 is reused to hold
            // either view when it is hidden.
            if (contentInfo2 != null && (text = contentInfo2.getTitle()) != null && text.length() > 0) {
                ContentCardViewBinding viewOneBinding7 = getViewOneBinding();
                if (viewOneBinding7 != null && (hwTextView = viewOneBinding7.brandTitle) != null) {
                    hwTextView.setText(contentInfo2.getTitle());
                    hwTextView.setVisibility(View.VISIBLE);
                }
            } else {
                ContentCardViewBinding viewOneBinding8 = getViewOneBinding();
                if (viewOneBinding8 != null && (view3 = viewOneBinding8.brandTitle) != null) {
                    view3.setVisibility(View.GONE);
                }
            }
            // With num == 1, the brand-info row is hidden only when subtitle and title are both
            // non-null empty strings; a null or non-empty value keeps it. For example, subtitle ""
            // with title "" gives GONE, while subtitle null with title "" takes the first branch,
            // where brandInfo copies this card view's own visibility rather than a fixed value.
            if (num != null && 1 == num.intValue() && contentInfo2 != null) {
                String subTitle = contentInfo2.getSubTitle();
                if (subTitle == null || subTitle.length() != 0 || (title = contentInfo2.getTitle()) == null || title.length() != 0) {
                    ContentCardViewBinding viewOneBinding9 = getViewOneBinding();
                    if (viewOneBinding9 != null && (view4 = viewOneBinding9.brandInfo) != null) {
                        view4.setVisibility(getVisibility());
                        return;
                    }
                    return;
                }
                ContentCardViewBinding viewOneBinding10 = getViewOneBinding();
                if (viewOneBinding10 != null && (view5 = viewOneBinding10.brandInfo) != null) {
                    view5.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Reached when num is null or not 1, or when the first item is null; brandInfo then
            // follows this view's visibility.
            ContentCardViewBinding viewOneBinding11 = getViewOneBinding();
            if (viewOneBinding11 != null && (view6 = viewOneBinding11.brandInfo) != null) {
                view6.setVisibility(getVisibility());
            }
        }
    }

    @Override
    public Object getViewBinding() {
        // Gives the base class the same lazily built binding, typed as Object.
        return getViewOneBinding();
    }
}
