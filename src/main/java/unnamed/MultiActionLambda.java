/*
 * Maps integer ids to unrelated one-argument actions. Ids 5 and 6 unbox a Boolean and answer true,
 * and 16 and 17 report a failure string as a tracking event. Ids 22 to 26 store an integer show
 * count under a settings key chosen by id, and every other id throws.
 */
package unnamed;

import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * One function object whose behaviour is picked by id; each case handles a different callback, so
 * an id must match the argument type its case casts to. The ids files create stay here (5, 6, 16,
 * 17, 22 to 26).
 */
public final class MultiActionLambda implements Function1 {
    public final int id;

    public MultiActionLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = Boolean.FALSE;
        Unit unit = Unit.INSTANCE;
        switch (id) {

            // The unboxing makes a null or non-Boolean argument fail before anything is returned;
            // otherwise the answer is TRUE whatever the flag was.
            case 5: {
                ((Boolean) obj).booleanValue();
                return Boolean.TRUE;
            }

            case 6: {
                ((Boolean) obj).booleanValue();
                return Boolean.TRUE;
            }

            case 16: {
                String str2 = (String) obj;
                int i5 = AgreementActivity.defaultFlag;
                // A null result throws here, before any event is sent.
                Intrinsics.checkNotNullParameter(str2, "result");
                Tracker2 tracker = Tracking.tracker;
                // A linked map keeps insertion order, so the event carries error_type "0",
                // grs_scene "2" and then fail_result, e.g. {error_type=0, grs_scene=2,
                // fail_result=timeout} for "timeout".
                LinkedHashMap t = MapsKt.linkedMapOf(TuplesKt.to("error_type", "0"), TuplesKt.to("grs_scene", "2"));
                t.put("fail_result", str2);
                tracker.onEvent("881301176", t);
                return unit;
            }
            case 17: {
                String str3 = (String) obj;
                int i6 = AgreementActivity.defaultFlag;
                // Same null check and event as case 16, so either id reports identically.
                Intrinsics.checkNotNullParameter(str3, "result");
                Tracker2 tracker2 = Tracking.tracker;
                LinkedHashMap t2 = MapsKt.linkedMapOf(TuplesKt.to("error_type", "0"), TuplesKt.to("grs_scene", "2"));
                t2.put("fail_result", str3);
                tracker2.onEvent("881301176", t2);
                return unit;
            }
            // Ids 22 and 23 write the same key; invoke(3) with either stores 3 and returns Unit. A
            // non-Integer argument fails with ClassCastException before anything is stored.
            case 22:
                int i7 = ((Integer) obj).intValue();
                int i8 = AuthStrategyViewHolder.DEFAULT_TYPE;
                SettingStore.INSTANCE.putValue("key_aiso_local_search_show_times",
                        i7);
                return unit;

            case 23:
                int i9 = ((Integer) obj).intValue();
                int i10 = AuthStrategyViewHolder.DEFAULT_TYPE;
                SettingStore.INSTANCE.putValue("key_aiso_local_search_show_times", i9);
                return unit;

            case 24:
                int i11 = ((Integer) obj).intValue();
                int i12 = AuthStrategyViewHolder.DEFAULT_TYPE;
                // Each of ids 24 to 26 writes its own key, so a count stored under one does not
                // change the others.
                SettingStore.INSTANCE.putValue("key_cross_auth_show_times", i11);
                return unit;

            case 25:
                int i13 = ((Integer) obj).intValue();
                int i14 = AuthStrategyViewHolder.DEFAULT_TYPE;
                SettingStore.INSTANCE.putValue("key_authorized_app_auth_show_times",
                        i13);
                return unit;

            case 26:
                int i15 = ((Integer) obj).intValue();
                int i16 = AuthStrategyViewHolder.DEFAULT_TYPE;
                SettingStore.INSTANCE.putValue("key_login_auth_show_times", i15);
                return unit;

            default:
                // The ids no file creates (and the image-load, match, link and AMS callbacks they
                // chain to) are in MultiActionLambdaLibraryCopies.java.
                throw new UnsupportedOperationException("MultiActionLambda id " + id + " is not built");
        }
    }
}
