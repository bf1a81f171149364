package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/**
 * Holder for everything a worker needs at startup.
 */
public final class WorkerParameters2 {
    public Context context;
    public ForegroundProcessor foregroundProcessor;
    public WorkClock clock;
    public WorkConfiguration configuration;
    public WorkDatabase database;
    public String workId;
    public List tags;
    public RuntimeExtras runtimeExtras;
}
