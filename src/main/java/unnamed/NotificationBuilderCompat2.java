/*
 * Static helpers that forward one value to a platform Notification builder setter and return what
 * that setter returns, which is the same builder, so calls can be chained.
 */
package unnamed;

import android.app.Notification;
import android.widget.RemoteViews;

public abstract class NotificationBuilderCompat2 {

  /**
   * The flag tells the platform whether replies may be generated for this action.
   */
  public static Notification.Action.Builder withAllowGeneratedReplies(

                                                                             Notification.Action.Builder builder,
                                                                             boolean allowGeneratedReplies
  ) {
    return builder.setAllowGeneratedReplies(allowGeneratedReplies);

  }

  public static Notification.Builder withCustomBigContentView(Notification.Builder builder, RemoteViews contentView)
  {
      return builder.setCustomBigContentView(contentView);

  }

  public static Notification.Builder withCustomContentView(Notification.Builder builder, RemoteViews contentView) {
      return builder.setCustomContentView(contentView);
  }


  public static Notification.Builder withCustomHeadsUpContentView(Notification.Builder builder, RemoteViews contentView) {
      return builder.setCustomHeadsUpContentView(contentView);
  }

     /**
      * The array is handed to the setter unchanged, including null.
      */
     public static Notification.Builder withRemoteInputHistory(Notification.Builder builder, CharSequence[] text) {

      return builder.setRemoteInputHistory(text);

    }
}
