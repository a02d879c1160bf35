/*
 * Holds one event record as string fields plus a list of HyMatchProject entries, passable between
 * Android components either by Java serialization or through a Parcel. Lombok's @Data generates
 * accessors, equals, hashCode and toString for every field. writeToParcel and the Parcel
 * constructor form a pair: CREATOR calls that constructor, which must read values in exactly the
 * order they were written, and fields never written come back as null.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 获取赛事信息
 */
@Data
public class HyMatchPlace implements Serializable, Parcelable {
    private String ssbh;//赛事编号
    private String ssid;//赛事ID
    private String bmrs;//报名人数
    private String jzts;//截止天数
    private String ssmc;//赛事名称
    private String ssjb;//赛事级别
    private String bmzt;//报名状态
    private String bsdd;
    private String bsxxdz;
    private String xctp;
    private String zbfid;//主办方id
    private String zbdw;
    private String cbdw;
    private String yydw;
    private String sszt;
    private String shzt;
    private String bmjssj;
    private String sfbswc;
    private String xmid;//项目ID
    private String xmmc;//项目名称
    private String bscj;
    private String mc;//名称
    private String accountid;// 账户ID
    private String hmp;
    private String xm;//姓名
    private String zsid;
    private String xmlx;//项目类型
    private String xmlxzdz;
    private String xmmclbzdz;
    private String xmmclb;
    private String ssbq;//赛事标签
    private String bmkssj;
    private String bskssj;
    private String bsjssj;
    /**
     * Placeholder kept by the no-arg constructor; the Parcel constructor overwrites it with
     * whatever was written, so a null bmfy stays null after a round trip.
     */
    private String bmfy = "-";
    private String ssjbzdz;
    private String jflyzdz;
    private String sszc;
    private String jgq;
    private String zbfmc;//主办方名称
    private String bmztzdz;
    private String zs;
    private String bsddzdz;

    /**
     * The only non-string field carried through the parcel.
     */
    private List<HyMatchProject> xmData;

    private String ssDetail;
    private String ssDetailWx;

    /**
     * Needed because declaring the Parcel constructor removes the implicit default constructor.
     */
    public HyMatchPlace(){}

    @Override
    public int describeContents() {
        return 0;
    }

    // Only a subset of the fields is carried through the parcel
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor; adding or moving a
        // writeString here without the matching readString shifts every later value into the wrong
        // field.
        dest.writeString(this.ssbh);
        dest.writeString(this.ssid);
        dest.writeString(this.ssmc);
        dest.writeString(this.ssjb);
        dest.writeString(this.bmzt);
        dest.writeString(this.bsdd);
        dest.writeString(this.bsxxdz);
        dest.writeString(this.xctp);
        dest.writeString(this.ssbq);
        dest.writeString(this.xmmclb);
        dest.writeString(this.bmjssj);
        dest.writeString(this.bmkssj);
        dest.writeString(this.bskssj);
        dest.writeString(this.bsjssj);
        dest.writeString(this.jzts);
        dest.writeString(this.bmfy);
        dest.writeString(this.sszc);
        dest.writeString(this.jgq);
        dest.writeString(this.zbfmc);
        dest.writeString(this.bsddzdz);
        dest.writeList(this.xmData);
    }

    protected HyMatchPlace(Parcel in) {
        this.ssbh = in.readString();
        this.ssid = in.readString();
        this.ssmc = in.readString();
        this.ssjb = in.readString();
        this.bmzt = in.readString();
        this.bsdd = in.readString();
        this.bsxxdz = in.readString();
        this.xctp = in.readString();
        this.ssbq = in.readString();
        this.xmmclb = in.readString();
        this.bmjssj = in.readString();
        this.bmkssj = in.readString();
        this.bskssj = in.readString();
        this.bsjssj = in.readString();
        this.jzts = in.readString();
        this.bmfy = in.readString();
        this.sszc = in.readString();
        this.jgq = in.readString();
        this.zbfmc = in.readString();
        this.bsddzdz = in.readString();
        // A fresh list is created because readList fills an existing list rather than returning
        // one; the HyMatchProject class loader lets its entries be rebuilt.
        this.xmData = new ArrayList<HyMatchProject>();
        in.readList(this.xmData, HyMatchProject.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<HyMatchPlace> CREATOR = new Parcelable.Creator<HyMatchPlace>() {
        @Override
        public HyMatchPlace createFromParcel(Parcel source) {
            return new HyMatchPlace(source);
        }

        @Override
        public HyMatchPlace[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new HyMatchPlace[size];
        }
    };
}
