/*
 * Turns inflated views of this module's 26 data-bound layouts into their generated binding
 * classes, and hands the data binding framework 19 further mappers through collectDependencies. A
 * layout resource id first passes through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 26.
 * The switch in getDataBinder then picks the binding for that index, and the view's tag must match
 * the string expected for that layout. getLayoutId runs the other way, from such a tag string back
 * to the resource id, and convertBrIdToString names the 13 BR ids. All tables are static and
 * filled once when their class is initialized.
 */
package com.hihonor.search.feature.mainpage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityWebDetailBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.FragmentHomeBinding;
import unnamed.FragmentHotSearchBinding;
import unnamed.FragmentResultBinding;
import unnamed.FragmentResultFeedsBinding;
import unnamed.FragmentResultWebBinding;
import unnamed.ItemAppSugBinding;
import unnamed.ItemFeedAppBinding;
import unnamed.ItemFeedQuickServiceBinding;
import unnamed.ItemHotSearchFloorBinding;
import unnamed.ItemLoadingBinding;
import unnamed.ItemResultFeedEcImgBinding;
import unnamed.ItemResultFeedImgBinding;
import unnamed.ItemResultFeedPureImgBinding;
import unnamed.ItemResultFeedTextBinding;
import unnamed.ItemResultFeedVideoContentBinding;
import unnamed.ItemResultFeedVideoEcBinding;
import unnamed.ItemSearchHistoryBinding;
import unnamed.ItemSearchLocalAppBinding;
import unnamed.ItemSearchLocalSuggestionBinding;
import unnamed.ItemSearchLocalTagBinding;
import unnamed.ItemTopCardAppBinding;
import unnamed.ItemTopCardApplicationBinding;
import unnamed.ItemTopCardContentBinding;
import unnamed.ItemTopCardDefaultBinding;
import unnamed.TopAppNetDialogBinding;

/**
 * Extends DataBinderMapper so the framework can ask it for bindings by layout id or tag and for BR
 * names by id; all of its state is static and shared by every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an unknown layout id, and
   * getDataBinder treats 0 as not handled here; each index must stay unique and needs a matching
   * case in the single-view getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYWEBDETAIL = 1;

  private static final int LAYOUT_FRAGMENTHOME = 2;

  private static final int LAYOUT_FRAGMENTHOTSEARCH = 3;

  private static final int LAYOUT_FRAGMENTRESULT = 4;

  private static final int LAYOUT_FRAGMENTRESULTFEEDS = 5;

  private static final int LAYOUT_FRAGMENTRESULTWEB = 6;

  private static final int LAYOUT_ITEMAPPSUG = 7;

  private static final int LAYOUT_ITEMFEEDAPP = 8;

  private static final int LAYOUT_ITEMFEEDQUICKSERVICE = 9;

  private static final int LAYOUT_ITEMHOTSEARCHFLOOR = 10;

  private static final int LAYOUT_ITEMLOADING = 11;

  private static final int LAYOUT_ITEMRESULTFEEDECIMG = 12;

  private static final int LAYOUT_ITEMRESULTFEEDIMG = 13;

  private static final int LAYOUT_ITEMRESULTFEEDPUREIMG = 14;

  private static final int LAYOUT_ITEMRESULTFEEDTEXT = 15;

  private static final int LAYOUT_ITEMRESULTFEEDVIDEOCONTENT = 16;

  private static final int LAYOUT_ITEMRESULTFEEDVIDEOEC = 17;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 18;

  private static final int LAYOUT_ITEMSEARCHLOCALAPP = 19;

  private static final int LAYOUT_ITEMSEARCHLOCALSUGGESTION = 20;

  private static final int LAYOUT_ITEMSEARCHLOCALTAG = 21;

  private static final int LAYOUT_ITEMTOPCARDAPP = 22;

  private static final int LAYOUT_ITEMTOPCARDAPPLICATION = 23;

  private static final int LAYOUT_ITEMTOPCARDCONTENT = 24;

  private static final int LAYOUT_ITEMTOPCARDDEFAULT = 25;

  /**
   * The highest index, 26, equals the number of layouts registered below and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_TOPAPPNETDIALOG = 26;

  // Maps layout resource ids to the local indices used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each put pairs a layout resource with its local index; a layout without a put here is never
    // bound by getDataBinder, which returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_detail, LAYOUT_ACTIVITYWEBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_search, LAYOUT_FRAGMENTHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result, LAYOUT_FRAGMENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_feeds, LAYOUT_FRAGMENTRESULTFEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_web, LAYOUT_FRAGMENTRESULTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_sug, LAYOUT_ITEMAPPSUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_app, LAYOUT_ITEMFEEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feed_quick_service, LAYOUT_ITEMFEEDQUICKSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_search_floor, LAYOUT_ITEMHOTSEARCHFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_feed_ec_img, LAYOUT_ITEMRESULTFEEDECIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_feed_img, LAYOUT_ITEMRESULTFEEDIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_feed_pure_img, LAYOUT_ITEMRESULTFEEDPUREIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_feed_text, LAYOUT_ITEMRESULTFEEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_feed_video_content, LAYOUT_ITEMRESULTFEEDVIDEOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_result_feed_video_ec, LAYOUT_ITEMRESULTFEEDVIDEOEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_local_app, LAYOUT_ITEMSEARCHLOCALAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_local_suggestion, LAYOUT_ITEMSEARCHLOCALSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_local_tag, LAYOUT_ITEMSEARCHLOCALTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_card_app, LAYOUT_ITEMTOPCARDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_card_application, LAYOUT_ITEMTOPCARDAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_card_content, LAYOUT_ITEMTOPCARDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_card_default, LAYOUT_ITEMTOPCARDDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_app_net_dialog, LAYOUT_TOPAPPNETDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 19 matches the 19 mappers added below; each is a separate mapper object that the
    // framework can consult for layouts and BR ids not handled here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hihonor.search.base.DataBinderMapperImpl());
    result.add(new com.hihonor.search.business.DataBinderMapperImpl());
    result.add(new com.hihonor.search.common.DataBinderMapperImpl());
    result.add(new com.hihonor.search.commonres.DataBinderMapperImpl());
    result.add(new com.hihonor.search.contract.DataBinderMapperImpl());
    result.add(new com.hihonor.search.feature.privacyprotocol.DataBinderMapperImpl());
    result.add(new com.hihonor.search.feature.setting.DataBinderMapperImpl());
    result.add(new com.hihonor.search.grs.DataBinderMapperImpl());
    result.add(new com.hihonor.search.imageloader.DataBinderMapperImpl());
    result.add(new com.hihonor.search.liveeventbus.DataBinderMapperImpl());
    result.add(new com.hihonor.search.network.DataBinderMapperImpl());
    result.add(new com.hihonor.search.noticeview.DataBinderMapperImpl());
    result.add(new com.hihonor.search.permission.DataBinderMapperImpl());
    result.add(new com.hihonor.search.privacy.DataBinderMapperImpl());
    result.add(new com.hihonor.search.tingyun.DataBinderMapperImpl());
    result.add(new com.hihonor.search.tracker.DataBinderMapperImpl());
    result.add(new com.hihonor.search.utils.DataBinderMapperImpl());
    result.add(new com.hihonor.search.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 and skips straight to the final return null, so the view is
    // only touched for layouts registered in this class.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means not registered here; any positive value is one of the 26 indices declared above.
    if(localizedLayoutId > 0) {
      // For a registered layout the view must be non-null, because getTag is called on it before
      // any case is chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same rule: the tag must equal that layout's expected string
      // exactly, otherwise an IllegalArgumentException names the layout and the tag received. For
      // example, R.layout.item_loading maps to 11, and case LAYOUT_ITEMLOADING checks for
      // "layout/item_loading_0" before building an ItemLoadingBinding on the view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBDETAIL: {
          if("layout/activity_web_detail_0".equals(tag)) {
            return new ActivityWebDetailBinding(component, view);
          }
          // Throwing here instead of returning null keeps a view whose tag does not match from
          // silently getting no binding; the message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_web_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          // A view carrying another layout's tag, say "layout/fragment_result_0", reaches this
          // case by its layout id and is rejected by the equals check rather than bound with the
          // wrong class.
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOTSEARCH: {
          if("layout/fragment_hot_search_0".equals(tag)) {
            return new FragmentHotSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if("layout/fragment_result_0".equals(tag)) {
            return new FragmentResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTFEEDS: {
          if("layout/fragment_result_feeds_0".equals(tag)) {
            return new FragmentResultFeedsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_feeds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULTWEB: {
          if("layout/fragment_result_web_0".equals(tag)) {
            return new FragmentResultWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPSUG: {
          if("layout/item_app_sug_0".equals(tag)) {
            return new ItemAppSugBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_sug is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDAPP: {
          if("layout/item_feed_app_0".equals(tag)) {
            return new ItemFeedAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDQUICKSERVICE: {
          if("layout/item_feed_quick_service_0".equals(tag)) {
            return new ItemFeedQuickServiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_quick_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTSEARCHFLOOR: {
          if("layout/item_hot_search_floor_0".equals(tag)) {
            return new ItemHotSearchFloorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_search_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTFEEDECIMG: {
          if("layout/item_result_feed_ec_img_0".equals(tag)) {
            return new ItemResultFeedEcImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_feed_ec_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTFEEDIMG: {
          if("layout/item_result_feed_img_0".equals(tag)) {
            return new ItemResultFeedImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_feed_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTFEEDPUREIMG: {
          if("layout/item_result_feed_pure_img_0".equals(tag)) {
            return new ItemResultFeedPureImgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_feed_pure_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTFEEDTEXT: {
          if("layout/item_result_feed_text_0".equals(tag)) {
            return new ItemResultFeedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_feed_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTFEEDVIDEOCONTENT: {
          if("layout/item_result_feed_video_content_0".equals(tag)) {
            return new ItemResultFeedVideoContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_feed_video_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTFEEDVIDEOEC: {
          if("layout/item_result_feed_video_ec_0".equals(tag)) {
            return new ItemResultFeedVideoEcBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_feed_video_ec is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLOCALAPP: {
          if("layout/item_search_local_app_0".equals(tag)) {
            return new ItemSearchLocalAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_local_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLOCALSUGGESTION: {
          if("layout/item_search_local_suggestion_0".equals(tag)) {
            return new ItemSearchLocalSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_local_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHLOCALTAG: {
          if("layout/item_search_local_tag_0".equals(tag)) {
            return new ItemSearchLocalTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_local_tag is invalid. Received: " + tag);
        }
        // item_top_card_app and item_top_card_application are distinct layouts with indices 22 and
        // 23, and their tag strings differ, so each equals test matches only its own layout.
        case  LAYOUT_ITEMTOPCARDAPP: {
          if("layout/item_top_card_app_0".equals(tag)) {
            return new ItemTopCardAppBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_card_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPCARDAPPLICATION: {
          if("layout/item_top_card_application_0".equals(tag)) {
            return new ItemTopCardApplicationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_card_application is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPCARDCONTENT: {
          if("layout/item_top_card_content_0".equals(tag)) {
            return new ItemTopCardContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_card_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPCARDDEFAULT: {
          if("layout/item_top_card_default_0".equals(tag)) {
            return new ItemTopCardDefaultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_card_default is invalid. Received: " + tag);
        }
        // This is the last index, 26. A new layout needs its constant, its lookup put, a case here
        // and a LayoutLookup entry, or it falls through to null.
        case  LAYOUT_TOPAPPNETDIALOG: {
          if("layout/top_app_net_dialog_0".equals(tag)) {
            return new TopAppNetDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for top_app_net_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not registered; a registered index with no case would also
    // arrive here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and once that check passes this overload returns
      // null for any layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the inverse of the tag checks in getDataBinder: "layout/fragment_home_0" gives
    // R.layout.fragment_home, while an unknown or differently suffixed tag gives 0.
    Integer tmpVal = LayoutLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 12, so an unknown id yields null rather
    // than an exception.
    String tmpVal = BrIdLookup.idToName.get(localId);
    return tmpVal;
  }

  /**
   * A static nested holder, so its table is filled once when the class is first used.
   */
  public static class BrIdLookup {
    /**
     * Capacity 13 matches the 13 entries below, ids 0 to 12.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(13);

    static {
      // Names after "_all" run in alphabetical order. Ids are local to each mapper: "changeNotice"
      // is 3 here but 1 in the contract module's table.
      idToName.put(0, "_all");
      idToName.put(1, "aboutViewModel");
      idToName.put(2, "adapter");
      idToName.put(3, "changeNotice");
      idToName.put(4, "data");
      idToName.put(5, "drawable");
      idToName.put(6, "flowHeight");
      idToName.put(7, "presetPermission");
      idToName.put(8, "proxy");
      idToName.put(9, "rowHeight");
      idToName.put(10, "state");
      idToName.put(11, "status");
      idToName.put(12, "viewModela");
    }
  }

  public static class LayoutLookup {
    /**
     * Holds the same 26 layouts as INTERNAL_LAYOUT_ID_LOOKUP, but keyed by tag string, and
     * supplies getLayoutId's answers.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(26);

    static {
      // Each key is the exact tag string that getDataBinder tests for that layout, so changing one
      // side without the other makes getLayoutId and getDataBinder disagree.
      tagToLayoutId.put("layout/activity_web_detail_0", R.layout.activity_web_detail);
      tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
      tagToLayoutId.put("layout/fragment_hot_search_0", R.layout.fragment_hot_search);
      tagToLayoutId.put("layout/fragment_result_0", R.layout.fragment_result);
      tagToLayoutId.put("layout/fragment_result_feeds_0", R.layout.fragment_result_feeds);
      tagToLayoutId.put("layout/fragment_result_web_0", R.layout.fragment_result_web);
      tagToLayoutId.put("layout/item_app_sug_0", R.layout.item_app_sug);
      tagToLayoutId.put("layout/item_feed_app_0", R.layout.item_feed_app);
      tagToLayoutId.put("layout/item_feed_quick_service_0", R.layout.item_feed_quick_service);
      tagToLayoutId.put("layout/item_hot_search_floor_0", R.layout.item_hot_search_floor);
      tagToLayoutId.put("layout/item_loading_0", R.layout.item_loading);
      tagToLayoutId.put("layout/item_result_feed_ec_img_0", R.layout.item_result_feed_ec_img);
      tagToLayoutId.put("layout/item_result_feed_img_0", R.layout.item_result_feed_img);
      tagToLayoutId.put("layout/item_result_feed_pure_img_0", R.layout.item_result_feed_pure_img);
      tagToLayoutId.put("layout/item_result_feed_text_0", R.layout.item_result_feed_text);
      tagToLayoutId.put("layout/item_result_feed_video_content_0", R.layout.item_result_feed_video_content);
      tagToLayoutId.put("layout/item_result_feed_video_ec_0", R.layout.item_result_feed_video_ec);
      tagToLayoutId.put("layout/item_search_history_0", R.layout.item_search_history);
      tagToLayoutId.put("layout/item_search_local_app_0", R.layout.item_search_local_app);
      tagToLayoutId.put("layout/item_search_local_suggestion_0", R.layout.item_search_local_suggestion);
      tagToLayoutId.put("layout/item_search_local_tag_0", R.layout.item_search_local_tag);
      tagToLayoutId.put("layout/item_top_card_app_0", R.layout.item_top_card_app);
      tagToLayoutId.put("layout/item_top_card_application_0", R.layout.item_top_card_application);
      tagToLayoutId.put("layout/item_top_card_content_0", R.layout.item_top_card_content);
      tagToLayoutId.put("layout/item_top_card_default_0", R.layout.item_top_card_default);
      tagToLayoutId.put("layout/top_app_net_dialog_0", R.layout.top_app_net_dialog);
    }
  }
}
