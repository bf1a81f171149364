/*
 * Coroutine body that opens the soft keyboard for an EditText. It logs the reason when the scope
 * object is an ImeShowRequest. If the field already has focus, it adds IME options and shows soft
 * input at once through the host's InputMethodManager. Otherwise it makes the field focusable,
 * requests focus, adds the same options and posts a DispatchRunnable4 with the host and field to
 * the view's queue. The body has no suspension point, so one invokeSuspend call finishes it, and
 * any Throwable is caught and logged.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.hihonor.search.utils.LogUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditText editText;
    public final KeyboardLifecycleHandler host;
    public final Object scope;

    public KeyboardOpenCoroutine(Object obj, EditText editText, KeyboardLifecycleHandler imeHostActivity, Continuation continuation) {
        super(2, continuation);
        this.scope = obj;
        this.editText = editText;
        this.host = imeHostActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        String str;
        EditText editText;
        KeyboardLifecycleHandler imeHostActivity = this.host;
        CoroutineSingletons coroutineStates = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result passed in before any keyboard work runs.
        ResultKt.throwOnFailure(obj);
        Object obj2 = this.scope;
        // The scope need not be an ImeShowRequest; then the logged reason is null.
        ImeShowRequest imeShowRequest = obj2 instanceof ImeShowRequest ? (ImeShowRequest) obj2 : null;
        if (imeShowRequest != null) {
            str = imeShowRequest.reason;
        } else {
            str = null;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("KBOb_T2_", StringFormat.concat("openKb: reason:", str, " T2_"));
        EditText editText2 = this.editText;
        // A null EditText is only logged and the coroutine still completes with Unit.
        if (editText2 == null) {
            logUtils.i("KBOb_T2_", "openKb err: mEditText is null T2_");
        } else {
            try {
                if (this.editText.hasFocus()) {
                    logUtils.i("KBOb_T2_", "openKb hasFocus T2_");
                    editText = editText2;
                    // The extra option bits are ORed in, so the field's existing IME options are
                    // kept.
                    editText.setImeOptions(editText.getImeOptions() | 301989888);
                    InputMethodManager inputMethodManager = this.host.mImm;
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(editText, 0);
                    } else {
                        // mImm is a late-initialized property; if unset this throws, and the catch
                        // below logs it instead of crashing.
                        Intrinsics.throwUninitializedPropertyAccessException("mImm");
                        throw null;
                    }
                } else {
                    editText = editText2;
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    editText.setImeOptions(editText.getImeOptions() | 301989888);
                    editText.post(new DispatchRunnable4(23, imeHostActivity, editText));
                }
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("KBOb_T2_", StringFormat.concat("openKb err:", th.getMessage()));
            }
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance carrying the same scope, field and host with the new
        // continuation.
        return new KeyboardOpenCoroutine(this.scope, this.editText, this.host, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs it once with Unit as the starting result.
        return ((KeyboardOpenCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
