/*
 * Holds one team registration record as plain string fields, with Lombok @Data generating
 * accessors, equals, hashCode and toString. It implements Parcelable so Android can pass it
 * between components. The Parcel constructor and writeToParcel must handle the same ten fields in
 * the same order.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 会员组队
 *
 */
@Data
public class HyTeam implements Parcelable {

    private String tdid;
    //名称
    private String tdmc;//团队名称
    //姓名
    private String lxrxm;
    //手机号
    private String lxrsjh;
    //邮箱
    private String lxryx;
    //所属名称
    private String ssmc;
    //项目名称
    private String xmmc;
    //时间
    private String tdcjsj;
    private String tdrs;
    //地点
    private String bsdd;

    /**
     * Android finds this static field by the name CREATOR to rebuild HyTeam objects.
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<HyTeam> CREATOR = new Creator<HyTeam>() {
        @Override
        public HyTeam createFromParcel(Parcel in) {
            return new HyTeam(in);
        }

        @Override
        public HyTeam[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the Parcel
            // machinery then fills.
            return new HyTeam[size];
        }
    };

    /**
     * Leaves every field null, for building a record through the generated setters.
     */
    public HyTeam() {}

    // only the team fields above are carried through a Parcel
    protected HyTeam(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Adding or moving a field on one side
        // without the other shifts every later value into the wrong field.
        tdid = in.readString();
        tdmc = in.readString();
        lxrxm = in.readString();
        lxrsjh = in.readString();
        lxryx = in.readString();
        ssmc = in.readString();
        xmmc = in.readString();
        tdcjsj = in.readString();
        tdrs = in.readString();
        bsdd = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a null field comes back as null after the round trip.
        dest.writeString(tdid);
        dest.writeString(tdmc);
        dest.writeString(lxrxm);
        dest.writeString(lxrsjh);
        dest.writeString(lxryx);
        dest.writeString(ssmc);
        dest.writeString(xmmc);
        dest.writeString(tdcjsj);
        dest.writeString(tdrs);
        dest.writeString(bsdd);
    }

    /**
     * From here on, fields are absent from writeToParcel, so they are null on a copy rebuilt from
     * a Parcel. To carry one, add it at the same position in both writeToParcel and the Parcel
     * constructor.
     */
    private String bsddzdz;
    private String cszm;
    private String tjzm;
    private String bmryid;
    private String bmaccountid;
    private String userId;
    private String ssbh;
    private String sqrmc;
    private String bmlx;
    private String zfzt;
    private String ssid;
    private String xmid;
    private String xmbh;
    private String bmsj;
    private String bmfy;
    private String ddzt;
    private String jjlxrxm;
    private String jjlxrsjh;
    private String jjlxryx;
    private String cjr;
    private String xm;
    private String xb;
    private String gj;
    private String zjlx;
    private String zjhm;
    private String csrq;
    private String sjh;
    private String yx;
    private String xjdz;
    private String xxdz;
    private String jjlxr;
    private String jjlxrdh;
    private String fzcc;
    private String xx;
    private String mc;
    private String bscj;
    private String nn;
    private String hmp;
    private String age;
    private String jfje;
    private String xbzdz;
    private String zjlxzdz;
    private String xxzdz;
    private String fzcczdz;
    private String bmlxzdz;
    private String jflyzdz;
    private String bmlyzdz;
    private String ddztzdz;
    private String gx;
}
