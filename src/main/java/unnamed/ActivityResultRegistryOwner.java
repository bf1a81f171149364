/*
 * Lets an implementer expose the ActivityResultRegistry it works with.
 */
package unnamed;

public interface ActivityResultRegistryOwner {
    androidx.activity.result.ActivityResultRegistry getActivityResultRegistry();
}
