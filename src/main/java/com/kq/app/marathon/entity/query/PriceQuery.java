/*
 * Holds the filters for a paged price lookup, adding three String fields to PageQuery.
 */
package com.kq.app.marathon.entity.query;

import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class PriceQuery extends PageQuery implements Parcelable {

    private String ssid;

    private String xmid;

    private String bmlx;

}
