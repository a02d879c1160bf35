/*
 * Holds one race result record as string fields and lets Android pass it between components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * and CREATOR is how the platform rebuilds instances.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for all nine fields.
 */
@Data
public class HyAchievement implements Parcelable {
    private String ssmc;//所属赛事
    private String xmmc;//参赛项目
    private String xm;//姓名
    private String zjlx;//证件类型
    private String zjhm;//证件号码
    private String hmp;//号码牌
    private String bscj;//比赛成绩
    private String mc;//名次
    private String type;//结果类型

    public HyAchievement() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.ssmc);
        parcel.writeString(this.xmmc);
        parcel.writeString(this.xm);
        parcel.writeString(this.zjlx);
        parcel.writeString(this.zjhm);
        parcel.writeString(this.hmp);
        parcel.writeString(this.bscj);
        parcel.writeString(this.mc);
        parcel.writeString(this.type);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; swapping two lines would
     * silently put values into the wrong fields.
     */
    protected HyAchievement(Parcel parcel) {
        this.ssmc = parcel.readString();
        this.xmmc = parcel.readString();
        this.xm = parcel.readString();
        this.zjlx = parcel.readString();
        this.zjhm = parcel.readString();
        this.hmp = parcel.readString();
        this.bscj = parcel.readString();
        this.mc = parcel.readString();
        this.type = parcel.readString();
    }

    public static final Creator<HyAchievement> CREATOR = new Creator<HyAchievement>() {
        @Override
        public HyAchievement createFromParcel(Parcel source) {
            return new HyAchievement(source);
        }

        @Override
        public HyAchievement[] newArray(int size) {
            return new HyAchievement[size];
        }
    };


}
