/*
 * Receives lifecycle events for a banner card and keeps only the card passed in. Both hooks read
 * the logging singleton and the card's URI, and onCreateFinish also reads the current time.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.WeakReference;

import org.brivirel.card.api.Card;
import org.brivirel.card.api.CardLifecycleCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCardCallback implements CardLifecycleCallback {
    public final Card card;

    public BannerCardCallback(BannerJsCardViewHolder holder, Card cardView, BannerInfo data, String category) {
        // Construction throws when holder or data is null; cardView is not checked, so a null card
        // fails only when a hook reads its URI.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        this.card = cardView;
        new WeakReference<>(holder);
    }

    @Override
    public void onCreateFinish() {
        LogUtils logUtils = LogUtils.INSTANCE;
        this.card.getUri();
        System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        LogUtils logUtils = LogUtils.INSTANCE;
        this.card.getUri();
    }
}
