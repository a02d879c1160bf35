/*
 * Carries a record of thirteen string fields. Lombok @Data supplies the accessors, and Parcelable
 * support is written by hand. writeToParcel and the parcel constructor use writeString and
 * readString for every field, so null values survive the round trip. CREATOR is the static entry
 * point Android uses to rebuild instances and arrays from a Parcel.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class PriceStandard implements Parcelable {
    private String fyid;
    private String ssid;
    private String xmid;
    private String jgbz;
    private String cjr;
    private String cjsj;
    private String xgr;
    private String xgsj;
    private String sfysc;

     private String bmlx;
     private String rsq;
     private String rsz;
    private String bmlxzdz;

    public PriceStandard() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fyid);
        dest.writeString(ssid);
        dest.writeString(xmid);
        dest.writeString(jgbz);
        dest.writeString(cjr);
        dest.writeString(cjsj);
        dest.writeString(xgr);
        dest.writeString(xgsj);
        dest.writeString(sfysc);
        dest.writeString(bmlx);
        dest.writeString(rsq);
        dest.writeString(rsz);
        dest.writeString(bmlxzdz);
    }
    /**
     * Must read the fields in the same order writeToParcel writes them, bmlx through bmlxzdz
     * included. A mismatch silently shifts every later value.
     */
    protected PriceStandard(Parcel in) {
        fyid = in.readString();
        ssid = in.readString();
        xmid = in.readString();
        jgbz = in.readString();
        cjr = in.readString();
        cjsj = in.readString();
        xgr = in.readString();
        xgsj = in.readString();
        sfysc = in.readString();
        bmlx = in.readString();
        rsq = in.readString();
        rsz = in.readString();
        bmlxzdz = in.readString();
    }
    public static final Parcelable.Creator<PriceStandard> CREATOR = new Parcelable.Creator<PriceStandard>() {
        @Override
        public PriceStandard createFromParcel(Parcel in) {
            return new PriceStandard(in);
        }

        @Override
        public PriceStandard[] newArray(int size) {
            return new PriceStandard[size];
        }
    };

}
