/*
 * Data-binding mapper for a module with no bound layouts of its own. layoutIndexes and idsByName
 * are empty, so both getDataBinder overloads return null for every layout id and getLayoutId
 * returns 0 for every tag. Its real work is collectDependencies, which lists the mappers of twelve
 * other modules so the data-binding runtime can search them as well. The binding-resource names it
 * knows are _all at 0 and changeNotice at 1.
 */
package com.hihonor.search.base;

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

  public static final SparseIntArray layoutIndexes = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 matches the twelve mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.hihonor.search.commonres.DataBinderMapperImpl());
    result.add(new com.hihonor.search.contract.DataBinderMapperImpl());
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
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key. With an empty table localizedLayoutId is
    // always 0, so the tag is never read and the method falls through to return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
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
    // An unknown tag yields 0, the same value a null tag gives above.
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1, as SparseArray.get does for absent keys.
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
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }
}
