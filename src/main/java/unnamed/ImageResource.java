/*
 * Declares a resource that can be released and that reports its object, its class and its size.
 */
package unnamed;

public interface ImageResource {
    void release();

    Object get();

    Class getResourceClass();

    int getSize();
}
