/*
 * Binds a ResultFeed.TopImgBottomText feed item to a FeedViewHolder built on
 * TopImgBottomTextBinding. onCreateViewHolder inflates and wraps the layout. onBindViewHolder
 * fills the provider name and profile, loads the provider icon over a rounded placeholder, loads
 * the cover, sets the verified mark and two click targets, then sizes the cover area. The cover's
 * height is 9/16 of a reference length. On phones that length is HomeState's topHeight. On pads it
 * is a 336dp width, and a blurred backdrop is shown as well. The single GradientDrawable created
 * in the constructor becomes the background of every card this strategy binds.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.base.adapter.multitype.core.Strategy;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import unnamed.DimenUtils;
import unnamed.DisplayUtils;
import unnamed.DeviceUtil2;
import unnamed.DrawableFactory;
import unnamed.FeedClickListener;
import unnamed.FeedViewHolder;
import unnamed.HomeState;
import unnamed.ImageEffect;
import unnamed.ImageLoadHelper;
import unnamed.ImageLoadKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppContextHolder2;
import unnamed.NoOpTransform;
import unnamed.ShapeHelper;
import unnamed.SpacingDecoration;
import kotlin.text.StringsKt;
import unnamed.TopImgBottomTextBinding;

/**
 * TopImgBottomText strategy
 */
@NBSInstrumented
public final class TopImgBottomTextStrategy extends Strategy<ResultFeed.TopImgBottomText, FeedViewHolder> {

    /**
     * Consulted on every bind, so the cover height follows the current topHeight; an unset value
     * counts as 0.
     */
    public final HomeState homeState;

    /**
     * Created once per strategy and set on the background view of every bound card, so those cards
     * share one instance.
     */
    public final GradientDrawable background;

    public TopImgBottomTextStrategy(HomeState homeState) {
        Intrinsics.checkNotNullParameter(homeState, "homeState");
        this.homeState = homeState;
        background = DrawableFactory.createGradientDrawable();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object obj, int position) {
        // The casts require FeedViewHolder holders and TopImgBottomText data; a mismatched type
        // throws ClassCastException before the null check below runs.
        FeedViewHolder holders = (FeedViewHolder) holder;
        ResultFeed.TopImgBottomText feed = (ResultFeed.TopImgBottomText) obj;
        Intrinsics.checkNotNullParameter(holders, "holder");

        ((TopImgBottomTextBinding) holders.binding).tvFeedProfile.setText(feed.getCpBrand() == null ? null : feed.getCpBrand().getProfile());
        ((TopImgBottomTextBinding) holders.binding).tvFeedCp.setText(feed.getCpBrand() == null ? null : feed.getCpBrand().getName());
        HwTextView hwTextView = ((TopImgBottomTextBinding) holders.binding).tvFeedCp;
        Intrinsics.checkNotNullExpressionValue(hwTextView, "holder.binding.tvFeedCp");
        holders.setCpNameText(hwTextView, feed.getCpBrand() == null ? null : feed.getCpBrand().getName());
        // The icon appears only when the provider exists and its icon URL is non-null and not
        // blank; otherwise the view is set to GONE so it leaves no gap.
        if(feed.getCpBrand() != null && feed.getCpBrand().getIconUrl() != null && !StringsKt.isBlank(feed.getCpBrand().getIconUrl())){
            // The placeholder is built from the inverse placeholder colour and the ui_10_dip
            // dimension, and the same drawable is handed to the loader in two argument slots.
            GradientDrawable gradientDrawable = ShapeHelper.createRoundedDrawable(
                    R.color.magic_placeholder_inverse,
                    null,
                    null,
                    2,
                    null,
                    new float[]{AppContextHolder2.getContext().getResources().getDimension(com.hihonor.search.R.dimen.ui_10_dip)},
                    22
            );
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            ((TopImgBottomTextBinding) holders.binding).ivFeedCp.setVisibility(View.VISIBLE);
            HwImageView imageView = ((TopImgBottomTextBinding) holders.binding).ivFeedCp;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivFeedCp");
            // The loader gets a SpacingDecoration of ui_10_dip in whole pixels, an empty effect
            // array and NoOpTransform; the other constants are passed through unchanged.
            ImageLoadKt.loadImageWithOptions(
                    imageView,
                    feed.getCpBrand().getIconUrl(),
                    2,
                    0,
                    gradientDrawable,
                    0,
                    gradientDrawable,
                    0,
                    false,
                    null,
                    null,
                    new ImageEffect[0],
                    new SpacingDecoration[]{new SpacingDecoration(holders.itemView.getContext().getResources().getDimensionPixelSize(com.hihonor.search.R.dimen.ui_10_dip))},
                    NoOpTransform.INSTANCE,
                    1310636
            );
        } else {
            ((TopImgBottomTextBinding) holders.binding).ivFeedCp.setVisibility(View.GONE);
        }
        HwImageView hwImageView = ((TopImgBottomTextBinding) holders.binding).ivFeedCover;
        Intrinsics.checkNotNullExpressionValue(hwImageView, "holder.binding.ivFeedCover");
        ImageLoadKt.loadImage(hwImageView, feed.getCover().getUrl(), null, null, null, true, null, null, 0, 238);

        ((TopImgBottomTextBinding) holders.binding).vIcon.setVisibility(feed.getCpBrand() != null && feed.getCpBrand().isV() ? View.VISIBLE : View.GONE);

        // The whole card and the clickView child get separate FeedClickListener instances that
        // differ only in their last argument, 0 for the card and 1 for clickView.
        holders.itemView.setOnClickListener(new FeedClickListener(feed, position, holders, 0));

        ((TopImgBottomTextBinding) holders.binding).clickView.setOnClickListener(new FeedClickListener(feed, position, holders, 1));

        ((TopImgBottomTextBinding) holders.binding).background.setBackground(background);

        ResultFeed.ImgCover cover = feed.getCover();
        TopImgBottomTextBinding binding = (TopImgBottomTextBinding) holders.binding;
        // A null topHeight is treated as 0, which on phones collapses the cover area to zero
        // height until the state holds a value.
        Number number = homeState.topHeight.getValue();
        int i = 0;
        if (number != null) {
            i = number.intValue();
        }
        final int topHeight = i;
        // On phones the blurred backdrop is hidden, the image spans the full width and the height
        // is topHeight*9/16 truncated to an int; for example, 800 gives 450 and 1000 gives 562,
        // since 562.5 is truncated.
        if (!DeviceUtil2.isPad()) {
            binding.ivBlurBg.setVisibility(View.GONE);
            ViewGroup.LayoutParams coverLayoutParams = binding.coverLayout.getLayoutParams();
            coverLayoutParams.height = (int) (topHeight * 9f / 16f);
            binding.coverLayout.setLayoutParams(coverLayoutParams);
            ViewGroup.LayoutParams coverImageParams = binding.ivFeedCover.getLayoutParams();
            coverImageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.ivFeedCover.setLayoutParams(coverImageParams);
        } else {
            // On pads the width is 336dp in pixels and the height is 9/16 of it; for example, a
            // 1008px width gives 9072/16 = 567px of height.
            Context context = AppContextHolder2.getContext();
            int width = DisplayUtils.dp2px(context, 336.0F);
            int height = (int) (9f * width / 16f);
            ViewGroup.LayoutParams coverLayoutParams = binding.coverLayout.getLayoutParams();
            coverLayoutParams.height = height;
            binding.coverLayout.setLayoutParams(coverLayoutParams);
            ViewGroup.LayoutParams coverImageParams = binding.ivFeedCover.getLayoutParams();
            coverImageParams.width = width;
            binding.ivFeedCover.setLayoutParams(coverImageParams);
            binding.ivBlurBg.setVisibility(View.VISIBLE);
            ImageLoadHelper imageHelper = ImageLoadHelper.INSTANCE;
            HwImageView ivBlurBg = binding.ivBlurBg;
            Intrinsics.checkNotNullExpressionValue(ivBlurBg, "binding.ivBlurBg");
            // The backdrop loader receives the cover URL or null, topHeight, and the box height in
            // the three size slots where the special strategy passes its square side.
            imageHelper.loadBlurBackground(ivBlurBg, com.hihonor.uikit.hwresources.R.color.magic_placeholder_inverse, cover != null ? cover.getUrl() : null, topHeight, height, height, height, true);
        }

        // Both corner helpers use the magic_corner_radius_large resource on the card's itemView;
        // the other constant arguments are forwarded as they are.
        ImageLoadHelper.INSTANCE.applyCorners(
                ((TopImgBottomTextBinding) holders.binding).itemView,
                false,
                11,
                com.hihonor.search.R.dimen.magic_corner_radius_large,
                2
        );

        ShapeHelper.applyCornerShape(
                ((TopImgBottomTextBinding) holders.binding).itemView,
                DimenUtils.getDimen(com.hihonor.search.R.dimen.magic_corner_radius_large),
                null,
                11,
                null,
                10
        );
        ((TopImgBottomTextBinding) holders.binding).ivFeedCover.setContentDescription(AppContextHolder2.getContext().getString(R.string.accessibility_content_cover));

    }

    /**
     * Inflates against the parent without attaching, because RecyclerView adds the item view
     * itself; the parent still supplies the layout's root parameters.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TopImgBottomTextBinding inflate = TopImgBottomTextBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …rent, false\n            )");
        return new FeedViewHolder(inflate);
    }
}
