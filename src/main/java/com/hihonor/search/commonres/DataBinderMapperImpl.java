/*
 * Maps this module's ten data-bound layouts to their binding classes. A layout resource id is
 * first translated through layoutIndexes into a local index from 1 to 10. getDataBinder then
 * checks the root view's tag against the single tag string expected for that layout and constructs
 * the matching binding, throwing if the tag differs. getLayoutId runs the other way, from a tag
 * string back to the resource id via LayoutIdMap. The only dependency declared is the base
 * adapters mapper, and the known binding-resource names are _all at 0 and changeNotice at 1.
 */
package com.hihonor.search.commonres;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdapterPrivacyChangeDialogItemBinding;
import unnamed.AgreementActivityBinding;
import unnamed.AgreementActivityHorizontalBinding;
import unnamed.ItemResultPageLoadingBindingImpl;
import unnamed.LayoutTagContentAdapterBinding;
import unnamed.LocationTipViewBinding;
import unnamed.PrivacyChangeDialogContentBinding;
import unnamed.PrivacyChangeDialogContentCaption1Binding;
import unnamed.WidgetNoticeInTopViewBinding;
import unnamed.WidgetNoticeViewBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because the lookup in getDataBinder treats 0, which
   * SparseIntArray.get returns for missing keys, as not one of this module's layouts. Each value
   * must be unique and match a case label in getDataBinder.
   */
  private static final int LAYOUT_ADAPTERPRIVACYCHANGEDIALOGITEM = 1;

  private static final int LAYOUT_AGREEMENTACTIVITY = 2;

  private static final int LAYOUT_AGREEMENTACTIVITYHORIZONTAL = 3;

  private static final int LAYOUT_ITEMRESULTPAGELOADING = 4;

  private static final int LAYOUT_LAYOUTTAGCONTENTADAPTER = 5;

  private static final int LAYOUT_LOCATIONTIPVIEW = 6;

  private static final int LAYOUT_PRIVACYCHANGEDIALOGCONTENT = 7;

  private static final int LAYOUT_PRIVACYCHANGEDIALOGCONTENTCAPTION1 = 8;

  private static final int LAYOUT_WIDGETNOTICEINTOPVIEW = 9;

  private static final int LAYOUT_WIDGETNOTICEVIEW = 10;

  /**
   * Translates R.layout resource ids into the small local indexes above, which getDataBinder can
   * switch on as constants.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(10);

  static {
    // A layout missing here gets index 0, and getDataBinder returns null for it. Each entry needs
    // a matching constant, case and LayoutIdMap tag.
    layoutIndexes.put(R.layout.adapter_privacy_change_dialog_item, LAYOUT_ADAPTERPRIVACYCHANGEDIALOGITEM);
    layoutIndexes.put(R.layout.agreement_activity, LAYOUT_AGREEMENTACTIVITY);
    layoutIndexes.put(R.layout.agreement_activity_horizontal, LAYOUT_AGREEMENTACTIVITYHORIZONTAL);
    layoutIndexes.put(R.layout.item_result_page_loading, LAYOUT_ITEMRESULTPAGELOADING);
    layoutIndexes.put(R.layout.layout_tag_content_adapter, LAYOUT_LAYOUTTAGCONTENTADAPTER);
    layoutIndexes.put(R.layout.location_tip_view, LAYOUT_LOCATIONTIPVIEW);
    layoutIndexes.put(R.layout.privacy_change_dialog_content, LAYOUT_PRIVACYCHANGEDIALOGCONTENT);
    layoutIndexes.put(R.layout.privacy_change_dialog_content_caption1, LAYOUT_PRIVACYCHANGEDIALOGCONTENTCAPTION1);
    layoutIndexes.put(R.layout.widget_notice_in_top_view, LAYOUT_WIDGETNOTICEINTOPVIEW);
    layoutIndexes.put(R.layout.widget_notice_view, LAYOUT_WIDGETNOTICEVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.location_tip_view gives 6. An id from another module gives 0, and the
    // method returns null without touching the view.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the view must carry a tag. A missing one throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERPRIVACYCHANGEDIALOGITEM: {
          // Only this exact tag string is accepted. Calling equals on the literal also copes with
          // non-String tags, which never match.
          if ("layout/adapter_privacy_change_dialog_item_0".equals(tag)) {
            return new AdapterPrivacyChangeDialogItemBinding(component, view);
          }
          // The received tag is appended to the message, for example "... Received:
          // layout/other_0".
          throw new IllegalArgumentException("The tag for adapter_privacy_change_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AGREEMENTACTIVITY: {
          // agreement_activity and agreement_activity_horizontal are separate layouts, each with
          // its own index, tag and binding class.
          if ("layout/agreement_activity_0".equals(tag)) {
            return new AgreementActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for agreement_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AGREEMENTACTIVITYHORIZONTAL: {
          if ("layout/agreement_activity_horizontal_0".equals(tag)) {
            return new AgreementActivityHorizontalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for agreement_activity_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTPAGELOADING: {
          if ("layout/item_result_page_loading_0".equals(tag)) {
            return new ItemResultPageLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_page_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTAGCONTENTADAPTER: {
          if ("layout/layout_tag_content_adapter_0".equals(tag)) {
            return new LayoutTagContentAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tag_content_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONTIPVIEW: {
          if ("layout/location_tip_view_0".equals(tag)) {
            return new LocationTipViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_tip_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYCHANGEDIALOGCONTENT: {
          if ("layout/privacy_change_dialog_content_0".equals(tag)) {
            return new PrivacyChangeDialogContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_change_dialog_content is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYCHANGEDIALOGCONTENTCAPTION1: {
          if ("layout/privacy_change_dialog_content_caption1_0".equals(tag)) {
            return new PrivacyChangeDialogContentCaption1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_change_dialog_content_caption1 is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETNOTICEINTOPVIEW: {
          if ("layout/widget_notice_in_top_view_0".equals(tag)) {
            return new WidgetNoticeInTopViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_notice_in_top_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETNOTICEVIEW: {
          if ("layout/widget_notice_view_0".equals(tag)) {
            return new WidgetNoticeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_notice_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module, because every index from 1 to 10 has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only views[0]'s tag is checked, and this switch has no cases. For one of the ten known
      // layouts, this overload therefore returns null after the tag check and throws only when
      // that tag is missing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup: "layout/agreement_activity_0" gives R.layout.agreement_activity, which
    // layoutIndexes maps to 2. Unknown or null tags give 0.
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id other than 0 or 1.
    String tmpVal = BrIdNames.namesById.get(localId);
    return tmpVal;
  }

  public static class BrIdNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(2);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "changeNotice");
    }
  }

  public static class LayoutIdMap {
    /**
     * Keys are the same tag strings getDataBinder compares against, so both places must stay
     * identical when a layout is renamed.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(10);

    static {
      idsByName.put("layout/adapter_privacy_change_dialog_item_0", R.layout.adapter_privacy_change_dialog_item);
      idsByName.put("layout/agreement_activity_0", R.layout.agreement_activity);
      idsByName.put("layout/agreement_activity_horizontal_0", R.layout.agreement_activity_horizontal);
      idsByName.put("layout/item_result_page_loading_0", R.layout.item_result_page_loading);
      idsByName.put("layout/layout_tag_content_adapter_0", R.layout.layout_tag_content_adapter);
      idsByName.put("layout/location_tip_view_0", R.layout.location_tip_view);
      idsByName.put("layout/privacy_change_dialog_content_0", R.layout.privacy_change_dialog_content);
      idsByName.put("layout/privacy_change_dialog_content_caption1_0", R.layout.privacy_change_dialog_content_caption1);
      idsByName.put("layout/widget_notice_in_top_view_0", R.layout.widget_notice_in_top_view);
      idsByName.put("layout/widget_notice_view_0", R.layout.widget_notice_view);
    }
  }
}
