/*
 * Holds a user account record and flattens it into an Android Parcel and back. Integer fields go
 * through writeValue and readValue so that null survives, and Dates travel as epoch milliseconds
 * with -1 standing for null. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import lombok.Data;

/**
 * 用户信息
 */
@Data
public class HyAccount implements Parcelable {

    private Integer id;
    private String account;
    private String nickname;
    private String utel;
    private String umail;
    private String upassword;
    private String hpicUrl;
    private Integer status;
    private String remark;
    private Date createTime;
    private Integer createBy;
    private Date updateTime;
    private Integer updateBy;

    public HyAccount(){}

    protected HyAccount(Parcel in) {
        // Integer's class loader lets readValue rebuild the boxed value; a null written by
        // writeValue comes back as null instead of 0.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        account = in.readString();
        nickname = in.readString();
        utel = in.readString();
        umail = in.readString();
        upassword = in.readString();
        hpicUrl = in.readString();
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        remark = in.readString();
        long tmpCreateTime = in.readLong();
        // -1 marks a null date, so a Date of exactly -1 ms, one millisecond before the epoch,
        // would also read back as null.
        createTime = tmpCreateTime != -1 ? new Date(tmpCreateTime) : null;
        createBy = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpUpdateTime = in.readLong();
        updateTime = tmpUpdateTime != -1 ? new Date(tmpUpdateTime) : null;
        updateBy = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<HyAccount> CREATOR = new Creator<HyAccount>() {
        @Override
        public HyAccount createFromParcel(Parcel in) {
            return new HyAccount(in);
        }

        @Override
        public HyAccount[] newArray(int size) {
            return new HyAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(account);
        dest.writeString(nickname);
        dest.writeString(utel);
        dest.writeString(umail);
        dest.writeString(upassword);
        dest.writeString(hpicUrl);
        dest.writeValue(status);
        dest.writeString(remark);
        // A long is written in every case, so the reader can always call readLong at this
        // position.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeValue(createBy);//创建者id
        dest.writeLong(this.updateTime != null ? this.updateTime.getTime() : -1);
        dest.writeValue(updateBy);//修改者id
    }
}
