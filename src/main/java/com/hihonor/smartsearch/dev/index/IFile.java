package com.hihonor.smartsearch.dev.index;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * A file value of an indexed document: the local path, the name the search service stores it
 * under, and whether the service can already read it (then it is not transferred).
 */
public interface IFile {
    String getFilePath();

    String getUniqueFileName();

    boolean isAccess();

    /**
     * JSON form of a file value: {"filePath", "uniqueFileName", "access"}.
     */
    class DSerializer implements JsonSerializer<IFile>, JsonDeserializer<IFile> {
        @Override
        public JsonElement serialize(IFile file, Type type, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            object.addProperty("filePath", file.getFilePath());
            object.addProperty("uniqueFileName", file.getUniqueFileName());
            object.addProperty("access", file.isAccess());
            return object;
        }

        @Override
        public IFile deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            String path = object.has("filePath") ? object.get("filePath").getAsString() : null;
            String name = object.has("uniqueFileName") ? object.get("uniqueFileName").getAsString() : null;
            boolean access = object.has("access") && object.get("access").getAsBoolean();
            return new FileValue(path, name, access);
        }
    }

    /** A file value read back from JSON. */
    final class FileValue implements IFile {
        private final String filePath;
        private final String uniqueFileName;
        private final boolean access;

        public FileValue(String filePath, String uniqueFileName, boolean access) {
            this.filePath = filePath;
            this.uniqueFileName = uniqueFileName;
            this.access = access;
        }

        @Override
        public String getFilePath() {
            return filePath;
        }

        @Override
        public String getUniqueFileName() {
            return uniqueFileName;
        }

        @Override
        public boolean isAccess() {
            return access;
        }
    }
}
