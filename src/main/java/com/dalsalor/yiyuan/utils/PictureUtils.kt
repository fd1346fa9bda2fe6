/*
 * Builds the engines the picture selector library calls: a Luban compression engine, a uCrop crop
 * engine with square crop options, and a permission interceptor backed by FlavorsUtil. Each
 * factory returns a lambda or object that forwards to a private helper, so the crop options and
 * the GIF flag are captured at creation and reused on every call. Compression reports each result
 * by key, with a file path or null. Cropping launches uCrop from the fragment's activity under the
 * given request code.
 */
package com.dalsalor.yiyuan.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import imageloader.loadImageOrPlaceholder
import java.io.File

object PictureUtils {


    /**
     * 创建压缩引擎
     */
    fun createCompressEngine(compressGif: Boolean = true): CompressFileEngine = CompressFileEngine { context, source, call ->
        compressImages(compressGif, context, source, call)
    }

    /**
     * 创建裁剪配置
     */
    fun createCropOptions(isCircle: Boolean): UCrop.Options {
        // Together these give a fixed, hidden 1:1 frame with no grid; isCircle only changes the
        // shape of the dimmed overlay.
        val options = UCrop.Options()
        //关闭裁剪框缩放
        options.setFreeStyleCropEnabled(false)
        //隐藏裁剪框
        options.setShowCropFrame(false)
        //关闭网格线
        options.setShowCropGrid(false)
        //设置比例  1:1
        options.withAspectRatio(1f, 1f)
        //是否使用圆形遮罩
        options.setCircleDimmedLayer(isCircle)
        return options
    }

    /**
     * 创建裁剪引擎
     */
    fun createCropEngine(cropOptions: UCrop.Options): CropFileEngine = CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
        startCrop(cropOptions, fragment, srcUri, destinationUri, dataSource, requestCode)
    }
    /**
     * 创建权限拦截器
     */
    @JvmStatic
    fun createPermissionInterceptor(): OnPermissionsInterceptListener = object : OnPermissionsInterceptListener {

        override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
            return FlavorsUtil.hasAnyPermissionGranted(permissionArray)
        }

        override fun requestPermission(fragment: Fragment?, permissionArray: Array<out String>?, call: OnRequestPermissionListener?) {
            // With a null array, call is never invoked.
            if (permissionArray != null) {
                // CAMERA goes through the photo permission check; any other entry is reported with
                // its current grant state.
                for (permission in permissionArray) {
                    if (permission == Manifest.permission.CAMERA) {
                        // Without a fragment the loop stops here, so this entry and any later
                        // entries get no callback.
                        val requireActivity = fragment?.requireActivity() ?: return
                        // Each permission is reported one at a time, as a single-element
                        // array; a prompt reports the user's choice when it is made.
                        val checkPhotoPermission = FlavorsUtil.checkPhotoPermission(requireActivity) {
                            call?.onCall(arrayOf(permission), it)
                        }
                        // When checkPhotoPermission returns true, CAMERA is reported as granted at
                        // once; otherwise it is reported only through the lambda above.
                        if (checkPhotoPermission) {
                            call?.onCall(arrayOf(permission), true)
                        }
                    } else {
                        call?.onCall(arrayOf(permission), FlavorsUtil.hasAnyPermissionGranted(arrayOf(permission)))
                    }
                }
            }
        }
    }
    /**
     * 压缩图片
     */
    private fun compressImages(compressGif:Boolean ,context: Context, list: ArrayList<Uri>, listener: OnKeyValueResultCallbackListener?) {
        // filter decides for each path whether Luban compresses it, and launch() starts the work
        // whose results arrive in the listener below.
        Luban.with(context)
                .load(list)
                .filter {
                    filterGif(compressGif,it)
                } // 能否压缩
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(key: String?, compressFile: File?) {
                        // A missing or non-regular output file is reported as null for its key,
                        // the same as onError, so the caller sees no difference between the two.
                        if (compressFile == null || !compressFile.exists() || !compressFile.isFile) {
                            listener?.onCallback(key, null)
                        } else {
                            listener?.onCallback(key, compressFile.absolutePath)
                        }
                    }

                    override fun onError(key: String?, e: Throwable?) {
                        listener?.onCallback(key, null)
                    }
                }).launch()
    }

    /**
     * With compressGif false, a path is compressed only when isGifFile says it is not a GIF; a
     * .gif path returns false here.
     */
    private fun filterGif(compressGif:Boolean,it:String) =
            if (compressGif){
                true
            }else{
                !isGifFile(it)
            }

    /**
     * 开启裁剪
     */
    private fun startCrop(cropOptions: UCrop.Options, fragment: Fragment?, srcUri: Uri, destinationUri: Uri, dataSource: java.util.ArrayList<String>, requestCode: Int) {
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(cropOptions)
        uCrop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context, url: String?, imageView: ImageView) {
                // Preview images load through the app's loadImageOrPlaceholder on the ImageView.
                imageView.loadImageOrPlaceholder(url)
            }

            override fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>?) {

            }

        })
        // fragment must not be null, or the !! throws here; passing the fragment with its activity
        // lets the crop result return to it under requestCode.
        uCrop.start(fragment!!.requireActivity(), fragment, requestCode)
    }

    /**
     * 判断是否是gif文件
     */
    fun isGifFile(path:String) = try {
        val option = BitmapFactory.Options()
        // With inJustDecodeBounds set, only the header is read: decodeFile allocates no pixels and
        // returns null but still fills outMimeType.
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, option)
        val mimeType = option.outMimeType
        // outMimeType stays null when the file is missing or cannot be decoded, and that counts as
        // not a GIF; "image/gif" matches.
        mimeType != null && mimeType.contains("gif")
    } catch (e: Throwable) {
        false
    }

}
