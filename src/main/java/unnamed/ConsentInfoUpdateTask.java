/*
 * Performs one consent-information update. It builds a request from the activity and parameters,
 * sends it and parses the response. It then saves the consent status, the privacy-options
 * requirement and the form info, and hands the result and the success callback to the background
 * executor. Failures are instead posted to the main handler for the failure callback.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

public final class ConsentInfoUpdateTask implements Runnable {
    public final Activity activity;
    public final AppComponents consentManager;
    public final ConsentRequestParams consentRequest;
    public final Releasable successCallback;
    public final ResultCallback4 failureCallback;

    public ConsentInfoUpdateTask(AppComponents appComponents, Activity activity, ConsentRequestParams requestParams, Releasable releasable, ResultCallback4 resultCallback4) {
        this.consentManager = appComponents;
        this.activity = activity;
        this.consentRequest = requestParams;
        this.successCallback = releasable;
        this.failureCallback = resultCallback4;
    }

    @Override
    public final void run() {
        AppComponents appComponents = this.consentManager;
        Activity activity = this.activity;
        ConsentRequestParams requestParams = this.consentRequest;
        Releasable releasable = this.successCallback;
        ResultCallback4 resultCallback4 = this.failureCallback;
        try {
            MediaCodecAdapterFactory mediaCodecAdapterFactory = requestParams.debugSettings;
            // The debug-device hint with the hashed device id is logged whenever debug settings
            // are absent or their useAsync flag is false.
            if (mediaCodecAdapterFactory == null || !mediaCodecAdapterFactory.useAsync) {
                Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\"" + Preconditions.getHashedDeviceId(appComponents.application) + "\") to set this as a debug device.");
            }
            ConsentInfoResponse response = appComponents.sendRequest(appComponents.requestFactory.createRequest(activity, requestParams));
            ConsentUpdateResult result = new ConsentResponseProcessor(appComponents.responseParser, response).process();
            ConsentPreferences consentPreferences = appComponents.consentStore;
            int i = result.consentStatus;
            // commit() writes synchronously, so both values are stored before the result leaves
            // this task.
            consentPreferences.preferences.edit().putInt("consent_status", i).commit();
            RequirementLevel2 requirementLevel2 = result.requirementStatus;
            consentPreferences.preferences.edit().putString("privacy_options_requirement_status", requirementLevel2.name()).commit();
            ConsentFormStore formStore = appComponents.consentFormStore;
            ConsentFormInfo formInfo = result.formInfo;
            // The form info goes into the shared form store, replacing any earlier value.
            formStore.currentFormInfo.set(formInfo);
            appComponents.executors.backgroundExecutor.execute(new ConstraintRunnable(appComponents, releasable, result));
        } catch (ConsentFormException e) {
            appComponents.mainHandler.post(new ConsentErrorTask(resultCallback4, e));
        } catch (RuntimeException e2) {
            appComponents.mainHandler.post(new ConsentUpdateErrorTask(resultCallback4, new ConsentFormException(1, "Caught exception when trying to request consent info update: ".concat(String.valueOf(Log.getStackTraceString(e2))))));
        }
    }
}
