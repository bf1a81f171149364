package unnamed;

/**
 * Marker type of the markdown parser extensions (commonmark Extension): MarkdownPluginDelegate hands
 * CodeHolder to the parser builder and VoiceControlImpl2 dispatches on ParserExtensionImpl.
 */
public interface PersonalTtsListener extends org.commonmark.Extension {
}
