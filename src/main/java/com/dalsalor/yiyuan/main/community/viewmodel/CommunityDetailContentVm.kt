/*
 * A view model for a community post detail screen that turns the post's HTML into styled text,
 * swaps network images into it, and loads the linked game's details, its reservation state and a
 * reward ranking summary, all published through LiveData. parseHtml publishes the text at once
 * with a loading placeholder in the image slots. A background IO job then fetches each image and
 * reposts the same builder after every swap. Each request keeps its own Job and cancels the
 * previous one first, so repeated calls leave only the latest running. reserveGame only updates
 * gameInfo once getGameDetail has already delivered data.
 */
package com.dalsalor.yiyuan.main.community.viewmodel

import android.app.Application
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.collection.ArrayMap
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.RewardRankingSimpleInfoBean
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.ReserveRusult
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.dalsalor.yiyuan.utils.gif.GifWatermark
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.norteria.kapaiougdt00.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import com.dalsalor.yiyuan.utils.extension.StringExt

class CommunityDetailContentVm(application: Application) : AndroidViewModel(application) {

    /**
     * One job per request type, so a new call of the same kind can cancel an older one that is
     * still running.
     */
    private var parseHtmlJob: Job? = null
    private var networkImageJob: Job? = null
    private var gameDetailJob: Job? = null
    private var reserveJob: Job? = null
    private var rewardRankingJob: Job? = null

    private val _content = MutableLiveData<Spanned>()
    val content: LiveData<Spanned>
        get() = _content

    private val _gameInfo = MutableLiveData<GameInfoResult.DataBean>()
    val gameInfo: LiveData<GameInfoResult.DataBean>
        get() = _gameInfo

    /**
     * 打赏排行榜的信息
     */
    private val _rewardRanking = MutableLiveData<RewardRankingSimpleInfoBean?>()
    val rewardRanking: LiveData<RewardRankingSimpleInfoBean?>
        get() = _rewardRanking

    /**
     * Sends the article id under the key "commentId". A response that is not a success posts null.
     * An exception is only printed and leaves the previous value unchanged.
     */
    fun getRewardRankingSimpleInfo(articleId: String) {
        rewardRankingJob?.cancel()
        rewardRankingJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val map = ArrayMap<String, Any>()
            map["commentId"] = articleId
            val rewardRanking = BTApp.getInstances().httpServerKt.getRewardRankingSimpleInfo(BasePresenter.buildGetParams(map))
            val data = rewardRanking.takeIf { it.isSuccess }?.data
            _rewardRanking.value = data
        }
    }

    /**
     * 解析 Html
     * @param html  html
     * @param maxWidth 图片的最大宽度
     */
    fun parseHtml(html: String, maxWidth: Int){
        // Both jobs are cancelled because an old image job would keep editing and reposting the
        // previous builder, which would overwrite the new content.
        parseHtmlJob?.cancel()
        networkImageJob?.cancel()
        parseHtmlJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //'\uFFFC': Ascii value 65532
                Html.fromHtml(
                    html,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
            //去掉前后空格、换行符
            val spannable = SpannableStringBuilder(spanned.trim())

            EmojiReplaceUtil.spanEmojiTags(spannable)

            val imageSpans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
            setPlaceholderImageSpans(spannable, imageSpans)

            // Published before any image loads, so the text appears immediately. The same builder
            // instance is changed and reposted later by the image pass.
            _content.value = spannable
            replaceImagesSpanToNetworkImage(spannable, maxWidth)
        }
    }

    private fun setPlaceholderImageSpans(
        spannable: SpannableStringBuilder,
        imageSpans: Array<ImageSpan>
    ) {
        // If the placeholder resource is null, the spans keep the drawables Html produced, and the
        // network pass still runs. A single drawable instance is shared by all the placeholder
        // spans.
        ResExpFun.getDrawableById(R.drawable.ic_loading_placeholder)?.run {
            setBounds(Rect(0, 0, intrinsicWidth, intrinsicHeight))
            imageSpans.forEach {
                val start = spannable.getSpanStart(it)
                val end = spannable.getSpanEnd(it)
                spannable.removeSpan(it)
                // The source is kept so the later pass can read the URL back. A null source
                // becomes an empty string, which loadNetworkDrawable rejects.
                spannable.setSpan(ImageSpan(this, it.source ?: ""), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private fun replaceImagesSpanToNetworkImage(
        spannable: SpannableStringBuilder,
        maxWidth: Int
    ) {
        // Runs on IO because the Glide load below blocks its thread until the image is ready.
        networkImageJob = viewModelScope.launch(Dispatchers.IO) {
            // Spans are read again here so the placeholder spans set above are the ones replaced.
            val imageSpans = spannable.getSpans(0, spannable.length, ImageSpan::class.java)
            imageSpans.forEach {
                val imageUrl = it.source ?: return@forEach
                val image = loadNetworkDrawable(imageUrl, maxWidth)
                // Checked after the blocking load, so a cancelled job stops before touching a
                // builder that is no longer current.
                coroutineContext.ensureActive()
                if (image == null) return@forEach
                val start = spannable.getSpanStart(it)
                val end = spannable.getSpanEnd(it)
                spannable.removeSpan(it)
                spannable.setSpan(ImageSpan(image, imageUrl), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Reposted after each image so images appear one by one. postValue may merge posts
                // that arrive close together.
                _content.postValue(spannable)
            }
        }
    }

    /**
     * 加载网络图片
     * @param imageUrl String
     * @param maxImageWidth Int
     * @return Drawable?
     */
    private fun loadNetworkDrawable(imageUrl: String?, maxImageWidth: Int): Drawable? {
        if (imageUrl.isNullOrEmpty()) return null
        // Any load failure becomes null, and that span keeps its placeholder.
        return runCatching {
            Glide.with(getApplication<Application>())
                .load(imageUrl).submit().get()
        }.getOrNull()?.run {
            // Example with maxImageWidth 1000: the threshold is 400. An 800x600 image is wider, so
            // it is set to 1000 wide and 1000/(800/600)=750 high. A 300x200 image keeps its own
            // size. Images between 400 and 1000 wide are enlarged to the full width.
            val rect = if (intrinsicWidth > (maxImageWidth * 2f / 5).toInt()) {
                Rect(
                    0, 0,
                    maxImageWidth,
                    (maxImageWidth / (intrinsicWidth.toFloat() / intrinsicHeight)).toInt()
                )
            } else {
                Rect(0, 0, intrinsicWidth, intrinsicHeight)
            }
            setBounds(rect)

            // A GIF is drawn to a bitmap and passed with its bounds to GifWatermark.draw. If
            // either step gives null, the GifDrawable itself is returned.
            if (this is GifDrawable) {
                val bitmap = toBitmapOrNull()?.let { GifWatermark.draw(it, bounds) }
                if (bitmap != null) {
                    BitmapDrawable(BTApp.getContext().resources, bitmap).apply {
                        setBounds(rect)
                    }
                } else {
                    this
                }
            } else {
                this
            }
        }
    }

    fun getGameDetail(gameId: Long) {
        gameDetailJob?.cancel()
        gameDetailJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val map = ArrayMap<String, Any>()
            map["gameId"] = gameId
            val gameResult = BTApp.getInstances().httpServerKt.getGameDetail(
                BasePresenter.buildGetParams(map)
            )
            // Null data leaves any earlier game info in place.
            val dataBean = gameResult.data ?: return@launch
            _gameInfo.value = dataBean
        }
    }

    fun reserveGame(gameId: Long) {
        reserveJob?.cancel()
        reserveJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            val map = ArrayMap<String, Any>()
            map["gameId"] = gameId
            val response: ReserveRusult =
                BTApp.getInstances().httpServerKt.reserveGame(BasePresenter.buildGetParams(map))
                    ?: return@launch
            // Any non-zero code counts as a failure, and its message is shown as a toast.
            if (response.code != 0) {
                StringExt.showToast(response.message)
                return@launch
            }
            //预约后的操作
            val value = _gameInfo.value ?: return@launch
            value.reserve = response.data
            _gameInfo.postValue(value)
        }
    }
}
