/*
 * Routes a received broadcast by the kind fixed at construction. Each branch casts the shared
 * payload to the type its kind expects and forwards the event to it, so the payload and the kind
 * must agree. The typed constructors exist to pair them: a NetworkTypeNotifier gets kind 1, and a
 * HandlerOwner gets kind 2 or 6. Kinds 3, 4 and 10 return early on a null intent. Kind 1 reads the
 * intent not at all. It turns the active network into an int code and hands that code to
 * NetworkTypeNotifier.updateNetworkType.
 */
package unnamed;

import android.content.Intent;

import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

// Kept out of the build by hand (build-excludes.txt). Parts of HomeKeyReceiver, unchanged:
// the kinds no file creates (the tree creates 3, 7, 8, 9 and 11) and the constructors that make them,
// whose bodies read classes or members no file holds: 0 (BroadcastCallback, KindBroadcastCallback),
// 1, 2 and 6 (HandlerOwner, NetworkTypeNotifier), 4 (NetworkMonitor, LogTagFactory), 5
// (PayloadChecks), 10 (the ui kit HwRecyclerView's shrunk statics a / b). Also kind 3, which only
// BroadcastReceiverConstraintTracker creates, a copy of WorkManager's internal constraint tracker that
// nothing extends (the served work-runtime has its own).
abstract class HomeKeyReceiverLibraryCopies {
    /**
     * Chosen once and never changed. If it names a payload type other than the stored one, the
     * cast in onReceive throws ClassCastException.
     */
    int kind;
    Object payload;

    HomeKeyReceiverLibraryCopies(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * A notifier always means kind 1, the network-code branch.
     */
    HomeKeyReceiverLibraryCopies(NetworkTypeNotifier networkTypeNotifier) {
        this((Object) networkTypeNotifier, 1);
    }

    HomeKeyReceiverLibraryCopies(HandlerOwner handlerOwner) {
        this((Object) handlerOwner, 2);
    }

    /**
     * The int argument is not read. It only tells this overload apart from the one-argument form,
     * so the same HandlerOwner gets kind 6 here instead of 2.
     */
    HomeKeyReceiverLibraryCopies(HandlerOwner handlerOwner, int i) {
        this((Object) handlerOwner, 6);
    }

    void onReceive(Intent intent) {
        Object obj = this.payload;
        switch (this.kind) {
            case 3:
                // A null intent is dropped without reaching the tracker.
                if (intent != null) {
                    ((BroadcastReceiverConstraintTracker) obj).onReceive(intent);
                    return;
                }
                return;
            case 0:
                BroadcastCallback broadcastCallback = (BroadcastCallback) obj;
                KindBroadcastCallback kindBroadcastCallback = (KindBroadcastCallback) broadcastCallback;
                // Both inner kinds end the same way, with update(true) on the callback's target.
                switch (kindBroadcastCallback.kind) {
                    case 0:
                        kindBroadcastCallback.target.update(true);
                        return;
                    default:
                        kindBroadcastCallback.target.update(true);
                        return;
                }
            case 1:
                NetworkTypeNotifier networkTypeNotifier = (NetworkTypeNotifier) obj;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                int i;
                NetworkInfo networkInfo = null;
                // This stays false when the connectivity service is absent or reading the active
                // network throws SecurityException. Either way the code below is 0.
                boolean queried = false;
                if (connectivityManager != null) {
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                        queried = true;
                    } catch (SecurityException unused) {
                    }
                }
                // Three outcomes: unread gives 0, read but null or not connected gives 1,
                // connected is mapped by type.
                if (!queried) {
                    // no connectivity service, or the active network may not be read
                    i = 0;
                } else if (networkInfo != null && networkInfo.isConnected()) {
                    // For example, type 0 with subtype 13 gives 5, subtype 2 gives 3, and type 1
                    // gives 2. A type not listed gives 8, and a subtype not listed gives 6.
                    switch (networkInfo.getType()) {
                        case 0:
                        case 4:
                        case 5:
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    i = 3;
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
                                    i = 4;
                                    break;
                                case 13:
                                    i = 5;
                                    break;
                                case 18:
                                    i = 2;
                                    break;
                                case 19:
                                default:
                                    i = 6;
                                    break;
                                case 20:
                                    // Subtype 20 maps to 9 only from SDK 29 on. Below that it
                                    // gives 0.
                                    if (SystemInfo.sdkInt >= 29) {
                                        i = 9;
                                        break;
                                    } else {
                                        i = 0;
                                        break;
                                    }
                            }
                            break;
                        case 1:
                            i = 2;
                            break;
                        case 6:
                            i = 5;
                            break;
                        case 9:
                            i = 7;
                            break;
                        default:
                            i = 8;
                            break;
                    }
                } else {
                    i = 1;
                }
                // Below SDK 31, every code is reported at once. From SDK 31 on, only code 5 takes
                // the telephony path instead.
                if (SystemInfo.sdkInt < 31 || i != 5) {
                    NetworkTypeNotifier.updateNetworkType(i, networkTypeNotifier);
                    return;
                }
                try {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    // If getSystemService returned null, this throws NullPointerException. The
                    // catch below turns that into a plain report of 5.
                    telephonyManager.getClass();
                    DisplayInfoCallback displayInfoCallback = new DisplayInfoCallback(networkTypeNotifier, 0);
                    telephonyManager.registerTelephonyCallback(context.getMainExecutor(), displayInfoCallback);
                    telephonyManager.unregisterTelephonyCallback(displayInfoCallback);
                    return;
                } catch (RuntimeException unused2) {
                    NetworkTypeNotifier.updateNetworkType(5, networkTypeNotifier);
                    return;
                }
            case 2:
                HandlerOwner handlerOwner = (HandlerOwner) obj;
                // Posting runs the work on the handler's looper thread rather than the
                // broadcast's. Kind 2 posts DispatchRunnable with 7 and kind 6 with 17.
                handlerOwner.handler.post(new DispatchRunnable(handlerOwner, 7));
                return;
            case 4:
                // Only the connectivity-change action counts. The monitor's current state is
                // re-read and pushed through updateState.
                if (intent != null && intent.getAction() != null && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    LogTagFactory.getInstance().logDebug(NetworkMonitor.TAG, "Network broadcast received");
                    NetworkMonitor networkMonitor = (NetworkMonitor) obj;
                    networkMonitor.updateState(networkMonitor.currentState());
                    return;
                }
                return;
            case 5:
                PayloadChecks.check(obj);
                throw null;
            case 6:
                HandlerOwner handlerOwner2 = (HandlerOwner) obj;
                handlerOwner2.handler.post(new DispatchRunnable(handlerOwner2, 17));
                return;
            case 10:
                // A null intent is ignored. Otherwise b runs on the view only when the intent's
                // action equals a of the same view.
                if (intent != null) {
                    HwRecyclerView hwRecyclerView = (HwRecyclerView) obj;
                    if (HwRecyclerView.a(hwRecyclerView).equals(intent.getAction())) {
                        HwRecyclerView.b(hwRecyclerView);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
