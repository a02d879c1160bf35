/*
 * Runs the event search screen: it asks the presenter for hot events and shows a saved search
 * history held as one "&"-joined string under the "eventhistory" preference key. Typing a term and
 * pressing Enter, tapping a history tag or tapping a hot event all add the term to that string
 * when StringUtils.isHistoryEntry reports it is not already there. Each then opens
 * PlaceScreenFragment with the term. onResume reloads the tags from the preference when the screen
 * is shown again. The delete button asks for confirmation before wiping both the stored string and
 * the shown tags.
 */
package com.kq.app.marathon.event;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.EventHistroySearchAdapter;
import com.kq.app.marathon.adapter.EventHotSearchAdapter;
import com.kq.app.marathon.entity.HyMatchHot;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.entity.query.HyMatchPlaceQuery;
import com.kq.app.marathon.home.HomeBusiness;
import com.kq.app.marathon.home.HomeContract;
import com.kq.app.marathon.home.HomePresnter;
import com.kq.app.marathon.home.PlaceScreenFragment;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventSearchFragment extends HomeBusiness implements HomeContract.View {
    @BindView(R.id.searchTextEdt)
    EditText searchTextEdt;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.mHotFlowlayout)
    RecyclerView mHotFlowlayout;
    @BindView(R.id.deleteTv)
    TextView deleteTv;
    @BindView(R.id.mHistoryFlowlayout)
    FlowTagLayout mHistoryFlowlayout;


    /**
     * Held as a resizable ArrayList because later code clears and refills it, which the fixed-size
     * list returned by Arrays.asList would not allow.
     */
    private ArrayList<String> mHistoryLists;
    private EventHistroySearchAdapter historyAdapter;
    private EventHotSearchAdapter hotSearchAdapter;
    public static EventSearchFragment getInstance() {
        EventSearchFragment fragment = new EventSearchFragment();
        return fragment;
    }

    /**
     * Lets the first onResume be skipped.
     */
    private boolean isFirstIn = true;
    @Override
    protected void onInitData() {
        // The hot-events request is sent before the views are set up; the reply arrives through
        // showHotEvents.
        mPresenter.getHotEvents(new HyMatchPlaceQuery());
        String historyStr = dPreference.get("eventhistory", "");
        if(!TextUtils.isEmpty(historyStr)){
            // Each saved entry ends with "&", and split drops trailing empty strings, so "a&b&"
            // gives two entries, ["a", "b"]. A term that itself contains "&" comes back as
            // separate tags.
            List<String> data = Arrays.asList(historyStr.split("&"));
            mHistoryLists=new ArrayList<String>(data);
        }else {
            mHistoryLists=new ArrayList<String>();
        }

        historyAdapter = new EventHistroySearchAdapter(mActivity);
        mHistoryFlowlayout.setAdapter(historyAdapter);
        // A tapped tag goes through the same save-and-open path as a typed search, so its entry is
        // checked against the stored string again.
        mHistoryFlowlayout.setOnTagClickListener((parent, view, position) -> {
            //点击历史事件
            saveSearchHistory(parent.getAdapter().getItem(position).toString());
        });
        historyAdapter.addData(mHistoryLists);
        historyAdapter.notifyDataSetChanged();
        searchTextEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-down half of an Enter press is handled, so one press starts one
                // search and not two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    String titleName=searchTextEdt.getText().toString().trim();
                    // Input is trimmed first, so a term of only spaces counts as empty and shows
                    // the warning.
                    if(TextUtils.isEmpty(titleName)){
                        T.showShort(mActivity, "搜索内容不能为空");
                    }
                    else {
                        saveSearchHistory(titleName);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText and other
                // handlers still receive it.
                return false;
            }
        });
    }
    /**
     * Re-reads the preference, not mHistoryLists, so the check and append work on the stored
     * string. For stored "a&" and term "b", the new value is "a&b&". The open step runs whether or
     * not the term was appended.
     */
    private void saveSearchHistory(String searchStr){
        String searchHistory=dPreference.get("eventhistory", "");
        if (!StringUtils.isHistoryEntry(searchHistory, searchStr)) {
            StringBuffer sbtemp = new StringBuffer(searchHistory).append(searchStr + "&");
            dPreference.set("eventhistory", sbtemp.toString());
        }
        SysDict sysDict = new SysDict();
        sysDict.setZdz(searchStr);
        sysDict.setZdbm("search");
        // The term is passed in a SysDict with zdz set to the text and zdbm set to "search".
        startParentFragment(PlaceScreenFragment.newInstance(sysDict));
    }
    @Override
    public void onResume() {
        super.onResume();
        // The first resume comes right after onInitData has loaded the history, so reloading here
        // would only repeat that work.
        if(isFirstIn) {
            isFirstIn =false;
            return;
        }
        String historyStr = dPreference.get("eventhistory", "");
        // When the stored string is empty, the tags already on screen are left unchanged.
        if(!TextUtils.isEmpty(historyStr)){
            List<String> data = Arrays.asList(historyStr.split("&"));
            mHistoryLists.clear();
            mHistoryLists.addAll(data);
            mHistoryFlowlayout.setItems(mHistoryLists);
            historyAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.event_search;
    }

    @OnClick({R.id.cancelTv,R.id.deleteTv})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.cancelTv:
                finish();
                break;
            case R.id.deleteTv:
                showSimpleTipDialog();
                break;
            default:
                break;
        }
    }

    private void showSimpleTipDialog(){
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Inflated with a null parent, since the dialog window provides the container.
        View dialogView = inflater.inflate(R.layout.dialog_layout, (ViewGroup) null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity).setView(dialogView).create();
        alertDialog.setInverseBackgroundForced(false);
        TextView titleTv = dialogView.findViewById(R.id.titleTv);
        TextView negtiveBtn = dialogView.findViewById(R.id.negtive);
        TextView positiveBtn = dialogView.findViewById(R.id.positive);
        titleTv.setText(ResUtils.getString(R.string.event_history));
        negtiveBtn.setText(ResUtils.getString(R.string.cancel));
        positiveBtn.setText(ResUtils.getString(R.string.submit));

        negtiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming clears the in-memory list, the stored preference, the search box and
                // the shown tags together, so none of them still holds old entries.
                mHistoryLists.clear();
                dPreference.set("eventhistory", "");
                searchTextEdt.setText("");
                mHistoryFlowlayout.clearTags();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        //设置对话框大小
        alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mActivity)/4*3, ViewGroup.LayoutParams.WRAP_CONTENT);

    }
    @Override
    public void showHotEvents(Pageable<HyMatchHot> results) {
        List<HyMatchHot> hotList=new ArrayList<>();
        for(int i=0;i<results.getRecords().size();i++){
            if(i<3) {
                hotList.add(results.getRecords().get(i));
            }else {
                break;
            }
        }
        // The layout manager, adapter and click listener are set up on the first reply only. Later
        // replies only trigger a redraw of the existing adapter.
        if(hotSearchAdapter==null) {
            mHotFlowlayout.setLayoutManager(new LinearLayoutManager(mActivity));
            hotSearchAdapter=new EventHotSearchAdapter(mActivity,hotList);
            mHotFlowlayout.setAdapter(hotSearchAdapter);
            hotSearchAdapter.setOnItemClickListener(new EventHotSearchAdapter.OnItemClick() {
                @Override
                public void OnItem(String ssmc,int position) {
                    String searchHistory=dPreference.get("eventhistory", "");
                    if (!StringUtils.isHistoryEntry(searchHistory, ssmc)) {
                        StringBuffer sbtemp = new StringBuffer(searchHistory).append(ssmc + "&");
                        dPreference.set("eventhistory", sbtemp.toString());
                    }
                    SysDict sysDict = new SysDict();
                    sysDict.setZdz(ssmc);
                    sysDict.setZdbm("search");
                    startParentFragment(PlaceScreenFragment.newInstance(sysDict));
                }
            });
        }
        hotSearchAdapter.notifyDataSetChanged();
    }
}
