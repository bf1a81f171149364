// Stand-in for the support SDK's home page (com.hihonor.android.support.ui), which no registry serves: the support
// service's page is not rebuilt. It keeps the device list that DeviceFragment takes over; no device is known, so it
// is empty.
package com.hihonor.android.support.ui;

import com.hihonor.android.support.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends android.app.Activity {
    private static final List<Device> DEVICES = new ArrayList<>();

    public static List<Device> getDevices() {
        return DEVICES;
    }
}
