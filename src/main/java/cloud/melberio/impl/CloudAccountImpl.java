/*
 * Connects an app to an external account service. It checks login requests and sends them to
 * LoginFlow or to an asynchronous account-status check, builds the sign-in Intent for the web-auth
 * action, and turns result broadcasts back into calls on a LoginHandler. Account data arrives as
 * HonorAccount objects, read either from Intent extras or from the object returned by
 * com.hihonor.honorid.u.a.a(context). getAccounts wraps that account in a one-element
 * ClientIdProvider array, and indexOfAccount finds an entry in it by id. LoginReceiver carries one
 * login from broadcast to handler and shares the static lock and receiver map with the outer
 * class. Results and errors are delivered by casting the LoginHandler (and, in isLogin, the
 * LoginStatusCallback) to CallbackAdapter3, so those arguments must be of that type.
 */
package cloud.melberio.impl;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.cloudservice.honorid.usecase.GetAccountStatusUseCase;
import com.hihonor.honorid.core.data.HonorAccount;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;
import com.hihonor.honorid.util.c;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cloud.melberio.common.DeviceIdProvider;
import cloud.melberio.common.TokenTypeStore;
import cloud.melberio.common.log.AppLogger;
import cloud.melberio.data.prefs.PreferenceWriter;
import cloud.melberio.ipc.util.ScopeFormatter;
import cloud.melberio.ipc.util.SdkUtil;

import unnamed.AccountStatusCallback;
import unnamed.AccountStatusUseCase;
import unnamed.BaseListener3;
import unnamed.CallbackAdapter3;
import unnamed.ClientIdProvider;
import unnamed.CommonUtils;
import unnamed.LoginFlow;
import unnamed.LoginHandler;
import unnamed.LoginOptions;
import unnamed.LoginStatusCallback;

/**
 * Each instance holds one HonorAccount, which ClientIdProvider.helper points at. All other
 * behaviour is static and shares the lock and receiver map below.
 */
@SuppressLint({"InlinedApi"})
public class CloudAccountImpl {
    private static final String TAG = "CloudAccountImpl";

    // Monitor that LoginReceiver.onReceive takes through getLock, so no two onReceive calls, from
    // any receivers, can check and set their unregistered flags at the same time.
    private static Object lock = new Object();

    // Static map shared by every caller, grouping receivers under a name key such as
    // "LoginBroadcastReceiver". removeBroadcast maps each true flag in its bundle to the key of
    // the same name, and unregisterBroadcast removes only the receivers whose unregistration
    // succeeded.
    private static Map<String, ArrayList<BroadcastReceiver>> broadcastReceivers = new HashMap<>();

    // Starts as an empty HonorAccount, so getAccount returns non-null unless setAccount is handed
    // null. indexOfAccount relies on this when it fills a null helper with a new instance.
    private HonorAccount account = new HonorAccount();

    private BaseListener3 listener = new BaseListener3() {
    };

    // Exposes the static monitor so the nested receiver synchronizes on the same object as any
    // other caller.
    public static Object getLock() {
        return lock;
    }

    // Returns an empty array when context is null or the store yields no account. Otherwise it
    // returns a one-element array whose ClientIdProvider wraps a new CloudAccountImpl around that
    // account, so each call builds new wrapper objects.
    public static ClientIdProvider[] getAccounts(Context context) {
        if (context == null) {
            AppLogger.info(TAG, "context is null",true);
            return new ClientIdProvider[0];
        }
        HonorAccount honorAccount = com.hihonor.honorid.u.a.a(context).b();
        if (honorAccount != null) {
            CloudAccountImpl accountImpl = new CloudAccountImpl();
            accountImpl.setAccount(honorAccount);
            ClientIdProvider honorAccountHelper = new ClientIdProvider();
            honorAccountHelper.helper = accountImpl;
            ClientIdProvider[] honorAccountHelpers1 = new ClientIdProvider[1];
            honorAccountHelpers1[0] = honorAccountHelper;
            return honorAccountHelpers1;
        }
        AppLogger.info(TAG, "honorAccount is null error",true);
        return new ClientIdProvider[0];
    }

    public HonorAccount getAccount() {
        return this.account;
    }

    // When w() comes back empty or as the literal text "null" in any letter case (for example
    // "NULL"), v() receives the device id for slot 0. A missing device id is passed as "" rather
    // than null.
    private static void ensureAccountName(HonorAccount account, Context context) {
        String accountName = account.w();
        if (TextUtils.isEmpty(accountName) || "null".equalsIgnoreCase(accountName)) {
            String deviceId = DeviceIdProvider.getDeviceId(context,0);
            account.v(deviceId == null ? "" : deviceId);
        }
    }

    public void setAccount(HonorAccount account) {
        this.account = account;
    }

    // Public wrapper; see parseAccountFromIntent for the order in which extras are tried and for
    // the null result on failure.
    public static HonorAccount getAccountFromIntent(Context context, Intent intent) {
        return parseAccountFromIntent(context, intent);
    }

    // Public entry to ensureAccountName, which LoginReceiver calls before it passes an account to
    // the store.
    public static void prepareAccount(HonorAccount honorAccount, Context context) {
        ensureAccountName(honorAccount, context);
    }

    // Checks a login request and routes it. After the entry report with code 100, each rejection
    // sends an "api_ret" report with its own code: 5000, 33, 34, 12 or 6000. A null context is the
    // only rejection that sends no report.
    public static void getAccountsByType(Context context, String tokenType, Bundle bundle, LoginHandler callback, String sl) {
        // Stays 0 when the bundle is null or has no "loginChannel", and the request then fails
        // with error 12 further down.
        int loginChannel = 0;
        if (context == null) {
            ErrorStatus errorStatus = new ErrorStatus(33, "getAccountsByType context is null");
            ((CallbackAdapter3) callback).onError(errorStatus);
            return;
        }
        ensureSdkInit(context);
        AppLogger.info(TAG, "getAccountsByType call : " + context
                .getPackageName() + " ,level : " + sl,true);
        if (bundle != null) {
            loginChannel = bundle.getInt("loginChannel", 0);
        } else {
            // A new bundle lets the transaction id and later keys be stored even when the caller
            // passed none.
            bundle = new Bundle();
        }
        // Only a non-null id is stored here; the re-read further down decides what transId holds
        // afterwards.
        String transId = c.c(context);
        if (transId != null) {
            bundle.putString("bundle_key_transid", transId);
        }
        com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, bundle, 907114505, 100, "getAccountsByType entry", tokenType, transId, "api_entry");
        // Context is already known to be non-null here, so this fails only for a null callback. No
        // onError can then be delivered, so only the 5000 report is sent.
        if (!checkContextAndHandler(context, callback)) {
            AppLogger.info(TAG, "getAccountsByType: context or handler is null",true);
            com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, bundle, 907114505, 5000, "context or handler is null", tokenType, transId, "api_ret");
            return;
        }
        if (!c.b(context)) {
            AppLogger.info(TAG, "can not use honor id checkIsUseHonorAccount",true);
            ErrorStatus errorStatus = new ErrorStatus(33, "honor id is not exit");
            ((CallbackAdapter3) callback).onError(errorStatus);
            com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, bundle, 907114505, 33, "can not use honor id checkIsUseHonorAccount", tokenType, transId, "api_ret");
            return;
        }
        if (!c.a(context)) {
            AppLogger.info(TAG, "honor id is not exit",true);
            ErrorStatus errorStatus = new ErrorStatus(34, "honor id is not exit");
            ((CallbackAdapter3) callback).onError(errorStatus);
            com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, bundle, 907114505, 34, "honor id is not exit", tokenType, transId, "api_ret");
            return;
        }
        // The handler goes to SdkUtil.setHandler here, before the loginChannel check, so this call
        // happens even when that check then rejects the request.
        SdkUtil.setHandler(callback);
        if (loginChannel == 0) {
            AppLogger.info(TAG, "loginChannel can't be null!",true);
            ErrorStatus errorStatus = new ErrorStatus(12, "loginChannel can't be null!");
            ((CallbackAdapter3) callback).onError(errorStatus);
            com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, bundle, 907114505, 12, "loginChannel can't be null!", tokenType, transId, "api_ret");
            return;
        }
        String resolvedTokenType;
        // An empty tokenType falls back to c.g(context). Either way, the value must equal the
        // caller's package name in the check that follows.
        if (TextUtils.isEmpty(tokenType)) {
            resolvedTokenType = c.g(context);
        } else {
            resolvedTokenType = tokenType;
        }
        // On a mismatch, checkTokenTypeHasAccess has already called onError and sent a code-12
        // report, so this branch adds a second report with code 6000.
        if (!checkTokenTypeHasAccess(context, resolvedTokenType, callback, bundle)) {
            AppLogger.info(TAG, "checkTokenTypeHasAccess is false",true);
            com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, bundle, 907114505, 6000, "The incoming package name is inconsistent", tokenType, transId, "api_ret");
            return;
        }
        // Removing the key means a true chooseWindow set by the caller is not in the bundle that
        // goes on to the login flow.
        if (bundle.getBoolean("chooseWindow")){
            bundle.remove("chooseWindow");
        }
        // Saved only after every check has passed. loginChannel is written as its decimal string,
        // so 3 becomes "3".
        TokenTypeStore.save(resolvedTokenType);
        PreferenceWriter.getInstance(context).write(String.valueOf(loginChannel));
        // Re-read from the bundle with a default of "". If c.c(context) returned null and the
        // caller set no id, transId is "" from here on instead of null.
        transId = bundle.getString("bundle_key_transid", "");
        AppLogger.info("APKCloudAccountImpl", "getAccountsByType use the apk",true);
        // A missing "AIDL" entry reads as false, which sends the request straight to
        // LoginFlow.login with an empty third argument.
        boolean isAdvanceSetting = bundle.getBoolean("AIDL");
        // sL and sdkVersion are added only after every check has passed, so they reach the login
        // flow but none of the earlier reports.
        bundle.putString("sL", sl);
        bundle.putString("sdkVersion", "8.1.0.305");
        boolean hasSim = (!TextUtils.isEmpty(c.f(context)));
        AppLogger.info("APKCloudAccountImpl", CommonUtils.concatBooleans("a_s:", isAdvanceSetting, "_", hasSim),true);
        if (isAdvanceSetting && hasSim) {
            boolean checkSimStatus = bundle.getBoolean("check_sim_status");
            AppLogger.info("APKCloudAccountImpl", "css:" + checkSimStatus,true);
            // With check_sim_status true, the account status use case runs on the
            // UseCaseThreadPoolScheduler pool. AccountStatusCallback is built with the context,
            // bundle, token type, transId, sl and handler, and receives the result. With the flag
            // false, loginWithHandler runs at once.
            if (checkSimStatus) {
                AccountStatusCallback localAccountStatusCallback = new AccountStatusCallback(context, bundle, resolvedTokenType, transId, sl, callback);
                com.hihonor.honorid.UseCaseExecutor useCaseExecutor = new com.hihonor.honorid.UseCaseExecutor(com.hihonor.honorid.UseCaseThreadPoolScheduler.getInstance());
                AccountStatusUseCase accountStatusUseCase = new AccountStatusUseCase();
                accountStatusUseCase.context = context;
                useCaseExecutor.execute(accountStatusUseCase, new GetAccountStatusUseCase.RequestValues(), localAccountStatusCallback);
            } else {
                LoginFlow.loginWithHandler(context, resolvedTokenType, bundle, callback, transId);
            }
        } else {
            LoginFlow.login(context, resolvedTokenType, "", bundle, sl);
        }
    }

    // Builds an HonorAccount from the intent extras and fills its name. It passes the account to
    // com.hihonor.honorid.u.a.a(context).a, then reads back through getAccounts, so the returned
    // provider wraps what the store yields.
    public static ClientIdProvider handleLoginResult(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            Bundle extras = intent.getExtras();
            ClientIdProvider[] honorAccountHelpers;
            HonorAccount honorAccount = (new HonorAccount()).a(extras);
            ensureAccountName(honorAccount, context);
            com.hihonor.honorid.u.a.a(context).a(honorAccount);
            honorAccountHelpers = getAccounts(context);
            String accountId = TextUtils.isEmpty(honorAccount.c()) ? "" : honorAccount.c();
            AppLogger.info(TAG, "loginResult",true);
            // An empty or unmatched id gives index -1. The array access then throws, and the catch
            // turns that into a null result, as it does for any failure while parsing or storing.
            return honorAccountHelpers[indexOfAccount(honorAccountHelpers, accountId)];
        } catch (Exception exception) {
            AppLogger.error(TAG, exception.fillInStackTrace().getMessage(),true);
            return null;
        }
    }

    // Returns null instead of a receiver when either argument is null, logging which one it was.
    public static LoginReceiver createLoginReceiver(Context context, LoginHandler callback) {
        if (context == null) {
            AppLogger.info(TAG, "context is null",true);
            return null;
        }
        if (callback == null) {
            AppLogger.info(TAG, "loginHandler is null",true);
            return null;
        }
        return new LoginReceiver(context, callback);
    }

    // Extras are tried in a fixed order: a parcelable under "hnaccount", then a bundle under
    // "accountBundle", then one under "bundle". Only the first key present is used. The result is
    // null when none is present or when reading or parsing throws.
    private static HonorAccount parseAccountFromIntent(Context context, Intent intent) {
        if (intent == null) {
            return null;
        }
        HonorAccount honorAccount = null;
        try {
            if (intent.hasExtra("hnaccount")) {
                honorAccount = (HonorAccount) intent.getParcelableExtra("hnaccount");
            } else if (intent.hasExtra("accountBundle")) {
                Bundle bundle = intent.getBundleExtra("accountBundle");
                honorAccount = SdkUtil.parseAccount(context, bundle);
            } else if (intent.hasExtra("bundle")) {
                Bundle bundle = intent.getBundleExtra("bundle");
                honorAccount = SdkUtil.parseAccount(context, bundle);
            }
        } catch (RuntimeException runtimeException) {
            AppLogger.info(TAG, "RuntimeException",true);
        } catch (Exception exception) {
            AppLogger.info(TAG, "intent getParcelableExtra or getBundleExtra error ",true);
        }
        return honorAccount;
    }

    // Being static synchronized, it locks the class object and cannot run alongside itself or
    // ensureSdkInit. Receivers whose unregisterReceiver throws stay in the list. The others are
    // collected and removed after the loop, because removing inside the for-each would throw
    // ConcurrentModificationException. Returns true if at least one receiver was unregistered.
    private static synchronized boolean unregisterBroadcast(Context context, String key) {
        boolean isUnregister = false;
        AppLogger.info(TAG, "begin unregisterBroadcast",true);
        ArrayList<BroadcastReceiver> receivers = broadcastReceivers.get(key);
        if (receivers != null && !receivers.isEmpty()) {
            ArrayList<BroadcastReceiver> needRemoveList = new ArrayList<>();
            for (BroadcastReceiver receiver : receivers) {
                try {
                    context.unregisterReceiver(receiver);
                    needRemoveList.add(receiver);
                    isUnregister = true;
                } catch (Exception exception) {
                    AppLogger.warn(TAG, "Exception",true);
                }
            }
            if (!needRemoveList.isEmpty())
                receivers.removeAll(needRemoveList);
        }
        return isUnregister;
    }

    // Passes only when tokenType exactly equals the caller's package name, letter case included,
    // so a null tokenType fails too. On failure it calls onError with code 12 and reports it
    // itself, so callers only need to stop.
    private static boolean checkTokenTypeHasAccess(Context context, String tokenType, LoginHandler callback, Bundle bundle) {
        if (!context.getPackageName()
                .equals(tokenType)) {
            ErrorStatus errorStatus = new ErrorStatus(12, "tokenType is not the same as package name");
            ((CallbackAdapter3) callback).onError(errorStatus);
            com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, bundle, 907114505, 12, "tokenType is not the same as package name", tokenType, bundle
                    .getString("bundle_key_transid", ""), "api_ret");
            return false;
        }
        return true;
    }

    // Linear search comparing ids without regard to letter case, so "AbC" matches "abc". Returns
    // -1 for an empty id, a null or empty array, or no match. A null helper is replaced in place
    // with a new CloudAccountImpl, which changes the caller's array.
    public static int indexOfAccount(ClientIdProvider[] honorAccountHelpers, String honorAccountId) {
        int i = -1;
        if (TextUtils.isEmpty(honorAccountId) || honorAccountHelpers == null || honorAccountHelpers.length <= 0) {
            return i;
        }
        for (i = 0; i < honorAccountHelpers.length; i++) {
            if (honorAccountHelpers[i].helper == null)
                honorAccountHelpers[i].helper = new CloudAccountImpl();
            String clientId = honorAccountHelpers[i].helper.getAccount().c();
            if (honorAccountId.equalsIgnoreCase(clientId))
                return i;
        }
        return -1;
    }

    // With a null context, a non-null callback gets false at once. A null callback is allowed on
    // every path shown here.
    public static void isLogin(Context context, int accountType, LoginStatusCallback callback) {
        if (context == null) {
            Log.i(TAG, "isLogin : context is null");
            if (callback != null) {
                ((CallbackAdapter3) callback).callback.invoke(Boolean.valueOf(false));
            }
            return;
        }
        ensureSdkInit(context);
        // A non-null setting answers directly. A null one hands the query and the callback to
        // com.hihonor.honorid.y.a.
        com.hihonor.honorid.o.w.b setting = com.hihonor.honorid.o.w.a.a().a(context);
        if (setting == null) {
            AppLogger.info(TAG, "isLoginWithWhiteList : Use provide to get Login status", true);
            com.hihonor.honorid.y.a.a(context).b(context, accountType, callback);
        } else {
            AppLogger.info(TAG, "isLoginWithWhiteList : Use setting to get Login status", true);
            if (callback != null) {
                // The result of a() is taken before b() is called, and the callback gets that
                // value. When callback is null, this branch calls neither a() nor b().
                boolean isLogin = setting.a();
                setting.b();
                ((CallbackAdapter3) callback).callback.invoke(Boolean.valueOf(isLogin));
            }
        }
    }

    // Returns true only when both arguments are non-null. A null context with a handler triggers
    // onError with code 12. A null handler is only logged, because there is nothing to notify.
    private static boolean checkContextAndHandler(Context context, LoginHandler callback) {
        if (callback != null) {
            if (context == null) {
                AppLogger.info(TAG, "context is null",true);
                ErrorStatus errorStatus = new ErrorStatus(12, "context is null");
                ((CallbackAdapter3) callback).onError(errorStatus);
                return false;
            }
            return true;
        }
        AppLogger.info(TAG, "loginHandler is null",true);
        return false;
    }

    // Each of the five flags in the bundle defaults to false; a true flag unregisters the
    // receivers stored under the key of the same name. Flags left unset keep their receivers
    // registered.
    public static void removeBroadcast(Context context, Bundle bundle) {
        if (context == null || bundle == null || broadcastReceivers == null) {
            AppLogger.info(TAG, "context, bundle or broadcast is null, can't remove broadcast",true);
            return;
        }
        boolean removeLoginBroadcast = bundle.getBoolean("LoginBroadcastReceiver", false);
        boolean removeLogoutBroadcast = bundle.getBoolean("LogoutBroadcastReceiver", false);
        boolean removeFingerBroadcast = bundle.getBoolean("FingerBroadcastReceiver", false);
        boolean removeOpenLoginBroadcast = bundle.getBoolean("OpenLoginBroadcastReceiver", false);
        boolean removeBindSafePhoneBroadcast = bundle.getBoolean("BindSafePhoneBroadcastReceiver", false);
        if (removeLoginBroadcast)
            unregisterBroadcast(context, "LoginBroadcastReceiver");
        if (removeLogoutBroadcast)
            unregisterBroadcast(context, "LogoutBroadcastReceiver");
        if (removeFingerBroadcast)
            unregisterBroadcast(context, "FingerBroadcastReceiver");
        if (removeOpenLoginBroadcast)
            unregisterBroadcast(context, "OpenLoginBroadcastReceiver");
        if (removeBindSafePhoneBroadcast)
            unregisterBroadcast(context, "BindSafePhoneBroadcastReceiver");
    }

    // Builds an explicit intent for the web-auth action. It returns null when context is null,
    // when the caller's package name differs from c.g(context), or when loginChannel is 0. options
    // is read without a null check, so it must be non-null.
    public static Intent getSignInIntent(Context context, LoginOptions options) {
        if (context == null) {
            Log.i(TAG, "getSignInIntent context is null");
            return null;
        }
        // Logging is set up here directly rather than through ensureSdkInit, so this call does not
        // take the class lock.
        AppLogger.init(context);
        String packageName = context.getPackageName();
        AppLogger.info(TAG, "getSignInIntent call : " + packageName,true);
        String accountId = options.mcpClientId;
        String productChannel = c.c();
        if (!TextUtils.equals(productChannel, "tv")) {
            if (TextUtils.equals("product", "honorsdk")) {
                if (SdkUtil.isVersionBelow(context, 50120345) || (SdkUtil

                        .isVersionAtLeast(context, 60100316) &&
                        SdkUtil.isVersionAtMost(context, 60100318)) || (SdkUtil
                        .isVersionAtLeast(context, 60100301) &&
                        SdkUtil.isVersionAtMost(context, 60100303)) || SdkUtil.getVersionCode(context) == 60130300) {
                    AppLogger.info(TAG, "HonorAPK version is too low",true);
                    return null;
                }
                if (!TextUtils.isEmpty(accountId) &&
                        SdkUtil.isVersionBelow(context, 50130308)) {
                    AppLogger.info(TAG, "MCP is not supported!",true);
                    return null;
                }
            } else if (TextUtils.equals("oversea", "honorsdk")) {
                if (SdkUtil.isVersionBelow(context, 60300360)) {
                    AppLogger.info(TAG, "HonorAPK version is too low",true);
                    return null;
                }
            }
        }
        if (!TextUtils.equals(packageName, c.g(context))) {
            AppLogger.info(TAG, "packageName is not equals current's!",true);
            return null;
        }
        // A null scope list is treated as empty before ScopeFormatter formats it.
        List scopeList = options.scopes;
        if (scopeList == null) {
            scopeList = new ArrayList<>();
        }
        int loginChannel = options.loginChannel;
        if (loginChannel == 0) {
            AppLogger.info(TAG, "getSignInIntent loginChannel can't be null!",true);
            return null;
        }
        Intent intent = new Intent();
        intent.setAction("com.hihonor.id.ACTION.WEBAUTH");
        intent.setPackage("com.hihonor.id");
        String clientId = options.clientId;
        // When mcpClientId is set, it becomes client_id and clientId moves to host_client_id. For
        // example, mcpClientId "m1" and clientId "c1" give client_id "m1" and host_client_id "c1",
        // while an empty mcpClientId gives only client_id "c1".
        if (TextUtils.isEmpty(accountId)) {
            intent.putExtra("client_id", clientId);
        } else {
            intent.putExtra("client_id", accountId);
        }
        String scope = ScopeFormatter.format(scopeList);
        intent.putExtra("scope", scope);
        intent.putExtra("loginChannel", loginChannel);
        intent.putExtra("packageName", packageName);
        if (!TextUtils.isEmpty(accountId))
            intent.putExtra("host_client_id", clientId);
        boolean requireAuthCode = options.requireAuthCode;
        intent.putExtra("requireAuthCode", requireAuthCode);
        boolean requireToken = options.requireToken;
        intent.putExtra("requireToken", requireToken);
        // cid and wi are added even when null, unlike appName, privacyURL and sL below, which are
        // added only when non-empty.
        String clientIdKey = options.cid;
        intent.putExtra("cid", clientIdKey);
        String wiKey = options.wi;
        intent.putExtra("wi", wiKey);
        intent.putExtra("sdkVersion", "8.1.0.305");
        String appName = options.appName;
        if (!TextUtils.isEmpty(appName)) {
            intent.putExtra("appName", appName);
        }
        String privacyUrl = options.privacyUrl;
        if (!TextUtils.isEmpty(privacyUrl)) {
            intent.putExtra("privacyURL", privacyUrl);
        }
        String sL = options.sL;
        if (!TextUtils.isEmpty(sL)) {
            intent.putExtra("sL", sL);
        }
        return intent;
    }

    // Static synchronized, so concurrent callers set up AppLogger one at a time and share the
    // class lock with unregisterBroadcast.
    public static synchronized void ensureSdkInit(Context context) {
        AppLogger.init(context);
    }

    // Delivers one login result to its LoginHandler. The first onReceive marks the receiver
    // unregistered and removes the LoginBroadcastReceiver entries, then maps the broadcast action
    // to onLogin or onError.
    public static class LoginReceiver {
        /**
         * Bundle taken from the broadcast and used only for reports. It stays null when the
         * broadcast carries none.
         */
        private Bundle extras;

        /**
         * Weak, so the receiver does not keep the registering context alive. If that context has
         * been collected, receiver removal is skipped, but the context passed to onReceive is
         * still used for everything else.
         */
        private WeakReference<Context> contextRef = null;

        /**
         * Read and written only under the shared lock. Once true, every later onReceive returns
         * right after logging.
         */
        private boolean unregistered = false;

        private LoginHandler handler = null;

        private String transId;

        /**
         * serviceType and transId default to "" when the broadcast bundle lacks them. Success,
         * failure and cancel reports are sent only when serviceType is non-empty.
         */
        private String serviceType;

        /**
         * A null account yields onLogin(null, 0). Otherwise the account is prepared, passed to the
         * store and read back through getAccounts. The handler gets that array and the matching
         * index, which is -1 when no id matches. com.hihonor.honorid.y.a receives the account only
         * after the handler has been called.
         */
        private void handleApkLogin(Context context, HonorAccount honorAccount) {
            AppLogger.info(TAG, "handleApkLogin", true);
            if (honorAccount == null) {
                ((CallbackAdapter3) this.handler).onLogin(null, 0);
                if (!TextUtils.isEmpty(this.serviceType)) {
                    com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, this.extras, 907114505, 200, "handleApkLogin onLogin,account is null", this.serviceType, this.transId, "api_ret");
                    return;
                }
            } else {
                CloudAccountImpl.prepareAccount(honorAccount, context);
                com.hihonor.honorid.u.a.a(context).a(honorAccount);
                ClientIdProvider[] honorAccountHelpers = CloudAccountImpl.getAccounts(context);
                String accountId = TextUtils.isEmpty(honorAccount.c()) ? "" : honorAccount.c();
                AppLogger.info(TAG, "onLogin", true);
                int accountIndex = CloudAccountImpl.indexOfAccount(honorAccountHelpers, accountId);
                ((CallbackAdapter3) this.handler).onLogin(honorAccountHelpers, accountIndex);
                if (!TextUtils.isEmpty(this.serviceType)) {
                    com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, this.extras, 907114505, 200, "handleApkLogin onLogin,account is not null", this.serviceType, this.transId, "api_ret");
                }
                com.hihonor.honorid.y.a.a(context).a(context, honorAccount);
            }
        }


        /**
         * The receiver is consumed before the intent is inspected, so even a null intent or an
         * unrecognised action uses up its single delivery.
         */
        public void onReceive(Context context, Intent intent) {
            AppLogger.info(CloudAccountImpl.TAG, " Receive Msg , isUnregister : " + this.unregistered,true);
            synchronized (CloudAccountImpl.getLock()) {
                // Only the first message is handled; later ones are ignored.
                if (this.unregistered) {
                    return;
                }
                // Only the LoginBroadcastReceiver flag is set, so receivers under the other four
                // keys stay registered.
                Bundle bundle = new Bundle();
                bundle.putBoolean("LoginBroadcastReceiver", true);
                if (this.contextRef.get() != null) {
                    CloudAccountImpl.removeBroadcast(this.contextRef.get(), bundle);
                }
                this.unregistered = true;
            }
            if (intent == null) {
                AppLogger.info(CloudAccountImpl.TAG, " intent is null ",true);
                return;
            }
            try {
                String action = intent.getAction();
                this.extras = intent.getBundleExtra("bundle_key_for_get_bundle_dummyactivity");
                if (this.extras != null) {
                    this.serviceType = this.extras.getString("ServiceType", "");
                    this.transId = this.extras.getString("bundle_key_transid", "");
                } else {
                    AppLogger.info(CloudAccountImpl.TAG, "mBundle is null",true);
                }
                CloudAccountImpl.ensureSdkInit(context);
                // Success is passed on only when a handler exists; see handleLoginSuccess.
                if ("com.hihonor.cloudserive.loginSuccess".equals(action)) {
                    handleLoginSuccess(context, intent);
                } else if ("com.hihonor.cloudserive.loginFailed".equals(action)) {
                    AppLogger.info(CloudAccountImpl.TAG, " action is failed  ",true);
                    // The failure status comes from the "parce" extra. When that extra is missing,
                    // onError receives null and no report is sent.
                    ErrorStatus errorStatus = (ErrorStatus) intent.getParcelableExtra("parce");
                    if (this.handler != null) {
                        ((CallbackAdapter3) this.handler).onError(errorStatus);
                        if (!TextUtils.isEmpty(this.serviceType) && errorStatus != null) {
                            com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, this.extras, 907114505, errorStatus.getErrorCode(), errorStatus.getErrorReason(), this.serviceType, this.transId, "api_ret");
                        }
                    }
                } else if ("com.hihonor.cloudserive.loginCancel".equals(action)) {
                    handleLoginCancel(context, intent);
                }
            } catch (RuntimeException runtimeException) {
                // Any runtime failure while reading extras or dispatching is treated as a cancel,
                // so a set handler still gets onError. A code-1000 report then follows, and it is
                // sent even when serviceType is empty.
                AppLogger.error(CloudAccountImpl.TAG, "Unhandle exception because of Intent to prevent DDOS", true);
                handleLoginCancel(context, intent);
                com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, this.extras, 907114505, 1000, "Unhandle exception because of Intent to prevent DDOS", this.serviceType, this.transId, "api_ret");
            }
        }

        /**
         * Only the context is held weakly. The handler is held strongly and may be null, in which
         * case results are logged or dropped.
         */
        public LoginReceiver(Context context, LoginHandler callback) {
            this.contextRef = new WeakReference<>(context);
            this.handler = callback;
        }

        /**
         * Starts from error 3002. The bundle's errorcode and errorreason replace it only when
         * isUseSDK is false (a missing extra counts as true) and both values are set. For example,
         * isUseSDK false, errorcode 31 and errorreason "x" give (31, "x"), while errorcode 0 keeps
         * 3002.
         */
        private void handleLoginCancel(Context context, Intent intent) {
            if (intent == null) {
                AppLogger.info(CloudAccountImpl.TAG, "intent is null",true);
                return;
            }
            ErrorStatus errorStatus = new ErrorStatus(3002, "use the sdk: press back key");
            boolean isUseSDK = intent.getBooleanExtra("isUseSDK", true);
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null && !isUseSDK) {
                int errorcode = bundle.getInt("errorcode");
                String errorreason = bundle.getString("errorreason");
                if (errorcode != 0 && !TextUtils.isEmpty(errorreason)) {
                    errorStatus = new ErrorStatus(errorcode, errorreason);
                }
            }
            if (this.handler != null) {
                AppLogger.info(CloudAccountImpl.TAG, "acctionLoginCancel from broadcast",true);
                ((CallbackAdapter3) this.handler).onError(errorStatus);
                if (!TextUtils.isEmpty(this.serviceType)) {
                    com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(context, this.extras, 907114505, errorStatus.getErrorCode(), errorStatus.getErrorReason(), this.serviceType, this.transId , "api_ret");
                }
            }
        }

        /**
         * The account is parsed only when a handler exists, because handleApkLogin calls the
         * handler without checking it.
         */
        private void handleLoginSuccess(Context context, Intent intent) {
            if (this.handler != null) {
                HonorAccount honorAccount = CloudAccountImpl.getAccountFromIntent(context, intent);
                handleApkLogin(context, honorAccount);
            } else {
                AppLogger.info(CloudAccountImpl.TAG, "handler is null,so cannot handler message",true);
            }
        }
    }
}
