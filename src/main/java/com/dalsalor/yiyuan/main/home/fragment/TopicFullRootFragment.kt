/*
 * Hosts one topic page that is chosen once the topic data loads. initViews reads the subject id,
 * tab name and tab id from the arguments that newInstance writes, shows the loading view, observes
 * the view model and starts the load. The loading view's callback retries the same load. On code 0
 * the observer picks one of two child fragments by data type and sets it as the pager's only page;
 * any other code shows the error state. currentFragment keeps that child so getPageCount can ask
 * it for its scroll value.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.RecomTopResult
import com.dalsalor.yiyuan.databinding.FragmentTopicFullRootBinding
import com.dalsalor.yiyuan.main.game.viewmodel.GameCollectTopicVM
import com.dalsalor.yiyuan.main.home.adapter.FragmentAdapter

class TopicFullRootFragment : BTBaseFragment() {
    var binding: FragmentTopicFullRootBinding? = null

    var currentFragment: BTBaseFragment? = null

    /**
     * Scoped to this fragment's own store and created on first access through the viewModel
     * getter.
     */
    private val viewModelLazy = createViewModelLazy(GameCollectTopicVM::class, { viewModelStore })

    var subjectId = ""
    var tabName: String = ""
    var tabId: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTopicFullRootBinding.inflate(inflater, container, false)
        initViews()
        return binding!!.root
    }

    fun initViews() {
        binding?.topicRootLoadView?.visibility = View.VISIBLE
        // The adapter only ever holds one page, so a limit of 1 covers everything.
        binding?.topicViewPager?.offscreenPageLimit = 1
        // requireArguments throws if no arguments were set, so create instances through
        // newInstance; a missing key gives "".
        subjectId = requireArguments().getString("subjectID", "")
        tabName = requireArguments().getString("key_tab_name", "")
        tabId = requireArguments().getString("key_tab_id", "")
        viewModel.topicLiveData.observe(viewLifecycleOwner, topicObserve())
        viewModel.loadTopicList(this, subjectId)
        // A retry reuses the subjectId read above.
        binding?.topicRootLoadView?.setCallback {
            viewModel.loadTopicList(this, subjectId)
        }
    }

    fun topicObserve(): Observer<GameTopicBean> = Observer { resultData ->
        when (resultData.code) {
            0 -> {
                binding?.topicRootLoadView?.visibility = View.GONE
                //6是新专题，其他为旧专题
                if (resultData.data?.type == 6) {
                    currentFragment = NewTopicFullFragment.newInstance(
                        subId = subjectId,
                        tabName = tabName,
                        tabId = tabId
                    )
                    // Each successful emission builds a new child and a new single-item adapter,
                    // which replaces the previous one.
                    binding?.topicViewPager?.adapter = FragmentAdapter(
                        childFragmentManager, listOf(currentFragment!!)
                    )
                } else {
                    currentFragment = TopicFullFragment.newInstance(
                        subjectId = subjectId,
                        tabName = tabName,
                        tabId = tabId
                    )
                    binding?.topicViewPager?.adapter = FragmentAdapter(
                        childFragmentManager, listOf(currentFragment!!)
                    )
                }
            }
            -1 -> {
                binding?.topicRootLoadView?.showError()
            }
            else -> binding?.topicRootLoadView?.showError()
        }
    }

    private val viewModel: GameCollectTopicVM
        get() {
            return viewModelLazy.value
        }

    /**
     * The message is ignored; any error only switches the loading view to its error state.
     */
    override fun showErrorMsg(msg: String?) {
        binding?.topicRootLoadView?.showError()
    }

    fun getPageCount(): Int {
        // Returns the child's scroll value, not a count of pages, and returns 1 while no child
        // exists yet.
        return if (currentFragment != null && currentFragment is NewTopicFullFragment) {
            (currentFragment as NewTopicFullFragment).getContentScrollY()
        } else if (currentFragment != null && currentFragment is TopicFullFragment) {
            (currentFragment as TopicFullFragment).getScrollOffset()
        } else 1
    }

    companion object {
        fun newInstance(template: RecomTopResult.TemplateListBean): TopicFullRootFragment {
            val args = Bundle()
            // jumpurl is stored under "subjectID", and initViews reads it back as subjectId.
            args.putString("subjectID", template.jumpurl)
            args.putString("key_tab_name", template.name)
            args.putString("key_tab_id", template.id)
            val fragment = TopicFullRootFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
