package com.hihonor.updater.installsdk;

import android.content.Context;

import com.hihonor.updater.installsdk.api.AppStatusCallback;
import com.hihonor.updater.installsdk.api.AppStatusInfo;
import com.hihonor.updater.installsdk.api.DIInfo;
import com.hihonor.updater.installsdk.api.DownloadInstallListener;
import com.hihonor.updater.installsdk.api.ResultCallback;
import com.hihonor.updater.installsdk.exception.GetSettingValueException;

import java.util.List;

/**
 * InstallSdkApi
 *
 */
public interface InstallSdkApi {
    /**
     * Start the installation
     *
     * @param context Context context
     * @param appInfo Download and installation parameters
     * @param callback Callback notification result
     */
    void startInstall(Context context, DIInfo appInfo, ResultCallback callback);

    /**
     * Cancel the installation
     *
     * @param context Context context
     * @param appInfo Download and installation parameters
     * @param callback Callback notification result
     */
    void cancelInstall(Context context, DIInfo appInfo, ResultCallback callback);

    /**
     * Retry installation
     *
     * @param context Context context
     * @param appInfo Download and installation parameters
     * @param callback Callback notification result
     */
    void retryInstall(Context context, DIInfo appInfo, ResultCallback callback);

    /**
     * Enable or disable automatic installation
     *
     * @param context   Context
     * @param isEnable  true/false
     * @param callback  CallbackResult
     */
    void setAutoInstallEnabled(Context context, boolean isEnable, ResultCallback callback);

    /**
     * Check whether the feature is supported
     *
     * @param context Context context
     * @return true/false
     */
    boolean isSupported(Context context);

    /**
     * Check whether the setting is enabled
     * @param context Context context
     * @return   true/false
     * @throws  GetSettingValueException  findException
     */
    boolean isSettingEnabled(Context context) throws GetSettingValueException;

    /**
     * Is the app being installed
     * @return   true/false
     */
    boolean isInstalling();

    /**
     * Query application status
     * @param context   Context
     * @param hasSub    boolean
     * @param packageNameList    List<String>
     * @param callback  AppStatusCallback
     */
    void queryAppStatus(Context context, boolean hasSub, List<String> packageNameList, AppStatusCallback callback);

    /**
     * Called when an app is uninstalled
     * @param appInfo         DIInfo
     * @param appStatusInfo   AppStatusInfo
     */
    void onAppUninstalled(DIInfo appInfo, AppStatusInfo appStatusInfo);

    /**
     * update status
     * @param appInfo         DIInfo
     * @param appStatusInfo   AppStatusInfo
     */
    void updateStatus(DIInfo appInfo, AppStatusInfo appStatusInfo);

    /**
     * addListener
     * @param l  DownloadInstallListener
     */
    void addListener(DownloadInstallListener l);

    /**
     * removeListener
     * @param l  DownloadInstallListener
     */
    void removeListener(DownloadInstallListener l);
}
