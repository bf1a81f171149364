// Stand-in for the push SDK's init settings (com.hihonor.push.sdk), which no registry serves: the context the client
// was initialised with.
package com.hihonor.push.sdk;

import android.content.Context;

public class InitConfig {
    public Context context;
}
