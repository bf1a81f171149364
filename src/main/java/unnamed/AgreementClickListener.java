/*
 * Handles a tap on the agreement screen's agree button: it wraps the work in click-event
 * instrumentation calls, checks that the captured binding and activity are non-null, and asks
 * ClickThrottle whether the tap should go ahead before passing the welcome checkbox state to the
 * activity's onAgree.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementClickListener implements View.OnClickListener {
    public final int kind;

    public final AgreementActivityBinding binding;

    public final AgreementActivity activity;

    public AgreementClickListener(AgreementActivityBinding binding, AgreementActivity activity, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every kind value, zero or not, runs the same steps, so kind does not change what a tap
        // does.
        switch (kind) {
            case 0:
                int i = AgreementActivity.defaultFlag;
                // Enter and exit calls bracket each path, and exit is reached before either
                // return.
                NBSActionInstrumentation.onClickEventEnter(view);
                AgreementActivityBinding $this_apply = this.binding;
                AgreementActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // onAgree runs only when allowClick returns false for the agree button, and its
                // second argument is always null here.
                if (!ClickThrottle.allowClick($this_apply.agreeButton, false)) {
                    this$0.onAgree($this_apply.welcomeCheckBox.isChecked(), null);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                int i2 = AgreementActivity.defaultFlag;
                NBSActionInstrumentation.onClickEventEnter(view);
                AgreementActivityBinding $this_apply2 = this.binding;
                AgreementActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter($this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (!ClickThrottle.allowClick($this_apply2.agreeButton, false)) {
                    this$02.onAgree($this_apply2.welcomeCheckBox.isChecked(), null);
                }
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
