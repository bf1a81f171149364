package unnamed;

import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.kit.ability.nlg.impl.CloudNlgAbilityImpl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class AuthResultDispatcher implements IntelliAccessAuthCallback {
    public final int callbackType;
    public final CloudNlgAbilityImpl ability;
    public final AtomicReference resultRef;
    public final CountDownLatch latch;

    public AuthResultDispatcher(CloudNlgAbilityImpl ability, AtomicReference resultRef, CountDownLatch latch, int callbackType) {
        this.callbackType = callbackType;
        this.ability = ability;
        this.resultRef = resultRef;
        this.latch = latch;
    }

    /**
     * callbackType picks the handler: 0 goes to the common summary, 1 to the call anti-fraud, any other value to the call reply generation. Each receives the
     * shared result reference and latch, so the waiting caller is released only by whichever
     * handler runs.
     */
    @Override
    public final void onResult(IntelligentAccessAuthResp resp) {
        int callbackType = this.callbackType;
        CloudNlgAbilityImpl ability = this.ability;
        CountDownLatch latch = this.latch;
        AtomicReference resultRef = this.resultRef;
        switch(callbackType) {
            case 0:
                CloudNlgAbilityImpl.onCommonSummaryAuth(ability, resultRef, latch, resp);
                break;
            case 1:
                CloudNlgAbilityImpl.onCallAntiFraudAuth(ability, resultRef, latch, resp);
                break;
            default:
                CloudNlgAbilityImpl.onCallReplyGenerationAuth(ability, resultRef, latch, resp);
        }

    }
}
