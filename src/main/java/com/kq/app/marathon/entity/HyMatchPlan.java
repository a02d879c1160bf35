/*
 * Carries three values, two strings and a nullable Double fee, with equality, hashing and toString
 * written out and Parcelable support that sends all three fields. writeToParcel and the Parcel
 * constructor must keep the same order. isMf turns the fee into "1" when it is non-zero and "0"
 * when it is zero.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class HyMatchPlan implements Parcelable {

    private String tcid;
    private String tcmc;
    private Double tcfy;

    protected boolean canEqual(Object other) {
        return other instanceof HyMatchPlan;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HyMatchPlan)) return false;
        HyMatchPlan other = (HyMatchPlan) o;
        if (!other.canEqual((Object) this)) return false;
        String this$tcid = this.getTcid();
        String other$tcid = other.getTcid();
        if (this$tcid == null ? other$tcid != null : !this$tcid.equals(other$tcid)) return false;
        String this$tcmc = this.getTcmc();
        String other$tcmc = other.getTcmc();
        if (this$tcmc == null ? other$tcmc != null : !this$tcmc.equals(other$tcmc)) return false;
        Double this$tcfy = this.getTcfy();
        Double other$tcfy = other.getTcfy();
        if (this$tcfy == null ? other$tcfy != null : !this$tcfy.equals(other$tcfy)) return false;
        return true;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, or 43 for null.
     * Example with all three fields null: 1*59+43 is 102, 102*59+43 is 6061, and 6061*59+43 is
     * 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tcid = this.getTcid();
        result = result * PRIME + ($tcid == null ? 43 : $tcid.hashCode());
        final Object $tcmc = this.getTcmc();
        result = result * PRIME + ($tcmc == null ? 43 : $tcmc.hashCode());
        final Object $tcfy = this.getTcfy();
        result = result * PRIME + ($tcfy == null ? 43 : $tcfy.hashCode());
        return result;
    }

    public void setTcfy(Double tcfy) {
        this.tcfy = tcfy;
    }

    public void setTcid(String tcid) {
        this.tcid = tcid;
    }

    public void setTcmc(String tcmc) {
        this.tcmc = tcmc;
    }

    @Override
    public String toString() {
        return "HyMatchPlan(tcid=" + this.getTcid() + ", tcmc=" + this.getTcmc() + ", tcfy=" + this.getTcfy() + ")";
    }

    public String getTcid() {
        return this.tcid;
    }

    public String getTcmc() {
        return this.tcmc;
    }

    public Double getTcfy() {
        return this.tcfy;
    }

    public HyMatchPlan() {
    }

    /**
     * Compares the unboxed fee with 0.00, so tcfy must be non-null here or the call throws
     * NullPointerException. Example: 0.0 or -0.0 gives "0", while 25.5 or NaN gives "1".
     */
    public String isMf() {
        if (tcfy != 0.00) return "1";
        return "0";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tcid);
        dest.writeString(tcmc);
        // writeValue tags the value with its type, which lets a null fee survive the round trip;
        // the constructor's readValue must stay third.
        dest.writeValue(tcfy);
    }

    /**
     * Reads back in the write order: two strings, then the fee as a value. tcfy stays null after
     * this if it was null when written.
     */
    protected HyMatchPlan(Parcel in) {
        tcid = in.readString();
        tcmc = in.readString();
        tcfy = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<HyMatchPlan> CREATOR = new Creator<HyMatchPlan>() {
        @Override
        public HyMatchPlan createFromParcel(Parcel in) {
            return new HyMatchPlan(in);
        }

        @Override
        public HyMatchPlan[] newArray(int size) {
            return new HyMatchPlan[size];
        }
    };
}
