/*
 * Two-way index translation: toTarget maps a source index forward and toSource maps it back.
 */
package unnamed;

public interface IndexMapper {

    int toTarget(int i);

    int toSource(int i);
}
