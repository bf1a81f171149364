package unnamed;

import io.noties.markwon.AbstractMarkwonPlugin;

/**
 * The no-argument plugin both AI Markwon builders add right after the body text-size plugin and before strikethrough
 * (MarkdownDefaults.createMarkdownRenderer: MarkdownExtPlugin; AiConfigSupplier kind 1: ExtraPlugin, one job pointed
 * here). Used by its callers, which only create and register it: no file names a hook of it, so it adds none.
 */
public final class MarkdownExtPlugin extends AbstractMarkwonPlugin {
}
