package unnamed;

import com.google.gson.JsonObject;
import kotlin.coroutines.Continuation;

/**
 * Builds an object from a JSON object; it receives a Continuation alongside the JSON.
 */
public interface JsonParser2 {
    Object parse(JsonObject jsonObject, Continuation continuation);
}
