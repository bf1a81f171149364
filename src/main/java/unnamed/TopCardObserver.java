/*
 * Observer of package-name strings that finds the matching top card in the adapter and re-binds
 * its exposure data when the card qualifies. The type fixed at construction picks the rule. Type 0
 * handles ad-recommended apps that are not direct ad apps, and every other type handles direct ad
 * apps, so the two rules never accept the same card state.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import com.hihonor.search.feature.mainpage.presentation.floor.topcard.TopCardAdapter;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TopCardObserver implements Observer<String> {
    public final int type;
    public final TopCardAdapter adapter;

    public TopCardObserver(TopCardAdapter topCardAdapter, int type) {
        this.type = type;
        this.adapter = topCardAdapter;
    }

    @Override
    public final void onChanged(String obj) {
        int i = this.type;
        TopCardAdapter topCardAdapter = this.adapter;
        switch (i) {
            case 0: {
                String pkgName = obj;
                TopCardVos vos = null;
                // A null card list means nothing happens.
                List currentList = topCardAdapter.cardData.mCardData;
                if (currentList != null) {
                    Object found = null;
                    for (Object item : currentList) {
                        ApplicationCard applicationCard = ((TopCardVos) item).getApplicationCard();
                        // The first card whose application card's package name equals the string
                        // wins. A card without an application card compares as null, so a null
                        // string matches it, yet it is then skipped because its application card
                        // is null.
                        if (Intrinsics.areEqual(applicationCard != null ? applicationCard.getPName() : null, pkgName)) {
                            found = item;
                            break;
                        }
                    }
                    vos = (TopCardVos) found;
                }
                if (vos != null) {
                    ApplicationCard applicationCard = vos.getApplicationCard();
                    // Requires adRecommend to be exactly TRUE; null or FALSE skips the rebind.
                    if (applicationCard != null && Intrinsics.areEqual(applicationCard.getAdRecommend(), Boolean.TRUE)
                            && !vos.getApplicationCard().isDirectAdApp()) {
                        LogUtils.INSTANCE.i("TopCardAdapter", "exposureUnInstallApp ".concat(pkgName));
                        topCardAdapter.rebindExposureData(vos);
                    }
                }
                break;
            }
            default: {
                String pkgName = obj;
                TopCardVos vos = null;
                List currentList = topCardAdapter.cardData.mCardData;
                if (currentList != null) {
                    Object found = null;
                    for (Object item : currentList) {
                        ApplicationCard applicationCard = ((TopCardVos) item).getApplicationCard();
                        if (Intrinsics.areEqual(applicationCard != null ? applicationCard.getPName() : null, pkgName)) {
                            found = item;
                            break;
                        }
                    }
                    vos = (TopCardVos) found;
                }
                if (vos != null) {
                    ApplicationCard applicationCard = vos.getApplicationCard();
                    // Unlike type 0, no ad-recommend check applies here; only isDirectAdApp
                    // decides.
                    if (applicationCard != null && applicationCard.isDirectAdApp()) {
                        topCardAdapter.rebindExposureData(vos);
                    }
                }
                break;
            }
        }
    }
}
