/*
 * Starts a system fusion authentication offering PIN, face or fingerprint, with custom dialog
 * titles, and reports the outcome to a Boolean callback. auth builds a FusionAuthContext whose
 * UiConfig title is a JSON string holding the request's per-method titles. It passes that context
 * to FusionAuth together with an AuthCallback wrapper, which maps result codes to true or false.
 * If starting throws SecurityException, false is reported at once from auth itself. Otherwise the
 * callback is reached only through onAuthFinish.
 */
package com.hihonor.search.compact.hn

import android.content.Context
import androidx.annotation.Keep
import com.hihonor.android.coauth.fusion.FusionAuth
import com.hihonor.android.coauth.fusion.FusionAuthContext
import com.hihonor.android.coauth.fusion.FusionAuthType
import com.hihonor.android.coauth.fusion.UiConfig
import org.json.JSONException
import org.json.JSONObject
import unnamed.VerificationLog
import unnamed.VerificationRequest

@Keep
class VerificationManager {
    companion object {
        private const val TAG = "VerificationHn"
        private const val KEY_P_W_D_TITLE = "passwordTitle"
        private const val KEY_FACE_TITLE = "faceTitle"
        private const val KEY_FINGER_TITLE = "fingerTitle"
        private const val KEY_FACE_FINGER_TITLE = "facefingerTitle"
        private const val KEY_PATTERN_TITLE = "patternTitle"
        private const val KEY_PIN_TITLE = "pinTitle"
        private const val KEY_TITLE_TYPE = "titleType"
        private const val KEY_TEMPLATE = "template"
        private const val KEY_CUSTOM_TEMPLATE = "customTemplate"
    }
    /**
     * The callback can fire synchronously inside this call, on SecurityException, or from
     * AuthCallback.onAuthFinish. Callers must handle both cases.
     */
    fun auth(context: Context, params: VerificationRequest, callback: (Boolean) -> Unit) {
        val fac = createFusionAuthContext(context, params)
        val fusionAuthCallback = AuthCallback(callback)
        try {
            // A SecurityException here is reported to the callback as a failed result.
            FusionAuth.getInstance().fusionAuth(fac, fusionAuthCallback)
            // This is logged only when the start call did not throw.
            VerificationLog.logFaceRecognizeStart()
        } catch (e: SecurityException) {
            VerificationLog.logError("auth fail SecurityException")
            callback.invoke(false)
        }
    }

    /**
     * Adapts the SDK callback to the Boolean lambda. Each onAuthFinish results in exactly one
     * invocation.
     */
    @Keep
    class AuthCallback(val callback: (Boolean) -> Unit) : FusionAuth.FusionAuthCallback {

        override fun onAuthFinish(fusionAuthContext: FusionAuthContext, result: Int) {
            VerificationLog.logInfo(TAG, "onAuthFinish $result")
            // Only result codes 0 and 10001 count as success. Any other code, for example 5,
            // yields false.
            if (result == 0 || result == 10001) {
                VerificationLog.logInfo(TAG, "Auth success!")
                callback.invoke(true)
            } else {
                VerificationLog.logInfo(TAG, "Auth failed!")
                callback.invoke(false)
            }
        }
    }

    /**
     * The title has the shape {"titleType":"customTemplate","template":{per-method titles}}. If a
     * put throws JSONException, the partly filled object is still serialized; for example, it may
     * contain only titleType.
     */
    private fun createFusionAuthContext(context: Context, verificationRequest: VerificationRequest): FusionAuthContext {
        val verifyTitle = JSONObject().apply {
            try {
                put(KEY_TITLE_TYPE, KEY_CUSTOM_TEMPLATE)
                put(KEY_TEMPLATE, getJsonObject(verificationRequest))
            } catch (e: JSONException) {
                VerificationLog.logError("Failed to build title JSON")
            }
        }.toString()

        val uiConfig = UiConfig.Builder().setTitle(verifyTitle).setEnableFullscreenMode().setEnableGaussianBlur().build()

        // The UiConfig carries the JSON title along with fullscreen and Gaussian blur settings,
        // and the context lists the three allowed auth types.
        return FusionAuthContext.Builder(context)
            .setAuthType(listOf(FusionAuthType.PIN, FusionAuthType.FACE, FusionAuthType.FINGERPRINT))
            .setUiConfig(uiConfig)
            .build()
    }

    /**
     * Builds the template object, with one key per authentication method's title. If a title is
     * null, JSONObject.put leaves that key out.
     */
    private fun getJsonObject(verificationRequest: VerificationRequest): JSONObject {
        val jsObj = JSONObject()

        return jsObj.also {
            it.put(KEY_PIN_TITLE, verificationRequest.pinTitle)
            it.put(KEY_P_W_D_TITLE, verificationRequest.passwordTitle)
            it.put(KEY_PATTERN_TITLE, verificationRequest.patternTitle)
            it.put(KEY_FACE_TITLE, verificationRequest.faceTitle)
            it.put(KEY_FINGER_TITLE, verificationRequest.fingerTitle)
            it.put(KEY_FACE_FINGER_TITLE, verificationRequest.faceFingerTitle)
        }
    }
}
