package unnamed

import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.toJson

/**
 * The user-portrait labels of the search config ([com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp.portraitLabelList]),
 * used by its caller [SearchConfigSaver]: `label().uploadLabels(labels, replace)`. The labels go to the
 * AI search side; the on-device AI engine is not present here, so they are kept in [AppConfig]
 * ("key_portrait_labels") for it. With replace the stored labels are the given ones, else they are added.
 */
fun label(): PortraitLabels = PortraitLabels

object PortraitLabels {
    @Volatile
    var labels: List<String> = emptyList()
        private set

    @Synchronized
    fun uploadLabels(newLabels: MutableList<String>, replace: Boolean) {
        labels = if (replace) newLabels.toList() else (labels + newLabels).distinct()
        LogUtils.i("AiSo", "up labels ${labels.size}")
        AppConfig.instance.putValue("key_portrait_labels", labels.toJson() ?: "")
    }
}
