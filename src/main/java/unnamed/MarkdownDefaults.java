/*
 * Holds shared lazy Markdown settings and the helpers that use them. escapeMarkdown
 * backslash-escapes Markdown punctuation. sanitizeMarkdown rewrites only the text outside ```
 * fences, using the lazily built regexes, and then strips blocked image URLs from the whole
 * result. createMarkdownRenderer assembles a Markwon builder, starting without the core plugin,
 * from the core, typeface, body-size, strikethrough, table, task-list, movement and custom
 * inline-parser plugins plus a render config built from the many optional getters.
 * subSequenceNoCopy cuts a Spanned text while keeping its NoCopySpan spans, which a plain copy
 * would drop.
 */
package unnamed;

import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import kotlin.collections.ArraysKt;

import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Typeface;
import android.text.NoCopySpan;
import android.text.SpannableString;
import android.text.Spanned;

import com.hihonor.search.utils.LogUtils;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tasklist.TaskListPlugin;
import io.noties.markwon.inlineparser.MarkwonInlineParser;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;
import io.noties.markwon.inlineparser.OpenBracketInlineProcessor;
import io.noties.markwon.movement.MovementMethodPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Lazy;

/**
 * Markdown渲染默认配置和工具方法
 */
public abstract class MarkdownDefaults {
    /**
     * Callers read these holders through getValue and cast them: the regex holders to kotlin.text.Regex,
     * the sizes to Number and typefaceHolder to Typeface.
     */
    public static final Lazy imageRegex = AiConfigSupplier.newFlowOf(9);

    public static final Lazy linkRegex = AiConfigSupplier.newFlowOf(16);

    public static final Lazy headingRegex = AiConfigSupplier.newFlowOf(17);

    public static final Lazy quoteRegex = AiConfigSupplier.newFlowOf(18);

    public static final Lazy mathInlineRegex = AiConfigSupplier.newFlowOf(19);

    public static final Lazy mathBlockRegex = AiConfigSupplier.newFlowOf(20);

    public static final Lazy mathDisplayRegex = AiConfigSupplier.newFlowOf(21);

    /**
     * Read as a Number and converted to float. createMarkdownRenderer passes this value to
     * floatFunction.
     */
    public static final Lazy bodyTextSize = AiConfigSupplier.newFlowOf(22);

    public static final Lazy titleSize = AiConfigSupplier.newFlowOf(23);

    public static final Lazy paddingSize = AiConfigSupplier.newFlowOf(24);

    public static final Lazy textSizeTiny = AiConfigSupplier.newFlowOf(10);

    public static final Lazy textSizeSmall = AiConfigSupplier.newFlowOf(11);

    public static final Lazy textSizeMedium = AiConfigSupplier.newFlowOf(12);

    public static final Lazy textSizeLarge = AiConfigSupplier.newFlowOf(13);

    /**
     * 正文字体
     */
    public static final Lazy typefaceHolder = AiConfigSupplier.newFlowOf(14);

    /**
     * Kind 15 is the code-block span factory (new RendererFactory()), not a spacing: MarkdownRenderConfig reads it as
     * MarkdownDefaults.renderer and MarkdownPluginDelegate kind 1 as TextMetricsConfig.nodeRenderer (one job, pointed here);
     * typefaceHolder is their boldTypeface / TextMetricsConfig.typeface / AiConfigSupplier's typefaceLazy.
     */
    public static final Lazy lineSpacing = AiConfigSupplier.newFlowOf(15);

    /**
     * Escapes Markdown special characters in the given text.
     *
     * Special characters that will be escaped:
     *
     * \ ` * _ { } [ ] ( ) # + - . ! |
     */
    public static final String escapeMarkdown(String text)
    {
        Intrinsics.checkNotNullParameter(
            text,
            "input"
        );

        // These 16 characters are the ones listed in the doc comment, and any other character is
        // copied unchanged.
        Character[] charsToEscape = new Character[16];
        charsToEscape[0] = '\\';
        charsToEscape[1] = '`';
        charsToEscape[2] = '*';
        charsToEscape[3] = '_';
        charsToEscape[4] = '{';
        charsToEscape[5] = '}';
        charsToEscape[6] = '[';
        charsToEscape[7] = ']';
        charsToEscape[8] = '(';
        charsToEscape[9] = ')';
        charsToEscape[10] = '#';
        charsToEscape[11] = '+';
        charsToEscape[12] = '-';
        charsToEscape[13] = '.';
        charsToEscape[14] = '!';
        charsToEscape[15] = '|';

        int textLength = text.length();
        StringBuilder output = new StringBuilder();
        for (int index = 0; index < textLength; index++)
        {
            char c = text.charAt(index);
            // Each character is checked separately, so "1.a*b" becomes "1\.a\*b". An empty input
            // yields an empty string.
            if (ArraysKt.contains(charsToEscape, c))
            {
                output.append('\\');
            }

            output.append(c);
        }

        String outputString = output.toString();
        Intrinsics.checkNotNullExpressionValue(
            outputString,
            "toString(...)"
        );
        return outputString;
    }

    /**
     * 对 Markdown 文本进行清洗和处理
     */
    public static String sanitizeMarkdown(String text, boolean needRemoveLink, LinkedHashSet set, boolean needRemoveHeading,
        int nbsJoinPointIndex)
    {
        // nbsJoinPointIndex is a default-argument mask. Bit 2 forces needRemoveLink true, bit 4
        // replaces set with the empty set, bit 8 forces needRemoveHeading false, and
        // bit 16 skips the table and HTML cleanup.
        if ((nbsJoinPointIndex & 2) != 0) {
            needRemoveLink = true;
        }
        Iterable blockedImages;
        if ((nbsJoinPointIndex & 4) != 0) {
            blockedImages = SetsKt.emptySet();
        } else {
            blockedImages = set;
        }
        if ((nbsJoinPointIndex & 8) != 0) {
            needRemoveHeading = false;
        }
        boolean skipTagCleanup = (nbsJoinPointIndex & 16) != 0;

        Intrinsics.checkNotNullParameter(text, "markdown");
        Intrinsics.checkNotNullParameter(blockedImages, "blockedImages");

        String result;
        try {
            // Both cleanup regexes are lazy, so they are built only when table and HTML cleanup
            // runs, which is when bit 16 is clear.
            Lazy tableRegex = LazyKt.lazy(new AiConfigSupplier(26));
            Lazy htmlRegex = LazyKt.lazy(new AiConfigSupplier(27));

            // Splitting on ``` with no limit puts the text outside fences at even indices. For
            // example "a```code```b" gives ["a","code","b"], and only "a" and "b" are rewritten,
            // so the code at index 1 is left as written.
            ArrayList blocks = (ArrayList) CollectionsKt.toMutableList((Collection) StringsKt.split(text, new String[]{"```"}, false, 0));

            for (int i = 0; i < blocks.size(); i += 2) {
                CharSequence temp = (CharSequence) blocks.get(i);
                // 公式格式处理
                temp = ((Regex) mathInlineRegex.getValue()).replace(temp, "\\$\\$$1\\$\\$");
                temp = ((Regex) mathBlockRegex.getValue()).replace(temp, "\\$\\$$1\\$\\$");
                temp = ((Regex) mathDisplayRegex.getValue()).replace(temp, "\\$\\$$1\\$\\$");
                blocks.set(i, temp);
                temp = ((Regex) linkRegex.getValue()).replace((CharSequence) blocks.get(i), new MarkdownMatchReplacer(19));
                blocks.set(i, temp);
                temp = ((Regex) quoteRegex.getValue()).replace((CharSequence) blocks.get(i), new MarkdownMatchReplacer(20));
                blocks.set(i, temp);

                // Only when needRemoveLink is false are image, link and quote matches deleted
                // outright. This runs after the replacer passes above, so it deletes whatever
                // those passes produced that still matches.
                if (!needRemoveLink) {
                    temp = (CharSequence) blocks.get(i);
                    temp = ((Regex) imageRegex.getValue()).replace(temp, "");
                    temp = ((Regex) linkRegex.getValue()).replace(temp, "");
                    temp = ((Regex) quoteRegex.getValue()).replace(temp, "");
                    blocks.set(i, temp);
                }
                //移除数字后多余的空格
                if (needRemoveHeading) {
                    temp = (CharSequence) blocks.get(i);
                    Pattern digitDotPattern = Pattern.compile("(\\d)\\.\\s+");
                    Intrinsics.checkNotNullExpressionValue(digitDotPattern, "compile(...)");
                    Intrinsics.checkNotNullParameter(temp, "input");
                    // This collapses the whitespace after a digit and a dot, so "1.  Item" becomes
                    // "1.Item". It also touches decimals followed by a space.
                    String collapsed = digitDotPattern.matcher(temp).replaceAll("$1.");
                    Intrinsics.checkNotNullExpressionValue(collapsed, "replaceAll(...)");
                    blocks.set(i, collapsed);
                }
                if (!skipTagCleanup) {
                    temp = (CharSequence) blocks.get(i);
                    blocks.set(i, ((Regex) tableRegex.getValue()).replace(temp, ""));
                    temp = (CharSequence) blocks.get(i);
                    blocks.set(i, ((Regex) htmlRegex.getValue()).replace(temp, ""));
                }
            }

            // The blocks are rejoined with the same ``` separator, and limit -1 means the joined
            // text is never truncated, so the fenced blocks return unchanged in their places.
            result = CollectionsKt.joinToString(blocks, "```", "", "", -1, "...", null);

            // 移除被屏蔽的图片
            for (String ruleUrl : (Iterable<String>) blockedImages) {
                String ruleIo = ruleUrl + "\n";
                result = StringsKt.replace(StringsKt.replace(result, ruleIo, "", false), ruleUrl, "", false);
            }

            LogUtils logUtils = LogUtils.INSTANCE;
        } catch (Throwable e) {
            result = text;
        }

        return result;
    }

    /**
     * 创建 Markdown 渲染器
     */
    public static Markwon.Builder createMarkdownRenderer(ReferenceFieldLookup referenceFieldLookup, ReferenceFieldLookup referenceFieldLookup2, boolean optionEnabled, boolean extraOptionEnabled, Pattern pattern, MutableStateFlow mutableStateFlow, ProviderGetter
        linkProvider, ProviderGetter builder, ProviderGetter imageProvider, ProviderGetter output, ProviderGetter videoProvider, ProviderGetter codeProvider, ProviderGetter isFromHistory, TablePlugin tablePlugin, FloatStateSetter floatFunction, int linkColorResId, ProviderGetter function0, int pSDefConstructorMask)
    {
        ReferenceFieldLookup firstLookup;
        ReferenceFieldLookup secondLookup;
        boolean option;
        boolean extraOption;
        Pattern matcher;
        MutableStateFlow value;
        ProviderGetter linkGetter;
        ProviderGetter builderGetter;
        ProviderGetter imageGetter;
        ProviderGetter outputGetter;
        ProviderGetter videoGetter;
        ProviderGetter codeGetter;
        Function0 historyFunction;
        int colorResId;
        ProviderGetter functionGetter;
        // Each mask bit restores one argument's default, in the order the parameters are declared.
        // Bits 1 to 2048 set the matching value to null or false, 4096 substitutes
        // AiConfigSupplier(25) for isFromHistory, 32768 sets the link colour to 0 and 65536 sets
        // function0 to null. Bits 8192 and 16384 are never read, so tablePlugin and floatFunction
        // are always used as passed.
        if ((pSDefConstructorMask & 1) != 0)
        {
            firstLookup = null;
        }
        else
        {
            firstLookup = referenceFieldLookup;
        }
        if ((pSDefConstructorMask & 2) != 0)
        {
            secondLookup = null;
        }
        else
        {
            secondLookup = referenceFieldLookup2;
        }
        if ((pSDefConstructorMask & 4) != 0)
        {
            option = false;
        }
        else
        {
            option = optionEnabled;
        }
        if ((pSDefConstructorMask & 8) != 0)
        {
            extraOption = false;
        }
        else
        {
            extraOption = extraOptionEnabled;
        }
        if ((pSDefConstructorMask & 16) != 0)
        {
            matcher = null;
        }
        else
        {
            matcher = pattern;
        }
        if ((pSDefConstructorMask & 32) != 0)
        {
            value = null;
        }
        else
        {
            value = mutableStateFlow;
        }
        if (((pSDefConstructorMask & 64) != 0) ?
            true :
            false) {
            linkGetter = null;
        } else {
            linkGetter = linkProvider;
        }
        if (((pSDefConstructorMask & 128) != 0) ?
            true :
            false) {
            builderGetter = null;
        } else {
            builderGetter = builder;
        }
        if (((pSDefConstructorMask & 256) != 0) ?
            true :
            false) {
            imageGetter = null;
        } else {
            imageGetter = imageProvider;
        }
        if (((pSDefConstructorMask & 512) != 0) ?
            true :
            false) {
            outputGetter = null;
        } else {
            outputGetter = output;
        }
        if ((pSDefConstructorMask & 1024) != 0) {
            videoGetter = null;
        } else {
            videoGetter = videoProvider;
        }
        if ((pSDefConstructorMask & 2048) != 0) {
            codeGetter = null;
        } else {
            codeGetter = codeProvider;
        }
        if ((pSDefConstructorMask & 4096) != 0) {
            historyFunction = new AiConfigSupplier(25);
        } else {
            historyFunction = isFromHistory;
        }
        if (((pSDefConstructorMask & 32768) == 0)) {
            colorResId = linkColorResId;
        } else {
            colorResId = 0;
        }
        if (((pSDefConstructorMask & 65536) == 0)) {
            functionGetter = function0;
        } else {
            functionGetter = null;
        }

        // isFromHistory and tablePlugin must be non-null after defaults are applied, or these
        // checks throw before any plugin is added.
        Intrinsics.checkNotNullParameter(historyFunction, "isFromHistory");
        Intrinsics.checkNotNullParameter(tablePlugin, "tablePlugin");

        Context context = AppContextHolder2.getAppContext();
        // builderNoCore starts with no plugins at all, which is why CorePlugin is added explicitly
        // on the next line and before the others.
        Markwon.Builder builder2 = Markwon.builderNoCore(context);

        // Markwon's core plugin (the nodes' spans and visitors; RichTextRenderer is the app's copy of it)
        builder2.usePlugin(CorePlugin.create());

        Object object = typefaceHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(object, "<get-typeface>(...)");
        builder2.usePlugin(new ThemeTypefaceModule((Typeface)object));
        // floatFunction receives the body text size as a float and must return a RenderVisitor,
        // which is used as a plugin.
        builder2.usePlugin((RenderVisitor)floatFunction.invoke(((Number)bodyTextSize.getValue()).floatValue()));
        builder2.usePlugin(new MarkdownExtPlugin());
        builder2.usePlugin(StrikethroughPlugin.create());
        builder2.usePlugin(tablePlugin);
        builder2.usePlugin(TaskListPlugin.create(AppContextHolder2.getAppContext()));

        SpanClickMovementMethod clickMovementMethod = new SpanClickMovementMethod();
        // The shared movement method lets clickable spans in the rendered text receive taps.
        builder2.usePlugin(MovementMethodPlugin.create(clickMovementMethod));

        MarkwonInlineParser.FactoryBuilder mergingFactory = MarkwonInlineParser.factoryBuilder();

        // The optional pattern, possibly null, is given to the placeholder parser, which is
        // registered first among the custom inline processors.
        PlaceholderParser placeholderParser = new PlaceholderParser(matcher);
        mergingFactory.addInlineProcessor(placeholderParser);

        mergingFactory.addInlineProcessor(new VideoInlineParser());
        mergingFactory.addInlineProcessor(new InlineTagProcessor());
        mergingFactory.addInlineProcessor(new ImageListInlineProcessor());

        // 移除默认的 OpenBracketInlineProcessor
        mergingFactory.excludeInlineProcessor(OpenBracketInlineProcessor.class);

        builder2.usePlugin(MarkwonInlineParserPlugin.create(mergingFactory));
        // The render config receives every resolved getter and flag. The builder is returned
        // unbuilt, so callers can add plugins before calling build().
        builder2.usePlugin(new MarkdownRenderConfig(
            functionGetter,
            colorResId,
            codeGetter,
            option,
            videoGetter,
            builderGetter,
            imageGetter,
            outputGetter,
            firstLookup,
            secondLookup,
            historyFunction,
            value,
            linkGetter,
            extraOption
        ));

        return builder2;
    }

    /**
     * 扩展函数
     */
    public static final CharSequence subSequenceNoCopy(CharSequence text, int start, int end) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        try {
            // A plain CharSequence has no spans to preserve, so an ordinary subSequence is enough.
            if (!(text instanceof Spanned)) {
                return text.subSequence(start, end);
            }
            SpannableString sub = new SpannableString(text.subSequence(start, end));
            Object[] spans = (Object[]) ((Spanned) text).getSpans(start, end, NoCopySpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "getSpans(...)");
            for (Object span : spans) {
                NoCopySpan ncs = (NoCopySpan) span;
                // Span bounds are shifted into the slice and clipped to it. For example, a span at
                // 2..10 cut at start 5 and end 8 becomes 0..3.
                sub.setSpan(ncs,
                    Math.max(0, ((Spanned) text).getSpanStart(ncs) - start),
                    Math.min(end - start, ((Spanned) text).getSpanEnd(ncs) - start),
                    ((Spanned) text).getSpanFlags(ncs));
            }
            return sub;
        } catch (Throwable unused) {
            return text;
        }
    }
}
