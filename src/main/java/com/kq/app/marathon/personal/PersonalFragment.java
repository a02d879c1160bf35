/*
 * Runs the personal centre screen. Each time the screen is shown it asks the presenter for the
 * user's stats and runner card when a login token exists; otherwise it resets the header and stats
 * to logged-out placeholders. The presenter answers through showBestResults, showRunnerCardById
 * and failed, which fill the views. These callbacks also keep the latest stats in personal and
 * store the runner card in appData. Clicks open child pages through startParentFragment, and most
 * of them first send a logged-out user to the login page.
 */
package com.kq.app.marathon.personal;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kq.app.common.util.ScreenUtils;
import com.kq.app.common.util.T;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyPersonal;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.login.LoginFrag;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.badge.Badge;
import com.xuexiang.xui.widget.textview.badge.BadgeView;

/**
 * <pre>
 *     desc   : 个人中心
 * </pre>
 */
public class PersonalFragment extends PersonalBusiness implements PersonalContract.View {

  /**
   * Views injected by PersonalFragment_ViewBinding; they are set between binding and unbind and
   * are null after unbind.
   */
  @BindView(R.id.maleImg)
  RadiusImageView maleImg;
  @BindView(R.id.addressTv)
  TextView addressTv;
  @BindView(R.id.titleTv)
  TextView titleTv;
  @BindView(R.id.jbTv)
  TextView jbTv;
  @BindView(R.id.lcTv)
  TextView lcTv;
  @BindView(R.id.bsTv)
  TextView bsTv;
  @BindView(R.id.rlTv)
  TextView rlTv;
  @BindView(R.id.timeTv)
  TextView timeTv;
  @BindView(R.id.bmImg)
  ImageView bmImg;
  @BindView(R.id.nameTv)
  TextView nameTv;
  @BindView(R.id.placeTv)
  TextView placeTv;
  @BindView(R.id.onLineTv)
  TextView onLineTv;
  @BindView(R.id.sexImg)
  ImageView sexImg;
  @BindView(R.id.unReadTv)
  TextView unReadTv;
  @BindView(R.id.sportRl)
  RelativeLayout sportRl;
  /**
   * Badge drawn on unReadTv, created in onInitData; it is still null during the first
   * clearRunnerCard call, which is why that method checks it.
   */
  private Badge mBadge;
  @BindView(R.id.llKfdh)
  LinearLayout llKfdh;

  /**
   * Last non-null stats from showBestResults, handed to SportRecordFragment; it stays null until
   * the presenter has answered at least once.
   */
  private HyPersonal personal;

  /**
   * @return 返回为 PersonalFragment 的实例
   */
  public static PersonalFragment newInstance() {
    return new PersonalFragment();
  }

  @Override
  public PersonalPresnter initPresenter() {
    return new PersonalPresnter(mActivity);
  }

  @Override
  protected int getLayoutID() {
    return R.layout.personal_fragment;
  }

  @Override
  protected void onBindView(View fragView) {
    // Wired here rather than in onViewClicked, so CustomerFragment opens without the login check.
    llKfdh.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startParentFragment(CustomerFragment.newInstance());
      }
    });
  }

  @Override
  protected void onInitData() {
      // With a token, a fresh RunCardQuery with no fields set is sent and showRunnerCardById fills
      // the header later.
      if (appData.hasUserToken()) {
          RunCardQuery query = new RunCardQuery();
          mPresenter.getRunnerCardById(query);
      } else {
          // Logged out: passing "login" makes clearRunnerCard also reset every stat to "--". The
          // name then prompts for login and the saved address is shown, or "--" when none is
          // stored.
          clearRunnerCard("login");
          nameTv.setText("请登录");
          String address = dPreference.get("addressName", "");
          if (TextUtils.isEmpty(address)) {
              addressTv.setText("--");
          } else {
              addressTv.setText(address);
          }
      }

      // A new badge is bound to unReadTv on every call and starts at 0; this runs after
      // clearRunnerCard, so on the first call that method finds mBadge null.
      mBadge = new BadgeView(getContext()).bindTarget(unReadTv)
              .setBadgeGravity(Gravity.START | Gravity.TOP)
              .setBadgeBackgroundColor(ResUtils.getColor(R.color.red_badge))//背景
              .setBadgePadding(3, true)// 内边框
              .setBadgeTextSize(9.0f, true)
              .setBadgeNumber(0);

  }

  @Override
  protected void onTitleBarInitialized() {
    super.onTitleBarInitialized();
    // Hides the title bar only after the base class has finished setting it up.
    setTitleBarVisibility(false);
  }

  @Override
  public void onShow() {
    // On every show, stats are requested first, then login state and the card are refreshed, then
    // the application uploads sport records.
    refreshSportData();
    onInitData();
    application.uploadSportRecord(mActivity);
  }



    /**
     * {@link SingleClick}的注解方式设置点击事件，可以防止快速点击
     *
     * @param view View
     */
    @SingleClick
    @OnClick({R.id.bmRl, R.id.sportRl, R.id.zsRl, R.id.xzRl, R.id.kpRl, R.id.settingLl,
            R.id.addressLl, R.id.teamLl, R.id.cjll, R.id.placeEventLl, R.id.onlineEventLl, R.id.maleImg})
    public void onViewClicked(View view) {
      // Every view listed above, the avatar included, goes to login when there is no token, before
      // the switch is reached.
      if(!appData.hasUserToken()){
          startParentFragment(LoginFrag.newInstance());
          return;
      }
        switch (view.getId()) {
            case R.id.maleImg: {
                startParentFragment(PersonalDataFragment.getInstance());
                break;
            }
            case R.id.bmRl: {
                // The presenter request for this user id is fired and SignUpFragment opens at
                // once, without waiting for the reply.
                mPresenter.getsxDdxx(appData.getUserToken().getUser_id());
                startParentFragment(SignUpFragment.getInstance());
                break;
            }
            case R.id.sportRl: {
                // personal may still be null here if showBestResults has not delivered yet.
                startParentFragment(SportRecordFragment.getInstance(personal));
                break;
            }
            case R.id.zsRl: {
                startParentFragment(CertificateFragment.newInstance());
                break;
            }
            case R.id.xzRl: {
                startParentFragment(MedalFragment.getInstance());
                break;
            }
            case R.id.kpRl: {
                startParentFragment(RunnerCardFragment.getInstance());
                break;
            }
            case R.id.settingLl: {
                startParentFragment(SettingFragment.newInstance());
                break;
            }
            case R.id.addressLl: {
                startParentFragment(AddressFragment.newInstance());
                break;
            }
            case R.id.teamLl: {
                startParentFragment(PersonalTeamFragment.getInstance());
                break;
            }
            case R.id.cjll: {
                // Achievements need a runner card in appData; without one, the dialog offers to
                // create it.
                if (appData.hasRunnerCard()) {
                    startParentFragment(AchievementFragment.newInstance());
                } else {
                    showCreateRunnerCardDialog();
                }
                break;
            }
            case R.id.placeEventLl: {
                // One fragment serves both lists: 0 for placeEventLl, 1 for onlineEventLl.
                startParentFragment(SignUpSuccessFragment.getInstance(0));
                break;
            }
            case R.id.onlineEventLl: {
                startParentFragment(SignUpSuccessFragment.getInstance(1));
                break;
            }
            default:
                break;
        }
    }

  @OnClick(R.id.nameTv)
  void toLoginView() {
      // Bound to nameTv on its own, so the login check lives here: logged-in users get the profile
      // data page, others the login page.
      if (appData.hasUserToken()) {
          startParentFragment(PersonalDataFragment.getInstance());
      } else {
          startParentFragment(LoginFrag.newInstance());
      }
  }

  public void refreshSportData() {
      // Skipped when logged out, so the stats keep what clearRunnerCard("login") wrote.
      if (appData.hasUserToken()) {
          mPresenter.getBestResults();
      }
  }

  @Override
  public void showBestResults(HyPersonal herson) {
    // A null result leaves the views and personal unchanged. Each stat is written only when
    // non-empty, so an earlier value stays on screen; bsTv instead falls back to "--". Example:
    // getLjgl() "12.5" sets lcTv to "12.5", while an empty getZcjl() leaves rlTv as it was.
    if (herson != null) {
      personal = herson;
      if (!TextUtils.isEmpty(herson.getLjgl())) {
        lcTv.setText("" + herson.getLjgl());
      }
      if (!TextUtils.isEmpty(herson.getZcjl())) {
        rlTv.setText("" + herson.getZcjl());
      }
      if (!TextUtils.isEmpty(herson.getPbsc())) {
        timeTv.setText("" + herson.getPbsc());
      }
        if (TextUtils.isEmpty(herson.getLjydcs())){
            bsTv.setText("--");
        }else{
            bsTv.setText(herson.getLjydcs());
        }


      if (!TextUtils.isEmpty(herson.getCdsl())) {
        placeTv.setText(herson.getCdsl());
      }
      if (!TextUtils.isEmpty(herson.getXssl())) {
        onLineTv.setText(herson.getXssl());
      }
    }
  }

  @Override
  public void failed(String msg) {
    // Only an exact empty string becomes the default network message; null passes through
    // unchanged to both calls.
    if ("".equals(msg)) {
      msg = "网络异常，请检查网络";
    }
    T.showShort(mActivity, msg);
    super.failed(msg);
  }

  @Override
  public void showRunnerCardById(HyRunnerCard runnerCard) {
    String gxType;
      // A card with an empty pzid counts as no card: clearRunnerCard("") resets the header but
      // keeps the stats.
      if (!TextUtils.isEmpty(runnerCard.getPzid())) {
          gxType = "0";
          // gx is set to "0" on the card before it is stored in appData.
          runnerCard.setGx(gxType);
          appData.setRunnerCard(runnerCard);
          if (!TextUtils.isEmpty(runnerCard.getAvatar())) {
              GlideUtils.setImageView(mActivity, runnerCard.getAvatar(), maleImg);
          }
          if (!TextUtils.isEmpty(runnerCard.getNickname())) {
              nameTv.setText(runnerCard.getNickname());
          }
          // The address comes from saved preferences, not from the card; "--" stands in when none
          // is stored.
          String address = dPreference.get("addressName", "");
          if (TextUtils.isEmpty(address)) {
              addressTv.setText("--");
          } else {
              addressTv.setText(address);
          }
          // xb "0" shows the male icon, "1" the female icon; any other value, null included, hides
          // the icon.
          if ("0".equals(runnerCard.getXb())) {
              // 男
              sexImg.setVisibility(View.VISIBLE);
              sexImg.setImageDrawable(ResUtils.getDrawable(R.drawable.male));
          } else if ("1".equals(runnerCard.getXb())) {
              // 女
              sexImg.setVisibility(View.VISIBLE);
              sexImg.setImageDrawable(ResUtils.getDrawable(R.drawable.female));
          } else {
              sexImg.setVisibility(View.GONE);
          }

      }else{
          clearRunnerCard("");
      }
  }

  /**
     * 清除跑者卡信息
     * @param type 页面状态（login/登录页面，""/个人中心）
     */
    private void clearRunnerCard(String type){
        // Name, address, sex icon, avatar and badge are always reset. The six stat texts are reset
        // only for a non-empty type, so the "" call keeps stats already shown.
        nameTv.setText("青禾运动");
        addressTv.setText("");
        sexImg.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(type)){
            rlTv.setText("--");
            lcTv.setText("--");
            timeTv.setText("--");
            placeTv.setText("--");
            onLineTv.setText("--");
            bsTv.setText("--");
        }
        maleImg.setImageDrawable(ResUtils.getDrawable(R.drawable.p_head));
        if(mBadge!=null){
            mBadge.setBadgeNumber(0);
        }
    }


    /**
     * 跑者卡提示框
     */
    private void showCreateRunnerCardDialog() {
        // Custom layout with its own two buttons; the AlertDialog gets only the view and no
        // built-in buttons.
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_runner_card_layout, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                .setView(dialogView)
                .create();
        alertDialog.setInverseBackgroundForced(false);
        TextView negative = (TextView) dialogView.findViewById(R.id.negtive);
        TextView positive = (TextView) dialogView.findViewById(R.id.positive);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddRunnerCardFragment with an empty argument, then closes the dialog.
                startParentFragment(AddRunnerCardFragment.newInstance(""));
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // The window is resized after show(). setLayout takes pixels, so on a 1080-wide screen the
        // dialog is 880 wide, with height wrapping its content.
        Window window = alertDialog.getWindow();
        window.setLayout(ScreenUtils.getScreenWidth(mActivity) - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
