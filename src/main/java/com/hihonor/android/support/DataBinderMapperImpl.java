/*
 * Maps data-binding layouts to their generated binding classes for this module, and hands any
 * lookup it cannot answer to the base-adapters mapper returned by collectDependencies. Its own
 * layout table and name table have no entries, so it resolves nothing itself: binder lookups
 * return null, and layout-name lookups return 0. Only binding id 0 has a name.
 */
package com.hihonor.android.support;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Sized 0 and never filled here, so get returns the SparseIntArray default of 0 for any layout
     * id.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The returned mappers are searched as well, so bindings from the base adapters library
        // still resolve.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    public String convertBrIdToString(int localId) {
        // Id 0 yields "_all"; any other id is absent, so SparseArray.get returns null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View parent, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // With the empty table this check always holds, so the tag test below is not reached.
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = parent.getTag();
        if (tag != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Null or empty arrays, unknown layouts and a tagged first view all give null.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String layoutName) {
        // A null name and an unknown name both give 0, meaning "no layout".
        if (layoutName == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(layoutName);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            SparseArray<String> sparseArray = new SparseArray<String>(1);
            sKeys = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

        private InnerLayoutIdLookup() {
        }
    }
}
