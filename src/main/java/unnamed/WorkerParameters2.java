/*
 * A plain mutable holder for the values a worker needs at setup: context, foreground processor, a
 * task executor kept in the field named clock, configuration, database, work id, tags and runtime
 * extras. It has no behaviour of its own.
 */
package unnamed;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.List;

public final class WorkerParameters2 {
    public Context context;
    public ForegroundProcessor foregroundProcessor;
    public TaskExecutor clock;
    public Configuration configuration;
    public WorkDatabase database;
    public String workId;
    public List tags;
    public WorkerParameters.RuntimeExtras runtimeExtras;
}
