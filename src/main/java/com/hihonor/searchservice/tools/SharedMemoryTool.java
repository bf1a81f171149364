package com.hihonor.searchservice.tools;

import android.os.SharedMemory;
import android.system.ErrnoException;

import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Hands large payloads to and from the search service through shared memory: a 4-byte length,
 * then the bytes (UTF-8 JSON text, or a serialized object for readObject).
 */
public final class SharedMemoryTool {
    private SharedMemoryTool() {
    }

    /** A new region named name holding value's JSON form. */
    public static SharedMemory writeObject(Object value, String name) throws ErrnoException {
        byte[] bytes = GsonEx.getGson().toJson(value).getBytes(StandardCharsets.UTF_8);
        SharedMemory memory = SharedMemory.create(name, bytes.length + 4);
        write(bytes, memory);
        return memory;
    }

    /** Writes json into memory; returns its length in bytes. */
    public static int writeIndexDataList(String json, SharedMemory memory) throws ErrnoException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        write(bytes, memory);
        return bytes.length;
    }

    public static String readIndexDataList(SharedMemory memory) throws ErrnoException {
        return new String(read(memory), StandardCharsets.UTF_8);
    }

    /** The object serialized into memory. */
    public static Object readObject(SharedMemory memory) throws ErrnoException, IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(read(memory)))) {
            return in.readObject();
        }
    }

    public static void releaseMemory(SharedMemory memory) {
        if (memory != null) {
            memory.close();
        }
    }

    private static void write(byte[] bytes, SharedMemory memory) throws ErrnoException {
        ByteBuffer buffer = memory.mapReadWrite();
        try {
            buffer.putInt(bytes.length);
            buffer.put(bytes);
        } finally {
            SharedMemory.unmap(buffer);
        }
    }

    private static byte[] read(SharedMemory memory) throws ErrnoException {
        ByteBuffer buffer = memory.mapReadOnly();
        try {
            byte[] bytes = new byte[buffer.getInt()];
            buffer.get(bytes);
            return bytes;
        } finally {
            SharedMemory.unmap(buffer);
        }
    }
}
