/*
 * Receives render callbacks for one banner JS card and hands the card back to its view holder once
 * rendering ends, whether it succeeded or failed. The show URL read at construction is the key the
 * holder stores the card under. The holder's last bind time is the start point for the timing
 * logged on success. The holder is held weakly, so a render that finishes after the holder is gone
 * only logs.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CardInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.CardParam;
import com.hihonor.search.feature.mainpage.data.remote.model.JsParam;
import com.hihonor.search.feature.mainpage.data.remote.model.SmsCard;
import com.hihonor.search.utils.LogUtils;

import java.lang.ref.WeakReference;

import org.brivirel.card.api.Card;
import org.brivirel.card.api.IRenderListener;
import kotlin.jvm.internal.Intrinsics;

public final class BannerCardRenderListener implements IRenderListener {

    public final String showUrl;
    public final Card card;
    /**
     * Weak so that a pending render does not keep the view holder reachable; get() may return
     * null.
     */
    public final WeakReference<BannerJsCardViewHolder> holderRef;
    public final long startTime;
    public final String tag;

    public BannerCardRenderListener(BannerJsCardViewHolder holder, Card card,
                                    BannerInfo data, String tag) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        this.card = card;
        this.tag = tag;
        this.holderRef = new WeakReference<>(holder);
        SmsCard smsCard = data.getSmsCard();
        CardInfo cardInfo;
        CardParam cardParam;
        JsParam jsParam;
        String url;
        // A missing link anywhere in the chain smsCard, cardInfo, cardParam, jsParam, showUrl
        // leaves the key as the empty string.
        if (smsCard == null || (cardInfo = smsCard.getCardInfo()) == null
                || (cardParam = cardInfo.getCardParam()) == null || (jsParam = cardParam.getJsParam()) == null
                || (url = jsParam.getShowUrl()) == null) {
            url = "";
        }
        this.showUrl = url;
        this.startTime = holder.lastBindTime;
    }

    @Override
    public void onRenderException(int code, String msg) {
        LogUtils.INSTANCE.e("ABannerConVH_JSCARD",
                "onRenderException(" + tag + ")-" + code + "," + msg);
    }

    @Override
    public boolean onRenderFailed(int code, String msg) {
        LogUtils.INSTANCE.e("ABannerConVH_JSCARD",
                "onRenderFailed(" + tag + ")-" + code + "," + msg);
        BannerJsCardViewHolder holder = holderRef.get();
        String cardJsKey = this.showUrl;
        // A failed render still registers the card under the show URL key, the same as a success
        // does.
        if (holder != null) {
            holder.addJsCard(this.card, cardJsKey);
        }
        // The failure and progress callbacks here all return false.
        return false;
    }

    @Override
    public boolean onRenderFailedEx(int code, String msg) {
        LogUtils.INSTANCE.e("ABannerConVH_JSCARD",
                "onRenderFailedEx(" + tag + ")-" + code + "," + msg);
        return false;
    }

    @Override
    public boolean onRenderProgress() {
        return false;
    }

    @Override
    public void onRenderSuccess() {
        LogUtils logUtils = LogUtils.INSTANCE;
        // Elapsed milliseconds since the holder's last bind; bound at 1000 and finished at 1350
        // gives 350.
        long currentTime = System.currentTimeMillis() - this.startTime;
        // showUrl is passed as the argument for the "(%s)" placeholder.
        logUtils.i("ABannerConVH_JSCARD",
                "onRenderSuccess(" + tag + ")" + "(%s):" + currentTime, this.showUrl);
        BannerJsCardViewHolder holder = holderRef.get();
        String cardJsKey = this.showUrl;
        if (holder != null) {
            holder.addJsCard(this.card, cardJsKey);
        }
    }
}
