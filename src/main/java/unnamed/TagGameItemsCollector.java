/*
 * Suspend lambda, used as a two-argument function, that maps one ItemInfo to the list of items
 * shown for it. An item whose getHasSec is true maps to an empty list. An item whose game package
 * equals the given package name maps to itself followed by the tag game, with its divider hidden.
 * Any other item maps to itself alone, with its divider shown. The body never suspends, so
 * invokeSuspend always returns the list directly.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class TagGameItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final String $packageName;
    public final ItemInfo $tagGame;

    public TagGameItemsCollector(String packageName, ItemInfo itemInfo, Continuation continuation) {
        super(2, continuation);
        this.$packageName = packageName;
        this.$tagGame = itemInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TagGameItemsCollector tagGameItemsCollector = new TagGameItemsCollector(this.$packageName, this.$tagGame, continuation);
        // invokeSuspend reads the incoming item only from L$0, which is set here on a fresh
        // instance.
        tagGameItemsCollector.L$0 = obj;
        return tagGameItemsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call builds a new instance through create, so no state carries over between items.
        return ((TagGameItemsCollector) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure.
        ResultKt.throwOnFailure(obj);
        ItemInfo itemInfo = (ItemInfo) this.L$0;
        LogUtils logUtils = LogUtils.INSTANCE;
        itemInfo.getName();
        itemInfo.getHasSec();
        List arrayList;
        if (itemInfo.getHasSec()) {
            arrayList = EmptyList.INSTANCE;
        } else {
            TagGameInfo gameInfo = itemInfo.getGameInfo();
            // A null gameInfo gives a null package, which matches only when packageName is also
            // null.
            if (Intrinsics.areEqual(gameInfo != null ? gameInfo.getPackageName() : null, this.$packageName) && !itemInfo.getHasSec()) {
                // The divider flag is set on the ItemInfo object itself, so the change stays after
                // the list is returned.
                itemInfo.setDividerVisible(false);
                arrayList = CollectionsKt.listOf(new ItemInfo[]{itemInfo, this.$tagGame});
            } else {
                itemInfo.setDividerVisible(true);
                arrayList = CollectionsKt.listOf(itemInfo);
            }
        }
        return arrayList;
    }
}
