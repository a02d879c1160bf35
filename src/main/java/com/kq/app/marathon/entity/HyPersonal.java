/*
 * Holds a runner's accumulated totals and the details of one exercise or event record as strings,
 * each initialized to empty. Lombok generates the accessors, equals, hashCode and toString. The
 * class can be passed between Android components through a Parcel, but only nine of the fields are
 * written and read. Any field that is not parcelled keeps its initializer value in the rebuilt
 * copy.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class HyPersonal implements Parcelable {
    private String  ljgl = "";   //累计公里
    private String  pbsc = "";   //平板时长：秒
    private String  ljrl = "";   //累计热量
    private String  ljydcs = "";   //累计运动次数
    private String  zcjl = "";   //注册距离
    private String  zcsj = "";   //注册时间
    private String  zdsj = "";   //最大速度
    private String  zkps = "";   //最快配速
    private String  cdsl = "";   //数据传输次数
    private String  xssl = "";   //样本数量
    private String  ydjlid = "";   //运动记录id
    private String  ljydbs = "";   //累计运动步数
    private String  ydrq = "";   //运动日期
    private String  tq = "";   //天气
    private String  wd = "";   //温度
    private String  lcs = "";
    private String  pjps = "";   //平均配速
    private String  ydsc = "";   //运动时长
    private String  kssj = "";   //开始时间
    private String  jssj = "";   //结束时间
    private String  rl = "";   //热量
    private String  sslb = "";
    private String  ssid = "";   //赛事id
    private String  xmid = "";   //项目id
    private String  ssmc = "";   //赛事名称
    private String  tpdz = "";
    private String  jrlc = "";



    /**
     * Android uses this factory to rebuild instances from a Parcel. It also creates typed arrays,
     * whose slots start out null.
     */
    public static final Creator<HyPersonal> CREATOR = new Creator<HyPersonal>() {
        @Override
        public HyPersonal createFromParcel(Parcel in) {
            return new HyPersonal(in);
        }

        @Override
        public HyPersonal[] newArray(int size) {
            return new HyPersonal[size];
        }
    };

    // Only a subset of the fields is parcelled
    protected HyPersonal(Parcel in) {
        // Values must be read in exactly the order writeToParcel writes them. A changed order
        // would silently put values into the wrong fields.
        ljgl = in.readString();
        pbsc = in.readString();
        ljrl = in.readString();
        ljydcs = in.readString();
        zcjl = in.readString();
        zcsj = in.readString();
        zdsj = in.readString();
        zkps = in.readString();
        jrlc = in.readString();
    }

    public HyPersonal() {
    }

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ljgl);
        parcel.writeString(pbsc);
        parcel.writeString(ljrl);
        parcel.writeString(ljydcs);
        parcel.writeString(zcjl);
        parcel.writeString(zcsj);
        parcel.writeString(zdsj);
        parcel.writeString(zkps);
        // Adding a field means appending it here and at the same position in the Parcel
        // constructor.
        parcel.writeString(jrlc);
    }
}
