/*
 * Thread helpers for this process. One finds the kernel thread id of the thread named "hwuiTask0"
 * by scanning the /proc task entries and reading each thread's comm name. Another checks for the
 * main looper, and two more run a block on a shared cached thread pool with a millisecond timeout.
 * getHwuiThreadTid calls getThreadNameById for each task id, and both report failure by logging
 * and returning -1 or an empty string instead of throwing. The two timeout runners differ in what
 * they return when the wait fails: a Kotlin failure value or null.
 */
package unnamed;

import android.os.Looper;
import android.os.Trace;

import com.hihonor.search.utils.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThreadUtils {
    /**
     * Shared by both timeout runners; a cached pool creates threads on demand and reuses idle
     * ones, with thread names built by NamedThreadFactory from "HnTimeoutPool".
     */
    public static final ExecutorService timeoutExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("HnTimeoutPool"));

    public static final int getHwuiThreadTid() {
        try {
            // Paired with endSection in the finally block, so every return and exception path
            // closes the trace section.
            Trace.beginSection("getTidByThreadName");
            // Each entry under /proc/<pid>/task is named by the numeric id of one thread in this
            // process.
            File file = new File("/proc/" + android.os.Process.myPid() + "/task/");
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    Iterator iterator = ArrayIteratorKt.iterator(listFiles);
                    while (iterator.hasNext()) {
                        String name = ((File) iterator.next()).getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        // A non-numeric entry name throws NumberFormatException, which the catch
                        // below turns into -1.
                        int parseInt = Integer.parseInt(name);
                        // Returns the first match, in whatever order listFiles gives.
                        if (Intrinsics.areEqual(ThreadUtils.getThreadNameById(parseInt), "hwuiTask0")) {
                            LogUtils.INSTANCE.i("ThreadUtils", "getTidByThreadName: hwuiTask0 -> ".concat(String.valueOf(parseInt)));
                            return parseInt;
                        }
                    }
                }
            }
            // Also reached when the task directory is missing or cannot be listed.
            return -1;
        } catch (Exception e) {
            LogUtils.INSTANCE.e("ThreadUtils", "getTidByThreadName: ".concat(String.valueOf(e)));
            return -1;
        } finally {
            Trace.endSection();
        }
    }

    public static final String getThreadNameById(int i) {
        BufferedReader bufferedReader = null;
        String str = "";
        try {
            // /proc/self refers to this same process, so the ids found by getHwuiThreadTid resolve
            // here.
            bufferedReader = new BufferedReader(new FileReader("/proc/self/task/" + i + "/comm"));
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                // Keeps only the first line; an empty file or a read error leaves the empty
                // string.
                str = readLine;
            }
        } catch (IOException unused) {
            LogUtils.INSTANCE.e("ThreadUtils", "getThreadNameById: failed");
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException unused2) {
                    LogUtils.INSTANCE.e("ThreadUtils", "getThreadNameById: failed2");
                }
            }
        }
        return str;
    }

    public static final boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, which never equals the main looper,
        // so such threads report false.
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }

    // On timeout or failure the error is returned as a failed result.
    public static final <T> Object runWithTimeout(long j, Function0 function0) {
        BlockCallable blockCallable = new BlockCallable(1, function0);
        Future submit = timeoutExecutor.submit(blockCallable);
        Intrinsics.checkNotNullExpressionValue(submit, "submit(...)");
        try {
            // Blocks the caller for up to j milliseconds; a timeout, an interruption and an
            // exception thrown by the block all land in the catch.
            return submit.get(j, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            LogUtils.INSTANCE.e("ThreadUtils", "SearchKit", e);
            try {
                // Cancels with interruption so that a block still running is asked to stop; a
                // failure from cancel is wrapped and dropped.
                submit.cancel(true);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            // The Object result is therefore either the block's value or a Kotlin failure value,
            // which the caller must check.
            return ResultKt.createFailure(e);
        }
    }

    // Returns null on timeout or failure.
    public static final <T> Object runWithTimeoutLogged(String str, long j, Function0 function0) {
        BlockCallable blockCallable = new BlockCallable(0, function0);
        Future submit = timeoutExecutor.submit(blockCallable);
        Intrinsics.checkNotNullExpressionValue(submit, "submit(...)");
        try {
            // A block that itself returns null cannot be told apart from a timeout by the caller.
            return submit.get(j, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // Uses the caller's str as the log message, where runWithTimeout uses a fixed one.
            LogUtils.INSTANCE.e("ThreadUtils", str, e);
            try {
                submit.cancel(true);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            return null;
        }
    }
}
