package com.hihonor.android.support.task.basic;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.hihonor.android.support.bean.Device;

import java.util.List;

/**
 * Loads the user's devices into the shared list (DeviceFragment). Stand-in as FindProblemKnowTask:
 * the support server is not rebuilt here (see README), so no device is found and the list keeps
 * what it holds.
 */
public class FindDevicesInfoTask extends AsyncTask<Void, Void, List<Device>> {
    private static final String TAG = "FindDevicesInfoTask";
    private final List<Device> devices;

    public FindDevicesInfoTask(Context context, List<Device> devices) {
        this.devices = devices;
    }

    @Override
    protected List<Device> doInBackground(Void... voids) {
        Log.i(TAG, "no support server: " + devices.size() + " devices kept");
        return devices;
    }
}
