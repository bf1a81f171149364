/*
 * Builds data bindings through one shared DataBinderMapperImpl: inflate hands the mapper either
 * the inflated view or, when attaching to a parent, the children it added, and getBinding returns
 * a view's existing binding or makes one from its String tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public abstract class DataBindingUtil {
    public static final DataBinderMapperImpl binderMapper = new DataBinderMapperImpl();

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup viewGroup, boolean z) {
        // Children are counted before inflating only when attaching; with 3 before and 5 after,
        // the new roots are the children at indexes 3 and 4.
        boolean z2 = viewGroup != null && z;
        int childCount = z2 ? viewGroup.getChildCount() : 0;
        View inflate = inflater.inflate(layoutId, viewGroup, z);
        if (z2) {
            return getBindingForChildren(viewGroup, childCount, layoutId);
        }
        return binderMapper.getDataBinder(null, inflate, layoutId);
    }

    public static ViewDataBinding getBindingForChildren(ViewGroup viewGroup, int i, int i2) {
        int childCount = viewGroup.getChildCount();
        int i3 = childCount - i;
        // Exactly one new child is bound as a single view; any other count is bound as an array
        // from the start index on.
        if (i3 != 1) {
            View[] viewArr = new View[i3];
            for (int i4 = 0; i4 < i3; i4++) {
                viewArr[i4] = viewGroup.getChildAt(i + i4);
            }
            return binderMapper.getDataBinder(null, viewArr, i2);
        }
        return binderMapper.getDataBinder(null, viewGroup.getChildAt(childCount - 1), i2);
    }

    public static ViewDataBinding getBinding(View view) {
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.getBinding(view);
        if (binding == null) {
            Object tag = view.getTag();
            if (tag instanceof String) {
                String tag2 = (String) tag;
                int layoutId = binderMapper.getLayoutId(tag2);
                // A layout id of 0 means the mapper has no layout for the tag.
                if (layoutId != 0) {
                    return binderMapper.getDataBinder(null, view, layoutId);
                }
                throw new IllegalArgumentException(StringFormat.concat("View is not a binding layout. Tag: ", tag));
            }
            throw new IllegalArgumentException("View is not a binding layout");
        }
        return binding;
    }
}
