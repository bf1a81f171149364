package unnamed;

import com.hihonor.search.utils.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The AI entry's dialog answers (AiSoProvider2): kind 0 is the personalized-search dialog's agree,
 * kind 1 the YOYO AI authorization dialog's start (which, with nothing left to ask, counts as agreed).
 * Either way the AI page's search that waits on the dialog goes on with the user's yes.
 */
public final class AiSoDialogCallback implements Function0<Unit> {
    public final AiSoProvider2 provider;
    public final int kind;

    public AiSoDialogCallback(AiSoProvider2 provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        LogUtils.INSTANCE.i("AiSoProvider", "dialog agreed, kind " + kind);
        AisoResultViewModel host = provider.dialogHost;
        if (host != null) {
            host.onConfirmYoyoAiDialog(true);
        }
        return Unit.INSTANCE;
    }
}
