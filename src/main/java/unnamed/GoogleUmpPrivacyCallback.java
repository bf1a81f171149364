/*
 * Result callback for showing the Google UMP privacy page: a non-null status has its message
 * logged as an error, and a null status logs nothing.
 */
package unnamed;


import com.hihonor.search.feature.setting.ReferralServiceActivity;
import com.hihonor.search.utils.LogUtils;

public final class GoogleUmpPrivacyCallback implements ResultCallback3 {
    @Override
    public final void onResult(StatusMessage statusMessage) {
        int i = ReferralServiceActivity.DEFAULT_VALUE;
        if (statusMessage != null) {
            LogUtils.INSTANCE.e("ReferralServiceActivity", StringUtils3.concat("showGoogleUmpPrivacyPage ", statusMessage.message));
        }
    }
}
