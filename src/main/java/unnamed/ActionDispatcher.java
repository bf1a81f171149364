package unnamed;

import android.view.View;

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

/**
 * The snapshot strips' item clicks (kinds 4 and 5). The roles no file in the build's reach creates
 * (the search service kit's query calls, the analytics report tasks, the config and setting scope
 * setters) are in ActionDispatcherLibraryCopies.java.
 */
public final class ActionDispatcher implements HwRecyclerView.OnItemClickListener {
    public final Object target;
    public final Object data;
    public final Object extra;
    public final int argument;
    // selects which wrapped call each callback performs
    public final int kind;

    @Override
    public final boolean onItemClick(View view, int i, long j) {
        // Kind 4 (AppSnapshotCollector) sends the click to the app tab's snapshots holder, every
        // other kind (5, SnapshotsFlowCollector) to the game tab's; both report the click as
        // handled.
        switch (this.kind) {
            case 4:
                {
                    SnapshotsViewHolder holder = (SnapshotsViewHolder) this.target;
                    holder.onInstallButtonBind(this.argument, (ItemInfo) this.data, view, (AppInstallButton) this.extra, true);
                    return true;
                }
            default:
                {
                    GameSnapshotsHolder holder = (GameSnapshotsHolder) this.target;
                    holder.onButtonBound(this.argument, (ItemInfo) this.data, view, (AppInstallButton) this.extra, true);
                    return true;
                }
        }
    }

    /**
     * Same fields as the other constructor; only the parameter order differs, with argument second
     * here.
     */
    public ActionDispatcher(Object target, int argument, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Here argument comes fourth; mixing up the two orders puts values in the wrong fields without
     * any error.
     */
    public ActionDispatcher(Object target, Object data, Object extra, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.argument = argument;
    }
}
