package com.dalsalor.yiyuan.main.download

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.base.vm.BaseVM
import loader.DataLoader

class DownloadVM : BaseVM<List<DownloadEntity>>() {
    /**
     * Publishes the task list at once when the manager already exists; otherwise waits for
     * DataLoader to finish so the list is built after setup.
     */
    fun check(activity: DownloadActivity){
         DownloadManager2.getInstance()?.let {
             setData(DownloadManager2.getInstance(activity).tasks)
        }
        if (DownloadManager2.getInstance() == null) {
            // load the tasks once the manager has been set up
            DataLoader.init(action = {
               
                setData( DownloadManager2.getInstance(activity).tasks)
            })
        }
    }
}
