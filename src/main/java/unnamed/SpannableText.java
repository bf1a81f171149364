/*
 * Abstract base that declares Spannable but implements none of its methods, leaving them to
 * subclasses.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {
}
