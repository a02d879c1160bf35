/*
 * Team search screen that keeps past queries in the "teamhistory" preference as one string, with
 * each entry followed by "&", and shows them as clickable tags. initHistoryView parses that string
 * into mHistoryLists and wires tag clicks and the Enter key. Both paths go through
 * saveSearchHistory, which appends a new query to the preference and the in-memory list, then
 * opens TeamSearchResultFragment. onResume re-reads the preference on each return after the first,
 * and the delete button empties the list, the preference and the tags.
 */
package com.kq.app.marathon.personal;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.EventHistroySearchAdapter;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PersonalTeamSearchFragment extends PersonalBusiness implements PersonalContract.View {


    @BindView(R.id.searchTextEdt)
    EditText searchTextEdt;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.deleteTv)
    TextView deleteTv;
    @BindView(R.id.historyLl)
    LinearLayout historyLl;
    @BindView(R.id.mHistoryFlowlayout)
    FlowTagLayout mHistoryFlowlayout;

    /**
     * Both this adapter and mHistoryLists are created in initHistoryView, so onResume and
     * saveSearchHistory rely on onInitData having run first.
     */
    private EventHistroySearchAdapter historyAdapter;
    private ArrayList<String> mHistoryLists;
    /**
     * The first onResume only clears this flag; later resumes re-read the history preference.
     */
    private boolean isFirstIn = true;

    public static PersonalTeamSearchFragment getInstance() {
        return new PersonalTeamSearchFragment();
    }

    @Override
    public PersonalPresnter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.personal_team_search;
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }


    @Override
    protected void onInitData() {


        initHistoryView();
    }

    /**
     * Splitting "run&team&" on "&" gives ["run", "team"], because String.split drops trailing
     * empty strings. The result is copied into an ArrayList because Arrays.asList is fixed-size
     * and saveSearchHistory later calls add on this list.
     */
    private void initHistoryView() {
        //处理历史标签
        String historyString = dPreference.get("teamhistory", "");
        if (!TextUtils.isEmpty(historyString)) {
            List<String> items = Arrays.asList(historyString.split("&"));
            mHistoryLists = new ArrayList<>(items);
        } else {
            mHistoryLists = new ArrayList<>();
        }
        historyAdapter = new EventHistroySearchAdapter(mActivity);
        mHistoryFlowlayout.setAdapter(historyAdapter);
        // A tag that is already stored is not appended again, but clicking it still opens the
        // result screen.
        mHistoryFlowlayout.setOnTagClickListener((parent, view, position) -> {
            String data = parent.getAdapter().getItem(position).toString();
            saveSearchHistory(data);
        });
        historyAdapter.addData(mHistoryLists);
        historyAdapter.notifyDataSetChanged();

        searchTextEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN handles one Enter press once instead of on both key down
                // and key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String txtString = searchTextEdt.getText().toString().trim();
                    if (TextUtils.isEmpty(txtString)) {
                        T.showShort(mActivity, "搜索内容不能为空");
                    } else {
                        saveSearchHistory(txtString);

                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal handling.
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        if (isFirstIn) {
            isFirstIn = false;
        } else {
            // When the stored string is empty, this branch is skipped and the current list stays
            // on screen.
            String historyString = dPreference.get("teamhistory", "");
            if (!TextUtils.isEmpty(historyString)) {
                List<String> items = Arrays.asList(historyString.split("&"));
                ArrayList<String> mHistList = new ArrayList<>(items);
                // Refilling the same list object keeps it the instance that saveSearchHistory
                // appends to.
                mHistoryLists.clear();
                mHistoryLists.addAll(mHistList);
                mHistoryFlowlayout.setItems(mHistoryLists);
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Worked example: with "run&" stored and the query "team", the preference becomes "run&team&"
     * and the new tag is appended. Navigation to the result screen happens whether or not the
     * query was new.
     */
    private void saveSearchHistory(String txtString) {

        String historyStr = dPreference.get("teamhistory", "");
        // The query is compared with each stored entry, so it is stored once.
        if (!StringUtils.isHistoryEntry(historyStr, txtString)) {
            StringBuffer sb = new StringBuffer(historyStr);
            // The trailing "&" keeps every entry terminated, so the next append needs no separator
            // check.
            sb.append(txtString + "&");
            dPreference.set("teamhistory", sb.toString());
            mHistoryLists.add(txtString);
            mHistoryFlowlayout.setItems(mHistoryLists);
            historyAdapter.notifyDataSetChanged();
        }
        startParentFragment(TeamSearchResultFragment.getInstance(txtString));

    }


    /**
     * Cancel closes the screen. Delete clears the in-memory list, the preference, the input text
     * and the tags, so a later onResume finds an empty string and adds nothing.
     */
    @OnClick({R.id.cancelTv, R.id.deleteTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                finish();
                break;
            case R.id.deleteTv:
                mHistoryLists.clear();
                dPreference.set("teamhistory", "");
                searchTextEdt.setText("");
                mHistoryFlowlayout.clearTags();
                break;
            default:
        }
    }


}
