/*
 * Builds a TrafficDldDialog by setting its activity and callbacks directly and passing the module
 * name and pending size in an arguments Bundle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.hihonor.search.appinstaller.view.TrafficDldDialog;
import kotlin.jvm.internal.Intrinsics;

public final class TrafficDialogFactory {

    public static TrafficDldDialog create(String str, Activity activity, String str2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02) {
        Intrinsics.checkNotNullParameter(str, "moduleName");
        Intrinsics.checkNotNullParameter(activity, "activity");
        TrafficDldDialog trafficDldDialog = new TrafficDldDialog();
        trafficDldDialog.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("moduleName", str);
        // Unlike str and activity, str2 is not null-checked, so the size may be stored as null;
        // the cancel callback is always left null.
        bundle.putString("pendingDldSize", str2);
        trafficDldDialog.installCallback = function0;
        trafficDldDialog.waitCallback = function02;
        trafficDldDialog.cancelCallback = null;
        trafficDldDialog.setArguments(bundle);
        return trafficDldDialog;
    }
}
