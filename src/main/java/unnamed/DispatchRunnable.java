package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.hihonor.adsdk.brand.BrandAdLoader;
import com.hihonor.adsdk.clone.CloneAdLoader;

/**
 * Runs one of several deferred actions, chosen by {@code type}, on {@code target} with {@code argument}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(): 12 hands a brand ad list to its loader, 13 a clone ad list, any
     * other the download engine's restore of its saved tasks (DownloadServiceHolder.initialize). The
     * cases 0 to 11 and 14 to 28 are in DispatchRunnableLibraryCopies: no file creates them
     * (AisoPhotoBigActivity's 11 and KeyboardOpenCoroutine's 23 are DispatchRunnable4's).
     */
    public final int type;
    /**
     * Receiver of the action; run() casts it to the type the chosen case expects, so a mismatch
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Second operand of the action, cast per case like target; it may be null only where the case
     * checks for it.
     */
    public final Object argument;

    public DispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts target and argument for itself, so one runnable class can carry many
        // unrelated callbacks.
        switch (type) {
            case 12:
                BrandAdLoader.dispatchAds((BrandAdLoader) this.target, (List) argument);
                return;
            case 13:
                CloneAdLoader.dispatchAds((CloneAdLoader) this.target, (List) argument);
                return;
            default:
                {
                    // Default case: rebuild the manager's task list from stored download records,
                    // then report completion.
                    DownloadServiceHolder manager = (DownloadServiceHolder) this.target;
                    Runnable callback = (Runnable) argument;
                    // Running tasks are paused before the list is cleared, so no task keeps
                    // running without an entry in the list.
                    for (DownloadTask task : manager.tasks) {
                        task.pause();
                    }
                    manager.tasks.clear();
                    List list;
                    // "users" loads every stored download, otherwise only those of the given user
                    if ("users".equals(manager.userId)) {
                        DbHelper dbHelper = DbHelperHolder.instance;
                        // The class lock serialises database access with other code that locks
                        // DbHelper.class.
                        synchronized (DbHelper.class) {
                            try {
                                // A failed query is logged and treated as empty, so restoring
                                // never throws and just leaves no tasks.
                                list = dbHelper.database.downloadDao().queryAll();
                            } catch (Exception e) {
                                Log.e("DbHelper", "getAllDownLoadInfo error", e);
                                list = new ArrayList<>();
                            }
                        }
                    } else {
                        DbHelper dbHelper = DbHelperHolder.instance;
                        String userId = manager.userId;
                        synchronized (DbHelper.class) {
                            try {
                                list = dbHelper.database.downloadDao().queryByUser(userId);
                            } catch (Exception e) {
                                Log.e("DbHelper", "getUserDownLoadInfo error", e);
                                list = new ArrayList<>();
                            }
                        }
                    }
                    // New tasks are made with autostart false, so restored downloads stay paused
                    // until started elsewhere.
                    if (!list.isEmpty()) {
                        for (DownloadInfo2 info : (List<DownloadInfo2>) list) {
                            DownloadTask task = new DownloadTask(((DownloadConfig) manager.config).client, info, manager.userId, false,
                                    manager.listener, AppContextHolder2.getAppContext().getCacheDir().getPath());
                            manager.tasks.add(task);
                        }
                    }
                    // A null callback is allowed and simply skips notification; otherwise it is
                    // posted to the main handler.
                    if (callback != null) {
                        manager.mainHandler.post(callback);
                    }
                    return;
                }
        }
    }
}
