/*
 * Holds one pace sample of a run record, linked by ydjlId and mapped to the YDPS table, with
 * Lombok accessors, Parcelable support and a helper that turns the pace text into seconds.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.kq.core.orm.annotation.Column;
import com.kq.core.orm.annotation.Id;
import com.kq.core.orm.annotation.Table;

import lombok.Data;

@Data
@Table(name = "YDPS")
public class HyYdps implements Parcelable {
    @Column
    @Id
    Integer id;
    @Column
    Integer ydjlId;
    @Column
    String jlsj = "";//记录时间，现实形式00:00:00
    @Column
    String ps = "0";//配速，格式为 分′秒
    @Column
    String ljys = "0";//累计运时 运时：一次运动耗时，单位：秒
    @Column
    long gl;//里程 单位米

    public HyYdps() {
    }

    /**
     * Converts ps to seconds. "0" short-circuits to 0; otherwise it takes the minutes before ′
     * times 60 plus the first two characters after it, so "5′30″" gives 5*60+30 = 330. ps must be
     * non-null, contain ′ and have at least two digits after it, or split, substring or parseLong
     * throws.
     */
    public long getPsm() {
        if ("0".equals(ps)) {
            return 0;
        }
        String[] ss = ps.split("′");
        return Long.parseLong(ss[0]) * 60 + Long.parseLong(ss[1].substring(0, 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.ydjlId);
        dest.writeString(this.jlsj);
        dest.writeString(this.ps);
        dest.writeString(this.ljys);
        dest.writeLong(this.gl);
    }

    protected HyYdps(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ydjlId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.jlsj = in.readString();
        this.ps = in.readString();
        this.ljys = in.readString();
        this.gl = in.readLong();
    }

    public static final Parcelable.Creator<HyYdps> CREATOR = new Parcelable.Creator<HyYdps>() {
        @Override
        public HyYdps createFromParcel(Parcel source) {
            return new HyYdps(source);
        }

        @Override
        public HyYdps[] newArray(int size) {
            return new HyYdps[size];
        }
    };
}
