/*
 * Builds and returns a LocalAiSoAgreementDialog from five captured objects: a primary listener, an
 * optional auth item, an onAgree function, an AiSoProvider and a context. The dialog gets a
 * "sub_tp_id" argument of "H27" only when the auth item is marked as coming from the local tab.
 * Each of its two buttons gets a listener and an AgreementReportCallback. The caller shows the
 * dialog it gets back.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.search.feature.resultpage.presentation.dialog.LocalAiSoAgreementDialog;
import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

// AgreementDialogCallbackLibraryCopies.java: the default (dialog-building) branch of AgreementDialogCallback
// (same package), unchanged, kept out of the build (build-excludes.txt). Nothing creates that kind:
// the tree creates AgreementDialogCallback only with kind 0 (LocalTagStore); AiSoProvider.showAgreementDialog
// builds the same LocalAiSoAgreementDialog with its own callbacks. ExposureRunnable and AgreementReportCallback
// have no class in the tree.
public final class AgreementDialogCallbackLibraryCopies implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public AgreementDialogCallbackLibraryCopies(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        // Every kind reaches this one branch, so the kind field has no effect on the result.
        switch (this.kind) {
            default:
                Function0 primaryListener = (Function0) this.first;
                LocalAiAuthItem localAiAuthItem = (LocalAiAuthItem) this.second;
                Function0 onAgree = (Function0) this.third;
                AiSoProvider aiSoProvider = (AiSoProvider) this.fourth;
                Context context = (Context) this.fifth;
                // Only onAgree and the provider are checked, and a null one throws a
                // NullPointerException that names it; the primary listener, the item and the
                // context may be null.
                Intrinsics.checkNotNullParameter(onAgree, "$onAgree");
                Intrinsics.checkNotNullParameter(aiSoProvider, "this$0");
                LocalAiSoAgreementDialog localAiSoAgreementDialog = new LocalAiSoAgreementDialog();
                if (localAiAuthItem != null) {
                    // When isLocalTab is null or false, the item is set to null, so the inner
                    // check passes only for a local-tab item; for example, isLocalTab == null
                    // leaves the dialog with no arguments.
                    if (!Intrinsics.areEqual(localAiAuthItem.isLocalTab, Boolean.TRUE)) {
                        localAiAuthItem = null;
                    }
                    if (localAiAuthItem != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sub_tp_id", "H27");
                        localAiSoAgreementDialog.setArguments(bundle);
                    }
                }
                localAiSoAgreementDialog.secondaryListener = new ExposureRunnable(7, onAgree);
                localAiSoAgreementDialog.primaryListener = primaryListener;
                // Both report callbacks share the provider and the context and differ only in
                // their last argument: 0 for the primary button and 1 for the secondary.
                localAiSoAgreementDialog.primaryCallback = new AgreementReportCallback(aiSoProvider, context, 0);
                localAiSoAgreementDialog.secondaryCallback = new AgreementReportCallback(aiSoProvider, context, 1);
                return localAiSoAgreementDialog;
        }
    }
}
