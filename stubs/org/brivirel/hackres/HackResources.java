// Stand-in for the card engine SDK's resource helper HackResources (org.brivirel.hackres), which no registry serves.
package org.brivirel.hackres;

/** Keeps the class loader whose resources the card engine would add; no engine is present, so none are added. */
public class HackResources {
    protected final ClassLoader classLoader;

    public HackResources(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
