package unnamed;

import android.os.Process;

import com.hihonor.search.utils.LogUtils;

/**
 * The app's posted follow-up steps, one per kind: 5 and 6 end the process once every activity has
 * been finished (privacy consent withdrawn, app data cleared), 7 rebuilds the home wallpaper on the
 * calling thread (WallpaperHelper.getWallpaper waits for it), 9 finishes every activity (the
 * provider's "finish" call).
 */
public final class GestureActionTask implements Runnable {
    public final int kind;

    public GestureActionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
            case 6:
                LogUtils.INSTANCE.i("LocalActivityManager", "exitApp kill process");
                Process.killProcess(Process.myPid());
                return;
            case 7:
                new SwitchLambda(WallpaperSource.REQUEST, 4).invoke();
                return;
            case 9:
                ActivityStack.finishAllActivities(true, false, false);
                return;
            default:
                LogUtils.INSTANCE.w("GestureActionTask", "no step for kind " + this.kind);
        }
    }
}
