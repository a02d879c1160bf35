/*
 * Holds one deviation sample tied to a run record through ydjlId and mapped to the YDBS table,
 * with Lombok supplying accessors and Parcelable letting it pass between Android components.
 * writeToParcel and the protected Parcel constructor must keep the same field order.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.kq.core.orm.annotation.Column;
import com.kq.core.orm.annotation.Id;
import com.kq.core.orm.annotation.Table;

import lombok.Data;

@Data
@Table(name = "YDBS")
public class HyYdbs implements Parcelable {
    @Column
    @Id
    private Integer id;
    @Column
    private Integer ydjlId;
    @Column
    private String jlsj;
    @Column
    private String pbsj;
    @Column
    private String bs;
    @Column
    private String jl;

    public HyYdbs() {
    }

    /**
     * Used by Parcel.createTypedArrayList in HyYdjl and HyYdjlVO to rebuild lists of these
     * samples.
     */
    public static final Parcelable.Creator<HyYdbs> CREATOR = new Parcelable.Creator<HyYdbs>() {
        @Override
        public HyYdbs createFromParcel(Parcel source) {
            return new HyYdbs(source);
        }

        @Override
        public HyYdbs[] newArray(int size) {
            return new HyYdbs[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue brings a null Integer back as null, which writeInt could not carry.
        dest.writeValue(this.id);
        dest.writeValue(this.ydjlId);
        dest.writeString(this.jlsj);
        dest.writeString(this.pbsj);
        dest.writeString(this.bs);
        dest.writeString(this.jl);
    }

    protected HyYdbs(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ydjlId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.jlsj = in.readString();
        this.pbsj = in.readString();
        this.bs = in.readString();
        this.jl = in.readString();
    }
}
