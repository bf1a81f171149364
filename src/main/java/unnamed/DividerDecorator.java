/*
 * Coroutine block that maps one ItemInfo to a list of items and sets that item's divider flag.
 * create stores the incoming item in L$0, and invokeSuspend reads it back. An item with hasSec
 * yields an empty list. An item whose app package equals pkgName loses its divider and is followed
 * by the extra item. Every other item keeps its divider and is returned alone.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DividerDecorator extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ItemInfo passed to create; invokeSuspend casts it back.
     */
    public Object L$0;
    public final ItemInfo item;
    public final String pkgName;

    public DividerDecorator(String pkg, ItemInfo info, Continuation continuation) {
        super(2, continuation);
        this.pkgName = pkg;
        this.item = info;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DividerDecorator dividerDecorator = new DividerDecorator(this.pkgName, this.item, continuation);
        dividerDecorator.L$0 = obj;
        return dividerDecorator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create so that L$0 is set before the body
        // runs; the body never suspends, so the list comes back directly.
        return ((DividerDecorator) create((ItemInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ItemInfo itemInfoCopy = (ItemInfo) this.L$0;
        LogUtils logUtils = LogUtils.INSTANCE;
        itemInfoCopy.getName();
        itemInfoCopy.getHasSec();
        if (!itemInfoCopy.getHasSec()) {
            TagAppInfo tagAppInfo = itemInfoCopy.getAppInfo();
            // A null appInfo compares null with pkgName, so that case matches only when pkgName is
            // also null.
            if (Intrinsics.areEqual(tagAppInfo != null ? tagAppInfo.getPkgName() : null, this.pkgName) && !itemInfoCopy.getHasSec()) {
                itemInfoCopy.setDividerVisible(false);
                // e.g. an item whose package equals pkgName gives [itemInfoCopy, item], with the
                // first item's divider hidden.
                return CollectionsKt.listOf(new ItemInfo[]{itemInfoCopy, this.item});
            }
            itemInfoCopy.setDividerVisible(true);
            return CollectionsKt.listOf(itemInfoCopy);
        }
        return EmptyList.INSTANCE;
    }
}
