/*
 * Provides one of three values for the AI search settings screen, chosen by kind at construction.
 * Kind 0 builds the text of the personalization dialog by filling its template with eight item
 * labels. Kind 1 and any other kind each return a new ActionLambda3 bound to the activity, with
 * flag 0 and 1 respectively. The activity is checked for null in each branch before use, so a null
 * activity throws when invoked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.hihonor.search.R;
import com.hihonor.search.feature.setting.AiSearchSettingActivity;

public final class SettingsDialogProvider implements NoArgFunction {
    public final int kind;
    public final AiSearchSettingActivity activity;

    public SettingsDialogProvider(AiSearchSettingActivity aiSearchSettingActivity, int i) {
        this.kind = i;
        this.activity = aiSearchSettingActivity;
    }

    @Override
    public final Object invoke() {
        AiSearchSettingActivity aiSearchSettingActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = AiSearchSettingActivity.PAGE_TYPE;
                Intrinsics.checkNotNullParameter(aiSearchSettingActivity, "this$0");
                String word = aiSearchSettingActivity.getString(R.string.aiso_personalized_dialog_content);
                Intrinsics.checkNotNullExpressionValue(word, "getString(...)");
                // The labels are given in a fixed order, matching the eight placeholders in the
                // template: age, job, location, interests, plan, important date, important person,
                // precise location.
                Object[] objArr = {aiSearchSettingActivity.getString(R.string.aiso_personalized_dialog_age), aiSearchSettingActivity.getString(R.string.aiso_personalized_dialog_job), aiSearchSettingActivity.getString(R.string.aiso_personalized_dialog_location_information), aiSearchSettingActivity.getString(R.string.aiso_personalized_dialog_interests), aiSearchSettingActivity.getString(R.string.aiso_personalized_dialog_plan), aiSearchSettingActivity.getString(R.string.aiso_personalized_dialog_important_date), aiSearchSettingActivity.getString(R.string.aiso_personalized_dialog_important_person), aiSearchSettingActivity.getString(R.string.aiso_personalized_dialog_precise_location)};
                return CommonUtils.format(objArr, 8, word, "format(...)");
            case 1:
                int i2 = AiSearchSettingActivity.PAGE_TYPE;
                Intrinsics.checkNotNullParameter(aiSearchSettingActivity, "this$0");
                return new ActionLambda3(aiSearchSettingActivity, 0);
            // Every kind other than 0 and 1 lands here.
            default:
                int i3 = AiSearchSettingActivity.PAGE_TYPE;
                Intrinsics.checkNotNullParameter(aiSearchSettingActivity, "this$0");
                return new ActionLambda3(aiSearchSettingActivity, 1);
        }
    }
}
