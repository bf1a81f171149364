/*
 * Suspend lambda that decides whether one list item shows its divider, then wraps that item in a
 * single-element list. create copies the captured package name, list and position into a fresh
 * instance and stores the lambda's argument in item. invoke runs create and then invokeSuspend
 * straight away. The item is changed in place through setDividerVisible, so the caller sees the
 * new flag on the original object as well as in the returned list.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;

import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class DividerVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create to the lambda's argument and cast to ItemInfo in invokeSuspend.
     */
    public Object item;

    public final String packageName;

    public final List items;

    /**
     * Index of item within items; the previous element is looked up at position - 1.
     */
    public final int position;

    public DividerVisibilityCoroutine(String packageName, List items, int position, Continuation continuation) {
        super(2, continuation);
        this.packageName = packageName;
        this.items = items;
        this.position = position;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DividerVisibilityCoroutine dividerVisibilityCoroutine = new DividerVisibilityCoroutine(this.packageName, this.items, this.position, continuation);
        dividerVisibilityCoroutine.item = obj;
        return dividerVisibilityCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DividerVisibilityCoroutine) create((ItemInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // The divider is hidden when the item's game matches the given package or the previous item's game.
    @Override
    public final Object invokeSuspend(Object obj) {
        String currentPackage = null;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ItemInfo item = (ItemInfo) this.item;
        TagGameInfo gameInfo = item.getGameInfo();
        if (Intrinsics.areEqual(gameInfo != null ? gameInfo.getPackageName() : null, this.packageName)) {
            item.setDividerVisible(false);
            return CollectionsKt.listOf(item);
        }
        TagGameInfo gameInfo2 = item.getGameInfo();
        if (gameInfo2 != null) {
            currentPackage = gameInfo2.getPackageName();
        }
        ItemInfo previous = (ItemInfo) ListUtils.getOrNull(this.position - 1, this.items);
        TagGameInfo previousGameInfo;
        String previousPackage;
        // A missing previous item, game info or package name becomes "", so a current item with a
        // null package never matches it. For example, current "a" with previous "a" hides the
        // divider, while current "a" with no previous item compares "a" to "" and shows it.
        if (previous == null || (previousGameInfo = previous.getGameInfo()) == null
                || (previousPackage = previousGameInfo.getPackageName()) == null) {
            previousPackage = "";
        }
        if (Intrinsics.areEqual(currentPackage, previousPackage)) {
            item.setDividerVisible(false);
        } else {
            item.setDividerVisible(true);
        }
        return CollectionsKt.listOf(item);
    }
}
