/*
 * Abstract lookup from layout ids and tags to data-binding objects, for a single view or a view
 * array; subclasses implement the lookups, and collectDependencies returns an empty list unless
 * overridden.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;
import androidx.databinding.DataBindingComponent;

public abstract class DataBinderMapper {
    public List collectDependencies() {
        return Collections.emptyList();
    }

    public abstract androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);
}
