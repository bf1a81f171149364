package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The attribute sets an SVG element carries besides its geometry (used by its implementer,
 * Shape): id, style, fg, mask and clip path, each set and read back as given.
 */
public interface ConditionalAttributes {
    String getId();

    void setId(String id);

    Set getStyle();

    void setStyle(HashSet style);

    Set getFg();

    void setFg(HashSet fg);

    Set getMask();

    void setMask(HashSet mask);

    Set getClipPath();

    void setClipPath(HashSet clipPath);
}
