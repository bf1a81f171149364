package unnamed

import android.os.Binder
import android.os.Bundle

/** Carries the web view's saved state through the activity's saved instance state (putBinder/getBinder). */
class WebStateBinder(val value: Bundle) : Binder()
