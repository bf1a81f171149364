/*
 * Contract for validating a JSON object under a config key and for supplying an executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonConfigValidator {
    boolean validate(JSONObject jsonObject, String configKey);

    Executor getExecutor();
}
