/*
 * Holds one of four click reactions for the agreement screen, chosen by the integer action.
 * Actions 0 and 1 copy the welcome checkbox state into the activity's welcomePageCheck. Action 2
 * and any other value consult ClickThrottle about the agree button and may call the activity's
 * onAgree. Every branch first calls the instrumentation enter hook, and a single exit call follows
 * the switch.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class AgreementClickListener2 implements View.OnClickListener {
    public final int action;
    public final AgreementActivity activity;
    public final AgreementActivityHorizontalBinding dataBinding;

    /**
     * Both constructors store the same three values and differ only in argument order, so either
     * can be used.
     */
    public AgreementClickListener2(AgreementActivityHorizontalBinding horizontalBinding, AgreementActivity agreementActivity, int type) {
        this.action = type;
        this.dataBinding = horizontalBinding;
        this.activity = agreementActivity;
    }

    public AgreementClickListener2(AgreementActivity agreementActivity, AgreementActivityHorizontalBinding horizontalBinding, int type) {
        this.action = type;
        this.activity = agreementActivity;
        this.dataBinding = horizontalBinding;
    }

    @Override
    public final void onClick(View it) {
        int count = this.action;
        boolean z = true;
        final AgreementActivity activity = this.activity;
        final AgreementActivityHorizontalBinding dataBinding = this.dataBinding;
        switch (count) {
            case 0: {
                int i = AgreementActivity.defaultFlag;
                NBSActionInstrumentation.onClickEventEnter(it);
                // z starts true, so welcomePageCheck ends up equal to the checkbox's current
                // isChecked() value.
                if (!dataBinding.welcomeCheckBox.isChecked()) {
                    z = false;
                }
                activity.welcomePageCheck = z;
                break;
            }
            case 1: {
                int i = AgreementActivity.defaultFlag;
                NBSActionInstrumentation.onClickEventEnter(it);
                if (!dataBinding.welcomeCheckBox.isChecked()) {
                    z = false;
                }
                activity.welcomePageCheck = z;
                break;
            }
            case 2: {
                int i = AgreementActivity.defaultFlag;
                NBSActionInstrumentation.onClickEventEnter(it);
                String str = ClickThrottle.lastKey;
                // onAgree runs only when allowClick returns false for the agree button; this
                // branch passes false and the binding.
                if (!ClickThrottle.allowClick(dataBinding.agreeButton, false)) {
                    activity.onAgree(false, dataBinding);
                }
                break;
            }
            default: {
                int i2 = AgreementActivity.defaultFlag;
                NBSActionInstrumentation.onClickEventEnter(it);
                String str2 = ClickThrottle.lastKey;
                if (!ClickThrottle.allowClick(dataBinding.agreeButton, false)) {
                    // Unlike action 2, this branch passes the live checkbox state and a null
                    // binding.
                    activity.onAgree(dataBinding.welcomeCheckBox.isChecked(), null);
                }
                break;
            }
        }
        // Each case ends with break, so this exit call is reached after every branch, matching the
        // enter call made inside it.
        NBSActionInstrumentation.onClickEventExit();
    }
}
