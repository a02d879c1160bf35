/*
 * Holds one certificate record that can be sent both by Java serialization and as an Android
 * Parcelable. The Parcel path carries only the first eleven fields, while Java serialization keeps
 * all sixteen because none of them is transient.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

@Data
public class Certificate implements Serializable, Parcelable {

    private String ssid;
    private String bskssj;
    private String nf;
    private String zs;
    //赛事名称
    private String ssmc;

    private String ydsc;
    private String hmp;
    private String mc;
    private String csry;
    //赛事参与的项目名称。
    private String xmmc;
    private String type;
    //以下字段不写入Parcel
    //参与赛事项目的人的成绩。
    private String bscj;
    //参与赛事人的姓名。
    private String xm;
    private String zjhm;
    private String xmlx;
    private String xmlxzdz;

    public Certificate(){}

    /**
     * Reads fields in the exact order writeToParcel writes them, so bscj, xm, zjhm, xmlx and
     * xmlxzdz stay null after a Parcel round trip and a copy rebuilt this way lacks the score and
     * the name.
     */
    protected Certificate(Parcel in) {
        ssid = in.readString();
        bskssj = in.readString();
        nf = in.readString();
        zs = in.readString();
        ssmc = in.readString();
        ydsc = in.readString();
        hmp = in.readString();
        mc = in.readString();
        csry = in.readString();
        xmmc = in.readString();
        type = in.readString();
    }

    public static final Creator<Certificate> CREATOR = new Creator<Certificate>() {
        @Override
        public Certificate createFromParcel(Parcel in) {
            return new Certificate(in);
        }

        @Override
        public Certificate[] newArray(int size) {
            return new Certificate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a parcelled field, append it here and read it at the same position in the Parcel
        // constructor, or every later field shifts by one.
        dest.writeString(ssid);
        dest.writeString(bskssj);
        dest.writeString(nf);
        dest.writeString(zs);
        dest.writeString(ssmc);
        dest.writeString(ydsc);
        dest.writeString(hmp);
        dest.writeString(mc);
        dest.writeString(csry);
        dest.writeString(xmmc);
        dest.writeString(type);
    }
}
