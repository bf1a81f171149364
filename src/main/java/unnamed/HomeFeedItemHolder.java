/*
 * Binds one home feed entry into whichever of five layouts its ViewBinding holds, and sizes and
 * loads that layout's cover images. bindFeed stores the feed first, then picks a branch by the
 * binding's type. Each branch wires the card, the common title/brand views and the ad views, then
 * ends in the superclass bindFeed. Cover loading goes through setupCover, the bindCover override,
 * the static bindCover sizing helper, or three direct loads. Each of these reads the stored feed
 * through getFeed(). Each of these except the static sizing helper uses the backup-aware loader
 * when the feed's cp source type is "huoshan" and the plain loader otherwise. getLayoutRes and
 * getCoverHeight repeat the same type dispatch, so a new binding type must be added to all three.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.adsdk.base.api.AdVideo;
import com.hihonor.adsdk.base.api.feed.PictureTextExpressAd;
import com.hihonor.adsdk.picturetextad.PictureTextAdRootView;
import com.hihonor.search.feature.mainpage.data.remote.model.BackupInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed;
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedContentCard;
import com.hihonor.search.feature.mainpage.data.remote.model.ImageListInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover;
import com.hihonor.search.feature.mainpage.presentation.view.FeedsCoverImageView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwresources.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;

/**
 * Relies on the BaseFeedItemHolder superclass for the feed slot, context, card width and the
 * bindCommonViews/bindAdViews helpers. The binding passed to the constructor is what every
 * instanceof chain below tests.
 */
public final class HomeFeedItemHolder extends BaseFeedItemHolder {

    public static final int STABILITY = 0;

    /**
     * The same callback that is handed to the superclass constructor, also kept here as a public,
     * reassignable field.
     */
    public FeedAdapterCallback tracker;

    public HomeFeedItemHolder(@NonNull ViewBinding itemBinding, @NonNull FeedAdapterCallback tracker) {
        super(itemBinding, tracker);
        this.tracker = tracker;
    }

    // Bits of defaultMask replace the matching argument by its default: 2 cover, 4 container, 8 square flag, 0x10 cover url
    public static void bindCover(HomeFeedItemHolder holder, FeedsCoverImageView backgroundImage, FeedsCoverImageView coverImage, FrameLayout containerFrameLayout, boolean isSquare, String mainCoverUrl, int defaultMask) {
        // Starts null so that a defaulted url stays null when the holder has no feed; the blur
        // load then receives null.
        String coverUrl = null;
        View coverView;
        // A set bit throws the passed view away, so with bit 2 the cover's width and visibility
        // are left untouched in both branches below.
        if ((defaultMask & 2) != 0) {
            coverView = null;
        } else {
            coverView = coverImage;
        }
        View container;
        if ((defaultMask & 4) != 0) {
            container = null;
        } else {
            container = containerFrameLayout;
        }
        // A defaulted square flag means a 16:9 cover, never a square one.
        boolean square = (defaultMask & 8) != 0 ? false : isSquare;
        // Worked mask: 28 = 4 + 8 + 0x10 drops the container, forces a non-square cover and reads
        // the url from the feed, keeping only the two image views. Mask 16 defaults just the url.
        if ((defaultMask & 0x10) != 0) {
            HomeFeed feed = holder.getFeed();
            if (feed != null) {
                coverUrl = feed.coverUrl();
            }
        } else {
            coverUrl = mainCoverUrl;
        }

        // Split mode fixes the cover at 336 dp wide and shows a blurred background sized to it;
        // the other branch lets the cover fill its parent and hides the background.
        if (DeviceUtil2.isSplitAllowed()) {
            int coverWidth = ScreenUtils.dpToPx(holder.getContext(), 336.0F);

            int coverHeight;
            if (square) {
                coverHeight = coverWidth;
            } else {
                // The division happens in float before truncation: a width of 1008 px gives 1008 /
                // 16 = 63.0, times 9 = 567. A width of 1000 px gives 62.5 × 9 = 562.5, which the
                // cast truncates to 562.
                coverHeight = (int) (coverWidth / 16.0F * 9);
            }

            // Only the width is forced here; the cover's height is set elsewhere, while the
            // background gets the computed height below.
            if (coverView != null) {
                ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                layoutParams.width = coverWidth;
                coverView.setLayoutParams(layoutParams);
            }

            if (container != null) {
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.width = coverWidth;
                container.setLayoutParams(layoutParams);
            }

            // Height must be set before the blur load, which receives the card width together with
            // the computed cover width and height.
            ViewSizeUtils.setViewHeight(coverHeight, backgroundImage);
            ViewVisibleKt.setViewVisible(backgroundImage, true);
            BlurUtil2.loadBlurImage(backgroundImage, R.color.magic_placeholder_inverse, coverUrl, holder.getCardWidth(), coverHeight, coverWidth, coverHeight, false);
        } else {
            if (coverView != null) {
                ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
                // MATCH_PARENT undoes any fixed width left from
                // an earlier split-mode bind of this recycled view.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                coverView.setLayoutParams(layoutParams);
            }

            if (container != null) {
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                container.setLayoutParams(layoutParams);
            }

            // The cover is made visible only in this branch; split mode leaves its visibility as
            // it was.
            if (coverView != null) {
                ViewVisibleKt.setViewVisible(coverView, true);
            }
            ViewVisibleKt.setViewVisible(backgroundImage, false);
        }
    }

    @Override
    public final void bindCover(@Nullable HwImageView ivCover, @Nullable FrameLayout cornerFrameLayout, int dimension) {
        // The superclass runs first, then this method loads the cover again with a loader chosen
        // by source type.
        super.bindCover(ivCover, cornerFrameLayout, dimension);

        HomeFeed feed = this.getFeed();
        // Each link of the cpExt → extMap → cpSrcType chain is null-checked, so a missing link
        // falls through to the plain loader rather than throwing.
        boolean isNeedHuoshanLoadRemoteImage = feed != null && feed.getCpExt() != null && feed.getCpExt().getExtMap() != null && Intrinsics.areEqual(feed.getCpExt().getExtMap().getCpSrcType(), "huoshan");
        if (isNeedHuoshanLoadRemoteImage) {
            if (ivCover != null) {
                HomeFeed feed2 = this.getFeed();
                String businessId = feed2 != null ? feed2.getBusinessId() : null;
                HomeFeed feed3 = this.getFeed();
                String coverUrl = feed3 != null ? feed3.coverUrl() : null;
                HomeFeed feed4 = this.getFeed();
                List<String> backupImageUrls = null;
                List<BackupInfo> backupCoverImages = feed4 != null ? feed4.backupCoverImages() : null;
                if (backupCoverImages != null) {
                    // For a List, collectionSizeOrDefault returns its size, so the capacity
                    // matches the backup count. An empty backup list yields an empty url list,
                    // while a null one leaves the urls null.
                    backupImageUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(backupCoverImages, 10));
                    for (BackupInfo info : backupCoverImages) {
                        backupImageUrls.add(info.getUrl());
                    }
                }

                // No completion callback here, unlike the same loader call in setupCover.
                ImageLoader3.loadCovers(ivCover, businessId, coverUrl, backupImageUrls, null);
            }
        } else if (ivCover != null) {
            HomeFeed feed2 = this.getFeed();
            String coverUrl = feed2 != null ? feed2.coverUrl() : null;
            // The plain path passes the caller's dimension through, along with the feed's main
            // cover url.
            AwarenessInstallChecker.loadImage(ivCover, coverUrl, null, null, null, Boolean.TRUE, null, null, dimension, 110);
        }

    }

    /**
     * Unlike the bindCover override, this entry point passes coverCallback to the loader on both
     * paths, so callers get notified when loading completes.
     */
    public final void setupCover(@Nullable FrameLayout cornerFrameLayout, @NonNull FeedsCoverImageView ivCover, Function1 coverCallback) {
        // The corner frame is optional and only recycled when given; the cover view is always
        // recycled, so a reused holder starts from the helper's reset state before a new load.
        if (cornerFrameLayout != null) {
            FeedCoverViewsKt.recycleView(cornerFrameLayout);
        }

        FeedCoverViewsKt.recycleView(ivCover);
        // Check if current feed item needs 'huoshan' image loading strategy
        if (!(getFeed() != null && getFeed().getCpExt() != null && getFeed().getCpExt().getExtMap() != null && Intrinsics.areEqual(getFeed().getCpExt().getExtMap().getCpSrcType(), "huoshan"))) {
            HomeFeed currentFeed = getFeed();
            String coverUrl = currentFeed != null ? currentFeed.coverUrl() : null;

            // The callback wraps the corner frame, cover view, caller callback and this holder, so
            // the caller's callback is reached through the loader.
            AwarenessInstallChecker.loadImage(ivCover, coverUrl, null, null, null, Boolean.TRUE, null, new CoverLoadCallback(cornerFrameLayout, ivCover, coverCallback, this, 0), 0, 174);
        } else {
            // Load cover with huoshan-specific strategy, passing the main cover and the backup image urls.
            String businessId = getFeed() != null ? getFeed().getBusinessId() : null;
            // Every field is re-read through getFeed() with its own null check; a null feed gives
            // null id, url and backups rather than an exception.
            String coverUrl = getFeed() != null ? getFeed().coverUrl() : null;
            List<String> backupImageUrls = null;
            List<BackupInfo> backupCoverImages = getFeed() != null ? getFeed().backupCoverImages() : null;
            if (backupCoverImages != null) {
                backupImageUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(backupCoverImages, 10));
                for (BackupInfo info : backupCoverImages) {
                    backupImageUrls.add(info.getUrl());
                }
            }
            // Backup urls come from the feed-level backup list here; the three-cover branch of
            // bindFeed uses per-image backup lists instead.
            ImageLoader3.loadCovers(ivCover, businessId, coverUrl, backupImageUrls, new CoverLoadCallback2(coverCallback, cornerFrameLayout, ivCover, 1));
        }

        // The accessibility description is set on both loader paths.
        ivCover.setContentDescription(this.getContext().getString(com.hihonor.search.R.string.accessibility_content_cover));
        // Posted, so it runs on the UI thread after this method and the current bind have
        // returned.
        ivCover.post(new DispatchRunnable4(26, ivCover, this));
    }

    @Override
    public final void onBindExtra(FeedItem data) {
        // The cast throws ClassCastException for any FeedItem that is not a HomeFeed; null passes
        // through to bindFeed.
        bindFeed((HomeFeed) data);
    }

    @Override
    public final void bindFeed(@Nullable HomeFeed feed) {
        HomeFeed feed1 = feed;
        // Must come first: every helper and branch below reads the feed back through getFeed(),
        // not through the parameter.
        this.setFeed(feed1);
        ViewBinding currentBinding = this.binding;
        // Layout item_home_feed_single_lefttext_rightimg, per getLayoutRes.
        if (currentBinding instanceof CoverViewHolder) {
            CoverViewHolder binding = (CoverViewHolder) currentBinding;
            this.setCardView(binding.itemCard);

            // 96 dp in split mode, 72 dp otherwise. getCoverHeight repeats this formula, so the
            // two must change together.
            int coverHeight = DeviceUtil2.isSplitAllowed() ? ScreenUtils.dpToPx(getContext(), 96.0F) : ScreenUtils.dpToPx(getContext(), 72.0F);
            FeedsCoverImageView ivCover = binding.ivCover;
            Intrinsics.checkNotNullExpressionValue(ivCover, "ivCover");
            ViewSizeUtils.setViewHeight(coverHeight, ivCover);

            // Call bindFormalFlag on the FeedsCoverImageView
            HomeFeed feed2 = this.getFeed();
            // The formal flag is drawn using the same cover height just applied to the view.
            FeedCoverViewsKt.bindFormalFlag(ivCover, feed2 != null ? feed2.getIsFormal() : null, coverHeight, false);

            // Only this branch passes the cover as the seventh view argument; the others pass null
            // there.
            bindCommonViews(binding.iconImage, binding.tvTitle, binding.iconAndBrandLayout, binding.tvBrand, binding.iconAndBrandLayout, null, binding.ivCover, null, null, binding.negFeedbackImage, 10);

            View flPlayCover = binding.playCoverLayout;
            Intrinsics.checkNotNullExpressionValue(flPlayCover, "flPlayCover");
            // Check if show play button based on feed showPlayBtn parameter. Only display play button when showPlayBtn is true.
            HomeFeed feed3 = this.getFeed();
            // firstOrNull returns null for an empty image list, so no images, like any missing
            // link in the chain, hides the play overlay.
            ImageListInfo firstImage = feed3 != null && feed3.getContentCard() != null && feed3.getContentCard().getCover() != null && feed3.getContentCard().getCover().getImageList() != null
                    ? CollectionsKt.firstOrNull(feed3.getContentCard().getCover().getImageList()) : null;
            // Compared against Boolean.TRUE, so a null showPlayBtn counts as false.
            boolean showPlay = firstImage != null && Intrinsics.areEqual(firstImage.getShowPlayBtn(), Boolean.TRUE);
            ViewVisibleKt.setViewVisible(flPlayCover, showPlay);

            // Visibility is read back after being set, so the rounded, stroked background is built
            // only when the overlay is shown.
            if (flPlayCover.getVisibility() == View.VISIBLE) {
                // Border color, border width
                StrokeStyle stroke = new StrokeStyle(com.hihonor.search.R.color.feeds_play_btn_bg_color,
                        (int) getContext().getResources().getDimension(com.hihonor.search.R.dimen.ui_0_2_5_dp), 9);

                float[] floatCornerRadius = new float[]{getContext().getResources().getDimension(com.hihonor.search.R.dimen.ui_8_dip)};
                flPlayCover.setBackgroundDrawable(DrawableUtilsKt.createRoundDrawable(stroke, 10, floatCornerRadius));
            }

            // A mutable box, so the posted HeightAdjuster can read the 8 dp padding (converted to
            // px) when it runs later.
            IntHolder paddingBottomDp = new IntHolder();
            paddingBottomDp.value = ScreenUtils.dpToPx(getContext(), 8.0F);

            // Deferred with post so the adjustment runs after this bind, using the binding, the
            // padding box and the cover height chosen above.
            binding.containerView.post(new HeightAdjuster(binding, paddingBottomDp, coverHeight, 1));

            PictureTextAdRootView rlAdApp = binding.pictureTextAdRoot;
            Intrinsics.checkNotNullExpressionValue(rlAdApp, "rlAdApp");
            LinearLayout iconAndBrand = binding.iconAndBrandLayout;
            Intrinsics.checkNotNullExpressionValue(iconAndBrand, "iconAndBrand");
            // This layout supplies only the download tag; the button, app info and text slots are
            // null.
            bindAdViews(rlAdApp, iconAndBrand, null, binding.downloadTag, null, null, null, null, null, binding.negFeedbackImage);

            // Each branch here except the topic one hands its negative-feedback view to
            // setImageView.
            this.setImageView(binding.negFeedbackImage);

        } else if (currentBinding instanceof FeedSingleUpTextDownImgBinding) {
            // Layout item_home_feed_single_uptext_downimg: the cover goes through setupCover, then
            // the static sizing helper.
            final FeedSingleUpTextDownImgBinding binding = (FeedSingleUpTextDownImgBinding) currentBinding;
            this.setCardView(binding.itemCard);

            bindCommonViews(binding.iconImage, binding.tvTitle, binding.iconAndBrandLayout, binding.tvBrand, binding.iconAndBrandLayout, binding.container, null, null, null, binding.negFeedbackImage, -1);

            View flPlayCover = binding.playCoverLayout;
            Intrinsics.checkNotNullExpressionValue(flPlayCover, "flPlayCover");
            // Check if show play button based on feed showPlayBtn parameter. Only display play button when showPlayBtn is true.
            HomeFeed feed2 = this.getFeed();
            ImageListInfo firstImage = feed2 != null && feed2.getContentCard() != null && feed2.getContentCard().getCover() != null && feed2.getContentCard().getCover().getImageList() != null
                    ? CollectionsKt.firstOrNull(feed2.getContentCard().getCover().getImageList()) : null;
            boolean showPlay = firstImage != null && Intrinsics.areEqual(firstImage.getShowPlayBtn(), Boolean.TRUE);
            ViewVisibleKt.setViewVisible(flPlayCover, showPlay);

            HomeFeed feed3 = this.getFeed();
            // A missing feed or content card gives a null duration string. The result of
            // formatDuration is dereferenced with length(), and the label is hidden whenever it is
            // empty.
            String videoDuration = feed3 != null && feed3.getContentCard() != null ? feed3.getContentCard().getVideoDuration() : null;
            String duration = TimeFormatUtils.formatDuration(videoDuration);
            TextView tvDuration = binding.tvDuration;
            Intrinsics.checkNotNullExpressionValue(tvDuration, "tvDuration");
            ViewVisibleKt.setViewVisible(tvDuration, duration.length() > 0);
            tvDuration.setText(duration);
            FeedsCoverImageView ivCover = binding.coverImage;
            Intrinsics.checkNotNullExpressionValue(ivCover, "ivCover");
            // No corner frame here, so setupCover recycles only the cover view.
            this.setupCover((FrameLayout) null, ivCover, new ResultDispatchCallback(9, this, binding));
            FeedsCoverImageView ivBackground = binding.backgroundImage;
            Intrinsics.checkNotNullExpressionValue(ivBackground, "ivBackground");
            // Mask 28 keeps the background and cover views but drops the container, forces a
            // non-square shape and takes the url from the feed.
            bindCover(this, ivBackground, binding.coverImage, null, false, null, 28);

            // Large corner radius on the cover card; the three-cover branch uses the small one.
            DrawableUtils.applyCorner(binding.coverCard, ivCover.getContext().getResources().getDimension(com.hihonor.search.R.dimen.magic_corner_radius_large), null, 11, null, 10);
            PictureTextAdRootView rlAdApp = binding.pictureTextAdRoot;
            Intrinsics.checkNotNullExpressionValue(rlAdApp, "rlAdApp");
            LinearLayout iconAndBrand = binding.iconAndBrandLayout;
            Intrinsics.checkNotNullExpressionValue(iconAndBrand, "iconAndBrand");
            bindAdViews(rlAdApp, iconAndBrand, binding.downloadButton, null, binding.tvAdDownloadTag, binding.appInfoLayout, binding.tvAppVersionName, binding.tvAppDesc, binding.tvBrand, binding.negFeedbackImage);

            this.setImageView(binding.negFeedbackImage);

        } else if (currentBinding instanceof AdVideoViewHolder2) {
            // Video-ad layout, item_home_feed_single_uptext_downimg_adv.
            final AdVideoViewHolder2 binding = (AdVideoViewHolder2) currentBinding;
            this.setCardView(binding.itemView);
            // Read from the parameter directly, not from getFeed(), for the log line below.
            Integer isFormal = feed1.getIsFormal();
            HomeFeed feedForLog = this.getFeed();
            LogUtils.INSTANCE.i("HomeFeedsItemHolder", "feedImgShow isFormal:" + isFormal + ", title:" + (feedForLog != null ? feedForLog.title() : null));

            bindCommonViews(
                    binding.ivIcon,
                    binding.tvTitle,
                    binding.iconAndBrand,
                    binding.tvBrand,
                    binding.iconAndBrand,
                    binding.v,
                    null,
                    null,
                    null,
                    binding.ivNegFeedback,
                    -1);

            HomeFeed feed2 = this.getFeed();
            PictureTextExpressAd expressAd = feed2 != null ? feed2.getPictureTextExpressAd() : null;
            AdVideo adVideo = expressAd != null ? expressAd.getAdVideo() : null;
            // The video container is cleared and the listener detached when there is no ad video
            // or its player state is anything but 4. In state 4 the existing player views are
            // kept.
            if (adVideo == null || adVideo.getPlayerState() != 4) {
                binding.flVideo.removeAllViews();
                HomeFeed feed3 = this.getFeed();
                PictureTextExpressAd expressAd2 = feed3 != null ? feed3.getPictureTextExpressAd() : null;
                AdVideo adVideo2 = expressAd2 != null ? expressAd2.getAdVideo() : null;
                if (adVideo2 != null) {
                    adVideo2.setVideoListener(null);
                }
            }

            HomeFeed feed4 = this.getFeed();
            Long seek;
            // An explicit seek wins; otherwise the ad's video duration is scaled by 1000, e.g. 15
            // becomes 15000. With no feed or ad, seek becomes 0.
            if ((feed4 != null ? feed4.getSeek() : null) == null) {
                PictureTextExpressAd expressAd3;
                long videoDuration;
                if (feed4 != null && (expressAd3 = feed4.getPictureTextExpressAd()) != null) {
                    videoDuration = expressAd3.getVideoDuration();
                } else {
                    videoDuration = 0L;
                }
                seek = videoDuration * 1000;
            } else {
                seek = feed4.getSeek();
            }

            String duration = TimeFormatUtils.formatDuration(String.valueOf(seek));
            TextView tvDuration = binding.tvDuration;
            tvDuration.setText(duration);
            // The formatted text is set but the label stays hidden in this layout.
            ViewVisibleKt.setViewVisible(tvDuration, false);
            View playView = binding.vPlay;
            Intrinsics.checkNotNullExpressionValue(playView, "vPlay");
            ViewVisibleKt.setViewVisible(playView, true);
            // One listener class serves both play and volume, told apart by the second argument (0
            // here, 1 below).
            playView.setOnClickListener(new VideoClickListener(this, 0));
            HomeFeed feed5 = this.getFeed();
            Boolean isMute = feed5 != null ? feed5.isMute() : null;
            // Only an explicit false shows the unmuted icon; null or true shows the mute icon.
            int ivControlId = isMute != null && !isMute.booleanValue() ?
                    com.hihonor.search.R.drawable.ic_feed_video_unmuted :
                    com.hihonor.search.R.drawable.ic_feed_video_mute;
            com.hihonor.uikit.hwimageview.widget.HwImageView ivVideoControl = binding.vVol;
            ivVideoControl.setImageResource(ivControlId);
            ivVideoControl.setOnClickListener(new VideoClickListener(this, 1));
            FeedsCoverImageView ivCover = binding.ivCover;
            Intrinsics.checkNotNullExpressionValue(ivCover, "ivCover");
            this.setupCover((FrameLayout) null, ivCover, new ResultDispatchCallback(8, this, binding));
            FeedsCoverImageView ivBackground = binding.ivBackground;
            Intrinsics.checkNotNullExpressionValue(ivBackground, "ivBackground");
            // Same mask 28 as the up-text branch: url from the feed, non-square, no container.
            bindCover(this, ivBackground, binding.ivCover, null, false, null, 28);
            DrawableUtils.applyCorner(binding.ivCoverCard, ivCover.getContext().getResources().getDimension(com.hihonor.search.R.dimen.magic_corner_radius_large), null, 11, null, 10);
            PictureTextAdRootView rlAdApp2 = binding.adRootView;
            Intrinsics.checkNotNullExpressionValue(rlAdApp2, "rlAdApp");
            LinearLayout iconAndBrand2 = binding.iconAndBrand;
            Intrinsics.checkNotNullExpressionValue(iconAndBrand2, "iconAndBrand");
            bindAdViews(rlAdApp2, iconAndBrand2, binding.hnDownloadButton, null, binding.tvAdDownloadTag, binding.llAppInfo, binding.tvAppVersionName, binding.tvAppDesc, binding.tvBrand, binding.ivNegFeedback);

            this.setImageView(binding.ivNegFeedback);

        } else if (currentBinding instanceof ThreeCoverViewHolder2) {
            // Three-image layout with no icon view; the covers are loaded directly instead of
            // through setupCover.
            final ThreeCoverViewHolder2 binding = (ThreeCoverViewHolder2) currentBinding;

            this.setCardView(binding.itemView);

            bindCommonViews(null, binding.tvTitle, binding.iconAndBrandLayout, binding.brandText, binding.iconAndBrandLayout, null, null, null, null, binding.negFeedbackView, -1);

            // Null-safe walk from feed to image list; any missing link leaves the list null and
            // all three slots get null urls.
            List<ImageListInfo> coverInfoList = null;
            HomeFeed currentFeed = this.getFeed();
            if (currentFeed != null) {
                HomeFeedContentCard contentCard = currentFeed.getContentCard();
                if (contentCard != null) {
                    Cover cover = contentCard.getCover();
                    if (cover != null) {
                        coverInfoList = cover.getImageList();
                    }
                }
            }

            // Slots 1 to 3 take images 0, 1 and 2, each with its own url and its own backup list
            // rather than the feed-level one.
            ImageListInfo coverInfo1 = coverInfoList != null ? ListUtils.get(0, coverInfoList) : null;
            final FeedsCoverImageView ivCover1 = binding.ivCover1;
            Intrinsics.checkNotNullExpressionValue(ivCover1, "ivCover1");
            final HomeFeed feed0 = this.getFeed();
            final String businessId0 = feed0 != null ? feed0.getBusinessId() : null;
            String coverUrl0 = coverInfo1 != null ? coverInfo1.getUrl() : null;
            List<BackupInfo> backupCoverImages0 = coverInfo1 != null ? coverInfo1.getBackupCoverImages() : null;
            List<String> backupImageUrls0 = null;
            if (backupCoverImages0 != null) {
                backupImageUrls0 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(backupCoverImages0, 10));
                for (BackupInfo info : backupCoverImages0) {
                    backupImageUrls0.add(info.getUrl());
                }
            }
            // These loads use the backup-aware loader regardless of source type and pass no
            // callback.
            ImageLoader3.loadCovers(ivCover1, businessId0, coverUrl0, backupImageUrls0, null);

            ImageListInfo coverInfo2 = coverInfoList != null ? ListUtils.get(1, coverInfoList) : null;
            final FeedsCoverImageView ivCover2 = binding.ivCover2;
            Intrinsics.checkNotNullExpressionValue(ivCover2, "ivCover2");
            final HomeFeed feed2 = this.getFeed();
            final String businessId2 = feed2 != null ? feed2.getBusinessId() : null;
            String coverUrl1 = coverInfo2 != null ? coverInfo2.getUrl() : null;
            List<BackupInfo> backupCoverImages1 = coverInfo2 != null ? coverInfo2.getBackupCoverImages() : null;
            List<String> backupImageUrls1 = null;
            if (backupCoverImages1 != null) {
                backupImageUrls1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(backupCoverImages1, 10));
                for (BackupInfo info : backupCoverImages1) {
                    backupImageUrls1.add(info.getUrl());
                }
            }
            ImageLoader3.loadCovers(ivCover2, businessId2, coverUrl1, backupImageUrls1, null);

            ImageListInfo coverInfo3 = coverInfoList != null ? ListUtils.get(2, coverInfoList) : null;
            final FeedsCoverImageView ivCover3 = binding.ivCover3;
            Intrinsics.checkNotNullExpressionValue(ivCover3, "ivCover3");
            final HomeFeed feed3 = this.getFeed();
            final String businessId3 = feed3 != null ? feed3.getBusinessId() : null;
            String coverUrl2 = coverInfo3 != null ? coverInfo3.getUrl() : null;
            List<BackupInfo> backupCoverImages2 = coverInfo3 != null ? coverInfo3.getBackupCoverImages() : null;
            List<String> backupImageUrls2 = null;
            if (backupCoverImages2 != null) {
                backupImageUrls2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(backupCoverImages2, 10));
                for (BackupInfo info : backupCoverImages2) {
                    backupImageUrls2.add(info.getUrl());
                }
            }
            ImageLoader3.loadCovers(ivCover3, businessId3, coverUrl2, backupImageUrls2, null);

            PictureTextAdRootView rlAdApp = binding.adRootView;
            Intrinsics.checkNotNullExpressionValue(rlAdApp, "rlAdApp");
            LinearLayout iconAndBrand = binding.iconAndBrandLayout;
            Intrinsics.checkNotNullExpressionValue(iconAndBrand, "iconAndBrand");
            // This is the only branch that fills every ad slot, including the ad tag text.
            bindAdViews(rlAdApp, iconAndBrand, binding.downloadButton, binding.adTagText, binding.downloadTagText, binding.appInfoLayout, binding.appVersionText, binding.appDescText, binding.brandText, binding.negFeedbackView);

            DrawableUtils.applyCorner(binding.coverCard, ivCover1.getContext().getResources().getDimension(com.hihonor.search.R.dimen.magic_corner_radius_small), null, 10, null, 10);
            this.setImageView(binding.negFeedbackView);

        } else if (currentBinding instanceof ItemHomeFeedSingleTopicUptextBinding) {
            // Topic layout, item_home_feed_single_topic_uptext_downimg; only the title goes
            // through bindCommonViews.
            final ItemHomeFeedSingleTopicUptextBinding binding = (ItemHomeFeedSingleTopicUptextBinding) currentBinding;

            this.setCardView(binding.cardView);

            bindCommonViews(null, binding.tvTitle, null, null, null, null, null, null, null, null, -1);
            // Reset to unselected on each bind; the action passed to setupCover is built from this
            // binding.
            binding.llTitle.setSelected(false);

            FeedsCoverImageView ivCover0 = binding.ivCover;
            Intrinsics.checkNotNullExpressionValue(ivCover0, "ivCover");
            TopicTextSelectionAction topicSelectionAction = new TopicTextSelectionAction(binding, 1);
            // The container is passed as the corner frame, so setupCover recycles it along with
            // the cover.
            this.setupCover(binding.flContainer, ivCover0, topicSelectionAction);
            DrawableUtils.applyCorner(binding.cardView, binding.cardView.getContext().getResources().getDimension(com.hihonor.search.R.dimen.magic_corner_radius_large), null, 11, null, 10);

            FeedsCoverImageView ivBackground = binding.ivBackground;
            Intrinsics.checkNotNullExpressionValue(ivBackground, "ivBackground");
            // Mask 16 defaults only the url, so the container is resized too and split mode gives
            // a square cover, its height equal to its 336 dp width.
            bindCover(this, ivBackground, binding.ivCover, binding.flContainer, true, null, 16);
        }

        // After case-specific logic executed, complete the method with the common feed binding hook.
        super.bindFeed(feed1);
    }

    /** The layout each binding was inflated from. */
    @Override
    public final int getLayoutRes() {
        // The else branch also catches any binding type not listed, returning the topic layout.
        ViewBinding current = this.binding;
        if (current instanceof CoverViewHolder) {
            return com.hihonor.search.R.layout.item_home_feed_single_lefttext_rightimg;
        } else if (current instanceof FeedSingleUpTextDownImgBinding) {
            return com.hihonor.search.R.layout.item_home_feed_single_uptext_downimg;
        } else if (current instanceof AdVideoViewHolder2) {
            return com.hihonor.search.R.layout.item_home_feed_single_uptext_downimg_adv;
        } else if (current instanceof ThreeCoverViewHolder2) {
            return com.hihonor.search.R.layout.item_home_feed_single_uptext_down_three_img;
        } else {
            return com.hihonor.search.R.layout.item_home_feed_single_topic_uptext_downimg;
        }
    }

    @Override
    public final int getCoverHeight() {
        // Only the left-text layout reports a nonzero height, matching the value bindFeed applies;
        // every other binding returns 0.
        if (this.binding instanceof CoverViewHolder) {
            return DeviceUtil2.isSplitAllowed() ? ScreenUtils.dpToPx(this.getContext(), 96.0F) : ScreenUtils.dpToPx(this.getContext(), 72.0F);
        } else {
            return 0;
        }
    }
}
