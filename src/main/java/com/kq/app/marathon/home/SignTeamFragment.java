/*
 * Collects a team sign-up for one match project: it shows the event details, lets the user pick
 * runners on another screen, prices the team from server price bands and hands a SignQuery to the
 * payment screen. newInstance stores the place, project and source string; onInitData fills the
 * header, seeds the per-person price and asks the presenter for price bands, which come back
 * through showPriceStandard. Picked runners come back through onRefresh, which rebuilds the list,
 * and calculatePrice turns the runner count and bands into the shown total. onPayClick validates
 * the form, joins the runner ids and opens the payment screen with that total.
 */
package com.kq.app.marathon.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.StringUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SignSelectedPersonAdapter;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyMatchProject;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.PriceStandard;
import com.kq.app.marathon.entity.query.PriceQuery;
import com.kq.app.marathon.entity.query.SignQuery;
import com.kq.app.marathon.personal.PlaceOrderPaymentFragment;
import com.xuexiang.xaop.annotation.SingleClick;

import java.util.ArrayList;
import java.util.List;

public class SignTeamFragment extends HomeBusiness implements HomeContract.View {
    @BindView(R.id.selectPerView)
    View selectPerView;
    @BindView(R.id.eventNameTv)
    TextView eventNameTv;
    @BindView(R.id.eventLengthTv)
    TextView eventLengthTv;
    @BindView(R.id.eventTimeTv)
    TextView eventTimeTv;
    @BindView(R.id.eventAddressTv)
    TextView eventAddressTv;
    @BindView(R.id.eventTypeTv)
    TextView eventTypeTv;
    @BindView(R.id.teamEt)
    EditText teamEt;
    @BindView(R.id.lxrEt)
    EditText lxrEt;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.emailEt)
    EditText emailEt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.hjTv)
    TextView hjTv;
    @BindView(R.id.payBtn)
    Button payBtn;
    @BindView(R.id.totleNumTv)
    TextView totleNumTv;
    @BindView(R.id.numTv)
    TextView numTv;

    /**
     * Set only by newInstance, not through fragment arguments; onInitData and onPayClick check
     * them for null before use.
     */
    HyMatchPlace mHyMatchPlace;
    HyMatchProject selectedProject;
    List<PriceStandard> priceStandard;
    private String from;

    SignSelectedPersonAdapter adapter;
    /**
     * Starts empty so calculatePrice and onPayClick can read its size before any runner has been
     * picked; onRefresh replaces it with the list returned by the selection screen.
     */
    private List<HyRunnerCard> selected = new ArrayList<>();

    public static SignTeamFragment newInstance(HyMatchPlace hyMatchPlace, HyMatchProject selectedProject, String from) {
        SignTeamFragment mFragment = new SignTeamFragment();
        mFragment.mHyMatchPlace = hyMatchPlace;
        mFragment.selectedProject = selectedProject;
        mFragment.from = from;
        return mFragment;
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        if (mHyMatchPlace != null) {
            eventNameTv.setText(mHyMatchPlace.getSsmc());
            eventTimeTv.setText(mHyMatchPlace.getBskssj());
            eventAddressTv.setText(mHyMatchPlace.getBsddzdz());

            if (selectedProject != null) {
                eventTypeTv.setText(selectedProject.getXmlxzdz());
                eventLengthTv.setText(selectedProject.getXmlc() + " km");
                try {
                    // Seeds the per-person price from the project; if the value is missing or not
                    // a number, the exception is swallowed and price keeps its current value, 0.0
                    // on first use.
                    price = Double.valueOf(selectedProject.getXmjgq());
                } catch (Exception e) {

                }

                // The price bands are asked for only when a project was selected.
                PriceQuery query = new PriceQuery();
                query.setSsid(mHyMatchPlace.getSsid());
                query.setXmid(selectedProject.getXmid());
                query.setBmlx("1");
                mPresenter.getPriceStandard(query);
            }
            eventNameTv.setText(mHyMatchPlace.getSsmc());
        }

        // Opens the runner picker with mode 2 and the current selection; its result returns
        // through onRefresh under the card key.
        selectPerView.setOnClickListener(view -> startParentFragment(SignPersonSelectFragment.newInstance(2, selected)));
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitle(R.string.input_sign_message);
        setSubmitBtnVisibility(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.home_sign_team;
    }

    @Override
    public void onRefresh(Bundle data) {
        if (data != null && data.containsKey("card")) {
            // The returned list replaces the old selection, and a new adapter is built around it
            // each time.
            selected = data.getParcelableArrayList("card");
            //选中的参赛人员

            totleNumTv.setVisibility(View.VISIBLE);
            totleNumTv.setText("总共" + selected.size() + "人");

            adapter = new SignSelectedPersonAdapter(mActivity, selected);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            // Removal goes by position: the item is dropped, and the adapter is told of the
            // removal and that the following rows moved, so their positions stay in step with the
            // list; the count line hides at zero and the total is recomputed.
            adapter.setOnRemoveCardListener((hyRunnerCard, position) -> {
                selected.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, selected.size() - position);
                if (selected.size() == 0) {
                    totleNumTv.setVisibility(View.GONE);
                } else
                    totleNumTv.setText("总共" + selected.size() + "人");
                calculatePrice();
            });

            calculatePrice();

        }
    }

    /**
     * Per-person price: seeded from the project price and overwritten by any band that matches the
     * runner count; it is never reset, so when no band matches it keeps its last value.
     */
    private double price;

    /**
     * Returns price times the runner count and shows the same figures in numTv and hjTv. Bands are
     * read in order, and each one whose range holds the count sets price, so a later matching band
     * wins; a band whose bounds or price do not parse is skipped. Example: bands 2–5 at 100 and
     * 6–10 at 90 with 3 runners give price 100 and a total of 300.0.
     */
    private double calculatePrice() {
        if (selected != null && selected.size() > 0 && priceStandard != null) {
            // priceStandard stays null until showPriceStandard runs, and the bands are skipped
            // until then.
            for (PriceStandard entity : priceStandard) {
                try {
                    int start = Integer.valueOf(entity.getRsq());
                    int end = Integer.valueOf(entity.getRsz());

                    if (start <= selected.size() && selected.size() <= end) {
                        price = Double.valueOf(entity.getJgbz());
                    }
                } catch (Exception e) {
                }
            }
        }
        numTv.setText("共 " + selected.size() + " 人，合计费用");
        hjTv.setText("￥ " + price * selected.size());

        return price * selected.size();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SingleClick
    @OnClick(R.id.payBtn)
    public void onPayClick() {
        // Checks run in order and the first failure shows a toast and returns, so at most one
        // message appears per tap.
        String teamName = teamEt.getText().toString();
        String lxr = lxrEt.getText().toString();
        String lxrPhone = phoneEt.getText().toString();
        String lxrEmail = emailEt.getText().toString();


        String ids = "";

        if (teamName.equals("")) {
            T.showShort(mActivity, "请输入团队名称");
            return;
        }

        if (lxr.equals("")) {
            T.showShort(mActivity, "请输入联系人");
            return;
        }
        if (lxrPhone.equals("")) {
            T.showShort(mActivity, "请输入联系人手机");
            return;
        }
        if (!StringUtils.isMobileNo(lxrPhone)) {
            T.showShort(mActivity, "请输入正确格式的联系人手机");
            return;
        }
        if (lxrEmail.equals("")) {
            T.showShort(mActivity, "请输入联系人邮箱");
            return;
        }

        if (!StringUtils.isEmail(lxrEmail)) {
            T.showShort(mActivity, "请输入正确格式的联系人邮箱");
            return;
        }

        if (selected.size() < 2) {
            T.showShort(mActivity, "至少选择两名参赛人员");
            return;
        }
        if (mHyMatchPlace == null || selectedProject == null) {
            T.showShort(mActivity, "报名信息有误");
            return;
        }

        signMsg = new SignQuery();
        signMsg.setSsid(mHyMatchPlace.getSsid());
        signMsg.setXmid(selectedProject.getXmid());
        signMsg.setTdmc(teamName);
        signMsg.setLxrxm(lxr);
        signMsg.setLxrsjh(lxrPhone);
        signMsg.setLxryx(lxrEmail);
        signMsg.setBmlx("1");


        // Joins the runners' pzid values with commas and no trailing comma, so three cards a, b
        // and c give a,b,c.
        for (int i = 0; i < selected.size(); i++) {
            ids += i == selected.size() - 1 ? selected.get(i).getPzid() : selected.get(i).getPzid() + ",";
        }
        signMsg.setPzid(ids);

        try {
            // The total is recomputed here rather than read from hjTv, so it reflects the current
            // selection and bands; a NumberFormatException from this step shows a price error
            // toast instead of opening payment.
            startParentFragment(PlaceOrderPaymentFragment.getInstance(signMsg, calculatePrice(), mHyMatchPlace.getZbfmc(), from));
        } catch (NumberFormatException e) {
            T.showShort(mActivity, "价格异常");
        }

    }

    /**
     * Rebuilt on each tap that passes validation; only onPayClick writes it.
     */
    private SignQuery signMsg;

    @Override
    public void showPriceStandard(List<PriceStandard> priceStandard) {
        this.priceStandard = priceStandard;
        // Runners chosen before the bands arrived get their band price now.
        if (selected.size() > 0) {
            calculatePrice();
        }
    }
}
