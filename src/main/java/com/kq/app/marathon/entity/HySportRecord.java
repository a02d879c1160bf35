/*
 * Holds one record of many string fields plus one double and a list of HyAffix items, with
 * Lombok's @Data supplying getters, setters, equals, hashCode and toString. compareTo orders
 * records by the numeric values of y, then m, then d. The record crosses Android component
 * boundaries as a Parcelable: writeToParcel flattens every field, and the Parcel constructor,
 * reached through CREATOR, reads them back in the same fixed order.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class HySportRecord implements Comparable<HySportRecord>, Parcelable {
    /**
     * Android locates this public static field by name to rebuild records from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<HySportRecord> CREATOR = new Creator<HySportRecord>() {
        @Override
        public HySportRecord createFromParcel(Parcel source) {
            return new HySportRecord(source);
        }

        @Override
        public HySportRecord[] newArray(int size) {
            return new HySportRecord[size];
        }
    };
    private String ssmc;
    private String ydjlid;
    private String ljydbs;
    private String xssl;
    private String cdsl;
    private String zkps;
    private String zdsj;
    private String zcsj;
    private String zcjl;
    private String ljrl; //消耗能量
    private String ljydcs;
    private String ljgl;
    private String ydbs; //步数
    private String y;
    private String m;
    private String d;
    /**
     * This is the only numeric field, so it is written with writeDouble and read with readDouble
     * rather than as a string.
     */
    private double lcs; //里程
    private String ydrq;
    private String pjps; //平均配速
    private String ljlc; //里程
    private String kssj; //开始时间
    private String jssj; //结束时间
    private String rl; //热量
    private String type;
    private String pbsc;
    private String ydcs; //运动场数
    private String ljsc; //累计时长
    private String zjhm; //账号
    private String xm; //姓名
    private String tpdz; //头像地址
    private String xmid; //项目ID
    private String ssid; //赛事ID
    private String sslb; //赛事类别
    private String ydsc; //运动时长
    private String tq; //天气
    private String wd; //气温
    private List<HyAffix> ydjltpList;

    /**
     * Declared explicitly because the Parcel constructor suppresses Java's implicit no-argument
     * constructor; all fields start null and lcs starts at 0.
     */
    public HySportRecord() {
    }
    /**
     * Returns the difference of the first unequal pair among y, m and d, or 0 when all three
     * match. For example, equal y values with m "3" versus "11" give 3 - 11 = -8, so this record
     * sorts first. A plain string comparison would have put "11" before "3". A null or non-numeric
     * value makes Integer.parseInt throw NumberFormatException.
     */
    @Override
    public int compareTo(HySportRecord o) {
        int a = Integer.parseInt(y);
        int b = Integer.parseInt(o.getY());
        if (a > b) {
            return a - b;
        } else if (a < b) {
            return a - b;
        }

        a = Integer.parseInt(m);
        b = Integer.parseInt(o.getM());
        if (a > b) {
            return a - b;
        } else if (a < b) {
            return a - b;
        }

        a = Integer.parseInt(d);
        b = Integer.parseInt(o.getD());
        if (a > b) {
            return a - b;
        } else if (a < b) {
            return a - b;
        }

        return 0;
    }



    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel is read by position, so the writes here must stay in exactly the same order and use
     * the same types as the reads in the Parcel constructor. Adding, removing or reordering a
     * field on only one side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ssmc);
        dest.writeString(this.ydjlid);
        dest.writeString(this.ljydbs);
        dest.writeString(this.xssl);
        dest.writeString(this.cdsl);
        dest.writeString(this.zkps);
        dest.writeString(this.zdsj);
        dest.writeString(this.zcsj);
        dest.writeString(this.zcjl);
        dest.writeString(this.ljrl);
        dest.writeString(this.ljydcs);
        dest.writeString(this.ljgl);
        dest.writeString(this.ydbs);
        dest.writeString(this.y);
        dest.writeString(this.m);
        dest.writeString(this.d);
        dest.writeDouble(this.lcs);
        dest.writeString(this.ydrq);
        dest.writeString(this.pjps);
        dest.writeString(this.ljlc);
        dest.writeString(this.kssj);
        dest.writeString(this.jssj);
        dest.writeString(this.rl);
        dest.writeString(this.type);
        dest.writeString(this.pbsc);
        dest.writeString(this.ydcs);
        dest.writeString(this.ljsc);
        dest.writeString(this.zjhm);
        dest.writeString(this.xm);
        dest.writeString(this.tpdz);
        dest.writeString(this.xmid);
        dest.writeString(this.ssid);
        dest.writeString(this.sslb);
        dest.writeString(this.ydsc);
        dest.writeString(this.tq);
        dest.writeString(this.wd);
        dest.writeList(this.ydjltpList);
    }

    protected HySportRecord(Parcel in) {
        this.ssmc = in.readString();
        this.ydjlid = in.readString();
        this.ljydbs = in.readString();
        this.xssl = in.readString();
        this.cdsl = in.readString();
        this.zkps = in.readString();
        this.zdsj = in.readString();
        this.zcsj = in.readString();
        this.zcjl = in.readString();
        this.ljrl = in.readString();
        this.ljydcs = in.readString();
        this.ljgl = in.readString();
        this.ydbs = in.readString();
        this.y = in.readString();
        this.m = in.readString();
        this.d = in.readString();
        this.lcs = in.readDouble();
        this.ydrq = in.readString();
        this.pjps = in.readString();
        this.ljlc = in.readString();
        this.kssj = in.readString();
        this.jssj = in.readString();
        this.rl = in.readString();
        this.type = in.readString();
        this.pbsc = in.readString();
        this.ydcs = in.readString();
        this.ljsc = in.readString();
        this.zjhm = in.readString();
        this.xm = in.readString();
        this.tpdz = in.readString();
        this.xmid = in.readString();
        this.ssid = in.readString();
        this.sslb = in.readString();
        this.ydsc = in.readString();
        this.tq = in.readString();
        this.wd = in.readString();
        // readList appends into an existing list, so an empty list has to be created before
        // reading. HyAffix's class loader is passed so its elements can be reconstructed.
        this.ydjltpList = new ArrayList<>();
        in.readList(this.ydjltpList, HyAffix.class.getClassLoader());
    }
}
