/*
 * Holds one race registration order for payment: event, project, payment and schedule details as
 * strings, the order total as a double, a list of registered members and a nested details object.
 * Lombok's @Data supplies equals, hashCode and toString over these fields, while the getters and
 * setters are written out by hand. The Parcelable part lets an instance be passed between Android
 * components. writeToParcel and the Parcel constructor carry only sixteen of the string fields, in
 * one fixed order that both sides must share.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.kq.app.marathon.entity.query.PageQuery;

import java.util.List;

import lombok.Data;

/**
 * Lombok skips any accessor that is already declared, so the hand-written getters and setters
 * below are the ones in use. The generated equals and hashCode compare the fields declared in this
 * class and, with the default callSuper of false, never call the PageQuery superclass version.
 */
@Data
public class HyOrderPayment extends PageQuery implements Parcelable {

    /** 订单id */
    private String ddid;

    /** 赛事类型 */
    private String sslx;

    /** 赛事名称 */
    private String ssmc;

    /** 项目名称 */
    private String xmmc;

    /** 项目id */
    private String xmid;

    private String xctp;

    /** 路程 */
    private String xmlc;

    /** 订单总金额 */
    private double ddje;

    /** 减免金额 */
    private String jfje;

    /** 支付费 */
    private String zfy;

    /** 支付状态 */
    private String zfzt;

    /** 支付状态中文 */
    private String zfztzdz;

    /** 赛事id */
    private String ssid;

    /** 赛事类别 */
    private String sslb;

    /** 订单编号 */
    private String ddbh;

    /** 是否报名成功 */
    private String isbmcg;

    private String orderCode;

    private String bssj;

    private String bsdd;

    /** 参赛人员 */
    private String csryxm;

    /** 报名人数 */
    private String bmrs;

    private String bskssj;

    private String bsjssj;

    /** 报名开始时间 */
    private String bmkssj;

    private String bsksdjs;

    /** 报名结束时间 */
    private String bmjssj;

    /**  赛事级别 */
    private String ssjb;

    /** 赛事主办方id */
    private String zbfid;

    private String bsxxdz;

    /** 主办单位 */
    private String zbdw;

    /** 承办单位 */
    private String cbdw;

    /** 运营单位 */
    private String yydw;

    /** 赛事标签 */
    private String ssbq;

    private String sszc;

    /** 项目名称分类 */
    private String xmmclb;

    /** 赛事地址区域 */
    private String shi;

    /** 当前应用平台 */
    private String appType;

    /** 支付方式 */
    private String zffs;

    /** 支付来源 */
    private String zfly;

    private String zfsdk;

    /** 平台标识 */
    private String bs = "Android";

    /** 费用总计 */
    private double totleCount;

    /** 报名人员列表 */
    private List<HyOrderMember> bmrydata;

    /** 订单详情 */
    private HyOrderDetails dddata;

    /**
     * Each getter returns the stored value or reference as is, with no defaulting, so a field
     * never set comes back as null, or 0.0 for the two doubles.
     */
    public String getDdid() {
        return ddid;
    }

    public String getSslx() {
        return sslx;
    }

    public String getSsmc() {
        return ssmc;
    }

    public String getXmmc() {
        return xmmc;
    }

    public String getXmid() {
        return xmid;
    }

    public String getXctp() {
        return xctp;
    }

    public String getXmlc() {
        return xmlc;
    }

    /**
     * ddje is not written to the parcel, so a copy rebuilt from a Parcel reports 0.0 here even
     * when the sender held a total such as 99.5.
     */
    public double getDdje() {
        return ddje;
    }

    public String getJfje() {
        return jfje;
    }

    public String getZfy() {
        return zfy;
    }

    public String getZfzt() {
        return zfzt;
    }

    public String getZfztzdz() {
        return zfztzdz;
    }

    public String getSsid() {
        return ssid;
    }

    public String getSslb() {
        return sslb;
    }

    public String getDdbh() {
        return ddbh;
    }

    public String getIsbmcg() {
        return isbmcg;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getBssj() {
        return bssj;
    }

    public String getBsdd() {
        return bsdd;
    }

    public String getCsryxm() {
        return csryxm;
    }

    public String getBmrs() {
        return bmrs;
    }

    public String getBskssj() {
        return bskssj;
    }

    public String getBsjssj() {
        return bsjssj;
    }

    public String getBmkssj() {
        return bmkssj;
    }

    public String getBsksdjs() {
        return bsksdjs;
    }

    public String getBmjssj() {
        return bmjssj;
    }

    public String getSsjb() {
        return ssjb;
    }

    public String getZbfid() {
        return zbfid;
    }

    public String getBsxxdz() {
        return bsxxdz;
    }

    public String getZbdw() {
        return zbdw;
    }

    public String getCbdw() {
        return cbdw;
    }

    public String getYydw() {
        return yydw;
    }

    public String getSsbq() {
        return ssbq;
    }

    public String getSszc() {
        return sszc;
    }

    public String getXmmclb() {
        return xmmclb;
    }

    public String getShi() {
        return shi;
    }

    public String getAppType() {
        return appType;
    }

    public String getZffs() {
        return zffs;
    }

    public String getZfly() {
        return zfly;
    }

    public String getZfsdk() {
        return zfsdk;
    }

    public String getBs() {
        return bs;
    }

    /**
     * Like ddje, totleCount is left out of writeToParcel, so after unparcelling it is 0.0.
     */
    public double getTotleCount() {
        return totleCount;
    }

    /**
     * Returns the same list object the instance holds, so a caller adding members changes this
     * order's list. After unparcelling it is null, because the list is not parcelled.
     */
    public List<HyOrderMember> getBmrydata() {
        return bmrydata;
    }

    /**
     * dddata is not parcelled either, so a copy rebuilt from a Parcel returns null here.
     */
    public HyOrderDetails getDddata() {
        return dddata;
    }

    public void setDdid(String ddid) {
        this.ddid = ddid;
    }

    public void setSslx(String sslx) {
        this.sslx = sslx;
    }

    public void setSsmc(String ssmc) {
        this.ssmc = ssmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public void setXmid(String xmid) {
        this.xmid = xmid;
    }

    public void setXctp(String xctp) {
        this.xctp = xctp;
    }

    public void setXmlc(String xmlc) {
        this.xmlc = xmlc;
    }

    public void setDdje(double ddje) {
        this.ddje = ddje;
    }

    public void setJfje(String jfje) {
        this.jfje = jfje;
    }

    public void setZfy(String zfy) {
        this.zfy = zfy;
    }

    public void setZfzt(String zfzt) {
        this.zfzt = zfzt;
    }

    public void setZfztzdz(String zfztzdz) {
        this.zfztzdz = zfztzdz;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public void setDdbh(String ddbh) {
        this.ddbh = ddbh;
    }

    public void setIsbmcg(String isbmcg) {
        this.isbmcg = isbmcg;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setBssj(String bssj) {
        this.bssj = bssj;
    }

    public void setBsdd(String bsdd) {
        this.bsdd = bsdd;
    }

    public void setCsryxm(String csryxm) {
        this.csryxm = csryxm;
    }

    public void setBmrs(String bmrs) {
        this.bmrs = bmrs;
    }

    public void setBskssj(String bskssj) {
        this.bskssj = bskssj;
    }

    public void setBsjssj(String bsjssj) {
        this.bsjssj = bsjssj;
    }

    public void setBmkssj(String bmkssj) {
        this.bmkssj = bmkssj;
    }

    public void setBsksdjs(String bsksdjs) {
        this.bsksdjs = bsksdjs;
    }

    public void setBmjssj(String bmjssj) {
        this.bmjssj = bmjssj;
    }

    public void setSsjb(String ssjb) {
        this.ssjb = ssjb;
    }

    public void setZbfid(String zbfid) {
        this.zbfid = zbfid;
    }

    public void setBsxxdz(String bsxxdz) {
        this.bsxxdz = bsxxdz;
    }

    public void setZbdw(String zbdw) {
        this.zbdw = zbdw;
    }

    public void setCbdw(String cbdw) {
        this.cbdw = cbdw;
    }

    public void setYydw(String yydw) {
        this.yydw = yydw;
    }

    public void setSsbq(String ssbq) {
        this.ssbq = ssbq;
    }

    public void setSszc(String sszc) {
        this.sszc = sszc;
    }

    public void setXmmclb(String xmmclb) {
        this.xmmclb = xmmclb;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setZffs(String zffs) {
        this.zffs = zffs;
    }

    public void setZfly(String zfly) {
        this.zfly = zfly;
    }

    public void setZfsdk(String zfsdk) {
        this.zfsdk = zfsdk;
    }

    public void setBs(String bs) {
        this.bs = bs;
    }

    public void setTotleCount(double totleCount) {
        this.totleCount = totleCount;
    }

    /**
     * Stores the caller's list reference directly rather than a copy, so later changes the caller
     * makes to that list are seen through getBmrydata.
     */
    public void setBmrydata(List<HyOrderMember> bmrydata) {
        this.bmrydata = bmrydata;
    }

    public void setDddata(HyOrderDetails dddata) {
        this.dddata = dddata;
    }

    /**
     * Leaves bs at its initial value "Android" and every other field null or 0.0, so callers fill
     * it through the setters.
     */
    public HyOrderPayment() {
    }

    /**
     * Reads strings in exactly the order writeToParcel writes them, and each readString consumes
     * the next value in the stream. Changing the order, adding or removing a line on one side only
     * shifts every later value into the wrong field. For example, ssid is fifth on both sides,
     * after xmmc and before xmid. Moving it on this side alone would put xmid's value into ssid.
     */
    protected HyOrderPayment(Parcel in) {
        ddid = in.readString();
        sslx = in.readString();
        ssmc = in.readString();
        xmmc = in.readString();
        ssid = in.readString();
        xmid = in.readString();
        xctp = in.readString();
        xmlc = in.readString();
        zfzt = in.readString();
        ddbh = in.readString();
        bssj = in.readString();
        bsdd = in.readString();
        csryxm = in.readString();
        bmrs = in.readString();
        appType = in.readString();
        // bs is read last and replaces the "Android" initialiser with whatever the sender held,
        // including null if the sender had set it to null.
        bs = in.readString();
    }

    /**
     * Android finds this static field by the exact name CREATOR when rebuilding instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of the requested size with null slots.
     */
    public static final Creator<HyOrderPayment> CREATOR = new Creator<HyOrderPayment>() {
        @Override
        public HyOrderPayment createFromParcel(Parcel in) {
            return new HyOrderPayment(in);
        }

        @Override
        public HyOrderPayment[] newArray(int size) {
            return new HyOrderPayment[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ddid);
        dest.writeString(sslx);
        dest.writeString(ssmc);
        dest.writeString(xmmc);
        dest.writeString(ssid);
        dest.writeString(xmid);
        dest.writeString(xctp);
        dest.writeString(xmlc);
        dest.writeString(zfzt);
        dest.writeString(ddbh);
        dest.writeString(bssj);
        dest.writeString(bsdd);
        dest.writeString(csryxm);
        dest.writeString(bmrs);
        dest.writeString(appType);
        // bs is written last, and it has to stay last to line up with the final readString in the
        // Parcel constructor.
        dest.writeString(bs);
    }
}
