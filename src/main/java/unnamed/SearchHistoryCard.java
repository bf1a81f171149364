/*
 * Builds a search-history chip view tree in code, with a LinearLayout-based root when linear is
 * true and a FlexboxLayout-based root otherwise; the same flag picks the layout resource passed to
 * the superclass. Both trees share one nesting and set of ids: the root holds ll_history, which
 * holds ll_history_item with an app icon frame, the history text and a delete frame, both frames
 * starting GONE. The branches differ only in root type, the root's own layout params and the top
 * margin of ll_history.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.flexbox.AlignSelf;
import com.google.android.flexbox.FlexboxLayout;
import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureFlexboxLayout;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;

/**
 * createView is the only override here; the layout id chosen in the constructor goes to
 * RequestCallback.
 */
public final class SearchHistoryCard extends RequestCallback {
    /**
     * Fixed at construction, so every view this card creates takes the same branch.
     */
    public final boolean linear;

    public SearchHistoryCard(boolean linear) {
        // The resource id depends on linear alone: true gives item_search_card_history_info, and
        // false gives the flexbox variant.
        super(linear ? R.layout.item_search_card_history_info : R.layout.item_search_card_history_info_flexbox);
        this.linear = linear;
    }

    @Override
    public final View createView(Context ctx) {
        ViewGroup ll_root;
        // A null ctx throws NullPointerException before any view is built.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (this.linear) {
            // No attribute set and the default style.
            ExposureLinearLayout linearRoot = new ExposureLinearLayout(ctx);
            // WRAP_CONTENT lets the chip size itself to its text.
            linearRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // ll_history centres its single child, the chip row built next.
            LinearLayout linearLayout = new LinearLayout(ctx);
            linearLayout.setId(R.id.ll_history);
            linearLayout.setGravity(Gravity.CENTER);
            LinearLayout linearLayout2 = new LinearLayout(ctx);
            linearLayout2.setId(R.id.ll_history_item);
            // Relative padding puts 16dp at the start and the end, which swap sides under
            // right-to-left layouts; top and bottom stay 0.
            linearLayout2.setPaddingRelative(ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), 0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), 0);
            linearLayout2.setGravity(Gravity.CENTER);
            // Keeps a one-character entry's chip at least 56dp wide, while longer text grows it
            // past that.
            linearLayout2.setMinimumWidth(ctx.getResources().getDimensionPixelSize(R.dimen.ui_56_dip));
            linearLayout2.setBackground(ViewFinder.getDrawable(ctx, R.drawable.selector_search_item_history));
            FrameLayout frameLayout = new FrameLayout(ctx);
            // app_frame groups the icon and its badge, so one visibility change on the frame shows
            // or hides both.
            frameLayout.setId(R.id.app_frame);
            // GONE: the app icon frame takes no space until it is shown.
            frameLayout.setVisibility(View.GONE);
            // Declared as View, so only View methods are used on it here; its image is left unset.
            View view = new HwImageView(ctx);
            view.setId(R.id.img_history);
            // The icon is a fixed 14 by 14dp square centred in its frame, sized from the feed
            // module's R rather than this app's.
            FrameLayout.LayoutParams conforSat = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip));
            conforSat.gravity = Gravity.CENTER;
            frameLayout.addView(view, conforSat);
            HwImageView hwImageView = new HwImageView(ctx);
            // The badge is hidden on its own, so showing app_frame reveals the icon alone until
            // the badge is also made visible.
            hwImageView.setId(R.id.app_item_forground);
            hwImageView.setBackground(ViewFinder.getDrawable(ctx, R.drawable.bg_app_tint));
            hwImageView.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_hnlauncher_label_substitute));
            hwImageView.setVisibility(View.GONE);
            FrameLayout.LayoutParams scene = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_5_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_5_dip));
            // BOTTOM | END: the 5dp badge sits in the icon's bottom-end corner and
            // mirrors under right-to-left layouts.
            scene.gravity = Gravity.BOTTOM | Gravity.END;
            frameLayout.addView(hwImageView, scene);
            LinearLayout.LayoutParams app_frame = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            app_frame.gravity = Gravity.CENTER;
            // The end margin is the gap between the icon frame and the text. While the frame is
            // GONE, LinearLayout skips it and its margin, so the text starts right after the
            // padding.
            app_frame.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small));
            linearLayout2.addView(frameLayout, app_frame);
            HwTextView hwTextView = new HwTextView(ctx);
            // Sets a 28dp height floor for the chip, even when the text size is small.
            hwTextView.setMinimumHeight(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip));
            hwTextView.setId(R.id.tv_history_item);
            hwTextView.setGravity(Gravity.CENTER);
            // With a single line and END ellipsizing, long text is cut with an ellipsis instead of
            // wrapping, so every chip stays one line tall.
            hwTextView.setEllipsize(TextUtils.TruncateAt.END);
            hwTextView.setSingleLine();
            hwTextView.setTextColor(ctx.getColor(R.color.magic_launchercard_public_text_primary_inverse));
            // COMPLEX_UNIT_PX, because getDimension already returns pixels; passing sp
            // here would scale the size twice.
            hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body3));
            // Wrap content lets the text set the chip width above the 56dp minimum.
            linearLayout2.addView(hwTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            FrameLayout frameLayout2 = new FrameLayout(ctx);
            frameLayout2.setId(R.id.edit_delete);
            // The delete control starts hidden like the icon frame; while GONE it adds neither
            // width nor its start margin.
            frameLayout2.setVisibility(View.GONE);
            HwImageView hwImageView2 = new HwImageView(ctx);
            hwImageView2.setId(R.id.img_delete);
            hwImageView2.setBackground(ViewFinder.getDrawable(ctx, R.drawable.ic_edit_delete));
            // The delete icon is 12 by 12dp from this app's R, unlike the 14dp icon from the feed
            // module.
            FrameLayout.LayoutParams search = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
            search.gravity = Gravity.CENTER;
            frameLayout2.addView(hwImageView2, search);
            LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            deleteParams.gravity = Gravity.CENTER;
            // The start margin separates the delete icon from the text and moves with the start
            // side under right-to-left layouts.
            deleteParams.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_xsmall));
            linearLayout2.addView(frameLayout2, deleteParams);
            // ll_history_item becomes ll_history's only child.
            linearLayout.addView(linearLayout2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ViewGroup.MarginLayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes left, top, right and bottom, so this gives 8dp above and 8dp to the
            // right. The right margin stays on the right under right-to-left layouts.
            rootParams.setMargins(0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip), 0);
            // The root holds just ll_history, with those margins.
            linearRoot.addView(linearLayout, rootParams);
            ll_root = linearRoot;
        } else {
            // No attribute set and the default style, as in the linear branch.
            ExposureFlexboxLayout flexRoot = new ExposureFlexboxLayout(ctx);
            // Wraps plain wrap-content params in FlexboxLayout.LayoutParams, which carry the flex
            // fields set below.
            FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // These fields mirror the flexbox defaults: order 1, grow 0, shrink 1, align-self auto,
            // basis percent unset (-1), no minimum width or height (-1), and max width and
            // height of 16777215, which means unbounded.
            layoutParams.setOrder(1);
            layoutParams.setFlexGrow(0.0f);
            layoutParams.setFlexShrink(1.0f);
            layoutParams.setAlignSelf(AlignSelf.AUTO);
            layoutParams.setFlexBasisPercent(-1.0f);
            layoutParams.setMinWidth(-1);
            layoutParams.setMinHeight(-1);
            layoutParams.setMaxWidth(16777215);
            layoutParams.setMaxHeight(16777215);
            // These params are read by the root's parent when it lays the root out, not by the
            // root itself.
            flexRoot.setLayoutParams(layoutParams);
            // From here the tree repeats the linear branch with the same ids, so a lookup such as
            // R.id.tv_history_item finds the matching child in either tree.
            LinearLayout linearLayout4 = new LinearLayout(ctx);
            linearLayout4.setId(R.id.ll_history);
            linearLayout4.setGravity(Gravity.CENTER);
            LinearLayout linearLayout5 = new LinearLayout(ctx);
            linearLayout5.setId(R.id.ll_history_item);
            linearLayout5.setPaddingRelative(ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), 0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_16_dip), 0);
            linearLayout5.setGravity(Gravity.CENTER);
            linearLayout5.setMinimumWidth(ctx.getResources().getDimensionPixelSize(R.dimen.ui_56_dip));
            linearLayout5.setBackground(ViewFinder.getDrawable(ctx, R.drawable.selector_search_item_history));
            FrameLayout frameLayout4 = new FrameLayout(ctx);
            frameLayout4.setId(R.id.app_frame);
            frameLayout4.setVisibility(View.GONE);
            View view4 = new HwImageView(ctx);
            view4.setId(R.id.img_history);
            // Same 14dp icon size as the linear branch, again from the feed module's dimensions.
            FrameLayout.LayoutParams conforSat2 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_14_dip));
            conforSat2.gravity = Gravity.CENTER;
            frameLayout4.addView(view4, conforSat2);
            HwImageView hwImageView3 = new HwImageView(ctx);
            hwImageView3.setId(R.id.app_item_forground);
            hwImageView3.setBackground(ViewFinder.getDrawable(ctx, R.drawable.bg_app_tint));
            // The badge gets its background and image now but stays GONE.
            hwImageView3.setImageDrawable(ViewFinder.getDrawable(ctx, R.drawable.ic_hnlauncher_label_substitute));
            hwImageView3.setVisibility(View.GONE);
            FrameLayout.LayoutParams scene2 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_5_dip), ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_5_dip));
            scene2.gravity = Gravity.BOTTOM | Gravity.END;
            frameLayout4.addView(hwImageView3, scene2);
            LinearLayout.LayoutParams app_frame2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            app_frame2.gravity = Gravity.CENTER;
            app_frame2.setMarginEnd(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_small));
            linearLayout5.addView(frameLayout4, app_frame2);
            HwTextView hwTextView2 = new HwTextView(ctx);
            hwTextView2.setMinimumHeight(ctx.getResources().getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_28_dip));
            hwTextView2.setId(R.id.tv_history_item);
            hwTextView2.setGravity(Gravity.CENTER);
            hwTextView2.setEllipsize(TextUtils.TruncateAt.END);
            hwTextView2.setSingleLine();
            hwTextView2.setTextColor(ctx.getColor(R.color.magic_launchercard_public_text_primary_inverse));
            hwTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.magic_text_size_body3));
            linearLayout5.addView(hwTextView2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            FrameLayout frameLayout5 = new FrameLayout(ctx);
            frameLayout5.setId(R.id.edit_delete);
            frameLayout5.setVisibility(View.GONE);
            HwImageView hwImageView4 = new HwImageView(ctx);
            hwImageView4.setId(R.id.img_delete);
            hwImageView4.setBackground(ViewFinder.getDrawable(ctx, R.drawable.ic_edit_delete));
            // The delete icon is a 12dp square, matching the linear branch.
            FrameLayout.LayoutParams search2 = new FrameLayout.LayoutParams(ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip), ctx.getResources().getDimensionPixelSize(R.dimen.ui_12_dip));
            search2.gravity = Gravity.CENTER;
            frameLayout5.addView(hwImageView4, search2);
            LinearLayout.LayoutParams deleteParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            deleteParams2.gravity = Gravity.CENTER;
            deleteParams2.setMarginStart(ctx.getResources().getDimensionPixelSize(R.dimen.magic_dimens_element_horizontal_xsmall));
            linearLayout5.addView(frameLayout5, deleteParams2);
            linearLayout4.addView(linearLayout5, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ViewGroup.MarginLayoutParams rootParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only an 8dp right margin here; unlike the linear branch, there is no top margin
            // above ll_history.
            rootParams2.setMargins(0, 0, ctx.getResources().getDimensionPixelSize(R.dimen.ui_8_dip), 0);
            flexRoot.addView(linearLayout4, rootParams2);
            ll_root = flexRoot;
        }
        // Returns the root of the whole tree: an ExposureLinearLayout when linear is true,
        // otherwise an ExposureFlexboxLayout.
        return ll_root;
    }
}
