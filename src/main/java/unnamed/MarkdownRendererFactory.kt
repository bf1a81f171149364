package unnamed

import io.noties.markwon.Markwon

/**
 * Makes the Markwon instance that renders a local AI processor's answer text (used by
 * LocalAiProcessor, which takes it lazily): Markwon's core set on the application context. The
 * processor and kind number are the caller's; the plain renderer needs neither.
 */
class MarkdownRendererFactory(processor: LocalAiProcessor, kind: Int) : () -> Markwon {
    override fun invoke(): Markwon = Markwon.create(AppContextHolder2.getAppContext())
}
