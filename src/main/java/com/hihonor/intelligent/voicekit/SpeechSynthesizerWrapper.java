/*
 * Routes each text-to-speech request to an on-device engine wrapper or to a cloud synthesis
 * client, and passes the results to the caller's listener. speak checks its inputs, rejects a call
 * while audio is still playing, and stores the request, listener and bundle in fields. It then
 * chooses local or cloud from the speaker value, the network state, the installed engines and the
 * "userCloud" flag. The cloud path calls authAsync. onAuthSuccessed builds a SpeechSynthesizerImpl
 * and starts synthesis with this object as its listener, while onEvent, onEnd and onError finish
 * the utterance through the shared AudioPlayerSingleton. isCloudTts records the active path so
 * that cancel, isSpeaking and release reach the matching backend.
 */
package com.hihonor.intelligent.voicekit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.bean.ExecuteResult;
import com.hihonor.intelligent.http.RequestParams;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.interfaces.SpeechSynthesizer;
import com.hihonor.intelligent.player.AudioPlayerSingleton;
import com.hihonor.intelligent.player.AudioTrackPlayer;
import com.hihonor.intelligent.tts.impl.SpeechSynthesizerImpl;
import com.hihonor.intelligent.tts.request.SpeechSynthesizerRequest;
import com.hihonor.intelligent.tts.result.SpeechSynthesizerResult;
import com.hihonor.intelligent.util.AuthUtil;
import com.hihonor.intelligent.util.ConvertUtil;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intellianalytics.utils.terminal.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AuthResultDispatcher2;

/**
 * 语音合成接口
 *
 */

@Deprecated
public class SpeechSynthesizerWrapper extends RequestWrapper implements SpeechSynthesizer,
        EventListener<SpeechSynthesizerResult>, AudioTrackPlayer.Callback {
    private static final String TAG = "SpeechSynthesizerWrapper";

    private static final String BEARER = "Bearer ";

    /**
     * Header name under which handleDeleteAuth sends the access token, as BEARER followed by the
     * token.
     */
    private static final String X_TOKEN = "x-token";

    private static final String ZH_LANG = "zh-CN";

    /**
     * Engine package names matched against the installed TTS services; finding either one counts
     * as having the local engine.
     */
    private static final String HONOR_TTS_ENGINE = "com.hihonor.aipluginengine";

    private static final String HONOR_TTS_NEW_ENGINE = "com.hihonor.voiceengine";

    /**
     * Speaker values up to this one (0 and 1) may be served by the local engine; any higher
     * speaker goes to the cloud.
     */
    private static final int LOCAL_VOICE = 1;

    /**
     * Cloud client, replaced on every successful auth in onAuthSuccessed and null until the first
     * cloud speak; cancel and isSpeaking consult it.
     */
    private com.hihonor.intelligent.tts.interfaces.SpeechSynthesizer speechSynthesizer;

    /**
     * Thresholds only trigger warning logs and never change behaviour: 2 s for time spent in the
     * caller's listener, 3 s between cloud events.
     */
    private static final long CLIENT_EVENT_INTERVAL = 2 * 1000;

    private static final long CLOUD_EVENT_INTERVAL = 3 * 1000;

    /**
     * Zero means no cloud event has arrived yet in this utterance, so the gap check is skipped;
     * onEnd and onError reset it.
     */
    private long lastEventTime = 0;

    /**
     * Client used only by the delete flow, built separately from the synthesis client.
     */
    private SpeechSynthesizerImpl speechSynthesizeImpl;

    private SpeechSynthesizerRequest speechSynthesizerRequest;

    private EventListener<SpeechSynthesizerResult> speechSynthesizerListener;

    /**
     * Bundle of the last accepted speak call. onEvent, onEnd, onError and onAuthFailed read
     * "utteranceId" from it without a null check, so speak must have run before any of them.
     */
    private Bundle extraParameters;

    // 是否播放合成后的音频
    private boolean isAutoPlay;

    /**
     * Taken from the delete bundle; when non-empty, onAuthSuccessed and handleDeleteAuth add it as
     * the "x-business-tag" header.
     */
    private String businessTag;
    private VoiceKitConfig sdkConfig;
    /**
     * One of the two local engine singletons, chosen in init; the local branch of speak uses it
     * without a null check, so init must come first.
     */
    private SpeechSynthesizer offlineSpeechWrapper;
    /**
     * Selects the backend for cancel, isSpeaking and release; written by speak, by the engine init
     * callback and by release.
     */
    private volatile boolean isCloudTts;

    // 是否使用个性化Tts
    private boolean isPersonTimbre = false;

    // 是否存在荣耀Tts引擎
    private boolean isExistHonorEngine = false;

    @Override
    public void init(Context context, TextToSpeech.OnInitListener onInitListener) {
        init(context, onInitListener, false);
    }

    @Override
    public void init(Context context, TextToSpeech.OnInitListener onInitListener, boolean isDefault) {
        this.isExistHonorEngine = isExistHonorEngine();
        LogUtil.info(TAG, "init: isDefault " + isDefault);
        this.isPersonTimbre = isDefault;
        if (!isCloudTts) {
            if (!this.isPersonTimbre) {
                LogUtil.info(TAG, "init: HonorTtsSpeechWrapper ");
                offlineSpeechWrapper = HonorTtsSpeechWrapper.getInstance();
                HonorTtsSpeechWrapper.getInstance().init(context, onInitListener, isDefault);
            } else {
                LogUtil.info(TAG, "init: PersonTtsSpeechWrapper ");
                offlineSpeechWrapper = PersonTtsSpeechWrapper.getInstance();
                PersonTtsSpeechWrapper.getInstance().init(context, onInitListener, isDefault);
            }
        }
    }

    @Override
    public void onEvent(SpeechSynthesizerResult result) {
        EventListener<SpeechSynthesizerResult> tempSpeechSynthesizerListener = speechSynthesizerListener;
        long currentTime = System.currentTimeMillis();
        // Example: events at 10000 ms and 13500 ms give a gap of 3500 ms, which is at least 3000,
        // so a warning is logged. A zero lastEventTime means this is the first event and no
        // warning is logged.
        if ((currentTime - lastEventTime) >= CLOUD_EVENT_INTERVAL && lastEventTime != 0) {
            LogUtil.warning(TAG, "cloud onEvent interval time out");
        }
        this.lastEventTime = currentTime;
        // With auto play, every chunk is queued to the shared player, but results with code "1"
        // are not forwarded to the caller; onEnd delivers the end marker once playback finishes.
        // Without auto play, every result goes straight to the listener.
        if (isAutoPlay) {
            AudioPlayerSingleton.getInstance().add(result);
            result.setId(extraParameters.getString("utteranceId", ""));
            if (!"1".equals(result.getCode())) {
                long before = System.currentTimeMillis();
                if (tempSpeechSynthesizerListener != null) {
                    tempSpeechSynthesizerListener.onEvent(result);
                }
                // Measures only the time spent inside the caller's onEvent and warns at 2000 ms or
                // more.
                long clientInterval = System.currentTimeMillis() - before;
                if (clientInterval >= CLIENT_EVENT_INTERVAL) {
                    LogUtil.warning(TAG, "client onEvent interval time out");
                }
            }
        } else {
            result.setId(extraParameters.getString("utteranceId", ""));
            speechSynthesizerListener.onEvent(result);
        }
    }

    public SpeechSynthesizerWrapper(VoiceKitConfig config) {
        this.sdkConfig = config;
        // Called only so that the shared player instance exists before the first utterance.
        AudioPlayerSingleton.getInstance();
    }

    /**
     * 转换time值
     *
     * @param timeString  time值
     * @param defaultTime 默认的time值
     * @return 转换后的time值
     */
    private String getCustomTime(String timeString, long defaultTime) {
        // Accepts only values in the range 1 to defaultTime. With defaultTime 5000, "3000" gives
        // "3000", while "8000" or any value that converts to 0 or below gives "5000".
        long customTime = ConvertUtil.convertStringToLong(timeString, defaultTime);
        if (customTime > 0 && customTime <= defaultTime) {
            defaultTime = customTime;
        } else {
            LogUtil.info(TAG, "customTime <= 0 || customTime > defaultTime use default:" + defaultTime);
        }
        return String.valueOf(defaultTime);
    }

    /**
     * 从bundle提取想要的参数放入到map中
     *
     * @param extraParameters 扩展的参数
     * @return 新的Map
     */
    private Map<String, String> getMapFromBundle(Bundle extraParameters) {
        // Returns an empty map when the bundle is null or has neither timeout key. When either key
        // is present, both keys are written; the missing one goes through getCustomTime like any
        // other value.
        Map<String, String> extraParametersMap = new HashMap<>();
        if (extraParameters != null) {
            if (extraParameters.containsKey("dns_timeout")
                || extraParameters.containsKey("connect_timeout")) {
                String dns_timeout = ConvertUtil.getStringFromBundle(extraParameters, "dns_timeout");
                String connect_timeout = ConvertUtil.getStringFromBundle(extraParameters,
                        "connect_timeout");
                // 默认值5s并且customTime的值不能大于默认值
                dns_timeout = getCustomTime(dns_timeout, 5 * 1000L);
                // The connect timeout is capped at 10000 ms, the DNS timeout at 5000 ms.
                connect_timeout = getCustomTime(connect_timeout, 10 * 1000L);
                extraParametersMap.put("dns_timeout", dns_timeout);
                extraParametersMap.put("connect_timeout", connect_timeout);
            }
        }
        return extraParametersMap;
    }

    /**
     * Stops cloud synthesis and then releases the shared player, which also stops audio already
     * queued while synthesis was streaming.
     */
    private void cloudTtsCancel() {
        if (speechSynthesizer != null) {
            speechSynthesizer.cancel();
        }
        // 处理边播边合时执行stop
        AudioPlayerSingleton.getInstance().release();
    }

    private void honorTtsCancel() {
        if (offlineSpeechWrapper != null) {
            offlineSpeechWrapper.cancel();
        }
    }

    @Override
    public void cancel() {
        if (isCloudTts) {
            cloudTtsCancel();
        } else {
            honorTtsCancel();
        }
    }

    @Override
    public void delete(Bundle extraParameters, EventListener<ExecuteResult> executeResultEventListener) {
        if (executeResultEventListener == null || extraParameters == null) {
            LogUtil.error(TAG, "delete error,parameter illegal");
            throw new NullPointerException();
        }
        String id = extraParameters.getString("id", null);
        businessTag = extraParameters.getString("businessTag", "");
        AuthUtil.authAsyncByPki(VoiceKitContext.getInstance().getContext(), new AuthResultDispatcher2(7, this, id, executeResultEventListener));

    }

    private boolean isCloudTtsSpeaking() {
        // Returns false as soon as the player reports it is idle. With auto play, the player's
        // state is the answer; otherwise the cloud client must also report that it is speaking.
        boolean isSpeaking = AudioPlayerSingleton.getInstance().isSpeaking();
        if (!isSpeaking) {
            return false;
        }
        // 自动播放，复用AudioTrackPlayer内部实现
        if (isAutoPlay) {
            return true;
        }

        // 非自动播放，需要add音频进行播放
        if (speechSynthesizer != null) {
            return speechSynthesizer.isSpeaking();
        } else {
            LogUtil.info(TAG, "isSpeaking speechSynthesizer is null");
            return false;
        }
    }

    private boolean isHonorTtsSpeaking() {
        if (offlineSpeechWrapper == null) {
            return false;
        }

        return offlineSpeechWrapper.isSpeaking();
    }

    @Override
    public boolean isSpeaking() {
        if (isCloudTts) {
            return isCloudTtsSpeaking();
        } else {
            return isHonorTtsSpeaking();
        }
    }

    @Override
    public void onAuthFailed(Exception ex) {
        LogUtil.error(TAG, String.format(Locale.ROOT, "request token error: %s", ex.getMessage()));
        if (extraParameters.containsKey("utteranceId")) {
            SpeechSynthesizerResult ssr = new SpeechSynthesizerResult();
            ssr.setId(extraParameters.getString("utteranceId", ""));
            ssr.setMessage(ex.getMessage());
            Gson gson = new Gson();
            speechSynthesizerListener.onError(2, gson.toJson(ssr));
        } else {
            speechSynthesizerListener.onError(2, ex.getMessage());
        }
    }

    /**
     * 判断是否存在荣耀Tts引擎
     *
     * @return true or false
     */
    private boolean isExistHonorEngine() {
        List<String> honorEngineArr = getInstalledTtsEngine();
        return honorEngineArr.contains(HONOR_TTS_ENGINE) || honorEngineArr.contains(HONOR_TTS_NEW_ENGINE);
    }

    /**
     * 获取手机上安装的TtsEngine引擎
     *
     * @return 引擎列表
     */
    @SuppressLint({"WrongConstant", "QueryPermissionsNeeded"})
    private List<String> getInstalledTtsEngine() {
        Intent intent = new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE);
        PackageManager pm = VoiceKitContext.getInstance().getContext().getPackageManager();
        List<ResolveInfo> installedServices =
                pm.queryIntentServices(intent, PackageManager.GET_SERVICES);
        List<String> ttsEngineArr = new ArrayList<>();
        for (ResolveInfo info : installedServices) {
            ttsEngineArr.add(info.serviceInfo.packageName);
        }
        return ttsEngineArr;
    }

    @Override
    public void onAuthSuccessed(Map<String, String> headers) {
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(VoiceKitContext.getInstance().getContext());
        if (!isNetworkConnected) {
            LogUtil.info(TAG, "isConnected: false");
            // When the network drops after auth, nothing is requested and the listener receives an
            // error for this utterance.
            onError(2, "network is not connected");
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.setEndpoint(sdkConfig.getEndpoint());
        if (!TextUtils.isEmpty(businessTag)) {
            headers.put("x-business-tag", businessTag);
        }
        requestParams.setHeaders(headers);
        this.speechSynthesizer = new SpeechSynthesizerImpl(requestParams);
        LogUtil.info(TAG, "person: " + this.speechSynthesizerRequest.getPerson());
        Map<String, String> extraParas = getMapFromBundle(extraParameters);
        speechSynthesizer.speak(speechSynthesizerRequest, extraParas, this);
        // 自动播放
        if (isAutoPlay) {
            AudioPlayerSingleton.getInstance().play(extraParameters, this);
        }
    }

    @Override
    public void onEnd() {
        EventListener<SpeechSynthesizerResult> tempSpeechSynthesizerListener = speechSynthesizerListener;
        if (tempSpeechSynthesizerListener != null) {
            LogUtil.info(TAG, "execute onEnd");
            SpeechSynthesizerResult ssr = new SpeechSynthesizerResult();
            ssr.setCode("1");
            ssr.setId(extraParameters.getString("utteranceId", ""));
            tempSpeechSynthesizerListener.onEvent(ssr);
            lastEventTime = 0;
            speechSynthesizerListener = null;
        }
    }

    @Override
    public void onError(int resultCode, String message) {
        LogUtil.error(TAG,
                String.format(Locale.ROOT, "error code: %s , %s", resultCode, message));
        if (extraParameters.containsKey("utteranceId")) {
            SpeechSynthesizerResult ssr = new SpeechSynthesizerResult();
            ssr.setId(extraParameters.getString("utteranceId", ""));
            ssr.setMessage(message);
            if (speechSynthesizerListener != null) {
                speechSynthesizerListener.onError(resultCode, new Gson().toJson(ssr));
            }
        } else {
            if (speechSynthesizerListener != null) {
                speechSynthesizerListener.onError(resultCode, message);
            }
        }
        lastEventTime = 0;
        // 当有异常时停止播放
        AudioPlayerSingleton.getInstance().release();
    }

    private void honorTtsRelease() {
        if (offlineSpeechWrapper != null) {
            offlineSpeechWrapper.release();
        }
    }

    @Override
    public void release() {
        if (!isCloudTts) {
            honorTtsRelease();
        }
        isCloudTts = false;
    }

    /**
     * Static entry point that takes the wrapper as a parameter and forwards the auth response to
     * its handleDeleteAuth.
     */
    public static void deleteAfterAuth(
            SpeechSynthesizerWrapper speechSynthesizerWrapper,
            String id,
            EventListener event,
            IntelligentAccessAuthResp authResp) {
        speechSynthesizerWrapper.handleDeleteAuth(id, event, authResp);
    }

    private void handleDeleteAuth(String id, EventListener listener, IntelligentAccessAuthResp authResp) {
        // Code 0 means authentication succeeded. The token is added to the response's own header
        // map as "Bearer <token>", and errors from the delete call are logged before they are
        // passed on. A failed auth reports code 3 with the response description.
        if (authResp.getCode() == 0) {
            Map<String, String> httpHeader = authResp.getRequestHeaders();
            httpHeader.put(X_TOKEN, BEARER + authResp.getAccessToken());

            // 生成RequestParams
            RequestParams requestParams = new RequestParams();
            requestParams.setEndpoint(sdkConfig.getEndpoint());
            if (!TextUtils.isEmpty(businessTag)) {
                httpHeader.put("x-business-tag", businessTag);
            }
            requestParams.setHeaders(httpHeader);
            speechSynthesizeImpl = new SpeechSynthesizerImpl(requestParams);
            EventListener<ExecuteResult> eventListener = new EventListener<ExecuteResult>() {
                @Override
                public void onEvent(ExecuteResult event) {
                    listener.onEvent(event);
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtil.error(TAG,
                            String.format(Locale.ROOT, "error code: %s , %s", code, msg));
                    listener.onError(code, msg);
                }
            };
            speechSynthesizeImpl.delete(id, eventListener);
        } else {
            String errorMsg = String.format(Locale.ROOT, "request token error: %s", authResp.getDesc());
            LogUtil.error(TAG, errorMsg);
            listener.onError(3, errorMsg);
        }
    }

    @Override
    public void speak(SpeechSynthesizerRequest speechSynthesizerRequest,
                      Bundle extraParameters, EventListener<SpeechSynthesizerResult> speechSynthesizerListener) {
        if (speechSynthesizerRequest == null || speechSynthesizerListener == null || extraParameters == null) {
            LogUtil.error(TAG, "speak error,parameter illegal");
            throw new NullPointerException();
        }
        boolean isSpeaking = isSpeaking();
        // 判断是否在播放中
        // 前端TTS：连续倾听TTS要连续播报
        if (isSpeaking && !(isPersonTimbre && extraParameters.getBoolean("isStreamSpeak", false))) {
            if (extraParameters.containsKey("utteranceId")) {
                SpeechSynthesizerResult ssr = new SpeechSynthesizerResult();
                ssr.setId(extraParameters.getString("utteranceId", ""));
                ssr.setMessage("is speaking now");
                speechSynthesizerListener.onError(2, new Gson().toJson(ssr));
            } else {
                speechSynthesizerListener.onError(2, "is speaking now");
            }
            return;
        }
        // The listener is replaced only once the call is accepted, so callbacks from a running
        // utterance keep reaching its own listener.
        this.speechSynthesizerListener = speechSynthesizerListener;
        LogUtil.debug(TAG, "utteranceId :" + extraParameters.getString("utteranceId"));
        this.extraParameters = extraParameters;
        // Auto play defaults to true when the bundle omits "auto_play".
        isAutoPlay = extraParameters.getBoolean("auto_play", true);
        int person = extraParameters.getInt("speaker", 0);
        boolean isConnected = NetworkUtil.isNetworkConnected(VoiceKitContext.getInstance().getContext());
        LogUtil.info(TAG, "isNetSupport : " + isConnected);
        // Without a network, a cloud-only speaker (above 1) falls back to speaker 0, so the
        // request can still be served locally.
        if (!isConnected && person > 1) {
            person = 0;
        }
        speechSynthesizerRequest.setPerson(person);

        this.speechSynthesizerRequest = speechSynthesizerRequest;

        int userCloud = extraParameters.getInt("userCloud", 0);
        // 音色大于1代表未启动端侧TTS，所以调用端侧TTS时音色只有0和1, 一定走云侧
        // 若存在荣耀ttsEngine且未套件化，直接走端侧，否则云侧
        boolean isHonorTts = person <= LOCAL_VOICE && isExistHonorEngine;
        if (userCloud == 1 && isConnected) {
            isHonorTts = false;
        }

        if (userCloud == -1) {
            isHonorTts = true;
        }
        LogUtil.info(TAG, "isHonorTts:" + isHonorTts);
        if (isHonorTts) {
            // The local engine is initialised again before every local speak. If initialisation
            // fails, the same request falls back to the cloud path through authAsync.
            offlineSpeechWrapper.init(VoiceKitContext.getInstance().getContext(), status -> {
                LogUtil.debug(TAG, "init status:" + status);
                if (status == TextToSpeech.SUCCESS) {
                    isCloudTts = false;
                    offlineSpeechWrapper.speak(speechSynthesizerRequest,
                            extraParameters, this.speechSynthesizerListener);
                } else {
                    isCloudTts = true;
                    authAsync();
                }
            }, isPersonTimbre);
        } else {
            isCloudTts = true;
            authAsync();
        }
    }
}
