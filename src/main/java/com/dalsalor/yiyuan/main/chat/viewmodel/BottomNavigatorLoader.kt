/*
 * Picks which bottom-bar entry the chat room shows. It reads the local download tasks on the IO
 * dispatcher while the group's bottom-bar list is fetched over HTTP, then waits for the tasks and
 * chooses an entry. The chosen entry goes to the view model's readBottomNavigator, and newFlag
 * records whether one was found.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.collection.arrayMapOf
import com.dalsalor.common.db.db.DownloadDataBase
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadBottomNavigator(viewModel: ChartRoomViewModel, tid: String, gameId: Int?) {
  // Started with async so the database read overlaps the network request below; its result is
  // awaited only once the request has returned.
  val deferredDownloadTasks = async(Dispatchers.IO) {
    val context = BTApp.getContext()
    val downloadDatabase = DownloadDataBase.getInstance(context)
    downloadDatabase.downloadTaskDao.allDownloadTask
  }
  val params = arrayMapOf<String, Any>("tid" to tid)
  val map = BasePresenter.setGetParams(params)
  val bottomNavigatorBean = BTApp.getInstances().httpServerKt.getImGroupBottomBar(map)
  val downloadTasks = deferredDownloadTasks.await()
  val filterFirst =
    bottomNavigatorBean.data?.firstOrNull { it?.type == 0 }
  val filterSecond =
    bottomNavigatorBean.data?.firstOrNull { it?.type == 1 }
  // The type-0 entry is shown only while the game is not downloaded yet
  val filterSecondTemp =
    if (filterFirst != null) {
    val gamesAlreadyDownloaded = downloadTasks.map { it.gameId }
    // Example: gameId 5 with a stored task for game 5 yields the type-1 entry; without such a task
    // the type-0 entry is shown.
    if (gamesAlreadyDownloaded.contains(gameId)) {
      filterSecond
    } else {
      filterFirst
    }
  } else {
    filterSecond
  }
  // When neither entry exists, newFlag becomes false but readBottomNavigator keeps its previous
  // value.
  viewModel.newFlag.set(filterSecondTemp != null)
  if (filterSecondTemp != null) {
    viewModel.readBottomNavigator.value = filterSecondTemp
  }
}
