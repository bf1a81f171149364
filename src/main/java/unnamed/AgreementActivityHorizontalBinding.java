package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.hihonor.search.R;

/**
 * Data binding of layout agreement_activity_horizontal, the compact-layout variant of the agreement
 * page with the same views.
 */
public class AgreementActivityHorizontalBinding extends AgreementActivityBinding {

    public AgreementActivityHorizontalBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static AgreementActivityHorizontalBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.agreement_activity_horizontal, null, false);
    }
}
