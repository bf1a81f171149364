/*
 * Supplies COS session credentials to the qcloud lifecycle provider, reading fresh auth info from
 * authInfoProvider each time new credentials are fetched. The secret key is passed through
 * AppLog.decrypt with a key from ImageLoader3.deriveKey over the app state. It is then combined
 * with the secret id, token, start time and expiry time into SessionQCloudCredentials.
 */
package unnamed;

import com.hihonor.obs.cloud.data.CosAuthInfo;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

public final class SessionCredentialProvider extends BasicLifecycleCredentialProvider {
    public final AuthInfoProvider authInfoProvider;

    public SessionCredentialProvider(AuthInfoProvider authInfoProvider) {
        this.authInfoProvider = authInfoProvider;
    }

    @Override
    public final QCloudLifecycleCredentials fetchNewCredentials() {
        Logger.log("MySessionCredentialProvider", "fetchNewCredentials: ");
        SessionQCloudCredentials sessionQCloudCredentials = null;
        CosAuthInfo authInfo = authInfoProvider.getAuthInfo();
        // With no auth info the method returns null rather than throwing.
        if (authInfo != null) {
            // the stored secret key is decoded before it is handed to the SDK
            String signature = AppLog.decrypt(authInfo.getSecretKey(), ImageLoader3.deriveKey(AppState2.get()));
            sessionQCloudCredentials = new SessionQCloudCredentials(authInfo.getSecretId(), signature, authInfo.getToken(), authInfo.getStartTime(), authInfo.getExpiredTime());
        }
        return sessionQCloudCredentials;
    }
}
