/*
 * Looks up six standard charsets once, when the class loads, and keeps only UTF-8, in UTF_8; the
 * other lookups are null-checked and then discarded. Charset.forName throws for an unsupported
 * name, so a failing lookup would make class initialisation fail.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;

public abstract class CharsetConstants {
    public static final Charset UTF_8;
    public static volatile Charset firstCachedCharset;
    public static volatile Charset secondCachedCharset;

    static {
        Charset utf8 = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(utf8, "forName(...)");
        UTF_8 = utf8;
        Charset utf16 = Charset.forName("UTF-16");
        Intrinsics.checkNotNullExpressionValue(utf16, "forName(...)");
        Charset utf16be = Charset.forName("UTF-16BE");
        Intrinsics.checkNotNullExpressionValue(utf16be, "forName(...)");
        Charset utf16le = Charset.forName("UTF-16LE");
        Intrinsics.checkNotNullExpressionValue(utf16le, "forName(...)");
        Charset usAscii = Charset.forName("US-ASCII");
        Intrinsics.checkNotNullExpressionValue(usAscii, "forName(...)");
        Charset iso88591 = Charset.forName("ISO-8859-1");
        Intrinsics.checkNotNullExpressionValue(iso88591, "forName(...)");
    }
}
