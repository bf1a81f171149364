/*
 * Three-argument callback that logs how long the settings query took and the three flags it
 * received. It then resumes the waiting coroutine through CoroutineUtils.resumeSafely with the
 * config built by SearchAiConfig.querySettingConfig.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class YoyoAiSettingsCallback implements Function3 {
    public final CancellableContinuation callback;
    public final long startTime;
    public final String query;

    public YoyoAiSettingsCallback(long startTime, CancellableContinuation callback, String query) {
        this.startTime = startTime;
        this.callback = callback;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive in the order privacy agreed, YOYO AI support, cross AI support.
        // Each must be a Boolean, and a null would fail on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        boolean booleanValue3 = ((Boolean) obj3).booleanValue();
        LogUtils.INSTANCE.i("YOYOAISearchHelper", "query SettingTime:" + (System.currentTimeMillis() - this.startTime) + " isSupportYOYOAI:" + booleanValue2 + " isSupportCrossAI:" + booleanValue3 + " privacyAgreed:" + booleanValue);
        boolean aiEnabled = SearchAiConfig.aiSearchEnabled;
        CancellableContinuation unit = this.callback;
        // Only the privacy and cross-AI flags feed the config; the YOYO AI flag is only logged.
        CoroutineUtils.resumeSafely(SearchAiConfig.querySettingConfig(this.query, booleanValue, booleanValue3), unit);
        LogUtils.INSTANCE.i("YOYOAISearchHelper", "query settingFinish");
        return Unit.INSTANCE;
    }
}
