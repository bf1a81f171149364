package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions that fill a page binding, by kind. Kind 4: the About page's filing text (SettingsAboutActivity
 * runs it through AreaControl.dispatchByRegion, so it shows in region DR1 only): the link text is set
 * on the filing line, which becomes clickable and visible. No other kind is named in the tree.
 */
public final class BindingTask implements Function0<Unit> {
    public final int kind;
    public final Object binding;
    public final Object value;

    public BindingTask(int kind, Object binding, Object value) {
        this.kind = kind;
        this.binding = binding;
        this.value = value;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 4: {
                SettingsAboutBinding aboutBinding = (SettingsAboutBinding) binding;
                aboutBinding.tvFilingHint.setText((CharSequence) value);
                aboutBinding.tvFilingHint.setMovementMethod(LinkMovementMethod.getInstance());
                aboutBinding.tvFilingHint.setVisibility(View.VISIBLE);
                return Unit.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("BindingTask kind " + kind + " is not written");
        }
    }
}
