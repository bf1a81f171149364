/*
 * Binds a ResultFeed.TopImgBottomTextSpecial feed item to a FeedViewHolder whose binding is a
 * TopImgBottomTextSpecialBinding. onCreateViewHolder inflates the layout and wraps it in the
 * holder. onBindViewHolder then fills the provider name and profile, the provider icon and
 * verified mark, the cover image, the card and optional button click handlers, and finally sizes
 * the cover area. On phones the cover height comes from the shared HomeState's topHeight, while
 * pads use a fixed 336dp square with a blurred backdrop. A single GradientDrawable made in the
 * constructor becomes the background of every card this strategy binds.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.feeds.strategy;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.base.adapter.multitype.core.Strategy;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.ResultFeed;
import com.hihonor.uikit.hwresources.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import unnamed.ButtonClickListener;
import unnamed.DimenUtils;
import unnamed.DisplayUtils;
import unnamed.DeviceUtil2;
import unnamed.DrawableFactory;
import unnamed.FeedItemClickListener;
import unnamed.FeedViewHolder;
import unnamed.HomeState;
import unnamed.ImageLoadHelper;
import unnamed.ImageLoadKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppContextHolder2;
import unnamed.ShapeHelper;
import kotlin.text.StringsKt;
import unnamed.TopImgBottomTextSpecialBinding;

/**
 * Strategy for rendering TopImgBottomTextSpecial feed
 */
@NBSInstrumented
public final class TopImgBottomTextSpecialStrategy extends Strategy<ResultFeed.TopImgBottomTextSpecial, FeedViewHolder> {
    /**
     * Read on each bind rather than cached, so every card picks up the current topHeight value; a
     * missing value counts as 0.
     */
    public final HomeState homeState;

    /**
     * One drawable per strategy instance, set on the bg view of every bound card, so all those
     * cards hold the same object.
     */
    public final GradientDrawable background;

    public TopImgBottomTextSpecialStrategy(HomeState homeState) {
        Intrinsics.checkNotNullParameter(homeState, "homeState");
        this.homeState = homeState;
        background = DrawableFactory.createGradientDrawable();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object obj, int position) {
        // The casts assume the adapter pairs this strategy with FeedViewHolder holders and
        // TopImgBottomTextSpecial data; any other type throws ClassCastException before the null
        // check below runs.
        FeedViewHolder holders = (FeedViewHolder) holder;
        ResultFeed.TopImgBottomTextSpecial feed = (ResultFeed.TopImgBottomTextSpecial) obj;
        Intrinsics.checkNotNullParameter(holders, "holder");

        ((TopImgBottomTextSpecialBinding) holders.binding).tvFeedProfile.setText(feed.getCpBrand()==null? null:feed.getCpBrand().getProfile());
        ((TopImgBottomTextSpecialBinding) holders.binding).tvFeedCp.setText(feed.getCpBrand()==null? null:feed.getCpBrand().getName());
        HwTextView hwTextView = ((TopImgBottomTextSpecialBinding) holders.binding).tvFeedCp;
        Intrinsics.checkNotNullExpressionValue(hwTextView, "holder.binding.tvFeedCp");
        holders.setCpNameText(hwTextView, feed.getCpBrand()==null? null:feed.getCpBrand().getName());
        // The icon is shown only for a provider with a non-null, non-blank icon URL; a null
        // provider, a null URL or a whitespace-only URL hides it with GONE so it takes no space.
        if(feed.getCpBrand()!=null && feed.getCpBrand().getIconUrl() != null && !StringsKt.isBlank(feed.getCpBrand().getIconUrl())){
            ((TopImgBottomTextSpecialBinding) holders.binding).ivFeedCp.setVisibility(View.VISIBLE);
            HwImageView imageView = ((TopImgBottomTextSpecialBinding) holders.binding).ivFeedCp;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivFeedCp");
            ImageLoadKt.loadImage(imageView, feed.getCpBrand().getIconUrl(), null,
                    true,
                    false,
                    null, null, null, 2, 114);
        } else {
            ((TopImgBottomTextSpecialBinding) holders.binding).ivFeedCp.setVisibility(View.GONE);
        }


        ((TopImgBottomTextSpecialBinding) holders.binding).vIcon.setVisibility(feed.getCpBrand()!=null && feed.getCpBrand().isV() ? View.VISIBLE : View.GONE);
        HwImageView hwImageView = ((TopImgBottomTextSpecialBinding) holders.binding).ivFeedCover;
        Intrinsics.checkNotNullExpressionValue(hwImageView, "holder.binding.ivFeedCover");
        ImageLoadKt.loadImage(hwImageView, feed.getCover().getUrl(), null, null, null, true, null, null, 0, 238);

        // A tap anywhere on the card goes to a FeedItemClickListener built from the feed, its
        // adapter position and the holder.
        holders.itemView.setOnClickListener(new FeedItemClickListener(feed, position, holders, 15));

        ((TopImgBottomTextSpecialBinding) holders.binding).btnFeed.setVisibility(feed.getBtn()!= null? View.VISIBLE : View.GONE);
        // The button's visibility follows whether the feed has a button; its title and click
        // handler are assigned only when one exists.
        ResultFeed.Button btns = feed.getBtn();
        if(btns!=null) {
            ((TopImgBottomTextSpecialBinding) holders.binding).btnFeed.setText(btns.getTitle());
            ((TopImgBottomTextSpecialBinding) holders.binding).btnFeed.setOnClickListener(
                    new ButtonClickListener(feed, position, holders,btns, 10)
            );
        }

        ((TopImgBottomTextSpecialBinding) holders.binding).bg.setBackground(background);
        ResultFeed.ImgCover cover = feed.getCover();
        TopImgBottomTextSpecialBinding binding = (TopImgBottomTextSpecialBinding) holders.binding;
        // A null topHeight falls back to 0, which on a phone gives the cover area zero height;
        // with topHeight 600, for example, the cover area is 600px tall.
        Number number = homeState.topHeight.getValue();
        int i = 0;
        if (number != null) {
            i = number.intValue();
        }
        final int topHeight = i;
        // On phones the blurred backdrop is hidden, the cover image spans the full width and the
        // cover area's height is topHeight itself.
        if (!DeviceUtil2.isPad()) {
            binding.ivBlurBg.setVisibility(View.GONE);
            ViewGroup.LayoutParams coverLayoutParams = binding.coverLayout.getLayoutParams();
            coverLayoutParams.height = topHeight;
            binding.coverLayout.setLayoutParams(coverLayoutParams);
            ViewGroup.LayoutParams coverImageParams = binding.ivFeedCover.getLayoutParams();
            coverImageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.ivFeedCover.setLayoutParams(coverImageParams);
        } else {
            // On pads the cover area becomes a square 336dp on each side. If dp2px scales by
            // display density, that is 1008px at a density of 3, and the image width uses the same
            // value.
            Context context = AppContextHolder2.getContext();
            int width = DisplayUtils.dp2px(context, 336.0F);
            ViewGroup.LayoutParams coverLayoutParams = binding.coverLayout.getLayoutParams();
            coverLayoutParams.height = width;
            binding.coverLayout.setLayoutParams(coverLayoutParams);
            ViewGroup.LayoutParams coverImageParams = binding.ivFeedCover.getLayoutParams();
            coverImageParams.width = width;
            binding.ivFeedCover.setLayoutParams(coverImageParams);
            binding.ivBlurBg.setVisibility(View.VISIBLE);
            ImageLoadHelper imageHelper = ImageLoadHelper.INSTANCE;
            HwImageView ivBlurBg = binding.ivBlurBg;
            Intrinsics.checkNotNullExpressionValue(ivBlurBg, "binding.ivBlurBg");
            // The backdrop loader receives the cover URL, or null when there is no cover, then
            // topHeight, then the square's side in all four remaining size slots.
            imageHelper.loadBlurBackground(ivBlurBg, R.color.magic_placeholder_inverse, cover != null ? cover.getUrl() : null, topHeight, width, width, width, true);
        }


        // Both corner helpers are given the card's itemView and the magic_corner_radius_large
        // resource; their remaining constant arguments are passed through unchanged.
        ImageLoadHelper.INSTANCE.applyCorners(
                ((TopImgBottomTextSpecialBinding) holders.binding).itemView,
                false,
                11,
                com.hihonor.search.R.dimen.magic_corner_radius_large,
                2
        );

        ShapeHelper.applyCornerShape(
                ((TopImgBottomTextSpecialBinding) holders.binding).itemView,
                DimenUtils.getDimen(com.hihonor.search.R.dimen.magic_corner_radius_large),
                null,
                11,
                null,
                10
        );
        ((TopImgBottomTextSpecialBinding) holders.binding).ivFeedCover.setContentDescription(AppContextHolder2.getContext().getString(com.hihonor.search.R.string.accessibility_content_cover));
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the item view itself; the
     * parent is still passed so the layout's root parameters resolve against it.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TopImgBottomTextSpecialBinding inflate = TopImgBottomTextSpecialBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …rent, false\n            )");
        return new FeedViewHolder(inflate);
    }
}
