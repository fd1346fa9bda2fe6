/*
 * Coordinates Android runtime permission requests for storage, media images, camera and audio
 * around persisted refusal flags in MmkvPrefs. Entry points test the current grant first. They
 * then either show an explanatory PermissionAuthDialog, whose agreement starts an RxPermissions
 * request, or, when a refusal for that kind is already stored, skip the system prompt and show a
 * dialog leading to the app's settings page. Each request method writes its refusal flag when the
 * user declines, so one refusal changes every later check for that kind, and results reach callers
 * asynchronously through Boolean callbacks.
 */
package com.dalsalor.yiyuan.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.dialog.PermissionAudioSettingDialog
import com.dalsalor.yiyuan.dialog.PermissionAuthDialog
import com.dalsalor.yiyuan.dialog.PermissionSettingDialog
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.kapaiougdt00.R
import io.reactivex.disposables.Disposable
import rxpermissions.RxPermissions

object FlavorsUtil {
    /**
     * 申请权限，相册
     */
    fun checkPhotoPermission(
        activity: Activity,
        callback: ((aBoolean: Boolean) -> Unit)? = null
    ): Boolean {
        // Returns true only when the permission is already held, and in that case the callback is
        // not invoked, so callers must handle both the return value and the callback.
        if (AppSessionHelper.hasCameraPermission(activity)) {
            return true
        }
        // A refusal stored earlier by requestCameraPermission sends the user to the settings
        // dialog, with the non-storage wording, instead of asking again.
        if (MmkvPrefs.getBooleanWithDefault("permission_photo_denied_key", false)) {
            showGoSettingDialog(activity, false)
            callback?.invoke(false)
            return false
        }
        // Type 2 makes the explanatory dialog request CAMERA on agreement; the false return only
        // means the answer is still pending.
        showPermissionAuthDialog(activity, 2, callback = callback)
        return false
    }

    fun checkMediaStoragePermission(activity: Activity, callback: (aBoolean: Boolean) -> Unit) {
        // Unlike checkStoragePermission, this entry point first checks the current grant, backing
        // up guest info and reporting true at once when storage is already available.
        if (AppSessionHelper.hasStoragePermission(activity)) {
            AppSessionHelper.backupGuestInfo(activity)
            callback.invoke(true)
            return
        }
        checkStoragePermission(activity, callback)
    }

    /**
     * 媒体权限
     */
    fun requestMediaPermissions(
        activity: Activity,
        callback: ((aBoolean: Boolean) -> Unit)?
    ) {
        // 仅 Android 13 及以上请求
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The variable is captured by the subscriber so the subscription can dispose itself
            // once the first result arrives.
            var disposable: Disposable? = null
            disposable = RxPermissions(activity).request(
                Manifest.permission.READ_MEDIA_IMAGES
            ).subscribe(
                { granted ->
                    // 取消订阅
                    disposable?.dispose()
                    disposable = null
                    // Backup depends on the actual storage check, not on the granted flag, so it
                    // can run even when the request was refused.
                    if (AppSessionHelper.hasStoragePermission(activity)) {
                        AppSessionHelper.backupGuestInfo(activity)
                    }
                    // Only a refusal touches the flag, and a grant does not clear it here, so
                    // after one refusal checkStoragePermission goes straight to the settings
                    // dialog.
                    if (!granted) {
                        MmkvPrefs.putBoolean(
                            "permission_storage_denied_key",
                            true
                        )
                    }
                    callback?.invoke(granted)
                },
                {
                    // An error from the request is reported as not granted, then the storage
                    // wording of the settings dialog is shown.
                    callback?.invoke(false)
                    showGoSettingDialog(activity, true)
                }
            )
        }
    }

    /**
     * 检查初始存储权限
     */
    fun checkInitialStorage(activity: Activity): Boolean {
        // Storage is demanded only when getInitDownCacheResult() returns false; when it returns
        // true, this returns true even without the permission and no prompt appears.
        return ensureStorageOrPrompt(
            activity,
            /*是否必须要申请文件存读写权限*/
            !BTApp.getInstances().getInitDownCacheResult()
        )
    }

    /**
     * 申请权限，存储
     */
    fun checkStoragePermission(activity: Activity, callback: ((aBoolean: Boolean) -> Unit)? = null) {
        // Checked before any dialog: once a storage refusal is stored, the system prompt is not
        // shown again and the user is pointed to settings.
        if (MmkvPrefs.getBooleanWithDefault("permission_storage_denied_key", false)) {
            showGoSettingDialog(activity, true)
            callback?.invoke(false)
            return
        }
        // Type 1 resolves to READ_MEDIA_IMAGES on Android 13 and above, or to the two legacy
        // storage permissions below it.
        showPermissionAuthDialog(activity, 1, callback)


    }

    /**
     * 存储权限，必须同意
     * @return 是否有存储权限，不必申请时也为 true
     */
    fun ensureStorageOrPrompt(activity: Activity, mustHasStoragePermission: Boolean): Boolean {
        // An existing grant wins before the mustHasStoragePermission flag is consulted, and each
        // such success also refreshes the guest info backup.
        if (AppSessionHelper.hasStoragePermission(activity)) {//有权限
            AppSessionHelper.backupGuestInfo(activity)
            return true
        }
        if (mustHasStoragePermission) {
            checkStoragePermission(activity)//没有权限
            // False here means a prompt was started; its outcome is not reported back to this
            // caller.
            return false
        }
        return true
    }

    fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        // Request code 16 is what the activity receives in onActivityResult when the user returns
        // from the settings screen.
        activity.startActivityForResult(intent, 16)
    }

    /**
     * 判断权限是否已经获取
     */
    internal fun isPermissionGranted(permission: String): Boolean {

        // Uses the application context from BTApp rather than an activity, so it can be called
        // without one.
        return ContextCompat.checkSelfPermission(
            BTApp.getContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    //是否有权限
    internal fun hasAnyPermissionGranted(permissionArray: Array<out String>?): Boolean {
        // A null or empty array leaves result at false.
        var result = false
        if (permissionArray != null) {
            for (item in permissionArray) {
                result = isPermissionGranted(item)
            }
        }
        return result
    }

    /**
     * 申请所有权限，相册，存储，录音
     */
    fun showAllPermissionDialog(activity: Activity, callback: (aBoolean: Boolean) -> Unit): Boolean {

        // Returns true only when storage, camera and audio are all granted.
        if (arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ).all { isPermissionGranted(it) }
        ) {
            return true;
        } else {
            // Any one stored refusal among photo, storage and audio skips the whole chain and
            // shows the combined settings dialog.
            if (MmkvPrefs.getBooleanWithDefault("permission_photo_denied_key", false)
                || MmkvPrefs.getBooleanWithDefault("permission_storage_denied_key", false)
                || MmkvPrefs.getBooleanWithDefault(
                    "permission_record_audio_denied_key",
                    false
                )
            ) {
                // 显示全部设置窗口
                showAllSettingDialog(activity)
                callback.invoke(false)
                return false
            }

            // On agreement the requests run one after another, storage, then camera, then audio,
            // each starting only after the previous one was granted, so the callback gets true
            // only if all three were.
            val dialog = PermissionAuthDialog(activity, 3) { isAgree ->
                if (isAgree) {
                    requestStoragePermission(activity) { isAgree ->
                        if (isAgree) {
                            requestCameraPermission(activity) { isAgree ->
                                if (isAgree) {
                                    requestAudioPermission(activity) { isAgree ->
                                        callback.invoke(isAgree)
                                        // The callback gets the audio result first; only a refusal
                                        // also opens the combined settings dialog.
                                        if (!isAgree) {
                                            showAllSettingDialog(activity)
                                        }
                                    }
                                } else {
                                    callback.invoke(false)
                                    showAllSettingDialog(activity)

                                }

                            }
                        } else {
                            callback.invoke(false)
                            showAllSettingDialog(activity)
                        }
                    }
                } else {
                    showAllSettingDialog(activity)
                }
            }
            dialog.show()
            VdsAgent.showDialog(dialog)
            // False here means the chain is still running; the outcome arrives through the
            // callback.
            return false
        }
    }

    /**
     * 申请权限，存储 同步申请 READ_EXTERNAL_STORAGE、WRITE_EXTERNAL_STORAGE
     */
    fun requestStoragePermission(
        activity: Activity,
        callback: ((aBoolean: Boolean) -> Unit)?
    ) {
        var disposable: Disposable? = null
        // Both storage permissions are requested together, and RxPermissions emits one combined
        // Boolean that is true only if both are granted.
        disposable = RxPermissions(activity).request(
            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ).subscribe(
            { granted ->
                // 取消订阅
                disposable?.dispose()
                disposable = null
                if (AppSessionHelper.hasStoragePermission(activity)) {
                    AppSessionHelper.backupGuestInfo(activity)
                }
                // A refusal writes the shared storage flag, which checkStoragePermission and
                // showAllPermissionDialog read.
                if (!granted) {
                    MmkvPrefs.putBoolean(
                        "permission_storage_denied_key",
                        true
                    )
                }
                callback?.invoke(granted)
            },
            {
                callback?.invoke(false)
                showGoSettingDialog(activity, true)
            }
        )
    }

    /**
     * 申请权限，相机
     */
    fun requestCameraPermission(
        activity: Activity, callback: ((aBoolean: Boolean) -> Unit)?
    ) {
        var disposable: Disposable? = null
        disposable = RxPermissions(activity).request(
            Manifest.permission.CAMERA,
        ).subscribe(
            { granted ->
                //取消订阅
                disposable?.dispose()
                disposable = null
                // A camera refusal writes the photo flag, which checkPhotoPermission and
                // showAllPermissionDialog read.
                if (!granted) {
                    MmkvPrefs.putBoolean(
                        "permission_photo_denied_key",
                        true
                    )
                }
                callback?.invoke(granted)

            },
            {
                callback?.invoke(false)
                // On error the callback can fire twice: false at once, then again with the user's
                // choice in the settings dialog, which uses the non-storage wording.
                showGoSettingDialog(activity, false, callback)
            }
        )
    }

    /**
     * 申请权限，录制音频
     */
    fun requestAudioPermission(activity: Activity, callback: ((aBoolean: Boolean) -> Unit)?) {
        var disposable: Disposable? = null
        disposable = RxPermissions(activity).request(
            Manifest.permission.RECORD_AUDIO
        ).subscribe(
            { granted ->
                // 取消订阅
                disposable?.dispose()
                disposable = null
                // Among the methods here, only showAllPermissionDialog reads this audio flag.
                if (!granted) {
                    MmkvPrefs.putBoolean(
                        "permission_record_audio_denied_key",
                        true
                    )
                }
                callback?.invoke(granted)

            },
            {
                callback?.invoke(false)
                // As in requestCameraPermission, an error reports false and may report again after
                // the settings dialog closes.
                showGoSettingDialog(activity, false, callback)
            }
        )
    }


    /**
     * 申请权限弹窗
     *
     * @param type     1-存储权限 2-照片权限 3-录音权限
     */
    private fun showPermissionAuthDialog(
        activity: Activity,
        type: Int,
        callback: ((aBoolean: Boolean) -> Unit)?
    ) {

        val dialog =
            PermissionAuthDialog(activity, type) { isAgree ->
                if (isAgree) {
                    // Any type other than 1, 2 or 3 ends with false after the user agreed, without
                    // a system request.
                    when (type) {
                        1 -> {
                            // requestMediaPermissions does nothing below Android 13, so this
                            // branch picks the legacy storage request there.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ) {

                                requestMediaPermissions(activity, callback = callback)
                            }else{
                                //申请存储权限
                                requestStoragePermission(activity, callback)
                            }


                        }
                        2 -> {//申请相机权限
                            requestCameraPermission(activity, callback)
                        }
                        3 -> {//申请录制音频权限
                            requestAudioPermission(activity, callback)
                        }
                        else -> {
                            callback?.invoke(false)
                        }
                    }

                } else {
                    // Declining the explainer reports false but stores no refusal flag, so the
                    // next check shows the explainer again.
                    callback?.invoke(false)
                }
            }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 申请权限被拒提示框
     *
     * @param isStorage     是否为存储权限
     */
    private fun showPermissionSettingDialog(
        activity: Activity,
        isStorage: Boolean,
        callback: ((aBoolean: Boolean) -> Unit)?
    ) {
        val title: String?
        val content: String
        // isStorage only selects the title and content strings; the dialog behaves the same in
        // both cases.
        if (isStorage) {
            title = ResExpFun.getStringById(R.string.photo_setting_tip_title1)
            content = ResExpFun.getStringById(R.string.photo_setting_tip_content1)
        } else {
            title = ResExpFun.getStringById(R.string.photo_setting_tip_title)
            content = ResExpFun.getStringById(R.string.photo_setting_tip_content)
        }

        val dialog =
            PermissionSettingDialog(
                activity,
                title,
                content
            ) { isAgree ->
                callback?.invoke(isAgree)
            }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * 申请权限被拒提示框
     */
    private fun showAllSettingDialog(
        activity: Activity
    ) {

        val dialog =
            PermissionAudioSettingDialog(activity) { isAgree ->
                if (isAgree) {
                    openAppSettings(activity)
                }
            }
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    private fun showGoSettingDialog(
        activity: Activity,
        isStorage: Boolean,
        callback: ((aBoolean: Boolean) -> Unit)? = null
    ) {
        // Wraps the caller's callback so agreement first launches the app settings page and then
        // forwards the same Boolean.
        showPermissionSettingDialog(
            activity,
            isStorage,
            callback = { isAgree ->
                if (isAgree) {
                    openAppSettings(activity)
                }
                callback?.invoke(isAgree)
            }
        )
    }
}
