package unnamed

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The feedback page's device picker (FeedbackActivity sets its content and shapes the sheet it finds
 * under design_bottom_sheet): a Material bottom-sheet dialog.
 */
class LogDeviceDialog(context: Context) : BottomSheetDialog(context)
