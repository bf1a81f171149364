/*
 * Resolves data-binding classes for this module but produces none of its own: each getDataBinder
 * call returns null or throws, and the real lookups fall to the three mappers named in
 * collectDependencies. Layout names resolve through the shared ObjectCache2 cache, and only
 * binding id 0 has a name.
 */
package com.hihonor.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ObjectCache2;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagRequiredViewIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // An id with no entry reads as 0 and gives null. Only an id marked as needing a tag
        // throws, and only when its root view has no tag.
        if (tagRequiredViewIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // An empty array returns null before viewArr[0] is read, which avoids an index error.
        if (viewArr.length == 0) {
            return null;
        }
        if (tagRequiredViewIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List collectDependencies() {
        // The capacity of 3 fits exactly the mappers added below.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.hihonor.search.feature.DataBinderMapperImpl());
        arrayList.add(new com.hihonor.servicecore.mock.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name skips the cache lookup. A null name and a name missing from the cache both
        // yield 0 instead of throwing.
        if (str == null || (num = (Integer) ObjectCache2.cache.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
