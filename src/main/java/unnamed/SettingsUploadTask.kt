/*
 * Fetches the settings list and uploads it through SettingsUploadManager, reading and changing its
 * shared retryCount, forceUpload flag and handler thread. A null list ends the task. A list at or
 * above the configured threshold is uploaded with forceUpload set. A shorter one is reported and
 * message 1 is posted to a SettingsHandler, unless retryCount is exactly 3; then the count is
 * raised and the list uploaded anyway with forceUpload cleared.
 */
package unnamed

import android.os.HandlerThread

import com.hihonor.search.utils.LogUtils

internal class SettingsUploadTask() {
    suspend operator fun invoke() {
        // The settings source is fixed at build time.
        val env = "contentProvider"
        // As env is set, SettingProviderFetcher is used.
        val settingTask = if (env == "searchKit") {
            SystemSettingsFetcher()
        } else if (env == "contentProvider") {
            SettingProviderFetcher()
        } else {
            SystemSettingsFetcher()
        }
        val settingList = settingTask.fetch() ?: return
        val threshold = AppConfig.instance.getValue<Int>(300, "key_switch_local_ai_settings_threshold")
        LogUtils.i("SettingsManager", "uploadSettings: size = ${settingList.size}, threshold = $threshold")
        // With a threshold of 300, 300 entries are uploaded here and 299 are not.
        if (settingList.size >= threshold) {
            SettingsUploadManager.reset()
            SettingsUploadManager.forceUpload.set(true)
            SettingsUploadManager.upload(settingList)
            return
        }
        if (SettingsUploadManager.retryCount.get() != 3) {
            LogUtils.e("SettingsManager", "uploadSettings: less than threshold.")
            SettingsUploadManager.report("less than threshold|" + SettingsUploadManager.retryCount.get())
            // The thread and its handler are created once and reused by later calls.
            if (SettingsUploadManager.settingsThread == null) {
                SettingsUploadManager.settingsThread = HandlerThread("settings_thread").apply {
                    start()
                }
            }
            if (SettingsUploadManager.settingsHandler == null) {
                SettingsUploadManager.settingsThread?.looper?.run {
                    SettingsUploadManager.settingsHandler = SettingsHandler(this)
                }
            }
            SettingsUploadManager.settingsHandler?.sendEmptyMessage(1)
            return
        }
        // Only reached when retryCount is 3; it becomes 4.
        SettingsUploadManager.retryCount.incrementAndGet()
        SettingsUploadManager.reset()
        SettingsUploadManager.forceUpload.set(false)
        SettingsUploadManager.upload(settingList)
        SettingsUploadManager.report("last retry and force upload|" + settingList.size)
    }
}
