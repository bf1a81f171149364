package unnamed

import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * What the satisfaction survey's picture row and its help link tell the dialog: the add tile asks
 * for a picture, a picture's delete mark removes it, the help text's link opens complaints. The
 * picture adapter and the link span hold it as a function: a [Uri] argument is a picture being
 * deleted, anything else (the tapped view) is the link. The adapter tells of a deleted picture before
 * it takes it out of its list, so [deleteClick] runs on the main thread's next turn, once it is out.
 */
interface PictureListener : (Any?) -> Unit {
    fun addPicture() {}

    fun deleteClick(position: Int) {}

    fun linkToComplaints() {}

    override fun invoke(target: Any?) {
        if (target is Uri) Handler(Looper.getMainLooper()).post { deleteClick(-1) } else linkToComplaints()
    }
}
