/*
 * Holds a delivery address record and lets Android pass it between components as a Parcelable.
 * writeToParcel and the Parcel constructor exchange the same seven fields in the same order, and
 * CREATOR rebuilds instances from a parcel.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 地址
 */
@Data
public class HyAddress implements Parcelable {

    private String shrxm;//收货人姓名

    /**
     * The only value written and read as an int; every other parcelled field is a string.
     */
    private int sfmrdz;//是否默认（0：否，1:是）

    private String sjh;//联系电话

    private String szqy;//所在区域(省/市/区)

    private String xxdz;//详细地址

    private String dzid;//地址主键

    private String yzbm;//邮政编码

    private String accountid;//用户主键

    private String chsj;//创建时间

    private String xgr;//修改人

    private String cjrid;//创建人id

    private String xgsj;//修改时间

    private String sfysc;//是否已删除

    private String cjr;//创建人

    public HyAddress(){};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int at the second position must be read back with readInt at the same position, or
        // every later field is misaligned.
        parcel.writeString(this.shrxm);
        parcel.writeInt(this.sfmrdz);
        parcel.writeString(this.sjh);
        parcel.writeString(this.szqy);
        parcel.writeString(this.xxdz);
        parcel.writeString(this.dzid);
        parcel.writeString(this.yzbm);
    }

    /**
     * Fields not read here keep their default null after unparceling.
     */
    protected HyAddress(Parcel parcel) {
        this.shrxm = parcel.readString();
        this.sfmrdz = parcel.readInt();
        this.sjh = parcel.readString();
        this.szqy = parcel.readString();
        this.xxdz = parcel.readString();
        this.dzid = parcel.readString();
        this.yzbm = parcel.readString();
    }

    public static final Creator<HyAddress> CREATOR = new Creator<HyAddress>() {
        @Override
        public HyAddress createFromParcel(Parcel source) {
            return new HyAddress(source);
        }

        @Override
        public HyAddress[] newArray(int size) {
            return new HyAddress[size];
        }
    };

}
