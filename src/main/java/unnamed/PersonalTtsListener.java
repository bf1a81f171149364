package unnamed;

/**
 * Marker type for personal TTS callbacks; it adds no members.
 */
public interface PersonalTtsListener extends ListenerBase {
}
