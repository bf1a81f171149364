/*
 * Hands out a cached CosAuthInfo and refreshes it only once its expiry has been reached. A refresh
 * runs the CrossTerminalSearchRequest coroutine through runBlocking, so getAuthInfo blocks the
 * calling thread until the request finishes. It then stores the temp value from the response in
 * cachedAuth.
 */
package unnamed;

import com.hihonor.obs.cloud.data.CosAuthInfo;
import com.hihonor.obs.cloud.data.CosTemCredentials;
import com.hihonor.obs.cloud.data.ResponseTemplate;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class AuthInfoProvider {
    public CosAuthInfo cachedAuth;
    public final String bizName;
    public final String tag;

    public AuthInfoProvider(String bizName) {
        Intrinsics.checkNotNullParameter(bizName, "bizName");
        this.bizName = bizName;
        this.tag = "AuthInfoProvider";
    }

    public final CosAuthInfo getAuthInfo() {
        // Epoch seconds, because getExpiredTime is compared against this value directly.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        CosAuthInfo cosAuthInfo = this.cachedAuth;
        // A null cache counts as expiry 0, so the first call fetches, and an expiry equal to now
        // also triggers a refetch.
        if ((cosAuthInfo != null ? cosAuthInfo.getExpiredTime() : 0L) <= currentTimeMillis) {
            String str = this.tag;
            Logger.debug(str, "getAuthInfo: ");
            try {
                CrossTerminalSearchRequest request = new CrossTerminalSearchRequest(this, null);
                CosTemCredentials cosTemCredentials = (CosTemCredentials) ((ResponseTemplate) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, request)).getData();
                // A response without data clears the cache to null.
                this.cachedAuth = cosTemCredentials != null ? cosTemCredentials.getTempValue() : null;
            } catch (Exception e) {
                // On failure cachedAuth keeps its previous value, expired or not, and that value
                // is returned.
                Logger.error(str, "getKey error: " + e.getMessage(), null);
            }
        }
        return this.cachedAuth;
    }
}
