/*
 * Reads and writes recommendation settings: an integer kept in the setting_save_file shared
 * preferences and a personalisation flag kept by the SwitchesManager singleton.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.privacy.SwitchesManager;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureGate {
    public static int getIntelligentRecommendation(){
        // Stays 0 when the key is missing or reading fails; errors are logged, not thrown.
        int i_r = 0;
        try {
            Context context = AppContextHolder2.getAppContext();
            Intrinsics.checkNotNullParameter(context, "ctx");
            try {
                i_r = context.getSharedPreferences("setting_save_file", Context.MODE_PRIVATE).getInt("Intelligent_recommendation", 0);
            } catch (Throwable e) {
                LogUtils.INSTANCE.e("SharePrefUtil", "getInt error:" + e);
            }
        }catch (Exception e) {
            LogUtils.INSTANCE.e("PrivacySpHelper", e.getMessage());
        }
        return i_r;
    }
    public static boolean isRecommendPersonalised(){
        return SwitchesManager.SingletonHolder.holder.isRecommendLike();
    }

    public static void setRecommendPersonalised(boolean checked){
        SwitchesManager.SingletonHolder.holder.saveRecommendLike(checked);
    }
    public static void setIntelligentRecommendation(int i_r){
        // Writes the same file and key that getIntelligentRecommendation reads.
        SpUtils.INSTANCE.put(AppContextHolder2.getAppContext(), "setting_save_file", "Intelligent_recommendation", i_r);
    }
}
