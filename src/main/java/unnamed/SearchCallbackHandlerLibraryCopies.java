/*
 * Dispatches on index to one small callback body, each casting obj to what it needs. Case 3
 * formats a byte as hex, 11 posts a voice-focus event, 14 stores the local AI search privacy flag,
 * and 17 sets image load options. Cases 19 to 22 rewrite citation text into [[...]] form, and 24
 * to 26 store how many times three authorization prompts were shown. Cases 19 and 20 create new
 * SearchCallbackHandler instances of kinds 21 and 22 as their per-piece and per-match callbacks,
 * so those kinds must stay in step with them. The setting and event cases return Unit.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.AisoResultFragment;
import com.hihonor.search.liveeventbus.LiveEventBus;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;

// Kept out of the build by hand (build-excludes.txt). Kinds of SearchCallbackHandler.invoke,
// unchanged: no file creates a SearchCallbackHandler with these kinds (the tree creates 0, 4, 5, 6, 7,
// 10, 15, 16 and 18; 21 and 22 only inside 19 and 20), and their bodies read classes or members no
// file holds: 3 (FileUtils2, FormatUtils), 11 (TtsFocusRequest), 14 (PrefsHolder.put), 17 (the image
// load options ImageSize / DefaultLoadStyle), 19 to 22 (the decompiled regex match classes and
// MarkdownDefaults.citationPattern / citationRegex, TextConcat), 24 to 26 (AbstractLocalAiProcessor,
// SettingStore.put).
abstract class SearchCallbackHandlerLibraryCopies {
    Object invoke(int index, Object obj) {
        switch (index) {
            case 3:
                // Formats one byte as two lowercase hex digits, for example 10 becomes "0a".
                Object[] formatArgs = new Object[1];
                // Unboxing throws NullPointerException when obj is null, and so does the unboxing
                // in the other Boolean and Integer cases.
                byte byteValue = ((Byte) obj).byteValue();
                Set prefixes = FileUtils2.imagePathPrefix;
                formatArgs[0] = Byte.valueOf(byteValue);
                return FormatUtils.format(formatArgs, 1, "%02x", "format(...)");
            case 11:
                boolean hasFocus = ((Boolean) obj).booleanValue();
                SearchCallbackHandler voiceHandler = AisoResultFragment.CONFIG;
                // The event carries only the focus flag and reaches whoever observes the
                // hn_search_voice_focus key on LiveEventBus.
                LiveEventBus.INSTANCE.get("hn_search_voice_focus", TtsFocusRequest.class).post(new TtsFocusRequest(hasFocus));
                return Unit.INSTANCE;
            case 14:
                boolean privacyStatus = ((Boolean) obj).booleanValue();
                PrefsHolder.INSTANCE.put("key_local_ai_search_privacy_status", privacyStatus);
                return Unit.INSTANCE;
            case 17:
                EffectParams load4 = (EffectParams) obj;
                Intrinsics.checkNotNullParameter(load4, "$this$load");
                load4.imageSize = ImageSize.DEFAULT;
                load4.loadStyle = DefaultLoadStyle.DEFAULT;
                // The same bg_app_sug drawable serves both as the placeholder while loading and as
                // the fallback when there is no image source.
                load4.placeholder(R.drawable.bg_app_sug);
                load4.fallback(R.drawable.bg_app_sug);
                load4.useTransition = false;
                return Unit.INSTANCE;
            case 19:
                RegexMatch match = (RegexMatch) obj;
                Lazy lazyValue = MarkdownDefaults.citationPattern;
                // Splitting with limit 0 keeps every piece, and joinToString with an empty
                // separator joins the wrapped pieces with nothing between them; text without "^^"
                // yields one piece, so "a" becomes "[[a]]".
                Intrinsics.checkNotNullParameter(match, "matchResult");
                // Splits group 1 on "^^" and wraps each piece, so "a^^b" becomes "[[a]][[b]]".
                return CollectionsKt.joinToString((Iterable) StringsKt.split((String) ((MatchGroupValues) ((MatcherRegexMatch) match).groupValues()).get(1), new String[]{"^^"}, 0, 6), "", null, null, 0, null, new SearchCallbackHandler(21), 30);
            case 20:
                RegexMatch match2 = (RegexMatch) obj;
                Lazy lazyValue2 = MarkdownDefaults.citationPattern;
                Intrinsics.checkNotNullParameter(match2, "matchResult");
                // group() returns the whole matched text rather than one group, so that case 22
                // can find each inner citation inside it.
                String value = ((MatcherRegexMatch) match2).matcher.group();
                Intrinsics.checkNotNullExpressionValue(value, "group(...)");
                // Rewrites every inner citation in the whole match using case 22.
                return ((ErrorCodeMatcher) MarkdownDefaults.citationRegex.getValue()).replace(value, new SearchCallbackHandler(22));
            case 21:
                String text = (String) obj;
                Lazy lazyValue3 = MarkdownDefaults.citationPattern;
                Intrinsics.checkNotNullParameter(text, "it");
                return "[[" + text + "]]";
            case 22:
                RegexMatch singleMatch = (RegexMatch) obj;
                Lazy lazyValue4 = MarkdownDefaults.citationPattern;
                Intrinsics.checkNotNullParameter(singleMatch, "singleMatch");
                // Only group 1 of each inner match is kept inside the brackets; anything else that
                // match covered is dropped from the result.
                return TextConcat.concat("[[", (String) ((MatchGroupValues) ((MatcherRegexMatch) singleMatch).groupValues()).get(1), "]]");
            case 24:
                int crossAuthTimes = ((Integer) obj).intValue();
                AppStateItem[] appStateItemArr = AbstractLocalAiProcessor.properties;
                // Cases 24, 25 and 26 differ only in the SettingStore key the count is written
                // under.
                SettingStore.INSTANCE.put("key_cross_auth_show_times", crossAuthTimes);
                return Unit.INSTANCE;
            case 25:
                int authorizedAppTimes = ((Integer) obj).intValue();
                AppStateItem[] appStateItemArr2 = AbstractLocalAiProcessor.properties;
                SettingStore.INSTANCE.put("key_authorized_app_auth_show_times", authorizedAppTimes);
                return Unit.INSTANCE;
            case 26:
                int loginAuthTimes = ((Integer) obj).intValue();
                AppStateItem[] appStateItemArr3 = AbstractLocalAiProcessor.properties;
                SettingStore.INSTANCE.put("key_login_auth_show_times", loginAuthTimes);
                return Unit.INSTANCE;
            default:
                // Indexes that are not listed return null without touching obj.
                return null;
        }
    }
}
