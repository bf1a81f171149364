/*
 * Builds view trees in code for a search home screen: its hot-search and suggested-app floors, ad
 * cards, search history headers and the search bar. A factory instance holds one int, viewType.
 * createView switches on it and calls one private static builder or runs an inline block, and each
 * call returns a newly built tree with no state shared between calls. The one-argument constructor
 * maps a layout type to both a layout resource for the superclass and a viewType. Child views
 * carry resource ids that sibling constraints and RelativeLayout rules refer to, so ids and
 * anchors must be changed together.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.iconad.IconAdView;
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.search.R;
import com.hihonor.search.common.ui.HomeWrapperView;
import com.hihonor.search.feature.mainpage.presentation.floor.hotsearch.item.HotSty3DescriptionLayout;
import com.hihonor.search.feature.mainpage.presentation.view.HomeLayout;
import com.hihonor.search.feature.mainpage.presentation.view.SearchViewContainer;
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.search.widget.exposure.view.ExposureOptimizeHorizontal;
import com.hihonor.search.widget.exposure.view.ExposureRelativeLayout;
import com.hihonor.search.widget.exposure.view.HomeChildRecyclerView;
import com.hihonor.search.widget.exposure.view.InvalidClickHwRecycleView;
import com.hihonor.search.widget.exposure.view.NoTouchHwRecyclerView;
import com.hihonor.search.widget.exposure.view.TouchHwRecyclerView;
import com.hihonor.search.widget.gradient.GradientBorderRelativeLayout;
import com.hihonor.search.widget.gradient.GradientButtonView;
import com.hihonor.feed.widget.roundimage.RoundedImageView;
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Extends RequestCallback, passing it the layout resource and overriding createView, which builds
 * the tree in code for the stored viewType. The inflate(context, null, false) calls made inside
 * the builders come from the superclass; the builders then give each returned root an id and
 * constraint params. Since viewType is public and not final, changing it changes what the next
 * createView call builds.
 */
public final class SearchViewFactory extends RequestCallback {

    // Selects which view tree createView builds
    public int viewType;

    /**
     * Stores viewType as given and hands layoutRes to the superclass, with no check that the two
     * match. The builders rely on this: they pair include_hot_num with type 3 and include_see_more
     * with type 4.
     */
    public SearchViewFactory(int layoutRes, int viewType) {
        super(layoutRes);
        this.viewType = viewType;
    }

    /**
     * Derives both the superclass layout and viewType from one layout type, so a caller that knows
     * only the type gets a consistent pair.
     */
    public SearchViewFactory(int layoutType) {
        // Seven types (1, 5, 6, 7, 9, 10, 15) each pick their own layout resource and pass through
        // unchanged as viewType; every other value gets layout_base and viewType 0. Example:
        // layoutType 9 gives item_hot_search_floor_b and viewType 9, so createView calls
        // createHotAppFloor. layoutType 2 gives layout_base and viewType 0, so it builds the home
        // container, not the case-2 home layout. View types other than 0, 1, 5, 6, 7, 9, 10 and 15
        // are reachable only through the two-argument constructor or by setting the field.
        this(layoutType == 1 ? R.layout.item_activate_ad_floor : layoutType == 15 ? R.layout.item_search_card_app : layoutType == 5 ? R.layout.item_activate_icon_ad : layoutType == 6 ? R.layout.item_app_sug_title_inside : layoutType == 7 ? R.layout.item_app_sug : layoutType == 9 ? R.layout.item_hot_search_floor_b : layoutType == 10 ? R.layout.item_hot_search_floor_v2 : R.layout.layout_base,
                (layoutType == 1 || layoutType == 5 || layoutType == 6 || layoutType == 7 || layoutType == 9 || layoutType == 10 || layoutType == 15) ? layoutType : 0);
    }

    /**
     * Builds viewType 0: a full-screen FrameLayout with five children stacked in add order, each
     * drawn over the ones before it. They are the wallpaper wrapper, a lazy AI background stub, a
     * vertical blur column, a transparent bottom host and a hidden stop-capsule stub pinned to the
     * bottom center. Every part is left empty or unbound, and other code reaches the parts through
     * their ids.
     */
    private static FrameLayout createHomeContainer(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // The root sets its own MATCH_PARENT params because it has no parent yet to supply them;
        // they ask it to fill whatever view it is later added to.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        HomeWrapperView homeWrapperView = new HomeWrapperView(context, null);
        // As the first child, the wallpaper view is the bottom layer, and its id is the handle for
        // later lookups.
        homeWrapperView.setId(R.id.wallpaper);
        frameLayout.addView(homeWrapperView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ViewStub viewStub = new ViewStub(context);
        viewStub.setId(R.id.stub_ai_bg);
        // A ViewStub holds no content until inflated. Inflating replaces the stub with the root of
        // home_ai_bg and gives that root the id iv_ai_bg, so code must look up stub_ai_bg before
        // inflation and iv_ai_bg after it.
        viewStub.setInflatedId(R.id.iv_ai_bg);
        viewStub.setLayoutResource(R.layout.home_ai_bg);
        // The stub is added second, so the AI background, once inflated, takes this slot: above
        // the wallpaper, below the blur column and the bottom host.
        frameLayout.addView(viewStub, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.blur_backgroundView);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The blur column covers the whole frame, is vertical and has no children yet; anything
        // added to it later stacks from the top.
        frameLayout.addView(linearLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout frameLayout2 = new FrameLayout(context);
        frameLayout2.setId(R.id.aiso_bottom_view);
        // A transparent host shows whatever lies beneath it.
        frameLayout2.setBackgroundColor(Color.TRANSPARENT);
        // Unlike the full-size layers, this host wraps its content, so it takes up no area until
        // children are added. Its params have no gravity, so FrameLayout places it at the top
        // start.
        frameLayout.addView(frameLayout2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ViewStub viewStub2 = new ViewStub(context);
        viewStub2.setId(R.id.stub_aiso_stop);
        viewStub2.setLayoutResource(R.layout.capsule_aiso_stop);
        // No inflated id is set, so after inflation the capsule keeps whatever id its own layout
        // gives its root. Starting GONE takes the stub out of layout; calling inflate, or making a
        // ViewStub VISIBLE, puts the capsule in its place.
        viewStub2.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // BOTTOM | CENTER_HORIZONTAL pins the capsule to the bottom middle.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Added last, so the capsule draws over every other layer once inflated.
        frameLayout.addView(viewStub2, layoutParams);
        return frameLayout;
    }

    /**
     * Builds viewType 1: a vertical column with a title row holding the sponsored label and, below
     * it, the ad block ly_ad wrapping the recycler rv_ad. Only the label text is set here; the ad
     * rows are left for other code to bind by id.
     */
    private static ExposureLinearLayout createActivateAdFloor(Context context) {
        ExposureLinearLayout exposureLinearLayout = new ExposureLinearLayout(context);
        // The container is skipped, and its children are still reported on their own.
        exposureLinearLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        exposureLinearLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 12dip top margin is in MarginLayoutParams set on the root itself, so it takes effect
        // only if the parent this floor joins honours margins.
        marginLayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
        exposureLinearLayout.setLayoutParams(marginLayoutParams);
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(R.id.ly_title);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_36_dip);
        // The same pixel height goes to View.setMinimumHeight and to
        // ConstraintLayout.setMinHeight. ConstraintLayout measures against its own minimum, while
        // the View minimum feeds getSuggestedMinimumHeight, so setting both keeps the title row at
        // least ui_36_dip tall on either path.
        constraintLayout.setMinimumHeight(dimensionPixelSize);
        constraintLayout.setMinHeight(dimensionPixelSize);
        // Relative padding puts the small horizontal element gap at start and end, swapping sides
        // in right-to-left layouts, and adds 4dip under the label to keep it clear of the ad list.
        constraintLayout.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0, context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setId(R.id.lbl_ad_title);
        // Equal 4dip padding above and below makes the label's wrapped height its text height plus
        // 8dip.
        hwTextView.setPaddingRelative(0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        // The family name comes from a string resource, so it can
        // differ per locale.
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        hwTextView.setText(R.string.sponsored);
        hwTextView.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        // Right-to-left locales lay the text out right to left.
        hwTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // getDimension already returns pixels, so passing any unit other than COMPLEX_UNIT_PX
        // would scale the size twice.
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        // setAllCaps changes only how the text is displayed, so the content description set next
        // is the sponsored string as stored in resources.
        hwTextView.setAllCaps(true);
        hwTextView.setContentDescription(context.getResources().getString(R.string.sponsored));
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The label is tied only to the parent's start and bottom, so any height the 36dip minimum
        // adds to the row goes above the text. The 28dip end margin keeps space free at the
        // trailing side.
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip));
        constraintLayout.addView(hwTextView, layoutParams);
        exposureLinearLayout.addView(constraintLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ExposureLinearLayout exposureLinearLayout2 = new ExposureLinearLayout(context);
        // ly_ad wraps the recycler so the whole ad block can be found and handled by one id, apart
        // from the title row.
        exposureLinearLayout2.setId(R.id.ly_ad);
        exposureLinearLayout2.setOrientation(LinearLayout.VERTICAL);
        NoTouchHwRecyclerView noTouchHwRecyclerView = new NoTouchHwRecyclerView(context);
        noTouchHwRecyclerView.setId(R.id.rv_ad);
        // The recycler wraps its height, so the floor grows with the rows bound into it. It is
        // added with plain ViewGroup params, which the LinearLayout converts to its own type with
        // the same sizes.
        exposureLinearLayout2.addView(noTouchHwRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        exposureLinearLayout.addView(exposureLinearLayout2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return exposureLinearLayout;
    }

    /**
     * Home page layout. A weighted content column sits above the search container. The vertical
     * CENTER gravity only matters when the children do not fill the height.
     */
    private static HomeLayout createHomeLayout(Context context) {
        // HomeLayout is created with a null AttributeSet, so its constructor sees no XML
        // attributes and uses its defaults.
        HomeLayout homeLayout = new HomeLayout(context, null);
        homeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        homeLayout.setGravity(Gravity.CENTER);
        homeLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout = new LinearLayout(context);
        // parent_view is the weighted upper part of the page. It holds home_layout, which stacks
        // the network-tip area above the fragment container.
        linearLayout.setId(R.id.parent_view);
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setId(R.id.home_layout);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        LinearLayout linearLayout3 = new LinearLayout(context);
        linearLayout3.setId(R.id.ll_net_tip);
        linearLayout3.setOrientation(LinearLayout.VERTICAL);
        ViewStub viewStub = new ViewStub(context);
        viewStub.setId(R.id.stub_network_tip_view);
        viewStub.setInflatedId(R.id.home_net);
        // A ViewStub is GONE from construction, so the LinearLayout skips it along with its top
        // margin, and ll_net_tip measures zero tall. Inflating the stub swaps in
        // layout_network_notice_tip as home_net, and the margin then counts.
        viewStub.setLayoutResource(R.layout.layout_network_notice_tip);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle);
        linearLayout3.addView(viewStub, layoutParams);
        linearLayout2.addView(linearLayout3, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        FragmentContainerView fragmentContainerView = new FragmentContainerView(context);
        fragmentContainerView.setId(R.id.home_fragment_container);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams2.topMargin = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle);
        // Height 0 with weight 1 gives the fragment container all the height home_layout has left
        // after the tip area and this view's own top margin. Example: with 800px available, a
        // collapsed tip and a 24px margin, the container gets 776px.
        layoutParams2.weight = 1.0f;
        linearLayout2.addView(fragmentContainerView, layoutParams2);
        linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams3.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle_2);
        // parent_view also gets height 0 and weight 1 in homeLayout. LinearLayout first measures
        // the wrapped search container below, then gives parent_view the remaining height minus
        // its bottom margin. Example: in a 2000px screen with a 300px search container and a 40px
        // margin, parent_view gets 1660px.
        layoutParams3.weight = 1.0f;
        homeLayout.addView(linearLayout, layoutParams3);
        SearchViewContainer searchViewContainer = new SearchViewContainer(context, null);
        searchViewContainer.setId(R.id.rl_search_view);
        // The blur view is typed as View but built as CornerRadiusView. Alpha 1 is full opacity at
        // the view level, and the blur background sits behind the search widgets added after it.
        View searchBlurView = new CornerRadiusView(context, null);
        searchBlurView.setId(R.id.search_blur_view);
        searchBlurView.setAlpha(1.0f);
        searchBlurView.setBackgroundResource(R.drawable.search_blur_bg);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The blur view stretches from the top of the container down to the bottom of
        // navigation_view. RelativeLayout resolves anchors by id at layout time, which is why
        // navigation_view can be added after this line.
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams4.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.navigation_view);
        searchViewContainer.addView(searchBlurView, layoutParams4);
        ViewStub viewStub2 = new ViewStub(context);
        viewStub2.setId(R.id.stub_bottom_recommend_view);
        // The recommend stub gets no rules, so once inflated its content sits at the top start of
        // the container. It has no inflated id, so its root keeps the id from
        // layout_recommend_area_bottom.
        viewStub2.setLayoutResource(R.layout.layout_recommend_area_bottom);
        searchViewContainer.addView(viewStub2, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.home_custom);
        frameLayout.setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.ui_44_dip));
        // This padding call passes the current top and bottom padding back unchanged, so its only
        // effect is to set start and end padding to 0.
        frameLayout.setPaddingRelative(0, frameLayout.getPaddingTop(), 0, frameLayout.getPaddingBottom());
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // home_custom is placed below the view with id recommend_area_bottom_view. RelativeLayout
        // resolves that anchor at layout time; while no child with that id is present, the BELOW
        // rule has nothing to attach to and home_custom sits at the top.
        layoutParams6.addRule(RelativeLayout.BELOW, R.id.recommend_area_bottom_view);
        searchViewContainer.addView(frameLayout, layoutParams6);
        View view = new View(context);
        view.setId(R.id.navigation_view);
        view.setBackgroundColor(context.getColor(R.color.color_translucent));
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams7.addRule(RelativeLayout.BELOW, R.id.home_custom);
        // navigation_view is 0 tall and sits below home_custom, so its bottom edge equals
        // home_custom's bottom. The blur view's ALIGN_BOTTOM on navigation_view therefore makes
        // the blur reach down to home_custom's bottom, unless navigation_view is later given
        // height.
        searchViewContainer.addView(view, layoutParams7);
        // The search container wraps its content, and its measured height decides how much room
        // the weighted parent_view above receives.
        homeLayout.addView(searchViewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return homeLayout;
    }

    /**
     * Builds viewType 3: the one-line caption tv_hot_num. createHotSearchWordItem and
     * createHotAppItem get their trailing count by creating a factory with type 3.
     */
    private static HwTextView createHotNumView(Context context) {
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        // END aligns the count to the trailing edge in either layout direction.
        hwTextView.setGravity(Gravity.END);
        hwTextView.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_caption));
        hwTextView.setId(R.id.tv_hot_num);
        // The count is limited to one line and follows the locale's text direction, so digits and
        // any unit text read in the locale's order.
        hwTextView.setMaxLines(1);
        hwTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        return hwTextView;
    }

    /**
     * Builds viewType 4: the centered see_more label tv_see_more in the primary text color. It is
     * excluded from accessibility as a node of its own. createHotSearchContent gets it from a type
     * 4 factory and sets the same text again after the lookup.
     */
    private static HwTextView createSeeMoreView(Context context) {
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView.setGravity(Gravity.CENTER);
        hwTextView.setText(R.string.see_more);
        hwTextView.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView.setId(R.id.tv_see_more);
        hwTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return hwTextView;
    }

    /**
     * Builds viewType 5: an IconAdView from the imported Google ads SDK wrapping one
     * ConstraintLayout. Inside it, a frame with the ad icon and an AdChoices badge is centered at
     * the top, and the ad name sits below.
     */
    private static IconAdView createIconAdView(Context context) {
        IconAdView iconAdView = new IconAdView(context);
        iconAdView.setId(R.id.ad_view);
        ExposureConstraintLayout exposureConstraintLayout = new ExposureConstraintLayout(context);
        exposureConstraintLayout.setId(R.id.ad_call_to_action);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.app_frame);
        HwImageView hwImageView = new HwImageView(context);
        hwImageView.setId(R.id.ad_icon);
        // FIT_XY scales the image to fill exactly the 46dip square, so an image that is not square
        // is stretched rather than cropped. The icon is hidden from accessibility, while the name
        // text and the badge's description stay readable.
        hwImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        hwImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_46_dip), context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_46_dip));
        layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip);
        // The frame wraps the icon plus its 4dip bottom, start and end margins. Example: a 46dip
        // icon gives a frame 54dip wide and 50dip tall, so the 18dip badge at the frame's bottom
        // end covers the icon's trailing bottom corner and part of the margin strip.
        layoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        frameLayout.addView(hwImageView, layoutParams);
        AdChoicesView adChoicesView = new AdChoicesView(context);
        adChoicesView.setId(R.id.ad_badge);
        // The badge's background drawable is its visible mark, and its content description is what
        // screen readers speak for it.
        adChoicesView.setContentDescription(context.getString(R.string.ad_main_info));
        adChoicesView.setBackgroundResource(R.drawable.icon_google_ad_info);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ui_18_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_18_dip));
        // The AdChoices badge sits over the icon's trailing
        // bottom corner.
        layoutParams2.gravity = Gravity.BOTTOM | Gravity.END;
        frameLayout.addView(adChoicesView, layoutParams2);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams3.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // With start and end both tied to the parent and WRAP_CONTENT width, the icon frame is
        // centered horizontally; the 17dip top margin sets its distance from the top.
        layoutParams3.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams3.topMargin = context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_17_dip);
        exposureConstraintLayout.addView(frameLayout, layoutParams3);
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setId(R.id.ad_name);
        // The name has 14dip bottom padding and no other padding, which keeps space between its
        // text and the bottom of the ad.
        hwTextView.setPaddingRelative(0, 0, 0, context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip));
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body3));
        hwTextView.setGravity(Gravity.CENTER);
        hwTextView.setEllipsize(TextUtils.TruncateAt.END);
        // The name is one centered line that ends in an ellipsis when it does not fit the width.
        hwTextView.setMaxLines(1);
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.topToBottom = R.id.app_frame;
        layoutParams5.endToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams5.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams5.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        layoutParams5.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        // The name sits below app_frame with a 2dip gap and 4dip margins on both sides.
        layoutParams5.topMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_2_dip);
        exposureConstraintLayout.addView(hwTextView, layoutParams5);
        // The inner ConstraintLayout fills the IconAdView's width and wraps its height, so the
        // ad's height is the frame, the gaps and the name together.
        iconAdView.addView(exposureConstraintLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return iconAdView;
    }

    /**
     * Builds viewType 6: a rounded card whose vertical column puts the suggested-apps title row,
     * with its expand or fold button, above the app recycler, so the title sits inside the card.
     * createAppSug builds the same title row outside and above its card instead.
     */
    private static ExposureConstraintLayout createAppSugTitleInside(Context context) {
        ExposureConstraintLayout exposureConstraintLayout = new ExposureConstraintLayout(context);
        exposureConstraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        exposureConstraintLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        HwCardView hwCardView = new HwCardView(context);
        hwCardView.setId(R.id.itemView);
        // getDimension returns a float in pixels, the unit setRadius takes, so the large corner
        // radius needs no rounding.
        hwCardView.setRadius(context.getResources().getDimension(R.dimen.magic_corner_radius_large));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.ll_sug_root);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ExposureConstraintLayout exposureConstraintLayout2 = new ExposureConstraintLayout(context);
        exposureConstraintLayout2.setId(R.id.ecTitle);
        // Title row padding is 8dip at start, 10dip on top, the card start inset at end and none
        // at bottom.
        exposureConstraintLayout2.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip), context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_10_dip), context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_card_start), 0);
        exposureConstraintLayout2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setId(R.id.itemName);
        hwTextView.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0);
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        hwTextView.setText(R.string.title_suggestion_app);
        hwTextView.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView.setAllCaps(true);
        // The MATCH_CONSTRAINT title spans from the parent's start to btnExpandFold's
        // start, so a long title cannot overlap the expand button.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The title's bottom is tied to the row's bottom with the margin_s gap and its top is left
        // free, so any extra row height collects above the text.
        layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_s);
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToStart = R.id.btnExpandFold;
        exposureConstraintLayout2.addView(hwTextView, layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setId(R.id.btnExpandFold);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        HwImageView hwImageView = new HwImageView(context);
        hwImageView.setId(R.id.ivExpandFold);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.padding_s);
        // padding_s on all four sides shrinks the drawn image inside its fixed 24dip box. No image
        // is set here.
        hwImageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ui_24_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_24_dip));
        layoutParams3.gravity = Gravity.CENTER;
        linearLayout2.addView(hwImageView, layoutParams3);
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Tying top and bottom to itemName centers the button vertically on the title. Its end is
        // tied to the parent, so it stays at the trailing edge while the title ends at its start.
        layoutParams4.bottomToBottom = R.id.itemName;
        layoutParams4.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams4.topToTop = R.id.itemName;
        exposureConstraintLayout2.addView(linearLayout2, layoutParams4);
        linearLayout.addView(exposureConstraintLayout2);
        InvalidClickHwRecycleView invalidClickHwRecycleView = new InvalidClickHwRecycleView(context);
        invalidClickHwRecycleView.setId(R.id.rvApp);
        ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        layoutParams6.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        linearLayout.addView(invalidClickHwRecycleView, layoutParams6);
        hwCardView.addView(linearLayout);
        ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams7.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // The card spans the root's width and is tied to the top with 12dip above it; the
        // WRAP_CONTENT root grows to fit it.
        layoutParams7.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip), 0, 0);
        exposureConstraintLayout.addView(hwCardView, layoutParams7);
        return exposureConstraintLayout;
    }

    /**
     * Builds viewType 7: the same title text and expand or fold button as createAppSugTitleInside.
     * Here the title row is a sibling placed above the card in the root, and the card holds only
     * the recycler.
     */
    private static ExposureConstraintLayout createAppSug(Context context) {
        ExposureConstraintLayout exposureConstraintLayout = new ExposureConstraintLayout(context);
        exposureConstraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        exposureConstraintLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ExposureConstraintLayout exposureConstraintLayout2 = new ExposureConstraintLayout(context);
        exposureConstraintLayout2.setId(R.id.ecTitle);
        // The title row is at least 48dip tall, with the small horizontal element padding on both
        // sides and none vertically.
        exposureConstraintLayout2.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.ui_48_dip));
        exposureConstraintLayout2.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0, context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0);
        exposureConstraintLayout2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setId(R.id.itemName);
        // Start padding is 0, while end, top and bottom get 4dip, so the title starts flush with
        // the row's own padding.
        hwTextView.setPaddingRelative(0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        hwTextView.setText(R.string.title_suggestion_app);
        hwTextView.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView.setAllCaps(true);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_s);
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToStart = R.id.btnExpandFold;
        exposureConstraintLayout2.addView(hwTextView, layoutParams);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.btnExpandFold);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        HwImageView hwImageView = new HwImageView(context);
        hwImageView.setId(R.id.ivExpandFold);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.padding_s);
        hwImageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ui_24_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_24_dip));
        layoutParams3.gravity = Gravity.CENTER;
        linearLayout.addView(hwImageView, layoutParams3);
        ConstraintLayout.LayoutParams layoutParams4 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.bottomToBottom = R.id.itemName;
        layoutParams4.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams4.topToTop = R.id.itemName;
        exposureConstraintLayout2.addView(linearLayout, layoutParams4);
        ConstraintLayout.LayoutParams layoutParams6 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.bottomToTop = R.id.flowLayout;
        layoutParams6.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // The title row is tied to the parent's top and start and spans the root's width.
        layoutParams6.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        exposureConstraintLayout.addView(exposureConstraintLayout2, layoutParams6);
        HwCardView hwCardView = new HwCardView(context);
        hwCardView.setId(R.id.itemView);
        hwCardView.setRadius(context.getResources().getDimension(R.dimen.magic_corner_radius_large));
        InvalidClickHwRecycleView invalidClickHwRecycleView = new InvalidClickHwRecycleView(context);
        invalidClickHwRecycleView.setId(R.id.rvApp);
        ConstraintLayout.LayoutParams layoutParams8 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        layoutParams8.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        hwCardView.addView(invalidClickHwRecycleView, layoutParams8);
        ConstraintLayout.LayoutParams layoutParams9 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // topToBottom ecTitle puts the card directly under the title row, so the wrapped root's
        // height is the title row plus the card.
        layoutParams9.topToBottom = R.id.ecTitle;
        exposureConstraintLayout.addView(hwCardView, layoutParams9);
        return exposureConstraintLayout;
    }

    /**
     * Builds viewType 8: one 48dip row of the hot-search list. It holds a rank slot (number or
     * icon), the word, a small tag icon, the trailing hot count and a bottom divider under the
     * word. The ids link rank, word, tag icon and count into a horizontal sequence, and each rule
     * names its neighbour by id.
     */
    private static ExposureConstraintLayout createHotSearchWordItem(Context context) {
        ExposureConstraintLayout exposureConstraintLayout = new ExposureConstraintLayout(context);
        exposureConstraintLayout.setId(R.id.rl_word);
        // -1 is MATCH_PARENT width. The height is fixed at 48dip, so every row has the same height
        // whatever its text.
        exposureConstraintLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, context.getResources().getDimensionPixelSize(R.dimen.ui_48_dip)));
        exposureConstraintLayout.setBackgroundResource(R.drawable.bg_hot_search_item_selector);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.rl_num);
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setId(R.id.tv_num);
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        hwTextView.setText("");
        hwTextView.setContentDescription("");
        // The rank starts with empty text and an empty content description. With accessibility
        // importance NO, it is not announced on its own.
        hwTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        hwTextView.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView.setPadding(0, 0, 0, 0);
        // FrameLayout ignores the constraint fields of these params and keeps only the
        // WRAP_CONTENT size, so the rank text sits at the frame's top start.
        frameLayout.addView(hwTextView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        HwImageView hwImageView = new HwImageView(context);
        hwImageView.setId(R.id.tv_icon);
        hwImageView.setAdjustViewBounds(true);
        hwImageView.setVisibility(View.GONE);
        hwImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // tv_icon shares the frame with the rank text and starts GONE, so the frame wraps only the
        // number until the icon is shown. Once shown, the icon is a 16 by 20dip box with its image
        // fitted and centered.
        frameLayout.addView(hwImageView, new ConstraintLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_20_dip)));
        ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams7.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
        layoutParams7.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams7.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // Top and bottom tied to the parent center the rank frame vertically in the 48dip row,
        // 12dip in from the start.
        layoutParams7.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        exposureConstraintLayout.addView(frameLayout, layoutParams7);
        HwTextView hwTextView2 = new HwTextView(context);
        hwTextView2.setId(R.id.tv_hot_search_content);
        hwTextView2.setEllipsize(TextUtils.TruncateAt.END);
        hwTextView2.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView2.setSingleLine(true);
        // The word is one line with an end ellipsis, aligned to the view's start, so in
        // right-to-left layouts it lines up on the right.
        hwTextView2.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        hwTextView2.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
        hwTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        ConstraintLayout.LayoutParams layoutParams9 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams9.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        // constrainedWidth stops the WRAP_CONTENT word from growing past the span between rl_num
        // and iv_icon. A long word is therefore ellipsized instead of pushing the icon and the
        // count out of the row.
        layoutParams9.constrainedWidth = true;
        layoutParams9.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams9.endToStart = R.id.iv_icon;
        // Bias 0 with the packed chain keeps the word and its tag icon together at the
        // start, instead of centering them.
        layoutParams9.horizontalBias = 0.0f;
        layoutParams9.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
        // The word and iv_icon point at each other, forming a chain with the word as head, bounded
        // by rl_num's end and layout_hot_num's start. The chain style and bias set on the word
        // govern both views.
        layoutParams9.startToEnd = R.id.rl_num;
        layoutParams9.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        exposureConstraintLayout.addView(hwTextView2, layoutParams9);
        HwImageView hwImageView2 = new HwImageView(context);
        hwImageView2.setId(R.id.iv_icon);
        hwImageView2.setAdjustViewBounds(true);
        hwImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The tag icon is a fixed 14dip square whether or not an image is set. It sits the small
        // element gap after the word and 8dip before the count.
        ConstraintLayout.LayoutParams layoutParams11 = new ConstraintLayout.LayoutParams(context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip), context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip));
        layoutParams11.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small));
        layoutParams11.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        layoutParams11.bottomToBottom = R.id.tv_hot_search_content;
        layoutParams11.endToStart = R.id.layout_hot_num;
        layoutParams11.startToEnd = R.id.tv_hot_search_content;
        // Top and bottom tied to the word center the tag icon on the word's line.
        layoutParams11.topToTop = R.id.tv_hot_search_content;
        exposureConstraintLayout.addView(hwImageView2, layoutParams11);
        // A second factory with viewType 3, the case createView maps to createHotNumView, supplies
        // the count, with include_hot_num going to its superclass. setId on the next line gives
        // the returned root the id layout_hot_num, which the tag icon's end rule names.
        View hotNumView = new SearchViewFactory(R.layout.include_hot_num, 3).inflate(context, null, false);
        hotNumView.setId(R.id.layout_hot_num);
        ConstraintLayout.LayoutParams layoutParams13 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams13.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
        layoutParams13.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams13.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // The count is centered vertically at the row's end, 12dip in from it.
        layoutParams13.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        exposureConstraintLayout.addView(hotNumView, layoutParams13);
        Space space = new Space(context);
        space.setId(R.id.v_space);
        ConstraintLayout.LayoutParams layoutParams15 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
        layoutParams15.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
        layoutParams15.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // The Space's end is tied to the parent with a 12dip margin, the same inset as the count
        // and the divider.
        exposureConstraintLayout.addView(space, layoutParams15);
        View view = new View(context);
        view.setId(R.id.v_divider);
        view.setBackgroundColor(context.getColor(R.color.magic_color_divider_horizontal_translucent));
        // MATCH_CONSTRAINT width with start at the word and end at the parent: the divider starts under the word,
        // not under the rank.
        ConstraintLayout.LayoutParams layoutParams16 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, context.getResources().getDimensionPixelSize(R.dimen.divider_height));
        layoutParams16.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
        // Tied to the parent's bottom, the divider_height line runs along the row's bottom edge
        // and stops 12dip short of the end.
        layoutParams16.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams16.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams16.startToStart = R.id.tv_hot_search_content;
        exposureConstraintLayout.addView(view, layoutParams16);
        return exposureConstraintLayout;
    }

    /**
     * Builds viewType 9: a vertical floor whose title row holds the hot-app label, a hidden red
     * dot, the 'more' text with its arrow, and a change button, above the recycler rv_hotsearch.
     * The row's items are chained from the end toward the label: lbl_more ends at iv_more, the dot
     * at lbl_more, and the label at the dot.
     */
    private static ExposureLinearLayout createHotAppFloor(Context context) {
        ExposureLinearLayout exposureLinearLayout = new ExposureLinearLayout(context);
        exposureLinearLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        exposureLinearLayout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
        exposureLinearLayout.setLayoutParams(marginLayoutParams);
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(R.id.ly_title);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_36_dip);
        constraintLayout.setMinimumHeight(dimensionPixelSize);
        constraintLayout.setMinHeight(dimensionPixelSize);
        constraintLayout.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0, context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setId(R.id.lbl_hotsearch);
        hwTextView.setPaddingRelative(0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        hwTextView.setText(R.string.hot_app);
        hwTextView.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView.setAllCaps(true);
        // AUTO leaves it to the platform whether the label is announced.
        hwTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // The title spans from the row's start to the red dot created below, so it takes the row's
        // width up to the dot and "more".
        layoutParams.endToStart = R.id.hot_search_red_dot_scope;
        layoutParams.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        constraintLayout.addView(hwTextView, layoutParams);
        HwImageView hwImageView = new HwImageView(context);
        hwImageView.setId(R.id.hot_search_red_dot_scope);
        hwImageView.setImageResource(R.drawable.ic_red_dot6);
        hwImageView.setPaddingRelative(0, context.getResources().getDimensionPixelSize(R.dimen.ui_0_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_0_dip));
        // The red dot starts GONE. ConstraintLayout collapses a GONE view to a point at its
        // anchor, so the label's end falls at lbl_more's start. With the label's 8dip end margin,
        // the label stops 8dip before 'more'.
        hwImageView.setVisibility(View.GONE);
        hwImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        // The MATCH_CONSTRAINT width is tied only at the end. The dot's width comes from its
        // constraints, not from its image.
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.endToStart = R.id.lbl_more;
        layoutParams3.topToTop = R.id.lbl_more;
        layoutParams3.bottomToBottom = R.id.lbl_more;
        layoutParams3.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        constraintLayout.addView(hwImageView, layoutParams3);
        HwTextView hwTextView2 = new HwTextView(context);
        hwTextView2.setId(R.id.lbl_more);
        hwTextView2.setPaddingRelative(0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        hwTextView2.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView2.setText(R.string.more);
        hwTextView2.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView2.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.endToStart = R.id.iv_more;
        // 'more' ends at iv_more's start and lines its bottom up with the label's bottom, so both
        // texts stay level even though their fonts differ.
        layoutParams5.bottomToBottom = R.id.lbl_hotsearch;
        constraintLayout.addView(hwTextView2, layoutParams5);
        HwImageView hwImageView2 = new HwImageView(context);
        hwImageView2.setId(R.id.iv_more);
        hwImageView2.setImageResource(R.drawable.ic_more);
        Drawable drawable = hwImageView2.getDrawable();
        if (drawable != null) {
            // The drawable goes to CommonUtils.tintDrawable with the same secondary text color id
            // the 'more' label uses, and only when the image view holds a drawable.
            CommonUtils.tintDrawable(R.color.magic_text_secondary_inverse, null, drawable);
        }
        hwImageView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
        layoutParams7.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams7.topToTop = R.id.lbl_more;
        // The 16dip arrow is pinned to the row's end and centered on lbl_more's height.
        layoutParams7.bottomToBottom = R.id.lbl_more;
        constraintLayout.addView(hwImageView2, layoutParams7);
        HwImageView hwImageView3 = new HwImageView(context);
        hwImageView3.setId(R.id.iv_change);
        hwImageView3.setContentDescription(context.getString(R.string.hot_more_change));
        hwImageView3.setImageResource(R.drawable.ic_change_more);
        hwImageView3.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.ui_6_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_6_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_6_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_6_dip));
        // A 28dip box with 6dip padding on every side leaves a 16dip image area, the same size as
        // iv_more. iv_change sits at the row's bottom end, the same trailing side iv_more uses.
        ConstraintLayout.LayoutParams layoutParams9 = new ConstraintLayout.LayoutParams(context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip), context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip));
        layoutParams9.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams9.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout.addView(hwImageView3, layoutParams9);
        exposureLinearLayout.addView(constraintLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        NoTouchHwRecyclerView noTouchHwRecyclerView = new NoTouchHwRecyclerView(context);
        noTouchHwRecyclerView.setId(R.id.rv_hotsearch);
        // The LinearLayout converts the plain ViewGroup params into its own type, keeping the
        // MATCH_PARENT width and WRAP_CONTENT height.
        exposureLinearLayout.addView(noTouchHwRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return exposureLinearLayout;
    }

    /**
     * Builds viewType 10: a vertical LinearLayoutCompat with a title row (hot-search label and a
     * hidden 'more' text with arrow) above a horizontal exposure container holding the
     * touch-enabled recycler rv_hotsearch.
     */
    private static LinearLayoutCompat createHotSearchFloorV2(Context context) {
        LinearLayoutCompat linearLayoutCompat = new LinearLayoutCompat(context, null);
        linearLayoutCompat.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        linearLayoutCompat.setOrientation(LinearLayoutCompat.VERTICAL);
        // The root's MarginLayoutParams carry no margin; the floor's top gap is on the title row's
        // params below instead.
        linearLayoutCompat.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(R.id.fl_title);
        constraintLayout.setMinimumHeight(context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_36_dip));
        constraintLayout.setMinHeight(context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_36_dip));
        constraintLayout.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0, context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setId(R.id.lbl_hotsearch);
        hwTextView.setPaddingRelative(0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        hwTextView.setText(R.string.hot_search_title);
        hwTextView.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView.setAllCaps(true);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // The label is tied to both parent edges, not to tv_more_rank, so showing the 'more' pair
        // does not narrow it.
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout.addView(hwTextView, layoutParams);
        HwTextView hwTextView2 = new HwTextView(context);
        hwTextView2.setId(R.id.tv_more_rank);
        hwTextView2.setVisibility(View.GONE);
        hwTextView2.setPaddingRelative(0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        hwTextView2.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView2.setText(R.string.more);
        hwTextView2.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView2.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView2.setGravity(Gravity.CENTER_VERTICAL);
        hwTextView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.topToTop = R.id.lbl_hotsearch;
        layoutParams3.bottomToBottom = R.id.lbl_hotsearch;
        // 'more' and its arrow both start GONE. The text ends 4dip before the arrow's start, and
        // both are centered on the label's height.
        layoutParams3.endToStart = R.id.iv_more_rank;
        layoutParams3.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        constraintLayout.addView(hwTextView2, layoutParams3);
        HwImageView hwImageView = new HwImageView(context);
        hwImageView.setId(R.id.iv_more_rank);
        hwImageView.setVisibility(View.GONE);
        hwImageView.setImageResource(R.drawable.ic_arrow_right);
        hwImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
        layoutParams5.topToTop = R.id.lbl_hotsearch;
        layoutParams5.bottomToBottom = R.id.lbl_hotsearch;
        layoutParams5.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout.addView(hwImageView, layoutParams5);
        // CustomLinearLayoutParams can be assigned to LinearLayout.LayoutParams, so it is a
        // subclass of that type. Its 12dip top margin puts the floor's gap above the title row.
        LinearLayout.LayoutParams layoutParams7 = new CustomLinearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams7.topMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
        linearLayoutCompat.addView(constraintLayout, layoutParams7);
        ExposureOptimizeHorizontal exposureOptimizeHorizontal = new ExposureOptimizeHorizontal(context);
        exposureOptimizeHorizontal.setId(R.id.ly_hotsearch);
        TouchHwRecyclerView touchHwRecyclerView = new TouchHwRecyclerView(context);
        touchHwRecyclerView.setId(R.id.rv_hotsearch);
        // The recycler fills the exposure container's width and wraps its height, and the
        // container is added to the root with plain params of the same sizes.
        exposureOptimizeHorizontal.addView(touchHwRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayoutCompat.addView(exposureOptimizeHorizontal, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return linearLayoutCompat;
    }

    /**
     * Builds viewType 11: a full-size column holding a focusable title row (icon, title, hidden
     * red dot, 'more' text and icon, change icon), the weighted recycler rv_hot and a bottom bar
     * ly_bottom. The bottom bar holds a 'see more' block and a 'change' block, both full width and
     * aligned to its bottom, so they occupy the same place.
     */
    private static ExposureLinearLayout createHotSearchContent(Context context) {
        ExposureLinearLayout exposureLinearLayout = new ExposureLinearLayout(context);
        exposureLinearLayout.setId(R.id.ly_content);
        exposureLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // Unlike the other floors, the column fills its parent in both directions, which gives the
        // weighted recycler a definite height to take from.
        exposureLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        exposureLinearLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        constraintLayout.setId(R.id.title_layout);
        // The title row has 14dip above and 8dip below its contents and no side padding; each
        // child carries its own start or end margin.
        constraintLayout.setPaddingRelative(0, context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        HwImageView hwImageView = new HwImageView(context);
        hwImageView.setId(R.id.iv_title_icon);
        ConstraintLayout.LayoutParams layoutParams8 = new ConstraintLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
        layoutParams8.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
        layoutParams8.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams8.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // The 16dip title icon is centered vertically, 12dip in from the start.
        layoutParams8.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout.addView(hwImageView, layoutParams8);
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setId(R.id.tv_title_hot);
        hwTextView.setEllipsize(TextUtils.TruncateAt.END);
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        hwTextView.setMaxLines(1);
        hwTextView.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
        hwTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ConstraintLayout.LayoutParams layoutParams10 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams10.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        layoutParams10.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
        layoutParams10.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams10.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams10.startToEnd = R.id.iv_title_icon;
        // The title runs from the icon's end to the parent's end, with 8dip and 12dip margins. It
        // is not tied to the 'more' group or the change icon, which are also pinned at that end.
        layoutParams10.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout.addView(hwTextView, layoutParams10);
        HwImageView hwImageView2 = new HwImageView(context);
        hwImageView2.setId(R.id.red_dot_top);
        hwImageView2.setImageResource(R.drawable.ic_red_dot6);
        hwImageView2.setVisibility(View.GONE);
        hwImageView2.setPaddingRelative(0, context.getResources().getDimensionPixelSize(R.dimen.ui_0_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_0_dip));
        hwImageView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ConstraintLayout.LayoutParams layoutParams12 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams12.endToStart = R.id.tv_top_more;
        layoutParams12.topToTop = R.id.tv_top_more;
        layoutParams12.bottomToBottom = R.id.tv_top_more;
        // Like the red dot in the hot-app floor, this dot starts GONE and is tied to sit 8dip
        // before tv_top_more.
        layoutParams12.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        constraintLayout.addView(hwImageView2, layoutParams12);
        HwTextView hwTextView2 = new HwTextView(context);
        hwTextView2.setId(R.id.tv_top_more);
        hwTextView2.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView2.setText(R.string.more);
        hwTextView2.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
        hwTextView2.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ConstraintLayout.LayoutParams layoutParams14 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams14.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams14.endToStart = R.id.iv_top_more;
        layoutParams14.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // tv_top_more is centered vertically and ends at iv_top_more's start.
        constraintLayout.addView(hwTextView2, layoutParams14);
        HwImageView hwImageView3 = new HwImageView(context);
        hwImageView3.setId(R.id.iv_top_more);
        hwImageView3.setImageResource(R.drawable.ic_more);
        Drawable drawable = hwImageView3.getDrawable();
        if (drawable != null) {
            CommonUtils.tintDrawable(com.hihonor.feed.R.color.magic_text_primary_inverse, null, drawable);
        }
        hwImageView3.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ConstraintLayout.LayoutParams layoutParams16 = new ConstraintLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
        layoutParams16.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams16.topToTop = R.id.tv_top_more;
        layoutParams16.bottomToBottom = R.id.tv_top_more;
        // The 16dip icon sits 8dip in from the end, and 'more' ends at its start. Example: the
        // text then ends 24dip in from the row's end, the icon's 16dip plus its 8dip margin.
        layoutParams16.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        constraintLayout.addView(hwImageView3, layoutParams16);
        HwImageView hwImageView4 = new HwImageView(context);
        hwImageView4.setId(R.id.iv_top_change);
        hwImageView4.setContentDescription(context.getString(R.string.hot_more_change));
        hwImageView4.setImageResource(R.drawable.ic_change_more);
        hwImageView4.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_2_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_2_dip));
        // A 32 by 20dip box with 8dip side and 2dip vertical padding leaves a 16 by 16dip image
        // area. The change icon sits flush at the parent's end, in the same area as the 'more'
        // group.
        ConstraintLayout.LayoutParams layoutParams18 = new ConstraintLayout.LayoutParams(context.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_32_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_20_dip));
        layoutParams18.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams18.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams18.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout.addView(hwImageView4, layoutParams18);
        // The title row is focusable as a whole, while its texts and icons are marked not
        // important for accessibility.
        constraintLayout.setFocusable(true);
        ConstraintLayout.LayoutParams layoutParams20 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams20.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams20.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // The LinearLayout parent uses only the full width and wrapped height of these params; the
        // constraint fields have no meaning there.
        exposureLinearLayout.addView(constraintLayout, layoutParams20);
        HomeChildRecyclerView homeChildRecyclerView = new HomeChildRecyclerView(context);
        homeChildRecyclerView.setId(R.id.rv_hot);
        LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        // Height 0 with weight 1 gives rv_hot the height the column has left after the title row
        // and the bottom bar. Example: a 600px column with a 60px title row and an 80px bottom bar
        // leaves 460px for the recycler.
        layoutParams22.weight = 1.0f;
        exposureLinearLayout.addView(homeChildRecyclerView, layoutParams22);
        ConstraintLayout constraintLayout2 = new ConstraintLayout(context);
        constraintLayout2.setId(R.id.ly_bottom);
        ConstraintLayout constraintLayout3 = new ConstraintLayout(context);
        constraintLayout3.setId(R.id.ly_bottom_see_more);
        constraintLayout3.setBackgroundResource(R.drawable.bg_hot_search_radius_4_selector);
        // The see-more block has 16dip padding above and below and none at the sides; the see-more
        // text inside is centered by its four parent constraints.
        constraintLayout3.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
        // A viewType 4 factory supplies the see-more view, which createView builds with
        // createSeeMoreView. The next line needs findViewById to find a TextView with id
        // tv_see_more in the returned tree and sets its text again; a null result or another view
        // type makes that line throw.
        View seeMoreView = new SearchViewFactory(R.layout.include_see_more, 4).inflate(context, null, false);
        ((TextView) seeMoreView.findViewById(R.id.tv_see_more)).setText(R.string.see_more);
        ConstraintLayout.LayoutParams layoutParams23 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams23.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams23.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams23.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams23.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout3.addView(seeMoreView, layoutParams23);
        HwImageView hwImageView5 = new HwImageView(context);
        hwImageView5.setId(R.id.red_dot_bottom);
        hwImageView5.setImageResource(R.drawable.ic_red_dot6);
        hwImageView5.setVisibility(View.GONE);
        hwImageView5.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ConstraintLayout.LayoutParams layoutParams25 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams25.startToEnd = R.id.tv_see_more;
        layoutParams25.topToTop = R.id.tv_see_more;
        layoutParams25.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
        // The red dot hangs off tv_see_more's end and top edge, 4dip after it and 2dip below its
        // top, and starts GONE.
        layoutParams25.topMargin = context.getResources().getDimensionPixelSize(R.dimen.ui_2_dip);
        constraintLayout3.addView(hwImageView5, layoutParams25);
        ConstraintLayout.LayoutParams layoutParams27 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams27.constrainedWidth = true;
        layoutParams27.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams27.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // The see-more block spans ly_bottom, constrainedWidth keeps it within the parent's
        // bounds, and its bottom is tied to the bar's bottom.
        layoutParams27.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout2.addView(constraintLayout3, layoutParams27);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.ly_bottom_change);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundResource(R.drawable.bg_hot_search_radius_4_selector);
        // The change block centers its icon and text with the same background and 16dip vertical
        // padding as the see-more block. It also has the same constraints, so the two take the
        // same place in ly_bottom.
        linearLayout.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
        HwImageView hwImageView6 = new HwImageView(context);
        hwImageView6.setId(R.id.iv_bottom_change);
        hwImageView6.setImageResource(R.drawable.ic_change_more);
        linearLayout.addView(hwImageView6, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        HwTextView hwTextView3 = new HwTextView(context);
        hwTextView3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        hwTextView3.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView3.setText(R.string.hot_more_change);
        hwTextView3.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
        hwTextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView3.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewGroup.MarginLayoutParams layoutParams29 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The text sits 8dip after the change icon.
        layoutParams29.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        linearLayout.addView(hwTextView3, layoutParams29);
        ConstraintLayout.LayoutParams layoutParams30 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams30.constrainedWidth = true;
        layoutParams30.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams30.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams30.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        constraintLayout2.addView(linearLayout, layoutParams30);
        exposureLinearLayout.addView(constraintLayout2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return exposureLinearLayout;
    }

    /**
     * Builds viewType 12: a 72dip hot-app row with a rank number, a 48dip app icon, a name above a
     * description line (description, a '|' separator and a suffix), the trailing hot count, and a
     * divider starting under the name.
     */
    private static ExposureConstraintLayout createHotAppItem(Context context) {
        ExposureConstraintLayout exposureConstraintLayout = new ExposureConstraintLayout(context);
        exposureConstraintLayout.setId(R.id.rl_app);
        // The row height is fixed at 72dip, so a vertically centered 48dip icon has 12dip above
        // and below it.
        exposureConstraintLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, context.getResources().getDimensionPixelSize(R.dimen.ui_72_dip)));
        exposureConstraintLayout.setBackgroundResource(R.drawable.bg_hot_search_item_selector);
        HwTextView hwTextView = new HwTextView(context);
        hwTextView.setId(R.id.tv_num);
        hwTextView.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        hwTextView.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
        hwTextView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body2));
        hwTextView.setContentDescription("");
        hwTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        exposureConstraintLayout.addView(hwTextView, layoutParams);
        HwImageView hwImageView = new HwImageView(context);
        hwImageView.setId(R.id.iv_app_icon);
        // CENTER_CROP fills the 48dip square and crops any overflow, keeping the icon's aspect
        // ratio.
        hwImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ConstraintLayout.LayoutParams layoutParams3 = new ConstraintLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.ui_48_dip), context.getResources().getDimensionPixelSize(R.dimen.ui_48_dip));
        layoutParams3.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        layoutParams3.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams3.startToEnd = R.id.tv_num;
        layoutParams3.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        exposureConstraintLayout.addView(hwImageView, layoutParams3);
        HwTextView hwTextView2 = new HwTextView(context);
        hwTextView2.setId(R.id.tv_app_name);
        hwTextView2.setEllipsize(TextUtils.TruncateAt.END);
        hwTextView2.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        hwTextView2.setMaxLines(1);
        hwTextView2.setTextColor(context.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
        hwTextView2.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // The name uses the subtitle size and the medium font, larger than the body3 description
        // texts below it.
        hwTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_subtitle3));
        ConstraintLayout.LayoutParams layoutParams5 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        layoutParams5.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        // Name and description form a packed vertical chain, so the two lines stay
        // together and are centered as a block in the row.
        layoutParams5.bottomToTop = R.id.cl_app_desc;
        layoutParams5.endToStart = R.id.layout_hot_num;
        layoutParams5.startToEnd = R.id.iv_app_icon;
        layoutParams5.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams5.constrainedWidth = true;
        // The name's horizontal span runs from the icon's end to layout_hot_num's start.
        // constrainedWidth with bias 0 keeps a short name at the start and ellipsizes a long one
        // within that span.
        layoutParams5.horizontalBias = 0.0f;
        layoutParams5.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
        exposureConstraintLayout.addView(hwTextView2, layoutParams5);
        HotSty3DescriptionLayout hotSty3DescriptionLayout = new HotSty3DescriptionLayout(context);
        hotSty3DescriptionLayout.setId(R.id.cl_app_desc);
        HwTextView hwTextView3 = new HwTextView(context);
        hwTextView3.setId(R.id.tv_app_desc);
        hwTextView3.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView3.setMaxLines(1);
        hwTextView3.setEllipsize(TextUtils.TruncateAt.END);
        hwTextView3.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView3.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body3));
        // The three description texts get WRAP_CONTENT params with no constraints set here; how
        // they line up is left to HotSty3DescriptionLayout.
        hotSty3DescriptionLayout.addView(hwTextView3, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        HwTextView hwTextView4 = new HwTextView(context);
        hwTextView4.setId(R.id.tv_des_divider);
        hwTextView4.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView4.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView4.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        // The separator is a literal '|' with 3dip padding on each side, in the same size and
        // color as the two texts around it.
        hwTextView4.setText("|");
        hwTextView4.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.ui_3_dip), 0, context.getResources().getDimensionPixelSize(R.dimen.ui_3_dip), 0);
        hwTextView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body3));
        hotSty3DescriptionLayout.addView(hwTextView4, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        HwTextView hwTextView5 = new HwTextView(context);
        hwTextView5.setId(R.id.tv_app_desc_suffix);
        hwTextView5.setTypeface(Typeface.create(context.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
        hwTextView5.setMaxLines(1);
        hwTextView5.setEllipsize(TextUtils.TruncateAt.END);
        hwTextView5.setTextColor(context.getColor(R.color.magic_text_secondary_inverse));
        hwTextView5.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        hwTextView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.magic_text_size_body3));
        hotSty3DescriptionLayout.addView(hwTextView5, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // MATCH_CONSTRAINT width lets the description take the exact gap between the icon and the hot count.
        ConstraintLayout.LayoutParams layoutParams7 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams7.setMarginStart(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        layoutParams7.topMargin = context.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_xsmall);
        layoutParams7.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
        layoutParams7.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams7.endToStart = R.id.layout_hot_num;
        layoutParams7.startToEnd = R.id.iv_app_icon;
        // The description hangs below the name with the xsmall vertical gap and closes the packed
        // vertical chain at the parent's bottom.
        layoutParams7.topToBottom = R.id.tv_app_name;
        exposureConstraintLayout.addView(hotSty3DescriptionLayout, layoutParams7);
        // This is the same type 3 count view as in the word row. Giving it the id layout_hot_num
        // lets the name and the description end at its start.
        View hotNumView = new SearchViewFactory(R.layout.include_hot_num, 3).inflate(context, null, false);
        hotNumView.setId(R.id.layout_hot_num);
        ConstraintLayout.LayoutParams layoutParams9 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams9.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
        layoutParams9.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams9.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams9.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        exposureConstraintLayout.addView(hotNumView, layoutParams9);
        View view = new View(context);
        view.setId(R.id.v_divider);
        view.setBackgroundColor(context.getColor(R.color.magic_color_divider_horizontal_translucent));
        ConstraintLayout.LayoutParams layoutParams11 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, context.getResources().getDimensionPixelSize(R.dimen.divider_height));
        layoutParams11.setMarginEnd(context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
        layoutParams11.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams11.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        // The divider starts under tv_app_name, after the rank and the icon, and ends 12dip before
        // the row's end along its bottom edge.
        layoutParams11.startToStart = R.id.tv_app_name;
        exposureConstraintLayout.addView(view, layoutParams11);
        return exposureConstraintLayout;
    }

    @Override
    public final View createView(Context ctx) {
        switch (this.viewType) {
            case 0:
                return createHomeContainer(ctx);
            case 1:
                return createActivateAdFloor(ctx);
            case 2:
                return createHomeLayout(ctx);
            case 3:
                return createHotNumView(ctx);
            case 4:
                return createSeeMoreView(ctx);
            case 5:
                return createIconAdView(ctx);
            case 6:
                return createAppSugTitleInside(ctx);
            case 7:
                return createAppSug(ctx);
            case 8:
                return createHotSearchWordItem(ctx);
            case 9:
                return createHotAppFloor(ctx);
            case 10:
                return createHotSearchFloorV2(ctx);
            case 11:
                return createHotSearchContent(ctx);
            case 12:
                return createHotAppItem(ctx);
            case 13:
                // Case 13: a clickable picture-text ad root with full width and wrapped height. It
                // holds a RelativeLayout in which a 52dip icon frame is centered at the top, with
                // the app name below it.
                PictureTextAdRootView pictureTextAdRootView = new PictureTextAdRootView(ctx);
                pictureTextAdRootView.setId(R.id.app_card_ad_view);
                pictureTextAdRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                pictureTextAdRootView.setClickable(true);
                ExposureRelativeLayout exposureRelativeLayout = new ExposureRelativeLayout(ctx);
                FrameLayout frameLayout = new FrameLayout(ctx);
                frameLayout.setId(R.id.app_frame);
                View view = new View(ctx);
                view.setId(R.id.iconBg);
                view.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip));
                layoutParams.gravity = Gravity.CENTER;
                // iconBg is a hidden 44dip square centered behind the icon.
                frameLayout.addView(view, layoutParams);
                RoundedImageView roundedImageView = new RoundedImageView(ctx);
                roundedImageView.setId(R.id.app_item_icon);
                roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip));
                layoutParams2.gravity = Gravity.CENTER;
                // A 44dip icon centered in the 52dip frame leaves a 4dip ring on each side, where
                // the corner badges can overhang.
                frameLayout.addView(roundedImageView, layoutParams2);
                HwImageView hwImageView = new HwImageView(ctx);
                hwImageView.setId(R.id.app_item_forground);
                hwImageView.setBackground(ViewFinder.getDrawable(ctx, R.drawable.bg_app_tint));
                int dimensionPixelSize = ctx.getResources().getDimensionPixelSize(R.dimen.ui_2_dip);
                // The 16dip badge with 2dip padding leaves a 12dip image area over its tint
                // background. It starts GONE, at the frame's bottom end.
                hwImageView.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
                hwImageView.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_hnlauncher_label_substitute));
                hwImageView.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
                layoutParams3.gravity = Gravity.BOTTOM | Gravity.END;
                frameLayout.addView(hwImageView, layoutParams3);
                HwImageView hwImageView2 = new HwImageView(ctx);
                hwImageView2.setId(R.id.iv_ad_download_icon);
                hwImageView2.setBackground(ViewFinder.getDrawable(ctx, R.drawable.ic_app_download_corner10));
                hwImageView2.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip));
                layoutParams4.setMarginEnd(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_5_dip));
                layoutParams4.bottomMargin = ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_5_dip);
                // The hidden 14dip download badge also sits at the bottom end, 5dip in from both
                // edges, in the same corner as app_item_forground.
                layoutParams4.gravity = Gravity.BOTTOM | Gravity.END;
                frameLayout.addView(hwImageView2, layoutParams4);
                View view2 = new View(ctx);
                FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip));
                layoutParams5.gravity = Gravity.CENTER;
                // This last 44dip view has no id or background; added after the icon, it lies on
                // top of it.
                frameLayout.addView(view2, layoutParams5);
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_52_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_52_dip));
                layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                // The frame is centered horizontally, and its id app_frame is the anchor for the
                // name's BELOW rule.
                exposureRelativeLayout.addView(frameLayout, layoutParams6);
                HwTextView hwTextView = new HwTextView(ctx);
                hwTextView.setId(R.id.app_item_name);
                hwTextView.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
                hwTextView.setGravity(Gravity.CENTER);
                hwTextView.setMaxLines(1);
                hwTextView.setTextColor(ctx.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
                hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body3));
                RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams7.addRule(RelativeLayout.BELOW, R.id.app_frame);
                layoutParams7.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                layoutParams7.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_xsmall));
                layoutParams7.topMargin = ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_small);
                layoutParams7.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_xsmall));
                // The name's top sits the small vertical gap below app_frame, with the xsmall
                // margins on either side and 12dip beneath it.
                layoutParams7.bottomMargin = ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
                exposureRelativeLayout.addView(hwTextView, layoutParams7);
                pictureTextAdRootView.addView(exposureRelativeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return pictureTextAdRootView;
            case 14:
                // Case 14: the same icon-and-name card built on the Google ads SDK's IconAdView.
                // The AdChoices view rl_ad_choices sits at the icon frame's bottom end, and an
                // attribution image ad_badge at its top start.
                IconAdView iconAdView = new IconAdView(ctx);
                iconAdView.setId(R.id.app_card_ad_google_view);
                iconAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                iconAdView.setClickable(true);
                ExposureRelativeLayout exposureRelativeLayout2 = new ExposureRelativeLayout(ctx);
                exposureRelativeLayout2.setId(R.id.exposure_layout);
                FrameLayout frameLayout2 = new FrameLayout(ctx);
                frameLayout2.setId(R.id.app_frame);
                HwImageView hwImageView3 = new HwImageView(ctx);
                hwImageView3.setId(R.id.app_item_icon);
                hwImageView3.setScaleType(ImageView.ScaleType.FIT_XY);
                // The icon here is a plain HwImageView, not the RoundedImageView used in cases 13
                // and 15.
                FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip));
                layoutParams8.gravity = Gravity.CENTER;
                frameLayout2.addView(hwImageView3, layoutParams8);
                AdChoicesView adChoicesView = new AdChoicesView(ctx);
                adChoicesView.setId(R.id.rl_ad_choices);
                adChoicesView.setContentDescription(ctx.getString(R.string.ad_main_info));
                adChoicesView.setBackgroundResource(R.drawable.icon_google_ad_info);
                FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_18_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_18_dip));
                layoutParams9.gravity = Gravity.BOTTOM | Gravity.END;
                frameLayout2.addView(adChoicesView, layoutParams9);
                HwImageView hwImageView4 = new HwImageView(ctx);
                hwImageView4.setId(R.id.ad_badge);
                hwImageView4.setScaleType(ImageView.ScaleType.FIT_XY);
                hwImageView4.setImageResource(R.drawable.ad_attr);
                FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_15_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_15_dip));
                layoutParams10.gravity = Gravity.TOP | Gravity.START;
                layoutParams10.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
                // In the 52dip frame the 44dip icon starts 4dip in, so the 15dip attribution
                // image, placed 4dip from the top and start, covers the icon's top leading corner.
                layoutParams10.topMargin = ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip);
                frameLayout2.addView(hwImageView4, layoutParams10);
                RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_52_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_52_dip));
                layoutParams11.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                exposureRelativeLayout2.addView(frameLayout2, layoutParams11);
                HwTextView hwTextView2 = new HwTextView(ctx);
                hwTextView2.setId(R.id.app_item_name);
                hwTextView2.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView2.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
                hwTextView2.setGravity(Gravity.CENTER);
                hwTextView2.setMaxLines(1);
                hwTextView2.setTextColor(ctx.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
                hwTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body3));
                RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams12.addRule(RelativeLayout.BELOW, R.id.app_frame);
                layoutParams12.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                layoutParams12.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_xsmall));
                layoutParams12.topMargin = ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_small);
                layoutParams12.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_xsmall));
                layoutParams12.bottomMargin = ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
                exposureRelativeLayout2.addView(hwTextView2, layoutParams12);
                iconAdView.addView(exposureRelativeLayout2, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return iconAdView;
            case 15:
                // Case 15: the card of case 13 without the ad root or the download badge. The
                // exposure layout itself is the clickable root, with full width, wrapped height
                // and no id.
                ExposureRelativeLayout exposureRelativeLayout3 = new ExposureRelativeLayout(ctx);
                exposureRelativeLayout3.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                exposureRelativeLayout3.setClickable(true);
                FrameLayout frameLayout3 = new FrameLayout(ctx);
                frameLayout3.setId(R.id.app_frame);
                View view3 = new View(ctx);
                view3.setId(R.id.iconBg);
                view3.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams13 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip));
                layoutParams13.gravity = Gravity.CENTER;
                frameLayout3.addView(view3, layoutParams13);
                RoundedImageView roundedImageView2 = new RoundedImageView(ctx);
                roundedImageView2.setId(R.id.app_item_icon);
                roundedImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams layoutParams14 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip));
                layoutParams14.gravity = Gravity.CENTER;
                frameLayout3.addView(roundedImageView2, layoutParams14);
                HwImageView hwImageView5 = new HwImageView(ctx);
                hwImageView5.setId(R.id.app_item_forground);
                hwImageView5.setBackground(ViewFinder.getDrawable(ctx, R.drawable.bg_app_tint));
                int dimensionPixelSize2 = ctx.getResources().getDimensionPixelSize(R.dimen.ui_2_dip);
                hwImageView5.setPadding(dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2, dimensionPixelSize2);
                hwImageView5.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_hnlauncher_label_substitute));
                hwImageView5.setVisibility(View.GONE);
                FrameLayout.LayoutParams layoutParams15 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
                layoutParams15.gravity = Gravity.BOTTOM | Gravity.END;
                frameLayout3.addView(hwImageView5, layoutParams15);
                View view4 = new View(ctx);
                FrameLayout.LayoutParams layoutParams16 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip));
                layoutParams16.gravity = Gravity.CENTER;
                frameLayout3.addView(view4, layoutParams16);
                RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_52_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_52_dip));
                layoutParams17.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                exposureRelativeLayout3.addView(frameLayout3, layoutParams17);
                HwTextView hwTextView3 = new HwTextView(ctx);
                hwTextView3.setId(R.id.app_item_name);
                hwTextView3.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView3.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
                hwTextView3.setGravity(Gravity.CENTER);
                hwTextView3.setMaxLines(1);
                hwTextView3.setTextColor(ctx.getColor(com.hihonor.feed.R.color.magic_text_primary_inverse));
                hwTextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body3));
                RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams18.addRule(RelativeLayout.BELOW, R.id.app_frame);
                layoutParams18.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                layoutParams18.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_xsmall));
                layoutParams18.topMargin = ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_small);
                layoutParams18.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_xsmall));
                layoutParams18.bottomMargin = ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
                exposureRelativeLayout3.addView(hwTextView3, layoutParams18);
                return exposureRelativeLayout3;
            case 16:
                // Case 16: a history row that places the recycler rvHistory in a weighted slot,
                // followed by a clear icon and a hidden edit group (clear text, divider, done
                // text), all in one horizontal LinearLayout.
                ExposureConstraintLayout exposureConstraintLayout = new ExposureConstraintLayout(ctx);
                exposureConstraintLayout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                exposureConstraintLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                LinearLayout linearLayout = new LinearLayout(ctx);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout linearLayout2 = new LinearLayout(ctx);
                LinearLayout.LayoutParams layoutParams19 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams19.weight = 1.0f;
                // Width 0 with weight 1 gives the recycler's wrapper the row width left after the
                // clear icon and the edit group; the recycler inside wraps its own size.
                linearLayout2.setLayoutParams(layoutParams19);
                InvalidClickHwRecycleView invalidClickHwRecycleView = new InvalidClickHwRecycleView(ctx);
                invalidClickHwRecycleView.setId(R.id.rvHistory);
                invalidClickHwRecycleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout2.addView(invalidClickHwRecycleView);
                linearLayout.addView(linearLayout2);
                HwImageView hwImageView6 = new HwImageView(ctx);
                hwImageView6.setId(R.id.btnClear);
                hwImageView6.setContentDescription(ctx.getResources().getString(R.string.clear));
                int dimensionPixelSize3 = ctx.getResources().getDimensionPixelSize(R.dimen.padding_s);
                hwImageView6.setPadding(dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3);
                hwImageView6.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_delete));
                Drawable drawable = hwImageView6.getDrawable();
                if (drawable != null) {
                    // The icon is tinted with the secondary text color id only when a drawable was
                    // set; padding_s shrinks it inside its 24dip box.
                    CommonUtils.tintDrawable(R.color.magic_text_secondary_inverse, null, drawable);
                }
                LinearLayout.LayoutParams layoutParams20 = new LinearLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip));
                layoutParams20.gravity = Gravity.CENTER;
                layoutParams20.setMargins(0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, 0);
                // The params are set on the view itself, and addView with no params keeps them.
                // The 4dip top margin moves the icon down from the row's center line.
                hwImageView6.setLayoutParams(layoutParams20);
                linearLayout.addView(hwImageView6);
                LinearLayout linearLayout3 = new LinearLayout(ctx);
                linearLayout3.setId(R.id.editBtn);
                linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
                int dimensionPixelSize4 = ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip);
                linearLayout3.setPadding(dimensionPixelSize4, dimensionPixelSize4, dimensionPixelSize4, dimensionPixelSize4);
                // The edit group starts GONE, so until it is shown the row holds only the list
                // wrapper and the clear icon.
                linearLayout3.setVisibility(View.GONE);
                HwTextView hwTextView4 = new HwTextView(ctx);
                hwTextView4.setId(R.id.clearAllBtn);
                hwTextView4.setText(ctx.getResources().getString(R.string.clear));
                hwTextView4.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                hwTextView4.setTextColor(ctx.getColor(R.color.magic_text_secondary_inverse));
                hwTextView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                hwTextView4.setMaxLines(2);
                hwTextView4.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView4.setAllCaps(true);
                // The texts and the divider receive ConstraintLayout params inside a LinearLayout.
                // Their sizes apply, but constraint fields such as the divider's bottomToBottom
                // have no meaning in that parent.
                linearLayout3.addView(hwTextView4, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                View view5 = new View(ctx);
                view5.setId(R.id.v_divider);
                linearLayout3.setGravity(Gravity.CENTER);
                // The divider is a 1 by 10dip vertical bar between clear and done, filled from the
                // divider color resource through ViewFinder.getDrawable.
                view5.setBackground(ViewFinder.getDrawable(ctx, R.color.magic_color_divider_horizontal_translucent));
                ConstraintLayout.LayoutParams layoutParams21 = new ConstraintLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_1_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_10_dip));
                layoutParams21.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                layoutParams21.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                layoutParams21.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                linearLayout3.addView(view5, layoutParams21);
                HwTextView hwTextView5 = new HwTextView(ctx);
                hwTextView5.setId(R.id.editDoneBtn);
                hwTextView5.setText(ctx.getResources().getString(R.string.done));
                hwTextView5.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                hwTextView5.setTextColor(ctx.getColor(R.color.magic_text_secondary_inverse));
                hwTextView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                hwTextView5.setMaxLines(2);
                hwTextView5.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView5.setAllCaps(true);
                linearLayout3.addView(hwTextView5, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                ConstraintLayout.LayoutParams layoutParams22 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // Setting CENTER here centers every child of the row. This overrides the
                // vertical-only gravity set above.
                linearLayout.setGravity(Gravity.CENTER);
                layoutParams22.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams22.setMargins(0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, 0);
                // layoutParams22 is a ConstraintLayout type but goes to a LinearLayout, so
                // endToEnd does not place the group; its position comes from the child order and
                // the row's gravity.
                linearLayout.addView(linearLayout3, layoutParams22);
                // addView without params uses the row's own LinearLayout.LayoutParams, which the
                // ConstraintLayout converts while keeping the sizes. With no constraints, the row
                // sits at the top start.
                exposureConstraintLayout.addView(linearLayout);
                return exposureConstraintLayout;
            case 17:
                // Case 17: a search-history block. A title row ecTitle holds the title text, the
                // button group btnView with clear and expand/fold icons, and a hidden edit group
                // at 60% width; the history recycler rvHistory sits below it.
                ExposureConstraintLayout exposureConstraintLayout2 = new ExposureConstraintLayout(ctx);
                exposureConstraintLayout2.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                exposureConstraintLayout2.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                ExposureConstraintLayout exposureConstraintLayout3 = new ExposureConstraintLayout(ctx);
                exposureConstraintLayout3.setId(R.id.ecTitle);
                exposureConstraintLayout3.setMinHeight(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_36_dip));
                exposureConstraintLayout3.setPaddingRelative(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0, ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0);
                exposureConstraintLayout3.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                HwTextView hwTextView6 = new HwTextView(ctx);
                hwTextView6.setId(R.id.itemName);
                hwTextView6.setPaddingRelative(0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
                hwTextView6.setText(ctx.getResources().getText(R.string.search_history));
                hwTextView6.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                hwTextView6.setTextColor(ctx.getColor(R.color.magic_text_secondary_inverse));
                hwTextView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                hwTextView6.setMaxLines(2);
                hwTextView6.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView6.setAllCaps(true);
                ConstraintLayout.LayoutParams layoutParams24 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams24.endToStart = R.id.editBtn;
                layoutParams24.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
                layoutParams24.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams24.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                // The title fills from the row's start to 16dip before editBtn's start and is
                // centered vertically. It shows up to two lines, then an ellipsis.
                layoutParams24.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                exposureConstraintLayout3.addView(hwTextView6, layoutParams24);
                LinearLayout linearLayout4 = new LinearLayout(ctx);
                linearLayout4.setId(R.id.btnView);
                HwImageView hwImageView7 = new HwImageView(ctx);
                hwImageView7.setId(R.id.btnClear);
                hwImageView7.setContentDescription(ctx.getResources().getString(R.string.clear));
                int dimensionPixelSize5 = ctx.getResources().getDimensionPixelSize(R.dimen.padding_s);
                hwImageView7.setPadding(dimensionPixelSize5, dimensionPixelSize5, dimensionPixelSize5, dimensionPixelSize5);
                hwImageView7.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_delete));
                // The clear icon's tint depends on the feature flag (as the other clear icons). Either way it is tinted
                // only if its drawable loaded.
                if (FeatureFlags2.isFeatureD()) {
                    Drawable drawable2 = hwImageView7.getDrawable();
                    if (drawable2 != null) {
                        CommonUtils.tintDrawable(R.color.magic_text_secondary_inverse, null, drawable2);
                    }
                } else {
                    Drawable drawable3 = hwImageView7.getDrawable();
                    if (drawable3 != null) {
                        CommonUtils.tintDrawable(R.color.magic_appbar_icon_dark, null, drawable3);
                    }
                }
                // btnView is a LinearLayout, so only the sizes of the ConstraintLayout params
                // given to its icons matter: two 24dip icons side by side.
                linearLayout4.addView(hwImageView7, new ConstraintLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip)));
                HwImageView hwImageView8 = new HwImageView(ctx);
                hwImageView8.setId(R.id.btnExpandFold);
                int dimensionPixelSize6 = ctx.getResources().getDimensionPixelSize(R.dimen.padding_s);
                hwImageView8.setPadding(dimensionPixelSize6, dimensionPixelSize6, dimensionPixelSize6, dimensionPixelSize6);
                ConstraintLayout.LayoutParams layoutParams26 = new ConstraintLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip));
                // CENTER gravity puts the two icons in the middle of btnView along both axes.
                linearLayout4.setGravity(Gravity.CENTER);
                layoutParams26.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip));
                layoutParams26.startToEnd = R.id.btnClear;
                layoutParams26.endToEnd = R.id.btnView;
                linearLayout4.addView(hwImageView8, layoutParams26);
                ConstraintLayout.LayoutParams layoutParams28 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams28.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams28.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams28.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                // btnView is centered vertically and pinned to the row's end.
                exposureConstraintLayout3.addView(linearLayout4, layoutParams28);
                LinearLayout linearLayout5 = new LinearLayout(ctx);
                linearLayout5.setId(R.id.editBtn);
                linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
                // This gravity is replaced a few lines below, before any layout, by CENTER, so the
                // edit group's children end up centered.
                linearLayout5.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                linearLayout5.setVisibility(View.GONE);
                HwTextView hwTextView7 = new HwTextView(ctx);
                hwTextView7.setId(R.id.clearAllBtn);
                hwTextView7.setGravity(Gravity.END);
                hwTextView7.setText(ctx.getResources().getString(R.string.clear_all));
                hwTextView7.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                hwTextView7.setContentDescription(ctx.getResources().getString(R.string.clear_all));
                hwTextView7.setTextColor(ctx.getColor(R.color.magic_text_secondary_inverse));
                hwTextView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                hwTextView7.setMaxLines(2);
                hwTextView7.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView7.setAllCaps(true);
                LinearLayout.LayoutParams layoutParams30 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams30.weight = 1.0f;
                // Width 0 with weight 1 gives clearAllBtn the width the group has left after the
                // divider and the done text. Its END gravity pushes its text toward the divider.
                linearLayout5.addView(hwTextView7, layoutParams30);
                View view6 = new View(ctx);
                view6.setId(R.id.v_divider);
                linearLayout5.setGravity(Gravity.CENTER);
                view6.setBackground(ViewFinder.getDrawable(ctx, R.color.magic_color_divider_horizontal_translucent));
                ConstraintLayout.LayoutParams layoutParams31 = new ConstraintLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_1_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_10_dip));
                layoutParams31.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                layoutParams31.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                layoutParams31.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                linearLayout5.addView(view6, layoutParams31);
                HwTextView hwTextView8 = new HwTextView(ctx);
                hwTextView8.setId(R.id.editDoneBtn);
                hwTextView8.setGravity(Gravity.CENTER);
                hwTextView8.setContentDescription(ctx.getResources().getString(R.string.done));
                hwTextView8.setText(ctx.getResources().getString(R.string.done));
                hwTextView8.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                hwTextView8.setTextColor(ctx.getColor(R.color.magic_text_secondary_inverse));
                hwTextView8.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                hwTextView8.setMaxLines(2);
                hwTextView8.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView8.setAllCaps(true);
                linearLayout5.addView(hwTextView8, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                ConstraintLayout.LayoutParams layoutParams32 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // With MATCH_CONSTRAINT width, the edit bar takes 60% of the parent's width, placed from the
                // title's end to the parent's end.
                layoutParams32.matchConstraintPercentWidth = 0.6f;
                layoutParams32.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams32.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams32.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                // Example: a 300px-wide row gives the edit group 180px, placed after itemName and
                // ending at the row's end.
                layoutParams32.startToEnd = R.id.itemName;
                exposureConstraintLayout3.addView(linearLayout5, layoutParams32);
                ConstraintLayout.LayoutParams layoutParams34 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams34.setMargins(0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip), 0, 0);
                layoutParams34.bottomToTop = R.id.rvHistory;
                layoutParams34.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                // ecTitle is tied to the parent's top with a 12dip top margin, and its bottom and
                // rvHistory's top point at each other.
                layoutParams34.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                exposureConstraintLayout2.addView(exposureConstraintLayout3, layoutParams34);
                InvalidClickHwRecycleView invalidClickHwRecycleView2 = new InvalidClickHwRecycleView(ctx);
                invalidClickHwRecycleView2.setId(R.id.rvHistory);
                ConstraintLayout.LayoutParams layoutParams36 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams36.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams36.topToBottom = R.id.ecTitle;
                layoutParams36.setMargins(0, -ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, 0);
                // rvHistory wraps its size and hangs from the start, just below the title row.
                exposureConstraintLayout2.addView(invalidClickHwRecycleView2, layoutParams36);
                return exposureConstraintLayout2;
            case 18:
                // Case 18: the case 17 block without btnView or the expand/fold icon. A single
                // 24dip clear icon sits directly in the title row at its end.
                ExposureConstraintLayout exposureConstraintLayout4 = new ExposureConstraintLayout(ctx);
                exposureConstraintLayout4.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                exposureConstraintLayout4.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                ExposureConstraintLayout exposureConstraintLayout5 = new ExposureConstraintLayout(ctx);
                exposureConstraintLayout5.setId(R.id.ecTitle);
                exposureConstraintLayout5.setMinHeight(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_36_dip));
                exposureConstraintLayout5.setPaddingRelative(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0, ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0);
                exposureConstraintLayout5.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                HwTextView hwTextView9 = new HwTextView(ctx);
                hwTextView9.setId(R.id.itemName);
                hwTextView9.setPaddingRelative(0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip));
                hwTextView9.setText(ctx.getResources().getText(R.string.search_history));
                hwTextView9.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                hwTextView9.setTextColor(ctx.getColor(R.color.magic_text_secondary_inverse));
                hwTextView9.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                hwTextView9.setMaxLines(2);
                hwTextView9.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView9.setAllCaps(true);
                ConstraintLayout.LayoutParams layoutParams38 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams38.endToStart = R.id.editBtn;
                layoutParams38.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip));
                layoutParams38.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams38.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams38.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                exposureConstraintLayout5.addView(hwTextView9, layoutParams38);
                HwImageView hwImageView9 = new HwImageView(ctx);
                hwImageView9.setId(R.id.btnClear);
                hwImageView9.setContentDescription(ctx.getResources().getString(R.string.clear));
                int dimensionPixelSize7 = ctx.getResources().getDimensionPixelSize(R.dimen.padding_s);
                hwImageView9.setPadding(dimensionPixelSize7, dimensionPixelSize7, dimensionPixelSize7, dimensionPixelSize7);
                hwImageView9.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_delete));
                // The tint follows the same flag as in case 17: the secondary text color when the
                // flag is on, the dark app bar icon color otherwise, and in either branch only
                // when a drawable was set.
                if (FeatureFlags2.isFeatureD()) {
                    Drawable drawable4 = hwImageView9.getDrawable();
                    if (drawable4 != null) {
                        CommonUtils.tintDrawable(R.color.magic_text_secondary_inverse, null, drawable4);
                    }
                } else {
                    Drawable drawable5 = hwImageView9.getDrawable();
                    if (drawable5 != null) {
                        CommonUtils.tintDrawable(R.color.magic_appbar_icon_dark, null, drawable5);
                    }
                }
                ConstraintLayout.LayoutParams layoutParams40 = new ConstraintLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip));
                layoutParams40.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams40.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams40.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                // The clear icon is centered vertically at the row's end; the hidden edit group is
                // also tied to that end.
                exposureConstraintLayout5.addView(hwImageView9, layoutParams40);
                LinearLayout linearLayout6 = new LinearLayout(ctx);
                linearLayout6.setId(R.id.editBtn);
                linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
                // Unlike case 17, this CENTER_VERTICAL | END gravity is not replaced later, so the
                // group's children line up at its end.
                linearLayout6.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                linearLayout6.setVisibility(View.GONE);
                HwTextView hwTextView10 = new HwTextView(ctx);
                hwTextView10.setId(R.id.clearAllBtn);
                hwTextView10.setGravity(Gravity.END);
                hwTextView10.setText(ctx.getResources().getString(R.string.clear_all));
                hwTextView10.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                hwTextView10.setContentDescription(ctx.getResources().getString(R.string.clear_all));
                hwTextView10.setTextColor(ctx.getColor(R.color.magic_text_secondary_inverse));
                hwTextView10.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                hwTextView10.setMaxLines(2);
                hwTextView10.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView10.setAllCaps(true);
                LinearLayout.LayoutParams layoutParams42 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams42.weight = 1.0f;
                linearLayout6.addView(hwTextView10, layoutParams42);
                View view7 = new View(ctx);
                view7.setId(R.id.v_divider);
                view7.setBackground(ViewFinder.getDrawable(ctx, R.color.magic_color_divider_horizontal_translucent));
                ConstraintLayout.LayoutParams layoutParams43 = new ConstraintLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_1_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_10_dip));
                layoutParams43.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                layoutParams43.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                layoutParams43.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                linearLayout6.addView(view7, layoutParams43);
                HwTextView hwTextView11 = new HwTextView(ctx);
                hwTextView11.setId(R.id.editDoneBtn);
                hwTextView11.setGravity(Gravity.CENTER);
                hwTextView11.setText(ctx.getResources().getString(R.string.done));
                hwTextView11.setContentDescription(ctx.getResources().getString(R.string.done));
                hwTextView11.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                hwTextView11.setTextColor(ctx.getColor(R.color.magic_text_secondary_inverse));
                hwTextView11.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                hwTextView11.setMaxLines(2);
                hwTextView11.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView11.setAllCaps(true);
                linearLayout6.addView(hwTextView11, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
                ConstraintLayout.LayoutParams layoutParams44 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                // As in case 17, the edit group takes 60% of the parent's width, placed from
                // itemName's end to the parent's end.
                layoutParams44.matchConstraintPercentWidth = 0.6f;
                layoutParams44.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams44.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams44.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams44.startToEnd = R.id.itemName;
                exposureConstraintLayout5.addView(linearLayout6, layoutParams44);
                ConstraintLayout.LayoutParams layoutParams46 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams46.setMargins(0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip), 0, 0);
                layoutParams46.bottomToTop = R.id.rvHistory;
                layoutParams46.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams46.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                exposureConstraintLayout4.addView(exposureConstraintLayout5, layoutParams46);
                InvalidClickHwRecycleView invalidClickHwRecycleView3 = new InvalidClickHwRecycleView(ctx);
                invalidClickHwRecycleView3.setId(R.id.rvHistory);
                ConstraintLayout.LayoutParams layoutParams48 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams48.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams48.topToBottom = R.id.ecTitle;
                layoutParams48.setMargins(0, -ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip), 0, 0);
                exposureConstraintLayout4.addView(invalidClickHwRecycleView3, layoutParams48);
                return exposureConstraintLayout4;
            case 19:
                // Case 19: a row that fills its FrameLayout parent, holding a single-line text
                // styled as the search input with an icon directly after it.
                ConstraintLayout constraintLayout = new ConstraintLayout(ctx);
                constraintLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                HwTextView hwTextView12 = new HwTextView(ctx);
                hwTextView12.setId(R.id.et_search_input_text);
                hwTextView12.setBackgroundColor(Color.TRANSPARENT);
                hwTextView12.setEllipsize(TextUtils.TruncateAt.END);
                hwTextView12.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_regular), Typeface.NORMAL));
                hwTextView12.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                // The IME flags keep the keyboard out of extract and fullscreen modes and label
                // its action key Search whenever this view takes input.
                hwTextView12.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_SEARCH);
                hwTextView12.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                // End padding of the small horizontal gap separates the text from the icon that
                // follows it.
                hwTextView12.setPaddingRelative(0, 0, ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small), 0);
                hwTextView12.setSingleLine(true);
                hwTextView12.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                // The text has a transparent background and the secondary text color, and
                // accessibility does not announce it on its own.
                hwTextView12.setTextColor(ctx.getColor(R.color.magic_color_text_secondary));
                hwTextView12.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body2));
                // MATCH_CONSTRAINT height with top and bottom tied to the parent fills the height. Bias 0 with
                // the packed chain keeps the icon right after the text instead of at the far end.
                ConstraintLayout.LayoutParams layoutParams50 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                layoutParams50.constrainedWidth = true;
                layoutParams50.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams50.endToStart = R.id.ic_icon;
                layoutParams50.horizontalBias = 0.0f;
                layoutParams50.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED;
                layoutParams50.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams50.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                constraintLayout.addView(hwTextView12, layoutParams50);
                HwImageView hwImageView10 = new HwImageView(ctx);
                hwImageView10.setId(R.id.ic_icon);
                hwImageView10.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ConstraintLayout.LayoutParams layoutParams52 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams52.bottomToBottom = R.id.et_search_input_text;
                layoutParams52.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams52.startToEnd = R.id.et_search_input_text;
                layoutParams52.topToTop = R.id.et_search_input_text;
                // The icon wraps its drawable, and none is set here, so it measures 0 wide until
                // one is. It is centered on the text's height and chained after it.
                constraintLayout.addView(hwImageView10, layoutParams52);
                return constraintLayout;
            default:
                // Default: the search bar, a rounded RelativeLayout with a gradient border. It
                // holds the input stub on the start side and an action row at the end with scan,
                // more with red dot, clear, the search button and AI pause.
                GradientBorderRelativeLayout gradientBorderRelativeLayout = new GradientBorderRelativeLayout(ctx, null);
                gradientBorderRelativeLayout.setId(R.id.search_view_layout);
                gradientBorderRelativeLayout.setBackground(ViewFinder.getDrawable(ctx, R.drawable.bg_search_dark));
                // Radius ui_22_dip on a bar ui_44_dip tall: if those dimens hold those sizes, the
                // radius is half the height and both ends of the bar are fully round.
                gradientBorderRelativeLayout.setCornersRadius(gradientBorderRelativeLayout.getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_22_dip));
                gradientBorderRelativeLayout.setStrokeWidth(gradientBorderRelativeLayout.getContext().getResources().getDimension(R.dimen.ui_1_5_dip));
                // The border is ui_1_5_dip wide at 0.9 alpha.
                gradientBorderRelativeLayout.setStrokeAlpha(0.9f);
                RelativeLayout.LayoutParams layoutParams54 = new RelativeLayout.LayoutParams(-1, ctx.getResources().getDimensionPixelSize(R.dimen.ui_44_dip));
                gradientBorderRelativeLayout.setGravity(Gravity.CENTER_VERTICAL);
                layoutParams54.topMargin = ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip);
                layoutParams54.bottomMargin = ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip);
                // The chained assignment gives left and right the same 12dip, so using absolute
                // left and right instead of start and end changes nothing. 16dip goes above and
                // below, and the -1 above is MATCH_PARENT width.
                layoutParams54.rightMargin = layoutParams54.leftMargin = ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
                gradientBorderRelativeLayout.setLayoutParams(layoutParams54);
                ViewStub viewStub = new ViewStub(ctx);
                viewStub.setId(R.id.edit_stub);
                viewStub.setInflatedId(R.id.et_search_input);
                // After inflation, the input from search_view_edittext replaces the stub and takes
                // the id et_search_input, so lookups use edit_stub before inflation and
                // et_search_input after.
                viewStub.setLayoutResource(R.layout.search_view_edittext);
                RelativeLayout.LayoutParams layoutParams55 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The input stretches from the start up to the action group, so the two never overlap.
                layoutParams55.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                layoutParams55.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                layoutParams55.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip));
                layoutParams55.addRule(RelativeLayout.START_OF, R.id.sv_search_right);
                gradientBorderRelativeLayout.addView(viewStub, layoutParams55);
                LinearLayout linearLayout7 = new LinearLayout(ctx);
                linearLayout7.setId(R.id.sv_search_right);
                linearLayout7.setGravity(Gravity.CENTER_VERTICAL);
                linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
                HwImageView hwImageView11 = new HwImageView(ctx);
                hwImageView11.setId(R.id.sv_search_scan);
                hwImageView11.setContentDescription(ctx.getString(R.string.home_top_search_scan));
                int dimensionPixelSize8 = ctx.getResources().getDimensionPixelSize(R.dimen.ui_6_dip);
                hwImageView11.setPadding(dimensionPixelSize8, dimensionPixelSize8, dimensionPixelSize8, dimensionPixelSize8);
                hwImageView11.setVisibility(View.GONE);
                hwImageView11.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_honorlens_scan));
                hwImageView11.setImageTintList(ContextCompat.getColorStateList(ctx, R.color.magic_primary_dark));
                // A 28dip box with 6dip padding leaves a 16dip image. The scan icon starts GONE
                // and is tinted through setImageTintList rather than CommonUtils.
                linearLayout7.addView(hwImageView11, new LinearLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip)));
                ConstraintLayout constraintLayout2 = new ConstraintLayout(ctx);
                constraintLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                HwImageView hwImageView12 = new HwImageView(ctx);
                hwImageView12.setId(R.id.sv_search_more);
                hwImageView12.setContentDescription(ctx.getString(R.string.home_top_search_more));
                hwImageView12.setPadding(ctx.getResources().getDimensionPixelSize(R.dimen.ui_6_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_6_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_6_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_6_dip));
                hwImageView12.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.icsvg_public_toolbar_more12));
                hwImageView12.setVisibility(View.GONE);
                hwImageView12.setImageTintList(ContextCompat.getColorStateList(ctx, R.color.magic_primary_dark));
                // The more icon has its own ConstraintLayout so the red dot can overlay it. That
                // ConstraintLayout converts the LinearLayout.LayoutParams given to the icon,
                // keeping the 28dip size.
                constraintLayout2.addView(hwImageView12, new LinearLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip)));
                HwImageView hwImageView13 = new HwImageView(ctx);
                hwImageView13.setId(R.id.sv_red_dot);
                hwImageView13.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_red_dot4));
                hwImageView13.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams layoutParams56 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams56.topToTop = R.id.sv_search_more;
                layoutParams56.startToStart = R.id.sv_search_more;
                layoutParams56.topMargin = ctx.getResources().getDimensionPixelSize(R.dimen.ui_4_dip);
                // The red dot aligns with the more icon's top start, then shifts 4dip down and
                // 18dip toward the end, landing in the upper trailing part of the 28dip box.
                layoutParams56.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.ui_18_dip));
                constraintLayout2.addView(hwImageView13, layoutParams56);
                linearLayout7.addView(constraintLayout2);
                HwImageView hwImageView14 = new HwImageView(ctx);
                hwImageView14.setId(R.id.sv_search_del);
                hwImageView14.setClickable(true);
                hwImageView14.setContentDescription(ctx.getString(R.string.home_top_search_clear));
                hwImageView14.setFocusable(true);
                int dimensionPixelSize9 = ctx.getResources().getDimensionPixelSize(R.dimen.ui_6_dip);
                hwImageView14.setPadding(dimensionPixelSize9, dimensionPixelSize9, dimensionPixelSize9, dimensionPixelSize9);
                hwImageView14.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.icsvg_public_toolbar_cancel));
                hwImageView14.setImageTintList(ContextCompat.getColorStateList(ctx, R.color.magic_primary_dark));
                // The clear icon is clickable and focusable on its own and, unlike scan, more and
                // pause, starts visible.
                linearLayout7.addView(hwImageView14, new LinearLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip)));
                GradientButtonView gradientButtonView = new GradientButtonView(ctx, null);
                gradientButtonView.setId(R.id.tv_search);
                gradientButtonView.setTypeface(Typeface.create(ctx.getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
                gradientButtonView.setGravity(Gravity.CENTER_VERTICAL);
                gradientButtonView.setPaddingRelative(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_10_dip), 0, ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_10_dip), 0);
                gradientButtonView.setText(ctx.getText(R.string.feature_search_text));
                gradientButtonView.setTextColor(ctx.getColor(R.color.magic_text_primary_dark));
                gradientButtonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_button2));
                // Turning off fallback line spacing stops fallback fonts with taller glyphs from
                // enlarging the line height, which keeps the text within the 28dip button.
                gradientButtonView.setFallbackLineSpacing(false);
                ViewGroup.MarginLayoutParams layoutParams58 = new LinearLayout.LayoutParams(-2, ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip));
                // -2 is WRAP_CONTENT width at a fixed 28dip height. The end margin reuses the
                // bolded divider height dimension as its gap.
                layoutParams58.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.magic_horizontal_bolded_divider_height));
                linearLayout7.addView(gradientButtonView, layoutParams58);
                HwImageView hwImageView15 = new HwImageView(ctx);
                hwImageView15.setId(R.id.sv_ai_search_pause);
                hwImageView15.setContentDescription(ctx.getString(R.string.aiso_stop_description));
                hwImageView15.setClickable(true);
                hwImageView15.setFocusable(true);
                hwImageView15.setVisibility(View.GONE);
                hwImageView15.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_ai_pause));
                hwImageView15.setImageTintList(ContextCompat.getColorStateList(ctx, R.color.magic_primary_dark));
                ViewGroup.MarginLayoutParams layoutParams59 = new LinearLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_24_dip));
                layoutParams59.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.margin_l));
                layoutParams59.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.margin_s));
                // The 24dip pause icon starts GONE, with margin_s before it and margin_l after it;
                // it is clickable and focusable.
                linearLayout7.addView(hwImageView15, layoutParams59);
                RelativeLayout.LayoutParams layoutParams60 = new RelativeLayout.LayoutParams(-2, ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_32_dip));
                layoutParams60.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                layoutParams60.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                // The action row wraps its width, is 32dip tall, sits at the end and is centered
                // vertically; the input stub's START_OF rule names this row's id.
                gradientBorderRelativeLayout.addView(linearLayout7, layoutParams60);
                return gradientBorderRelativeLayout;
        }
    }
}
