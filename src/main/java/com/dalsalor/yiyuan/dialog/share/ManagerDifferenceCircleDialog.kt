/*
 * Lets a user move a comment to another circle's forum module. Typing in the search box queries
 * circle names, and picking a result fills the box and loads that community's modules as
 * selectable reasons. Confirming commits the move with the chosen module. The text watcher, the
 * adapters' click listeners and the async callbacks share state through fields: searchData and
 * reasonData back the two lists, selectReason holds the chosen module, and circleId holds the last
 * picked circle. When reasons are loaded, starting a new search clears them along with the
 * selection.
 */
package com.dalsalor.yiyuan.dialog.share

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.MessageUtil
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.bean.community.CommunityConfigListBean
import com.dalsalor.yiyuan.bean.share.CommunityReasonBean
import com.dalsalor.yiyuan.bean.share.SearchCircleNameBean
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.LayoutManagerDifferenceCircleDialogBinding
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.dialog.share.adapter.AutoLayoutManager
import com.dalsalor.yiyuan.dialog.share.adapter.CircleNameAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.TwiceReasonAdapter
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.ManagerViewModel
import com.dalsalor.yiyuan.dialog.share.adapter.viewModel.SearchCircleNameViewModel
import com.dalsalor.yiyuan.utils.AppUtils
import com.dalsalor.yiyuan.utils.DimensionUtils
import listener.CommunityConfigCallback
import listener.NameClickListener
import listener.SearchCallback

class ManagerDifferenceCircleDialog(
    private val activity: AppCompatActivity,
    private var communityId: String,
    private var commentId: String,
    private var shareConfig: ShareBean
) : BaseFullScreenDialog<LayoutManagerDifferenceCircleDialogBinding>(activity) {

    private var searchAdapter: CircleNameAdapter? = null
    private var reasonAdapter: TwiceReasonAdapter? = null
    /**
     * Backing list for searchAdapter. The adapter is built on this same object, so results are
     * swapped in place with clear/addAll and never by reassigning.
     */
    private val searchData = ArrayList<SearchCircleNameBean>()

    private var searchViewModel: SearchCircleNameViewModel? = null

    /**
     * Module reasons for the picked circle, appended by CircleConfigCallback. reasonAdapter holds
     * this same object, so it is only cleared and appended.
     */
    private val reasonData = ArrayList<CommunityReasonBean>()
    /**
     * Set by tapping a reason chip. Confirm stops with a message while it is null.
     */
    private var selectReason: CommunityReasonBean? = null

    private var managerViewModel: ManagerViewModel? = null

    // false while the search text is being set from a picked circle, so no new search starts
    private var autoChange = true
    private var circleName = ""
    /**
     * Id of the last picked circle. It is only reported with the confirm click; the move itself
     * uses the selected reason's own community id.
     */
    private var circleId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        searchViewModel = SearchCircleNameViewModel()
        managerViewModel = ManagerViewModel()

        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.WRAP_CONTENT

        // The reason area stays hidden until a circle is picked from the search results.
        binding.reasonLayout.visibility = View.GONE

        initAdapter()
        initListener()
    }

    override fun createBinding(): LayoutManagerDifferenceCircleDialogBinding {
        return LayoutManagerDifferenceCircleDialogBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        autoChange = true
        binding.cancelButton.setOnClickListener {
            // Cancel reports 0 with an empty circle id and reason, where confirm reports 1 with
            // the picked circle id and reason text.
            GGSMD.reportPostCircleMoveClick(
                shareConfig.gameId,
                shareConfig.circleId,
                shareConfig.communityId,
                0,
                "",
                ""
            )

            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            if (selectReason == null) {
                MessageUtil.showMessage("请选择论坛分类~")
                return@setOnClickListener
            }

            // Inside run, communityId and communityModuleId come from the selected reason, while
            // commentId is the dialog's own. The reason's communityId was copied from the picked
            // search result by CircleConfigCallback.
            selectReason?.run {
                managerViewModel?.moveCommunityModuleCommit(
                    1,
                    this.communityId,
                    this.communityModuleId.toString(),
                    commentId
                )
                GGSMD.reportPostCircleMoveClick(
                    shareConfig.gameId,
                    shareConfig.circleId,
                    shareConfig.communityId,
                    1,
                    circleId,
                    this.reason
                )
            }
            // Dismisses right after issuing the commit, since no callback is passed to
            // moveCommunityModuleCommit.
            dismiss()
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A pick sets autoChange to false just before setText, so only that one change is
                // skipped. Resetting it to true afterwards makes the next keystroke search again.
                if (autoChange) {
                    searchCircleName(s.toString())
                }
                autoChange = true
            }

        })
    }

    /**
     * Drops any loaded reasons first, since they belong to the previously picked circle. It then
     * hides the list for blank input, or queries the view model.
     */
    private fun searchCircleName(keyword: String) {
        removeSelectConfig()
        if (AppUtils.isBlank(keyword)) {
            binding.circleNameList.visibility = View.GONE
            return
        }

        searchViewModel?.searchCircleName(keyword, object : SearchCallback {
            // Failure hides both areas and clears reasons again, in case some were loaded while
            // the request was in flight.
            override fun onFail(msg: String) {
                binding.circleNameList.visibility = View.GONE
                binding.reasonLayout.visibility = View.GONE
                removeSelectConfig()
            }

            // Results replace searchData in place. An empty result hides the list, so a keyword
            // with no matches leaves nothing shown.
            override fun onSuccess(data: List<SearchCircleNameBean>) {
                searchData.clear()
                searchData.addAll(data)
                searchAdapter?.notifyDataSetChanged()
                if (data.isNotEmpty()) binding.circleNameList.visibility =
                    View.VISIBLE else binding.circleNameList.visibility = View.GONE
            }

        })
    }

    private fun initAdapter() {

        val nameClickListener = object : NameClickListener {
            // The two checks are independent. A non-empty name fills the box without starting a
            // search and reveals the reason area. A non-empty community id reloads reasons, even
            // if the name was empty and the box kept the typed text.
            override fun onNameClick(dataBean: SearchCircleNameBean) {
                if (dataBean.circleName.isNotEmpty()) {
                    circleName = dataBean.circleName
                    circleId = dataBean.circleId
                    autoChange = false
                    binding.searchInput.setText(dataBean.circleName.toCharArray(), 0, dataBean.circleName.length)
                    binding.reasonLayout.visibility = View.VISIBLE
                }
                if (dataBean.communityId.isNotEmpty()) {
                    // Cleared before the request so the callback appends to an empty list. The
                    // adapter is only notified once the callback succeeds.
                    reasonData.clear()
                    managerViewModel?.communityModelConfigList("", dataBean.communityId, CircleConfigCallback(this@ManagerDifferenceCircleDialog, dataBean))
                }
                // The result list closes after any pick, whether or not the checks above passed.
                binding.circleNameList.visibility = View.GONE
            }

        }
        searchAdapter = CircleNameAdapter(searchData, nameClickListener)
        binding.circleNameList.layoutManager = LinearLayoutManager(context)
        binding.circleNameList.adapter = searchAdapter

        val innerListener = object : TwiceReasonAdapter.ReasonSelectListener {
            override fun onReasonSelected(position: Int, data: CommunityReasonBean) {
                // Only the tapped item is kept; its position is not used.
                selectReason = data
            }
        }
        reasonAdapter = TwiceReasonAdapter(reasonData, innerListener)
        binding.reasonList.layoutManager = AutoLayoutManager(
            context,
            DimensionUtils.dpToPx(context, 8),
            DimensionUtils.dpToPx(context, 8)
        )
        binding.reasonList.adapter = reasonAdapter
    }

    /**
     * Holds the dialog, under the name activity, to reach its private reasonData and
     * reasonAdapter. Each reason carries the picked result's communityId so confirm commits to
     * that community.
     */
    private class CircleConfigCallback(private val activity: ManagerDifferenceCircleDialog,
                                       private val searchCircleNameBean: SearchCircleNameBean) : CommunityConfigCallback {
        override fun onError(massage: String) {
            // On error only a message is shown, so the reason list stays as cleared by the pick.
            MessageUtil.showMessage(massage)
        }

        override fun onSuccess(communityDataBean: CommunityConfigListBean) {
            communityDataBean.communityModule.forEach {
                // Modules of type 1 and 2 are left out; for module types 1, 3, 2, 5 only the 3 and
                // 5 modules become reasons. moduleId fills both id slots, and every reason starts
                // unselected.
                if (it.type != 1 && it.type != 2) {
                    activity.reasonData.add(
                        CommunityReasonBean(
                            it.moduleName,
                            it.moduleId,
                            false,
                            it.moduleId,
                            it.showStatus,
                            searchCircleNameBean.communityId
                        )
                    )
                }
            }
            activity.reasonAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Only acts when reasons are loaded. With an empty list, selectReason is left as it is.
     */
    private fun removeSelectConfig() {
        if (reasonData.isNotEmpty()) {
            selectReason = null
            reasonData.clear()
            reasonAdapter?.notifyDataSetChanged()
        }
    }
}
