// Stand-in for the device maker's framework extension IHwActivityNotifierEx (com.hihonor.android.*, on the device only), which no registry serves: the activity notifier base class that the framework calls back with a Bundle.
package com.hihonor.android.app;

import android.os.Bundle;

public class IHwActivityNotifierEx {
    public void call(Bundle extras) {
    }
}
