/*
 * Maps a Float value at a given index to a Float result.
 */
package unnamed;

public interface FloatMapper {
    Float mapFloat(int index, Float value);
}
