/*
 * Shows the signed-in runner's pending online events and starts or resumes a run for one of them.
 * onInitData asks the presenter for events and attaches a horizontal adapter that shares the
 * onlines list. The presenter's showNewEvents callback refills that list and switches between
 * three views: an empty state, a single expanded event card, or the horizontal list. The adapter
 * holds the selection in both layouts, and the start button reads it back, unless an unfinished
 * run record in the local database exists, in which case that run is resumed instead.
 */
package com.kq.app.marathon.sport;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.CircularAnimUtil;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SportOnlineEventAdapter;
import com.kq.app.marathon.db.YdjlDao;
import com.kq.app.marathon.entity.HyMatchOnline;
import com.kq.app.marathon.entity.HyYdjl;
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.home.HomeBusiness;
import com.kq.app.marathon.home.HomeContract;
import com.kq.app.marathon.home.HomePresnter;
import com.kq.app.marathon.home.OnlineEventDetailFragment;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xaop.annotation.SingleClick;

import java.util.ArrayList;
import java.util.List;

public class OnlineEventFragment extends HomeBusiness implements HomeContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.signUpTv)
    TextView signUpTv;
    @BindView(R.id.sportStartBtn)
    Button sportStartBtn;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.eventsItem)
    RelativeLayout eventsItem;
    @BindView(R.id.eventTypeTv)
    TextView eventTypeTv;
    @BindView(R.id.eventTimeTv)
    TextView eventTimeTv;
    @BindView(R.id.imageIv)
    ImageView imageIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.distanceTv)
    TextView distanceTv;
    @BindView(R.id.doneTv)
    TextView doneTv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.signTypeTv)
    TextView signTypeTv;
    @BindView(R.id.picIv)
    ImageView picIv;

    /**
     * Holds the selected event for both layouts: the single-card click handler writes to it with
     * setSelected, and setBtnClick reads it with getSelect.
     */
    SportOnlineEventAdapter newEventAdapter;

    /**
     * The same list instance is handed to the adapter, so showNewEvents clears and refills it in
     * place and then notifies the adapter rather than assigning a new list.
     */
    private List<HyMatchOnline> onlines = new ArrayList<>();

    public static OnlineEventFragment newInstance() {
        return new OnlineEventFragment();
    }

    @Override
    public HomeContract.Presenter initPresenter() {
        return new HomePresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        // Issues the event request before the adapter is created; the rest of this method only
        // sets up views.
        initData();
        emptyTv.setText("暂无待跑赛事");

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        newEventAdapter = new SportOnlineEventAdapter(mActivity, onlines);
        recyclerView.setAdapter(newEventAdapter);

        // Opening the detail screen passes the event's getSsid() and an empty second argument.
        newEventAdapter.setOnItemClickListener((online, position) -> {
            startParentFragment(OnlineEventDetailFragment.newInstance(online.getSsid(),""));
        });
    }

    public void initData() {
        // There are three outcomes: a token and a runner card request events; a token without a
        // runner card leaves the views as the layout defines them; no token hides the start button
        // and shows the empty view without any request.
        if (null != appData.getUserToken()) {
            if (appData.hasRunnerCard()) {
                mPresenter.getOnLineEvents();
            }
        } else {
            sportStartBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onTitleBarInitialized() {
        super.onTitleBarInitialized();
        setTitleBarVisibility(false);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.sport_online_event_fragment;
    }

    @Override
    public void showNewEvents(Pageable<HyMatchOnline> tPageable) {
        // A null page or a null record list leaves both the screen and the list untouched.
        if (tPageable != null && tPageable.getRecords() != null) {
            onlines.clear();
            onlines.addAll(tPageable.getRecords());
            signUpTv.setText("待跑赛事   " + onlines.size() + "个");
            // Zero records hide the start button and show the empty view; zero also falls into the
            // list branch below, since only exactly one record switches to the card.
            if (onlines.size() == 0) {
                sportStartBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                sportStartBtn.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // With exactly one record, the horizontal list is hidden and the standalone card is
            // filled from that record instead; two or more records show the list.
            if (onlines.size() == 1) {
                recyclerView.setVisibility(View.GONE);
                eventsItem.setVisibility(View.VISIBLE);
                final HyMatchOnline matchOnline = onlines.get(0);
                if (checkbox.isChecked()) {
                    checkbox.setChecked(true);
                } else {
                    checkbox.setChecked(false);

                }
                eventTypeTv.setText(matchOnline.getSsztzdz());
                eventTimeTv.setText("比赛时间：" + matchOnline.getBskssj() + " - " + matchOnline.getBsjssj());
                titleTv.setText(matchOnline.getSsmc());

                doneTv.setText(matchOnline.getYwcbsrs() + "人已完成比赛");
                distanceTv.setText(matchOnline.getXmlc() + "公里");
                // The status label is set only when getSszt() is "0" (a count from getBsksts()) or
                // "1" (a count from getBsjsts()); any other value leaves its visibility and text
                // from the previous call.
                if ("0" .equals(matchOnline.getSszt())) {
                    signTypeTv.setVisibility(View.VISIBLE);
                    signTypeTv.setText(matchOnline.getBsksts() + "天后开始");
                } else if ("1" .equals(matchOnline.getSszt())) {
                    signTypeTv.setVisibility(View.VISIBLE);
                    signTypeTv.setText(matchOnline.getBsjsts() + "天后结束");
                }
                GlideUtils.setImageView(mActivity, matchOnline.getXctp(), imageIv);
                // The listener is replaced on each call and captures this record; a tap toggles
                // the checkbox and mirrors that state into the adapter, clearing the selection
                // when unchecked.
                eventsItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (checkbox.isChecked()) {
                            newEventAdapter.setSelected(null);
                            checkbox.setChecked(false);
                        } else {
                            checkbox.setChecked(true);
                            newEventAdapter.setSelected(matchOnline);
                        }
                    }
                });
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                eventsItem.setVisibility(View.GONE);
            }
            // Runs for every non-null page, so the adapter reflects the refilled records even
            // while the list is hidden.
            newEventAdapter.notifyDataSetChanged();
        }
    }

    @SingleClick
    @OnClick(R.id.sportStartBtn)
    public void setBtnClick() {
        HyMatchOnline select;
        if (null != appData.getUserToken()) {
            String userId = appData.getUserToken().getUser_id();
            //判断正在跑步的赛事
            YdjlDao ydjlDao = new YdjlDao(mActivity);
            // Looks up this user's run records with sfwc '0'; when any exist, the first is resumed
            // and any selected event is ignored.
            List<HyYdjl> all = ydjlDao.query("userId = " + "'" + userId + "' and sfwc = " + "'0' order by sfwc");
            HyYdjl ydjl;
            if (all.size() > 0) {
                ydjl = all.get(0);
            } else {
                // Without an unfinished record a selected event is required; otherwise a prompt is
                // shown and nothing starts.
                select = newEventAdapter.getSelect();
                if (null == select) {
                    showShort("请先选择赛事");
                    return;
                }
                // Builds a new run record from the selected event, copying its getSsid(),
                // getXmlc() as ydmb, its name and getXmid(), with runType 3.
                ydjl = new HyYdjl();
                ydjl.ssid = select.getSsid();
                ydjl.ydmb = select.getXmlc();
                ydjl.ssmc = select.getSsmc();
                ydjl.runType = 3;
                ydjl.xmid = select.getXmid();
            }
            Intent intent = new Intent();
            intent.putExtra("ydjl", ydjl);
            // A record whose id is null goes to CountdownActivity with a circular reveal from the
            // start button; one with an id, such as a resumed database row, opens SportActivity
            // directly.
            if (null == ydjl.id) {
                intent.setClass(mActivity, CountdownActivity.class);
                CircularAnimUtil.startActivity(mActivity, intent, sportStartBtn, R.color.m_red);
            } else {
                showShort("跑步继续");
                intent.setClass(mActivity, SportActivity.class);
                startActivity(intent);
            }
        } else {
            showShort("请先登录");
        }
    }

    @Override
    public void showFailed(String message) {
        // Only an empty message is replaced with the network-error text; null or non-empty
        // messages reach the base handler unchanged.
        if ("".equals(message)) {
            message = "网络异常，请检查网络";
        }
        super.showFailed(message);
    }

}
