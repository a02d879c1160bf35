/*
 * Holds one match record as flat string fields plus a list of HyMatchProject items, and lets
 * Android pass it between components inside a Parcel. writeToParcel writes every field in a fixed
 * sequence, and the Parcel constructor reads them back in that same sequence; only that shared
 * order ties parcel contents to fields. Lombok's @Data supplies the accessors, equals, hashCode
 * and toString.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Data;

@Data
public class HyMatchOnline implements Parcelable {
    private String zbfmc;
    private String ssid;
    private String ssjb;
    private String zbfid;
    private String bsdd;
    private String bsxxdz;
    private String zbdw;
    private String cbdw;
    private String yydw;
    private String ssmc;
    private String bskssj;
    private String bsjssj;
    private String bmkssj;
    private String bmjssj;
    private String ssbq;
    private String sszc;
    private String xctp;
    private String ssbh;
    private String xmmclb;
    private String xmmclbzdz;
    private String bmzt;
    /**
     * Declared here but parceled after jgq; what read and write must agree on is parcel order, not
     * declaration order.
     */
    private String bmztzdz;
    private String sszt;
    private String shzt;
    private String jgq;
    private String sfbswc;
    private String xmid;
    private String xmmc;
    private String bscj;
    private String mc;
    private String accountid;
    private String ssjbzdz;
    private String bmrs;
    private String ybmrs;
    private String ssDetail;
    private String jzts;
    private String ssztzdz;
    private String ywcbsrs;
    private String xmlc;
    private String bsksts;
    private String bsjsts;
    private List<HyMatchProject> xmData;

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates, so
     * every slot starts as null.
     */
    public static final Creator<HyMatchOnline> CREATOR = new Creator<HyMatchOnline>() {
        @Override
        public HyMatchOnline createFromParcel(Parcel in) {
            return new HyMatchOnline(in);
        }

        @Override
        public HyMatchOnline[] newArray(int size) {
            return new HyMatchOnline[size];
        }
    };

    /**
     * Lets callers build a record through the generated setters; every field starts as null.
     */
    public HyMatchOnline() {

    }

    /**
     * Reads must follow writeToParcel's order exactly; adding or moving a field on one side only
     * shifts every later value into the wrong field, for example swapping the bmzt and sszt reads
     * would put each status into the other field.
     */
    protected HyMatchOnline(Parcel in) {
        zbfmc = in.readString();
        ssid = in.readString();
        ssjb = in.readString();
        zbfid = in.readString();
        bsdd = in.readString();
        bsxxdz = in.readString();
        zbdw = in.readString();
        cbdw = in.readString();
        yydw = in.readString();
        ssmc = in.readString();
        bskssj = in.readString();
        bsjssj = in.readString();
        bmkssj = in.readString();
        bmjssj = in.readString();
        ssbq = in.readString();
        sszc = in.readString();
        xctp = in.readString();
        ssbh = in.readString();
        xmmclb = in.readString();
        xmmclbzdz = in.readString();
        bmzt = in.readString();
        sszt = in.readString();
        shzt = in.readString();
        jgq = in.readString();
        bmztzdz = in.readString();
        sfbswc = in.readString();
        xmid = in.readString();
        xmmc = in.readString();
        bscj = in.readString();
        mc = in.readString();
        accountid = in.readString();
        ssjbzdz = in.readString();
        bmrs = in.readString();
        ybmrs = in.readString();
        ssDetail = in.readString();
        jzts = in.readString();
        ssztzdz = in.readString();
        ywcbsrs = in.readString();
        xmlc = in.readString();
        bsksts = in.readString();
        bsjsts = in.readString();
        // A null list written by writeTypedList comes back as null here, not as an empty list;
        // each element is rebuilt through HyMatchProject.CREATOR.
        xmData = in.createTypedArrayList(HyMatchProject.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zbfmc);
        dest.writeString(ssid);
        dest.writeString(ssjb);
        dest.writeString(zbfid);
        dest.writeString(bsdd);
        dest.writeString(bsxxdz);
        dest.writeString(zbdw);
        dest.writeString(cbdw);
        dest.writeString(yydw);
        dest.writeString(ssmc);
        dest.writeString(bskssj);
        dest.writeString(bsjssj);
        dest.writeString(bmkssj);
        dest.writeString(bmjssj);
        dest.writeString(ssbq);
        dest.writeString(sszc);
        dest.writeString(xctp);
        dest.writeString(ssbh);
        dest.writeString(xmmclb);
        dest.writeString(xmmclbzdz);
        dest.writeString(bmzt);
        dest.writeString(sszt);
        dest.writeString(shzt);
        dest.writeString(jgq);
        dest.writeString(bmztzdz);
        dest.writeString(sfbswc);
        dest.writeString(xmid);
        dest.writeString(xmmc);
        dest.writeString(bscj);
        dest.writeString(mc);
        dest.writeString(accountid);
        dest.writeString(ssjbzdz);
        dest.writeString(bmrs);
        dest.writeString(ybmrs);
        dest.writeString(ssDetail);
        dest.writeString(jzts);
        dest.writeString(ssztzdz);
        dest.writeString(ywcbsrs);
        dest.writeString(xmlc);
        dest.writeString(bsksts);
        dest.writeString(bsjsts);
        // Written last to match the final read in the Parcel constructor; any new field must be
        // added at the same position on both sides.
        dest.writeTypedList(xmData);
    }

    /**
     * Zero flags no file descriptors among the contents, which fits since only strings and a typed
     * list are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
