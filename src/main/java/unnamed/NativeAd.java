/*
 * An ad content type that adds a headline, an icon and an event callback hook.
 */
package unnamed;

public interface NativeAd extends AdContent {
    String getHeadline();

    AdIcon getIcon();

    void setAdEventCallback(AdEventCallback callback);
}
