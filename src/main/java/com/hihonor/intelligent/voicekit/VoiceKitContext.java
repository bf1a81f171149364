package com.hihonor.intelligent.voicekit;

import android.content.Context;

/**
 * The voice kit's process-wide state: the application context and the settings the kit was
 * initialized with (an ability wrapper's init hands them in); the clients read the context for
 * their assets, files and services.
 */
public final class VoiceKitContext {
    private static final VoiceKitContext INSTANCE = new VoiceKitContext();

    private volatile Context context;

    private volatile VoiceKitConfig config;

    private VoiceKitContext() {
    }

    public static VoiceKitContext getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context of [context] and the kit's settings. */
    public void initialize(Context context, VoiceKitConfig config) {
        this.context = context == null ? null : context.getApplicationContext();
        this.config = config;
    }

    /** The context the kit was initialized with; null before initialize. */
    public Context getContext() {
        return context;
    }

    public VoiceKitConfig getConfig() {
        return config;
    }
}
