/*
 * Stores a search document as an ordered map from field name to an array of values. The typed put
 * overloads wrap single values into one-element arrays and drop the field on null. The getAs
 * readers take the first value and convert it, while the array readers convert every element.
 * DSerializer writes each field as a JSON array and reads it back, turning objects into files or
 * nested documents, arrays into vectors and numbers into Long or Double. So a value's Java type
 * after a round trip depends on its JSON form, not on the put overload used.
 */
package com.hihonor.smartsearch.dev.index;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One document of the search index: each field name holds one or more values (strings, numbers,
 * files, vectors or nested documents). Its JSON form is an object of value arrays.
 */
public class IndexData implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    /** Reads and writes IndexData and its subclasses; registered for each of them. */
    public static final DSerializer D_SERIALIZER = new DSerializer();

    /**
     * LinkedHashMap keeps put order, so serialize writes fields in the order they were first put;
     * replacing a key keeps its place.
     */
    private final Map<String, Object[]> values = new LinkedHashMap<>();

    public IndexData() {
    }

    /** A copy of other's fields; the subclasses wrap a search hit's document this way. */
    public IndexData(IndexData other) {
        // A null other gives an empty document. putAll copies the map entries but not the arrays,
        // so both documents share each value array until a key is replaced.
        if (other != null) {
            values.putAll(other.values);
        }
    }

    /**
     * Returns the live map, so changes through it affect this document and what serialize writes.
     */
    public Map<String, Object[]> getValues() {
        return values;
    }

    /**
     * Every put goes through here. Null removes the field, so the put methods never map a field to
     * null. The array is stored as given, not copied, so later changes to the caller's array show
     * here. An empty array is kept but reads back as null through first.
     */
    private IndexData putValues(String key, Object[] data) {
        if (data == null) {
            values.remove(key);
        } else {
            values.put(key, data);
        }
        return this;
    }

    private IndexData putValue(String key, Object value) {
        // For example, put("a", (String) null) removes "a", and put("a", "x") stores ["x"].
        return putValues(key, value == null ? null : new Object[]{value});
    }

    public IndexData put(String key, String value) {
        return putValue(key, value);
    }

    public IndexData put(String key, String[] value) {
        return putValues(key, value);
    }

    /**
     * The primitive is boxed to Long, so get returns a Long.
     */
    public IndexData put(String key, long value) {
        return putValue(key, value);
    }

    public IndexData put(String key, Long value) {
        return putValue(key, value);
    }

    /**
     * Stored as an Integer, but after a JSON round trip the value comes back as a Long, so equals
     * then fails against the original.
     */
    public IndexData put(String key, int value) {
        return putValue(key, value);
    }

    public IndexData put(String key, Integer value) {
        return putValue(key, value);
    }

    public IndexData put(String key, Float value) {
        return putValue(key, value);
    }

    public IndexData put(String key, Float[] value) {
        return putValues(key, value);
    }

    public IndexData put(String key, Vector value) {
        return putValue(key, value);
    }

    public IndexData put(String key, IFile value) {
        return putValue(key, value);
    }

    public IndexData put(String key, IndexData value) {
        return putValue(key, value);
    }

    public IndexData put(String key, IndexData[] value) {
        return putValues(key, value);
    }

    /**
     * Returns null both for a missing field and for an empty array, so get cannot tell the two
     * apart.
     */
    private Object first(String key) {
        Object[] data = values.get(key);
        return data == null || data.length == 0 ? null : data[0];
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    /** The field's first value (a single-valued field's value), or null. */
    public Object get(String key) {
        return first(key);
    }

    /**
     * For example, Long 5 gives "5" and Double 5.0 gives "5.0".
     */
    public String getAsString(String key) {
        Object value = first(key);
        return value == null ? null : String.valueOf(value);
    }

    public Long getAsLong(String key) {
        Object value = first(key);
        // Numbers are narrowed, so Double 2.9 gives 2. Other values are parsed as text, so "12"
        // gives 12 but "2.5" or "abc" throws NumberFormatException.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? null : Long.valueOf(String.valueOf(value));
    }

    public Integer getAsInteger(String key) {
        Object value = first(key);
        // intValue keeps only the low 32 bits, so a Long 4294967297 gives 1.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value == null ? null : Integer.valueOf(String.valueOf(value));
    }

    public Float getAsFloat(String key) {
        Object value = first(key);
        // Text such as "1.5" is parsed; non-numeric text throws NumberFormatException.
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        return value == null ? null : Float.valueOf(String.valueOf(value));
    }

    /**
     * The result has the field's length with null elements kept; a missing field gives null, not
     * an empty array.
     */
    public String[] getStrings(String key) {
        Object[] data = values.get(key);
        if (data == null) {
            return null;
        }
        String[] result = new String[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[i] == null ? null : String.valueOf(data[i]);
        }
        return result;
    }

    public Float[] getFloats(String key) {
        Object[] data = values.get(key);
        if (data == null) {
            return null;
        }
        Float[] result = new Float[data.length];
        for (int i = 0; i < data.length; i++) {
            Object value = data[i];
            // Each element is converted as in getAsFloat: Numbers directly, anything else parsed
            // from its text.
            result[i] = value instanceof Number ? Float.valueOf(((Number) value).floatValue())
                : value == null ? null : Float.valueOf(String.valueOf(value));
        }
        return result;
    }

    public IndexData getAsIndexData(String key) {
        Object value = first(key);
        return value instanceof IndexData ? (IndexData) value : null;
    }

    /**
     * Elements that are not IndexData become null, so positions match the stored array.
     */
    public IndexData[] getIndexData(String key) {
        Object[] data = values.get(key);
        if (data == null) {
            return null;
        }
        IndexData[] result = new IndexData[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = data[i] instanceof IndexData ? (IndexData) data[i] : null;
        }
        return result;
    }

    public IFile getAsIFile(String key) {
        Object value = first(key);
        return value instanceof IFile ? (IFile) value : null;
    }

    public Vector getAsVector(String key) {
        Object value = first(key);
        return value instanceof Vector ? (Vector) value : null;
    }

    @Override
    public boolean equals(Object other) {
        // The exact class must match, so an IndexData never equals a subclass instance with the
        // same fields.
        if (!(other instanceof IndexData) || other.getClass() != getClass()) {
            return false;
        }
        Map<String, Object[]> otherValues = ((IndexData) other).values;
        // Key sets are compared as sets, so field order does not matter; the value arrays are
        // compared deeply, element by element.
        if (!values.keySet().equals(otherValues.keySet())) {
            return false;
        }
        for (Map.Entry<String, Object[]> entry : values.entrySet()) {
            if (!java.util.Arrays.deepEquals(entry.getValue(), otherValues.get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<String, Object[]> entry : values.entrySet()) {
            // Summing the entries keeps the hash independent of field order, matching equals.
            hash += entry.getKey().hashCode() ^ java.util.Arrays.deepHashCode(entry.getValue());
        }
        return hash;
    }

    /**
     * JSON form {"field": [value, ...]}. Strings, numbers and booleans stay primitives; nested
     * documents are objects; files and vectors go through their own adapters. Reading gives the
     * declared class (a no-argument constructor), with objects carrying "filePath" read as files.
     */
    public static class DSerializer implements JsonSerializer<IndexData>, JsonDeserializer<IndexData> {

        @Override
        public JsonElement serialize(IndexData data, Type type, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            for (Map.Entry<String, Object[]> entry : data.values.entrySet()) {
                JsonArray array = new JsonArray();
                for (Object value : entry.getValue()) {
                    // Nested documents go through this method directly, not through context, so
                    // they are written as plain field maps whatever their class.
                    if (value instanceof IndexData) {
                        array.add(serialize((IndexData) value, IndexData.class, context));
                    } else if (value instanceof Vector) {
                        // A vector is written as a nested array of floats; readValue turns any
                        // nested array back into a Vector.
                        JsonArray vector = new JsonArray();
                        for (float item : ((Vector) value).getData()) {
                            vector.add(item);
                        }
                        array.add(vector);
                    } else if (value instanceof IFile) {
                        // Passing IFile.class makes Gson use the adapter registered for IFile
                        // rather than the value's own class.
                        array.add(context.serialize(value, IFile.class));
                    } else {
                        // Strings, numbers and booleans become JSON primitives.
                        array.add(context.serialize(value));
                    }
                }
                object.add(entry.getKey(), array);
            }
            return object;
        }

        @Override
        public IndexData deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
            IndexData data = newInstance(type);
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                JsonElement element = entry.getValue();
                JsonArray array;
                // A bare non-array value is treated as a one-element array, so {"a":"x"} reads
                // like {"a":["x"]}. Likewise {"v":[1,2]} reads as two Long values; a vector needs
                // [[1,2]].
                if (element.isJsonArray()) {
                    array = element.getAsJsonArray();
                } else {
                    array = new JsonArray();
                    array.add(element);
                }
                Object[] fieldValues = new Object[array.size()];
                for (int i = 0; i < array.size(); i++) {
                    fieldValues[i] = readValue(array.get(i), context);
                }
                // The map is written directly, so a field holding [] is kept as an empty array
                // rather than removed.
                data.values.put(entry.getKey(), fieldValues);
            }
            return data;
        }

        private Object readValue(JsonElement element, JsonDeserializationContext context) {
            if (element == null || element.isJsonNull()) {
                return null;
            }
            if (element.isJsonObject()) {
                // The "filePath" key alone decides: a nested document with a field named filePath
                // is read as a file.
                if (element.getAsJsonObject().has("filePath")) {
                    return context.deserialize(element, IFile.class);
                }
                // Nested objects are always read as plain IndexData, whatever their class when
                // written.
                return deserialize(element, IndexData.class, context);
            }
            if (element.isJsonArray()) {
                float[] vector = new float[element.getAsJsonArray().size()];
                for (int i = 0; i < vector.length; i++) {
                    // Each element is read with getAsFloat, so a non-numeric element makes Gson
                    // throw.
                    vector[i] = element.getAsJsonArray().get(i).getAsFloat();
                }
                return new Vector(vector);
            }
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                double number = primitive.getAsDouble();
                // Whole numbers written without '.' become a Long, read through getAsLong rather
                // than from the double; all other numbers become a Double. For example, 42 gives
                // 42L, while 42.0 and 1.5 give a Double, so a Float put in comes back as a Double.
                if (number == Math.rint(number) && !primitive.getAsString().contains(".")) {
                    return primitive.getAsLong();
                }
                return number;
            }
            return primitive.getAsString();
        }

        private IndexData newInstance(Type type) {
            // Only a Class that is IndexData or a subclass is instantiated, through its
            // no-argument constructor; any other Type gives a plain IndexData.
            if (type instanceof Class && IndexData.class.isAssignableFrom((Class<?>) type)) {
                try {
                    return (IndexData) ((Class<?>) type).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    // A subclass without an accessible no-argument constructor stops reading here
                    // with a JsonParseException.
                    throw new JsonParseException("cannot create " + type, e);
                }
            }
            return new IndexData();
        }
    }
}
