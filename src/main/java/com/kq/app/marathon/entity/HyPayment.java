/*
 * Holds one payment record as plain fields and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes each field in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads the fields back in that same order, so adding,
 * removing or reordering a field must be mirrored in both methods. Nullable numbers go through
 * writeValue and readValue, and dates are written as epoch milliseconds with -1 marking null.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString from the fields below.
 */
@Data
public class HyPayment implements Parcelable {

    private String jfid;

    private Integer accountid;

    private Double jfje;

    private Date jysj;

    private Date syqxq;

    private Date syqxz;

    private String fptt;

    private Integer pjhqfs;

    private String yjdz;

    private String zzpz;

    private Integer fkfs;

    private Integer zfzt;

    private Integer sfjs;

    private String zzzh;

    private String tjr;

    private Date tjsj;

    private String lsh;

    private Date xgr;

    private Integer xgsj;

    /**
     * Kept alongside the Parcel constructor so the class still has a no-argument constructor for
     * ordinary creation.
     */
    public HyPayment() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jfid);
        // writeValue tags the value with its type, so a null Integer or Double survives the round
        // trip, which writeInt or writeDouble could not carry.
        dest.writeValue(this.accountid);
        dest.writeValue(this.jfje);
        // A date at 1000 ms is written as 1000, while a null date is written as -1 and read back
        // as null.
        dest.writeLong(this.jysj != null ? this.jysj.getTime() : -1);
        dest.writeLong(this.syqxq != null ? this.syqxq.getTime() : -1);
        dest.writeLong(this.syqxz != null ? this.syqxz.getTime() : -1);
        dest.writeString(this.fptt);
        dest.writeValue(this.pjhqfs);
        dest.writeString(this.yjdz);
        dest.writeString(this.zzpz);
        dest.writeValue(this.fkfs);
        dest.writeValue(this.zfzt);
        dest.writeValue(this.sfjs);
        dest.writeString(this.zzzh);
        dest.writeString(this.tjr);
        dest.writeLong(this.tjsj != null ? this.tjsj.getTime() : -1);
        dest.writeString(this.lsh);
        dest.writeLong(this.xgr != null ? this.xgr.getTime() : -1);
        dest.writeValue(this.xgsj);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later read onto the wrong bytes.
     */
    protected HyPayment(Parcel in) {
        this.jfid = in.readString();
        // readValue returns Object, so the cast must match the type writeValue stored in this
        // slot.
        this.accountid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.jfje = (Double) in.readValue(Double.class.getClassLoader());
        long tmpJysj = in.readLong();
        this.jysj = tmpJysj == -1 ? null : new Date(tmpJysj);
        long tmpSyqxq = in.readLong();
        this.syqxq = tmpSyqxq == -1 ? null : new Date(tmpSyqxq);
        long tmpSyqxz = in.readLong();
        this.syqxz = tmpSyqxz == -1 ? null : new Date(tmpSyqxz);
        this.fptt = in.readString();
        this.pjhqfs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.yjdz = in.readString();
        this.zzpz = in.readString();
        this.fkfs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.zfzt = (Integer) in.readValue(Integer.class.getClassLoader());
        this.sfjs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.zzzh = in.readString();
        this.tjr = in.readString();
        long tmpTjsj = in.readLong();
        this.tjsj = tmpTjsj == -1 ? null : new Date(tmpTjsj);
        this.lsh = in.readString();
        long tmpXgr = in.readLong();
        this.xgr = tmpXgr == -1 ? null : new Date(tmpXgr);
        this.xgsj = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<HyPayment> CREATOR = new Parcelable.Creator<HyPayment>() {
        @Override
        public HyPayment createFromParcel(Parcel source) {
            return new HyPayment(source);
        }

        @Override
        public HyPayment[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new HyPayment[size];
        }
    };
}
