/*
 * Fixes the type argument of TypeCapture to Long in a concrete subclass.
 */
package com.hihonor.hos.confusion;

public final class LongStore extends TypeCapture<Long> {
}
