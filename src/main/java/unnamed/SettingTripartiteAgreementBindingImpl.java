package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding of layout setting_tripartite_agreement (the settings mapper builds it for a view tagged layout/setting_tripartite_agreement_0). */
public class SettingTripartiteAgreementBindingImpl extends VariableFreeBinding {
    public SettingTripartiteAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
