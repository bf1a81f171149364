/*
 * Function1 that sets up an AppInstallButton for a game-center item and starts the coroutine that
 * follows the button's state. The constructor that is called sets mode. Both constructors store
 * the same item, holder, positions and tag. invoke fills in the package name, work mode and module
 * name, then cancels the holder's previous loadJob before launching a new one, so each holder
 * keeps only its latest job. The holder's loadJob field is the state shared between successive
 * bindings.
 */
package unnamed;

import android.view.Gravity;
import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GameButtonBinder implements kotlin.jvm.functions.Function1 {

    // 0 binds the preorder button, 1 binds the download button.
    public final int mode;

    public final String tag;

    public final GameCenterWithBtnViewHolder viewHolder;

    public final ExpGameCenterItemData itemData;

    public final int position;

    public final int subPosition;

    public final Integer groupPosition;

    /**
     * Parameter order, with tag last, is what selects mode 0; the stored values are otherwise the
     * same as in the other constructor.
     */
    public GameButtonBinder(ExpGameCenterItemData itemData, GameCenterWithBtnViewHolder viewHolder, int position, int subPosition, Integer groupPosition, String tag) {
        this.mode = 0;
        this.itemData = itemData;
        this.viewHolder = viewHolder;
        this.position = position;
        this.subPosition = subPosition;
        this.groupPosition = groupPosition;
        this.tag = tag;
    }

    /**
     * Having tag before subPosition selects mode 1.
     */
    public GameButtonBinder(ExpGameCenterItemData itemData, GameCenterWithBtnViewHolder viewHolder, int position, String tag, int subPosition, Integer groupPosition) {
        this.mode = 1;
        this.itemData = itemData;
        this.viewHolder = viewHolder;
        this.position = position;
        this.tag = tag;
        this.subPosition = subPosition;
        this.groupPosition = groupPosition;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        String tag = this.tag;
        GameCenterWithBtnViewHolder viewHolder = this.viewHolder;
        ExpGameCenterItemData itemData = this.itemData;
        switch (mode) {
            case 0: {
                int position = this.position;
                int subPosition = this.subPosition;
                Integer groupPosition = this.groupPosition;
                AppInstallButton bindBtn = (AppInstallButton) obj;
                // Each check throws if the captured item, holder or tag, or the button being
                // bound, is null.
                Intrinsics.checkNotNullParameter(itemData, "$gameData");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(tag, "$tag");
                Intrinsics.checkNotNullParameter(bindBtn, "$this$bindBtn");
                GameData gameInfo = itemData.getGameInfo();
                // When the game info is missing, the package name is set to null.
                bindBtn.setPkgName(gameInfo != null ? gameInfo.getPackageName() : null);
                bindBtn.setWorkMode(1);
                bindBtn.setModuleName("4");
                GameData gameInfo2 = itemData.getGameInfo();
                if (gameInfo2 != null) {
                    // z is true only when the order status is exactly 1; a null game info, a null
                    // status or any other number passes false.
                    Integer mOrderStatus = gameInfo2.getMOrderStatus();
                    if (mOrderStatus != null && mOrderStatus.intValue() == 1) {
                        z = true;
                    }
                }
                bindBtn.showPreorderResult(null, z);
                bindBtn.getPercentage().setGravity(Gravity.CENTER);
                // Stops the job from an earlier binding of this holder before the new one takes
                // its place.
                kotlinx.coroutines.Job childJob = viewHolder.loadJob;
                if (childJob != null) {
                    childJob.cancel(null);
                }
                viewHolder.loadJob = CoroutineLauncher.launch(viewHolder, null, null, new AppInstallClickCoroutine2(position, subPosition, itemData, viewHolder, bindBtn, groupPosition, tag, null), 3);
                return unit;
            }
            // Any mode other than 0 takes the download path.
            default: {
                int position = this.position;
                int subPosition = this.subPosition;
                Integer groupPosition = this.groupPosition;
                AppInstallButton bindBtn = (AppInstallButton) obj;
                Intrinsics.checkNotNullParameter(itemData, "$value");
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(tag, "$tag");
                Intrinsics.checkNotNullParameter(bindBtn, "$this$bindBtn");
                GameData gameInfo3 = itemData.getGameInfo();
                bindBtn.setPkgName(gameInfo3 != null ? gameInfo3.getPackageName() : null);
                bindBtn.setWorkMode(0);
                bindBtn.setAppType("11");
                bindBtn.setModuleName("4");
                GameData gameInfo4 = itemData.getGameInfo();
                Integer versionCode = gameInfo4 != null ? gameInfo4.getVersionCode() : null;
                // A missing game info or version code becomes target version 0.
                bindBtn.setTargetVersion(versionCode != null ? versionCode.intValue() : 0);
                bindBtn.setAllowDldWhenMonet(false);
                // Report parameters are built from the item and its position.
                bindBtn.setDldParams(RecomBaseViewHolder.buildReportParams(itemData, position));
                bindBtn.setInstallProxy(0);
                bindBtn.getPercentage().setGravity(Gravity.CENTER);
                kotlinx.coroutines.Job childJob2 = viewHolder.loadJob;
                if (childJob2 != null) {
                    childJob2.cancel(null);
                }
                GameCenterWithBtnViewHolder holder = viewHolder;
                holder.loadJob = CoroutineLauncher.launch(holder, null, null, new AppInstallClickCollector2(position, subPosition, itemData, viewHolder, bindBtn, groupPosition, tag, null), 3);
                return unit;
            }
        }
    }
}
