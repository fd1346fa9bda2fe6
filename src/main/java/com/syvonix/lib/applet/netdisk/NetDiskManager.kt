/*
 * Uploads a local file through the primary applet store API, either in one multipart request or as
 * a chain of slice requests sent one after another. uploadFile reads the slice size from the
 * config, works out the slice count and picks a path. Both paths send the config serialized to
 * JSON, plus a random originId shared by every request of one upload, the total count and a
 * 1-based index. Each next slice is started only from the previous slice's response callback, and
 * onSuccess gets the body of the last response. Any transport failure, HTTP error or non-OK body
 * ends the upload through onError with a message string.
 */
package com.syvonix.lib.applet.netdisk

import api.AppletStoreApiProvider
import com.syvonix.lib.applet.client.FinStoreConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.ApiError
import com.syvonix.lib.applet.rest.model.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.util.UUID

class NetDiskManager private constructor() {

    companion object {

        /**
         * 1 MiB in bytes; uploadFile takes its slice size from the config instead.
         */
        const val UPLOAD_SLICE_SIZE_DEFAULT: Int = 1024 * 1024

        @JvmStatic
        val instance: NetDiskManager by lazy { NetDiskManager() }

    }

    fun uploadFile(
        finStoreConfig: FinStoreConfig,
        file: File,
        onSuccess: (NetDiskUploadResponse) -> Unit,
        onError: (errMsg: String) -> Unit) {
        // A fresh id is made for each upload, and every slice of that upload reuses it.
        val originId: String = UUID.randomUUID().toString()
        val fileSize: Long = file.length()
        val sliceSize: Int = finStoreConfig.getNetDiskUploadSliceSize().toInt();
        // For example, 2,621,440 bytes with 1,048,576-byte slices is 2.5, rounded up to 3 slices,
        // so it takes the sliced path. A file no larger than one slice gives 1 and is sent whole.
        val sliceCount: Int = calculationSliceCount(fileSize, sliceSize)
        if (sliceCount == 1) {
            uploadFileUsingOnePiece(finStoreConfig, originId, file, onSuccess, onError);
        } else {
            // Only the first slice is sent here; the rest are sent from the response callbacks.
            uploadFileUsingSlice(finStoreConfig, sliceCount, sliceSize, 1, originId, file, onSuccess, onError);
        }

    }

    private fun uploadFileUsingOnePiece(finStoreConfig: FinStoreConfig,
                                        originId: String,
                                        file: File,
                                        onSuccess: (NetDiskUploadResponse) -> Unit,
                                        onError: (errMsg: String) -> Unit) {
        val finStoreConfigStr = gSon.toJson(finStoreConfig);
        val mediaType = "application/octet-stream".toMediaTypeOrNull();
        // The body is built from the File itself, so the whole file is not first copied into a
        // byte array.
        val requestFile = RequestBody.create(mediaType, file);
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile);
        // A count and index of 1 mark the request as a complete, unsliced upload.
        val call = AppletStoreApiProvider.getPrimary().uploadFile(
                configFileName = finStoreConfigStr,
                fileCount = 1,
                fileIndex = 1,
                originId = originId,
                file = filePart
        )
        call.enqueue(object : Callback<ApiResponse<NetDiskUploadResponse>> {
            override fun onFailure(call: Call<ApiResponse<NetDiskUploadResponse>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                onError.invoke(t.localizedMessage ?: "Unexpected exception")
            }

            override fun onResponse(call: Call<ApiResponse<NetDiskUploadResponse>>, response: Response<ApiResponse<NetDiskUploadResponse>>) {
                if (response.isSuccessful) {
                    val body = response.body() as ApiResponse<NetDiskUploadResponse>
                    // An HTTP success can still carry a failed result; a non-OK status or missing
                    // data is reported with the body's errMsg.
                    if (body.isOk() && body.data != null) {
                        onSuccess.invoke(body.data)
                    } else {
                        onError.invoke(body.errMsg);
                    }
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val apiError = ApiError.convert(response)
                    // A non-blank errorMsg is preferred, with bodyError as the fallback. If the
                    // message is still null, the placeholder text is passed instead.
                    var errorMessage = apiError.errorMsg
                    if (errorMessage.isNullOrBlank()) {
                        errorMessage = apiError.bodyError
                    }
                    val exception = Throwable(errorMessage)
                    onError.invoke(exception.localizedMessage ?: "Unexpected exception")
                }
            }

        })
    }

    private fun uploadFileUsingSlice(
            finStoreConfig: FinStoreConfig,
            sliceCount: Int,
            sliceSize: Int,
            sliceIndex: Int,
            originId: String,
            file: File,
            onSuccess: (NetDiskUploadResponse) -> Unit,
            onError: (errMsg: String) -> Unit) {
        val sourceCapacity: Long = file.length()
        // Byte offset of this slice; slice indices start at 1
        val sourceIndex: Long = (sliceIndex - 1) * sliceSize.toLong()
        // The stream is opened per slice and closed once the slice is read; each recursive call
        // opens its own.
        val fis = FileInputStream(file)
        // The buffer holds the bytes left, capped at the slice size. For slice 3 of a
        // 2,621,440-byte file the offset is 2,097,152, so the buffer is 524,288 bytes.
        val sliceFileData: ByteArray = ByteArray(
                Math.min(toIntSafety(sourceCapacity - sourceIndex), sliceSize)
        )
        fis.use {
            // The stream skips to the slice's offset, then one read fills the buffer.
            fis.skip(sourceIndex);
            fis.read(sliceFileData)
        }
        val finStoreConfigStr = gSon.toJson(finStoreConfig);
        val mediaType = "application/octet-stream".toMediaTypeOrNull();
        // Only this slice's bytes are held in memory for the request.
        val requestFile = RequestBody.create(mediaType, sliceFileData);
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile);

        val call = AppletStoreApiProvider.getPrimary().uploadFile(
                configFileName = finStoreConfigStr,
                fileCount = sliceCount,
                fileIndex = sliceIndex,
                originId = originId,
                file = filePart
        )
        call.enqueue(object : Callback<ApiResponse<NetDiskUploadResponse>> {
            override fun onFailure(call: Call<ApiResponse<NetDiskUploadResponse>>, t: Throwable) {
                FLog.d("RestUtil", "request onFailure:${t.localizedMessage}")
                onError.invoke(t.localizedMessage ?: "Unexpected exception")
            }

            override fun onResponse(call: Call<ApiResponse<NetDiskUploadResponse>>, response: Response<ApiResponse<NetDiskUploadResponse>>) {
                if (response.isSuccessful) {
                    val body = response.body() as ApiResponse<NetDiskUploadResponse>
                    if (body.isOk() && body.data != null) {
                        // Upload the next slice until the last one has been accepted
                        if (sliceIndex < sliceCount) {
                            // The next slice starts only after this one is accepted, so requests
                            // never overlap, and each call reads the file length again.
                            uploadFileUsingSlice(finStoreConfig, sliceCount, sliceSize, sliceIndex + 1, originId, file, onSuccess, onError);
                        } else {
                            onSuccess.invoke(body.data)
                        }
                    } else {
                        // A rejected slice stops the chain: no later slices are sent and nothing
                        // is retried.
                        onError.invoke(body.errMsg);
                    }
                } else {
                    FLog.d("RestUtil", "response is not successful:$response")
                    val apiError = ApiError.convert(response)
                    var errorMessage = apiError.errorMsg
                    if (errorMessage.isNullOrBlank()) {
                        errorMessage = apiError.bodyError
                    }
                    val exception = Throwable(errorMessage)
                    onError.invoke(exception.localizedMessage ?: "Unexpected exception")
                }
            }

        })

    }

    // Rounds up, so a partial last slice counts as a slice
    private fun calculationSliceCount(fileSize: Long, sliceSize: Int): Int {
        // BigDecimal division avoids floating-point rounding: 3,145,728 bytes gives exactly 3
        // slices, while 3,145,729 gives 4.
        return BigDecimal(fileSize).divide(BigDecimal(sliceSize), 0, BigDecimal.ROUND_UP).toInt()
    }

    // Clamps values above Int.MAX_VALUE
    private fun toIntSafety(data: Long): Int {
        // Its only caller takes the minimum of this result and an Int slice size, so the clamp
        // never changes which value wins.
        return if (data <= Integer.MAX_VALUE.toLong()) {
            data.toInt()
        } else {
            Integer.MAX_VALUE
        }
    }
}
