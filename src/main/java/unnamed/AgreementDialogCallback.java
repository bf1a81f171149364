/*
 * A zero-argument callback whose behavior is picked by the kind number given at construction, with
 * five untyped slots whose meaning depends on that kind. For kind 0 the slots are cast to four
 * strings and a LocalTagStore, the click is logged, and it is passed to the store's search client.
 * Every other kind throws IllegalArgumentException when invoked.
 */
package unnamed;


import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgreementDialogCallback implements Function0 {
    /**
     * Selects the branch in invoke; only 0 has behavior.
     */
    public final int kind;
    /**
     * For kind 0 the slots hold floor id, floor position, item position and package name, with the
     * LocalTagStore in fifth; a slot of another type fails its cast with ClassCastException.
     */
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
                // Any null slot throws here, before anything is logged or reported.
                Intrinsics.checkNotNullParameter(str, "$floorId");
                Intrinsics.checkNotNullParameter(str2, "$floorPosition");
                Intrinsics.checkNotNullParameter(str3, "$itemPosition");
                Intrinsics.checkNotNullParameter(str4, "$packageName");
                Intrinsics.checkNotNullParameter(localTagStore, "this$0");
                LogUtils logUtils = LogUtils.INSTANCE;
                StringBuilder builder = StringUtils3.builderWithStrings("itemClickReportKit, floorId : ", str, " floorPosition : ", str2, "  itemPosition : ");
                StringUtils3.appendFour(builder, str3, " packageName : ", str4, " searchClient: ");
                // Logs true or false for whether a client is set, not the client itself.
                builder.append(localTagStore.searchClient != null);
                logUtils.i("SearchKitMgr", builder.toString());
                // Failures from the search service are logged and swallowed, so a click always
                // returns Unit.INSTANCE. With no client, nothing is reported.
                try {
                    DelegatingSearchService delegatingSearchService = localTagStore.searchClient;
                    if (delegatingSearchService != null) {
                        // The package name goes first here, unlike the slot order.
                        delegatingSearchService.delegate.itemClick(str4, str, str2, str3);
                    }
                } catch (Throwable th) {
                    LogUtils.INSTANCE.e("SearchKitMgr", StringUtils3.concat("itemClick --> ", th.getMessage()));
                }
                return Unit.INSTANCE;
            default:
                // The dialog-building kind (nothing creates it; AiSoProvider builds the same dialog
                // itself) is in AgreementDialogCallbackLibraryCopies.
                throw new IllegalArgumentException("no callback for kind " + this.kind);
        }
    }
}
