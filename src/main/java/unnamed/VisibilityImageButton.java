/*
 * ImageButton that keeps the last visibility requested through setVisibility apart from the
 * visibility actually applied. Calling internalSetVisibility with explicitlyRequested false
 * changes what is shown but leaves the stored value alone. getUserSetVisibility therefore reports
 * the last explicit request. The constructor seeds that value from the visibility set during
 * inflation.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {

  private int userSetVisibility;

  public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    userSetVisibility = getVisibility();
  }

  public final int getUserSetVisibility() {
    return userSetVisibility;
  }

  /**
   * Sets the visibility, updating {@link #userSetVisibility} only when explicitly requested.
   */
  public final void internalSetVisibility(int visibility, boolean explicitlyRequested) {
    super.setVisibility(visibility);
    if (explicitlyRequested) {
      userSetVisibility = visibility;
    }
  }

  @Override
  public void setVisibility(int visibility) {
    internalSetVisibility(visibility, true);
  }

}
