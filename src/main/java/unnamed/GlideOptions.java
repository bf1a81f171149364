/*
 * Two shared Glide load options keyed by GIF option names: disable-animation defaults to false,
 * and decode format defaults to Callback2.defaultFormat.
 */
package unnamed;

public abstract class GlideOptions {
    public static final LoadOption disableAnimation =
            LoadOption.of(
                    Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    public static final LoadOption decodeFormat =
            LoadOption.of(
                    Callback2.defaultFormat,
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
}
