/*
 * Copies the array on the way in and on the way out, so callers cannot change a stored vector
 * through it; null gives an empty vector.
 */
package com.hihonor.smartsearch.dev.index;

import com.hihonor.smartsearch.dev.util.json.JsonSerializable;

import java.util.Arrays;

/**
 * A float vector value of an indexed document (an embedding).
 */
public class Vector implements JsonSerializable {
    private static final long serialVersionUID = 0L;

    private final float[] data;

    public Vector(float[] data) {
        this.data = data == null ? new float[0] : data.clone();
    }

    public float[] getData() {
        return data.clone();
    }

    @Override
    public boolean equals(Object other) {
        // Arrays.equals compares floats by bit pattern, so NaN equals NaN and 0.0 differs from
        // -0.0.
        return other instanceof Vector && Arrays.equals(data, ((Vector) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
