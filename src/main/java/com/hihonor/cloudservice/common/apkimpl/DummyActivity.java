/*
 * A transparent activity that receives a login or token request in its intent, routes it to one of
 * several follow-up screens or to the platform AccountManager, and reports the outcome back to the
 * handler held by SdkUtil. onCreate only prepares the window and the request bundle. Routing
 * starts on the first window focus. Each started screen returns through onActivityResult under its
 * own request code. Success and failure reach the login receiver created by CloudAccountImpl
 * through sendLoginSuccessBroadcast and sendLoginFailedBroadcast, which set resultSent. If the
 * activity is destroyed while resultSent is still false, onDestroy reports a cancel with code 3002
 * to the handler.
 */
package com.hihonor.cloudservice.common.apkimpl;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.hihonor.honorid.core.data.HonorAccount;
import com.hihonor.honorid.core.data.ParamInfo;
import com.hihonor.honorid.core.helper.handler.ErrorStatus;
import com.hihonor.honorid.util.i;
import com.hihonor.honorid.util.k;
import com.hihonor.honorid.util.o;
import com.hihonor.honorid.util.report.b;
import com.hihonor.honorid.util.q_2;
import com.hihonor.search.R;
import com.hihonor.search.utils.safe.SafeIntent;

import cloud.melberio.sdk.common.AppPackageProvider;
import cloud.melberio.common.DeviceIdProvider;
import cloud.melberio.common.log.AppLogger;
import cloud.melberio.impl.CloudAccountImpl;
import cloud.melberio.ipc.util.SdkUtil;

import java.lang.reflect.Field;

import unnamed.ClientIdProvider;
import unnamed.AuthTokenCallback;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter3;
import unnamed.CommonUtils;
import unnamed.InsetsBuilder;
import unnamed.LoginHandler;
import unnamed.SafeLog;
import unnamed.UpdateCredentialsTask;

/**
 * 透明Activity，用来接收bundle参数，跳转登录页面等操作
 */
public class DummyActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    private static final String TAG = "DummyActivity";

    /**
     * 请求码
     */
    private static final int GETTOKEN_REQUEST_CODE = 1;

    /**
     * The four request codes 1 to 4 are only compared in onActivityResult to tell which started
     * screen is answering, so they must stay distinct.
     */
    private static final int LOGIN_REQUEST_CODE = 2;

    private static final int FILL_ID_REQUEST_CODE = 3;

    private static final int WEBAUTH_REQUEST_CODE = 4;

    /**
     * Filled from ParamInfo or from the "requestTokenType" extra in onWindowFocusChanged; copied
     * into the bundle's "ServiceType" whenever that key is empty, and reported with every
     * analytics event.
     */
    public String requestTokenType = "";

    public String authToken = "";

    public String accountName = "";

    public String loginUserName = "";

    public String countryIsoCode = "";

    /**
     * Read from the token result; when true, handleAuthResult broadcasts success at once instead
     * of scheduling a credentials update.
     */
    public boolean useSelfAccount = false;

    public String siteLocale = "";

    /**
     * Taken from the bundle key "bundle_key_transid", defaulting to an empty string, and passed to
     * every analytics report.
     */
    public String transId;

    /**
     * Set when routing starts; onActivityResult subtracts it from the current time to report how
     * long the started screen took.
     */
    public long startTimeMillis;

    /**
     * Defaults to -1 when the intent has no "jumpEventId" extra.
     */
    public int jumpEventId;

    public boolean isTransNavigationBar;

    /**
     * 登录结果广播接收器
     */
    public CloudAccountImpl.LoginReceiver loginBroadcastReceiver;

    /**
     * 账号管理类
     */
    public AccountManager accountManager = null;

    /**
     * Never null after onCreate, because a missing "bundle" extra is replaced by an empty Bundle.
     * Every started intent and every result broadcast carries it, so keys added to it later, such
     * as "ServiceType" or "chooseAccount", travel with them.
     */
    public Bundle requestBundle = null;

    /**
     * Starts as the received intent wrapped in SafeIntent. startGetTokenActivity replaces it with
     * the outgoing intent, so the extras reported in onActivityResult are those of the last token
     * request.
     */
    public Intent activityIntent = null;

    /**
     * Makes sure the routing in onWindowFocusChanged runs only on the first focus gain, even
     * though focus can return several times, for example after a dialog closes.
     */
    public boolean focusHandled = false;

    /**
     * Set once any result has been delivered; onDestroy checks it to decide whether the caller
     * still needs a cancel error.
     */
    public boolean resultSent = false;

    /**
     * Maps the text of the result's "Exception" entry to an error code and message. A null or
     * unknown value falls through to 3002, the cancel code. For example, "IOException" gives 3004
     * and "AccessException" gives 15 with the message "Access is not allowed".
     */
    public static ErrorStatus toErrorStatus(String exceptionResult) {
        AppLogger.info(TAG, "exceptionResult" + " ==", true);
        int errorCode;
        String errorMsg;
        if ("AuthenticatorException".equals(exceptionResult)) {
            AppLogger.info(TAG, "AuthenticatorException", true);
            errorCode = 3003;
            errorMsg = "getAuthTokenByFeatures : AuthenticatorException occur";
        } else if ("IOException".equals(exceptionResult)) {
            AppLogger.info(TAG, "IOException", true);
            errorCode = 3004;
            errorMsg = "getAuthTokenByFeatures : IOException occur";
        } else if ("AccessException".equals(exceptionResult)) {
            AppLogger.info(TAG, "AccessError:appID is not allowed", true);
            errorCode = 15;
            errorMsg = "Access is not allowed";
        } else if ("AreaNotAllowException".equals(exceptionResult)) {
            errorCode = 23;
            errorMsg = "AreaNotAllowError: Area is not allowed";
            AppLogger.info(TAG, errorMsg, true);
        } else if ("HnIDNotAllowException".equals(exceptionResult)) {
            errorCode = 24;
            errorMsg = "HnIDNotAllowError: HnID is not allowed";
            AppLogger.info(TAG, errorMsg, true);
        } else if ("ClassCastException".equals(exceptionResult)) {
            errorCode = 54;
            errorMsg = "getAuthTokenFailed : ClassCastException occur";
            AppLogger.info(TAG, errorMsg, true);
        } else if ("onSignNotMatchedException".equals(exceptionResult)) {
            AppLogger.info(TAG, "getAuthTokenFailed : onSignNotMatchedException", true);
            errorCode = 59;
            errorMsg = "getAuthTokenFailed : onSignNotMatchedException occur";
        } else {
            // Reached for null as well as for any unrecognised text, so a missing Exception entry
            // is reported as a cancel.
            AppLogger.info(TAG, "OperationCanceledException", true);
            errorCode = 3002;
            errorMsg = "getAuthTokenByFeatures : OperationCanceledException occur";
        }
        return new ErrorStatus(errorCode, errorMsg);
    }

    /**
     * Wraps Bundle.containsKey so that an exception raised while the bundle is read becomes false
     * instead of crashing the result handling.
     */
    private static boolean containsKey(Bundle bundle, String name) {
        try {
            return bundle.containsKey(name);
        } catch (Exception e) {
            SafeLog.warn("SafeBundle", "containsKey exception. key:");
            return false;
        }
    }

    /**
     * On an exception this returns false, whatever defaultValue was passed, and logs the message.
     */
    private static boolean getBoolean(Bundle bundle, String name, boolean defaultValue) {
        try {
            return bundle.getBoolean(name, defaultValue);
        } catch (Exception e) {
            SafeLog.error("SafeBundle", "getBoolean exception : " + e.getMessage());
            return false;
        }
    }

    /**
     * Exceptions thrown by the superclass during back navigation are logged and swallowed so they
     * don't crash this transparent screen.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception exception) {
            AppLogger.warn(TAG, "catch Exception throw by FragmentManager!", true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppLogger.info(TAG, "onCreate", true);
        super.onCreate(savedInstanceState);

        // 允许内容延伸到刘海区域
        try {
            // Sets the field by reflection so the code compiles and runs even where the field is
            // missing; any lookup or access failure is only logged.
            Field f = getWindow().getAttributes().getClass().getDeclaredField("layoutInDisplayCutoutMode");
            f.set(getWindow().getAttributes(), 1);
        } catch (RuntimeException re) {
            AppLogger.warn(TAG, "RuntimeException: " + re.getClass().getSimpleName(), true);
        } catch (Exception e) {
            AppLogger.warn(TAG, "Exception: " + e.getClass().getSimpleName(), true);
        }

        if (k.d()) {
            i.a(this);
        }

        // A null intent means there is no request to serve, so the activity closes before any
        // window setup.
        activityIntent = getIntent();
        if (activityIntent == null) {
            AppLogger.warn(TAG, "we got a wrong intent", true);
            finish();
            return;
        }

        // The intent is wrapped in SafeIntent and set back on the activity, so later getIntent
        // calls and the extra reads below go through the wrapper.
        if (!(activityIntent instanceof SafeIntent)) {
            activityIntent = new SafeIntent(activityIntent);
            setIntent(activityIntent);
        }
        requestBundle = activityIntent.getBundleExtra("bundle");
        if (requestBundle == null) {
            requestBundle = new Bundle();
        }
        // Must be called before any content is attached to the window, which is why it sits in
        // onCreate before the window flags.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Translucent status is set and then cleared a few lines later in favour of drawing the
        // system bar background with a transparent colour. Translucent navigation is applied only
        // when the bundle flag asks for it.
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        isTransNavigationBar = requestBundle.getBoolean("isTransNavigationBar", false);
        if (isTransNavigationBar) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));

        if (com.hihonor.honorid.o.c.a(this, Boolean.TRUE)
            || com.hihonor.honorid.o.c.a(window, true)) {
            com.hihonor.honorid.o.c.a(this, true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppLogger.info(TAG, "onDestroy : unregister broadcast", true);
        if (loginBroadcastReceiver != null) {
            loginBroadcastReceiver = null;
        }
        // No result has been delivered yet, for example because the user left the started screen
        // by another path, so a cancel error is sent to the handler and reported.
        if (!resultSent) {
            AppLogger.info(TAG, "loginResult#cancel", true);
            ErrorStatus error = new ErrorStatus(3002,
                "getAuthTokenByFeatures : OperationCanceledException occur");
            // With no handler registered, neither the callback nor the analytics report is sent.
            if (SdkUtil.getHandler() != null) {
                ((CallbackAdapter3) SdkUtil.getHandler()).onError(error);
                com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(
                    this,
                    requestBundle,
                    jumpEventId,
                    3002,
                    "onDestroy getAuthTokenByFeatures : OperationCanceledException occur",
                    requestTokenType,
                    transId,
                    "api_ret");
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume", true);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppLogger.info(TAG, "onWindowFocusChanged", true);
        // The routing runs in this order, and the first branch that matches ends it: web
        // authorisation when ParamInfo is present, the real-name screen, then validation, then
        // login by activity, then the token screen. Anything else, including an exception, falls
        // through to AccountManager.
        if (hasFocus && !focusHandled) {
            focusHandled = true;
            startTimeMillis = System.currentTimeMillis();
            // The site locale extra "sL" is forwarded to every follow-up screen; it stays an empty
            // string when absent.
            if (activityIntent.hasExtra("sL")) {
                siteLocale = activityIntent.getStringExtra("sL");
            }
            LoginHandler callback;
            try {
                // These values are read before any branch so that every later report, including
                // the error path below, can use them.
                jumpEventId =
                    activityIntent.getIntExtra("jumpEventId", -1);
                transId = requestBundle.getString("bundle_key_transid", "");
                // A ParamInfo extra selects web authorisation; its e() value becomes the token
                // type that is reported.
                ParamInfo paramInfo = activityIntent.getParcelableExtra("key_param_info");
                if (paramInfo != null) {
                    requestTokenType = paramInfo.e();
                    startWebAuth(paramInfo);
                    return;
                }
                isTransNavigationBar = requestBundle.getBoolean("isTransNavigationBar", false);
                accountManager = AccountManager.get(this);
                requestTokenType = activityIntent.getStringExtra("requestTokenType");
                // The real-name request needs no token type or handler; its result comes back
                // under FILL_ID_REQUEST_CODE.
                if (activityIntent.getBooleanExtra("jump_to_real_name", false)) {
                    Intent setIntent = new Intent("com.hihonor.id.FILL_ID_INFO");
                    setIntent.setPackage(AppPackageProvider.getProvider(this).getPackageName());
                    startActivityForResult(setIntent, FILL_ID_REQUEST_CODE);
                    return;
                }
                // An empty token type closes the activity without a result, so onDestroy will send
                // the cancel error if a handler exists.
                if (TextUtils.isEmpty(requestTokenType)) {
                    AppLogger.warn(TAG, "params invalid: tokenType is null", true);
                    finish();
                    return;
                }
                // This branch is reported to analytics with code 5000 and closes the activity.
                // onDestroy then finds no handler and sends nothing more.
                callback = SdkUtil.getHandler();
                if (callback == null) {
                    AppLogger.warn(TAG, "params invalid: loginHandler is null", true);
                    com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(this,
                            activityIntent.getExtras(),
                            jumpEventId,
                            5000,
                            "params invalid: loginHandler is null",
                            requestTokenType,
                            transId,
                            "api_ret");
                    finish();
                    return;
                }
                // When the bundle flag is set, the login screen is used instead of the token
                // screen; its result arrives under LOGIN_REQUEST_CODE.
                if (requestBundle.getBoolean("IS_LOGIN_BY_ACTIVITY", false)) {
                    startLoginBySdkActivity(siteLocale);
                    return;
                }
                // The receiver is created before the token screen starts, because both the result
                // path and the start-failure path deliver to it.
                if (com.hihonor.honorid.o.c.b(this, "com.hihonor.id.GET_AUTH_TOKEN")) {
                    loginBroadcastReceiver = CloudAccountImpl.createLoginReceiver(this, callback);
                    requestBundle.putString("ServiceType", requestTokenType);
                    startGetTokenActivity(siteLocale);
                    return;
                }
            } catch (Exception e) {
                // The exception is only logged and control drops into the AccountManager path
                // below instead of closing the activity.
                AppLogger.warn(TAG, "route Exception: " + e.getMessage(), true);
            }
            AppLogger.info(TAG, "getAccountsByType start.", true);
            String packageName = AppPackageProvider.getProvider(this).getPackageName();
            if (accountManager == null) {
                accountManager = AccountManager.get(this);
            }
            // Accounts are looked up under the type given by the provider's package name.
            Account[] accountArray = accountManager.getAccountsByType(packageName);
            String[] strings = {""};
            // When at least one account exists, the token is requested for the first one, and
            // "chooseAccount" is added to the options. With none, getAuthTokenByFeatures may
            // prompt to add an account. Both calls use an AuthTokenCallback bound to this
            // activity.
            if (accountArray != null && accountArray.length > 0) {
                requestBundle.putBoolean("chooseAccount", true);
                if (accountManager == null) {
                    accountManager = AccountManager.get(this);
                }
                accountManager.getAuthToken(accountArray[0], getPackageName(), requestBundle,
                    this, new AuthTokenCallback(this), null);
            } else {
                if (accountManager == null) {
                    accountManager = AccountManager.get(this);
                }
                // The single empty feature string and the request bundle, passed as both
                // add-account and get-token options, are used as they are.
                accountManager.getAuthTokenByFeatures(packageName, getPackageName(), strings, this, requestBundle,
                    requestBundle, new AuthTokenCallback(this), null);
            }
        }
    }

    /**
     * 延时更新账号凭据
     *
     * @param timeout long
     * @param accountName String
     * @param createAccoundFlag boolean
     */
    public final void updateCredentialsDelayed(long timeout, String accountName, boolean createAccoundFlag) {
        AppLogger.info(TAG, "updateCredentials start.", true);
        final Account account = new Account(accountName, AppPackageProvider.getProvider(this).getPackageName());
        Bundle bundle = new Bundle();
        bundle.putBoolean("getUserId", true);
        // The Handler is bound to the calling thread's looper, so the UpdateCredentialsTask runs
        // on that thread once timeout milliseconds have passed; handleAuthResult uses 500 ms.
        Handler handler = new Handler();
        handler.postDelayed(new UpdateCredentialsTask(this, account, bundle, accountName, createAccoundFlag),
            timeout);
    }

    /**
     * Builds the web authorisation request from ParamInfo and starts it; its result is handled
     * under WEBAUTH_REQUEST_CODE.
     */
    public final void startWebAuth(ParamInfo paramInfo) {
        String appId = paramInfo.h();
        String clientId = paramInfo.c();
        String appName = paramInfo.a();
        String privacyURL = paramInfo.f();
        Intent webAuthIntent = new Intent();
        webAuthIntent.setAction("com.hihonor.id.ACTION.WEBAUTH");
        webAuthIntent.setPackage("com.hihonor.id");
        // If an app id is present it becomes client_id and the client id moves to host_client_id.
        // Otherwise the client id is sent alone. For example, appId "" with clientId "X" sends
        // client_id "X" and no host_client_id.
        webAuthIntent.putExtra("client_id", TextUtils.isEmpty(appId) ? clientId : appId);
        webAuthIntent.putExtra("scope", paramInfo.g());
        webAuthIntent.putExtra("loginChannel", paramInfo.d());
        webAuthIntent.putExtra("packageName", paramInfo.e());
        if (!TextUtils.isEmpty(appId)) {
            webAuthIntent.putExtra("host_client_id", clientId);
        }
        webAuthIntent.putExtra("requireAuthCode", paramInfo.j());
        webAuthIntent.putExtra("requireToken", paramInfo.k());
        if (!TextUtils.isEmpty(appName)) {
            webAuthIntent.putExtra("appName", appName);
        }
        if (!TextUtils.isEmpty(privacyURL)) {
            webAuthIntent.putExtra("privacyURL", privacyURL);
        }
        webAuthIntent.putExtra("cid", paramInfo.b());
        webAuthIntent.putExtra("wi", paramInfo.i());
        webAuthIntent.putExtra("sL", siteLocale);
        // The SDK version string is fixed in the code and sent as is.
        webAuthIntent.putExtra("sdkVersion", "8.1.0.305");
        startActivityForResult(webAuthIntent, WEBAUTH_REQUEST_CODE);
    }

    /**
     * Delivers a failure by calling the receiver's onReceive directly with a built intent, not by
     * sending a system broadcast.
     */
    public final void sendLoginFailedBroadcast(ErrorStatus errorStatus) {
        // Without a receiver nothing is delivered and resultSent stays false, so onDestroy will
        // later report a cancel to the handler.
        if (loginBroadcastReceiver == null) {
            AppLogger.info(TAG, "loginBroadcastReceiver is null", true);
            return;
        }
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        intent.setAction("com.hihonor.cloudserive.loginFailed");
        intent.putExtra("isUseSDK", false);
        intent.putExtra("parce", errorStatus);
        intent.putExtra("bundle_key_for_get_bundle_dummyactivity", requestBundle);
        loginBroadcastReceiver.onReceive(this, intent);
        // Set only after onReceive returns; if onReceive throws, resultSent stays false.
        resultSent = true;
    }

    /**
     * Fills in "ServiceType" if it is still empty, delivers the failure and closes the activity.
     */
    public final void handleUserInfoError(int errCode, String errMsg) {
        AppLogger.info(TAG, "handlerUserInfoError errCode:" + errCode, true);
        if (TextUtils.isEmpty(requestBundle.getString("ServiceType", ""))) {
            requestBundle.putString("ServiceType", requestTokenType);
        }
        ErrorStatus errorStatus = new ErrorStatus(errCode, errMsg);
        sendLoginFailedBroadcast(errorStatus);
        finish();
    }

    /**
     * A result counts as successful only when both the token and the account name are non-empty;
     * otherwise the given error code is reported with a fixed message.
     */
    public final void handleAuthResult(String authToken, String accountName, int errCode, InsetsBuilder to) {
        if (!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(accountName)) {
            // With useSelfAccount, the nested "bundle" carries the account details. It is given
            // the top-level "envExtra" and broadcast at once. A missing nested bundle makes
            // sendLoginSuccessBroadcast return without sending.
            if (useSelfAccount) {
                Bundle secondBundle = to.getBundle("bundle");
                if (secondBundle != null) {
                    secondBundle.putBundle("envExtra", to.getBundle("envExtra"));
                }
                sendLoginSuccessBroadcast(secondBundle);
                finish();
            } else {
                // The final flag passed for createAccoundFlag is true, and the update runs 500 ms
                // later.
                updateCredentialsDelayed(500L, accountName, true);
            }
        } else {
            AppLogger.error(TAG, "authToken or accountName is null.", true);
            handleUserInfoError(errCode, "authToken or accountName is null.");
        }
    }

    /**
     * Builds the success intent from the result bundle and from the fields set in onActivityResult
     * (accountName, authToken, requestTokenType, loginUserName, countryIsoCode). Any exception
     * while reading or delivering is logged and no result is recorded.
     */
    public final void sendLoginSuccessBroadcast(Bundle bundle) {
        if (bundle == null) {
            AppLogger.info(TAG, "bundle is null", true);
            return;
        }
        try {
            String userId = (String) bundle.get("userId");
            int siteId = bundle.getInt("siteId", 0);
            String deviceId = (String) bundle.get("deviceId");
            String subDeviceId = (String) bundle.get("subDeviceId");
            String deviceType = (String) bundle.get("deviceType");
            String accountType = (String) bundle.get("accountType");
            String STValidStatus = bundle.getString("STValidStatus");
            String uuId = bundle.getString("uuid");
            AppLogger.info(TAG, "sendSuccess", true);
            String asServerDomain = bundle.getString("as_server_domain");
            String casServerDomain = bundle.getString("cas_server_domain");
            String siteDomain = bundle.getString("siteDomain");
            int homeZone = bundle.getInt("homeZone");

            // accountName is rewritten through o.a only when the check on the account type passes
            // and the name is not empty.
            if (com.hihonor.honorid.o.c.f(accountType) && !TextUtils.isEmpty(accountName)) {
                accountName = o.a(accountName, accountType);
            }
            // Both fields start as empty strings, so this only skips delivery if they were set to
            // null from the result.
            if (accountName != null && authToken != null) {
                Intent intent = new Intent();
                intent.setAction("com.hihonor.cloudserive.loginSuccess");
                // The full account object, the target package and "envExtra" are attached only in
                // this case. Otherwise the intent carries just the flag and the request bundle.
                if (useSelfAccount ||
                    com.hihonor.honorid.o.c.c(this, "com.hihonor.id.ICloudService") ||
                    com.hihonor.honorid.o.c.c(this, "com.hihonor.id.HnICloudService")) {
                    HonorAccount account = new HonorAccount();
                    account.c(accountName);
                    account.g(deviceId);
                    account.s(subDeviceId);
                    account.h(deviceType);
                    account.b(siteId);
                    account.t(authToken);
                    account.x(userId);
                    account.u(requestTokenType);
                    account.d(accountType);
                    account.l(loginUserName);
                    account.j(countryIsoCode);
                    account.n(STValidStatus);
                    account.v(uuId);
                    account.a(asServerDomain);
                    account.e(casServerDomain);
                    account.r(siteDomain);
                    account.a(homeZone);
                    intent.setPackage(getPackageName());
                    intent.putExtra("hnaccount", account);
                    intent.putExtra("envExtra", bundle.getBundle("envExtra"));
                }
                // "ServiceType" is filled in before the request bundle is attached, so the
                // receiver can always read the token type from it.
                if (TextUtils.isEmpty(requestBundle.getString("ServiceType", ""))) {
                    requestBundle.putString("ServiceType", requestTokenType);
                }
                intent.putExtra("isUseSDK", false);
                intent.putExtra("bundle_key_for_get_bundle_dummyactivity", requestBundle);
                // Delivery is a direct onReceive call on the receiver created when the token
                // screen was started.
                loginBroadcastReceiver.onReceive(this, intent);
                AppLogger.info(TAG, "sendLoginSuccessBroadcast", true);
                resultSent = true;
            }
        } catch (Exception exception) {
            AppLogger.warn(TAG, "sendSuccessBroadcast Exception: " + exception.getMessage(), true);
        }
    }

    /**
     * Starts the token screen, passing every request bundle entry as a top-level extra.
     */
    public final void startGetTokenActivity(String siteLocale) {
        AppLogger.info(TAG, "startGetTokenActivity start.", true);
        // Overwrites the activityIntent field, so later reports use this outgoing intent's extras.
        activityIntent = new Intent("com.hihonor.id.GET_AUTH_TOKEN");
        // The bundle extras are added first, so the explicit "isTransNavigationBar" and "sL"
        // values written after them win if the bundle has the same keys.
        activityIntent.putExtras(requestBundle);
        activityIntent.putExtra("isTransNavigationBar", isTransNavigationBar);
        activityIntent.putExtra("sL", siteLocale);
        activityIntent.setPackage(AppPackageProvider.getProvider(this).getPackageName());
        try {
            startActivityForResult(activityIntent, GETTOKEN_REQUEST_CODE);
        } catch (Exception exception) {
            AppLogger.warn(TAG, "Exception:" + exception.getClass().getSimpleName(), true);
            // Without a receiver the failure is only logged and the activity stays open. With one,
            // error 15 is delivered and the activity closes.
            if (loginBroadcastReceiver == null) {
                AppLogger.info(TAG, "loginBroadcastReceiver is null", true);
            } else {
                AppLogger.warn(TAG, "SDK can not start intent for GETTOKEN", true);
                if (TextUtils.isEmpty(requestBundle.getString("ServiceType", ""))) {
                    requestBundle.putString("ServiceType", requestTokenType);
                }
                final ErrorStatus status = new ErrorStatus(15, "Access is not allowed");
                Intent intent = new Intent();
                intent.setPackage(getPackageName());
                intent.setAction("com.hihonor.cloudserive.loginFailed");
                intent.putExtra("isUseSDK", false);
                intent.putExtra("parce", status);
                intent.putExtra("bundle_key_for_get_bundle_dummyactivity", requestBundle);
                loginBroadcastReceiver.onReceive(this, intent);
                resultSent = true;
                finish();
            }
        }
    }

    /**
     * Starts the login screen; its result is handled under LOGIN_REQUEST_CODE.
     */
    public final void startLoginBySdkActivity(String siteLocale) {
        AppLogger.info(TAG, "startLoginBySDKActivity start.", true);
        Intent intent = new Intent("com.hihonor.id.LOGIN_BY_SDK");
        intent.setPackage(AppPackageProvider.getProvider(this).getPackageName());
        intent.putExtra("isTransNavigationBar", isTransNavigationBar);
        intent.putExtra("sL", siteLocale);
        // Here the bundle extras are added last, so bundle keys named "isTransNavigationBar" or
        // "sL" override the values just set, which is the reverse of startGetTokenActivity.
        intent.putExtras(requestBundle);
        try {
            // If the screen cannot be started, the activity just closes, leaving onDestroy to
            // report the cancel.
            startActivityForResult(intent, LOGIN_REQUEST_CODE);
        } catch (Exception exception) {
            AppLogger.warn(TAG, "Exception:" + exception.getClass().getSimpleName(), true);
            finish();
        }
    }

    /**
     * Dispatches on the request code. errCode and errMsg start as the cancel pair 3002 and its
     * message, and any branch that finds no better status reports that pair.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(TAG, "onActivityResult::requestCode==>", true);
        Bundle bundle = null;
        String exception;
        ErrorStatus errorStatus;
        int errCode = 3002;
        String errMsg = "getAuthTokenByFeatures : OperationCanceledException occur";
        // For example, focus at 1000 ms and a result at 4500 ms gives a duration of 3500 ms in the
        // report, which uses code 2000.
        long duration = System.currentTimeMillis() - startTimeMillis;
        com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(
            this,
            requestBundle,
            jumpEventId,
            2000,
            b.a().a("call dummpyActivity onActivityResult", activityIntent.getExtras(), duration),
            requestTokenType,
            transId,
            "ret_sdk_activity");
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            AppLogger.warn(TAG, "InterruptedException", true);
        }
        // The token result has several outcomes: OK with data is parsed; CANCELED and 402 fail at
        // once; any other code keeps the defaults and ends in the failure path below.
        if (GETTOKEN_REQUEST_CODE == requestCode) {
            AppLogger.info(TAG, CommonUtils.concatIntStringInt(
                "requestCode is ", requestCode, " resultCode is ", resultCode), true);
            AppLogger.info(TAG, "onActivityResult::resultCode ==> " + resultCode, true);
            // RESULT_OK with null data does not enter this branch; it leaves bundle null and is
            // reported below as "bundle is null".
            if (Activity.RESULT_OK == resultCode && data != null) {
                bundle = data.getExtras();
                AppLogger.info(TAG, "resultOk ==", true);
                // A missing handler shows a tip and calls finish, but processing of the result
                // continues afterwards.
                if (SdkUtil.getHandler() == null) {
                    q_2.a(this, getString(R.string.CS_system_error_tip), 1);
                    AppLogger.warn(TAG, "callback is null, please login again!", true);
                    finish();
                }
                exception = null;
                InsetsBuilder to = null;
                // The "Exception" entry decides the outcome: an empty string means success, null
                // or any text goes through toErrorStatus. For example, a missing entry gives 3002
                // and "IOException" gives 3004.
                if (bundle != null) {
                    to = new InsetsBuilder(bundle);
                    exception = (String) to.get("Exception");
                }

                // 获取access token成功
                if (exception != null && "".equals(exception)) {
                    // Reached only when "Exception" is present and empty. The casts below throw
                    // ClassCastException on a value of the wrong type, which is then reported as
                    // code 54.
                    try {
                        accountName = (String) to.get("authAccount");
                        String accountType = (String) to.get("accountType");
                        authToken = (String) to.get("authtoken");
                        // Uses the exception-safe helpers because the bundle comes from another
                        // screen.
                        useSelfAccount = getBoolean((Bundle) to.bundle, "useSelfAccount", false);
                        if (containsKey((Bundle) to.bundle, "loginUserName")) {
                            loginUserName = to.getString("loginUserName");
                        }
                        if (containsKey((Bundle) to.bundle, "countryIsoCode")) {
                            countryIsoCode = to.getString("countryIsoCode");
                        }
                        errorStatus = new ErrorStatus(0, "");
                    } catch (ClassCastException exceptionError) {
                        errorStatus = toErrorStatus("ClassCastException");
                    }
                } else {
                    // exception is null or non-empty here; null maps to 3002.
                    errorStatus = toErrorStatus(exception);
                }
                // A successful parse yields code 0 and an empty message, which routes to
                // handleAuthResult below.
                errCode = errorStatus.getErrorCode();
                errMsg = errorStatus.getErrorReason();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // An explicit cancel is delivered as 3002 and ends handling here without the check
                // below.
                if (TextUtils.isEmpty(requestBundle.getString("ServiceType", ""))) {
                    requestBundle.putString("ServiceType", requestTokenType);
                }
                errorStatus = new ErrorStatus(errCode, errMsg);
                sendLoginFailedBroadcast(errorStatus);
                resultSent = true;
                finish();
                return;
            } else if (402 == resultCode) {
                // Result code 402 is delivered with code 402 and ends handling here.
                errorStatus = new ErrorStatus(402, "getAuthTokenByFeatures : ota not open");
                sendLoginFailedBroadcast(errorStatus);
                resultSent = true;
                finish();
                return;
            } else {
                AppLogger.info(TAG, "OperationCanceledException", true);
            }
            // Failure when there is a non-zero code with a message, or when no bundle arrived. For
            // example, a success parse (0, "") with a bundle goes to handleAuthResult, while 3004
            // with its message goes to the failure broadcast.
            if ((errCode != 0 && !TextUtils.isEmpty(errMsg)) || bundle == null) {
                if (bundle == null) {
                    AppLogger.info(TAG, "AuthTokenCallBack:run bundle is null", true);
                    errorStatus = new ErrorStatus(errCode, "bundle is null");
                } else {
                    AppLogger.info(TAG, "AuthTokenCallBack:error", true);
                    errorStatus = new ErrorStatus(errCode, errMsg);
                }
                if (TextUtils.isEmpty(requestBundle.getString("ServiceType", ""))) {
                    requestBundle.putString("ServiceType", requestTokenType);
                }
                sendLoginFailedBroadcast(errorStatus);
                finish();
            } else {
                // 成功
                InsetsBuilder to = new InsetsBuilder(bundle);
                // The error code passed here is 0, so any failure inside handleAuthResult is
                // reported with code 0.
                handleAuthResult(authToken,
                    accountName, errCode, to);
            }
        } else if (FILL_ID_REQUEST_CODE == requestCode) {
            // A null result is replaced by an empty intent so the "result" lookup defaults to
            // false; this path then marks the result sent and closes.
            data = (data == null ? new Intent() : data);
            Bundle resultBundle = new Bundle();
            resultBundle.putBoolean("result", data.getBooleanExtra("result", false));
            SdkUtil.getHandler();
            resultSent = true;
            finish();
        } else if (LOGIN_REQUEST_CODE == requestCode) {
            // A login result needs RESULT_OK and non-empty extras; anything else goes to the
            // handler's onError with the default cancel pair.
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                AppLogger.info(TAG, "loginResult#ok", true);

                AppLogger.info(TAG, "requestCode is "
                    + requestCode
                    + " resultCode is "
                    + resultCode, true);

                HonorAccount account = new HonorAccount();
                // The account is rebuilt from the result extras; its c() value is the user id used
                // to find the account's position in the list.
                account = account.a(data.getExtras());
                String userId = account.c();
                if (TextUtils.isEmpty(userId)) {
                    userId = "";
                }
                String deviceId = account.w();
                // A missing id, or the literal text "null" in any case, is replaced through
                // DeviceIdProvider, with an empty string when that returns null.
                if (TextUtils.isEmpty(deviceId) || "null".equalsIgnoreCase(deviceId)) {
                    deviceId = DeviceIdProvider.getUuid(this, 0);
                    if (deviceId == null) {
                        account.v("");
                    } else {
                        account.v(deviceId);
                    }
                }
                // The account is stored before the list is read, so the lookup below can find it.
                com.hihonor.honorid.u.a.a(this).a(account);
                ClientIdProvider[] accountList = CloudAccountImpl.getAccounts(this);
                // The list and the index of the entry matching userId are passed together to the
                // handler's onLogin.
                int index = CloudAccountImpl.findAccountIndex(accountList, userId);
                ((CallbackAdapter3) SdkUtil.getHandler()).onLogin(accountList, index);
                com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(
                    this,
                    requestBundle,
                    jumpEventId,
                    200,
                    "getTokenActivityBySdkResult_onLogin",
                    requestTokenType,
                    transId,
                    "api_ret");
                com.hihonor.honorid.y.a.a(this).a(this, account);
                resultSent = true;
                finish();
            } else {
                AppLogger.info(TAG, "loginResult#cancel", true);
                // Uses the default 3002 cancel pair, since this branch parses nothing from the
                // result.
                errorStatus = new ErrorStatus(errCode, errMsg);
                ((CallbackAdapter3) SdkUtil.getHandler()).onError(errorStatus);
                com.hihonor.honorid.util.report.BiReportUtils.reportEventWithBundle(
                    this,
                    requestBundle,
                    jumpEventId,
                    errCode,
                    errMsg,
                    requestTokenType,
                    transId,
                    "api_ret");
                resultSent = true;
                finish();
            }
        } else if (WEBAUTH_REQUEST_CODE == requestCode) {
            // Any web authorisation result, success included, is reported to the handler as an
            // error whose code is the result code; with no handler, nothing is reported, and the
            // result is still marked sent.
            LoginHandler callback = SdkUtil.getHandler();
            if (callback == null) {
                AppLogger.info(TAG, "dealAuth : handler is null", true);
            } else {
                final ErrorStatus status = new ErrorStatus(resultCode, "Incorrect Loginhandler passed in");
                ((CallbackAdapter3) callback).onError(status);
            }
            resultSent = true;
            finish();
        }
    }
}
