/*
 * Singleton LooperHelper subclass reached through INSTANCE; it adds no members.
 */
package unnamed;

public final class MainLooperHelper extends LooperHelper {
    public static final MainLooperHelper INSTANCE = new MainLooperHelper();
}
