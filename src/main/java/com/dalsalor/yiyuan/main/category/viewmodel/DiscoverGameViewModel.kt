/*
 * Loads one page of discover section types, fetches each section's content at the same time, and
 * publishes the sections that have something to show. getDiscoverTypeData first requests the page
 * of section descriptors, then starts one async request per descriptor, chosen by its cartType. It
 * then awaits those requests by index, so the output keeps the server's section order. Each result
 * is checked for non-empty content before it is wrapped with its descriptor. The combined list is
 * posted to discoverTypeLiveData, and failures of the page request reach the caller through
 * RequestListener.
 */
package com.dalsalor.yiyuan.main.category.viewmodel

import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.base.vm.BaseViewModel
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.base.BasePageModel
import com.dalsalor.yiyuan.bean.base.PageData
import com.dalsalor.yiyuan.bean.classifyGame.ClassifyDiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.bean.classifyGame.Gift648GameBean
import com.dalsalor.yiyuan.bean.classifyGame.Voucher648GameBean
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.lazy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import x0.RequestListener

class DiscoverGameViewModel : BaseViewModel() {

    /**
     * Paging state for the caller. It keeps these starting values until a page request succeeds
     * with non-null data.
     */
    var totalPages = 1
        private set
    var currentPage = 0
        private set

    /**
     * Holds the latest load so that a new call can cancel the one still running.
     */
    private var requestJob: Job? = null
    /**
     * Holds the filtered section list from the most recent completed load; the LiveData is created
     * on first access.
     */
    val discoverTypeLiveData: MutableLiveData<ArrayList<ClassifyDiscoverGameBean?>> by lazy {
        MutableLiveData()
    }

    /**
     * Logs an exception escaping the launch block and passes it to the listener as a failure.
     */
    internal class CoroutineErrorHandler(private val listener: RequestListener) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Installed on the launch in getDiscoverTypeData, so it only sees exceptions thrown out of
         * that coroutine.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            // Passes an empty string when the exception carries no message.
            listener.onRequestFail(exception.message ?: "")
        }
    }

    /**
     * pageNo is recorded into currentPage only after a successful response. Results arrive
     * asynchronously: content goes to discoverTypeLiveData, and the page-level failures go to
     * listener.
     */
    fun getDiscoverTypeData(pageNo: Int, listener: RequestListener) {

        // Cancelling here means an earlier request that is still suspended does not go on to post
        // its list over this one.
        requestJob?.cancel()
        requestJob = viewModelScope.launch(CoroutineErrorHandler(listener)) {
            // The page size is fixed at 10 section descriptors.
            val discoverTypeModel = arrayMapOf<String, Any>("pageNo" to pageNo, "pageSize" to 10)
            val discoverTypeBean: BaseDataModel<PageData<DiscoverTypeBean>?> = BTApp.instances.httpServerKt
                .getDiscoverTypes(BasePresenter.buildGetParams(discoverTypeModel))
            val pageBean = discoverTypeBean.data
            if (discoverTypeBean.isSuccess && pageBean != null) {
                // The paging fields are updated even when the page is empty. In that case the
                // caller still gets onRequestFail below, but currentPage already equals pageNo.
                currentPage = pageNo
                totalPages = pageBean.totalPages
            }
            if (!discoverTypeBean.isSuccess || pageBean == null || pageBean.result.isEmpty()) {
                listener.onRequestFail(discoverTypeBean.message)
                return@launch
            }

            //异步拉取下面的数据
            val asyncResults = ArrayList<Deferred<Any?>>()

            // Collects only the sections whose content passed the checks below, so it can be
            // shorter than the descriptor list.
            val resultDiscoverList = ArrayList<ClassifyDiscoverGameBean?>()

            val list: List<DiscoverTypeBean> = pageBean.result
            for (discoverTypeBean in list) {
                when (discoverTypeBean.cartType) {
                    0 -> {
                        // cartType 0 ignores the descriptor and always asks with discount 0.
                        val discountData = arrayMapOf<String, Any>("discount" to 0)
                        asyncResults.add(async {
                            BTApp.instances.httpServerKt.getAuthActivity(BasePresenter.buildGetParams(discountData))
                        })
                    }

                    1, 2, 7 -> {
                        // These three types share one endpoint and are told apart by cartId. Each
                        // asks for the first 10 games.
                        val discoverGameModel = arrayMapOf<String, Any>("cartId" to discoverTypeBean.cartId, "pageNo" to 1, "pageSize" to 10)
                        asyncResults.add(async {
                            BTApp.instances.httpServerKt.getDiscoverGameList(BasePresenter.buildGetParams(discoverGameModel))
                        })
                    }
                    3 -> {
                        val likeGameListModel = arrayMapOf<String, Any>("cartId" to discoverTypeBean.cartId)
                        asyncResults.add(async {
                            BTApp.instances.httpServerKt.getUserLikeGameList(BasePresenter.buildGetParams(likeGameListModel))
                        })
                    }
                    4 -> {
                        val newGameModel = arrayMapOf<String, Any>()
                        asyncResults.add(async {
                            BTApp.instances.httpServerKt.getNewGameCards(BasePresenter.buildGetParams(newGameModel))
                        })
                    }

                    5 -> {
                        val gameTagModel = arrayMapOf<String, Any>()
                        asyncResults.add(async {
                            BTApp.instances.httpServerKt.getCategoryTagList(BasePresenter.buildGetParams(gameTagModel))
                        })
                    }

                    6 -> {
                        val gameTagModel = arrayMapOf<String, Any>()
                        asyncResults.add(async {
                            BTApp.instances.httpServerKt.get648VoucherGames(BasePresenter.buildGetParams(gameTagModel))
                        })
                    }

                    8 -> {
                        //标签专题
                        val subjectModel = arrayMapOf<String, Any>("subjectId" to discoverTypeBean.jumpurl)
                        asyncResults.add(async {
                            BTApp.instances.httpServerKt.getSubjectLabelContentList(BasePresenter.buildGetParams(subjectModel))
                        })
                    }
                    9 -> {
                        // Fixed query: timeType 1, first page, 10 entries.
                        val categoryModel = arrayMapOf<String, Any>("timeType" to 1, "pageNo" to 1, "pageSize" to 10)
                        asyncResults.add(async {
                            BTApp.instances.httpServerKt.getStartServiceGamePage(BasePresenter.buildGetParams(categoryModel))
                        })
                    }
                    else -> asyncResults.add(async { null })
                }
            }

            // asyncResults is matched to list by index; every cartType adds one deferred above. The
            // guard stops any await past the last deferred.
            for (index in list.indices) {
                if (index >= asyncResults.size) {//防止越界
                    continue
                }
                val discoverTypeBean = list[index]
                try {
                    // Awaiting in index order means a slow early section delays the later ones.
                    // The order of the output still follows the list.
                    val result = asyncResults[index].await()
                    if (result is BaseDataModel<*> && result.isSuccess) {
                        if (result.data != null) {
                            // foul marks whether the section has content worth showing. Each check
                            // below can only set it to true, except the topic-list case.
                            var foul = result.data is Gift648GameBean && (result.data as Gift648GameBean).gameList.isNotEmpty()
                            if (result.data is List<*> && (result.data as List<*>).isNotEmpty()) {
                                // A topic list is kept only if at least one entry has type "game".
                                // For example, entries typed "video", "game", "text" keep it, and
                                // "video", "text" drop it. Any other non-empty list is kept as is.
                                if ((result.data as List<*>)[0] is GameTopicBean.DataBeanX.ContentListBean) {
                                    foul = (result.data as List<*>).any { (it as GameTopicBean.DataBeanX.ContentListBean).type == "game" }
                                } else {
                                    foul = true
                                }
                            }
                            if (result.data is Voucher648GameBean) {
                                if ((result.data as Voucher648GameBean).gameList.isNotEmpty()) {
                                    foul = true
                                }
                            }
                            if (result.data is PageData<*> && (result.data as PageData<*>).result.isNotEmpty()) {
                                foul = true;
                            }
                            if (foul) {
                                resultDiscoverList.add(ClassifyDiscoverGameBean(discoverTypeBean, result.data))

                            }
                        }
                    }

                    // Page-style responses are judged by code 0 and a non-empty dataPage. Only the
                    // inner result list is stored, not the wrapper.
                    if (result is BasePageModel<*> && result.code == 0 && result.hasDataPageInit()) {
                        if (result.dataPage.result.isNotEmpty()) {
                            resultDiscoverList.add(ClassifyDiscoverGameBean(discoverTypeBean, result.dataPage.result))
                        }
                    }

                    // List-style responses store dataList directly when it is non-empty.
                    if (result is BaseDataListModel<*> && result.isSuccess() && result.dataList.isNotEmpty()) {
                        resultDiscoverList.add(ClassifyDiscoverGameBean(discoverTypeBean, result.dataList))
                    }

                } catch (e: Exception) {
                    // Cancellation is rethrown so that cancelling requestJob stops this loop.
                    // Other exceptions are only logged, and that section is then left out of the
                    // list.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                }
            }
            // postValue can be called from any thread. The list is posted even when it is empty,
            // for example when every section returned no content.
            discoverTypeLiveData.postValue(resultDiscoverList)
        }
    }

}
