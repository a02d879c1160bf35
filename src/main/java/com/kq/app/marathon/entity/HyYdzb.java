/*
 * Holds one row of the YDZB table as an object that can be stored and also parcelled. The ORM
 * annotations map each public field to a column, with id as the key. The parcel constructor and
 * writeToParcel move the same ten fields in the same order, so an instance can be put into a
 * Parcel and rebuilt from it. getLatLng turns the stored x/y pair into a map point.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.kq.core.orm.annotation.Column;
import com.kq.core.orm.annotation.Id;
import com.kq.core.orm.annotation.Table;

@Table(name = "YDZB")
public class HyYdzb implements Parcelable {

    /**
     * Boxed Integer, so the value may be null. writeValue and readValue below carry that null
     * through a parcel, which writeInt and readInt could not.
     */
    @Column
    @Id
    public Integer id;
    @Column
    public Integer ydjlId;

    @Column
    public double x;
    @Column
    public double y;
    @Column
    public String jlsj = "";

    @Column
    public double lcs;
    @Column
    public long lcsbj;
    @Column
    public String ys;
    @Column
    public String ps;
    @Column
    public int zt = 0;

    /*********************************************
     * 系统函数
     ********************************************/
    public HyYdzb() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods, or every later value is read from the wrong position.
     */
    protected HyYdzb(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        ydjlId = (Integer) in.readValue(Integer.class.getClassLoader());
        x = in.readDouble();
        y = in.readDouble();
        jlsj = in.readString();
        lcs = in.readDouble();
        lcsbj = in.readLong();
        ys = in.readString();
        ps = in.readString();
        zt = in.readInt();
    }

    // LatLng takes latitude (y) first, then longitude (x)
    public LatLng getLatLng() {
        return new LatLng(y, x);
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeValue(id);
        dest.writeValue(ydjlId);
        dest.writeDouble(x);
        dest.writeDouble(y);
        dest.writeString(jlsj);
        dest.writeDouble(lcs);
        dest.writeLong(lcsbj);
        dest.writeString(ys);
        dest.writeString(ps);
        dest.writeInt(zt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /*********************************************
     * 系统生成
     ********************************************/

    public static final Creator<HyYdzb> CREATOR = new Creator<HyYdzb>() {
        @Override
        public HyYdzb createFromParcel(Parcel in) {

            HyYdzb hyYdzb = new HyYdzb(in);
            return hyYdzb;
        }

        @Override
        public HyYdzb[] newArray(int size) {
            return new HyYdzb[size];
        }
    };
}
