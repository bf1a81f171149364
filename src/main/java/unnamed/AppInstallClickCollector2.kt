package unnamed

import com.hihonor.search.feature.mainpage.data.local.model.ExpGameCenterItemData
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton

suspend fun AppInstallClickCollector2(index: Int, mode: Int, data: ExpGameCenterItemData, callbacks: GameCenterWithBtnViewHolder, button: AppInstallButton, badge: Int?, iconUrl: String) {
            // Collection suspends until the flow ends or the caller cancels it, routing each
            // button event to its handler.
            button.clickEventFlow.collect {
              when (it) {
                AppInstallButtonEvent.Download -> {
                  callbacks.onGameDownloadClick(iconUrl, data, index, badge)
                }
                AppInstallButtonEvent.Pause -> {
                  callbacks.onGamePauseClick(iconUrl, data, index, badge)
                }
                AppInstallButtonEvent.Resume -> {
                  callbacks.onGameResumeClick(iconUrl, data, index, badge)
                }
                AppInstallButtonEvent.Cancel -> {
                  callbacks.onGameCancelClick(iconUrl, data, index, badge)
                }
                AppInstallButtonEvent.Update -> {
                  callbacks.appUpdate(mode, iconUrl, data, index, badge)
                }
                // A launch counts as both an app launch and an item click; launch is reported
                // first.
                AppInstallButtonEvent.Launch -> {
                  callbacks.appLaunch(data,iconUrl, badge)
                  callbacks.appClick(mode, iconUrl, data, index, badge)
                }
              }
            }
          }
