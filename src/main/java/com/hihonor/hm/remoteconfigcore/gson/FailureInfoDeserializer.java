/*
 * Turns a JSON error body into a FailureInfo using its code and message fields, and falls back to
 * a fixed network-error value when the body does not have that shape.
 */
package com.hihonor.hm.remoteconfigcore.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hihonor.hm.remoteconfigcore.net.FailureInfo;

import java.lang.reflect.Type;

public class FailureInfoDeserializer implements JsonDeserializer<FailureInfo> {
    @Override
    public FailureInfo deserialize(JsonElement json, Type typeOfT,
                                   JsonDeserializationContext context) {
        FailureInfo result;
        try {
            JsonObject object = json.getAsJsonObject();
            int code = object.get("code").getAsInt();
            String msg = object.get("message").getAsString();
            // A parsed body leaves httpCode at 0; the caller can set it later.
            result = new FailureInfo(0, code, msg, null);
        } catch (Exception e) {
            // A non-object body, a missing field (null from get) or a wrong field type all land
            // here and give -1, -1.
            result = new FailureInfo(-1, -1, "Network Error", null);
        }
        return result;
    }
}
