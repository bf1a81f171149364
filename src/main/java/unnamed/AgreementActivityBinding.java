/*
 * Holds the first-run agreement page's views for the activity that shows it. The constructor looks
 * each view up once by id from the inflated root and keeps it in a final field. inflate builds the
 * page through DataBindingUtil, which creates this binding for the layout. The layout binds no
 * variables, so the binding methods below do nothing and report that nothing is pending, changed
 * or accepted.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwbutton.widget.HwButton;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Data binding of layout agreement_activity (the first-run agreement page); the views are looked up
 * by id once. The layout has no variables.
 */
public class AgreementActivityBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final ImageView welcomeImage;
    public final HwTextView appWelcomeInstruction;
    public final CheckBox welcomeCheckBox;
    public final HwTextView europeTitle;
    public final TextView europeHeader;
    public final HwTextView europeSubtext;
    public final HwTextView nextStepSubtext;
    public final RecyclerView recyclerView;
    public final TextView tipView;
    public final HwButton disagreeButton;
    public final HwButton agreeButton;

    public AgreementActivityBinding(DataBindingComponent component, View root) {
        // The 0 tells the base class there are no observable fields to track, which matches
        // onFieldChange never reporting a change.
        super(component, root, 0);
        // findViewById returns null for an id the inflated root lacks, so any of these fields can
        // be null if a layout that reaches this constructor leaves a view out.
        contentLayout = root.findViewById(R.id.content_layout);
        scrollView = root.findViewById(R.id.scroll_view);
        welcomeImage = root.findViewById(R.id.welcome_image);
        appWelcomeInstruction = root.findViewById(R.id.app_welcome_instruction);
        welcomeCheckBox = root.findViewById(R.id.welcome_check_box);
        europeTitle = root.findViewById(R.id.europe_title);
        europeHeader = root.findViewById(R.id.europe_header);
        europeSubtext = root.findViewById(R.id.europe_subtext);
        nextStepSubtext = root.findViewById(R.id.next_step_subtext);
        recyclerView = root.findViewById(R.id.recycler_view);
        tipView = root.findViewById(R.id.tip_view);
        disagreeButton = root.findViewById(R.id.disagree_button);
        agreeButton = root.findViewById(R.id.agree_button);
    }

    public static AgreementActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is attached to nothing, so
        // the caller has to place it, for example with setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.agreement_activity, null, false);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings never has work to run for this page.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false for every id and value tells callers that no variable is accepted.
        return false;
    }
}
