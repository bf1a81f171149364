/*
 * Combines PropertySource and ReflectiveFunction and adds access to a SectionHolder.
 */
package unnamed;

public interface SectionSource extends PropertySource, ReflectiveFunction {
    SectionHolder getSectionHolder();
}
