/*
 * Packs a list of HyYdzb points into one delimited string so it can be parcelled as a single
 * value. That string is the only state, and the Parcel round trip just writes and reads it.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class YdzbVO implements Parcelable {
    private String zbc;

    public YdzbVO() {
    }

    /**
     * Each point becomes x, comma, y, comma, then lcsbj only when above zero, then a semicolon. So
     * lcsbj 0 gives "x,y,;" and lcsbj 5 gives "x,y,5;". An empty list yields an empty string.
     */
    public YdzbVO(List<HyYdzb> ydzbList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ydzbList.size(); i++) {
            HyYdzb ydzb = ydzbList.get(i);
            sb.append(ydzb.x);
            sb.append(",");
            sb.append(ydzb.y);
            sb.append(",");
            if (ydzb.lcsbj > 0) {
                sb.append(ydzb.lcsbj);
            }
            sb.append(";");
        }
        zbc = sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.zbc);
    }

    protected YdzbVO(Parcel in) {
        this.zbc = in.readString();
    }

    public static final Parcelable.Creator<YdzbVO> CREATOR = new Parcelable.Creator<YdzbVO>() {
        @Override
        public YdzbVO createFromParcel(Parcel source) {
            return new YdzbVO(source);
        }

        @Override
        public YdzbVO[] newArray(int size) {
            return new YdzbVO[size];
        }
    };
}
