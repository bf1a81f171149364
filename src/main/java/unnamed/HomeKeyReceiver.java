/*
 * A single BroadcastReceiver whose kind field picks one of four handlers in onReceive, each
 * reading the payload object as a different type. Kind 7 turns connectivity into a state code for
 * a NetworkStateMonitor. Kind 8 reacts to the reason of a system-dialog close, posts events on
 * LiveEventBus and forwards chosen reasons to a Function1. Kind 9 starts a timer job on screen off
 * and cancels it on screen on, keeping it in a HomeReceiverHolder. Any other kind, including 11,
 * schedules an upgrade message after a package replacement. Each branch casts the payload without
 * checking it, so its type must match the kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;

public final class HomeKeyReceiver extends BroadcastReceiver {
    public static final int DEFAULT_KIND = 0;
    // Selects which of the broadcast handlers below onReceive runs.
    public int kind;
    /**
     * Cast to NetworkStateMonitor for kind 7, Function1 for kind 8, HomeReceiverHolder for kind 9
     * and CardClientImpl for every other kind.
     */
    public final Object payload;

    /**
     * Kinds without a typed constructor, such as 8 and 9, can only be set through this one; the
     * two constructors below fix kind to 7 and 11.
     */
    public HomeKeyReceiver(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    public HomeKeyReceiver(NetworkStateMonitor networkStateMonitor) {
        this(networkStateMonitor, 7);
    }

    public HomeKeyReceiver(CardClientImpl cardClientImpl) {
        this(cardClientImpl, 11);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 7:
                NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) obj;
                // The service lookup can yield null and reading the active network can throw
                // SecurityException; in either case queried2 stays false, so the code becomes 0.
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService("connectivity");
                int i2;
                NetworkInfo networkInfo2 = null;
                boolean queried2 = false;
                if (connectivityManager2 != null) {
                    try {
                        networkInfo2 = connectivityManager2.getActiveNetworkInfo();
                        queried2 = true;
                    } catch (SecurityException unused3) {
                    }
                }
                if (!queried2) {
                    // no connectivity service, or the active network may not be read
                    i2 = 0;
                } else if (networkInfo2 != null && networkInfo2.isConnected()) {
                    // A connected network is folded into a code from its type, and for types 0, 4
                    // and 5 also from its subtype: type 1 gives 2, type 6 gives 5, type 9 gives 7
                    // and any other type gives 8. A network that is absent or not connected gives
                    // 1.
                    switch (networkInfo2.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            // Subtypes 1 and 2 give 3; subtypes 3 to 12, 14, 15 and 17 give 4; 13
                            // gives 5; 18 gives 2; 20 gives 9 from API 29 and 0 below it; 19 and
                            // any unlisted subtype give 6.
                            switch (networkInfo2.getSubtype()) {
                                case 1:
                                case 2:
                                    i2 = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    i2 = 4;
                                    break;
                                case 13:
                                    i2 = 5;
                                    break;
                                case 18:
                                    i2 = 2;
                                    break;
                                case 19:
                                default:
                                    i2 = 6;
                                    break;
                                case 20:
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                        i2 = 9;
                                        break;
                                    } else {
                                        i2 = 0;
                                        break;
                                    }
                            }
                            break;
                        case 1:
                            i2 = 2;
                            break;
                        case 6:
                            i2 = 5;
                            break;
                        case 9:
                            i2 = 7;
                            break;
                        default:
                            i2 = 8;
                            break;
                    }
                } else {
                    i2 = 1;
                }
                // Below API 31, or for any code other than 5, the code is stored at once. On API
                // 31 and later a code of 5, such as type 0 with subtype 13 or type 6, goes to a
                // telephony display-info callback instead.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S || i2 != 5) {
                    NetworkStateMonitor.setState(i2, networkStateMonitor);
                    return;
                }
                try {
                    TelephonyManager telephonyManager2 = (TelephonyManager) context.getSystemService("phone");
                    telephonyManager2.getClass();
                    DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(networkStateMonitor, 1);
                    // The callback is registered and then unregistered straight away. If the
                    // service lookup, the null check or either call throws a RuntimeException, the
                    // plain code 5 is stored instead.
                    telephonyManager2.registerTelephonyCallback(context.getMainExecutor(), displayInfoCallback);
                    telephonyManager2.unregisterTelephonyCallback(displayInfoCallback);
                    return;
                } catch (RuntimeException unused4) {
                    NetworkStateMonitor.setState(5, networkStateMonitor);
                    return;
                }
            case 8:
                // Everything below depends on the reason extra; a null intent gives a null reason,
                // which matches none of the compared values.
                Intrinsics.checkNotNullParameter(context, "context");
                String stringExtra = intent != null ? intent.getStringExtra("reason") : null;
                LogUtils.INSTANCE.i("HomeReceiver", "OnReceive " + stringExtra + " " + ActivityStack.foregroundActivities.size());
                // Events are posted only while ActivityLifecycleTracker.startedCount is positive.
                // The fake close event goes out for every reason, the real one only for homekey.
                if (ActivityLifecycleTracker.startedCount > 0) {
                    if (Intrinsics.areEqual("homekey", stringExtra)) {
                        LiveEventBus.INSTANCE.get("android.intent.action.CLOSE_SYSTEM_DIALOGS", Object.class).post("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                    } else if (Intrinsics.areEqual("recentapps", stringExtra)) {
                        // For recentapps, any earlier delayed job is cancelled, HomeKeyCallbacks
                        // is unregistered before it is registered again so the top activity does
                        // not hold two registrations, and lastHomeKeyTime records when this
                        // happened.
                        Activity topActivity = ActivityStack.getTopActivity();
                        if (topActivity != null) {
                            kotlinx.coroutines.Job previousTask = CoroutineLauncher.job;
                            if (previousTask != null) {
                                previousTask.cancel(null);
                            }
                            HomeKeyCallbacks homeKeyCallbacks = HomeKeyCallbacks.INSTANCE;
                            topActivity.unregisterActivityLifecycleCallbacks(homeKeyCallbacks);
                            CoroutineLauncher.lastHomeKeyTime = SystemClock.elapsedRealtime();
                            topActivity.registerActivityLifecycleCallbacks(homeKeyCallbacks);
                            // Launched in the activity's lifecycle scope, so leaving the activity cancels the delayed removal.
                            CoroutineLauncher.job = topActivity instanceof androidx.lifecycle.LifecycleOwner
                                ? CoroutineLauncher.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) topActivity), null, null, new DelayedActivityCallbackUnregister(topActivity), 3)
                                : null;
                        }
                    }
                    LiveEventBus.INSTANCE.get("android.intent.action.CLOSE_SYSTEM_DIALOGS_fake", Object.class).post("android.intent.action.CLOSE_SYSTEM_DIALOGS_fake");
                }
                // The payload callback runs for homekey and recentapps whatever startedCount is,
                // and for dream only on tablets; any other reason returns without calling it.
                if (Intrinsics.areEqual("homekey", stringExtra) || Intrinsics.areEqual("recentapps", stringExtra) || (DeviceUtil2.isTablet() && Intrinsics.areEqual("dream", stringExtra))) {
                    ((Function1) this.payload).invoke(stringExtra);
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter(context, "context");
                LogUtils.INSTANCE.i("LockScreen", "receive " + (intent != null ? intent.getAction() : null));
                // A null intent is only logged. The holder's pendingTimer carries the job from the
                // screen-off broadcast to the later screen-on one.
                if (intent != null) {
                    HomeReceiverHolder homeReceiverHolder = (HomeReceiverHolder) obj;
                    // Screen off is handled only when the delivered context is a HomeActivity. The
                    // previous timer is cancelled first, then a ScreenOffBlock job is launched on
                    // the IO dispatcher in that activity's lifecycle scope and stored in the
                    // holder.
                    if (StringsKt.equals(intent.getAction(), "android.intent.action.SCREEN_OFF", false) && (context instanceof HomeActivity)) {
                        LiveEventBus.INSTANCE.get("SCREEN_OFF", Object.class).post("SCREEN_OFF");
                        Object systemService = ((HomeActivity) context).getSystemService("power");
                        PowerManager powerManager = null;
                        if (systemService instanceof PowerManager) {
                            powerManager = (PowerManager) systemService;
                        }
                        if (powerManager != null) {
                            kotlinx.coroutines.Job coroutineJob = null;
                            kotlinx.coroutines.Job coroutineJob2 = homeReceiverHolder.pendingTimer;
                            if (coroutineJob2 != null) {
                                coroutineJob2.cancel(null);
                            }
                            LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) context);
                            if (scope != null) {
                                coroutineJob = CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new ScreenOffBlock(powerManager), 2);
                            }
                            homeReceiverHolder.pendingTimer = coroutineJob;
                        }
                    } else if (CollectionsKt.contains(ArraysKt.toList(new String[]{"android.intent.action.SCREEN_ON", "android.intent.action.USER_PRESENT"}), intent.getAction())) {
                        kotlinx.coroutines.Job coroutineJob3 = homeReceiverHolder.pendingTimer;
                        if (coroutineJob3 != null && coroutineJob3.isActive()) {
                            kotlinx.coroutines.Job coroutineJob4 = homeReceiverHolder.pendingTimer;
                            if (coroutineJob4 != null) {
                                coroutineJob4.cancel(null);
                            }
                            // With the lock check enabled, skip is true when the home animator
                            // reports isStopped as false. Otherwise it is true only when the last
                            // gesture ended under 400 ms ago: with lastEndRealtime at 1000 and now
                            // at 1300, 300 < 400 skips, while a lastEndRealtime of 0 never skips.
                            if (DeviceUtil2.lockCheckEnabled.getValue()) {
                                Object checkResult;
                                try {
                                    androidx.activity.ComponentActivity currentActivity = ActivityStack.getTopComponentActivity();
                                    HomeAnimActivity homeAnimActivity;
                                    if (currentActivity instanceof HomeActivity) {
                                        homeAnimActivity = (HomeActivity) currentActivity;
                                    } else {
                                        homeAnimActivity = null;
                                    }
                                    BaseHomeAnimator pageController;
                                    if (homeAnimActivity != null) {
                                        pageController = homeAnimActivity.getMHomeAnim();
                                    } else {
                                        pageController = null;
                                    }
                                    HomeEnterAnimator homePageController;
                                    if (pageController instanceof HomeEnterAnimator) {
                                        homePageController = (HomeEnterAnimator) pageController;
                                    } else {
                                        homePageController = null;
                                    }
                                    Object state = null;
                                    if (homePageController != null) {
                                        state = homePageController.isStopped;
                                    }
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    AtomicLong lastTime = GestureDispatcher.lastEndRealtime;
                                    long elapsed = elapsedRealtime - lastTime.get();
                                    LogUtils.INSTANCE.i("LockScreen", "check " + state + " " + elapsed);
                                    boolean skip;
                                    if (!Intrinsics.areEqual(state, Boolean.FALSE)) {
                                        long last = lastTime.get();
                                        skip = last > 0L && SystemClock.elapsedRealtime() - last < 400L;
                                    } else {
                                        skip = true;
                                    }
                                    checkResult = skip;
                                } catch (Throwable e) {
                                    checkResult = new FailureResult(e);
                                }
                                // A Throwable from the check becomes a FailureResult, which counts
                                // as false, so a failed check goes on to finish the activities.
                                if ((Boolean) (checkResult instanceof FailureResult ? Boolean.FALSE : checkResult)) {
                                    return;
                                }
                            }
                            if (context instanceof HomeActivity) {
                                ActivityStack.finishAllActivities(true, false, true);
                            }
                        }
                    }
                }
                return;
            default:
                // Only a replacement of one specific package triggers work. Any pending message 1
                // is removed before a new one is sent 3000 ms later, so several broadcasts close
                // together leave a single pending upgrade.
                if ("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction()) && intent.getData() != null) {
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    Log.i("CardClientImpl", "EngineUpgradeReceiver onReceive: ACTION_PACKAGE_REPLACED: " + schemeSpecificPart);
                    AppContextWrapper appContextWrapper = CardEngineContext.sEngineContext;
                    if ("com.hihonor.quickengine".equals(schemeSpecificPart)) {
                        CardClientImpl cardClientImpl = (CardClientImpl) obj;
                        if (cardClientImpl.mainHandler != null) {
                            Log.i("CardClientImpl", "EngineUpgradeReceiver QuickEngine doUpgrade delayed3000");
                            cardClientImpl.mainHandler.removeMessages(1);
                            cardClientImpl.mainHandler.sendEmptyMessageDelayed(1, 3000L);
                        }
                    }
                }
                return;
        }
    }
}
