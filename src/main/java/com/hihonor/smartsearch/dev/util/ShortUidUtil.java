/*
 * Packs the UUID's two longs big-endian into 16 bytes and converts that number to base 62, one
 * digit at a time.
 */
package com.hihonor.smartsearch.dev.util;

import java.util.UUID;

/**
 * Short request ids: a random UUID's 128 bits written in base 62.
 */
public final class ShortUidUtil {
    private static final char[] DIGITS =
        "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private ShortUidUtil() {
    }

    public static String generateShortUuid() {
        UUID uuid = UUID.randomUUID();
        // Signum 1 reads the bytes as unsigned, so a set top bit does not give a negative value.
        java.math.BigInteger value = new java.math.BigInteger(1, java.nio.ByteBuffer.allocate(16)
            .putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array());
        java.math.BigInteger base = java.math.BigInteger.valueOf(DIGITS.length);
        StringBuilder builder = new StringBuilder();
        while (value.signum() > 0) {
            java.math.BigInteger[] parts = value.divideAndRemainder(base);
            builder.append(DIGITS[parts[1].intValue()]);
            value = parts[0];
        }
        // Remainders come out lowest digit first, hence the reverse. Ids are not padded and run up
        // to 22 characters, since 62^22 exceeds 2^128.
        return builder.reverse().toString();
    }
}
