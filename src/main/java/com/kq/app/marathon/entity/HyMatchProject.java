/*
 * Holds one project record as a Lombok @Data bean that Android can pass between components in a
 * Parcel. writeToParcel flattens its thirteen fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class HyMatchProject implements Parcelable{

    private String zbfmc;
    private String ssid;
    private String xmid;
    private String xmmc;
    private String bmlx;
    private Double xmlc;
    private String xb;
    private String nlqj;
    private String xmjgq;
    private String bmfy;
    private String bmlxzdz;
    private String xmlxzdz;
    private List<HyMatchPlan> tcdata;

    public HyMatchProject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor; adding, removing
     * or reordering a field on only one side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(zbfmc);
        parcel.writeString(ssid);
        parcel.writeString(xmid);
        parcel.writeString(xmmc);
        parcel.writeString(bmlx);
        parcel.writeDouble(xmlc);
        parcel.writeString(xb);
        parcel.writeString(nlqj);
        parcel.writeString(xmjgq);
        parcel.writeString(bmfy);
        parcel.writeString(bmlxzdz);
        parcel.writeString(xmlxzdz);
        parcel.writeList(tcdata);
    }
    protected HyMatchProject(Parcel in) {
        zbfmc = in.readString();
        ssid = in.readString();
        xmid = in.readString();
        xmmc = in.readString();
        bmlx = in.readString();
        // readDouble returns a primitive, so a rebuilt object always has a non-null xmlc.
        xmlc = Double.valueOf(in.readDouble());
        xb = in.readString();
        nlqj = in.readString();
        xmjgq = in.readString();
        bmfy = in.readString();
        bmlxzdz = in.readString();
        xmlxzdz = in.readString();
        // The HyMatchPlan class loader lets the list's elements be rebuilt, and the list written
        // by writeList comes back as an ArrayList.
        tcdata = in.readArrayList(HyMatchPlan.class.getClassLoader());
    }
    public static final Creator<HyMatchProject> CREATOR = new Creator<HyMatchProject>() {
        @Override
        public HyMatchProject createFromParcel(Parcel in) {
            return new HyMatchProject(in);
        }

        @Override
        public HyMatchProject[] newArray(int size) {
            return new HyMatchProject[size];
        }
    };

}
