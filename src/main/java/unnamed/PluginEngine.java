/*
 * Lists the two plugin engines. Each pairs a numeric id with the package name and service class
 * name used to reach that engine.
 */
package unnamed;

public enum PluginEngine {
    VOICE_ENGINE(0, "com.hihonor.voiceengine", "com.hihonor.voiceengine.plugin.NlpPluginService"),
    AI_PLUGIN_ENGINE(1, "com.hihonor.aipluginengine", "com.hihonor.aipluginengine.plugin.PluginService");

    public final int engineId;
    public final String packageName;
    public final String serviceClassName;

    PluginEngine(int i, String str, String str2) {
        this.engineId = i;
        this.packageName = str;
        this.serviceClassName = str2;
    }

    public final String getPackageName() {
        return packageName;
    }
}
