package com.hihonor.search.filedld.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * When the app goes to the background the keep-alive job is scheduled for KeepAliveService (job 10011, as long as
 * keeping alive is on); the system then starts the job service, which keeps the job running.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {

    @Test
    public void backgroundSchedulesTheKeepAliveJobThatTheServiceRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // the system creates the manifest's start-up provider, which attaches the process lifecycle
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(10011);
        assertEquals(KeepAliveService.class.getName(), job.getService().getClassName());

        KeepAliveService service = Robolectric.buildService(KeepAliveService.class).create().get();
        assertTrue(service.onStartJob(null));
    }
}
