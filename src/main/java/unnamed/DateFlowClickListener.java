/*
 * One dialog click listener serves both buttons of the DateFlowTipActivity dialog. The type fixed
 * at construction routes each click to the activity's static positive or negative handler, which
 * receives the activity, the ReportContext and the dialog arguments unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.hihonor.adsdk.base.dialog.DateFlowTipActivity;
import com.hihonor.adsdk.base.analytics.report.event.context.ReportContext;

public final class DateFlowClickListener implements DialogInterface.OnClickListener {
    public final DateFlowTipActivity activity;
    public final ReportContext dialogCallback;
    public final int type;

    public DateFlowClickListener(DateFlowTipActivity dateFlowTipActivity, ReportContext reportContext, int type) {
        this.type = type;
        this.activity = dateFlowTipActivity;
        this.dialogCallback = reportContext;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        final int clickType = this.type;
        final ReportContext dialogCallback = this.dialogCallback;
        final DateFlowTipActivity activity = this.activity;
        // Only type 0 counts as positive. Every other value, including negative numbers, goes to
        // the negative handler.
        switch (clickType) {
            case 0:
                DateFlowTipActivity.onPositiveClick(activity, dialogCallback, dialogInterface, i);
                return;
            default:
                DateFlowTipActivity.onNegativeClick(activity, dialogCallback, dialogInterface, i);
                return;
        }
    }
}
