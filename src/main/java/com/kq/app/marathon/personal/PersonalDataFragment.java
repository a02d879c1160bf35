/*
 * Shows and edits the signed-in user's profile: on start it asks the presenter for user info, and
 * showGetUserInfo fills in the avatar, masked phone, id, email, WeChat binding state and nickname.
 * Avatar and nickname changes both end in mPresenter.updateHead with a RunCardQuery that carries
 * an avatar id and a nickname. The field from records which of the two started the request, so
 * showUpdateRunnerCardSueese knows what to refresh. An avatar change goes through the picture
 * picker, onActivityResult, an upload via loadFile and then showLoadFileSuccess before the update.
 * WeChat binding starts a WeChat login, finishes in bindWeChat, and then reloads user info.
 */
package com.kq.app.marathon.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.util.GsonUtils;
import com.kq.app.common.util.T;
import com.kq.app.common.util.TokenUtils;
import com.kq.app.marathon.R;
import com.kq.app.marathon.entity.HyLoadFile;
import com.kq.app.marathon.entity.HyUserInfo;
import com.kq.app.marathon.entity.WXBaseRespEntity;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.utils.tools.GlideUtils;
import com.kq.app.marathon.utils.tools.ImageUtils;
import com.kq.app.marathon.wxapi.WeChatUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.yanzhenjie.nohttp.FileBinary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料页面
 */
public class PersonalDataFragment extends PersonalBusiness implements PersonalContract.View {

    @BindView(R.id.maleImg)
    RadiusImageView maleImg;
    @BindView(R.id.changeImage)
    TextView changeImage;
    @BindView(R.id.zgtjTv)
    TextView zgtjTv;
    @BindView(R.id.zgtjLl)
    LinearLayout zgtjLl;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.phoneLl)
    LinearLayout phoneLl;
    @BindView(R.id.emailTv)
    TextView emailTv;
    @BindView(R.id.emailLl)
    LinearLayout emailLl;
    @BindView(R.id.weChatTv)
    TextView weChatTv;
    @BindView(R.id.ivWeChatBind)
    ImageView ivWeChatBind;
    @BindView(R.id.weChatLl)
    LinearLayout weChatLl;
    @BindView(R.id.blogTv)
    TextView blogTv;
    @BindView(R.id.blogLl)
    LinearLayout blogLl;
    @BindView(R.id.qqTv)
    TextView qqTv;
    @BindView(R.id.qqLl)
    LinearLayout qqLl;
    @BindView(R.id.bdLl)
    LinearLayout bdLl;
    @BindView(R.id.nickNameLl)
    LinearLayout nickNameLl;
    /**
     * Last picker result; it is passed back to the picker as the preselected media and replaced in
     * onActivityResult.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Local file of the chosen avatar; it is uploaded in onActivityResult and later loaded into
     * maleImg once the profile update succeeds.
     */
    private String path;
    /**
     * Profile from the last getUserInfo response; it is null until that response arrives. The
     * nickname and avatar flows stop while it is null, because each update must resend the current
     * value of the other field.
     */
    private HyUserInfo mHyUserInfo;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    /**
     * Either "head" or "nickname", set just before an update starts; showUpdateRunnerCardSueese
     * reads it to choose what to refresh.
     */
    private String from;
    /**
     * Nickname typed in the dialog, kept until the update succeeds so it can be shown and cached
     * then.
     */
    private String nickName;

    @Override
    protected int getLayoutID() {
        return R.layout.personal_data;
    }

    public static PersonalDataFragment getInstance () {
        return new PersonalDataFragment();
    }

    @Override
    public PersonalContract.Presenter initPresenter() {
        return new PersonalPresnter(mActivity);
    }

    @Override
    protected void onInitData() {
        titleBar.setTitle(ResUtils.getString(R.string.p_data_zl));
        setSubmitBtnVisibility(false);
        // The user info arrives later in showGetUserInfo, or in failed on error.
        mPresenter.getUserInfo();
    }

    @Override
    public void failed(String error) {
        hideProgress();
        // An empty message is replaced with a generic network-error text before the toast.
        if ("".equals(error)) {
            error = "网络异常，请检查网络";
        }
        T.showShort(mActivity, error);
        super.failed(error);
    }

    @Override
    public void showUpdateRunnerCardSueese(String code, String message) {
        hideProgress();
        // Only code "200" counts as success; any other code is shown as the toast text.
        if ("200".equals(code)) {
            // Anything other than "head" is treated as a nickname change, so from must be set
            // before every updateHead call.
            if ("head".equals(from)) {
                // Loads the local file at path rather than a server URL, so the new avatar shows
                // without another user-info request.
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f4).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mActivity).load(path).apply(options).into(maleImg);
                T.showShort(mActivity, "更换头像成功");
            } else {
                nickNameTv.setText(nickName);
                // Keeps the cached profile in step, so a later avatar update resends the new
                // nickname.
                mHyUserInfo.setNickname(nickName);
                T.showShort(mActivity, "修改昵称成功");
            }
        } else {
            T.showShort(mActivity, code);
        }
    }

    /**
     * Both this annotation and the debouncing listeners attached to these views drop rapid repeat
     * taps.
     */
    @SingleClick
    @OnClick({R.id.changeImage, R.id.phoneLl, R.id.emailLl, R.id.weChatLl, R.id.blogLl, R.id.qqLl, R.id.nickNameLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.changeImage:
                from = "head";
                // Request code PictureConfig.CHOOSE_REQUEST must match the check in onActivityResult.
                ImageUtils.getPictureSelector(this)
                        .selectionMedia(mSelectList)
                        .circleDimmedLayer(true)
                        .withAspectRatio(1, 1)
                        .enableCrop(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.nickNameLl:
                // Taps are ignored until user info has loaded, since the dialog callback reads
                // mHyUserInfo.
                if (mHyUserInfo == null) {
                    break;
                }
                // An existing nickname is prefilled with no hint; otherwise the field starts empty
                // with a hint that is also the empty-input toast.
                if (!TextUtils.isEmpty(mHyUserInfo.getNickname())) {
                    showDialog("昵称", "", mHyUserInfo.getNickname());
                } else {
                    showDialog("昵称", "请输入昵称（6个字符以内）", "");
                }
                break;
            case R.id.phoneLl:
            case R.id.emailLl:
            case R.id.blogLl:
            case R.id.qqLl:
                T.showShort(mActivity, "该功能暂未开通，敬请期待");
                break;
            case R.id.weChatLl:
                // bindWeChat finishes this flow by reading the login response from TokenUtils.
                WeChatUtil.getInstance(mActivity).requestWeChatLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a single-line text input dialog whose positive callback validates the text and starts
     * the update. autoDismiss(false) keeps the dialog open after a rejected entry so the user can
     * correct it, and only the accepted path and Cancel dismiss it.
     */
    private void showDialog(String title, String hintStr, String content) {
        new MaterialDialog.Builder(mActivity)
                .limitIconToDefaultSize()
                .title(title)
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(hintStr, content, false, (dialog, input) -> {
                    from = "nickname";
                    nickName = input.toString();
                    if (!TextUtils.isEmpty(nickName)) {
                        // Length counts Java chars: "abcdef" (6) passes, while "abcdefg" (7) is
                        // rejected and the dialog stays open.
                        if (nickName.length() > 6) {
                            T.showShort(mActivity, "昵称长度最长6个字符");
                        } else {
                            RunCardQuery query = new RunCardQuery();
                            // Resends the current avatar id, so only the nickname changes.
                            query.setAvatarid(mHyUserInfo.getAvatarid());
                            query.setNickname(nickName);
                            mPresenter.updateHead(query);
                            dialog.dismiss();
                        }
                    } else {
                        T.showShort(mActivity, hintStr);
                    }
                })
                .positiveText(R.string.submit)
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picker results are ignored, and path and mSelectList keep their old values.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                mSelectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = mSelectList.get(0);
                int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                // Picks the file to upload: a result that is cropped and not compressed uses the
                // crop output, any compressed result uses the compressed file, and anything else
                // uses the original. For example, cut=true with compressed=false takes getCutPath,
                // while cut=true with compressed=true takes getCompressPath.
                if (media.isCut() && !media.isCompressed()) {
                    path = media.getCutPath();
                } else {
                    if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                }
                // Audio only swaps in a placeholder image and uploads nothing.
                if (pictureType == PictureMimeType.ofAudio()) {//音频
                    maleImg.setImageResource(R.drawable.pic_audio_placeholder);
                } else {
                    // The progress shown here is hidden by showUpdateRunnerCardSueese, by failed,
                    // or by the early return in showLoadFileSuccess.
                    showProgress();
                    mPresenter.loadFile("filenames", new FileBinary(new File(path)));
                }
            }
        }
    }

    @Override
    public void showLoadFileSuccess(HyLoadFile hyLoadFile) {
        if (mHyUserInfo == null) {
            hideProgress();
            return;
        }
        // The uploaded file's pid becomes the new avatar id, and the current nickname is resent
        // unchanged.
        String avatarid = hyLoadFile.getPid();
        RunCardQuery query = new RunCardQuery();
        query.setAvatarid(avatarid);
        query.setNickname(mHyUserInfo.getNickname());
        mPresenter.updateHead(query);
    }

    @Override
    public void showGetUserInfo(HyUserInfo info) {
        mHyUserInfo = info;
        if (!TextUtils.isEmpty(info.getAvatar()))
            GlideUtils.setImageView(mActivity, info.getAvatar(), maleImg);
        if (!TextUtils.isEmpty(info.getSjh())) {
            // Keeps the first three and last four digits of the first 11-digit run, so 13812345678
            // becomes 138****5678; a value with no such run is shown unchanged.
            String tel =  info.getSjh().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phoneTv.setText(tel);
        }
        zgtjTv.setText(info.getUserid());
        if (!TextUtils.isEmpty(info.getYx())) {
            emailTv.setText(info.getYx());
        }
        // A non-empty WeChat field means the account is bound, which also picks the reduce or add
        // icon.
        if (!TextUtils.isEmpty(info.getWxh())) {
            weChatTv.setText("已绑定");
            ivWeChatBind.setImageResource(R.drawable.personal_reduce);
        } else {
            weChatTv.setText("未绑定");
            ivWeChatBind.setImageResource(R.drawable.personal_add);
        }
        if (!TextUtils.isEmpty(info.getNickname())) {
            nickNameTv.setText(info.getNickname());
        }

    }

    /**
     * 微信绑定
     */
    public void bindWeChat() {
        // Reads the stored WeChat login response, clears it so it is used once, and sends its code
        // and state to the server.
        WXBaseRespEntity wxEntity = GsonUtils.fromJsonString(TokenUtils.getWeChatLogin(), WXBaseRespEntity.class);
        TokenUtils.cleanWeChatLogin();
        mPresenter.bindWeChat(wxEntity.getCode(), wxEntity.getState());
    }

    @Override
    public void onBindWeChatSuccess(ResponseEntity object) {
        // Reloads the profile so that showGetUserInfo redraws the WeChat binding state.
        mPresenter.getUserInfo();
    }
}
