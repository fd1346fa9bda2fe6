/*
 * Publishes the download manager's task list as this view model's data: directly when the manager
 * already exists, otherwise from inside the action passed to DataLoader.init.
 */
package com.dalsalor.yiyuan.main.download

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.vm.BaseVM
import loader.DataLoader

class DownloadVM : BaseVM<List<DownloadEntity>>() {
    fun check(activity: DownloadActivity){
         DownloadEntityManager.getInstance()?.let {
             setData(DownloadEntityManager.getInstance(activity).tasks)
        }
        // Rechecked after the first branch, so when a manager exists the init path is skipped.
        if (DownloadEntityManager.getInstance() == null) {
            // load the tasks once the manager has been set up
            DataLoader.init(action = {
               
                setData( DownloadEntityManager.getInstance(activity).tasks)
            })
        }
    }
}
