package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchObserver implements Observer {
    public final int kind;
    public final Object owner;

    public SwitchObserver(Object owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 0 (the referral switch sync, which nothing creates) is in SwitchObserverLibraryCopies.java;
     * other kinds handle keyboard-close
     * notices for the IME statement.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            default:
                ImeStatement statement = (ImeStatement) owner;
                boolean closeKeyboard = (Boolean) obj;
                LogUtils.INSTANCE.i("IME_STMT_T2_", StringUtils3.concatBooleanString("notify close keyboard: ", closeKeyboard, " "));
                // The notify event is sent whether or not the keyboard was closed.
                if (closeKeyboard) {
                    androidx.fragment.app.FragmentActivity hostActivity = statement.owner;
                    if (hostActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("owner");
                        throw null;
                    }
                    AppSearchHelper.closeKeyboard(hostActivity, null);
                }
                statement.closeKeyboard(new ImeCloseParam("notify"));
                break;
        }
    }
}
