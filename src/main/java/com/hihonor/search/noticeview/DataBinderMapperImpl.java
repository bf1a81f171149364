/*
 * Supplies this package's entry in the androidx data-binding mapper chain, backed by static tables
 * filled once at class load and shared by every instance. No layouts or tag rules are registered,
 * so binder calls return null and getLayoutId returns 0. The class contributes binding-id names
 * and a four-mapper dependency list.
 */
package com.hihonor.search.noticeview;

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
  public static final SparseIntArray tagRequirements;
  static {
    tagRequirements = new SparseIntArray(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The empty tag table makes get return 0, so this branch is skipped and the method falls
    // through to null.
    if (tagRequirements.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Null and zero-length arrays return null before index 0 is read.
    if (view == null || view.length == 0) {
      return null;
    }
    if (tagRequirements.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list each call, with the widget mapper added as the fourth entry after
    // baseAdapters, commonres and utils.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hihonor.search.commonres.DataBinderMapperImpl());
    result.add(new com.hihonor.search.utils.DataBinderMapperImpl());
    result.add(new com.hihonor.search.widget.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing tag gives null from the map and 0 here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    return InnerBrLookup.sKeys.get(id);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys;
    static {
      sKeys = new SparseArray<>(2);
      sKeys.put(0, "_all");
      sKeys.put(1, "changeNotice");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys;
    static {
      sKeys = new HashMap<>(0);
    }
  }
}
