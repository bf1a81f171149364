/*
 * Maps this module's layouts and binding property ids for the data-binding framework. Its layout
 * and tag tables are empty, so getLayoutId gives 0 and both getDataBinder overloads give null,
 * while collectDependencies names four other mappers for the framework to use alongside this one.
 */
package com.hihonor.search.tingyun;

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
    /**
     * Flag per layout id, positive when that layout's views must carry a tag; it starts empty and
     * is never filled here, so get() returns its default 0 for every id.
     */
    public static final SparseIntArray tagRequired = new SparseIntArray(0);

    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<>(2);

        static {
            names.put(0, "_all");
            names.put(1, "changeNotice");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.hihonor.search.commonres.DataBinderMapperImpl());
        result.add(new com.hihonor.search.grs.DataBinderMapperImpl());
        result.add(new com.hihonor.search.utils.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // Only ids 0 and 1 are present; SparseArray.get returns null for any other id, for example
        // 2.
        return BrIdNames.names.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: for layout id 5 the empty table yields 0, so the first test is true and null
        // returns without calling getTag; the throw needs a positive flag and an untagged view.
        if (tagRequired.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || tagRequired.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        if (str == null || (num = LayoutIdMap.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
