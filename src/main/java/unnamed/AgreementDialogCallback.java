package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.hihonor.search.feature.resultpage.presentation.dialog.LocalAiSoAgreementDialog;
import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Two callbacks share this class, selected by kind. 0 reports an item click; any other value
 * builds the agreement dialog. The meaning and type of first to fifth depend on kind.
 */
public final class AgreementDialogCallback implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public AgreementDialogCallback(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                String str4 = (String) this.fourth;
                LocalTagStore localTagStore = (LocalTagStore) this.fifth;
                Intrinsics.checkNotNullParameter(str, "$floorId");
                Intrinsics.checkNotNullParameter(str2, "$floorPosition");
                Intrinsics.checkNotNullParameter(str3, "$itemPosition");
                Intrinsics.checkNotNullParameter(str4, "$packageName");
                Intrinsics.checkNotNullParameter(localTagStore, "this$0");
                LogUtils logUtils = LogUtils.INSTANCE;
                StringBuilder builder = StringUtils3.builderOf("itemClickReportKit, floorId : ", str, " floorPosition : ", str2, "  itemPosition : ");
                StringUtils3.appendFour(builder, str3, " packageName : ", str4, " searchClient: ");
                // Logs only whether a search client is present, not the client itself.
                builder.append(localTagStore.searchClient != null);
                logUtils.i("SearchKitMgr", builder.toString());
                // Failures from the search service are logged and swallowed, so a click always
                // returns wl9.a. With no client, nothing is reported.
                try {
                    DelegatingSearchService delegatingSearchService = localTagStore.searchClient;
                    if (delegatingSearchService != null) {
                        delegatingSearchService.delegate.itemClick(str4, str, str2, str3);
                    }
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("SearchKitMgr", StringUtils3.concat("itemClick --> ", th.getMessage()));
                }
                return Unit.INSTANCE;
            default:
                Function0 primaryListener = (Function0) this.first;
                LocalAiAuthItem localAiAuthItem = (LocalAiAuthItem) this.second;
                Function0 onAgree = (Function0) this.third;
                AiSoProvider aiSoProvider = (AiSoProvider) this.fourth;
                Context context = (Context) this.fifth;
                Intrinsics.checkNotNullParameter(onAgree, "$onAgree");
                Intrinsics.checkNotNullParameter(aiSoProvider, "this$0");
                LocalAiSoAgreementDialog localAiSoAgreementDialog = new LocalAiSoAgreementDialog();
                // The arguments bundle is set only when the item exists and isLocalTab is TRUE. A
                // null or false flag leaves the dialog without arguments.
                if (localAiAuthItem != null) {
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
                // Both report callbacks share the provider and context and differ only in kind, 0
                // for primary and 1 for secondary.
                localAiSoAgreementDialog.primaryCallback = new AgreementReportCallback(aiSoProvider, context, 0);
                localAiSoAgreementDialog.secondaryCallback = new AgreementReportCallback(aiSoProvider, context, 1);
                return localAiSoAgreementDialog;
        }
    }
}
