/*
 * Coroutine body that logs a jump and hands the button links of a banner's application card to the
 * view holder's exposeLinks. Kotlin's suspend machinery calls invoke, which builds a fresh copy
 * through create and runs invokeSuspend on it. The body has no suspension point, so it finishes in
 * one pass and returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.BannerApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerButtonInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final public class BannerJumpLinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAppViewHolder presenter;
    public final BannerInfo bannerInfo;

    public BannerJumpLinkCoroutine(BannerAppViewHolder abstractBannerPresenter, BannerInfo bannerInfo, Continuation continuation) {
        super(2, continuation);
        this.presenter = abstractBannerPresenter;
        this.bannerInfo = bannerInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerJumpLinkCoroutine(this.presenter, this.bannerInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance bound to the given continuation, so one lambda
        // object can be launched more than once without sharing state.
        Object invokeSuspend = ((BannerJumpLinkCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is rethrown here, before anything is logged
        // or exposed.
        ResultKt.throwOnFailure(obj);
        LogUtils.INSTANCE.i("ABannerAppVH", "jumpLink ");
        BannerApplicationCard appCard = this.bannerInfo.getApplicationCard();
        List<LinkInfo> linkList = null;
        // A missing application card or a missing button leaves linkList null, and that null is
        // still passed on to exposeLinks.
        BannerButtonInfo bannerButtonInfo = appCard != null ? appCard.getButton() : null;
        int position = BannerAppViewHolder.DEFAULT_SOURCE_TYPE;
        if (bannerButtonInfo != null) {
            linkList = bannerButtonInfo.getButtonLinkList();
        }
        // The first argument is always -1, and the list may be null when the banner has no card or
        // no button.
        this.presenter.exposeLinks(-1, linkList);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
