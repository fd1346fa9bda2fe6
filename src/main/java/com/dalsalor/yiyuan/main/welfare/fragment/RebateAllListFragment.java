/*
 * Shows a paged list of rebate applications in a pull-to-refresh RecyclerView, fed by a
 * UserApplyPresenter that answers through the RebateListView callbacks. initData configures the
 * binding that onCreateView inflates, and initViewProperty creates the presenter that refresh,
 * load-more and onResume use. showRebateList replaces every row with page 1, showMoreRebateList
 * appends later pages, and a tapped row opens ApplyWelfareDetailActivity.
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

public class RebateAllListFragment extends BaseFragment implements RebateListView {


    public FragmentRebateAllListBinding binding;
    public RebateListAdapter adapter;

    public UserApplyPresenter presenter;


    /**
     * The 1-based page last requested: resume and pull reset it, load-more raises it, and
     * showErrorMessage lowers it after a later page fails.
     */
    public int currentPage = 1;
    public int rebateType = 0;
    public List<RebateListResult.DataPageBean.ResultBean> rebateList;

    /**
     * Stays 0 until the first page-1 response arrives, so a load-more before then just ends the
     * footer.
     */
    public int totalPages;

    /**
     * The callback reaches the adapter only when initData builds it, so it must be set before
     * then.
     */
    public static RebateAllListFragment newInstance(RebateListAdapter.ReapplyCallback listener){
        RebateAllListFragment rebateAllListFragment = new RebateAllListFragment();
        rebateAllListFragment.setListener(listener);
        return rebateAllListFragment;
    }

    public RebateListAdapter.ReapplyCallback listener;


    @Override
    public void initData() {
        rebateList = new ArrayList<>();

        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(com.norteria.webgame.R.color.appColor);
        // The spinner comes to rest 24dp down, converted to pixels: 48 px at density 2.0, with any
        // fraction dropped by the cast.
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                presenter.loadUserApplyPage(rebateType,1);
            }
        });

        adapter = new RebateListAdapter(getActivity(),rebateList,listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // The qualified this reaches the fragment's adapter field, which the listener
                // parameter shadows; the row's applyResultId is sent as the "id" extra.
                intent.putExtra("id",RebateAllListFragment.this.adapter.getData().get(position).getApplyResultId());
                getActivity().startActivity(intent);
            }
        });
        adapter.setEmptyView(R.layout.rebate_empty_view);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With totalPages 3, the footer fetches page 2, then page 3; at page 3 the test
                // fails, and loadMoreEnd shows the end state without sending another request.
                if (currentPage < totalPages){
                    currentPage++;
                    presenter.loadUserApplyPage(rebateType,currentPage);
                } else {
                    RebateAllListFragment.this.adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    public void initViewProperty() {
        presenter = new UserApplyPresenter();
        presenter.setView(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRebateAllListBinding.inflate(inflater,container,false);
        return bindView(binding.getRoot());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, including the return from the detail screen.
        currentPage = 1;
        presenter.loadUserApplyPage(rebateType,1);
    }

    @Override
    public void showRebateList(RebateListResult resultBean) {
        // Records totalPages for the load-more test and lets setList replace the whole row set
        // with page 1.
        binding.refreshLayout.setRefreshing(false);
        rebateList = resultBean.getDataPage().getResult();
        totalPages = resultBean.getDataPage().getTotalPages();
        adapter.setList(resultBean.getDataPage().getResult());
        adapter.getLoadMoreModule();
    }

    @Override
    public void showMoreRebateList(RebateListResult resultBean) {
        // loadMoreComplete re-arms the footer for the next scroll to the end.
        adapter.addData(resultBean.getDataPage().getResult());
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showErrorMessage(String msg) {
        // Stops the spinner on failure; a failed next page rolls currentPage back so the next
        // load-more asks for it again.
        if (binding.refreshLayout != null){
            binding.refreshLayout.setRefreshing(false);
        }
        // isLoading ties the rollback to a pending load-more: a failed page 3 returns currentPage
        // to 2, so the retry asks for page 3 again.
        if (adapter != null && adapter.getLoadMoreModule().isLoading()){
            currentPage--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void setListener(RebateListAdapter.ReapplyCallback listener) {
        this.listener = listener;
    }
}
