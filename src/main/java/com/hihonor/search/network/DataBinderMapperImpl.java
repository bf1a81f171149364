/*
 * Serves as this package's data-binding mapper, answering layout, tag and binding-id lookups from
 * static tables built at class load and shared by all instances. Its layout and tag tables are
 * empty, so its own binder methods produce null. Its main content is collectDependencies, which
 * lists thirteen mappers, among them the grs and imageloader mappers, each of which returns its
 * own dependency list when asked.
 */
package com.hihonor.search.network;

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
    // tagRequirements has no entries, so get returns 0 and no tag is demanded for any layoutId.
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
    // Capacity 13 equals the number of adds; a new list and new mapper objects are made on every
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hihonor.search.base.DataBinderMapperImpl());
    result.add(new com.hihonor.search.commonres.DataBinderMapperImpl());
    result.add(new com.hihonor.search.contract.DataBinderMapperImpl());
    // The grs and imageloader mappers added here return baseAdapters, commonres and utils from
    // their own collectDependencies, entries this list also holds directly.
    result.add(new com.hihonor.search.grs.DataBinderMapperImpl());
    result.add(new com.hihonor.search.imageloader.DataBinderMapperImpl());
    result.add(new com.hihonor.search.liveeventbus.DataBinderMapperImpl());
    result.add(new com.hihonor.search.permission.DataBinderMapperImpl());
    result.add(new com.hihonor.search.privacy.DataBinderMapperImpl());
    result.add(new com.hihonor.search.tingyun.DataBinderMapperImpl());
    result.add(new com.hihonor.search.tracker.DataBinderMapperImpl());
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
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 and 1 resolve to "_all" and "changeNotice"; any other id returns null.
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
      // Never filled, so getLayoutId answers 0 for every non-null tag.
      sKeys = new HashMap<>(0);
    }
  }
}
