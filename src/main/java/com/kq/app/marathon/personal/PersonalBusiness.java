/*
 * Base fragment that gives each callback declared in PersonalContract.View an empty body, so a
 * screen extends it and overrides only the callbacks it expects. failed is the one callback with
 * default behaviour, showing the message with showLong. The presenter and layout defaults, null
 * and 0, leave subclasses to supply both.
 */
package com.kq.app.marathon.personal;

import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.MVPFragment;
import com.kq.app.marathon.entity.Certificate;
import com.kq.app.marathon.entity.HyAchievement;
import com.kq.app.marathon.entity.HyAddress;
import com.kq.app.marathon.entity.HyLoadFile;
import com.kq.app.marathon.entity.HyMedal;
import com.kq.app.marathon.entity.HyOrderPayment;
import com.kq.app.marathon.entity.HyPersonal;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.HySportRecord;
import com.kq.app.marathon.entity.HyTeam;
import com.kq.app.marathon.entity.HyUserInfo;
import com.kq.app.marathon.entity.HyYdjlVO;
import com.kq.app.marathon.entity.IDCard;
import com.kq.app.marathon.entity.Kfdh;

import java.util.List;

public class PersonalBusiness extends MVPFragment<PersonalContract.Presenter> implements PersonalContract.View {
    /**
     * Returning null means no presenter; a subclass that issues requests must override this, as
     * PersonMailAddressFragment does by returning a PersonalPresnter.
     */
    @Override
    public PersonalContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void onInitData() {

    }

    /**
     * 0 is not a valid layout resource id, so a subclass meant to be shown overrides this with its
     * own layout.
     */
    @Override
    protected int getLayoutID() {
        return 0;
    }

    /**
     * The empty bodies from here down make every result callback a no-op until a subclass
     * overrides it.
     */
    @Override
    public void getKfdhSuccess(List<Kfdh> kfdh) {

    }



    @Override
    public void showAchievementListSuccess(List<HyAchievement> achievementList) {

    }

    @Override
    public void showMedalListSuccess(List<HyMedal> medalList) {

    }

    @Override
    public void showAddressSusses(List<HyAddress> addressList) {

    }

    /**
     * Left empty so each subclass decides what counts as a usable address;
     * PersonMailAddressFragment ignores ones with empty region or detail.
     */
    @Override
    public void showDefaultAddress(HyAddress hyAddress) {

    }

    @Override
    public void showUpdateAddressSusses(String msg, String result) {

    }

    @Override
    public void showUpdateCertificateSueese(String number,String msg) {

    }

    @Override
    public void showIDCardMessage(IDCard idCard) {

    }

    @Override
    public void showCertifivateList(List<Certificate> certificateList) {

    }

    @Override
    public void showUpdateRunnerCardSueese(String number,String dataStr) {

    }

    @Override
    public void showDelCardSuccess(String msg) {

    }

    @Override
    public void showRunnerCardList(List<HyRunnerCard> runnerCardList) {

    }

    @Override
    public void showRunnerCardById(HyRunnerCard hyRunnerCard) {

    }

    @Override
    public void success(int flag) {

    }

    /**
     * A subclass that overrides this and also calls super, as PersonMailAddressFragment does,
     * shows the message twice.
     */
    @Override
    public void failed(String msg) {
        showLong(msg);
    }

    @Override
    public void showGetUserInfo(HyUserInfo userInfo) {

    }

    @Override
    public void showLoadFileSuccess(HyLoadFile loadFile) {

    }

    /**
     * Parameter names here differ from the contract's (serviceType, dataStr, from); only position
     * binds them, so orderId receives whatever the contract's first argument carries.
     */
    @Override
    public void showPaySDK(String orderId, String dataStr,String msg) {

    }

    @Override
    public void onUpdatePasswordSuccess(ResponseEntity responseEntity) {

    }

    @Override
    public void onBindWeChatSuccess(ResponseEntity responseEntity) {

    }



    @Override
    public void showSportRecordList(List<HySportRecord> sportRecordList) {

    }

    @Override
    public void showPriceState(JsonObject dataStr) {

    }

    @Override
    public void showRecordDetail(HyYdjlVO ydjlVO) {

    }

    @Override
    public void showOnlineEventsSuccess(List<HyOrderPayment> orderPaymentList) {

    }

    @Override
    public void showUpdateOrderSusses(String title,String result) {

    }

    @Override
    public void showOrderDetailsSuccess(HyOrderPayment orderPayment) {

    }

    @Override
    public void showBestResults(HyPersonal hyPersonal) {

    }

    @Override
    public void showTeamListSuccess(List<HyTeam> teamList) {

    }

    @Override
    public void showTeamMemberListSuccess(List<HyRunnerCard> memberList) {

    }
}
