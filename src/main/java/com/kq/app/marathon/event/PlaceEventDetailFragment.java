/*
 * Shows one event's detail page. onInitData asks the presenter for the details by ssId, and
 * showPlaceMatchsDetails fills the title, price, deadline text and web view, stores the place in
 * hyMatchPlace and builds the sign-up bottom sheet. In the sheet the user picks a project, which
 * sets selectedProject and the personal or team choice, and is then sent to login, team sign-up or
 * personal sign-up. The from argument changes behaviour: "detail" also queries the sign-up state
 * so showSignState can rewire the button, and "success" hides the bottom bar.
 */
package com.kq.app.marathon.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.kq.app.common.util.JSFacade;
import com.kq.app.common.util.T;
import com.kq.app.common.view.XWebView;
import com.kq.app.marathon.R;
import com.kq.app.marathon.adapter.SignEventTypeAdapter;
import com.kq.app.marathon.entity.HyMatchPlace;
import com.kq.app.marathon.entity.HyMatchProject;
import com.kq.app.marathon.home.HomeBusiness;
import com.kq.app.marathon.home.HomeContract;
import com.kq.app.marathon.home.HomePresnter;
import com.kq.app.marathon.home.SignDetailFragment;
import com.kq.app.marathon.home.SignPersonalFragment;
import com.kq.app.marathon.home.SignTeamFragment;
import com.kq.app.marathon.login.LoginFrag;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.alpha.XUIAlphaButton;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;
import com.xuexiang.xui.widget.progress.materialprogressbar.MaterialProgressBar;

public class PlaceEventDetailFragment extends HomeBusiness implements HomeContract.View {

  @BindView(R.id.signBtn)
  Button signBtn;
  @BindView(R.id.webView)
  XWebView webView;

  @BindView(R.id.bottomLl)
  LinearLayout bottomLl;
  @BindView(R.id.endTimeTv)
  TextView endTimeTv;
  @BindView(R.id.priceJgTv)
  TextView priceJgTv;
  @BindView(R.id.progressBar)
  MaterialProgressBar progressBar;

  /**
   * ssId and from are read only from the arguments that newInstance sets. ssId is also passed to
   * the sign list opened from the page's script.
   */
  private String ssId;
  private String from;
  /**
   * hyMatchPlace stays null until the details arrive, and the share action returns early while it
   * is null. selectedProject stays null until a project is picked and is not reset when the sheet
   * is rebuilt.
   */
  HyMatchPlace hyMatchPlace;
  HyMatchProject selectedProject;

  public static PlaceEventDetailFragment newInstance(String ssId, String from) {
    Bundle args = new Bundle();
    args.putString("ssId", ssId);
    args.putString("from", from);
    PlaceEventDetailFragment fragment = new PlaceEventDetailFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void onTitleBarInitialized() {
    setSubmitBtnVisibility(false);
    // Added before super.onTitleBarInitialized(). It shares the getSsDetailWx link with getSsmc as
    // title and description and the launcher icon as thumbnail, offering only the WEIXIN and
    // WEIXIN_CIRCLE targets.
    titleBar.addAction(new TitleBar.ImageAction(R.drawable.home_detail_shape) {
      @Override
      public void performAction(View view) {
        if (hyMatchPlace == null) {
          return;
        }
        UMImage image = new UMImage(mActivity, R.mipmap.ic_launcher);// 本地文件
        UMWeb web = new UMWeb(hyMatchPlace.getSsDetailWx());
        web.setTitle(hyMatchPlace.getSsmc());
        web.setThumb(image);
        web.setDescription(hyMatchPlace.getSsmc());
        new ShareAction(mActivity).withMedia(web)
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
            .setCallback(new UMShareListener() {
              @Override
              public void onStart(SHARE_MEDIA share_media) {
              }

              @Override
              public void onResult(SHARE_MEDIA share_media) {
              }

              // Only errors reach the user, as the throwable's message; start, result and cancel
              // are ignored.
              @Override
              public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                T.showShort(mActivity, throwable.getMessage());
              }

              @Override
              public void onCancel(SHARE_MEDIA share_media) {
              }
            }).open();
      }
    });
    super.onTitleBarInitialized();
  }

  @Override
  public HomeContract.Presenter initPresenter() {
    return new HomePresnter(mActivity);
  }

  @Override
  protected int getLayoutID() {
    return R.layout.event_detail;
  }

  @Override
  protected void onInitData() {
    // Assumes the arguments bundle exists, which newInstance guarantees. An empty or missing ssId
    // sends no request, so the page stays unfilled and the share action does nothing.
    Bundle args = getArguments();
    ssId = args.getString("ssId");
    from = args.getString("from");
    if (!TextUtils.isEmpty(ssId)) {
      mPresenter.getPlaceMatchDetails(ssId);
    }
  }

  /**
   * Runs on every details response, so each call builds a new sheet and rebinds signBtn to it. The
   * radio buttons keep the layout's visibility until a project is picked.
   */
  private void initBottomSheet(HyMatchPlace hyMatchPlace) {
    final BottomSheet bottomSheet = new BottomSheet(mActivity);
    bottomSheet.setContentView(R.layout.home_sign_dialog);
    RecyclerView recyclerView = bottomSheet.getContentView().findViewById(R.id.recyclerView);
    ImageView imageView = bottomSheet.getContentView().findViewById(R.id.imageView);
    GlideUtils.setImageView(mActivity, hyMatchPlace.getXctp(), imageView);
    TextView signUpTv = bottomSheet.getContentView().findViewById(R.id.signUpTv);
    signUpTv.setText(ResUtils.getString(R.string.sign_personal_type));
    TextView priceTv = bottomSheet.getContentView().findViewById(R.id.priceTv);
    // Before a project is chosen the sheet shows the place's getJgq price. Picking a project
    // replaces it with that project's getXmjgq per-person price.
    priceTv.setText("￥ " + hyMatchPlace.getJgq());
    TextView sizeTv = bottomSheet.getContentView().findViewById(R.id.sizeTv);
    sizeTv.setText(hyMatchPlace.getBmrs());
    RadioButton teamRb = bottomSheet.getContentView().findViewById(R.id.teamRb);
    RadioButton personalRb = bottomSheet.getContentView().findViewById(R.id.personalRb);
    personalRb.setText(ResUtils.getString(R.string.sign_type_personal_up));
    LinearLayoutManager layoutmanager = new LinearLayoutManager(mActivity);
    layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(layoutmanager);
    SignEventTypeAdapter adapter = new SignEventTypeAdapter(mActivity, hyMatchPlace.getXmData());
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    adapter.setOnItemSelectedListener(new SignEventTypeAdapter.OnItemSelectedListener() {
      @Override
      public void OnItem(HyMatchProject last, int position) {
        selectedProject = last;
        priceTv.setText("￥ " + selectedProject.getXmjgq() + " /人 ");
        // getBmlx decides which sign-up types are offered. "0" shows only personalRb, "1" only
        // teamRb, and "2" both with personal preselected. Any other value leaves both radio
        // buttons as they were.
        if (selectedProject.getBmlx().equals("0")) {
          personalRb.setVisibility(View.VISIBLE);
          teamRb.setVisibility(View.GONE);
          personalRb.setChecked(true);
        } else if (selectedProject.getBmlx().equals("1")) {
          personalRb.setVisibility(View.GONE);
          teamRb.setVisibility(View.VISIBLE);
          teamRb.setChecked(true);
        } else if (selectedProject.getBmlx().equals("2")) {
          personalRb.setVisibility(View.VISIBLE);
          teamRb.setVisibility(View.VISIBLE);
          personalRb.setChecked(true);
        }
      }
    });
    // Coming from "detail", the button opens the sheet until showSignState rewires it to an
    // existing order once the sign-up state is known.
    if ("detail".equals(from)) {
      signBtn.setOnClickListener(v -> {
        bottomSheet.show();
      });
      mPresenter.getSignState(hyMatchPlace.getSsid(), "0");
    } else {
      signBtn.setOnClickListener(v -> {
        bottomSheet.show();
      });
    }
    ((ImageButton) bottomSheet.getContentView().findViewById(R.id.closeBtn)).setOnClickListener(v -> {
      bottomSheet.dismiss();
    });
    ((XUIAlphaButton) bottomSheet.getContentView().findViewById(R.id.submitRv))
        .setOnClickListener(v -> {
          if (appData.getUserToken() == null) {
            startParentFragment(LoginFrag.newInstance());
          } else {
            if (selectedProject == null) {
              T.showShort(mActivity, "请选择赛事项目");
              return;
            }
            if (teamRb.isChecked()) {
              startParentFragment(SignTeamFragment.newInstance(hyMatchPlace, selectedProject, from));
            } else {
              startParentFragment(
                  SignPersonalFragment.newInstance(hyMatchPlace, selectedProject, from));
            }
          }
          bottomSheet.dismiss();
        });
  }

  @Override
  public void showFailed(String msg) {
    // Only an exact empty string is replaced by the fixed network-error text; a null message
    // passes through unchanged.
    if ("".equals(msg)) {
      msg = "网络异常，请检查网络";
    }
    super.showFailed(msg);
    T.showShort(mActivity, msg);
  }

  @Override
  public void showPlaceMatchsDetails(HyMatchPlace hyMatchPlace) {
    if (hyMatchPlace != null) {
      this.hyMatchPlace = hyMatchPlace;
      initBottomSheet(hyMatchPlace);
      setTitle(hyMatchPlace.getSsmc());
      priceJgTv.setText("￥ " + hyMatchPlace.getJgq() + " /人 起");
      // jzts is read as whole days left and must parse as an int. 0 gives the closing-today text,
      // 3 the countdown text containing 3, and -1 the ended text. An empty value leaves endTimeTv
      // untouched.
      if (!TextUtils.isEmpty(hyMatchPlace.getJzts())) {
        int jzts = Integer.parseInt(hyMatchPlace.getJzts());
        if (jzts == 0) {
          endTimeTv.setText("今日截止报名");
        } else if (jzts > 0) {
          endTimeTv.setText("距离报名结束仅剩 " + hyMatchPlace.getJzts() + " 天");
        } else {
          endTimeTv.setText("  报名结束");
        }
      }
      webView.loadUrl(hyMatchPlace.getSsDetail());
      webView.setWebViewClient(new WebViewClient() {
        // Returning true after loading the URL in the same view keeps link navigation inside this
        // WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
          view.loadUrl(url);
          return true;
        }
      });
      webView.setWebChromeClient(new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
          // progressBar is null once the view is unbound, and progress callbacks can still arrive
          // after that. At 100 the bar is hidden; lower values only update its progress, so it is
          // never made visible again.
          if (progressBar != null) {
            if (newProgress == 100) {
              progressBar.setVisibility(View.GONE);
            } else {
              progressBar.setProgress(newProgress);
            }
          }
        }
      });

      // Registered under the name JSAndroidFacade. Whatever the page calls through it, sender and
      // args are ignored and the sign list for this ssId is opened.
      webView.addJavascriptInterface(new JSFacade((sender, args) -> {
        start(PlaceEventSignListFragment.newInstance(this.ssId));
      }), "JSAndroidFacade");
      // "success" hides the bottom bar. Otherwise the bar is made visible only when getBmzt is
      // "0", and any other value keeps the layout's visibility.
      if ("success".equals(from)) {
        bottomLl.setVisibility(View.GONE);
      } else if (hyMatchPlace.getBmzt().equals("0")) {
        bottomLl.setVisibility(View.VISIBLE);
      }
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void showSignState(JsonObject data) {
    // Expects a boolean status and, when it is true, a string ddid. A false status leaves signBtn
    // opening the sheet. A true one relabels the button and makes it open SignDetailFragment for
    // ddid with the "place" type.
    boolean status = data.get("status").getAsBoolean();
    if (status) {
      String ddid = data.get("ddid").getAsString();
      String ddbh = data.get("ddbh").getAsString();
      signBtn.setText("查看详情");
      signBtn.setOnClickListener(v -> {
        startParentFragment(SignDetailFragment.newInstance(ddid, "place",true,""));
      });
    }
  }
}
