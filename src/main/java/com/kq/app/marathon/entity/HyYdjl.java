/*
 * Describes one run record mapped to the YDJL table: target, distance, timing, weather, pace
 * extremes and deviation figures as columns, plus three in-memory lists of track points, pace
 * samples and deviation samples that carry no @Column annotation. The record is Parcelable, so
 * writeToParcel and the protected Parcel constructor walk every field, lists included, in one
 * fixed order. Any field added must go in at the same position in both. Several fields such as
 * ydrq, tq and rl start null, and string fields may also come back null from a parcel.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.kq.core.orm.annotation.Column;
import com.kq.core.orm.annotation.Id;
import com.kq.core.orm.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table(name = "YDJL")
public class HyYdjl implements Parcelable {
    /**
     * Boxed so a record can exist with no id yet; writeValue keeps that null across a parcel.
     */
    @Column
    @Id
    public Integer id;
    @Column
    public int sfwc=0;
    @Column
    public String userId="";
    @Column
    public int sfsc=0;
    /** 运动比赛传递运动比赛id */
    @Column
    public long ydbs=0;
    @Column
    public String ydmb = "";
    @Column
    public String ssmc ="";
    @Column
    public double lcs = 0;
    @Column
    public String kssj = "";
    @Column
    public String ssid = "";
    @Column
    public int runType;
    @Column
    public String ydrq;
    @Column
    public String tq;
    @Column
    public String wd;
    @Column
    public String pjps;
    @Column
    public String ydsc;
    @Column
    public String ydsj;
    @Column
    public long ydscm;
    @Column
    public String jssj;
    @Column
    public String rl;

    //赛事类别(1:跑步赛1 2:运动比赛)
    @Column
    public String sslb="1";
    //项目ID
    @Column
    public String xmid="";

    //最慢平速 单位米/s
    @Column
    public double zmpsm=0;
    //最快平速 单位米/s
    @Column
    public double zkpsm=0;

    //最慢配速
    @Column
    public String zmps="0";

    //最快配速
    @Column
    public String zkps="0";

    //配速标偏 单位配速秒
    @Column
    public String pjbp="0";

    //平均标偏 单位秒
    @Column
    public String pjbf="0";

    //运动轨迹点
    public List<YdzbVO> zb = new ArrayList<YdzbVO>();
    //运动配速数据
    public List<HyYdps> ydpsList = new ArrayList<HyYdps>();
    //运动配速标偏数据
    public List<HyYdbs> ydbpbfList = new ArrayList<HyYdbs>();
    public HyYdjl() {
    }




    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format, and the Parcel constructor reads back in exactly this
     * sequence, so moving or skipping one line shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.sfwc);
        dest.writeString(this.userId);
        dest.writeInt(this.sfsc);
        dest.writeLong(this.ydbs);
        dest.writeString(this.ydmb);
        dest.writeString(this.ssmc);
        dest.writeDouble(this.lcs);
        dest.writeString(this.kssj);
        dest.writeString(this.ssid);
        dest.writeInt(this.runType);
        dest.writeString(this.ydrq);
        dest.writeString(this.tq);
        dest.writeString(this.wd);
        dest.writeString(this.pjps);
        dest.writeString(this.ydsc);
        dest.writeString(this.ydsj);
        dest.writeLong(this.ydscm);
        dest.writeString(this.jssj);
        dest.writeString(this.rl);
        dest.writeString(this.sslb);
        dest.writeString(this.xmid);
        dest.writeDouble(this.zmpsm);
        dest.writeDouble(this.zkpsm);
        dest.writeString(this.zmps);
        dest.writeString(this.zkps);
        dest.writeString(this.pjbp);
        dest.writeString(this.pjbf);
        // writeTypedList writes a null list as a marker that createTypedArrayList turns back into
        // null, so a list set to null is not restored as empty.
        dest.writeTypedList(this.zb);
        dest.writeTypedList(this.ydpsList);
        dest.writeTypedList(this.ydbpbfList);
    }

    /**
     * Rebuilds a record from a parcel produced by writeToParcel; the field initialisers run first,
     * but each is then overwritten by the parcel value.
     */
    protected HyYdjl(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sfwc = in.readInt();
        this.userId = in.readString();
        this.sfsc = in.readInt();
        this.ydbs = in.readLong();
        this.ydmb = in.readString();
        this.ssmc = in.readString();
        this.lcs = in.readDouble();
        this.kssj = in.readString();
        this.ssid = in.readString();
        this.runType = in.readInt();
        this.ydrq = in.readString();
        this.tq = in.readString();
        this.wd = in.readString();
        this.pjps = in.readString();
        this.ydsc = in.readString();
        this.ydsj = in.readString();
        this.ydscm = in.readLong();
        this.jssj = in.readString();
        this.rl = in.readString();
        this.sslb = in.readString();
        this.xmid = in.readString();
        this.zmpsm = in.readDouble();
        this.zkpsm = in.readDouble();
        this.zmps = in.readString();
        this.zkps = in.readString();
        this.pjbp = in.readString();
        this.pjbf = in.readString();
        // Each list is rebuilt with its element type's CREATOR, which must match the type given to
        // writeTypedList for the same list.
        this.zb = in.createTypedArrayList(YdzbVO.CREATOR);
        this.ydpsList = in.createTypedArrayList(HyYdps.CREATOR);
        this.ydbpbfList = in.createTypedArrayList(HyYdbs.CREATOR);
    }

    /**
     * Lets Android recreate records from Intents or Bundles, and lets HyYdjlVO read one back
     * through readParcelable.
     */
    public static final Creator<HyYdjl> CREATOR = new Creator<HyYdjl>() {
        @Override
        public HyYdjl createFromParcel(Parcel source) {
            return new HyYdjl(source);
        }

        @Override
        public HyYdjl[] newArray(int size) {
            return new HyYdjl[size];
        }
    };
}
