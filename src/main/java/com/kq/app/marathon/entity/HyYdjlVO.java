/*
 * Bundles one run record with its track points, pace samples and deviation samples so the whole
 * set can be passed in one Parcel; Lombok provides the accessors.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class HyYdjlVO implements Parcelable {
    private HyYdjl ydjl;
    private List<HyYdzb> ydzbList;
    private List<HyYdps> ydpsList;
    private List<HyYdbs> ydbsList;

    public HyYdjlVO() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name and then calls HyYdjl.writeToParcel, so the
        // record's own zb, ydpsList and ydbpbfList travel inside it as well as the separate lists
        // below.
        dest.writeParcelable(this.ydjl, flags);
        dest.writeTypedList(this.ydzbList);
        dest.writeTypedList(this.ydpsList);
        dest.writeTypedList(this.ydbsList);
    }

    /**
     * Reads in the write order; readParcelable needs HyYdjl's class loader to find its CREATOR.
     */
    protected HyYdjlVO(Parcel in) {
        this.ydjl = in.readParcelable(HyYdjl.class.getClassLoader());
        this.ydzbList = in.createTypedArrayList(HyYdzb.CREATOR);
        this.ydpsList = in.createTypedArrayList(HyYdps.CREATOR);
        this.ydbsList = in.createTypedArrayList(HyYdbs.CREATOR);
    }

    public static final Parcelable.Creator<HyYdjlVO> CREATOR = new Parcelable.Creator<HyYdjlVO>() {
        @Override
        public HyYdjlVO createFromParcel(Parcel source) {
            return new HyYdjlVO(source);
        }

        @Override
        public HyYdjlVO[] newArray(int size) {
            return new HyYdjlVO[size];
        }
    };
}
