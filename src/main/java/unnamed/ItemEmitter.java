/*
 * Collects click types from an install button's flow and turns each into a logged download click
 * for a result card. emit casts the value to a String and hands it to handleClick. handleClick
 * picks the card type by kind, logs the position and the app or game name under the text tag, and
 * calls the view holder's handleDownloadClick. That call gets the item data, the button's context,
 * the position, the span and the count. All fields are fixed at construction, so every click on
 * one instance uses the same item, holder and position.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.data.local.model.AppServiceItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpAppShopItemData;
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData;
import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.data.remote.model.AppData;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class ItemEmitter implements Emitter, kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final Integer count;
    public final int position;
    public final int span;
    public final String text;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;


    /**
     * Returns COROUTINE_SUSPENDED unchanged when handleDownloadClick suspends, so the collector
     * suspends too; otherwise it returns Unit. The casts require primary, secondary and tertiary
     * to match the chosen branch, or they fail with ClassCastException.
     */
    public final Object handleClick(String clickType, Continuation continuation) {
        int i = this.kind;
        String str = this.text;
        String str2 = null;
        Object obj = Unit.INSTANCE;
        int i2 = this.position;
        Object obj2 = this.tertiary;
        Object obj3 = this.secondary;
        Object obj4 = this.primary;
        switch (i) {
            // Kind 0 (the app service item; no file creates it) is in ItemEmitterLibraryCopies.
            case 1:
                // Kind 1 expects ExpAppShopItemData with an ExpAppShopWithBtnVH holder. If the
                // item has no app info, the logged name is "null".
                ExpAppShopItemData expAppShopItemData = (ExpAppShopItemData) obj4;
                LogUtils logUtils2 = LogUtils.INSTANCE;
                AppData appInfo = expAppShopItemData.getAppInfo();
                if (appInfo != null) {
                    str2 = appInfo.getName();
                }
                logUtils2.i(str, "ExpAppShopWithBtnVH ExpAppShop normal btn click " + i2 + " " + str2);
                ExpAppShopWithBtnVH expAppShopWithBtnVH = (ExpAppShopWithBtnVH) obj3;
                int i3 = this.position;
                Context context = ((AppInstallButton) obj2).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The position is passed twice, as the first argument and again after the context.
                Object bindClick = expAppShopWithBtnVH.handleDownloadClick(i3, (ExpAppShopItemData) obj4, clickType, context, this.position, this.span, this.count, continuation);
                if (bindClick == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return bindClick;
                }
                return obj;
            default:
                // Every kind other than 1 takes this branch, which expects ExpGameCenterItemData
                // with a GameCenterWithBtnViewHolder. If the item has no game info, the logged
                // name is "null".
                ExpGameCenterItemData expGameCenterItemData = (ExpGameCenterItemData) obj4;
                LogUtils logUtils3 = LogUtils.INSTANCE;
                GameData gameInfo = expGameCenterItemData.getGameInfo();
                if (gameInfo != null) {
                    str2 = gameInfo.getAppName();
                }
                logUtils3.i(str, "ExpGameCenterWithBtnVH ExpGameCenter normal btn click " + i2 + " " + str2);
                GameCenterWithBtnViewHolder gameCenterWithBtnViewHolder = (GameCenterWithBtnViewHolder) obj3;
                int i4 = this.position;
                Context context2 = ((AppInstallButton) obj2).getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                Object bindClick2 = gameCenterWithBtnViewHolder.handleDownloadClick(i4, (ExpGameCenterItemData) obj4, clickType, context2, this.position, this.span, this.count, continuation);
                if (bindClick2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return bindClick2;
                }
                return obj;
        }
    }

    @Override // unnamed.Emitter
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        // What the install button's click flow carries: the click type.
        String clickType = (String) obj;
        switch (i) {
            case 0:
                return handleClick(clickType, continuation);
            case 1:
                return handleClick(clickType, continuation);
            default:
                return handleClick(clickType, continuation);
        }
    }

    /**
     * kind is the last argument, not the first. text is the log tag, i the position, i2 the span,
     * and num the count, which may be null and is passed on unchanged.
     */
    public ItemEmitter(String str, int i, MatchData matchData, RecomBaseViewHolder recomBaseViewHolder, AppInstallButton appInstallButton, int i2, Integer num, int i3) {
        this.kind = i3;
        this.text = str;
        this.position = i;
        this.primary = matchData;
        this.secondary = recomBaseViewHolder;
        this.tertiary = appInstallButton;
        this.span = i2;
        this.count = num;
    }
}
