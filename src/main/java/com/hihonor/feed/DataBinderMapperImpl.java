/*
 * Maps layout ids to view-binding objects for the layouts this module handles, and translates
 * between tag strings, layout ids and field ids in both directions. A static SparseIntArray turns
 * the caller's layout id into a local id from 1 to 41. getDataBinder switches on that local id,
 * checks the root view's tag against the one expected string for that layout, and then builds the
 * matching BindingImpl. getLayoutId goes the other way, from a tag string to a layout id, through
 * the HashMap in InnerLayoutIdLookup. convertBrIdToString reads names from InnerBrLookup, and
 * collectDependencies supplies two more mappers. All tables are filled in static initialisers, so
 * they are complete before any method can run, and nothing writes to them afterwards.
 */
package com.hihonor.feed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.hihonor.feed.databinding.ActivityFeedVideoDetailListBindingImpl;
import com.hihonor.feed.databinding.ActivityFeedWebViewBindingImpl;
import com.hihonor.feed.databinding.ActivityLittleVideoDetailBindingImpl;
import com.hihonor.feed.databinding.ActivityLittleVideoListBindingImpl;
import com.hihonor.feed.databinding.ActivityMixVideoDetailBindingImpl;
import com.hihonor.feed.databinding.ActivityNewsDetailBindingImpl;
import com.hihonor.feed.databinding.ActivityUserInterestTagsBindingImpl;
import com.hihonor.feed.databinding.AnimatorHotBindingImpl;
import com.hihonor.feed.databinding.FeedNewsFullScreenLayoutBindingImpl;
import com.hihonor.feed.databinding.FeedVideoFullScreenLayoutBindingImpl;
import com.hihonor.feed.databinding.FragmentLittleVideoListBindingImpl;
import com.hihonor.feed.databinding.ItemAdBigCoverBindingImpl;
import com.hihonor.feed.databinding.ItemAdBigCoverShortBindingImpl;
import com.hihonor.feed.databinding.ItemAdLittleCoverBindingImpl;
import com.hihonor.feed.databinding.ItemAdLittleVideoDetailBindingImpl;
import com.hihonor.feed.databinding.ItemAdThreeCoverBindingImpl;
import com.hihonor.feed.databinding.ItemAdVideoBindingImpl;
import com.hihonor.feed.databinding.ItemAdVideoListBindingImpl;
import com.hihonor.feed.databinding.ItemBigCoverBindingImpl;
import com.hihonor.feed.databinding.ItemDoubleCoverCardListBindingImpl;
import com.hihonor.feed.databinding.ItemFeedVideoDetailListBindingImpl;
import com.hihonor.feed.databinding.ItemInterestTagsBindingImpl;
import com.hihonor.feed.databinding.ItemInterestTagsHeaderBindingImpl;
import com.hihonor.feed.databinding.ItemInterestTagsTitleBindingImpl;
import com.hihonor.feed.databinding.ItemLittleVideoCardBindingImpl;
import com.hihonor.feed.databinding.ItemLittleVideoCardListBindingImpl;
import com.hihonor.feed.databinding.ItemLittleVideoDetailBindingImpl;
import com.hihonor.feed.databinding.ItemLoadMoreFooterLayoutBindingImpl;
import com.hihonor.feed.databinding.ItemMixVideoBindingImpl;
import com.hihonor.feed.databinding.ItemRelatedTitleBindingImpl;
import com.hihonor.feed.databinding.ItemRightCoverBindingImpl;
import com.hihonor.feed.databinding.ItemSixElementsBindingImpl;
import com.hihonor.feed.databinding.ItemThreeCoverBindingImpl;
import com.hihonor.feed.databinding.ItemVideoListBindingImpl;
import com.hihonor.feed.databinding.ItemVitalNewsBindingImpl;
import com.hihonor.feed.databinding.LayoutLittleVideoPlayErrorBindingImpl;
import com.hihonor.feed.databinding.LayoutUserInterestTagsDialogBindingImpl;
import com.hihonor.feed.databinding.LittleVideoBarBindingImpl;
import com.hihonor.feed.databinding.ViewCustomActionBarBindingImpl;
import com.hihonor.feed.databinding.ViewMixVideoListBindingImpl;
import com.hihonor.feed.databinding.ViewTransparentActionBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import unnamed.StringFormat;

/**
 * Binding mapper for the feed module's layouts. It holds no per-instance state, so every instance
 * gives the same answers from the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run densely from 1 to 41, one for each layout. Zero is never used because
     * SparseIntArray.get returns 0 for a missing key, so a zero result from the lookup means the
     * layout is not handled by this mapper.
     */
    private static final int LAYOUT_ACTIVITYFEEDVIDEODETAILLIST = 1;

    private static final int LAYOUT_ACTIVITYFEEDWEBVIEW = 2;

    private static final int LAYOUT_ACTIVITYLITTLEVIDEODETAIL = 3;

    private static final int LAYOUT_ACTIVITYLITTLEVIDEOLIST = 4;

    private static final int LAYOUT_ACTIVITYMIXVIDEODETAIL = 5;

    private static final int LAYOUT_ACTIVITYNEWSDETAIL = 6;

    private static final int LAYOUT_ACTIVITYUSERINTERESTTAGS = 7;

    /**
     * Local ids are assigned in alphabetical order of layout name, as in the table below. Only
     * their uniqueness and their being above zero matter to the code, not their order.
     */
    private static final int LAYOUT_ANIMATORHOT = 8;

    private static final int LAYOUT_FEEDNEWSFULLSCREENLAYOUT = 9;

    private static final int LAYOUT_FEEDVIDEOFULLSCREENLAYOUT = 10;

    private static final int LAYOUT_FRAGMENTLITTLEVIDEOLIST = 11;

    /**
     * The ad item layouts (ids 12 to 18) each have their own local id and switch case, the same as
     * any other layout. Two layouts that look alike still need separate entries.
     */
    private static final int LAYOUT_ITEMADBIGCOVER = 12;

    private static final int LAYOUT_ITEMADBIGCOVERSHORT = 13;

    private static final int LAYOUT_ITEMADLITTLECOVER = 14;

    private static final int LAYOUT_ITEMADLITTLEVIDEODETAIL = 15;

    private static final int LAYOUT_ITEMADTHREECOVER = 16;

    private static final int LAYOUT_ITEMADVIDEO = 17;

    private static final int LAYOUT_ITEMADVIDEOLIST = 18;

    private static final int LAYOUT_ITEMBIGCOVER = 19;

    private static final int LAYOUT_ITEMDOUBLECOVERCARDLIST = 20;

    private static final int LAYOUT_ITEMFEEDVIDEODETAILLIST = 21;

    private static final int LAYOUT_ITEMINTERESTTAGS = 22;

    private static final int LAYOUT_ITEMINTERESTTAGSHEADER = 23;

    private static final int LAYOUT_ITEMINTERESTTAGSTITLE = 24;

    private static final int LAYOUT_ITEMLITTLEVIDEOCARD = 25;

    private static final int LAYOUT_ITEMLITTLEVIDEOCARDLIST = 26;

    private static final int LAYOUT_ITEMLITTLEVIDEODETAIL = 27;

    private static final int LAYOUT_ITEMLOADMOREFOOTERLAYOUT = 28;

    private static final int LAYOUT_ITEMMIXVIDEO = 29;

    private static final int LAYOUT_ITEMRELATEDTITLE = 30;

    private static final int LAYOUT_ITEMRIGHTCOVER = 31;

    private static final int LAYOUT_ITEMSIXELEMENTS = 32;

    private static final int LAYOUT_ITEMTHREECOVER = 33;

    private static final int LAYOUT_ITEMVIDEOLIST = 34;

    private static final int LAYOUT_ITEMVITALNEWS = 35;

    private static final int LAYOUT_LAYOUTLITTLEVIDEOPLAYERROR = 36;

    private static final int LAYOUT_LAYOUTUSERINTERESTTAGSDIALOG = 37;

    private static final int LAYOUT_LITTLEVIDEOBAR = 38;

    private static final int LAYOUT_VIEWCUSTOMACTIONBAR = 39;

    private static final int LAYOUT_VIEWMIXVIDEOLIST = 40;

    /**
     * This is the highest local id, and it matches the capacity of 41 given to both lookup tables.
     * Adding a layout means adding a constant here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case
     * in getDataBinder and a tag entry in InnerLayoutIdLookup. If one of these is missed, the
     * layout is either never dispatched or rejected.
     */
    private static final int LAYOUT_VIEWTRANSPARENTACTIONBAR = 41;

    /**
     * Initial capacity 41 equals the number of entries put below, so the array never grows while
     * the static block fills it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

    static {
        // Keys are the layout id values that callers pass as layoutId, and values are the local
        // ids that getDataBinder switches on. A repeated key would overwrite the earlier mapping,
        // so each layout id appears once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_video_detail_list, LAYOUT_ACTIVITYFEEDVIDEODETAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_web_view, LAYOUT_ACTIVITYFEEDWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_little_video_detail, LAYOUT_ACTIVITYLITTLEVIDEODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_little_video_list, LAYOUT_ACTIVITYLITTLEVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mix_video_detail, LAYOUT_ACTIVITYMIXVIDEODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_interest_tags, LAYOUT_ACTIVITYUSERINTERESTTAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animator_hot, LAYOUT_ANIMATORHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_news_full_screen_layout, LAYOUT_FEEDNEWSFULLSCREENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_video_full_screen_layout, LAYOUT_FEEDVIDEOFULLSCREENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_little_video_list, LAYOUT_FRAGMENTLITTLEVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_big_cover, LAYOUT_ITEMADBIGCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_big_cover_short, LAYOUT_ITEMADBIGCOVERSHORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_little_cover, LAYOUT_ITEMADLITTLECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_little_video_detail, LAYOUT_ITEMADLITTLEVIDEODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_three_cover, LAYOUT_ITEMADTHREECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_video, LAYOUT_ITEMADVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_video_list, LAYOUT_ITEMADVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_cover, LAYOUT_ITEMBIGCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_double_cover_card_list, LAYOUT_ITEMDOUBLECOVERCARDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_video_detail_list, LAYOUT_ITEMFEEDVIDEODETAILLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest_tags, LAYOUT_ITEMINTERESTTAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest_tags_header, LAYOUT_ITEMINTERESTTAGSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest_tags_title, LAYOUT_ITEMINTERESTTAGSTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_little_video_card, LAYOUT_ITEMLITTLEVIDEOCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_little_video_card_list, LAYOUT_ITEMLITTLEVIDEOCARDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_little_video_detail, LAYOUT_ITEMLITTLEVIDEODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_load_more_footer_layout, LAYOUT_ITEMLOADMOREFOOTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mix_video, LAYOUT_ITEMMIXVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_title, LAYOUT_ITEMRELATEDTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_right_cover, LAYOUT_ITEMRIGHTCOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_six_elements, LAYOUT_ITEMSIXELEMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_three_cover, LAYOUT_ITEMTHREECOVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_list, LAYOUT_ITEMVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vital_news, LAYOUT_ITEMVITALNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_little_video_play_error, LAYOUT_LAYOUTLITTLEVIDEOPLAYERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_interest_tags_dialog, LAYOUT_LAYOUTUSERINTERESTTAGSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.little_video_bar, LAYOUT_LITTLEVIDEOBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_action_bar, LAYOUT_VIEWCUSTOMACTIONBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mix_video_list, LAYOUT_VIEWMIXVIDEOLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_transparent_action_bar, LAYOUT_VIEWTRANSPARENTACTIONBAR);
    }

    /**
     * Builds the binding for a single root view. It looks up the local id, requires a tag on the
     * view, then lets the switch check the tag and construct the BindingImpl. It returns null only
     * when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent cOmponent, View view, int layoutId) {
        // Worked example: the layout id of item_big_cover gives 19, which selects case
        // LAYOUT_ITEMBIGCOVER. An id that was never put gives 0, so the whole block is skipped and
        // the method returns null without ever reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read from the root view passed in. The check below only passes when the
            // tag is exactly the String listed for the layout.
            final Object tag = view.getTag();
            // A known layout with an untagged root fails here with RuntimeException, before any
            // case runs. A wrong but non-null tag is handled later, by the case's
            // IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is a case for each of the 41 local ids, and each one either returns a binding
            // or throws. So the switch never falls through to the final return null.
            switch(localizedLayoutId) {
                // Each case follows the same pattern: compare the tag with the single accepted
                // string for that layout, which ends in "_0". If it matches, construct the binding
                // with the component and the view.
                case  LAYOUT_ACTIVITYFEEDVIDEODETAILLIST: {
                    // equals is called on the literal, so a tag that is not a String compares
                    // false rather than failing. Example: a tag of
                    // "layout/activity_feed_video_detail_list_1" does not match and goes on to the
                    // throw below.
                    if("layout/activity_feed_video_detail_list_0".equals(tag)) {
                        return new ActivityFeedVideoDetailListBindingImpl(cOmponent, view);
                    }
                    // The message names the layout and appends the received tag, so the
                    // mismatching value can be seen in the exception. The concat helper takes the
                    // text and the tag object.
                    throw new IllegalArgumentException(StringFormat.concat("The tag for activity_feed_video_detail_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYFEEDWEBVIEW: {
                    if("layout/activity_feed_web_view_0".equals(tag)) {
                        return new ActivityFeedWebViewBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for activity_feed_web_view is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYLITTLEVIDEODETAIL: {
                    if("layout/activity_little_video_detail_0".equals(tag)) {
                        return new ActivityLittleVideoDetailBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for activity_little_video_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYLITTLEVIDEOLIST: {
                    if("layout/activity_little_video_list_0".equals(tag)) {
                        return new ActivityLittleVideoListBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for activity_little_video_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYMIXVIDEODETAIL: {
                    if("layout/activity_mix_video_detail_0".equals(tag)) {
                        return new ActivityMixVideoDetailBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for activity_mix_video_detail is invalid. Received: ", tag));
                }
                // Same check-then-construct pattern as above. Only the exact tag
                // "layout/activity_news_detail_0" produces ActivityNewsDetailBindingImpl.
                case  LAYOUT_ACTIVITYNEWSDETAIL: {
                    if("layout/activity_news_detail_0".equals(tag)) {
                        return new ActivityNewsDetailBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for activity_news_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYUSERINTERESTTAGS: {
                    if("layout/activity_user_interest_tags_0".equals(tag)) {
                        return new ActivityUserInterestTagsBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for activity_user_interest_tags is invalid. Received: ", tag));
                }
                // animator_hot is dispatched like every other entry. Its tag still has to be the
                // "layout/" string listed here, or the case throws.
                case  LAYOUT_ANIMATORHOT: {
                    if("layout/animator_hot_0".equals(tag)) {
                        return new AnimatorHotBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for animator_hot is invalid. Received: ", tag));
                }
                case  LAYOUT_FEEDNEWSFULLSCREENLAYOUT: {
                    if("layout/feed_news_full_screen_layout_0".equals(tag)) {
                        return new FeedNewsFullScreenLayoutBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for feed_news_full_screen_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_FEEDVIDEOFULLSCREENLAYOUT: {
                    if("layout/feed_video_full_screen_layout_0".equals(tag)) {
                        return new FeedVideoFullScreenLayoutBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for feed_video_full_screen_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTLITTLEVIDEOLIST: {
                    if("layout/fragment_little_video_list_0".equals(tag)) {
                        return new FragmentLittleVideoListBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for fragment_little_video_list is invalid. Received: ", tag));
                }
                // From here on, each item layout gets its own BindingImpl class. A tag meant for
                // another item, for example "layout/item_big_cover_0" arriving with the
                // item_ad_big_cover id, throws instead of building the other binding.
                case  LAYOUT_ITEMADBIGCOVER: {
                    if("layout/item_ad_big_cover_0".equals(tag)) {
                        return new ItemAdBigCoverBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_ad_big_cover is invalid. Received: ", tag));
                }
                // item_ad_big_cover_short has its own tag, which differs from item_ad_big_cover's
                // only by the "_short" part. The full-string equality check keeps the two apart.
                case  LAYOUT_ITEMADBIGCOVERSHORT: {
                    if("layout/item_ad_big_cover_short_0".equals(tag)) {
                        return new ItemAdBigCoverShortBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_ad_big_cover_short is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMADLITTLECOVER: {
                    if("layout/item_ad_little_cover_0".equals(tag)) {
                        return new ItemAdLittleCoverBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_ad_little_cover is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMADLITTLEVIDEODETAIL: {
                    if("layout/item_ad_little_video_detail_0".equals(tag)) {
                        return new ItemAdLittleVideoDetailBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_ad_little_video_detail is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMADTHREECOVER: {
                    if("layout/item_ad_three_cover_0".equals(tag)) {
                        return new ItemAdThreeCoverBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_ad_three_cover is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMADVIDEO: {
                    if("layout/item_ad_video_0".equals(tag)) {
                        return new ItemAdVideoBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_ad_video is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMADVIDEOLIST: {
                    if("layout/item_ad_video_list_0".equals(tag)) {
                        return new ItemAdVideoListBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_ad_video_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMBIGCOVER: {
                    if("layout/item_big_cover_0".equals(tag)) {
                        return new ItemBigCoverBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_big_cover is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMDOUBLECOVERCARDLIST: {
                    if("layout/item_double_cover_card_list_0".equals(tag)) {
                        return new ItemDoubleCoverCardListBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_double_cover_card_list is invalid. Received: ", tag));
                }
                // The detail-list item shares words with activity_feed_video_detail_list (id 1),
                // but the two are separate cases with different tag strings and BindingImpl
                // classes.
                case  LAYOUT_ITEMFEEDVIDEODETAILLIST: {
                    if("layout/item_feed_video_detail_list_0".equals(tag)) {
                        return new ItemFeedVideoDetailListBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_feed_video_detail_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMINTERESTTAGS: {
                    if("layout/item_interest_tags_0".equals(tag)) {
                        return new ItemInterestTagsBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_interest_tags is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMINTERESTTAGSHEADER: {
                    if("layout/item_interest_tags_header_0".equals(tag)) {
                        return new ItemInterestTagsHeaderBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_interest_tags_header is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMINTERESTTAGSTITLE: {
                    if("layout/item_interest_tags_title_0".equals(tag)) {
                        return new ItemInterestTagsTitleBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_interest_tags_title is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMLITTLEVIDEOCARD: {
                    if("layout/item_little_video_card_0".equals(tag)) {
                        return new ItemLittleVideoCardBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_little_video_card is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMLITTLEVIDEOCARDLIST: {
                    if("layout/item_little_video_card_list_0".equals(tag)) {
                        return new ItemLittleVideoCardListBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_little_video_card_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMLITTLEVIDEODETAIL: {
                    if("layout/item_little_video_detail_0".equals(tag)) {
                        return new ItemLittleVideoDetailBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_little_video_detail is invalid. Received: ", tag));
                }
                // The load-more footer is matched the same way. Its tag must be
                // "layout/item_load_more_footer_layout_0".
                case  LAYOUT_ITEMLOADMOREFOOTERLAYOUT: {
                    if("layout/item_load_more_footer_layout_0".equals(tag)) {
                        return new ItemLoadMoreFooterLayoutBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_load_more_footer_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMMIXVIDEO: {
                    if("layout/item_mix_video_0".equals(tag)) {
                        return new ItemMixVideoBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_mix_video is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRELATEDTITLE: {
                    if("layout/item_related_title_0".equals(tag)) {
                        return new ItemRelatedTitleBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_related_title is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMRIGHTCOVER: {
                    if("layout/item_right_cover_0".equals(tag)) {
                        return new ItemRightCoverBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_right_cover is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMSIXELEMENTS: {
                    if("layout/item_six_elements_0".equals(tag)) {
                        return new ItemSixElementsBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_six_elements is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMTHREECOVER: {
                    if("layout/item_three_cover_0".equals(tag)) {
                        return new ItemThreeCoverBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_three_cover is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMVIDEOLIST: {
                    if("layout/item_video_list_0".equals(tag)) {
                        return new ItemVideoListBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_video_list is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEMVITALNEWS: {
                    if("layout/item_vital_news_0".equals(tag)) {
                        return new ItemVitalNewsBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for item_vital_news is invalid. Received: ", tag));
                }
                // The layout_ prefixed layouts (ids 36 and 37) keep "layout_" inside the tag as
                // well, so their expected tag starts with "layout/layout_".
                case  LAYOUT_LAYOUTLITTLEVIDEOPLAYERROR: {
                    if("layout/layout_little_video_play_error_0".equals(tag)) {
                        return new LayoutLittleVideoPlayErrorBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for layout_little_video_play_error is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTUSERINTERESTTAGSDIALOG: {
                    if("layout/layout_user_interest_tags_dialog_0".equals(tag)) {
                        return new LayoutUserInterestTagsDialogBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for layout_user_interest_tags_dialog is invalid. Received: ", tag));
                }
                case  LAYOUT_LITTLEVIDEOBAR: {
                    if("layout/little_video_bar_0".equals(tag)) {
                        return new LittleVideoBarBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for little_video_bar is invalid. Received: ", tag));
                }
                case  LAYOUT_VIEWCUSTOMACTIONBAR: {
                    if("layout/view_custom_action_bar_0".equals(tag)) {
                        return new ViewCustomActionBarBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for view_custom_action_bar is invalid. Received: ", tag));
                }
                case  LAYOUT_VIEWMIXVIDEOLIST: {
                    if("layout/view_mix_video_list_0".equals(tag)) {
                        return new ViewMixVideoListBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for view_mix_video_list is invalid. Received: ", tag));
                }
                // Last case, for local id 41. The tag string here must stay identical to the key
                // put into InnerLayoutIdLookup, or getLayoutId and this check will disagree.
                case  LAYOUT_VIEWTRANSPARENTACTIONBAR: {
                    if("layout/view_transparent_action_bar_0".equals(tag)) {
                        return new ViewTransparentActionBarBindingImpl(cOmponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for view_transparent_action_bar is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the lookup gave 0, meaning layoutId is not one of the 41 layouts
        // handled here.
        return null;
    }

    /**
     * Overload for a layout whose bindings span several root views. For every input that does not
     * throw, it returns null, because none of the 41 layouts here is built from an array of views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent cOmponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is only read
        // when at least one element exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup as the single-view overload. Example: an unknown layoutId gives 0
        // and skips straight to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. The other elements of the array are never
            // read.
            final Object tag = views[0].getTag();
            // Same rule as the single-view overload: a known layout whose first view has no tag
            // throws RuntimeException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A known layout with a tagged first view also ends here with null, because no branch
        // constructs a binding.
        return null;
    }

    /**
     * Returns a new list on each call, holding the two other mappers in the order they are added:
     * first the library's base-adapters mapper, then the mapper from the noticeview package.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two add calls below, so the list does not resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Mapper from the data binding library's baseAdapters package. It is listed first.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Mapper from a separate noticeview package. Its fully qualified name is needed because it
        // has the same simple name as this class.
        result.add(new com.dorbebex.feed.noticeview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a field id into its name through InnerBrLookup. Example: 11 gives "item" and 0 gives
     * "_all". An id outside 0 to 22, such as 23, gives null, because SparseArray.get returns null
     * for a missing key.
     */
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Reverse of the tag check in getDataBinder: turns a tag string into a layout id, using 0 to
     * mean "not handled here".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 straight away rather than being used as a map key.
        if (tag == null) {
            return 0;
        }
        // The map holds boxed Integers, so a tag it does not contain comes back as null. The next
        // line turns that into 0 instead of unboxing null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Example: "layout/item_vital_news_0" gives the item_vital_news layout id.
        // "layout/item_vital_news_1" is not a key, so it gives 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Static holder for the field-name table. convertBrIdToString reads it and nothing writes to
     * it after class initialisation.
     */
    public static class InnerBrLookup {

        /**
         * Capacity 23 matches the 23 keys 0 to 22 put below, which are dense with no gaps.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(23);

        static {
            // Key 0 maps to "_all". The remaining names are in alphabetical order, with ids
            // increasing by one.
            sKeys.put(0, "_all");
            sKeys.put(1, "aiTag");
            sKeys.put(2, "categoryDrawId");
            sKeys.put(3, "categoryDrawVersion");
            sKeys.put(4, "categoryId");
            sKeys.put(5, "categoryVersion");
            sKeys.put(6, "clickAction");
            sKeys.put(7, "coverState");
            sKeys.put(8, "data");
            sKeys.put(9, "diggCount");
            sKeys.put(10, "isChannelPage");
            sKeys.put(11, "item");
            sKeys.put(12, "left_data");
            sKeys.put(13, "likeState");
            sKeys.put(14, "listener");
            sKeys.put(15, "loadingState");
            sKeys.put(16, "needQuestionnaireCount");
            sKeys.put(17, "parentPosition");
            sKeys.put(18, "position");
            sKeys.put(19, "right_data");
            sKeys.put(20, "shareCount");
            // Names keep their exact spelling, including the underscores in "left_data" and
            // "right_data". Lookups return these strings unchanged.
            sKeys.put(21, "tabId");
            sKeys.put(22, "viewModel");
        }

        /**
         * A private constructor, so the class is only used through its static table.
         */
        private InnerBrLookup() {

        }
    }

    /**
     * Static holder for the tag-to-layout-id table that getLayoutId reads. Its keys must stay
     * identical to the tag literals checked in getDataBinder.
     */
    public static class InnerLayoutIdLookup {

        /**
         * With the default load factor of 0.75, a requested capacity of 41 gives a table of 64
         * buckets and a resize threshold of 48. The 41 entries below therefore fit without a
         * resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

        static {
            // Each key is "layout/" plus the layout name plus "_0", and each value is that
            // layout's id. This is the same pairing the switch in getDataBinder checks, read in
            // the opposite direction.
            sKeys.put("layout/activity_feed_video_detail_list_0", R.layout.activity_feed_video_detail_list);
            sKeys.put("layout/activity_feed_web_view_0", R.layout.activity_feed_web_view);
            sKeys.put("layout/activity_little_video_detail_0", R.layout.activity_little_video_detail);
            sKeys.put("layout/activity_little_video_list_0", R.layout.activity_little_video_list);
            sKeys.put("layout/activity_mix_video_detail_0", R.layout.activity_mix_video_detail);
            sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
            sKeys.put("layout/activity_user_interest_tags_0", R.layout.activity_user_interest_tags);
            sKeys.put("layout/animator_hot_0", R.layout.animator_hot);
            sKeys.put("layout/feed_news_full_screen_layout_0", R.layout.feed_news_full_screen_layout);
            sKeys.put("layout/feed_video_full_screen_layout_0", R.layout.feed_video_full_screen_layout);
            sKeys.put("layout/fragment_little_video_list_0", R.layout.fragment_little_video_list);
            sKeys.put("layout/item_ad_big_cover_0", R.layout.item_ad_big_cover);
            sKeys.put("layout/item_ad_big_cover_short_0", R.layout.item_ad_big_cover_short);
            sKeys.put("layout/item_ad_little_cover_0", R.layout.item_ad_little_cover);
            sKeys.put("layout/item_ad_little_video_detail_0", R.layout.item_ad_little_video_detail);
            sKeys.put("layout/item_ad_three_cover_0", R.layout.item_ad_three_cover);
            sKeys.put("layout/item_ad_video_0", R.layout.item_ad_video);
            sKeys.put("layout/item_ad_video_list_0", R.layout.item_ad_video_list);
            sKeys.put("layout/item_big_cover_0", R.layout.item_big_cover);
            sKeys.put("layout/item_double_cover_card_list_0", R.layout.item_double_cover_card_list);
            sKeys.put("layout/item_feed_video_detail_list_0", R.layout.item_feed_video_detail_list);
            sKeys.put("layout/item_interest_tags_0", R.layout.item_interest_tags);
            sKeys.put("layout/item_interest_tags_header_0", R.layout.item_interest_tags_header);
            sKeys.put("layout/item_interest_tags_title_0", R.layout.item_interest_tags_title);
            sKeys.put("layout/item_little_video_card_0", R.layout.item_little_video_card);
            sKeys.put("layout/item_little_video_card_list_0", R.layout.item_little_video_card_list);
            sKeys.put("layout/item_little_video_detail_0", R.layout.item_little_video_detail);
            sKeys.put("layout/item_load_more_footer_layout_0", R.layout.item_load_more_footer_layout);
            sKeys.put("layout/item_mix_video_0", R.layout.item_mix_video);
            sKeys.put("layout/item_related_title_0", R.layout.item_related_title);
            sKeys.put("layout/item_right_cover_0", R.layout.item_right_cover);
            sKeys.put("layout/item_six_elements_0", R.layout.item_six_elements);
            sKeys.put("layout/item_three_cover_0", R.layout.item_three_cover);
            sKeys.put("layout/item_video_list_0", R.layout.item_video_list);
            sKeys.put("layout/item_vital_news_0", R.layout.item_vital_news);
            sKeys.put("layout/layout_little_video_play_error_0", R.layout.layout_little_video_play_error);
            sKeys.put("layout/layout_user_interest_tags_dialog_0", R.layout.layout_user_interest_tags_dialog);
            sKeys.put("layout/little_video_bar_0", R.layout.little_video_bar);
            sKeys.put("layout/view_custom_action_bar_0", R.layout.view_custom_action_bar);
            sKeys.put("layout/view_mix_video_list_0", R.layout.view_mix_video_list);
            // Last of the 41 entries. Its count and order match INTERNAL_LAYOUT_ID_LOOKUP line for
            // line.
            sKeys.put("layout/view_transparent_action_bar_0", R.layout.view_transparent_action_bar);
        }

        /**
         * A private constructor, so the class is only used through its static map.
         */
        private InnerLayoutIdLookup() {

        }
    }

}
