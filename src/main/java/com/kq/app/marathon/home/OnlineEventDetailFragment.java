/*
 * Shows one online event. It fetches the event by the ssId argument, loads its detail page into a
 * web view, fills the price and deadline text, and builds a bottom sheet where the user picks a
 * project and, when that project has them, a package. The presenter calls back
 * showOnLineEventDetails, which builds the sheet and, for a logged-in user, asks for the sign
 * state; showSignState may then turn the sign button into a link to the existing order. The chosen
 * project and package are fields shared by the sheet's listeners and goPay, which sends free
 * sign-ups to the presenter and paid ones to the mail address screen.
 */
package com.kq.app.marathon.home;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.view.XWebView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SignOnlineSSTypeAdapter;
import com.kq.app.marathon.adapter.SignOnlineTCTypeAdapter;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.entity.HyMatchPlan;
import com.kq.app.marathon.entity.HyMatchProject;
import com.kq.app.marathon.entity.SignDone;
import com.kq.app.marathon.entity.query.SignQuery;
import com.kq.app.marathon.login.LoginFrag;
import com.kq.app.marathon.personal.PersonMailAddressFragment;
import com.kq.app.marathon.personal.UpdateRunnerCardFragment;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */
public class OnlineEventDetailFragment extends HomeBusiness implements HomeContract.View {


    @BindView(R.id.signBtn)
    Button signBtn;
    @BindView(R.id.webView)
    XWebView webView;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.tipsTv)
    TextView tipsTv;
    @BindView(R.id.bottomLl)
    View bottomLl;
    @BindView(R.id.progressBar)
    MaterialProgressBar progressBar;

    /**
     * Event id read from the arguments; when it is empty no detail is requested and the screen
     * stays unfilled.
     */
    private String ssId;


    private BottomSheet sheet;
    private RecyclerView xmList, tcList;
    /**
     * Project chosen in the sheet; null until the user picks one, and read by the package listener
     * and goPay.
     */
    private HyMatchProject hyMatchProject;
    /**
     * Package chosen in the sheet; reset to null whenever the project changes, so goPay then falls
     * back to the project's own fee.
     */
    private HyMatchPlan plan;
    /**
     * Caller tag: "success" hides the bottom bar, and "order" makes the view-detail button close
     * this screen.
     */
    private String from;


    /**
     * Both values go into the arguments bundle, which onInitData reads back.
     */
    public static OnlineEventDetailFragment newInstance(String ssId, String from) {

        Bundle bundle = new Bundle();
        bundle.putString("ssId", ssId);
        bundle.putString("from", from);
        OnlineEventDetailFragment fragment = new OnlineEventDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setSubmitBtnVisibility(false);
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_new_event_detail;
    }

    @Override
    protected void onInitData() {
        Bundle bundle = getArguments();
        ssId = bundle.getString("ssId");
        from = bundle.getString("from");
        // Only a non-empty id triggers the detail request; the answer arrives in
        // showOnLineEventDetails.
        if(!TextUtils.isEmpty(ssId)){
            mPresenter.getMatchOnLineDetails(ssId);
        }
    }

    @Override
    public void showFailed(String msg) {
        // An empty message is replaced by a network-error text; any other message, null included,
        // is passed on unchanged.
        super.showFailed("".equals(msg) ? "网络异常，请检查网络" : msg);
    }

    /**
     * Builds the sign-up sheet on each detail load; the sign button's listener checks sheet for
     * null, so the button does nothing until this has run.
     */
    private void initBottomSheet(HyMatchOnline ssDetail) {

        sheet = new BottomSheet(mActivity);
        sheet.setContentView(R.layout.home_online_sign_dialog);
        xmList = sheet.getContentView().findViewById(R.id.xmList);
        tcList = sheet.getContentView().findViewById(R.id.tcList);
        View tcLayout = sheet.getContentView().findViewById(R.id.tcLl);
        ImageView imageView = sheet.getContentView().findViewById(R.id.imageView);
        GlideUtils.setImageView(mActivity, ssDetail.getXctp(), imageView);
        TextView sizeTv = sheet.getContentView().findViewById(R.id.sizeTv);
        sizeTv.setText(ssDetail.getYbmrs());
        TextView priceTv = sheet.getContentView().findViewById(R.id.priceTv);
        priceTv.setText("￥ " + ssDetail.getJgq());
        //项目列表
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        xmList.setLayoutManager(manager);
        LinearLayoutManager tcmanager = new LinearLayoutManager(mActivity);
        tcmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tcList.setLayoutManager(tcmanager);
        // planList is shared with the package adapter and rewritten in place by the project
        // listener, so the adapter shows the new packages after notifyDataSetChanged.
        List<HyMatchPlan> planList = new ArrayList<>();
        SignOnlineTCTypeAdapter sstype_adapter = new SignOnlineTCTypeAdapter(mActivity, planList);
        tcList.setAdapter(sstype_adapter);
        sstype_adapter.notifyDataSetChanged();
        // A picked package only counts when the current project has packages; then its fee
        // replaces the price shown in the sheet.
        sstype_adapter.setOnItemSelectedListener((obj, pos) -> {
            if (hyMatchProject.getTcdata() != null && hyMatchProject.getTcdata().size() > 0) {
                OnlineEventDetailFragment.this.plan = obj;
                priceTv.setText("￥ " + OnlineEventDetailFragment.this.plan.getTcfy());
            }
        });


        SignOnlineSSTypeAdapter adapter = new SignOnlineSSTypeAdapter(mActivity, ssDetail.getXmData());
        xmList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemSelectedListener((obj, pos) -> {
            // Switching project drops the previous package, so goPay never pairs a package with a
            // different project.
            planList.clear();
            plan = null;
            hyMatchProject = obj;
            if (hyMatchProject.getTcdata() != null && hyMatchProject.getTcdata().size() > 0) {
                planList.addAll(obj.getTcdata());
                tcLayout.setVisibility(View.VISIBLE);
            } else {
                // A project without packages shows its own fee, hides the package row while
                // keeping its space, and puts one empty plan in the list.
                priceTv.setText("￥ " + obj.getBmfy());
                tcLayout.setVisibility(View.INVISIBLE);
                planList.add(new HyMatchPlan());
            }
            // The new project's first package is the default again.
            sstype_adapter.clearSelected();
            sstype_adapter.notifyDataSetChanged();

        });
        ImageButton closeBtn = (ImageButton) sheet.getContentView().findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(view -> {
            sheet.dismiss();
        });
        XUIAlphaButton submitRv = (XUIAlphaButton) sheet.getContentView().findViewById(R.id.submitRv);
        // If no project has been selected yet, hyMatchProject is still null, and goPay is skipped
        // because it reads getXmid.
        submitRv.setOnClickListener(view -> {
            // Checks run in order: no token opens login, no runner card opens the card dialog,
            // otherwise payment starts if a project is chosen; the sheet closes in every case.
            if (appData.getUserToken() == null) {
                startParentFragment(LoginFrag.newInstance());
            } else {
                if (!appData.hasRunnerCard()) {
                    showCreateRunnerCardDialog();
                } else if (hyMatchProject != null) {
                    goPay(ssDetail);
                }
            }
            sheet.dismiss();
        });
    }

    /**
     * Builds the sign query from the event, project and runner card, then picks a route: free
     * sign-ups go to getOnlineSign, whose success lands in signOnlineSuccess, and paid ones open
     * the mail address screen with the fee, deadline days, event name and from tag.
     */
    private void goPay(HyMatchOnline ssDetail) {
        SignQuery query = new SignQuery();
        query.setSsid(ssDetail.getSsid());
        query.setXmid(hyMatchProject.getXmid());
        query.setBmlx("0");

        query.setPzid(appData.getRunnerCard().getPzid());
        if (null != plan) {
            query.setTcid(plan.getTcid());
            query.setIsmf(plan.isMf());
            // With a package, its isMf value decides: "0" is free, and any other value, null
            // included, goes to the paid screen.
            if ("0".equals(plan.isMf())) {
                mPresenter.getOnlineSign(query);
            } else {
                startParentFragment(PersonMailAddressFragment.getInstance(query, "" + plan.getTcfy(), ssDetail.getJzts(), ssDetail.getSsmc(),from));
            }
        } else {
            // Without a package, the fee string is compared literally with "0", "0.0" and "0.00";
            // any other text is sent to payment with ismf "1".
            if (hyMatchProject.getBmfy().equals("0") || hyMatchProject.getBmfy().equals("0.0") || hyMatchProject.getBmfy().equals("0.00")) {//免费项目
                query.setIsmf("0");
                mPresenter.getOnlineSign(query);

            } else {
                query.setIsmf("1");
                startParentFragment(PersonMailAddressFragment.getInstance(query, hyMatchProject.getBmfy(), ssDetail.getJzts(), ssDetail.getSsmc(),from));

            }
        }


    }

    /**
     * Asks the user to create a runner card; confirming opens the card editor with the current
     * card in "self" mode.
     */
    private void showCreateRunnerCardDialog() {
        final View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_runner_card_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(dialogView).create();
        dialog.setInverseBackgroundForced(false);
        TextView negativeBtn = dialogView.findViewById(R.id.negtive);
        TextView positiveBtn = dialogView.findViewById(R.id.positive);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startParentFragment(UpdateRunnerCardFragment.getInstance(appData.getRunnerCard(), "self"));
                dialog.dismiss();
            }
        });
        dialog.show();
        // Sized after show: width is the screen width minus 200 px, e.g. 880 on a 1080-wide
        // screen, and height wraps the content.
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mActivity) - 200, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void signOnlineSuccess(SignDone signDone) {
        // A completed free sign-up moves on to the order detail for the new order id.
        start(SignDetailFragment.newInstance(signDone.getDdid(), "online", ""));
    }

    @Override
    public void showOnLineEventDetails(HyMatchOnline ssDetail) {
        if (null != ssDetail) {
            webView.loadUrl(ssDetail.getSsDetail());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links open inside the same web view rather than being handed to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // progressBar becomes null once the views are unbound, while the page may
                    // still be loading.
                    if (progressBar != null) {
                        // At 100 the bar is hidden and is never shown again, even for pages opened
                        // later.
                        if (newProgress == 100) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setProgress(newProgress);
                        }
                    }
                }
            });
            setTitle(ssDetail.getSsmc());
            initBottomSheet(ssDetail);
            priceTv.setText("￥ " + ssDetail.getJgq());
            // jzts counts the days to the deadline: 0 gives the closes-today text, 3 gives "only 3
            // days left", and a negative value gives the closed text; an empty value leaves the
            // tip as it is.
            if (!TextUtils.isEmpty(ssDetail.getJzts())) {
                int jzts = Integer.parseInt(ssDetail.getJzts());
                if (jzts == 0) {
                    tipsTv.setText("今日截止报名");
                } else if (jzts > 0) {
                    tipsTv.setText("距离报名结束仅剩 " + ssDetail.getJzts() + " 天");
                } else {
                    tipsTv.setText("  报名结束");
                }
            }
            if ("success".equals(from)) {
                bottomLl.setVisibility(View.GONE);
            } else {
                // The bar is made visible only for bmzt "0"; otherwise its visibility stays as the
                // layout sets it.
                if (ssDetail.getBmzt().equals("0")) {
                    bottomLl.setVisibility(View.VISIBLE);
                    signBtn.setOnClickListener(view -> {
                        if (null != sheet){
                            sheet.show();
                        }
                    });
                }
            }
            // Sign state is requested only for logged-in users; its reply can replace the sign
            // button's action.
            if (appData.getUserToken() != null) {
                mPresenter.getSignState(ssDetail.getSsid(), "1");
            }
        }
    }

    @Override
    public void showSignState(JsonObject object) {
        // A true status means the user already has an order: the bar shows unless from is
        // "success", and the button opens that order instead of the sheet.
        if (object.get("status").getAsBoolean()) {
            if ("success".equals(from)) {
                bottomLl.setVisibility(View.GONE);
            } else {
                bottomLl.setVisibility(View.VISIBLE);
            }
            String ddid = object.get("ddid").getAsString();
            String ddbh = object.get("ddbh").getAsString();
            signBtn.setText("查看详情");
            signBtn.setOnClickListener(view -> {
                // When the caller is the order screen, this screen closes and returns to it
                // instead of opening another detail.
                if ("order".equals(from)) {
                    finish();
                } else {
                    startParentFragment(SignDetailFragment.newInstance(ddid, "online", true, ""));
                }
            });
        }
    }
}
