/*
 * Kotlin suspend lambda that maps one ItemInfo to the list of items shown in its place, using the
 * captured presenter value, extra info item and fragment. create builds a fresh instance with the
 * same captured values and stores the incoming item; invoke runs that instance's invokeSuspend at
 * once with Unit. invokeSuspend never suspends and returns the list directly: an empty list when
 * getHasSec is true, the item followed by info when the game's package name equals
 * presenter.value, otherwise the item alone. The item's divider flag is also set on the last two
 * paths.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.game.ResultGameTagFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GameTagItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance made directly by the constructor has null here, and
     * invokeSuspend would then fail on the cast item.
     */
    public Object item;
    public final ValueHolder2 presenter;
    public final ItemInfo info;
    public final ResultGameTagFragment fragment;

    public GameTagItemsCoroutine(ValueHolder2 presenter, ItemInfo itemInfo, ResultGameTagFragment resultGameTagFragment, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
        info = itemInfo;
        fragment = resultGameTagFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GameTagItemsCoroutine gameTagItemsCoroutine = new GameTagItemsCoroutine(presenter, info, fragment, continuation);
        gameTagItemsCoroutine.item = obj;
        return gameTagItemsCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an ItemInfo, or the cast throws ClassCastException.
        return ((GameTagItemsCoroutine) create((ItemInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failed Result; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        ItemInfo item = (ItemInfo) this.item;
        LogUtils logUtils = LogUtils.INSTANCE;
        item.getName();
        item.getHasSec();
        List items;
        if (item.getHasSec()) {
            items = EmptyList.INSTANCE;
        } else {
            TagGameInfo gameInfo = item.getGameInfo();
            // Intrinsics.areEqual treats two nulls as equal, so an item with no game info or no
            // package name takes this branch when presenter.value is also null. Example: package
            // "a" and presenter.value "a" give [item, info] with the item's divider hidden.
            if (Intrinsics.areEqual(gameInfo != null ? gameInfo.getPackageName() : null, presenter.value)) {
                item.setDividerVisible(false);
                items = CollectionsKt.listOf(new ItemInfo[]{item, info});
            } else {
                TagGameInfo gameInfo2 = item.getGameInfo();
                // The divider is hidden only when the package name equals the fragment's
                // getSecRecId; a null package against a non-null id leaves it visible.
                item.setDividerVisible(!Intrinsics.areEqual(gameInfo2 != null ? gameInfo2.getPackageName() : null, fragment.getSecRecId()));
                items = CollectionsKt.listOf(item);
            }
        }
        return items;
    }
}
