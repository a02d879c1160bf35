/*
 * Declares the contract between this package's screens and their presenter. Presenter lists the
 * requests a screen can issue (addresses, runner cards, certificates, orders, payments, sport
 * records, medals, teams and account settings). View lists the callbacks that deliver results and
 * errors back. Every request returns void, so outcomes reach the screen only through View methods.
 * PersonalBusiness gives all View callbacks empty defaults, and PersonMailAddressFragment shows
 * one pairing in use: it calls getDefaultAddress in onInitData and handles the reply in
 * showDefaultAddress.
 */
package com.kq.app.marathon.personal;

import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.BasePresenter;
import com.kq.app.common.mvp.BaseView;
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
import com.kq.app.marathon.entity.query.HySportRecordQuery;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.yanzhenjie.nohttp.Binary;

import java.util.List;

public interface PersonalContract {

    /**
     * Most callbacks carry one result object or list. failed(String) is the shared error path.
     * success(int) and String pairs such as showUpdateAddressSusses(title, result) carry outcome
     * codes or messages whose allowed values this interface does not define.
     */
    interface View extends BaseView {
        /**
         * 获取客服电话
         * @param kfdh
         */
        void getKfdhSuccess(List<Kfdh> kfdh);
        /**
         * 获取相应用户信息
         * @param userInfo
         */
        void showGetUserInfo(HyUserInfo userInfo);
        /**
         * 用于失败请求
         */
        void failed(String errorMessage);

        /**
         * 获取跑者卡列表
         * @param runnerCardList
         */
        void showRunnerCardList(List<HyRunnerCard> runnerCardList);
        /**
         * 获取跑者卡
         * @param appRunnerCard
         */
        void showRunnerCardById(HyRunnerCard appRunnerCard);
        /**
         * 添加跑者卡成功
         * @param code
         */
        void success(int code);
        /**
         * 获取上传图片路径
         * @param loadFile
         */
        void showLoadFileSuccess(HyLoadFile loadFile);
        /**
         * 识别身份证成功
         * @param idCard
         */
        void showIDCardMessage(IDCard idCard);
        /**
         * 用户地址列表
         * @param addressList
         */
        void showAddressSusses(List<HyAddress> addressList);
        /**
         * 默认的用户地址
         * @param hyAddress
         */
        void showDefaultAddress(HyAddress hyAddress);
        /**
         * 删除、添加、编辑地址
         * @param title
         * @param result
         */
        void showUpdateAddressSusses(String title, String result);
        /**
         * 添加、编辑、删除证件
         * @param number
         * @param msg
         */
        void showUpdateCertificateSueese(String number, String msg);
        /**
         * 获取证件列表
         * @param certificateList
         */
        void showCertifivateList(List<Certificate> certificateList);
        /**
         * 添加编辑跑者卡
         * @param success
         * @param msg
         */
        void showUpdateRunnerCardSueese(String success, String msg);
        /**
         * 删除跑者卡
         * @param resultMsg
         */
        void showDelCardSuccess(String resultMsg);
        /** 付款SDK信息
         */
        void showPaySDK(String serviceType ,String dataStr ,String from);
        /**
         * 修改密码
         */
        void onUpdatePasswordSuccess(ResponseEntity responseEntity);

        /**
         * 绑定微信
         */
        void onBindWeChatSuccess(ResponseEntity responseEntity);

        /**
         * 运动记录列表
         */
        void showSportRecordList(List<HySportRecord> sportRecordList);

        /**
         * 赛事奖牌列表
         */
        void showMedalListSuccess(List<HyMedal> medalList);

        /**
         * 赛事成绩列表
         */
        void showAchievementListSuccess(List<HyAchievement> achievementList);
        /**
         * 获取价格信息
         */
        void showPriceState(JsonObject dataStr);
        /**
         * 运动记录详细信息
         */
        void showRecordDetail(HyYdjlVO recordDetail);
        /**
         * 获取线上预定下单信息
         */
        void showOnlineEventsSuccess(List<HyOrderPayment> orderPaymentList);
        /**
         * 获取线上取消预定下单订单和退款
         */
        void showUpdateOrderSusses(String title,String payOrderStatus);
        /**
         * 获取线上预定下单信息
         */
        void showOrderDetailsSuccess(HyOrderPayment orderPayment);
        /**
         * 战队个人最好成绩
         */
        void showBestResults(HyPersonal personal);
        /**
         * 战队列表
         */
        void showTeamListSuccess(List<HyTeam> teamList);
        /**
         * 战队成员
         */
        void showTeamMemberListSuccess(List<HyRunnerCard> memberList);
    }


    /**
     * Requests take no argument, a query object (PersonalQuery, RunCardQuery, HySportRecordQuery),
     * or plain strings, a Bitmap or a Binary. The presenter implementation, not this interface,
     * decides which View callback answers each one and whether failed is called instead.
     */
    interface Presenter extends BasePresenter<View> {
        //获取线上预定下单信息
        void getOnlineEventsList(PersonalQuery pquery);
        //获取线上取消预定下单订单和退款
        void updateOnlineOrder(PersonalQuery pquery,String from);
        //获取线下预定下单取消
        void updatePlaceOrder(PersonalQuery pquery,String from);
        //获取状态
        void getPriceState(String dataStr);
        //获取线上预定下单信息
        void getOrderDetailsById(PersonalQuery pquery);
        //删除或添加证件
        void addCertificate(PersonalQuery query);
        //获取最好成绩
        void getBestResults();
        /**
         * 获取成绩列表
         * @param id
         * @param type
         */
        void getAchievementList(String id,String type);
        /**
         * 获取奖牌列表
         * @param query
         */
        void getMedalList(PersonalQuery query);
        /**
         * 获取支付信息SDK
         * @param orderId
         * @param dataStr
         */
        void getPaySDK(String orderId,String dataStr);
        //获取报名记录详细信息
        void getSportRecord(HySportRecordQuery busQuery);
        //获取报名记录
        void getSportRecordList(PersonalQuery query);
        //获取证件列表
        void getCertifivateList(PersonalQuery pquery);
        /**
         * 获取上传图片路径
         * @param symbol
         * @param picture
         */
        void loadFile(String symbol, Binary picture);
        /**
         * 通过id获取跑者卡
         * @param runQuery
         */
        void getRunnerCardById(RunCardQuery runQuery);
        /**
         * 识别身份证
         * @param bitmap
         */
        void getIDCard(Bitmap bitmap);
        /**
         * Takes no argument; the View callback that carries a HyUserInfo is showGetUserInfo.
         */
        void getUserInfo();
        //修改密码
        void updatePassword(String password);
        //绑定微信号
        void bindWeChat(String accessToken, String openId);
        /**
         * 获取跑者卡列表
         * @param runQuery
         */
        void getRunnerCardList(RunCardQuery runQuery);
        /**
         * 编辑跑者卡
         * @param runQuery
         */
        void updateRunnerCard(RunCardQuery runQuery);
        /**
         * 删除跑者卡
         * @param runQuery
         */
        void delRunnerCardById(RunCardQuery runQuery);
        //获取客服电话
        void getKfdh();
        /**
         * 获取地址列表
         * @param pquery
         */
        void getAddressList(PersonalQuery pquery);
        /**
         * 默认收获地址
         */
        void getDefaultAddress();
        /**
         * Edit, delete and add all take a PersonalQuery, and the View has one callback,
         * showUpdateAddressSusses, documented for all three, so a screen issuing more than one
         * cannot tell the replies apart by callback alone.
         */
        void editAddress(PersonalQuery pquery);
        void delAddress(PersonalQuery pquery);
        void addAddress(PersonalQuery pquery);
        //更换头像（APP更换运动员头像）
        void updateHead(RunCardQuery query);
        /**
         * Unlike the other runner-card requests this one has no doc comment; the View's
         * success(int) is the callback documented for a successful runner-card add.
         */
        void addRunnerCard(RunCardQuery query);
        //获取团队
        void getTeamListById(PersonalQuery query);
        //获取战队成员
        void getTeamMemberListById(PersonalQuery query);
        //获取当前用户报名成功的赛事列表
        void getSignUpSuccessEventsList(PersonalQuery pquery);
        //获取当前用户报名失败退款状态的详情
        void getsxDdxx(String trxm);
    }
}
