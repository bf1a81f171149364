/*
 * Handles values from two observed streams for an app suggestion floor presenter, with the mode
 * given at construction choosing the path. Mode 0 reads the value as a network-recovery flag, and
 * any other mode reads it as a UserSettingValue. Both paths may call the presenter's
 * createTriggerSource to refetch data. They share the presenter's lastRefreshTime, so a recovery
 * that follows a recent settings refresh is skipped.
 */
package unnamed;

import android.os.SystemClock;

import androidx.lifecycle.Observer;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppSugFloorObserver implements Observer {

    public final int mode;
    public final AppSugFloorPresenter owner;

    public AppSugFloorObserver(AppSugFloorPresenter donutOwner, int i) {

        this.mode = i;
        this.owner = donutOwner;

    }

    @Override
    public final void onChanged(Object obj) {

        int mode = this.mode;
        AppSugFloorPresenter owner = this.owner;

        switch (mode) {
            case 0:
                boolean networkRecovery =  (Boolean) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                LogUtils.INSTANCE.i("AppSugFloor", StringFormat.concat("networkRecovery  ", networkRecovery));

                if(networkRecovery){
                    long refreshTime = SystemClock.elapsedRealtime() - owner.lastRefreshTime;
                    // Recovery refetches only when more than 200 ms of elapsedRealtime have passed
                    // since lastRefreshTime. For example, a settings refresh at 10000 and a
                    // recovery at 10150 give 150, so the fetch is skipped.
                    if(refreshTime > 200){  //避免重复刷新应用记录
                        owner.createTriggerSource();
                        LogUtils.INSTANCE.i("AppSugFloor", "networkRecovery fetch appSug Data");
                    }else {
                        LogUtils.INSTANCE.i("AppSugFloor", "Loading data,UnDuplicate");
                    }
                }

                break;
            default:

                UserSettingValue userSettingValue = (UserSettingValue) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(userSettingValue, "it");

                // The timestamp is set for every setting change, including ones that are not
                // appRecommend and fetch nothing. Those changes also hold off a recovery fetch for
                // the next 200 ms.
                owner.lastRefreshTime = SystemClock.elapsedRealtime();
                if (Intrinsics.areEqual(userSettingValue.typeName, "appRecommend")) {
                    owner.createTriggerSource();

                    LogUtils.INSTANCE.i("AppSugFloor", "OpenAppSugSetSwitch fetch appSug Data");
                }

                break;
        }
    }
}
