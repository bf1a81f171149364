package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data binding of layout widget_notice_view, built by the commonres mapper (DataBinderMapperImpl); the layout
 * declares no variables.
 */
public class WidgetNoticeViewBinding extends VariableFreeBinding {
    public WidgetNoticeViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
