package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.utils.LogUtils;
import org.brivirel.card.api.Card;
import org.brivirel.card.api.ICardListener;
import org.brivirel.card.api.PackageListener;

/**
 * The card engine's listeners of a banner JS card (BannerJsCardViewHolder.bindJsCard sets both):
 * as card listener (holder, banner) an invalid card is loaded again; as package listener (banner,
 * holder, the holder's tag at bind time) an updated card package is loaded again and a removed one
 * takes the card out of the holder.
 */
public final class BannerCardCallbacks implements ICardListener, PackageListener {
    public final BannerJsCardViewHolder holder;
    public final BannerInfo bannerInfo;
    public final String cardTag;

    public BannerCardCallbacks(BannerJsCardViewHolder holder, BannerInfo bannerInfo) {
        this.holder = holder;
        this.bannerInfo = bannerInfo;
        this.cardTag = holder.cardTag;
    }

    public BannerCardCallbacks(BannerInfo bannerInfo, BannerJsCardViewHolder holder, String cardTag) {
        this.holder = holder;
        this.bannerInfo = bannerInfo;
        this.cardTag = cardTag;
    }

    @Override
    public void onCardInvalid(Card card) {
        this.holder.resetCard(this.bannerInfo, "onCardInvalid");
    }

    @Override
    public void onPackageUpdated(String packageName, Card card) {
        this.holder.resetCard(this.bannerInfo, "onPackageUpdated " + packageName);
    }

    @Override
    public void onPackageRemoved(String packageName, Card card) {
        LogUtils.INSTANCE.i("ABannerConVH_JSCARD", "onPackageRemoved(" + this.cardTag + ")-" + packageName);
        this.holder.releaseCard();
    }
}
