/*
 * Lists rebate applications page by page, with pull-to-refresh and a load-more footer, and sends
 * every request through presenter2. initData configures the binding from onCreateView, and
 * initViewProperty builds presenter2 for the refresh, load-more and resume paths. Results return
 * through the RebateListView methods: page 1 replaces the list, later pages extend it, and errors
 * stop the spinner and may roll the page counter back. Choosing a row starts
 * ApplyWelfareDetailActivity.
 */
package com.dalsalor.yiyuan.main.welfare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.databinding.FragmentRebateAllListBinding;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.norteria.kapaiougdt00.R;

import java.util.ArrayList;
import java.util.List;

import app.presenter.UserApplyPresenter;

import app.welfare.view.RebateListView;

public class RebateAppendListFragmentFragment extends BaseFragment implements RebateListView {


    public FragmentRebateAllListBinding binding;
    public RebateListAdapter adapter;

    public int currentPage = 1;
    /**
     * The filter value sent with every page request from this fragment.
     */
    public int rebateType = 9;
    public List<RebateListResult.DataPageBean.ResultBean> rebateList;
    /**
     * Stays 0 until a page-1 response sets it; load-more compares currentPage against it.
     */
    public int totalPages;
    public RebateListAdapter.ReapplyCallback listener;
    public UserApplyPresenter presenter2;

    /**
     * setListener stores the callback, and initData passes it into the adapter; setting it after
     * that does not reach the adapter.
     */
    public static RebateAppendListFragmentFragment newInstance(RebateListAdapter.ReapplyCallback listener) {
        RebateAppendListFragmentFragment rebateAllListFragment = new RebateAppendListFragmentFragment();
        rebateAllListFragment.setListener(listener);
        return rebateAllListFragment;
    }


    @Override
    public void initData() {
        rebateList = new ArrayList<>();

        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // The 24dp end offset is scaled by screen density, for example to 72 px at density 3.0.
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull starts over at page 1, so load-more counts on from there once
                // showRebateList has run.
                currentPage = 1;
                presenter2.loadUserApplyPage(rebateType, 1);
            }
        });

        adapter = new RebateListAdapter(getActivity(), rebateList, listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // Reads the clicked row from this fragment's adapter field, not the parameter that
                // shadows it, and sends its applyResultId as "id".
                intent.putExtra("id", RebateAppendListFragmentFragment.this.adapter.getData().get(position).getApplyResultId());
                getActivity().startActivity(intent);
            }
        });
        adapter.setEmptyView(R.layout.rebate_empty_view);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with totalPages 2 one load-more asks for page 2, and the next finds
                // 2 < 2 false and ends the footer.
                if (currentPage < totalPages) {
                    currentPage++;
                    presenter2.loadUserApplyPage(rebateType, currentPage);
                } else {
                    RebateAppendListFragmentFragment.this.adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        presenter2 = new UserApplyPresenter();
        presenter2.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRebateAllListBinding.inflate(inflater, container, false);
        return bindView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1 through presenter2.
        currentPage = 1;
        presenter2.loadUserApplyPage(rebateType, 1);
    }

    @Override
    public void showRebateList(RebateListResult resultBean) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }
        rebateList = resultBean.getDataPage().getResult();
        // The totalPages from this response bounds later load-more requests, and setList replaces
        // all rows with page 1.
        totalPages = resultBean.getDataPage().getTotalPages();
        adapter.setList(resultBean.getDataPage().getResult());
        adapter.getLoadMoreModule();
    }

    @Override
    public void showMoreRebateList(RebateListResult resultBean) {
        adapter.addData(resultBean.getDataPage().getResult());
        // Marks the pending load-more as finished so the footer can trigger the following page.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showErrorMessage(String msg) {
        // On failure the spinner stops; a failed next page rolls currentPage back so load-more
        // can retry it.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }
        // For example, if page 2 fails, currentPage drops from 2 to 1 and loadMoreFail puts the
        // footer in its retry state, so the next load-more asks for page 2 again.
        if (currentPage > 1) {
            currentPage--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void setListener(RebateListAdapter.ReapplyCallback listener) {
        this.listener = listener;
    }

    @Override
    public void showErrorMsg(Object object) {

    }
}
