/*
 * Holds the page number and page size for paged list requests, starting at page 1 with 10 items,
 * and carries them through an Android Parcel via CREATOR.
 */
package com.kq.app.marathon.entity.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.kq.app.common.entity.BaseQuery;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 分页查询条件实体
 **/
@Data
@NoArgsConstructor
public class PageQuery extends BaseQuery implements Parcelable {
    private int current = 1;
    private int size = 10;

    /**
     * Reads current then size, the same order writeToParcel writes them; changing either order
     * swaps the two values.
     */
    protected PageQuery(Parcel in) {
        current = in.readInt();
        size = in.readInt();
    }

    public static final Creator<PageQuery> CREATOR = new Creator<PageQuery>() {
        @Override
        public PageQuery createFromParcel(Parcel in) {
            return new PageQuery(in);
        }

        @Override
        public PageQuery[] newArray(int size) {
            return new PageQuery[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these two ints are written.
        dest.writeInt(current);
        dest.writeInt(size);
    }
}
