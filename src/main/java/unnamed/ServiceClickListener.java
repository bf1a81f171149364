/*
 * Click handler for one quick-service item. It records click entry and exit through
 * NBSActionInstrumentation. Between them it passes the position, the item's ServiceInfoData and
 * the binder's context, pageId and sourceName to QuickServiceHelper.handleItemClick. mode selects
 * a switch branch, but both branches run the same steps, so every mode value behaves alike.
 */
package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.local.model.ServiceInfoData;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceClickListener implements View.OnClickListener {
    public final int mode;
    public final ServiceItemBinder binder;
    public final int position;
    public final ServiceInfoData data;

    /**
     * The constructor takes position first and mode last, which is a different order from the
     * fields.
     */
    public ServiceClickListener(int i, ServiceInfoData serviceInfoData, ServiceItemBinder serviceItemBinder, int i2) {
        this.mode = i2;
        this.position = i;
        this.data = serviceInfoData;
        this.binder = serviceItemBinder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        int i2 = this.mode;
        ServiceItemBinder serviceItemBinder = this.binder;
        ServiceInfoData serviceInfoData = this.data;
        switch (i2) {
            case 0:
                NBSActionInstrumentation.onClickEventEnter(view);
                // A null data or binder throws here, after onClickEventEnter has run and before
                // onClickEventExit.
                Intrinsics.checkNotNullParameter(serviceInfoData, "$data");
                Intrinsics.checkNotNullParameter(serviceItemBinder, "this$0");
                QuickServiceHelper.handleItemClick(i, serviceInfoData, serviceItemBinder.context, serviceItemBinder.pageId, serviceItemBinder.sourceName);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                NBSActionInstrumentation.onClickEventEnter(view);
                Intrinsics.checkNotNullParameter(serviceInfoData, "$data");
                Intrinsics.checkNotNullParameter(serviceItemBinder, "this$0");
                QuickServiceHelper.handleItemClick(i, serviceInfoData, serviceItemBinder.context, serviceItemBinder.pageId, serviceItemBinder.sourceName);
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
