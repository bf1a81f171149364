/*
 * Holds a context, a popup list and a lazily created dialog builder for a popup dialog. The
 * factory passed to LazyKt.lazy runs only when dialogBuilderLazy is first read. The dialog field
 * starts null.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PopupDialogController {

    public final Context context;

    public final List popupList;

    public final Lazy dialogBuilderLazy;

    public AlertDialog dialog;

    public PopupDialogController(Context context, ArrayList popupList) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.popupList = popupList;
        this.dialogBuilderLazy = LazyKt.lazy(new LazyViewFactory(this, 9));
    }
}
