/*
 * Turns a click on one of the dialog's links into a call of one of the dialog's callbacks, passing
 * along the text stored at construction.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.presentation.dialog.LocalAiSoAgreementDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgreementClickHandler implements Function1 {
    public final int type;
    public final LocalAiSoAgreementDialog dialog;
    public final String text;

    public AgreementClickHandler(LocalAiSoAgreementDialog localAiSoAgreementDialog, String str, int type) {
        this.type = type;
        this.dialog = localAiSoAgreementDialog;
        this.text = str;
    }

    @Override
    public final Object invoke(Object value) {
        // Type 0 uses primaryCallback and every other type uses secondaryCallback. The field is
        // read when the click happens, so a callback set after this handler was built is still
        // used. A null callback makes the click do nothing but return Unit.
        switch (this.type) {
            case 0: {
                // User agreement link
                Function1 primaryCallback = this.dialog.primaryCallback;
                if (primaryCallback != null) {
                    primaryCallback.invoke(this.text);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Privacy statement link
                Function1 secondaryCallback = this.dialog.secondaryCallback;
                if (secondaryCallback != null) {
                    secondaryCallback.invoke(this.text);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
