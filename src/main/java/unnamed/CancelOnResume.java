/*
 * Callback that finishes a suspended coroutine. Kinds 0 and 1 treat the argument as an error and
 * resume with false. Kind 2 treats it as a Boolean flag and, when it is true, starts an account
 * lookup whose callback resumes the continuation. Any other kind resumes with Unit when given an
 * error.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.os.Bundle;

import com.hihonor.search.utils.LogUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CancelOnResume implements Function1<Object, Object> {
    public final int kind;
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public CancelOnResume(final kotlinx.coroutines.CancellableContinuation continuation, final int kind) {
        this.kind = kind;
        this.continuation = continuation;
    }
    
    /**
     * Kinds 0 and 1 resume with Boolean.FALSE; any other kind resumes with Unit, not a Boolean.
     */
    public final void onError(final Throwable t) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullExpressionValue(t, "<unused var>");
                AccountUtil.safeSyncResume(this.continuation, Boolean.FALSE);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullExpressionValue(t, "<unused var>");
                AccountUtil.safeSyncResume(this.continuation, Boolean.FALSE);
                break;
            }
            default: {
                this.continuation.resumeWith(Unit.INSTANCE);
                break;
            }
        }
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                this.onError((Throwable)o);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onError((Throwable)o);
                return Unit.INSTANCE;
            }
            case 2: {
                // The argument must be a non-null Boolean here; anything else fails on the cast or
                // unboxing.
                final boolean enabled = (Boolean)o;
                final kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
                if (!enabled) {
                    // When the flag is false, no request is made and the caller receives an empty
                    // string.
                    AccountUtil.safeSyncResume(continuation, "");
                }
                else {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("loginChannel", 37000000);
                    bundle.putInt("reqClientType", 37);
                    bundle.putBoolean("needAuth", false);
                    bundle.putBoolean("AIDL", true);
                    // The callback chain holds the continuation only through a WeakReference. The
                    // catch block resumes only if the continuation is still reachable.
                    final Reference weakReference = new WeakReference<>(continuation);
                    final DispatchFunction2 dispatchFunction = new DispatchFunction2(weakReference, 0);
                    final CallbackAdapter3 callbackAdapter3 = new CallbackAdapter3();
                    callbackAdapter3.callback = dispatchFunction;
                    try {
                        q.q.q.q.a.a(AppContextHolder2.getAppContext(), AppContextHolder2.getAppContext().getPackageName(), bundle, callbackAdapter3, "0");
                    }
                    catch (Exception ex) {
                        LogUtils.INSTANCE.e("AccountUtil", "Failed to get user ID", ex);
                        final kotlinx.coroutines.CancellableContinuation continuation2 = (kotlinx.coroutines.CancellableContinuation) weakReference.get();
                        if (continuation2 != null) {
                            AccountUtil.safeSyncResume(continuation2, "");
                        }
                    }
                    // Registers a cancellation handler that does nothing, so cancelling the
                    // coroutine triggers no cleanup here.
                    continuation.invokeOnCancellation(cause -> Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            default: {
                this.onError((Throwable)o);
                return Unit.INSTANCE;
            }
        }
    }
}
