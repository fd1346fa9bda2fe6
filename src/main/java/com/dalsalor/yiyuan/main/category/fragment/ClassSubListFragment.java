/*
 * Shows one category's paged game list in a RecyclerView inside a pull-to-refresh layout, and
 * reports which list items were exposed. initViews reads the fragment arguments and wires up the
 * view model, adapter, spacing, load-more and refresh listeners. It then starts the first request,
 * either directly or through selectTab. onPageLoaded and showErrorMsg take the outcome and update
 * games, page and totalPages. Scroll, child-attach and adapter-change callbacks feed sendExposure
 * and triggerChoicenessReport, while event-bus handlers track the selected pager indexes that
 * maybeReportExposure checks before calling reportExposure. mType picks the list type sent with
 * each request and whether user-type pageview reporting runs.
 */
package com.dalsalor.yiyuan.main.category.fragment;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.assist.ExposureBase;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.bean.category.UserTypeBean;
import com.dalsalor.yiyuan.custom.mediaplayer.view.YiYuanPlayerView;
import com.dalsalor.yiyuan.databinding.FSubClassLayoutBinding;
import com.dalsalor.yiyuan.main.category.adapter.ClassSubListAdapter;
import com.dalsalor.yiyuan.main.category.adapter.viewHolder.ChoicenessViewHolder;
import com.dalsalor.yiyuan.main.category.help.OnExposureGGSMScrollListener;
import com.dalsalor.yiyuan.main.category.viewmodel.ClassSubListViewModel;
import com.dalsalor.yiyuan.main.helper.GameListPostHelper;
import com.dalsalor.yiyuan.main.helper.ExposureRecorder;
import com.dalsalor.yiyuan.manager.UserManager;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.report.ExposureUtils;
import com.dalsalor.yiyuan.utils.report.RecyclerBeanUtils;
import com.dalsalor.yiyuan.utils.DimensionUtils;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ClassSubListFragment extends BaseFragment {

    /**
     * Used as the first page number, the first tab value and the pageNo that makes onPageLoaded
     * replace the list rather than append to it.
     */
    private static final int DEFAULT_LIST = 1;
    /**
     * Passed to the adapter at construction; onPageLoaded clears it when page 1 arrives, appends
     * each later page, then calls notifyDataSetChanged.
     */
    public List<CategoryGameBean> games = new ArrayList<>();
    /**
     * After any full data change, waits 200 ms before scanning the visible rows, so the scan runs
     * after the notification rather than inside it; nothing is posted once onDestroy has set
     * destroyed.
     */
    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if(destroyed){
                return;
            }
            TaskUtils.INSTANCE.postDelayed(this::deferredReport, 200);
        }

        private void deferredReport() {
            triggerChoicenessReport();
        }
    };
    /**
     * Shared by pull-to-refresh, by initViews for the -1001 type and by every selectTab call, so
     * each of these restarts the list from page 1.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = this::refreshData;
    /**
     * Page last requested: refreshData resets it to 1, loadNextPage increments it, and
     * showErrorMsg decrements it when a load-more request fails.
     */
    public int page = DEFAULT_LIST;

    // True while a load-more request is outstanding, so a failure can take page back once.
    private boolean loadingMore = false;

    public String categoryName;
    public int categoryId;
    public FSubClassLayoutBinding binding;
    public ClassSubListAdapter adapter;
    /**
     * Stays -1000 when the itemType argument is absent; -1001 and -1002 select other list types in
     * getListType and other setup paths in initViews.
     */
    public int mType = -1000;
    /**
     * While -1, selectFirstPage fetches the user type instead of reporting this value.
     */
    public int lastPosition = -1;
    public ClassSubListViewModel viewModel;
    /**
     * Shared by the reportMapped and reportVisibleItems calls, which both receive this same map.
     */
    public HashMap<Integer, Integer> hashMap;
    /**
     * Starts true and is set false by the first sendExposure, after which maybeReportExposure is
     * allowed to post a report.
     */
    public boolean canExpose;
    public int mainPagerIndex;
    public int classPagerIndex;
    public boolean visibleToUser;
    public boolean destroyed = false;

    /**
     * The default indexes already satisfy maybeReportExposure's checks (main 1, class 0), so
     * exposure can be reported before any pager event arrives.
     */
    public ClassSubListFragment() {
        hashMap = new HashMap<>();
        canExpose = true;
        mainPagerIndex = 1;
        classPagerIndex = 0;
    }

    /**
     * Clears the global exposure record but not games; the old rows stay on screen until page 1
     * arrives and onPageLoaded replaces them.
     */
    private void refreshData() {
        page = 1;
        loadingMore = false;
        ExposureRecorder.INSTANCE.clear();
        requestPage();
    }

    /**
     * Builds report beans from the adapter's games, tagged with the category id as a string and
     * the category name, and reports them through the shared map.
     */
    private void reportExposure() {
        if(adapter != null){
            ExposureUtils.Companion.getINSTANCE().reportMapped(
                    hashMap,
                    1,
                    ExposureUtils.Companion.getINSTANCE().buildReportBeans(adapter.getGames(),
                            String.valueOf(categoryId), categoryName)
            );
        }
    }

    /**
     * A repeated index returns early, so only a real change of pager selection can trigger a
     * report.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "class_navigation_pager_select_index")
    private void getClassPagerSelectIndex(int position) {
        if (classPagerIndex == position) {
            return;
        }
        classPagerIndex = position;
        maybeReportExposure();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_navigation_pager_select_index")
    private void getMainPagerSelectIndex(int position) {
        if (mainPagerIndex == position) {
            return;
        }
        mainPagerIndex = position;
        maybeReportExposure();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "class_select_page_view")
    private void selectFirstPage(String category) {
        // Only the -1002 type reports here: if logged in with no known position, the user type is
        // loaded and the report arrives through onUserTypeChanged; if logged in with a position,
        // that position is reported; if logged out, the position is reset and 1 is reported.
        if (mType == -1002) {
            if (UserManager.Companion.getInstance().isLoggedIn()) {
                if (lastPosition == -1) {
                    viewModel.loadUserType(this);
                } else {
                    GGSMD.reportClassifyChoicePageview(lastPosition);
                }
            } else {
                //未登录
                lastPosition = -1;
                GGSMD.reportClassifyChoicePageview(1);
            }
        }
    }

    public int totalPages = 0;

    /**
     * For example, -1001 gives 0, -1002 gives 3, and -1000 or any other value gives 1.
     */
    public final int getListType() {
        return mType == -1001 ? 0 : mType == -1002 ? 3 : 1;
    }

    /**
     * The bundle keys here must match the ones initViews reads back.
     */
    public static ClassSubListFragment newInstance(int id, String categoryName, int mType) {
        ClassSubListFragment fragment = new ClassSubListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", id);
        bundle.putString("categoryName", categoryName);
        bundle.putInt("itemType", mType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        loadData();
    }

    /**
     * Runs from lazyLoad after initViews has created viewModel and binding, both of which it
     * dereferences; for -1002 it observes the user type, then loads it or reports 1 when logged
     * out.
     */
    public final void loadData() {
        setupScrollListeners();
        if (mType == -1002) {
            viewModel.getUserTypeLiveData().observe(getViewLifecycleOwner(), this::onUserTypeChanged);
            if (UserManager.Companion.getInstance().isLoggedIn()) {
                viewModel.loadUserType(this);
            } else {
                GGSMD.reportClassifyChoicePageview(1);
            }
        }
    }

    public void onUserTypeChanged(UserTypeBean data) {
        // A user type of 1 reports 2; any other type reports 1.
        GGSMD.reportClassifyChoicePageview(data.getUserType() == 1 ? 2 : 1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewProperty() {
        // Needs binding from onCreateView; showLoading runs before initViews so the spinner is
        // visible while the first request is in flight.
        destroyed = false;
        showLoading();
        initViews();
        binding.emptyView.setBackground(null);
    }

    public final void showLoading() {
        binding.emptyView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        binding.emptyView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
    }

    public void requestPage() {
        // Sends the current page and the list type derived from mType; successful data comes back
        // through the view model's data LiveData to onPageLoaded.
        viewModel.loadGameList(categoryId, getListType(), page, this);
    }

    private void loadNextPage() {
        // While totalPages is still 0, nothing loads; with totalPages 3, page 2 becomes 3 and is
        // requested, and page 3 stops here.
        if (page < totalPages) {
            page++;
            loadingMore = true;
            requestPage();
        }
    }

    public final void setupScrollListeners() {
        binding.recyclerView.addOnScrollListener(new OnExposureGGSMScrollListener() {
            // A row counts as visible when this horizontal line, one third down the display,
            // crosses it; on a 2400 px tall display the line is at 800 px.
            public final int thirdOfScreenHeight;

            {
                Point screenSize = new Point(0, 0);
                requireActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
                thirdOfScreenHeight = screenSize.y / 3;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Skipped while a refresh is running; otherwise plays videos in rows crossing the
                // line (unless mobile playback is restricted), pauses the rest, then runs the
                // choiceness report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (binding.refreshLayout.isRefreshing()) {
                        return;
                    }
                    int count = binding.recyclerView.getAdapter().getItemCount();
                    for (int i = 0; i <= count; i++) {
                        RecyclerView.ViewHolder holder = binding.recyclerView.findViewHolderForLayoutPosition(i);
                        if (holder == null) {
                            continue;
                        }
                        YiYuanPlayerView playerView = holder.itemView.findViewById(R.id.dkVideo);
                        if (playerView == null) {
                            continue;
                        }
                        if (isViewVisible(holder.itemView)) {
                            if (!playerView.isMobileNetworkRestricted()) {
                                playerView.resumeIfPaused();
                            }
                        } else {
                            playerView.pauseIfPlaying();
                        }
                    }
                    triggerChoicenessReport();
                }
            }

            @Override
            public void onScrollExposure(int dy) {
                // After the first call canExpose is false, so scrolling up or not moving sends
                // (false, true), and scrolling down sends (false, false).
                if (dy <= 0) {
                    sendExposure(canExpose, !canExpose);
                } else {
                    sendExposure(canExpose, false);
                }
            }

            public final boolean isViewVisible(View view) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int viewTop = location[1];
                int viewBottom = viewTop + view.getHeight();
                return thirdOfScreenHeight >= viewTop && thirdOfScreenHeight <= viewBottom;
            }
        });

        // 首个子项移出前，每次子项附着时上报精品曝光
        if(categoryId == -1002) {
            // This gate compares categoryId with -1002, the same check triggerChoicenessReport
            // makes, not mType.
            binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    triggerChoicenessReport();
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    // Removing itself on the first detach ends the per-attach reporting; later
                    // rows are reported only through scroll-idle and adapter changes.
                    binding.recyclerView.removeOnChildAttachStateChangeListener(this);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root goes through bindView.
        binding = FSubClassLayoutBinding.inflate(inflater, container, false);
        return super.bindView(binding.getRoot());
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // For example, if a request for page 3 fails, page goes back to 2, so the next load-more
        // asks for 3 again; clearing the flag keeps a second error from decrementing twice.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        hideLoading();
        binding.recyclerView.resetLoading();
        binding.refreshLayout.setRefreshing(false);
        showToast_(errorMsg);
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        if(adapter != null){
            // Unregisters the observer so adapter changes after destruction no longer post
            // reports.
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.onDestroy();
    }

    public final void initViews() {
        categoryId = getArguments().getInt("categoryId");
        categoryName = getArguments().getString("categoryName");
        mType = getArguments().getInt("itemType", -1000);
        // The view model and its data observer are set up only once per fragment instance, tied to
        // the view lifecycle.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ClassSubListViewModel.class);
            viewModel.getData().observe(getViewLifecycleOwner(), this::onPageLoaded);
        }
        if (mType == -1002) {//精品页面
            viewModel.getUserTypeLiveData().observe(getViewLifecycleOwner(), this::onUserTypeChanged);
            if (UserManager.Companion.getInstance().isLoggedIn()) {
                viewModel.loadUserType(this);
            }
        }
        adapter = new ClassSubListAdapter(getActivity(), games, mType, categoryName, String.valueOf(categoryId));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setMode(1);
        // The first row gets 12 dp on top, the last gets 20 dp on top and 12 dp below, and others
        // get 20 dp on top; a single-item list takes the first-row branch.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                if (adapter == null || adapter.getItemCount() == 0) {
                    return;
                }
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                    return;
                }
                if (position == 0) {
                    outRect.set(0, DimensionUtils.intDpToPx(12), 0, 0);
                } else if (position == adapter.getItemCount() - 1) {
                    outRect.set(0, DimensionUtils.intDpToPx(20), 0, DimensionUtils.intDpToPx(12));
                } else {
                    outRect.set(0, DimensionUtils.intDpToPx(20), 0, 0);
                }
            }
        });
        binding.recyclerView.setOnLoadListener(this::loadNextPage);
        // Registered after setAdapter, so the refresh started below already reaches
        // adapterDataObserver.
        adapter.registerAdapterDataObserver(adapterDataObserver);

        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        // The -1001 type refreshes straight away; every other type binds the two tabs, and
        // selectTab(true) performs the first refresh.
        if (mType == -1001) {
            refreshListener.onRefresh();
        } else {
            binding.tvTabOne.setOnClickListener(this::onTabOneClick);
            binding.tvTabTwo.setOnClickListener(this::onTabTwoClick);
            selectTab(true);
        }
    }

    /**
     * Holds 1 for the first tab and 2 for the second.
     */
    public int selectedTab = DEFAULT_LIST;

    private void onTabOneClick(View view) {
        selectTab(true);
    }

    private void onTabTwoClick(View view) {
        selectTab(false);
    }

    public void selectTab(boolean isFirstTab) {
        // Each call reloads from page 1, even when the tab that was already selected is clicked
        // again.
        selectedTab = isFirstTab ? 1 : 2;
        binding.tvTabOne.setSelected(isFirstTab);
        binding.tvTabTwo.setSelected(!isFirstTab);
        binding.tvTabOne.setTextColor(isFirstTab ? Color.parseColor("#35280B") : Color.parseColor("#8A8A8F"));
        binding.tvTabTwo.setTextColor(!isFirstTab ? Color.parseColor("#35280B") : Color.parseColor("#8A8A8F"));
        refreshListener.onRefresh();
    }

    public final void sendExposure(boolean isReverse, boolean isForceReverse) {
        // Cleared before reporting, so every later onScrollExposure sends false as isReverse.
        canExpose = false;
        ExposureBase exposureBase = new ExposureBase(isReverse, isForceReverse,
                1, ExposureUtils.Companion.getINSTANCE().buildReportBeans(
                        adapter.getGames(),
                        String.valueOf(categoryId), categoryName));
        ExposureUtils.Companion.getINSTANCE().reportVisibleItems(binding.recyclerView, hashMap, exposureBase);
    }

    public void setVisibleToUser(boolean isVisibleToUser) {
        visibleToUser = isVisibleToUser;
    }

    public final void maybeReportExposure() {
        // Posts a report 200 ms later only when the main pager is at 1, the class pager at 0, the
        // fragment is marked visible, and at least one scroll exposure has happened.
        if (mainPagerIndex == 1 && visibleToUser && !canExpose) {
            if (classPagerIndex == 0) {
                TaskUtils.INSTANCE.postDelayed(this::reportExposure, 200);
            }
        }
    }

    @Override
    public void onResume() {
        maybeReportExposure();
        super.onResume();
    }

    public void onPageLoaded(BaseDataModel<PageData<CategoryGameBean>> listBaseResult) {
        // The load-more flag and the loading indicators are reset before any data checks, so every
        // return below leaves them cleared.
        loadingMore = false;
        hideLoading();
        binding.recyclerView.resetLoading();
        binding.refreshLayout.setRefreshing(false);
        // A missing body sets totalPages to 0, which blocks loadNextPage until a later response
        // sets it again.
        if (listBaseResult == null || listBaseResult.getData() == null || listBaseResult.getData().getResult() == null) {
            totalPages = 0;
            return;
        }

        List<CategoryGameBean> result = listBaseResult.getData().getResult();
        int pageIndex = listBaseResult.getData().getPageNo();

        // An empty first page shows the empty view but does not clear games; an empty later page
        // returns without changing totalPages.
        if (pageIndex == DEFAULT_LIST && result.size() == 0) {
            Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.empty_view);
            binding.emptyView.showEmpty("暂无数据", drawable);
            binding.emptyView.setVisibility(View.VISIBLE);
            return;
        }

        if (result.size() == 0) return;

        if (pageIndex == DEFAULT_LIST) {
            games.clear();
        }
        games.addAll(result);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Set last, so totalPages only changes when a non-empty page has been applied.
        totalPages = listBaseResult.getData().getTotalPages();
    }

    public final void triggerChoicenessReport(){
        // Collects the beans behind the visible ChoicenessViewHolder rows and records their game
        // ids as a de-duplicated set of strings.
        if(categoryId != -1002){
            return;
        }
        List<Class<? extends RecyclerView.ViewHolder>> targetTypes = new ArrayList<>();
        targetTypes.add(ChoicenessViewHolder.class);
        List<CategoryGameBean> visibleBeans = RecyclerBeanUtils.INSTANCE.collectBeans(
                binding.recyclerView,
                adapter.getGames(),
                CategoryGameBean.class,
                targetTypes,
                null
        );
        if(visibleBeans != null){
            HashSet<String> gids = new HashSet<>();
            for (CategoryGameBean categoryGameBean : visibleBeans) {
                gids.add(categoryGameBean.getGameId() + "");
            }
            ExposureRecorder.INSTANCE.recordExposure(categoryId, GameListPostHelper.GameListType.CLASSIFY_CHOICE, 2, gids);
        }
    }

}
