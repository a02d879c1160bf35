/*
 * Four-string record with Lombok accessors and hand-written Parcelable support. writeToParcel and
 * the parcel constructor move ddid, ewmmcC26, ddbh and cjsj in that order, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class SignDone implements Parcelable {
    private String ddid;
    private String ewmmcC26;
    private String ddbh;
    private String cjsj;

    public SignDone() {
    }

    /**
     * The order must match writeToParcel exactly, since a Parcel stores values by position and not
     * by name.
     */
    protected SignDone(Parcel in) {
        ddid = in.readString();
        ewmmcC26 = in.readString();
        ddbh = in.readString();
        cjsj = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ddid);
        dest.writeString(ewmmcC26);
        dest.writeString(ddbh);
        dest.writeString(cjsj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SignDone> CREATOR = new Creator<SignDone>() {
        @Override
        public SignDone createFromParcel(Parcel in) {
            return new SignDone(in);
        }

        @Override
        public SignDone[] newArray(int size) {
            return new SignDone[size];
        }
    };
}
