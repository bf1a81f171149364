package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.aiso.AisoPhotoBigActivity
import com.hihonor.search.feature.aiso.data.model.Image
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView

/**
 * The album screen's grid: one square picture a cell, in list order. A tap opens the big-picture
 * screen on that picture with the whole album and the answer's ids.
 */
class PhotoAlbumAdapter(
    private val activity: Activity,
    photoAlbum: ArrayList<Parcelable>,
    private val reqId: String,
    private val webReqId: String,
    private val llmCode: String,
    private val spId: String,
    private val query: String,
) : RecyclerView.Adapter<PhotoAlbumAdapter.PhotoHolder>() {
    /** The album's pictures (the album's entries that are images). */
    val imageUrlList: ArrayList<Image> = ArrayList(photoAlbum.filterIsInstance<Image>())

    class PhotoHolder(val imageView: HwImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        val imageView = HwImageView(parent.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val spanCount = ((parent as? RecyclerView)?.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // Square cells once the grid has a width; before its first layout the picture's own height.
        val side = if (parent.measuredWidth > 0) parent.measuredWidth / spanCount else ViewGroup.LayoutParams.WRAP_CONTENT
        imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side)
        return PhotoHolder(imageView)
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val image = imageUrlList[position]
        ActivityUtils.loadImage(holder.imageView, image.url)
        holder.imageView.contentDescription = image.title
        holder.imageView.setOnClickListener { openBigPhoto(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = imageUrlList.size

    private fun openBigPhoto(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val intent = Intent(activity, AisoPhotoBigActivity::class.java)
        intent.putParcelableArrayListExtra("KEY_PHOTO_ALBUM", imageUrlList)
        intent.putExtra("KEY_PHOTO_ALBUM_POSITION", position)
        intent.putExtra("req_id", reqId)
        intent.putExtra("web_req_id", webReqId)
        intent.putExtra("llm_code", llmCode)
        intent.putExtra("sp_id", spId)
        intent.putExtra("query", query)
        activity.startActivity(intent)
    }
}
