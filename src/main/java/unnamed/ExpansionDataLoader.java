/*
 * Builds the expansion screen's list of switch items inside a coroutine body and hands it to the
 * activity's adapter. The description resource list is walked by index, and the same index reads
 * crossAiResIds and switchTypeCodes, so both arrays must be at least as long as that list. Only
 * switch types 7 and 8 add an item; other codes are skipped. Items are appended to the activity's
 * existing list without clearing it, so each run adds to what is already there. create and invoke
 * make a fresh instance per continuation and run it at once, returning Unit.
 */
package unnamed;

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.ExpansionActivity;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExpansionDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExpansionActivity activity;

    public ExpansionDataLoader(ExpansionActivity expansionActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = expansionActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ExpansionDataLoader loader = (ExpansionDataLoader) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ExpansionDataLoader(this.activity, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ExpansionActivity expansionActivity = this.activity;
        int index = 0;
        for (Number descriptionRes : expansionActivity.yoyoDescriptionResIds) {
            int nextIndex = index + 1;
            int descriptionResId = descriptionRes.intValue();
            int titleResId = expansionActivity.crossAiResIds[index];
            int switchType = expansionActivity.switchTypeCodes[index];
            // Both strings are loaded for every entry, including skipped types, and a null result
            // throws here.
            String string = expansionActivity.getString(titleResId);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = expansionActivity.getString(descriptionResId);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            ArrayList arrayList = expansionActivity.items;
            if (switchType != 7) {
                if (switchType == 8) {
                    // For type 8, the item's last argument is this lazily computed value rather
                    // than the loaded description. Example: codes {7, 8} add a cross switch item
                    // with its title and description, then a personalized switch item with its
                    // title and the lazy value.
                    String value = (String) expansionActivity.columnWidthLazy.getValue();
                    arrayList.add(new ExpansionSwitchItem(expansionActivity.aiPersonalizedSwitchStatus, new Integer(switchType), string, value));
                }
            } else {
                arrayList.add(new ExpansionSwitchItem(expansionActivity.crossSwitchStatus, new Integer(switchType), string, string2));
            }
            index = nextIndex;
        }
        SwitchListAdapter adapter = expansionActivity.adapter;
        // Reading the adapter before it has been set throws UninitializedPropertyAccessException.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.updateData(expansionActivity.items);
        return Unit.INSTANCE;
    }
}
