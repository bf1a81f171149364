package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout widget_notice_in_top_view, built by the commonres mapper (DataBinderMapperImpl); the layout
 * declares no variables.
 */
public class WidgetNoticeInTopViewBinding extends VariableFreeBinding {
    public WidgetNoticeInTopViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
