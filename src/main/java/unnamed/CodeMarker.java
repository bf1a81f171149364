package unnamed;

/**
 * Marker of the markdown parser extension that CodeHolder stands for (MarkdownPluginDelegate
 * hands a CodeHolder to the parser builder); it adds no members.
 */
public interface CodeMarker {
}
