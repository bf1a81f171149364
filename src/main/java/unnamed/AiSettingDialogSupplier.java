/*
 * Supplies, on demand, one piece of content for the AI search settings screen, reading every text
 * from the activity's string resources when invoke runs rather than at construction. The case is
 * fixed once through the constructor, and each call builds a new result, so text read after a
 * configuration change reflects the current resources.
 */
package unnamed;

import com.hihonor.search.R;
import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Lazily builds dialog and banner content for the AI settings screen. caseId picks what invoke
 * returns: a String, a List of SettingBannerBean, or a single SettingBannerBean.
 */
public final class AiSettingDialogSupplier implements Function0 {
    public final int caseId;
    public final YOYOAiSearchSettingActivity activity;

    /**
     * The activity is held for the object's whole life because every invoke call reads strings
     * through it.
     */
    public AiSettingDialogSupplier(YOYOAiSearchSettingActivity activity, int id) {
        caseId = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0: {
                // Content of the personalized information dialog
                String string = activity.getString(R.string.aiso_personalized_dialog_content);
                // Each placeholder in the template receives the label at the same position, from
                // age through precise location, so reordering these arguments reorders the text
                // shown in the dialog.
                return String.format(string,
                        activity.getString(R.string.aiso_personalized_dialog_age),
                        activity.getString(R.string.aiso_personalized_dialog_job),
                        activity.getString(R.string.aiso_personalized_dialog_location_information),
                        activity.getString(R.string.aiso_personalized_dialog_interests),
                        activity.getString(R.string.aiso_personalized_dialog_plan),
                        activity.getString(R.string.aiso_personalized_dialog_important_date),
                        activity.getString(R.string.aiso_personalized_dialog_important_person),
                        activity.getString(R.string.aiso_personalized_dialog_precise_location));
            }
            // Returns a one-element list whose banner pairs the top image with the local search
            // title and its capability description.
            case 1:
                // Top banner list
                return CollectionsKt.listOf(new SettingBannerBean[]{new SettingBannerBean(R.mipmap.yoyo_setting_top_img,
                        activity.getString(R.string.feature_local_search),
                        activity.getString(R.string.desc_search_capability))});
            // Every caseId other than 0 and 1, negative values included, ends here.
            default:
                // Cross-device search banner
                return new SettingBannerBean(R.mipmap.yoyo_across_devices_img,
                        activity.getString(R.string.cross_device_search_tips),
                        activity.getString(R.string.cross_device_search_tips_desc));
        }
    }
}
