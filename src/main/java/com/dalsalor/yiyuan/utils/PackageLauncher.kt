package com.dalsalor.yiyuan.utils

object PackageLauncher {

    // Opens the installed app; runs orElse when it cannot be launched
    fun launchPackageOrElse(packageName: String?, orElse: () -> Unit) {
        if (packageName.isNullOrBlank() || !AppPackageUtils.isAppInstalled(AppUtils.getApplication(), packageName)) {
            orElse()
            return
        }
        AppPackageUtils.launchPackage(packageName)
    }
}
