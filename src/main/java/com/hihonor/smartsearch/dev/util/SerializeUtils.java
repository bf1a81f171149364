/*
 * Writes an object into a byte array with Java serialization; a non-Serializable object in its
 * graph makes writeObject throw.
 */
package com.hihonor.smartsearch.dev.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Java serialization of the DSL objects to bytes.
 */
public final class SerializeUtils {
    private SerializeUtils() {
    }

    public static byte[] serialize(Serializable object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream flushes its buffer, which is why toByteArray runs after the try
        // block.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }
}
