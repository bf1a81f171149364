// Stand-in for the com.networkbench APM agent's NBSAppAgent builder, which no registry serves.
// The agent is a monitoring service: the stand-in keeps the builder calls and starts nothing.
package com.networkbench.agent.impl;

import android.content.Context;

public final class NBSAppAgent {
    private String licenseKey;
    private String redirectHost;
    private boolean httpEnabled;
    private int startOption;
    private boolean logging;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public NBSAppAgent setRedirectHost(String host) {
        this.redirectHost = host;
        return this;
    }

    public NBSAppAgent setHttpEnabled(boolean enabled) {
        this.httpEnabled = enabled;
        return this;
    }

    public NBSAppAgent setStartOption(int option) {
        this.startOption = option;
        return this;
    }

    public NBSAppAgent enableLogging(boolean enabled) {
        this.logging = enabled;
        return this;
    }

    /** The monitoring agent is not rebuilt: nothing is started and nothing is sent. */
    public void startInApplication(Context context) {
    }
}
