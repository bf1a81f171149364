/*
 * Markwon calls these hooks while it is built and while it renders. configure and the configure*
 * builder hooks run during setup. processMarkdown runs before parsing, and beforeRender and
 * afterRender run around the visitor pass over the parsed node tree. beforeSetText and
 * afterSetText run around putting the rendered result into a TextView.
 */
package unnamed;

import android.text.Spanned;
import android.widget.TextView;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.MarkwonTheme;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;

/**
 * Base visitor in which every hook does nothing and text passes through unchanged; subclasses
 * override only what they need. The hooks are Markwon's plugin hooks (AbstractMarkwonPlugin).
 */
public abstract class RenderVisitor extends AbstractMarkwonPlugin {
    @Override
    public String processMarkdown(String text) {
        // Returning the input unchanged sends the markdown to the parser exactly as given.
        return text;
    }

    @Override
    public void beforeSetText(TextView textView, Spanned spanned) {
    }

    @Override
    public void afterSetText(TextView textView) {
    }

    @Override
    public void afterRender(Node node, MarkwonVisitor visitor) {
    }

    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
    }

    @Override
    public void configureConfiguration(MarkwonConfiguration.Builder builder) {
    }

    @Override
    public void configureParser(Parser.Builder builder) {
    }

    @Override
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
    }

    @Override
    public void configureVisitor(MarkwonVisitor.Builder builder) {
    }

    @Override
    public void beforeRender(Node node) {
    }

    /**
     * Runs while the Markwon instance is being built, ahead of the builder configuration hooks.
     */
    @Override
    public void configure(MarkwonPlugin.Registry registry) {
    }
}
