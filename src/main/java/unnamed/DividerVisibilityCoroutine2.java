/*
 * Maps one ItemInfo at a time to the items to show for it, setting its divider flag and deciding
 * where the discover widget item is inserted. State is shared across calls through intRef, whose
 * values 0, 1 and 2 are checked, and objectRef, which holds a package name; every instance that
 * create makes receives the same two refs. For an item whose game package equals packageName and
 * which has no getHasSec, state 1 is moved to 2 and the item is returned alone. The next item that
 * does not match then sees state 2, resets it to 0 and is followed by the widget item.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagGameInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref;

public final class DividerVisibilityCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object currentItem;
    public final String packageName;
    public final Ref.IntRef intRef;
    public final ItemInfo discoverWidgetItemInfo;
    public final Ref.ObjectRef objectRef;

    public DividerVisibilityCoroutine2(String packageName, Ref.IntRef intRef, ItemInfo discoverWidgetItemInfo, Ref.ObjectRef objectRef, Continuation continuation) {
        super(2, continuation);
        this.packageName = packageName;
        this.intRef = intRef;
        this.discoverWidgetItemInfo = discoverWidgetItemInfo;
        this.objectRef = objectRef;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation gets a fresh instance bound to the same shared refs, with the item kept
        // in currentItem for invokeSuspend.
        DividerVisibilityCoroutine2 coroutine = new DividerVisibilityCoroutine2(this.packageName, this.intRef, this.discoverWidgetItemInfo, this.objectRef, completion);
        coroutine.currentItem = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DividerVisibilityCoroutine2) create((ItemInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; the body itself never suspends.
        ResultKt.throwOnFailure(result);
        ItemInfo item = (ItemInfo) this.currentItem;
        TagGameInfo gameInfo = item.getGameInfo();
        // A null game info gives a null package, which matches only if packageName is null too.
        if (Intrinsics.areEqual(gameInfo != null ? gameInfo.getPackageName() : null, this.packageName) && !item.getHasSec()) {
            Ref.IntRef stateRef = this.intRef;
            if (stateRef.element == 1) {
                stateRef.element = 2;
                item.setDividerVisible(false);
                return CollectionsKt.listOf(item);
            }
            item.setDividerVisible(false);
            // With any state other than 1, a matching item is followed directly by the widget.
            return CollectionsKt.listOf(new ItemInfo[]{item, this.discoverWidgetItemInfo});
        } else if (this.intRef.element == 2) {
            Ref.IntRef stateRef = this.intRef;
            stateRef.element = 0;
            item.setDividerVisible(false);
            return CollectionsKt.listOf(new ItemInfo[]{item, this.discoverWidgetItemInfo});
        } else {
            CharSequence charSequence = (CharSequence) this.objectRef.element;
            boolean dividerVisible = true;
            // The divider is hidden only when objectRef holds a value that fails StringsKt.isBlank and equals
            // this item's package. A null value keeps it visible.
            if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                Object lastPackageName = this.objectRef.element;
                TagGameInfo gameInfo2 = item.getGameInfo();
                if (Intrinsics.areEqual(lastPackageName, gameInfo2 != null ? gameInfo2.getPackageName() : null)) {
                    dividerVisible = false;
                }
            }
            item.setDividerVisible(dividerVisible);
            return CollectionsKt.listOf(item);
        }
    }
}
