/*
 * Acts as the data-binding mapper for the feature package but maps no layouts itself, so
 * getDataBinder either returns null or throws. Actual binders are found through the four other
 * mappers it lists. Layout ids come from the ResourceCache cache, and binding id 0 is the only one
 * with a name.
 */
package com.hihonor.search.feature;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ResourceCache;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagRequiredViewIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // A layout id missing from tagRequiredViewIds gives 0 and so null. The exception needs
        // both a marked id and an untagged view.
        if (tagRequiredViewIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // Checking the length first keeps viewArr[0] from failing on an empty array. Only the
        // first view's tag is inspected.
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
        // Sized for the four mappers added below.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.hihonor.feed.DataBinderMapperImpl());
        arrayList.add(new com.hihonor.servicecore.mock.DataBinderMapperImpl());
        arrayList.add(new com.dorbebex.feed.noticeview.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null or unknown name maps to 0 rather than raising an exception. The short-circuit
        // skips the cache entirely for null.
        if (str == null || (num = (Integer) ResourceCache.cache.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 maps to "_all"; every other id returns null.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }
}
