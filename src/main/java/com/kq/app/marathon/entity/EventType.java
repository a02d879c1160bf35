/*
 * Pairs an event name with a length string and makes the pair Parcelable so it can travel between
 * Android components; Lombok @Data generates accessors.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class EventType implements Parcelable {
    private String name;
    private String length;

    public EventType(){}

    /**
     * Reads name then length, mirroring writeToParcel; changing either order without the other
     * silently swaps the two values.
     */
    protected EventType(Parcel in) {
        name = in.readString();
        length = in.readString();
    }

    public static final Creator<EventType> CREATOR = new Creator<EventType>() {
        @Override
        public EventType createFromParcel(Parcel in) {
            return new EventType(in);
        }

        @Override
        public EventType[] newArray(int size) {
            return new EventType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(length);
    }
}
