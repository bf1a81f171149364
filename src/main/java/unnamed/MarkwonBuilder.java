/*
 * Assembles an AnswerRenderer from plugins added with usePlugin, which must happen before build.
 * build lets NodeCollector order the plugins. It then passes each collected plugin in turn the
 * parser settings, theme builder, dependency holder, plugin builder and type registry to fill in.
 * Afterwards it freezes the type map, supplies defaults for dependencies no plugin set, and builds
 * a MarkdownParser from the collected block factories, inline factory and processors.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MarkwonBuilder {
    public final Context context;
    /**
     * Raw list of plugins in the order usePlugin received them; build reads it but does not clear
     * it.
     */
    public final ArrayList plugins;
    public final TextView.BufferType bufferType;

    public MarkwonBuilder(Context context) {
        this.plugins = new ArrayList<>(3);
        this.bufferType = TextView.BufferType.SPANNABLE;
        this.context = context;
    }

    public final AnswerRenderer build() {
        ArrayList plugins = this.plugins;
        // Building with no plugins fails at once instead of producing a renderer that renders
        // nothing.
        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }
        NodeCollector collector = new NodeCollector(plugins);
        for (RenderVisitor plugin : (ArrayList<RenderVisitor>) plugins) {
            collector.collect(plugin);
        }
        // From here on only collector.nodes is used, so its order, not the order of the usePlugin
        // calls, decides which plugin configures things last.
        ArrayList nodes = collector.nodes;
        ParserSettings parserSettings = new ParserSettings(6);
        DensityConverter densityConverter = DensityConverter.fromContext(this.context);
        // Default dimensions, converted from dp to pixels
        ThemeBuilder themeBuilder = new ThemeBuilder();
        themeBuilder.ruleHeight = -1;
        themeBuilder.bulletWidth = -1;
        themeBuilder.padding = densityConverter.dpToPx(8);
        themeBuilder.margin = densityConverter.dpToPx(24);
        themeBuilder.barWidth = densityConverter.dpToPx(4);
        themeBuilder.strokeWidth = densityConverter.dpToPx(1);
        themeBuilder.ruleHeight = densityConverter.dpToPx(1);
        themeBuilder.bulletWidth = densityConverter.dpToPx(4);
        DependencyHolder builder3 = new DependencyHolder();
        PluginBuilder builder4 = new PluginBuilder();
        TypeRegistry typeRegistry3 = new TypeRegistry(0);
        // Each plugin gets all five configuration calls before the next plugin starts, so a later
        // plugin sees, and can overwrite, what earlier ones set.
        for (RenderVisitor plugin : (ArrayList<RenderVisitor>) nodes) {
            plugin.configureParser(parserSettings);
            plugin.configureTheme(themeBuilder);
            plugin.visitHeading(builder3);
            plugin.visitImage(builder4);
            plugin.visitTable(typeRegistry3);
        }

        ThemeBuilder theme = new ThemeBuilder(themeBuilder);
        // The renderer's registry wraps the collected map in an unmodifiable view, so nothing can
        // add node types through it after build.
        TypeRegistry typeRegistry = new TypeRegistry(Collections.unmodifiableMap(typeRegistry3.map));
        builder3.navigator = theme;
        builder3.resultHandler = typeRegistry;
        // These defaults apply only where no plugin supplied a value during the loop above.
        if (builder3.screenState == null) {
            builder3.screenState = new ScreenStateImpl();
        }
        if (builder3.dataSource == null) {
            builder3.dataSource = new LogTagFactory(1);
        }
        if (builder3.eventSink == null) {
            builder3.eventSink = new EventPublisher();
        }
        if (builder3.settingsStore == null) {
            builder3.settingsStore = new SettingsStoreImpl(null);
        }
        if (builder3.nullSafety == null) {
            builder3.nullSafety = new NullSafetyImpl(2);
        }
        // A second holder receives the same references, plus the finished theme and registry, and
        // this is the holder that PluginBuilder gets.
        DependencyHolder builder5 = new DependencyHolder();
        builder5.navigator = theme;
        builder5.screenState = builder3.screenState;
        builder5.dataSource = builder3.dataSource;
        builder5.eventSink = builder3.eventSink;
        builder5.settingsStore = builder3.settingsStore;
        builder5.nullSafety = builder3.nullSafety;
        builder5.resultHandler = typeRegistry;
        PluginBuilder visitor = new PluginBuilder(builder4, builder5);

        TextView.BufferType bufferType = this.bufferType;
        MarkdownParser parser = new MarkdownParser();
        List blockFactories = (List) parserSettings.blockFactories;
        Set enabledBlockTypes = (Set) parserSettings.enabledBlockTypes;
        LinkedHashSet coreTypes = BlockFactoryRegistry.coreTypes;
        // Custom factories first, then the factories of the enabled core block types
        ArrayList factories = new ArrayList<>();
        factories.addAll(blockFactories);
        // Adds one factory per enabled core type, looked up in factoriesByType. The set's
        // iteration order fixes their order after the custom factories.
        for (Class type : (Set<Class>) enabledBlockTypes) {
            factories.add(BlockFactoryRegistry.factoriesByType.get(type));
        }
        parser.blockFactories = factories;
        InlineFactory inlineFactory = (InlineFactory) parserSettings.inlineFactory;
        // Without a plugin-supplied inline factory, a default one built from the same settings is
        // used.
        if (inlineFactory == null) {
            inlineFactory = new DefaultInlineFactory(parserSettings);
        }
        parser.inlineFactory = inlineFactory;
        parser.postProcessors = (List) parserSettings.postProcessors;
        List inlineProcessors = (List) (parser.inlineProcessors = (List) parserSettings.inlineProcessors);
        Map emptyMap = Collections.emptyMap();
        inlineFactory.create(new InlineContext(inlineProcessors, emptyMap));

        return new AnswerRenderer(bufferType, parser, visitor, Collections.unmodifiableList(nodes));
    }

    public final void usePlugin(RenderVisitor renderVisitor) {
        this.plugins.add(renderVisitor);
    }
}
