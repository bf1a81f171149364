/*
 * Routes tasks to single-thread pools for data, net and daemon work, to an optional
 * caller-supplied executor, or to the Android main thread, and schedules delayed tasks through a
 * main-looper Handler. Every public run method funnels into dispatchTask, which picks the target
 * by queue type. Pools, handler and delay map are built lazily behind a null check, a lock on
 * this, and a second null check. Delayed tasks are recorded in a map keyed by task so
 * removeDaemonTask can cancel them. When a delayed task fires, rescheduleTask drops its entry and
 * dispatches the task again with zero delay.
 */
package com.hihonor.hianalytics.hnha;

import android.os.Handler;
import android.os.Looper;

import com.hihonor.hianalytics.threads.Task;
import com.hihonor.hianalytics.threads.TaskRunnable;
import com.hihonor.hianalytics.util.SystemUtils;
import com.hihonor.hianalytics.util.TimeUtils2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.NamedThreadFactory;

public class TaskThreadManager {

    private static final String TAG = "TaskThreadManager";
    /**
     * Maps each pending delayed task to the wrapper posted on the main handler. Keys are tasks, so
     * scheduling the same task again with a delay replaces the stored wrapper, and only that
     * latest wrapper can then be cancelled through removeTaskByType.
     */
    private ConcurrentHashMap<Task, Runnable> delayTaskMap;
    private ThreadPoolExecutor dataExecutor;
    private ThreadPoolExecutor netExecutor;
    private ThreadPoolExecutor daemonExecutor;
    private Handler mainHandler = null;
    /**
     * Set only through setCustomExecutor; when usable it takes precedence over the daemon pool for
     * daemon-type tasks.
     */
    private Executor customExecutor = null;

    public TaskThreadManager() {
        // The constructor returns without waiting for this thread. Every getter also creates its
        // pool on demand, so tasks dispatched before the warm-up finishes still find an executor.
        Thread initThread = new Thread(() -> initThreads(this));
        initThread.setName("HaSDK-init");
        initThread.start();
    }

    /**
     * Only delayed tasks still waiting in the map can be cancelled here; a task already handed to
     * an executor or already fired is just logged as absent. typeName is used only in log text.
     */
    private void removeTaskByType(Task task, String typeName) {
        if (task == null) {
            HaLogger.error(TAG, () -> formatNullRemoveTask(typeName));
        } else {
            Runnable runnable = this.getDelayTaskMap().remove(task);
            if (runnable == null) {
                HaLogger.debug(TAG, () -> formatNoExistRemove(typeName, task));
            } else {
                HaLogger.info(TAG, () -> formatRemoveDelayTask(typeName, task, runnable));
                this.getMainHandler().removeCallbacks(runnable);
            }

        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private void initExecutors() {
        SystemUtils.getProcessName();
        long startTime = TimeUtils2.currentTime();
        this.getDataExecutor();
        this.getNetExecutor();
        long spendTime = TimeUtils2.currentTime() - startTime;
        HaLogger.info(TAG, "init spendTime=" + TimeUtils2.formatSpendTime(spendTime) + ",isUnlock=" + SystemUtils.isUnlock() + ",isDefault=" + SystemUtils.isDefault());
    }

    /**
     * triggerTime greater than zero is a delay in milliseconds, and executor selection is skipped
     * because the task is parked on the main handler instead. "Data", "Net" and "Main" are matched
     * exactly, and any other queue type takes the daemon path.
     */
    private void dispatchTask(Task taskObj, long triggerTime, String queueType, String taskInfo) {
        if (taskObj == null) {
            HaLogger.error(TAG, () -> formatNullAddTask(triggerTime, queueType, taskInfo));
            return;
        }

        Executor executor = null;
        try {
            boolean isMain = "Main".equals(queueType);
            int logLevel = 3;
            // Slots hold the data, net and daemon queue lengths in that order; -1 marks a queue
            // that was not sampled on this path. The values are used only for logging and for the
            // fallback comparison below.
            long[] queueSizes = new long[]{-1L, -1L, -1L};
            if (triggerTime <= 0L) {
                if ("Data".equals(queueType)) {
                    ThreadPoolExecutor dataPool = this.getDataExecutor();
                    queueSizes[0] = dataPool.getQueue().size();
                    executor = dataPool;
                } else if ("Net".equals(queueType)) {
                    ThreadPoolExecutor netPool = this.getNetExecutor();
                    queueSizes[1] = netPool.getQueue().size();
                    executor = netPool;
                } else if (!isMain) {
                    executor = this.getAvailableCustomExecutor();
                    if (executor == null) {
                        ThreadPoolExecutor daemonPool = this.getDaemonExecutor();
                        if (daemonPool != null) {
                            queueSizes[2] = daemonPool.getQueue().size();
                            executor = daemonPool;
                        }
                    }
                    logLevel = 2;
                    if (executor == null) {
                        // No daemon pool available: use whichever of the data and net pools has the shorter queue
                        ThreadPoolExecutor dataPool = this.getDataExecutor();
                        ThreadPoolExecutor netPool = this.getNetExecutor();
                        queueSizes[0] = dataPool.getQueue().size();
                        queueSizes[1] = netPool.getQueue().size();
                        // Ties go to the data pool. For example, data queue 3 and net queue 1
                        // picks net, while 2 and 2 picks data.
                        executor = queueSizes[0] > queueSizes[1] ? netPool : dataPool;
                    }
                }
            }

            Executor targetExecutor = executor;
            HaLogger.log(logLevel, TAG, () -> formatAddTaskInfo(triggerTime, queueType, taskInfo, queueSizes, taskObj, targetExecutor));
            if (triggerTime > 0L) {
                // The lambda must pass its own wrapper to rescheduleTask, but the wrapper is built
                // from the lambda, so a one-slot array carries the reference in once it exists.
                TaskRunnable[] delayHolder = new TaskRunnable[1];
                TaskRunnable delayTask = new TaskRunnable(() -> rescheduleTask(this, taskObj, queueType, taskInfo, delayHolder[0]));
                delayHolder[0] = delayTask;
                // The entry is stored before posting. With a tiny delay the callback could
                // otherwise run first, and its remove(task, wrapper) would miss, leaving an entry
                // that is never cleared.
                this.getDelayTaskMap().put(taskObj, delayTask);
                this.getMainHandler().postDelayed(delayTask, triggerTime);
            } else if (isMain) {
                // Already on the main thread, the task runs synchronously inside this call; from
                // any other thread it is queued behind pending main-looper messages.
                if (isMainThread()) {
                    new TaskRunnable(taskObj).run();
                } else {
                    this.getMainHandler().post(new TaskRunnable(taskObj));
                }
            } else {
                if (executor != null) {
                    executor.execute(new TaskRunnable(taskObj));
                } else {
                    HaLogger.error(TAG, "innerAddTask typeName=" + queueType + ",source=" + taskInfo + ",task=" + taskObj + " with executor null");
                }
            }
        } catch (Throwable throwable) {
            // Each pool's queue holds 5000 tasks, and once it is full execute throws under the
            // default abort policy. The failure is logged here and the task is dropped without
            // being retried.
            Executor failedExecutor = executor;
            HaLogger.error(TAG, () -> formatAddTaskFailure(queueType, taskInfo, taskObj, failedExecutor, throwable));
        }
    }

    private Handler getMainHandler() {
        if (this.mainHandler != null) {
            return this.mainHandler;
        } else {
            synchronized(this) {
                if (this.mainHandler == null) {
                    this.mainHandler = new Handler(Looper.getMainLooper());
                }
            }

            return this.mainHandler;
        }
    }

    /**
     * Runs the task inline on the calling thread unless that thread is the main thread, in which
     * case it goes through the daemon path. Here the daemon path means the custom executor, the
     * daemon pool, or the shorter of the data and net queues.
     */
    public void runOnBackIfNotMain(Task task) {
        if (task == null) {
            HaLogger.warn(TAG, "addTaskNotMainOnBack task is null");
        } else {
            if (isMainThread()) {
                this.dispatchTask(task, 0L, "Daemon", "backInMain");
            } else {
                HaLogger.debug(TAG, () -> formatAddTaskNotMain(task));
                (new TaskRunnable(task)).run();
            }

        }
    }

    public void runOnDaemonDirect(Task task) {
        this.dispatchTask(task, 0L, "Daemon", "backDirect");
    }

    private ThreadPoolExecutor getDataExecutor() {
        if (this.dataExecutor != null) {
            return this.dataExecutor;
        } else {
            synchronized(this) {
                if (this.dataExecutor == null) {
                    this.dataExecutor = this.createExecutor("Data");
                }
            }

            return this.dataExecutor;
        }
    }

    private ThreadPoolExecutor getDaemonExecutor() {
        // Once SdkState reports stopped this returns null, checked again inside the lock and after
        // it, so no daemon pool is created or returned after a stop. dispatchTask then falls back
        // to the data or net pool.
        if (SdkState.isStopped()) {
            return null;
        } else if (this.daemonExecutor != null) {
            return this.daemonExecutor;
        } else {
            synchronized (this) {
                if (this.daemonExecutor == null && !SdkState.isStopped()) {
                   this.daemonExecutor = this.createExecutor("Daemon");
                }
            }

            return SdkState.isStopped() ? null : this.daemonExecutor;
        }
    }

    public void removeDaemonTask(Task task) {
        this.removeTaskByType(task, "Daemon");
    }

    private ThreadPoolExecutor getNetExecutor() {
        if (this.netExecutor != null) {
            return this.netExecutor;
        } else {
            synchronized (this) {
                if (this.netExecutor == null) {
                   this.netExecutor = this.createExecutor("Net");
                }
            }

            return this.netExecutor;
        }
    }

    /**
     * A custom ExecutorService that is shut down or terminated counts as absent, so daemon tasks
     * move to the daemon pool. A plain Executor cannot be queried and is always returned as is.
     */
    private Executor getAvailableCustomExecutor() {
        if (this.customExecutor == null) {
            return null;
        } else if (this.customExecutor instanceof ExecutorService) {
            ExecutorService service = (ExecutorService)this.customExecutor;
            return !service.isShutdown() && !service.isTerminated() ? service : null;
        } else {
            return this.customExecutor;
        }
    }

    /**
     * taskinfo is the delay in milliseconds. A value of zero or less makes the task run right away
     * on the daemon path instead of being delayed.
     */
    public void runOnDaemonDelayed(Task task, long taskinfo) {
        this.dispatchTask(task, taskinfo, "Daemon", "backDelay(" + taskinfo + ")");
    }

    /**
     * Returns whatever setCustomExecutor stored, even if it has been shut down, and null if none
     * was set.
     */
    public Executor getExecutor() {
        return this.customExecutor;
    }

    public void runOnDataDirect(Task task) {
        this.dispatchTask(task, 0L, "Data", "dataDirect");
    }

    private ConcurrentHashMap<Task, Runnable> getDelayTaskMap() {
        if (this.delayTaskMap != null) {
            return this.delayTaskMap;
        } else {
            synchronized(this) {
                if (this.delayTaskMap == null) {
                    this.delayTaskMap = new ConcurrentHashMap<>();
                }
            }

            return this.delayTaskMap;
        }
    }

    private ThreadPoolExecutor createExecutor(String threadname) {
        LinkedBlockingQueue<Runnable> workqueue = new LinkedBlockingQueue<>(5000);
        NamedThreadFactory factory = new NamedThreadFactory(threadname);
        // Each pool allows at most one thread and keeps no core threads, so its tasks run one at a
        // time in submission order. An idle thread exits after 60 seconds, and the pool starts a
        // new one for the next queued task.
        return new ThreadPoolExecutor(0, 1, 60000L, TimeUnit.MILLISECONDS,
                workqueue, factory);
    }

    public static void initThreads(TaskThreadManager manager) {
        manager.initExecutors();
    }

    public void runOnNetDirect(Task task) {
        this.dispatchTask(task, 0L, "Net", "netDirect");
    }

    /**
     * After the delay, rescheduleTask runs on the main looper and dispatches with type "Main"
     * again, so the task then runs inline there.
     */
    public void runOnMainDelayed(Task task, long taskinfo) {
        this.dispatchTask(task, taskinfo, "Main", "mainDelay(" + taskinfo + ")");
    }

    public void runOnMainDirect(Task task) {
        this.dispatchTask(task, 0L, "Main", "mainDirect");
    }

    public void setCustomExecutor(Executor executor) {
        // A null argument is ignored, so once set, the custom executor can be replaced but never
        // cleared.
        if (executor != null) {
            this.customExecutor = executor;
        }
    }

    public static void rescheduleTask(TaskThreadManager manager, Task task, String type, String taskinfo, Runnable wrapper) {
        // Drops the map entry before redispatching so a later remove call logs "no exist" instead
        // of cancelling a callback that has already fired. Only this wrapper's entry is dropped,
        // so a newer delayed schedule of the same task stays cancellable.
        manager.getDelayTaskMap().remove(task, wrapper);
        manager.dispatchTask(task, 0L, type, "after" + taskinfo);
    }

    public static String formatAddTaskFailure(String type, String taskinfo, Task task, Executor executor, Throwable throwable) {
        return "innerAddTask typeName=" + type + ",source=" + taskinfo + ",task=" + task + ",executor=" + executor + ",exception=" + throwable;
    }

    /**
     * threadsnum carries the sampled queue sizes, rendered for example as size=(3,-1,-1) when only
     * the data queue was read.
     */
    public static String formatAddTaskInfo(long taskinfo, String queueType, String source, long[] threadsnum, Task task, Executor executor) {
        StringBuilder info = new StringBuilder();
        info.append("innerAddTask delayMillis=");
        info.append(taskinfo);
        info.append(",typeName=");
        info.append(queueType);
        info.append(",source=");
        info.append(source);
        info.append(",size=(");
        info.append(threadsnum[0]);
        info.append(",");
        info.append(threadsnum[1]);
        info.append(",");
        info.append(threadsnum[2]);
        info.append("),task=");
        info.append(task);
        info.append(",executor=");
        info.append(executor);
        return info.toString();
    }

    public static String formatNoExistRemove(String type, Task task) {
        StringBuilder info = new StringBuilder();
        info.append("innerRemoveTask typeName=");
        info.append(type);
        info.append(",task=");
        info.append(task);
        info.append(" with no exist delayTask");
        return info.toString();
    }

    public static String formatRemoveDelayTask(String type, Task task, Runnable delayTask) {
        return "innerRemoveTask typeName=" + type + ",task=" + task + ",delayTask=" + delayTask;
    }

    public static String formatNullRemoveTask(String type) {
        return "innerRemoveTask typeName=" + type + " with task null";
    }

    public static String formatNullAddTask(long taskinfo, String queueType, String source) {
        StringBuilder info = new StringBuilder();
        info.append("innerAddTask delayMillis=");
        info.append(taskinfo);
        info.append(",typeName=");
        info.append(queueType);
        info.append(",source=");
        info.append(source);
        info.append(" with task null");
        return info.toString();
    }

    public static String formatAddTaskNotMain(Task task) {
        return "addTaskNotMainOnBack task=" + task;
    }
}
