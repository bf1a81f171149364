/*
 * Implements four states of a home-feed animation state machine, picked by the state number; every
 * state reads and writes flags on the shared owner. Each state logs the incoming message, handles
 * the message codes it knows and passes the rest to the base guard. State 2 waits for a start
 * request; if the owner is not ready, it moves to the history-drawn state and posts message 6
 * after 450 ms. State 1 removes that pending message in checkInited. Draw notifications set the
 * owner's drawn flags, and the default state moves to the start-animation state once the owner
 * reports ready.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.os.Message;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AnimStateGuard extends StateMachineGuard {
    public final HomeFeedListener owner;
    public final int state;

    /**
     * The number picks which handleMessage branch this guard runs; any value other than 0, 1 and 2
     * uses the default branch.
     */
    public AnimStateGuard(HomeFeedListener homeFeedListener, int i) {
        super(homeFeedListener, 1);
        this.state = i;
        this.owner = homeFeedListener;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // The result starts as handled, and only the paths that delegate to the base class can
        // turn it false.
        boolean z = true;
        int i = this.state;
        HomeFeedListener homeFeedListener = this.owner;
        switch (i) {
            case 0:
                LogUtils.INSTANCE.i("ANIM_STMT_T3_", getName() + " msg: " + HomeFeedListener.msgToString(message != null ? Integer.valueOf(message.what) : null) + ", good2Go? " + homeFeedListener.isReadyToTransition() + " ");
                // This state swallows messages 1 and 2, while a null message or any other code
                // goes to the base class.
                if (message != null && (message.what == 1 || message.what == 2)) {
                    return z;
                }
                z = super.handleMessage(message);
                return z;
            case 1:
                LogUtils.INSTANCE.i("ANIM_STMT_T3_", getName() + " msg: " + HomeFeedListener.msgToString(message != null ? Integer.valueOf(message.what) : null) + ", good2Go? " + homeFeedListener.isReadyToTransition() + "  ");
                // Message 1 fires the owner's callback again with null, and message 2 jumps
                // straight to the idle state; a null callback is simply skipped.
                if (message != null && message.what == 1) {
                    Function1 startAnimListener = homeFeedListener.callback;
                    if (startAnimListener != null) {
                        startAnimListener.invoke(null);
                    }
                } else if (message != null && message.what == 2) {
                    HomeFeedListener.transitionImmediately(homeFeedListener, homeFeedListener.idleState);
                } else {
                    z = super.handleMessage(message);
                }
                return z;
            case 2:
                LogUtils.INSTANCE.i("ANIM_STMT_T3_", getName() + " msg: " + HomeFeedListener.msgToString(message != null ? Integer.valueOf(message.what) : null) + ", good2Go? " + homeFeedListener.isReadyToTransition());
                if (message != null) {
                    if (message.what == 1) {
                        // When the owner is ready, the transition happens before the callback
                        // runs.
                        if (homeFeedListener.isReadyToTransition()) {
                            HomeFeedListener.transitionImmediately(homeFeedListener, homeFeedListener.startAnimState);
                            if (homeFeedListener.callback != null) {
                                homeFeedListener.callback.invoke(null);
                            }
                        } else {
                            // wait for the remaining parts, but force the transition after a timeout
                            HomeFeedListener.transitionImmediately(homeFeedListener, homeFeedListener.historyDrawnState);
                            LogUtils.INSTANCE.i("ANIM_STMT_T3_", "setTimeout: 450");
                            // Message 6 is obtained on the owner's handler and is posted only when
                            // that handler exists, so with no handler no timeout ever fires.
                            Message messageObtain = Message.obtain(homeFeedListener.handler, 6);
                            Handler handler = homeFeedListener.handler;
                            if (handler != null) {
                                handler.sendMessageDelayed(messageObtain, 450L);
                            }
                        }
                    } else {
                        // Draw notifications that arrive before the start request only record
                        // their flag: 3 sets appSuggestDrawn, 4 sets historyDrawn, 7 sets
                        // bannerDrawn, and 6 sets all three.
                        if (message.what == 3) {
                            homeFeedListener.appSuggestDrawn = true;
                        } else {
                            if (message.what == 4) {
                                homeFeedListener.historyDrawn = true;
                            } else {
                                if (message.what == 7) {
                                    homeFeedListener.bannerDrawn = true;
                                } else {
                                    if (message.what == 6) {
                                        homeFeedListener.appSuggestDrawn = true;
                                        homeFeedListener.historyDrawn = true;
                                        homeFeedListener.bannerDrawn = true;
                                    } else {
                                        z = super.handleMessage(message);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    z = super.handleMessage(message);
                }
                return z;
            default:
                LogUtils.INSTANCE.i("ANIM_STMT_T3_", getName() + " msg: " + HomeFeedListener.msgToString(message != null ? Integer.valueOf(message.what) : null) + ", good2Go? " + homeFeedListener.isReadyToTransition());
                if (message != null) {
                    // Each draw notification sets its flag and then checks readiness again.
                    // Whenever isReadyToTransition then returns true, the machine moves to the
                    // start-animation state and the callback runs with null.
                    if (message.what == 3) {
                        homeFeedListener.appSuggestDrawn = true;
                        if (homeFeedListener.isReadyToTransition()) {
                            HomeFeedListener.transitionImmediately(homeFeedListener, homeFeedListener.startAnimState);
                            if (homeFeedListener.callback != null) {
                                homeFeedListener.callback.invoke(null);
                            }
                        }
                    } else {
                        if (message.what == 4) {
                            homeFeedListener.historyDrawn = true;
                            if (homeFeedListener.isReadyToTransition()) {
                                HomeFeedListener.transitionImmediately(homeFeedListener, homeFeedListener.startAnimState);
                                if (homeFeedListener.callback != null) {
                                    homeFeedListener.callback.invoke(null);
                                }
                            }
                        } else {
                            if (message.what == 7) {
                                homeFeedListener.bannerDrawn = true;
                                if (homeFeedListener.isReadyToTransition()) {
                                    HomeFeedListener.transitionImmediately(homeFeedListener, homeFeedListener.startAnimState);
                                    if (homeFeedListener.callback != null) {
                                        homeFeedListener.callback.invoke(null);
                                    }
                                }
                            } else {
                                // Message 6 forces the transition whether or not the owner is
                                // ready, and the callback receives 6 instead of null.
                                if (message.what == 6) {
                                    HomeFeedListener.transitionImmediately(homeFeedListener, homeFeedListener.startAnimState);
                                    if (homeFeedListener.callback != null) {
                                        homeFeedListener.callback.invoke(6);
                                    }
                                } else {
                                    // Messages 1 and 2 are reported through logError in this
                                    // state, and message 1 still runs the callback with null.
                                    if (message.what == 1) {
                                        String name = getName();
                                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                                        HomeFeedListener.logError(name, message);
                                        if (homeFeedListener.callback != null) {
                                            homeFeedListener.callback.invoke(null);
                                        }
                                    } else {
                                        if (message.what == 2) {
                                            String name2 = getName();
                                            Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                                            HomeFeedListener.logError(name2, message);
                                        } else {
                                            z = super.handleMessage(message);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    z = super.handleMessage(message);
                }
                return z;
        }
    }

    /**
     * Only state 1 does extra work here: after the base setup it removes any queued message 6 from
     * the owner's handler, which cancels the 450 ms timeout posted by state 2.
     */
    @Override
    public final void checkInited() {
        if (this.state != 1) {
            super.checkInited();
            return;
        }
        LogUtils.INSTANCE.i("ANIM_STMT_T3_", "enter: remove MSG_TIME_OUT");
        super.checkInited();
        Handler handler = this.owner.handler;
        if (handler != null) {
            handler.removeMessages(6);
        }
    }
}
