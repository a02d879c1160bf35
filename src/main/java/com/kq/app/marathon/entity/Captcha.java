/*
 * Carries a captcha key and image string between Android components as a Parcelable, with Lombok
 * @Data generating accessors, equals and hashCode.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * 验证码实体类
 */
@Data
public class Captcha implements Parcelable {

    private String key;
    private String image;

    public Captcha(){}

    /**
     * Reads key then image, the order writeToParcel writes them; either may be null.
     */
    protected Captcha(Parcel in) {
        key = in.readString();
        image = in.readString();
    }

    public static final Creator<Captcha> CREATOR = new Creator<Captcha>() {
        @Override
        public Captcha createFromParcel(Parcel in) {
            return new Captcha(in);
        }

        @Override
        public Captcha[] newArray(int size) {
            return new Captcha[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order matched with the Parcel constructor.
        dest.writeString(key);
        dest.writeString(image);
    }
}
