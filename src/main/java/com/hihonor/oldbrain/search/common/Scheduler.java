/*
 * Runs Runnables on the shared ThreadPool executor in three ways: immediately, after a delay, or
 * one at a time per string key. Delayed work is posted to a Handler on its own HandlerThread. Each
 * message carries the int type as what and the runnable as obj, so it can be cancelled until it
 * fires; handleMessage then passes the runnable to the pool. For keyed work, runningTask marks a
 * key as busy and blockTasks holds later runnables in FIFO order. Each finished task starts the
 * next one under that key's lock, and the JoinHandler is called once the key's queue is empty.
 */
package com.hihonor.oldbrain.search.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.hihonor.oldbrain.searchkit.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scheduler -- 任务调度器的实现
 */
public class Scheduler {
    /**
     * Message what used when no type is given. removeAllMessages refuses this type, so default
     * tasks can only be cancelled one runnable at a time.
     */
    public static final int DEFAULT_TYPE = 1;

    private static final String TAG = "Sched";

    private static final String MSG_START_TSK = "[ts]start tsk %s";

    private static final String MSG_END_TSK = "[ts]end tsk";

    private JoinHandler joinHandler;

    private volatile ScheduleHandler scheduleHandler;

    // 正在执行任务锁，分组
    private Map<String, Object> lockMap = new ConcurrentHashMap<>();

    // 正在执行任务
    private Map<String, Runnable> runningTask = new ConcurrentHashMap<>();

    // 待执行任务
    private Map<String, List<Runnable>> blockTasks = new ConcurrentHashMap<>();

    /**
     * 取消默认类型的延迟任务
     *
     * @param runnable 需要取消的任务
     */
    public void cancelTask(Runnable runnable) {
        // Removes only type-1 messages still waiting whose obj is this runnable; a task the
        // handler has already passed to the pool keeps running.
        cancelTask(runnable, DEFAULT_TYPE);
    }

    /**
     * 启动任务执行，不做延迟操作
     *
     * @param runnable the runnable which want to execute
     */
    public void startThreadExecute(Runnable runnable) {
        if (runnable == null) {
            Logger.warn(TAG, "runnable is null");
            return;
        }
        // The wrapper logs and swallows anything the task throws. If the pool is full,
        // RejectPolicy drops the task with only a warning.
        ThreadPool.EXECUTOR.execute(getExecuteRunnable(runnable));
    }

    /**
     * 启动可延迟执行的任务
     *
     * @param runnable    the runnable which want to execute
     * @param delayMillis the time(millisecond) you want to delay
     */
    public void startThreadExecuteDelayed(Runnable runnable, long delayMillis) {
        threadExecuteDelayed(runnable, delayMillis, DEFAULT_TYPE);
    }

    /**
     * getLooper blocks until the handler thread has prepared its looper and can return null if
     * that thread is not alive. The main looper is then used instead, and handleMessage still only
     * hands work to the pool.
     */
    private Scheduler() {
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        Looper scheduleHandlerLooper = handlerThread.getLooper();
        if (scheduleHandlerLooper == null) {
            scheduleHandlerLooper = Looper.getMainLooper();
        }
        scheduleHandler = new ScheduleHandler(scheduleHandlerLooper);
    }

    /**
     * 取消指定类型的延迟任务
     *
     * @param runnable 需要取消的任务
     * @param type     任务的类型
     */
    public void cancelTask(Runnable runnable, int type) {
        if (runnable == null) {
            Logger.warn(TAG, "runnable is null while cancelTask");
            return;
        }

        // Matches what equal to type and obj identical to runnable; tasks already dispatched are
        // not affected.
        scheduleHandler.removeMessages(type, runnable);
    }

    /**
     * 启动任务延迟指定的时间，在这类任务的调度中如果启动的默认值，则可被取消。
     *
     * @param runnable    the runnable which want to execute
     * @param delayMillis the time(millisecond) you want to delay
     * @param type        the type of the method
     */
    public void startThreadExecuteDelayed(Runnable runnable, long delayMillis, int type) {
        threadExecuteDelayed(runnable, delayMillis, type);
    }

    /**
     * 启动一个指定的任务类型，在这类任务的调度中如果启动的默认值，则可被取消。
     *
     * @param runnable the runnable which want to execute
     * @param type     the type of the method
     */
    public void startThreadExecute(Runnable runnable, int type) {
        // A zero delay still goes through the handler queue, so the task stays cancellable until
        // the handler thread dispatches it.
        threadExecuteDelayed(runnable, 0, type);
    }

    private Runnable getExecuteRunnable(Runnable runnable) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // The name is taken before run so that the start and end log lines show the
                    // same string even if the task changes its own toString.
                    String taskName = runnable.toString();
                    Logger.info(TAG, MSG_START_TSK, taskName);
                    runnable.run();
                    Logger.info(TAG, MSG_END_TSK + " %s ", taskName);
                } catch (Throwable t) {
                    Logger.error(TAG, "getExecuteRunnable ： " + t.getMessage());
                }
            }
        };
    }

    public static Scheduler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * putIfAbsent followed by a fresh get makes two threads racing on a new key end up with the
     * same object, whichever insert won. Entries are never removed, so each distinct key keeps its
     * lock object for the life of the singleton.
     */
    private Object getLock(String runningKey) {
        Object lock = lockMap.get(runningKey);
        if (lock == null) {
            lockMap.putIfAbsent(runningKey, new Object());
            return lockMap.get(runningKey);
        } else {
            return lock;
        }
    }

    /**
     * The inner catch keeps a failing task from skipping tryNextTask. Without it the key would
     * stay in runningTask and its queued tasks would never start. The outer catch covers failures
     * in logging, dequeuing or the join callback.
     */
    private Runnable getSyncExecuteRunnable(Runnable runnable, String runningKey) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.info(runningKey, MSG_START_TSK, runnable.toString());
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        Logger.error(TAG, "getSyncExecuteRunnable" + t.getMessage());
                    }
                    Logger.info(runningKey, MSG_END_TSK);
                    // tryNextTask has already submitted the next task itself; the result here only
                    // decides whether this was the last task for the key.
                    Optional<Runnable> nextRunnable = tryNextTask(runningKey);
                    if (!nextRunnable.isPresent()) {
                        // Runs on the pool thread after the key's lock has been released, so a new
                        // task for the same key may already have been accepted and started.
                        if (joinHandler != null) {
                            joinHandler.join(runningKey);
                        }
                        Logger.info(runningKey, "join end.");
                    }
                } catch (Throwable t) {
                    Logger.error(TAG, "getSyncExecuteRunnable" + t.getMessage());
                }
            }
        };
    }

    private void threadExecuteDelayed(Runnable runnable, long delayMillis, int type) {
        // The type becomes the message's what and the runnable its obj; cancelTask and
        // removeAllMessages match on these two fields.
        Message message = Message.obtain(scheduleHandler, type, runnable);
        scheduleHandler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Under the key's lock this either clears the key's busy mark (no list, or an empty list,
     * which is also removed) or pops the head, marks it running and submits it. Example: after A
     * finishes with queue [B, C], B starts and [C] remains; after C the list is empty, so both
     * entries are removed and empty is returned.
     */
    private Optional<Runnable> tryNextTask(String runningKey) {
        synchronized (getLock(runningKey)) {
            List<Runnable> tskList = blockTasks.get(runningKey);
            if (tskList == null) {
                runningTask.remove(runningKey);
                return Optional.empty();
            }

            Logger.info(runningKey, "tsk block size %d", tskList.size());
            if (tskList.size() == 0) {
                blockTasks.remove(runningKey);
                runningTask.remove(runningKey);
                return Optional.empty();
            } else {
                Runnable taskToBeExecuted = tskList.get(0);
                tskList.remove(0);
                runningTask.put(runningKey, taskToBeExecuted);
                Runnable runnableFromEx = getSyncExecuteRunnable(taskToBeExecuted, runningKey);
                ThreadPool.EXECUTOR.execute(runnableFromEx);
                return Optional.ofNullable(taskToBeExecuted);
            }
        }
    }

    /**
     * get waiting task num
     *
     * @return waiting taks num
     */
    public int getWaitingTaskNum(String runningKey) {
        // Counts only queued tasks; the task currently running for the key is not included.
        synchronized (getLock(runningKey)) {
            List<Runnable> tskList = blockTasks.get(runningKey);
            if (tskList == null) {
                return 0;
            } else {
                return tskList.size();
            }
        }
    }

    /**
     * True from the moment a keyed task is accepted until tryNextTask finds that key's queue
     * empty.
     */
    public boolean isExecuting(String runningKey) {
        synchronized (getLock(runningKey)) {
            return runningTask.containsKey(runningKey);
        }
    }

    /**
     * 删除所有指定类型的任务
     *
     * @param type the type of tasks which want to delete
     */
    public void removeAllMessages(int type) {
        // Clearing every default-type message is blocked; use cancelTask with the specific
        // runnable instead.
        if (type == DEFAULT_TYPE) {
            Logger.warn(TAG, "not support remove all default massages");
            return;
        }

        scheduleHandler.removeMessages(type);
    }

    /**
     * set join handler
     *
     * @param joinHandler join action
     */
    public void setJoinHandler(JoinHandler joinHandler) {
        // Called from pool threads each time a key's queue drains; null means no join callback.
        this.joinHandler = joinHandler;
    }

    /**
     * 串型执行方法
     *
     * @param runnable   runnable
     * @param runningKey key
     */
    public void startSyncThreadExecute(Runnable runnable, String runningKey) {
        // The lock makes the busy check and the enqueue atomic with tryNextTask's removal, so a
        // task cannot be appended just after the queue was found empty and then be left unrun.
        // Example: A runs at once; B and C added while A runs wait in a list of initial capacity
        // 8.
        synchronized (getLock(runningKey)) {
            if (runningTask.containsKey(runningKey)) {
                List<Runnable> tskList = blockTasks.get(runningKey);
                if (tskList == null) {
                    tskList = new ArrayList<>(8);
                    blockTasks.put(runningKey, tskList);
                }

                tskList.add(runnable);
                Logger.info(runningKey, "add to tsk block size:%d", tskList.size());
            } else {
                runningTask.put(runningKey, runnable);
                Runnable runnableFromEx = getSyncExecuteRunnable(runnable, runningKey);
                ThreadPool.EXECUTOR.execute(runnableFromEx);
            }
        }
    }

    /**
     * join handler
     */
    public interface JoinHandler {
        /**
         * join action for each group
         *
         * @param runningKey running key
         */
        void join(String runningKey);
    }

    @NBSInstrumented
    public final class ScheduleHandler extends Handler {

        public ScheduleHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the handler thread and only hands the runnable to the pool; a null message is
         * ignored and a non-Runnable obj is only logged.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                if (msg.obj instanceof Runnable) {
                    Runnable runnable = (Runnable) msg.obj;
                    ThreadPool.EXECUTOR.execute(getExecuteRunnable(runnable));
                } else {
                    Logger.warn(TAG, "msg is invalid");
                }
            }
        }
    }

    /**
     * The Scheduler and its HandlerThread are created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    public static class InstanceHolder {
        private static final Scheduler INSTANCE = new Scheduler();

        private InstanceHolder() {
        }
    }
}
