/*
 * Lets the user pick one of their place matches for a given year and hands it back to the fragment
 * that opened it. newInstance takes the year. onInitData requests matches for that year with an
 * empty title, and requests again with the typed text when Enter is pressed. Results arrive in
 * showMatchs, which builds the adapter on the first result and refills its list after that.
 * Tapping an item sets a result with code 3 holding the match under "user" and closes the screen;
 * the search text view closes it without setting a result.
 */
package com.kq.app.marathon.personal;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.T;
import com.kq.app.common.view.KQRecyclerView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.ChoiceEventAdapter;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.event.EventBusiness;
import com.kq.app.marathon.event.EventContract;
import com.kq.app.marathon.event.EventPresnter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class ChoiceEventFragment extends EventBusiness implements EventContract.View {
    @BindView(R.id.searchTextEdt)
    EditText searchTextEdt;
    @BindView(R.id.searchTv)
    TextView searchTv;
    @BindView(R.id.mRecyclerView)
    KQRecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    View emptyView;
    private ChoiceEventAdapter eventAdapter;
    private List<HyMatchPlace> eventList=new ArrayList<>();
    /**
     * Stays at 1 in this class, so each query asks for page 1 and failed takes the page-1 branch.
     */
    private int page=1;
    private String year;

    public void setYear(String year) {
        this.year = year;
    }
    public static ChoiceEventFragment newInstance(String year){
        ChoiceEventFragment hotEventFragment=new ChoiceEventFragment ();
        hotEventFragment.setYear(year);
        return hotEventFragment;
    }
    @Override
    protected void onInitData() {
        // The first request is sent before the empty text and the key listener are set up.
        initData(this.year,"");
        emptyTv.setText("无数据");
        searchTextEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the Enter key-down searches. The listener returns false, so the key event
                // is not consumed and the edit text still handles it.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    String serchString=searchTextEdt.getText().toString().trim();
                    initData(ChoiceEventFragment.this.year,serchString);
                }
                return false;

            }
        });


    }
    /**
     * Builds the query from page, year and title, sets sfbswc to "1" and sends it through the
     * presenter; the answer comes back in showMatchs or failed.
     */
    private void initData(String nf,String title){
        HyMatchPlaceQuery query=new HyMatchPlaceQuery();
        query.setCurrent(page);
        query.setNf(nf);
        query.setTitle(title);
        query.setSfbswc("1");
        mPresenter.getMyPlaceMatch(query);
    }
    @Override
    public EventContract.Presenter initPresenter() {
        return new EventPresnter(mActivity);
    }

    @Override
    public void failed(String message) {
        // An empty message is replaced with a fixed network error text before the toast and the
        // base handling.
        if("".equals(message)){
            message="网络异常，请检查网络";
        }
        T.showShort(mActivity,message);
        super.failed(message);
        if(page==1) {
            if (smartRefreshLayout!=null&&smartRefreshLayout.getState() == RefreshState.Refreshing) {
                smartRefreshLayout.finishRefresh();
            }
        }else{
            if(smartRefreshLayout!=null){
                smartRefreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void success(int type) {

    }

    @Override
    public void showMatchs(List<HyMatchPlace> list) {
        // The list is replaced, not appended to, because the adapter holds eventList itself and
        // each search returns a fresh set.
        eventList.clear();
        eventList.addAll(list);
        // The empty view, layout manager, adapter and item click are set up once, on the first
        // result.
        if(eventAdapter==null){

            mRecyclerView.setEmptyView(emptyView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            eventAdapter=new ChoiceEventAdapter(getActivity(),eventList);
            mRecyclerView.setAdapter(eventAdapter);
            eventAdapter.setOnItemClickListener(new ChoiceEventAdapter.OnItemClick() {
                @Override
                public void OnItem(HyMatchPlace place, int position) {
                    Bundle pa = new Bundle();
                    // The chosen match is returned under the key "user" with result code 3, so the
                    // caller has to read the same key and code.
                    pa.putSerializable("user", place);
                    setFragmentResult(3,pa);
                    finish();
                }
            });
        }

        eventAdapter.notifyDataSetChanged();

    }

    @Override
    public void showPlaceMatchsDetails(HyMatchPlace place) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_choice_event;
    }

    @Override
    protected void onTitleBarInitialized() {
        setTitleBarVisibility(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * The search text view closes the screen rather than searching; searching happens on Enter in
     * the edit text.
     */
    @OnClick(R.id.searchTv)
    public void searctHotEventClick() {
        finish();
    }

}
