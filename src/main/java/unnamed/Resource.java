/*
 * Contract for an object that supplies an ExtrasResult and can be torn down.
 */
package unnamed;

public interface Resource {
    ExtrasResult getResponseInfo();

    void destroy();
}
