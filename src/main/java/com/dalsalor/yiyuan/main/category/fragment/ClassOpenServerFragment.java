/*
 * Shows a paged, pull-to-refresh list of games for one day (yesterday, today or tomorrow), in
 * open-server or open-test mode per the "openServer" argument. lazyLoad runs initView, which wires
 * the ViewModel's LiveData, the adapter over the shared games list, load-more, refresh and the day
 * tabs, then starts the first refresh. Requests carry pageNo and timeType; replies reach
 * onDataChanged, where page 1 replaces the list and later pages append, and errors reach
 * showErrorMsg. Either path rolls pageNo back after a failed load-more. Exposure is reported on
 * scroll and, via event-bus pager events, when the main and class pager indices are both 1.
 */
package com.dalsalor.yiyuan.main.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.assist.ExposureBase;
import com.dalsalor.yiyuan.bean.base.BaseDataModel;
import com.dalsalor.yiyuan.bean.base.PageData;
import com.dalsalor.yiyuan.bean.category.CategoryGameBean;
import com.dalsalor.yiyuan.databinding.FragmentClassOpenServerLayoutBinding;
import com.dalsalor.yiyuan.main.category.TimeType;
import com.dalsalor.yiyuan.main.category.adapter.OpenServerListAdapter;
import com.dalsalor.yiyuan.main.category.viewmodel.ClassSubViewModel;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackSourceHelper;
import com.dalsalor.yiyuan.main.download.tracker.helper.TrackViewHelper;
import com.dalsalor.yiyuan.utils.AppLogUtil;
import com.dalsalor.yiyuan.utils.TaskUtils;
import com.dalsalor.yiyuan.utils.report.ExposureUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util3.ToastUtil;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ClassOpenServerFragment extends BaseFragment {

    public FragmentClassOpenServerLayoutBinding binding;

    /**
     * needExposure is set true by each refresh and turned false by the first reportExposureDetail
     * that follows.
     */
    public boolean isOpenServer, needExposure = true;
    public ClassSubViewModel viewModel;
    public OpenServerListAdapter adapter;

    /**
     * Shared with ExposureUtils across every report; it is emptied only when selectTimeType
     * switches to a different day.
     */
    public HashMap<Integer, Integer> exposureCounts = new HashMap<>();

    /**
     * Starting at 1 and 0, scheduleExposure does nothing until a class pager event reports index
     * 1.
     */
    public int mainPagerIndex = 1;
    public int classPagerIndex = 0;

    /**
     * Codes are today 0, tomorrow 1, yesterday 2; starting at 1 means the first selection of today
     * clears exposureCounts.
     */
    public int selectedDayIndex = 1;

    public List<CategoryGameBean> games = new ArrayList<>();

    /**
     * 1-based; onRefresh resets it to 1 and onLoadMore increments it.
     */
    public int pageNo = 1;

    // True while a load-more request is outstanding, so a failure can take pageNo back once.
    private boolean loadingMore = false;

    /**
     * Set by the first onDataChanged call, even when that call brings a null model.
     */
    public boolean dataLoaded = false;

    //是否初始化完毕，处在可加载数据状态
    public boolean viewReady = false;


    @Subscriber(mode = ThreadMode.MAIN, tag = "class_navigation_pager_select_index")
    private void getClassPagerSelectIndex(int index) {
        // Only a change of index schedules a report, so repeated events for the same page do not
        // report twice.
        if (classPagerIndex != index) {
            classPagerIndex = index;
            scheduleExposure();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "main_navigation_pager_select_index")
    private void getMainPagerSelectIndex(int index) {
        if (mainPagerIndex != index) {
            mainPagerIndex = index;
            scheduleExposure();
        }
    }

    public final void scheduleExposure() {
        if (mainPagerIndex == 1 &&
                classPagerIndex == 1) {
            // Reports 200 ms later, from whatever the adapter holds at that moment.
            TaskUtils.INSTANCE.postDelayed2(this::reportExposure, 200L);
        }
    }

    private void reportExposure() {
        if (adapter == null) {
            return;
        }
        // Builds beans for every game in the adapter's list, not only the visible rows, and
        // reports them against exposureCounts.
        ExposureUtils.Companion.getINSTANCE().reportMapped(
                exposureCounts, 2, ExposureUtils.Companion.getINSTANCE().buildReportBeans(adapter.getGames(), "", ""));
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "slect_class")
    private void selectClass(String tag) {
        // Loads today only once the view is set up, no reply has arrived yet and the list is still
        // empty.
        if (viewReady && !dataLoaded && games != null && games.size() == 0) {
            selectTimeType(TimeType.today);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentClassOpenServerLayoutBinding.inflate(inflater, container, false);
        return super.bindView(binding.getRoot());
    }

    @Override
    public void initViewProperty() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment schedules another report if both pager indices are 1.
        scheduleExposure();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initView();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TrackViewHelper.attachTrackSource(view, TrackSourceHelper.buildRootSource(ClassOpenServerFragment.class, null, null));
    }

    public final void initView() {
        // Needs arguments to be set; a missing "openServer" key reads as false.
        isOpenServer = getArguments().getBoolean("openServer");

        viewModel = new ViewModelProvider(this).get(ClassSubViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        viewModel.getData().observe(getViewLifecycleOwner(), this::onDataChanged);

        // The adapter shares this games list, so onDataChanged and selectTimeType change its rows
        // by mutating the list and notifying.
        adapter = new OpenServerListAdapter(getActivity(), games, isOpenServer);
        // Stable ids come from the adapter's position-based getItemId.
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setMode(1);
        binding.recyclerView.setOnLoadListener(this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener(refreshListener);
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // Calling the listener directly loads page 1 without setting the spinner to refreshing.
        refreshListener.onRefresh();

        binding.todayText.setOnClickListener(this::onTodayClick);
        binding.yesterdayText.setOnClickListener(this::onYesterdayClick);
        binding.tomorrowText.setOnClickListener(this::onTomorrowClick);

        // Marks the today tab directly instead of through selectTimeType, so selectedDayIndex
        // stays 1 and no date click is reported.
        binding.todayText.setSelected(true);
        binding.todayText.performLongClick();
        binding.emptyText.setText("暂无游戏开服");

        // Set after the first request has already been started, so a selectClass event that
        // arrives earlier does nothing.
        viewReady = true;
        initScrollListener();
    }

    public final void initScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Scrolling up or not at all passes scrollUp as !needExposure; scrolling down always
            // passes false. Right after a refresh both give false; later, with needExposure false,
            // an upward scroll gives true.
            private void reportScrollAt(int dy) {
                if (dy <= 0) {
                    reportExposureDetail(needExposure, !needExposure);
                } else {
                    reportExposureDetail(needExposure, false);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each onScrolled callback posts its own report 200 ms later with that call's dy,
                // so one fling can queue many reports.
                binding.recyclerView.postDelayed(() -> reportScrollAt(dy), 200);
            }
        });
    }

    public void loadData() {
        if (viewModel != null) {
            viewModel.requestData(pageNo, isOpenServer, timeType, this);
        }
    }



    public void onDataChanged(BaseDataModel<PageData<CategoryGameBean>> model) {
        // A null model shows the empty layout; a model with null data rolls back load-more but
        // leaves the empty layout as it was.
        dataLoaded = true;
        binding.loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.loadingView, View.GONE);
        if (model == null) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.emptyLayout, View.VISIBLE);
        }
        if (model == null || model.getData() == null) {
            rollbackLoadMore();
        } else {
            loadingMore = false;
        }
        // Loading and refresh indicators are reset on every reply, whether it succeeded or failed.
        binding.recyclerView.resetLoading();
        binding.refreshLayout.setRefreshing(false);
        if (model != null && model.getData() != null) {
            // Page 1 replaces the list, for example after a refresh or a day switch; page 2 after
            // load-more appends to it.
            if (model.getData().getPageNo() == 1) {
                games.clear();
            }
            games.addAll(model.getData().getResult());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The empty layout follows the list size after the merge, so an empty later page still
            // shows rows that are already loaded.
            if (games.size() > 0) {
                binding.emptyLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.emptyLayout, View.GONE);
            } else {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.emptyLayout, View.VISIBLE);
            }

        }
    }

    /**
     * Built as a field so initView, selectTimeType and the swipe gesture all run the same
     * onRefresh.
     */
    public SwipeRefreshLayout.OnRefreshListener refreshListener = this::onRefresh;

    private void onRefresh() {
        AppLogUtil.logVerbose(tag, "OnRefreshListener() called ");
        pageNo = 1;
        // Clearing the flag stops a late failure of an earlier load-more from dropping pageNo
        // below 1.
        loadingMore = false;
        loadData();
        // Set after the request starts, so the next scroll report counts as the first one after a
        // refresh.
        needExposure = true;
    }

    private void onLoadMore() {
        AppLogUtil.logVerbose(tag, "setOnLoadListener() called");
        // Incremented before the request; a failed request takes it back.
        pageNo++;
        loadingMore = true;
        loadData();
    }

    /**
     * Undoes at most one increment per load-more: pageNo 3 after a failure becomes 2, and a second
     * failure callback leaves it at 2.
     */
    private void rollbackLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
        }
    }

    /**
     * Read by loadData for each request; selectTimeType updates it before refreshing.
     */
    public TimeType timeType = TimeType.today;

    private void onTodayClick(View view) {
        VdsAgent.lambdaOnClick(view);
        selectTimeType(TimeType.today);
    }

    private void onYesterdayClick(View view) {
        VdsAgent.lambdaOnClick(view);
        selectTimeType(TimeType.yesterday);
    }

    private void onTomorrowClick(View view) {
        VdsAgent.lambdaOnClick(view);
        selectTimeType(TimeType.tomorrow);
    }

    public void resetTabSelection() {
        binding.todayText.setSelected(false);
        binding.tomorrowText.setSelected(false);
        binding.yesterdayText.setSelected(false);
    }

    /**
     * Re-selecting the current day still clears the list and refreshes; exposureCounts is cleared
     * only when selectedDayIndex actually changes.
     */
    public void selectTimeType(TimeType type) {
        if (adapter != null) {
            adapter.setTimeType(type);
        }
        resetTabSelection();
        timeType = type;
        switch (type) {
            case today:
                binding.todayText.setSelected(true);
                if (isOpenServer) {
                    GGSMD.trackOpenServerDateClick(2);
                } else {
                    GGSMD.reportOpentestDateButtonClick(2);
                }
                if (selectedDayIndex != 0) {
                    exposureCounts.clear();
                }
                selectedDayIndex=0;
                break;
            case yesterday:
                binding.yesterdayText.setSelected(true);
                if (isOpenServer) {
                    GGSMD.trackOpenServerDateClick(1);
                } else {
                    GGSMD.reportOpentestDateButtonClick(1);
                }
                if (selectedDayIndex != 2) {
                    exposureCounts.clear();
                }
                selectedDayIndex=2;
                break;
            case tomorrow:
                binding.tomorrowText.setSelected(true);
                if (isOpenServer) {
                    GGSMD.trackOpenServerDateClick(3);
                } else {
                    GGSMD.reportOpentestDateButtonClick(3);
                }
                if (selectedDayIndex != 1) {
                    exposureCounts.clear();
                }
                selectedDayIndex=1;
                break;

        }
        // Clears the old day's rows at once, before the new request returns.
        games.clear();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        refreshListener.onRefresh();
    }


    @Override
    public void showErrorMsg(String msg) {
        // Same cleanup as a failed reply, but the empty layout is left unchanged and the message
        // is shown as a toast.
        rollbackLoadMore();
        binding.recyclerView.resetLoading();
        binding.refreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.loadingView, View.GONE);
        ToastUtil.show(getContext(), "" + msg);
    }

    public final void reportExposureDetail(boolean needExposure, boolean scrollUp) {
        if (adapter == null) {
            return;
        }
        // Clears the field before reporting, while the parameter keeps the caller's value for this
        // one report.
        this.needExposure = false;
        // This local shadows the field but refers to the same list the adapter was given.
        List<CategoryGameBean> games = adapter.getGames();
        ExposureUtils.Companion.getINSTANCE().reportVisibleItems(binding.recyclerView,
                exposureCounts, new ExposureBase(needExposure, scrollUp, 2,
                        ExposureUtils.Companion.getINSTANCE().buildReportBeans(
                                games, "", "")));
    }
}
