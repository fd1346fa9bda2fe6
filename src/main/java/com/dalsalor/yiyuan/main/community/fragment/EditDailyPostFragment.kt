/*
 * Hosts the editor for a daily-type community post: a title field, a rich-text body, a
 * three-column image grid capped at nine pictures, and an optional vote. The text lives in the
 * views, the images in picPaths and the vote in voteResult; all three are seeded from the
 * arguments built by newInstance and read back when the activity-scoped EditPostVM fires
 * resetEvent to publish or waiter before leaving. The vote editor, the mention picker and the
 * gallery return through onActivityResult under request codes 1, 2 and 188, and each accepted
 * result calls triggerRefresh on the shared model. initData registers a publish listener that
 * onDestroyView unregisters, together with the text watchers added in initView.
 */
package com.dalsalor.yiyuan.main.community.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.util3.GlideEngine
import app.util3.MessageUtil
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.utils.GGSMD
import com.dalsalor.yiyuan.base.BaseBindingFragment
import com.dalsalor.yiyuan.bean.CommunityVoteBean
import com.dalsalor.yiyuan.bean.MembersFansBean
import com.dalsalor.yiyuan.databinding.FragmentDailyPostBinding
import com.dalsalor.yiyuan.dialog.CommonAlertDialog
import com.dalsalor.yiyuan.enums.EditPostType
import com.dalsalor.yiyuan.html.Html
import com.dalsalor.yiyuan.main.community.activity.MyFollowingActivity
import com.dalsalor.yiyuan.main.community.activity.VoteActivity
import com.dalsalor.yiyuan.main.community.adapter.recyclerview.EditDailyImgAdapter
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.span.CustomUrlSpan
import com.dalsalor.yiyuan.main.community.viewmodel.EditDailyPostVM
import com.dalsalor.yiyuan.main.community.viewmodel.EditPostVM
import com.dalsalor.yiyuan.main.game.activity.ImageReaderActivity
import com.dalsalor.yiyuan.utils.DimensionUtils
import com.dalsalor.yiyuan.utils.FlavorsUtil
import math.MathUtils
import com.dalsalor.yiyuan.utils.PictureUtils
import com.dalsalor.yiyuan.utils.extension.getValidPath
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.norteria.kapaiougdt00.R
import z3.UriFileTransformer
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class EditDailyPostFragment : BaseBindingFragment<FragmentDailyPostBinding>() {

    private val imageUploadEnabled = true
    /**
     * Upper bound on picPaths; it is given to the adapter and also sizes each gallery request so
     * the total never passes it.
     */
    private val maxImageCount = 9
    /**
     * Ordered local paths of the attached images; this list is handed to the adapter, and each
     * change to it here is followed by an adapter notification.
     */
    private val picPaths = mutableListOf<String>()
    /**
     * Scoped to the host activity, so the publish and leave events it emits reach this fragment
     * through the observers set up in initData.
     */
    private val postVM: EditPostVM by activityViewModels()
    private val postType = EditPostType.Daily
    private lateinit var dailyVM: EditDailyPostVM
    /**
     * Current vote draft, or null when the post has none; null shows the vote button and hides the
     * vote card, as refreshVoteLayout applies it.
     */
    private var voteResult: VoteResultEntity? = null

    companion object {
        /**
         * Packs the draft into arguments under the keys that initView reads back; the picture list
         * is copied into an ArrayList because Bundle stores string lists only in that type, and a
         * null list stays null.
         */
        fun newInstance(
            title: String?,
            content: String?,
            picPathList: List<String>?,
            voteResultEntity: VoteResultEntity?
        ): Fragment {
            val bundle = Bundle()
            bundle.putString("key_title", title)
            bundle.putString("key_content", content)
            bundle.putStringArrayList("key_pic_path_list", picPathList?.let { ArrayList(it) })
            bundle.putSerializable("key_vote_result", voteResultEntity)
            return EditDailyPostFragment().apply { arguments = bundle }
        }
    }

    override fun getLayoutRes() = R.layout.fragment_daily_post

    /**
     * Wires the fragment to the shared model: resetEvent publishes, waiter asks about drafts
     * before leaving, and the registered listener answers publish checks and clears the form after
     * a publish.
     */
    override fun initData() {
        postVM.resetEvent.observe(viewLifecycleOwner) {
            // Only a resumed fragment answers the event; a paused one returns without doing
            // anything.
            if (!isResumed) return@observe

            val content = mBinding.etTitle.text.toString() //标题内容
            val body = mBinding.etContent.text //正文内容
            // Blocks publishing only when there are no images, the title is empty and the body has
            // fewer than five characters; for example an empty title with a four-character body
            // and one image still passes. A blocked attempt is still reported to analytics before
            // the message shows.
            if (picPaths.isEmpty() && content.isEmpty() && body.length < 5) {
                GGSMD.reportCommunityPostReleaseClick(
                    postVM.communityId,
                    postVM.objId,
                    postVM.circleId,
                    postType.publishTopicType,
                    3, //上传格式-图文
                    if (postVM.hasArticleId()) 2 else 1, //帖子类型
                    if (postVM.syncChecked.value!!) 1 else 0,  //是否同步 0 不同步 1 同步
                    picPaths.size, // 上传图片数量
                    postVM.getSelectedModuleId(),
                    if (voteResult != null) 1 else 0
                )
                MessageUtil.showMessage("正文不能少于5个字哦")
                return@observe
            }


            // Turns the vote draft into the upload bean: options with empty text are dropped, the
            // choice mode becomes 1 for multiple choice and 0 otherwise, and the deadline goes
            // from milliseconds to whole seconds, e.g. 90500 ms becomes 90. A null date leaves the
            // deadline null.
            val vote = voteResult?.run {
                CommunityVoteBean(
                    multipleChoice = if (choiceMode == VoteChoiceModePickerDialog.Option.MultipleChoice) 1 else 0,
                    voteOptions = voteOptions.filter { it.data.isNotEmpty() }
                        .map { voteOption ->
                            CommunityVoteBean.VoteOptions(
                                optionDesc = voteOption.data
                            )
                        },
                    deadline = date?.timeInMillis?.let { it / 1000 }?.toInt(),
                    voteTitle = title,
                )
            }
            // Passes the live body Editable rather than a plain string, so spans such as inserted
            // mention links reach the model.
            postVM.commitComment(
                editPostType = this@EditDailyPostFragment.postType,
                title = content,
                spannable = body,
                communityVote = vote,
                picList = picPaths,
            )
        }

        // 页面退出前等待用户决定是否保存草稿，决定后恢复挂起的调用方
        postVM.waiter.observe(viewLifecycleOwner) { cont ->

            if (!isResumed) return@observe

            val content = mBinding.etTitle.text.toString() //标题内容
            val body = mBinding.etContent.text //正文内容
            // Copied now, so the draft saved later inside the coroutine keeps the images that were
            // attached when the prompt opened.
            val images = picPaths.toList()
            // Nothing has been entered, so the caller is resumed at once and no prompt appears.
            if (content.isEmpty() && body.isEmpty() && images.isEmpty()) {
                cont.resume(Unit)
                return@observe
            }

            // When the model has an article id the prompt is skipped and the caller resumes
            // without any draft call.
            if (postVM.hasArticleId()) {
                cont.resume(Unit)
                return@observe
            }

            GGSMD.trackCommunityPostSavePopView(
                postVM.communityId,
                postVM.objId,
                postVM.circleId,
                postType.publishTopicType,
            )

            // Each button resumes the continuation only after its draft call has finished inside
            // the view's lifecycle scope.
            val dialog = CommonAlertDialog(
                content = "是否保留已编辑的内容，下次打开时默认显示？",
                positiveText = "保存",
                negativeText = "不保存",
                onPositive = {

                    GGSMD.reportPostSaveDialogClick(
                        postVM.communityId,
                        postVM.objId,
                        postVM.circleId,
                        postType.publishTopicType,
                        1 //是-是否保存
                    )


                    viewLifecycleOwner.lifecycleScope.launch {
                        postVM.saveDraft(
                            1,
                            content,
                            body,
                            voteResult,
                            images
                        )
                        cont.resume(Unit)

                    }
                },
                onNegative = {

                    GGSMD.reportPostSaveDialogClick(
                        postVM.communityId,
                        postVM.objId,
                        postVM.circleId,
                        postType.publishTopicType,
                        0 //否-是否保存
                    )

                    viewLifecycleOwner.lifecycleScope.launch {
                        postVM.removeDraft(1)
                        cont.resume(Unit)
                    }
                }
            )
            // Not cancelable, so the dialog closes only through one of its buttons and both of
            // those resume the waiting caller.
            dialog.isCancelable = false
            dialog.show(childFragmentManager, null)
        }

        postVM.enabled.observe(viewLifecycleOwner) {
        }

        // The model calls these back for this post type; both read mBinding, which is why
        // onDestroyView unregisters the listener.
        postVM.registerListener(postType, object : EditPostVM.EditPostListener {
            override fun onPublished() {
                // After a successful publish the title, body and vote are reset and the vote
                // layout is refreshed to show the vote button again.
                mBinding.etTitle.text.clear()
                mBinding.etContent.text.clear()
                voteResult = null
                refreshVoteLayout()
            }

            override fun canPublish(): Boolean {
                // Any one of a title, body text, a vote or an image is enough here; unlike the
                // resetEvent check, there is no minimum body length.
                return mBinding.etTitle.text.length > 0 || mBinding.etContent.text.length > 0 || voteResult != null || picPaths.isNotEmpty()
            }

        })
    }

    private val titleWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        // Each finished title edit calls triggerRefresh on the shared model; the other two
        // callbacks do nothing.
        override fun afterTextChanged(s: Editable?) = postVM.triggerRefresh()
    }

    private val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
            Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

        // Same as the title watcher: each finished body edit calls triggerRefresh.
        override fun afterTextChanged(s: Editable?) = postVM.triggerRefresh()
    }


    /**
     * Restores the draft from the arguments, then builds the image grid and the mention button.
     */
    override fun initView() {
        GGSMD.communityPostDetailsPageview(
            postVM.communityId,
            postVM.objId,
            postVM.circleId,
            postType.publishTopicType,
        )
        // The watchers are attached before the arguments are applied, so restoring a title or body
        // also fires triggerRefresh.
        mBinding.etTitle.addTextChangedListener(titleWatcher)
        mBinding.etContent.addTextChangedListener(contentWatcher)

        arguments?.let { argument ->
            mBinding.etTitle.setText(argument.getString("key_title"))

            // The stored body is HTML and is turned back into spans here; a missing body becomes
            // an empty string.
            mBinding.etContent.setText(Html.fromHtml(argument.getString("key_content") ?: ""))

            argument.getStringArrayList("key_pic_path_list")?.let { pictures ->
                picPaths.clear()
                // The list is cleared first, so picPaths matches the argument list exactly instead
                // of growing on repeat calls.
                picPaths.addAll(pictures)
            }

            // A missing or mistyped vote leaves voteResult null.
            voteResult = argument.getSerializable("key_vote_result") as? VoteResultEntity
        }
        refreshVoteLayout()
        val layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rvImages.layoutManager = layoutManager
        // Splits the horizontal gap between neighbouring cells so each cell loses the same total
        // width, and puts a top gap on every row after the first.
        mBinding.rvImages.addItemDecoration(object : RecyclerView.ItemDecoration() {
            val horizontalSpacing: Int = DimensionUtils.dpToPx(requireContext(), 10)
            val verticalSpacing: Int = DimensionUtils.dpToPx(requireContext(), 10)

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)

                // 当前所在列
                val column = position % layoutManager.spanCount

                // 设置左右间距
                outRect.left =
                    horizontalSpacing * column / layoutManager.spanCount
                // With a gap of 10 px and 3 columns, integer division gives column 0 left 0 and
                // right 7, column 1 left 3 and right 4, column 2 left 6 and right 0, so each gap
                // between cells adds up to 10.
                outRect.right =
                    horizontalSpacing - horizontalSpacing * (column + 1) / layoutManager.spanCount

                // 设置上方间距（除第一行以外）
                if (position >= layoutManager.spanCount) {
                    outRect.top = verticalSpacing
                }
            }
        })

        // The adapter reads picPaths and maxImageCount directly and reports deletes, add taps and
        // previews back through this listener.
        mBinding.rvImages.adapter =
            EditDailyImgAdapter(picPaths, maxImageCount, object : EditDailyImgAdapter.OnImageActionListener {
                override fun onDelete(position: Int) {
                    GGSMD.trackCommunityPostPicDeleteClick(
                        postVM.communityId,
                        postVM.objId,
                        postVM.circleId,
                        postType.publishTopicType,
                    )
                    // The path is removed before the adapter is told, so the rebinding it triggers
                    // sees the shorter list.
                    picPaths.removeAt(position)
                    mBinding.rvImages.adapter?.run {
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position, itemCount - position + 1)
                    }
                }

                override fun onAdd() {
                    GGSMD.trackCommunityPostAddPicClick(
                        postVM.communityId,
                        postVM.objId,
                        postVM.circleId,
                        postType.publishTopicType,
                    )
                    GGSMD.reportCommunityPostUpimageClick(
                        postVM.communityId,
                        postVM.objId,
                        postVM.circleId,
                        postType.publishTopicType
                    )

                    // Nothing opens when the permission is refused.
                    FlavorsUtil.checkMediaStoragePermission(requireActivity()) { granted ->
                        if (!granted) return@checkMediaStoragePermission
                        PictureSelector.create(this@EditDailyPostFragment)
                            .openGallery(SelectMimeType.ofImage())
                            .isGif(true)
                            .setImageEngine(GlideEngine.getInstance())
                            .setSandboxFileEngine(UriFileTransformer())
                            .setMaxSelectNum(maxImageCount - picPaths.size)
                            .setCompressEngine(PictureUtils.createCompressEngine(compressGif = false))
                            .setPermissionsInterceptListener(PictureUtils.createPermissionInterceptor())
                            .forResult(188)
                    }
                }

                override fun onPreview(position: Int, item: String) {
                    // The reader gets the whole list and the tapped index, so it can page through
                    // every attached image.
                    ImageReaderActivity.startReader(requireActivity(), position, picPaths)
                }
            })

        mBinding.btnMention.setOnClickListener {
            GGSMD.trackPostRemindClick(
                postVM.communityId,
                postVM.objId,
                postVM.circleId,
                postType.publishTopicType
            )
            // Opens the mention picker under request code 2, passing the community, object and
            // circle ids it is given.
            startActivityForResult(
                Intent(
                    requireContext(),
                    MyFollowingActivity::class.java
                ).putExtra("obj_id", postVM.objId).putExtra("circleId", postVM.circleId)
                    .putExtra("communityId", postVM.communityId), 2
            )
        }
    }

    /**
     * Brings the vote button, the vote card and their click handlers in line with voteResult; it
     * is called after every change to voteResult.
     */
    private fun refreshVoteLayout() {
        mBinding.btnVote.isGone = voteResult != null
        mBinding.layoutVoteWindow.root.isVisible = voteResult != null
        // Long titles are cut to three characters plus an ellipsis, e.g. "ABCDE" shows as "ABC..."
        // while "ABC" shows unchanged.
        mBinding.layoutVoteWindow.tvVoteTitle.text = voteResult?.title?.let {
            if (it.length > 3) {
                it.substring(0, 3) + "..."
            } else {
                it
            }
        }
        // Tapping the card behaves like tapping the vote button, so it reopens the editor through
        // the same analytics and article-id check.
        mBinding.layoutVoteWindow.root.setOnClickListener {
            mBinding.btnVote.performClick()
        }
        mBinding.layoutVoteWindow.btnDeleteVote.setOnClickListener {
            GGSMD.communityPostDeleteVoteClick(
                postVM.communityId,
                postVM.objId,
                postVM.circleId,
            )
            // With an article id the vote can be neither deleted nor edited, so only the message
            // is shown.
            if (postVM.hasArticleId()) {
                MessageUtil.showMessage("暂不支持编辑投票")
                return@setOnClickListener
            }
            // Only the confirm button clears the vote; cancelling leaves voteResult untouched.
            CommonAlertDialog(
                content = "是否确认删除投票？",
                positiveText = "确认",
                negativeText = "取消",
                onPositive = {
                    voteResult = null
                    refreshVoteLayout()
                }
            ).show(childFragmentManager, null)
        }
        mBinding.btnVote.setOnClickListener {
            GGSMD.trackCommunityPostVoteClick(
                postVM.communityId,
                postVM.objId,
                postVM.circleId,
                postType.publishTopicType,
            )

            GGSMD.reportCommunityPostVoteIconClick(
                postVM.communityId,
                postVM.objId,
                postVM.circleId,
                postType.publishTopicType,
                if (voteResult == null) 0 else 1
            )
            if (postVM.hasArticleId()) {
                MessageUtil.showMessage("暂不支持编辑投票")
                return@setOnClickListener
            }
            // The current vote, or null, goes to the editor under request code 1 so it opens
            // pre-filled, and its result comes back in onActivityResult.
            startActivityForResult(
                Intent(requireContext(), VoteActivity::class.java)
                    .putExtra("key_result", voteResult) //原始的投票数据

                    .putExtra("communityId", postVM.communityId)
                    .putExtra("obj_id", postVM.objId)
                    .putExtra("circleId", postVM.circleId),
                1
            )
        }
    }


    /**
     * Routes results by request code: 1 from the vote editor, 2 from the mention picker and 188
     * from the gallery; results that are not RESULT_OK are ignored.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A missing result keeps the old vote but still refreshes the layout.
            1 -> if (resultCode == Activity.RESULT_OK) {
                postVM.triggerRefresh()
                (data?.getSerializableExtra("key_result") as? VoteResultEntity)?.let { vote ->
                    voteResult = vote
                }
                refreshVoteLayout()
            }

            2 -> if (resultCode == Activity.RESULT_OK) {
                postVM.triggerRefresh()
                // A missing or mistyped list ends handling here, after the refresh has already
                // been triggered.
                val list = data?.getSerializableExtra("key_result") as? List<MembersFansBean>
                ?: return

                // Builds all mentions in one builder so they are inserted into the body with a
                // single edit.
                val builder = SpannableStringBuilder()
                for (item in list) {
                    // A null nickname returns from onActivityResult itself, so none of the
                    // mentions in this batch are inserted.
                    val str = "@${item.nickname ?: return}"
                    val start = builder.length
                    val end = start + str.length
                    builder.append(str)
                    // Exclusive bounds keep text typed right next to a mention out of its link
                    // span.
                    builder.setSpan(
                        CustomUrlSpan(
                            url = "type=5&openid=${item.openid}",
                            color = ContextCompat.getColor(requireContext(), com.norteria.webgame.R.color.appColor),
                            underlineText = false,
                        ),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }

                // selectionStart is -1 when the body has no cursor, so the insert falls back to
                // the start of the text.
                val pos = MathUtils.max(mBinding.etContent.selectionStart, 0)
                mBinding.etContent.text.insert(pos, builder)
                // Places the cursor just after the inserted mentions, clamped to the body length.
                val nextPos = MathUtils.min(pos + builder.length, mBinding.etContent.text.length)
                mBinding.etContent.setSelection(nextPos, nextPos)
            }

            188 -> if (resultCode == Activity.RESULT_OK) {
                GGSMD.trackPostAddPicSuccess(
                    postVM.communityId,
                    postVM.objId,
                    postVM.circleId,
                    postType.publishTopicType,
                )
                postVM.triggerRefresh()
                // New paths are appended after the existing ones; entries with no usable path or
                // an empty path are dropped.
                picPaths.addAll(
                    PictureSelector.obtainSelectorList(data)
                        .mapNotNull { item ->
                            item.getValidPath()
                        }
                        .filter { it.isNotEmpty() }
                )
                // The whole grid is rebound because any number of images may have been added at
                // once.
                mBinding.rvImages.adapter?.notifyDataSetChanged()
            }
        }
    }

    private val itemTouchCallback = object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
        ): Int {
            // Dragging in all four directions is allowed only in a grid layout, and swiping is
            // never allowed.
            return if (recyclerView.layoutManager is GridLayoutManager) {
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            } else {
                makeMovementFlags(0, 0)
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            TODO("Not yet implemented")
        }


        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            TODO("Not yet implemented")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment-scoped model is created before the base class builds the view.
        dailyVM = ViewModelProvider(this)[EditDailyPostVM::class.java]
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the watchers and the model listener added in initView and initData, since both
        // reach into the view binding.
        mBinding.etContent.removeTextChangedListener(contentWatcher)
        mBinding.etTitle.removeTextChangedListener(titleWatcher)
        postVM.unregisterListener(postType)
    }
}
