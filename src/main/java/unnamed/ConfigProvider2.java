/*
 * Declares a supplier of a value map and shares one default TaskOptions, built once from a builder
 * whose enabled flag is set.
 */
package unnamed;

import java.util.Map;

public interface ConfigProvider2 {
    public static final TaskOptions DEFAULT_CONFIG = createDefaultConfig();

    static TaskOptions createDefaultConfig() {
        TaskOptionsBuilder taskOptionsBuilder = new TaskOptionsBuilder();
        taskOptionsBuilder.enabled = true;
        return new TaskOptions(taskOptionsBuilder.settings);
    }

    Map getValues();
}
