/*
 * Relays each personal-centre request from the view to a loader and passes the outcome back to the
 * attached view, usually as one view call per request. The constructor builds four loaders from
 * the same Context. Most calls go through personalLoader, and OCR, account and sport-detail work
 * go to the other three. Paged answers arrive as a Pageable, and only its records list is handed
 * on, so the calling view keeps the page number itself; PersonalTeamFragment, for example, sets it
 * as current on the query. Errors mostly reach the view through failed() with the throwable's
 * message, while getPriceState, bindWeChat and getKfdh use showFailed() instead. The loaders are
 * the only state the presenter keeps between calls.
 */
package com.kq.app.marathon.personal;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.kq.app.common.entity.ResponseEntity;
import com.kq.app.common.mvp.BasePresenterImpl;
import com.kq.app.common.nohttp.OnCallbackListener;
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
import com.kq.app.marathon.entity.Pageable;
import com.kq.app.marathon.entity.query.HySportRecordQuery;
import com.kq.app.marathon.entity.query.PersonalQuery;
import com.kq.app.marathon.entity.query.RunCardQuery;
import com.kq.app.marathon.loader.AccountLoader;
import com.kq.app.marathon.loader.OCRLoader;
import com.kq.app.marathon.loader.PersonalLoader;
import com.kq.app.marathon.loader.SportLoader;
import com.yanzhenjie.nohttp.Binary;

import java.util.List;

public class PersonalPresnter extends BasePresenterImpl<PersonalContract.View> implements PersonalContract.Presenter {

    private final PersonalLoader personalLoader;
    private final OCRLoader ocrLoader;
    private AccountLoader accountLoader;
    private SportLoader sportLoader;

    /**
     * All four loaders get the same Context; PersonalTeamFragment passes its activity here through
     * initPresenter().
     */
    public PersonalPresnter(Context context) {
        personalLoader = new PersonalLoader(context);
        ocrLoader = new OCRLoader(context);
        accountLoader = new AccountLoader(context);
        sportLoader = new SportLoader(context);
    }

    @Override
    public void getAddressList(PersonalQuery query) {
        personalLoader.getAddressList(query, new OnCallbackListener<Pageable<HyAddress>>() {
            @Override
            public void onSucceed(Pageable<HyAddress> hyAddressPageable) {
                // Only the records of the returned page reach the view, and anything else the
                // Pageable carries is dropped. A caller can therefore spot the last page only by
                // getting an empty or short list.
                List<HyAddress> hyAddressList = hyAddressPageable.getRecords();
                getView().showAddressSusses(hyAddressList);
            }

            @Override
            public void onFailed(Throwable e) {
                // Every callback reports through getView() at the time the answer arrives, not
                // when the request was made.
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void delAddress(PersonalQuery query) {
        personalLoader.delAddress(query, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String entity) {
                // The second argument tags the operation, so the single view method
                // showUpdateAddressSusses serves delete ("del"), edit ("edit") and add ("add").
                // The view must branch on that tag.
                getView().showUpdateAddressSusses(entity, "del");
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void editAddress(PersonalQuery query) {
        personalLoader.editAddress(query, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String entity) {
                // Same view callback as delete, told apart only by the "edit" tag.
                getView().showUpdateAddressSusses(entity, "edit");
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void addAddress(PersonalQuery query) {
        personalLoader.addAddress(query, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String entity) {

                // Same view callback again, tagged "add".
                getView().showUpdateAddressSusses(entity, "add");
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getBestResults() {
        personalLoader.getBast(new OnCallbackListener<HyPersonal>() {
            @Override
            public void onSucceed(HyPersonal hyPersonal) {
                getView().showBestResults(hyPersonal);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getSportRecordList(PersonalQuery query) {
        // Paged like the address list: the query carries the page, and only the records go to
        // showSportRecordList.
        personalLoader.getSportRecordList(query, new OnCallbackListener<Pageable<HySportRecord>>() {
            @Override
            public void onSucceed(Pageable<HySportRecord> hySportRecordPageable) {
                List<HySportRecord> hySportRecordList = hySportRecordPageable.getRecords();
                getView().showSportRecordList(hySportRecordList);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getSportRecord(HySportRecordQuery query) {
        // Only the record id from the query is used, and it goes to sportLoader rather than
        // personalLoader. The detailed record comes back as a HyYdjlVO for showRecordDetail.
        sportLoader.getYdzbs(query.getYdjlid(), new OnCallbackListener<HyYdjlVO>() {
            @Override
            public void onSucceed(HyYdjlVO hyYdjlVO) {

                getView().showRecordDetail(hyYdjlVO);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getCertifivateList(PersonalQuery query) {
        // The loader method keeps the getCertifivateList spelling, and the records go to
        // showCertifivateList.
        personalLoader.getCertifivateList(query, new OnCallbackListener<Pageable<Certificate>>() {
            @Override
            public void onSucceed(Pageable<Certificate> certificatePageable) {
                List<Certificate> hyCertifivateList = certificatePageable.getRecords();
                getView().showCertifivateList(hyCertifivateList);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void addCertificate(PersonalQuery query) {
        personalLoader.addCertificate(query, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String entity) {
                // Certificates follow the tag pattern of addresses, with "add" as the only tag
                // used here.
                getView().showUpdateCertificateSueese(entity, "add");
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getRunnerCardList(RunCardQuery query) {
        // The query type here is RunCardQuery rather than PersonalQuery; the records alone reach
        // the view.
        personalLoader.getRunnerCardList(query, new OnCallbackListener<Pageable<HyRunnerCard>>() {
            @Override
            public void onSucceed(Pageable<HyRunnerCard> hyRunnerCardPageable) {
                getView().showRunnerCardList(hyRunnerCardPageable.getRecords());
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void delRunnerCardById(RunCardQuery query) {
        personalLoader.delRunnerCard(query, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String entity) {
                // Deletion has its own view callback and carries no tag, unlike the other
                // runner-card changes.
                getView().showDelCardSuccess(entity);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void updateRunnerCard(RunCardQuery query) {
        personalLoader.updateRunnerCard(query, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String entity) {
                // Shares showUpdateRunnerCardSueese with add and updateHead, marked "update".
                getView().showUpdateRunnerCardSueese(entity, "update");
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void addRunnerCard(RunCardQuery query) {
        personalLoader.addRunnerCard(query, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String entity) {
                // After a successful add, a second request is started that fetches a runner card
                // with a new, empty RunCardQuery; its answer later reaches the view through
                // showRunnerCardById. The "add" result is reported straight after, without waiting
                // for that second request.
                getRunnerCardById(new RunCardQuery());
                getView().showUpdateRunnerCardSueese(entity, "add");
            }

            @Override
            public void onFailed(Throwable e) {

                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getAchievementList(String startTime, String endTime) {
        // Takes the time range as two plain strings passed unchanged to the loader; no
        // PersonalQuery is built.
        personalLoader.getAchievementList(startTime,endTime, new OnCallbackListener<Pageable<HyAchievement>>() {
            @Override
            public void onSucceed(Pageable<HyAchievement> persons) {
                List<HyAchievement> list=persons.getRecords();
                getView().showAchievementListSuccess(list);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getOnlineEventsList(PersonalQuery query) {

        personalLoader.getOnlineEventsList(query, new OnCallbackListener<Pageable<HyOrderPayment>>() {
            @Override
            public void onSucceed(Pageable<HyOrderPayment> persons) {
                // Online events and successful sign-ups both end in showOnlineEventsSuccess. A
                // view that asks for both at once cannot tell from the callback which list it
                // received.
                getView().showOnlineEventsSuccess(persons.getRecords());
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getSignUpSuccessEventsList(PersonalQuery query) {
        personalLoader.getSignUpSuccessEventsList(query, new OnCallbackListener<Pageable<HyOrderPayment>>() {
            @Override
            public void onSucceed(Pageable<HyOrderPayment> persons) {
                // Same view callback as getOnlineEventsList; see the note there.
                getView().showOnlineEventsSuccess(persons.getRecords());
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getOrderDetailsById(PersonalQuery query) {
        // Returns one order object, not a page, so there is no records unwrapping.
        personalLoader.getOrderDetailsById(query, new OnCallbackListener<HyOrderPayment>() {
            @Override
            public void onSucceed(HyOrderPayment hyOrderPayment) {
                getView().showOrderDetailsSuccess(hyOrderPayment);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getTeamListById(PersonalQuery query) {
        // The presenter method name differs from the loader call getTeamById, but both return a
        // paged team list. PersonalTeamFragment reads the page number it set to decide whether to
        // replace or append.
        personalLoader.getTeamById(query, new OnCallbackListener<Pageable<HyTeam>>() {
            @Override
            public void onSucceed(Pageable<HyTeam> teamPageable) {

                getView().showTeamListSuccess(teamPageable.getRecords());
            }

            @Override
            public void onFailed(Throwable e) {

                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getTeamMemberListById(PersonalQuery query) {
        // Team members come back as HyRunnerCard rows, the same type as the runner-card list.
        personalLoader.getTeamMemberListById(query, new OnCallbackListener<Pageable<HyRunnerCard>>() {
            @Override
            public void onSucceed(Pageable<HyRunnerCard> hyRunnerCardPageable) {

                getView().showTeamMemberListSuccess(hyRunnerCardPageable.getRecords());
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getMedalList(PersonalQuery personalQuery) {
        // The loader method is getMedalDatas, and only the page's records are shown.
        personalLoader.getMedalDatas(personalQuery, new OnCallbackListener<Pageable<HyMedal>>() {
            @Override
            public void onSucceed(Pageable<HyMedal> hyMedalPageable) {
                getView().showMedalListSuccess(hyMedalPageable.getRecords());
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getRunnerCardById(RunCardQuery runCardQuery) {
        // Also called from addRunnerCard with an empty query, so showRunnerCardById can fire
        // without the view having asked.
        personalLoader.getRunnerCardById(runCardQuery, new OnCallbackListener<HyRunnerCard>() {
            @Override
            public void onSucceed(HyRunnerCard hyRunnerCard) {
                getView().showRunnerCardById(hyRunnerCard);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void updatePlaceOrder(PersonalQuery personalQuery, String type) {

        // The type argument is captured by the callback and echoed back unchanged to
        // showUpdateOrderSusses, so the caller learns which kind of order change finished.
        personalLoader.getPlaceUpdataOrder(personalQuery, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String entity) {
                getView().showUpdateOrderSusses(entity, type);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void updateOnlineOrder(PersonalQuery personalQuery, String type) {

        // Same as updatePlaceOrder, but through the online-order loader call. Both share one view
        // callback, and only the caller's type value tells them apart.
        personalLoader.getOnLineUpdataOrder(personalQuery, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String entity) {
                getView().showUpdateOrderSusses(entity, type);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void loadFile(String fileType, Binary binary) {

        // The fileType string and the Binary body go straight to the loader's loagImage. The
        // resulting HyLoadFile is what the view receives.
        personalLoader.loagImage(fileType, binary, new OnCallbackListener<HyLoadFile>() {
            @Override
            public void onSucceed(HyLoadFile data) {

                getView().showLoadFileSuccess(data);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getIDCard(Bitmap bitmap) {
        // The bitmap is handed to ocrLoader, and the recognised IDCard fields come back through
        // showIDCardMessage.
        ocrLoader.getIDCardMessage(bitmap, new OnCallbackListener<IDCard>() {

            @Override
            public void onSucceed(IDCard idCard) {
                getView().showIDCardMessage(idCard);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void updatePassword(String password) {

        accountLoader.updatePassword(password, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity responseEntity) {

                // A request that reaches onSucceed can still be refused: the body carries its own
                // status, and only code 200 counts as success. For example, a body with code 500
                // sends its msg text to failed() instead of onUpdatePasswordSuccess.
                if (responseEntity.getCode() == 200) {
                    getView().onUpdatePasswordSuccess(responseEntity);
                } else {
                    getView().failed(responseEntity.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getPriceState(String hjid) {
        personalLoader.getPriceState(hjid, new OnCallbackListener<JsonObject>() {
            @Override
            public void onSucceed(JsonObject jsonObject) {
                // The raw JsonObject is passed on unparsed, so the view reads its fields itself.
                getView().showPriceState(jsonObject);
            }

            @Override
            public void onFailed(Throwable e) {
                // Errors here go to showFailed rather than failed, so the view's failed() handling
                // does not run.
                getView().showFailed(e.getMessage());
            }
        });
    }

    @Override
    public void getDefaultAddress() {
        // Needs no query; the loader call is named getDefailtAddress, and a single address comes
        // back.
        personalLoader.getDefailtAddress(new OnCallbackListener<HyAddress>() {
            @Override
            public void onSucceed(HyAddress hyAddress) {
                getView().showDefaultAddress(hyAddress);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void updateHead(RunCardQuery query) {
        personalLoader.getUpdateHead(query, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String s) {
                // Uses the runner-card update callback with an empty tag, so a view branching on
                // "add" or "update" sees neither.
                getView().showUpdateRunnerCardSueese(s, "");
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getUserInfo() {
        // No caller input is used; a new RunCardQuery with nothing set is sent.
        personalLoader.getUserInfor(new RunCardQuery(), new OnCallbackListener<HyUserInfo>() {

            @Override
            public void onSucceed(HyUserInfo hyUserInfo) {
                getView().showGetUserInfo(hyUserInfo);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void getPaySDK(String orderId, String payType) {
        personalLoader.getPaySDK(orderId, payType, new OnCallbackListener<JsonObject>() {

            @Override
            public void onSucceed(JsonObject jsonObject) {
                // A missing key makes get() return null, and getAsString() then throws; the catch
                // below reports this to the view through failed().
                try {
                    String zfsk = jsonObject.get("zfsdk").getAsString();
                    String ddbh = jsonObject.get("ddbh").getAsString();
                    String zfly = jsonObject.get("zfly").getAsString();
                    // showPaySDK runs only if all three reads succeed, and it receives them in the
                    // order zfsdk, ddbh, zfly.
                    getView().showPaySDK(zfsk, ddbh, zfly);

                } catch (Exception e) {
                    // Besides a missing key, a JSON null or a non-primitive value also makes
                    // Gson's getAsString throw and ends up here.
                    getView().failed(e.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                getView().failed(e.getMessage());
            }
        });
    }

    @Override
    public void bindWeChat(String token, String openId) {
        accountLoader.bindWeChat(token, openId, new OnCallbackListener<ResponseEntity>() {
            @Override
            public void onSucceed(ResponseEntity entity) {
                // Unlike updatePassword, the body's code is not checked here; any parsed response
                // goes to onBindWeChatSuccess.
                getView().onBindWeChatSuccess(entity);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().showFailed(e.getMessage());
            }
        });
    }

    @Override
    public void getKfdh() {

        // This list is a plain List rather than a Pageable, so it is passed on as is, and errors
        // go to showFailed.
        personalLoader.getKfdh(new OnCallbackListener<List<Kfdh>>() {
            @Override
            public void onSucceed(List<Kfdh> list) {
                getView().getKfdhSuccess(list);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().showFailed(e.getMessage());
            }
        });
    }

    @Override
    public void getsxDdxx(String ddbh) {
        personalLoader.refreshOrderInformation(ddbh, new OnCallbackListener<String>() {
            @Override
            public void onSucceed(String s) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }
}
