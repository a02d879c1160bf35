/*
 * Search entry screen with a stored history of keywords. History is one preference string under
 * "newshistory", with each keyword followed by "&"; onInitData and later onResume calls split it
 * into tags, while a tag tap or the Enter key appends a keyword if it is not yet stored and opens
 * the result screen for it. The delete button asks for confirmation, then clears the preference,
 * the typed text and the tags.
 */
package com.kq.app.marathon.news;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.EventHistroySearchAdapter;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新闻搜索
 */

public class NewsSearchFragment extends NewsBusiness implements NewsContract.View {
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.searchTextEdt)
    EditText searchTextEdt;

    @BindView(R.id.mHotFlowlayout)
    FlowTagLayout mHotFlowlayout;
    @BindView(R.id.deleteTv)
    TextView deleteTv;

    /**
     * True until the first onResume, which is skipped because onInitData has already loaded the
     * history.
     */
    private boolean isFirstIn = true;
    /**
     * Keywords shown as tags, in stored order.
     */
    private List<String> strList = new ArrayList<>();

    private EventHistroySearchAdapter hotSearchAdapter;



    public static NewsSearchFragment newInstance() {
        return new NewsSearchFragment();
    }

    @Override
    public NewsPresnter initPresenter() {
        return new NewsPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        // Example: "run&race&" splits into ["run", "race"], since split drops the trailing empty
        // entry.
        String hyssHotkey = dPreference.get("newshistory", "");

        if (!TextUtils.isEmpty(hyssHotkey)) {
            List<String> myList = Arrays.asList(hyssHotkey.split("&"));
            // Arrays.asList gives a fixed-size list, so it is copied to allow the later clear and
            // addAll calls.
            strList = new ArrayList<>(myList);
        } else {
            strList = new ArrayList<>();
        }

        hotSearchAdapter = new EventHistroySearchAdapter(mActivity);
        mHotFlowlayout.setAdapter(hotSearchAdapter);
        mHotFlowlayout.setOnTagClickListener((parent, view1, position) -> {
            String newKeyword = parent.getAdapter().getItem(position).toString();
            String oldKeyword = dPreference.get("newshistory", "");
            // The keyword is appended only when it is not yet one of the stored entries.
            if (!StringUtils.isHistoryEntry(oldKeyword, newKeyword)) {
                // Example: stored "run&" plus the keyword "race" becomes "run&race&".
                StringBuffer searchKeyword = new StringBuffer(oldKeyword).append(newKeyword + "&");
                dPreference.set("newshistory", searchKeyword.toString());
            }
            // The result screen opens whether or not the keyword was new.
            startParentFragment(NewsSearchResultFragment.getInstance(newKeyword));
        });

        hotSearchAdapter.addTags(strList);
        hotSearchAdapter.notifyDataSetChanged();

        initEditClick();
    }

    private void initEditClick() {

        searchTextEdt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-down of Enter starts a search, so the key-up of the same press does
                // not search a second time.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    String content = searchTextEdt.getText().toString().trim();

                    if (TextUtils.isEmpty(content)) {
                        T.showShort(mActivity, "搜索内容不能为空");
                    } else {
                        saveSearchHistory(content);
                    }

                }
                // Returning false leaves the key event unconsumed, so the field still gets its
                // normal handling.
                return false;

            }
        });
    }

    /**
     * Same append rule as the tag click, then opens the result screen for the typed text.
     */
    private void saveSearchHistory(String stringKey){
        String oldKeyword = dPreference.get("newshistory", "");
        if (!StringUtils.isHistoryEntry(oldKeyword, stringKey)) {
            StringBuffer searchKeyword = new StringBuffer(oldKeyword);
            searchKeyword.append(stringKey + "&");
            dPreference.set("newshistory", searchKeyword.toString());
        }

        startParentFragment(NewsSearchResultFragment.getInstance(stringKey));

    }

    @Override
    protected int getLayoutID() {
        return R.layout.news_search;
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstIn) {
            isFirstIn = false;
            return;
        }
        // On each later resume the tags are rebuilt from the preference; an empty history leaves
        // the current tags as they are.
        String hyssHotkey = dPreference.get("newshistory", "");
        if (!TextUtils.isEmpty(hyssHotkey)) {
            List<String> myList = Arrays.asList(hyssHotkey.split("&"));
            strList.clear();
            strList.addAll(myList);
            mHotFlowlayout.setItems(strList);
            hotSearchAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void failed(String result) {
    }


    @OnClick({R.id.cancelTv,R.id.deleteTv})
    public void onViewClick(View view) {
        // Cancel closes this screen; delete asks for confirmation first.
        switch (view.getId()) {
            case R.id.cancelTv:
                finish();
                break;
            case R.id.deleteTv:
                showSimpleTipDialog();
                break;
        }
    }

    private void showSimpleTipDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_layout, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(view).create();
        dialog.setInverseBackgroundForced(false);

        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        TextView negtive = (TextView) view.findViewById(R.id.negtive);
        TextView positiveTv = (TextView) view.findViewById(R.id.positive);
        titleTv.setText(ResUtils.getString(R.string.event_history));
        negtive.setText(ResUtils.getString(R.string.cancel));
        positiveTv.setText(ResUtils.getString(R.string.submit));

        negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        positiveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming clears the in-memory list, the stored history, the typed text and the
                // tags together, so a later onResume finds nothing to reload.
                strList.clear();
                dPreference.set("newshistory", "");
                searchTextEdt.setText("");
                mHotFlowlayout.clearTags();

                dialog.dismiss();
            }
        });
        dialog.show();
        // The size is set after show; the width is three quarters of the screen, for example 1080
        // / 4 * 3 = 810 pixels with integer division.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mActivity) / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
