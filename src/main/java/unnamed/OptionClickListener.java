/*
 * Click handler for a pair of FrameLayout options that marks one option as selected and the other
 * as not, wrapped in the NBS click-event enter and exit instrumentation. The selectionIndex fixed
 * at construction decides which option wins on every click.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.hihonor.search.feature.aiso.view.markdown.hotel.SelectMapAppDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public final class OptionClickListener implements View.OnClickListener {
    public final int selectionIndex;
    public final FrameLayout firstOption;
    public final FrameLayout secondOption;

    public OptionClickListener(FrameLayout firstOption, FrameLayout secondOption, int selectionIndex) {
        this.selectionIndex = selectionIndex;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Indexes 0 and 2 select the first option, while 1 and any other value select the second;
        // a listener built with 3, for example, selects secondOption.
        switch (this.selectionIndex) {
            case 0:
                int i = SelectMapAppDialog.DEFAULT_SELECTION;
                // Each branch opens the instrumentation event before changing the selection and
                // closes it right after, so enter and exit stay paired on every path.
                NBSActionInstrumentation.onClickEventEnter(v);
                this.firstOption.setSelected(true);
                this.secondOption.setSelected(false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 1:
                int i2 = SelectMapAppDialog.DEFAULT_SELECTION;
                NBSActionInstrumentation.onClickEventEnter(v);
                this.firstOption.setSelected(false);
                this.secondOption.setSelected(true);
                NBSActionInstrumentation.onClickEventExit();
                return;
            case 2:
                int i3 = SelectMapAppDialog.DEFAULT_SELECTION;
                NBSActionInstrumentation.onClickEventEnter(v);
                this.firstOption.setSelected(true);
                this.secondOption.setSelected(false);
                NBSActionInstrumentation.onClickEventExit();
                return;
            default:
                int i4 = SelectMapAppDialog.DEFAULT_SELECTION;
                NBSActionInstrumentation.onClickEventEnter(v);
                this.firstOption.setSelected(false);
                this.secondOption.setSelected(true);
                NBSActionInstrumentation.onClickEventExit();
                return;
        }
    }
}
