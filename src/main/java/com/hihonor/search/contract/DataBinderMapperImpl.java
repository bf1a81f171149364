/*
 * Answers data binding lookups for a module that declares no bound layouts. Every table here is
 * empty except the two-entry BR name table, so binder requests return null and tag lookups return
 * 0. Real binders come only from the three mappers listed by collectDependencies.
 */
package com.hihonor.search.contract;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {
  // This module has no bound layouts, so the lookup stays empty.
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below, which are returned so that lookups can
    // also consult them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hihonor.search.commonres.DataBinderMapperImpl());
    result.add(new com.hihonor.search.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and with layoutIds empty the test below
    // fails, so null is returned without reading the view's tag.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so every non-null tag falls through to 0, the same value a null tag gets.
    Integer tmpVal = LayoutLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give "_all" and "changeNotice"; any other id gets null from SparseArray.get.
    String tmpVal = BrIdLookup.idToName.get(localId);
    return tmpVal;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> idToName = new SparseArray<String>(2);

    static {
      idToName.put(0, "_all");
      idToName.put(1, "changeNotice");
    }
  }

  public static class LayoutLookup {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
  }
}
