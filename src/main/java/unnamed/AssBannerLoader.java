/*
 * Coroutine body that logs the size of a banner list and hands it to a BannerAdapter, either
 * wrapped as a single FloorListData item or replaced by an empty list. invoke builds a fresh
 * instance through create and runs invokeSuspend once with Unit. The body has no suspension point,
 * so it finishes in that single pass.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AssBannerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdapter banner;
    public final List list;

    public AssBannerLoader(List list, BannerAdapter bannerAdapter, Continuation continuation) {
        super(2, continuation);
        this.list = list;
        this.banner = bannerAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create copies list and banner into a new instance bound to the given continuation; obj
        // is not stored.
        AssBannerLoader loader = (AssBannerLoader) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AssBannerLoader(list, banner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failed result instead of a value.
        ResultKt.throwOnFailure(obj);
        LogUtils.INSTANCE.i("AssBannerAdpt", CommonUtils.concatInt("size ", list.size()));
        BannerAdapter bannerAdapter = banner;
        List list = this.list;
        bannerAdapter.getClass();
        boolean isSplitAllowed = DeviceUtil2.isSplitAllowed();
        // An empty list always clears the adapter. With split allowed, fewer than 2 items also
        // clears it; without split, only a pad or fold device clears it for fewer than 2 items.
        // For example, a 1-item list shows one floor on a phone without split but nothing on a
        // pad.
        bannerAdapter.setData((list.isEmpty() || (isSplitAllowed ? list.size() < 2 : DeviceUtil2.isPadOrFold() && list.size() < 2)) ? CollectionsKt.emptyList() : CollectionsKt.listOf(new FloorListData(list)));
        return Unit.INSTANCE;
    }
}
