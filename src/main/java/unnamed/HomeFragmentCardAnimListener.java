/*
 * Pauses and resumes the card client held in CardClientHolder when the home fragment's card is
 * paused or resumed. Both methods call the client only when one is set, and they swallow any
 * Throwable the client call throws, so a failing client does not escape into the fragment's
 * callbacks.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.brivirel.card.api.ICardClient;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragmentCardAnimListener extends FragmentAnimListener {
    @Override
    public final void onPauseCard(HomeFragmentAnimWrapper homeFragmentAnimWrapper) {
        Intrinsics.checkNotNullParameter(homeFragmentAnimWrapper, "fragment");
        LogUtils logUtils = LogUtils.INSTANCE;
        AtomicInteger counter = CardClientHolder.counter;
        try {
            ICardClient client = CardClientHolder.client;
            if (client != null) {
                client.onPauseV8();
            }
        } catch (Throwable e) {
            // createFailure only wraps the error in a result value, which is discarded, so the
            // failure is dropped without any log.
            ResultKt.createFailure(e);
        }
    }

    @Override
    public final void onResumeCard(HomeFragmentAnimWrapper homeFragmentAnimWrapper) {
        Intrinsics.checkNotNullParameter(homeFragmentAnimWrapper, "fragment");
        LogUtils logUtils = LogUtils.INSTANCE;
        AtomicInteger counter = CardClientHolder.counter;
        try {
            ICardClient client = CardClientHolder.client;
            if (client != null) {
                client.onResumeV8();
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
    }
}
