/*
 * Holds one record of 33 string fields, all starting as the empty string, and lets it travel
 * between Android components through Parcelable. Lombok's @Data supplies the getters that equals,
 * hashCode and toString read, and the setters, equals, hashCode and toString written here take the
 * place of Lombok's own versions. Only eleven fields go through a Parcel. writeToParcel and the
 * Parcel constructor must list them in the same order, and every other field comes back holding
 * its empty-string default. Equality and hashing cover all 33 fields and treat null as a value
 * distinct from "".
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class HyMatchHot implements Parcelable {

    /**
     * Each field starts as "" rather than null, so any two freshly built objects are equal and
     * print "" instead of "null". Setters and readString can still store null.
     */
    private String ssbh = "";
    private String ssmc = "";
    private String bskssj = "";
    private String bsjssj = "";
    private String bmkssj = "";
    private String bmjssj = "";
    private String ssid = "";
    private String xctp = "";
    private String xmmclb = "";
    private String ssjb = "";
    private String zbfid = "";
    private String bmfy = "";
    private String bsdd = "";
    private String bsddzdz = "";
    private String bsxxdz = "";
    private String zbdw = "";
    private String cbdw = "";
    private String yydw = "";
    private String ssbq = "";
    private String sszc = "";
    private String bhyy = "";
    private String bmsxrs = "";
    private String sszt = "";
    private String cjsj = "";
    private String shzt = "";
    private String sfbswc = "";
    private String jzts = "";
    private String bmzt = "";
    private String ssjbzdz = "";
    private String xmmclbzdz = "";
    private String shztzdz = "";
    private String bmztzdz = "";
    private String ybmrs = "";

    /**
     * Called on the other object by equals, so a subclass that overrides this to reject plain
     * HyMatchHot instances keeps equals symmetric in both directions.
     */
    protected boolean canEqual(Object other) {
        return other instanceof HyMatchHot;
    }

    /**
     * Returns true only when the other object is a HyMatchHot that accepts this one through
     * canEqual and every field matches. Fields are compared pairwise in declaration order,
     * stopping at the first mismatch. Null matches only null, so a field holding null on one side
     * and "" on the other makes the objects unequal.
     */
    @Override
    public boolean equals(Object o) {
        // The identity short-circuit makes an object equal to itself without comparing any field,
        // even when some fields are null.
        if (o == this) return true;
        // Rules out null and any object that is not a HyMatchHot, so the cast below cannot fail.
        if (!(o instanceof HyMatchHot)) return false;
        HyMatchHot other = (HyMatchHot) o;
        // Asks the other side rather than this one, so a subclass instance can refuse equality
        // with a base instance even though the instanceof check above passed.
        if (!other.canEqual((Object) this)) return false;
        String this$ssbh = this.getSsbh();
        String other$ssbh = other.getSsbh();
        // The same null-safe test repeats for every field below: if this side is null the other
        // must be null too, otherwise String.equals decides.
        if (this$ssbh == null ? other$ssbh != null : !this$ssbh.equals(other$ssbh)) return false;
        String this$ssmc = this.getSsmc();
        String other$ssmc = other.getSsmc();
        if (this$ssmc == null ? other$ssmc != null : !this$ssmc.equals(other$ssmc)) return false;
        String this$bskssj = this.getBskssj();
        String other$bskssj = other.getBskssj();
        if (this$bskssj == null ? other$bskssj != null : !this$bskssj.equals(other$bskssj)) return false;
        String this$bsjssj = this.getBsjssj();
        String other$bsjssj = other.getBsjssj();
        if (this$bsjssj == null ? other$bsjssj != null : !this$bsjssj.equals(other$bsjssj)) return false;
        String this$bmkssj = this.getBmkssj();
        String other$bmkssj = other.getBmkssj();
        if (this$bmkssj == null ? other$bmkssj != null : !this$bmkssj.equals(other$bmkssj)) return false;
        String this$bmjssj = this.getBmjssj();
        String other$bmjssj = other.getBmjssj();
        if (this$bmjssj == null ? other$bmjssj != null : !this$bmjssj.equals(other$bmjssj)) return false;
        String this$ssid = this.getSsid();
        String other$ssid = other.getSsid();
        if (this$ssid == null ? other$ssid != null : !this$ssid.equals(other$ssid)) return false;
        String this$xctp = this.getXctp();
        String other$xctp = other.getXctp();
        if (this$xctp == null ? other$xctp != null : !this$xctp.equals(other$xctp)) return false;
        String this$xmmclb = this.getXmmclb();
        String other$xmmclb = other.getXmmclb();
        if (this$xmmclb == null ? other$xmmclb != null : !this$xmmclb.equals(other$xmmclb)) return false;
        String this$ssjb = this.getSsjb();
        String other$ssjb = other.getSsjb();
        if (this$ssjb == null ? other$ssjb != null : !this$ssjb.equals(other$ssjb)) return false;
        String this$zbfid = this.getZbfid();
        String other$zbfid = other.getZbfid();
        if (this$zbfid == null ? other$zbfid != null : !this$zbfid.equals(other$zbfid)) return false;
        String this$bmfy = this.getBmfy();
        String other$bmfy = other.getBmfy();
        if (this$bmfy == null ? other$bmfy != null : !this$bmfy.equals(other$bmfy)) return false;
        String this$bsdd = this.getBsdd();
        String other$bsdd = other.getBsdd();
        if (this$bsdd == null ? other$bsdd != null : !this$bsdd.equals(other$bsdd)) return false;
        String this$bsddzdz = this.getBsddzdz();
        String other$bsddzdz = other.getBsddzdz();
        if (this$bsddzdz == null ? other$bsddzdz != null : !this$bsddzdz.equals(other$bsddzdz)) return false;
        String this$bsxxdz = this.getBsxxdz();
        String other$bsxxdz = other.getBsxxdz();
        if (this$bsxxdz == null ? other$bsxxdz != null : !this$bsxxdz.equals(other$bsxxdz)) return false;
        String this$zbdw = this.getZbdw();
        String other$zbdw = other.getZbdw();
        if (this$zbdw == null ? other$zbdw != null : !this$zbdw.equals(other$zbdw)) return false;
        String this$cbdw = this.getCbdw();
        String other$cbdw = other.getCbdw();
        if (this$cbdw == null ? other$cbdw != null : !this$cbdw.equals(other$cbdw)) return false;
        String this$yydw = this.getYydw();
        String other$yydw = other.getYydw();
        if (this$yydw == null ? other$yydw != null : !this$yydw.equals(other$yydw)) return false;
        String this$ssbq = this.getSsbq();
        String other$ssbq = other.getSsbq();
        if (this$ssbq == null ? other$ssbq != null : !this$ssbq.equals(other$ssbq)) return false;
        String this$sszc = this.getSszc();
        String other$sszc = other.getSszc();
        if (this$sszc == null ? other$sszc != null : !this$sszc.equals(other$sszc)) return false;
        String this$bhyy = this.getBhyy();
        String other$bhyy = other.getBhyy();
        if (this$bhyy == null ? other$bhyy != null : !this$bhyy.equals(other$bhyy)) return false;
        String this$bmsxrs = this.getBmsxrs();
        String other$bmsxrs = other.getBmsxrs();
        if (this$bmsxrs == null ? other$bmsxrs != null : !this$bmsxrs.equals(other$bmsxrs)) return false;
        String this$sszt = this.getSszt();
        String other$sszt = other.getSszt();
        if (this$sszt == null ? other$sszt != null : !this$sszt.equals(other$sszt)) return false;
        String this$cjsj = this.getCjsj();
        String other$cjsj = other.getCjsj();
        if (this$cjsj == null ? other$cjsj != null : !this$cjsj.equals(other$cjsj)) return false;
        String this$shzt = this.getShzt();
        String other$shzt = other.getShzt();
        if (this$shzt == null ? other$shzt != null : !this$shzt.equals(other$shzt)) return false;
        String this$sfbswc = this.getSfbswc();
        String other$sfbswc = other.getSfbswc();
        if (this$sfbswc == null ? other$sfbswc != null : !this$sfbswc.equals(other$sfbswc)) return false;
        String this$jzts = this.getJzts();
        String other$jzts = other.getJzts();
        if (this$jzts == null ? other$jzts != null : !this$jzts.equals(other$jzts)) return false;
        String this$bmzt = this.getBmzt();
        String other$bmzt = other.getBmzt();
        if (this$bmzt == null ? other$bmzt != null : !this$bmzt.equals(other$bmzt)) return false;
        String this$ssjbzdz = this.getSsjbzdz();
        String other$ssjbzdz = other.getSsjbzdz();
        if (this$ssjbzdz == null ? other$ssjbzdz != null : !this$ssjbzdz.equals(other$ssjbzdz)) return false;
        String this$xmmclbzdz = this.getXmmclbzdz();
        String other$xmmclbzdz = other.getXmmclbzdz();
        if (this$xmmclbzdz == null ? other$xmmclbzdz != null : !this$xmmclbzdz.equals(other$xmmclbzdz)) return false;
        String this$shztzdz = this.getShztzdz();
        String other$shztzdz = other.getShztzdz();
        if (this$shztzdz == null ? other$shztzdz != null : !this$shztzdz.equals(other$shztzdz)) return false;
        String this$bmztzdz = this.getBmztzdz();
        String other$bmztzdz = other.getBmztzdz();
        if (this$bmztzdz == null ? other$bmztzdz != null : !this$bmztzdz.equals(other$bmztzdz)) return false;
        String this$ybmrs = this.getYbmrs();
        String other$ybmrs = other.getYbmrs();
        if (this$ybmrs == null ? other$ybmrs != null : !this$ybmrs.equals(other$ybmrs)) return false;
        return true;
    }

    /**
     * Folds all 33 fields into one int, in the same order equals compares them, so equal objects
     * always get the same hash. Each step multiplies the running result by 59 and adds the field's
     * String hash, or 43 for null, and int overflow wraps silently. Example: with every earlier
     * field the same, a ybmrs of "" adds 0 at the last step while null adds 43, so the two hashes
     * differ by exactly 43.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ssbh = this.getSsbh();
        result = result * PRIME + ($ssbh == null ? 43 : $ssbh.hashCode());
        final Object $ssmc = this.getSsmc();
        result = result * PRIME + ($ssmc == null ? 43 : $ssmc.hashCode());
        final Object $bskssj = this.getBskssj();
        result = result * PRIME + ($bskssj == null ? 43 : $bskssj.hashCode());
        final Object $bsjssj = this.getBsjssj();
        result = result * PRIME + ($bsjssj == null ? 43 : $bsjssj.hashCode());
        final Object $bmkssj = this.getBmkssj();
        result = result * PRIME + ($bmkssj == null ? 43 : $bmkssj.hashCode());
        final Object $bmjssj = this.getBmjssj();
        result = result * PRIME + ($bmjssj == null ? 43 : $bmjssj.hashCode());
        final Object $ssid = this.getSsid();
        result = result * PRIME + ($ssid == null ? 43 : $ssid.hashCode());
        final Object $xctp = this.getXctp();
        result = result * PRIME + ($xctp == null ? 43 : $xctp.hashCode());
        final Object $xmmclb = this.getXmmclb();
        result = result * PRIME + ($xmmclb == null ? 43 : $xmmclb.hashCode());
        final Object $ssjb = this.getSsjb();
        result = result * PRIME + ($ssjb == null ? 43 : $ssjb.hashCode());
        final Object $zbfid = this.getZbfid();
        result = result * PRIME + ($zbfid == null ? 43 : $zbfid.hashCode());
        final Object $bmfy = this.getBmfy();
        result = result * PRIME + ($bmfy == null ? 43 : $bmfy.hashCode());
        final Object $bsdd = this.getBsdd();
        result = result * PRIME + ($bsdd == null ? 43 : $bsdd.hashCode());
        final Object $bsddzdz = this.getBsddzdz();
        result = result * PRIME + ($bsddzdz == null ? 43 : $bsddzdz.hashCode());
        final Object $bsxxdz = this.getBsxxdz();
        result = result * PRIME + ($bsxxdz == null ? 43 : $bsxxdz.hashCode());
        final Object $zbdw = this.getZbdw();
        result = result * PRIME + ($zbdw == null ? 43 : $zbdw.hashCode());
        final Object $cbdw = this.getCbdw();
        result = result * PRIME + ($cbdw == null ? 43 : $cbdw.hashCode());
        final Object $yydw = this.getYydw();
        result = result * PRIME + ($yydw == null ? 43 : $yydw.hashCode());
        final Object $ssbq = this.getSsbq();
        result = result * PRIME + ($ssbq == null ? 43 : $ssbq.hashCode());
        final Object $sszc = this.getSszc();
        result = result * PRIME + ($sszc == null ? 43 : $sszc.hashCode());
        final Object $bhyy = this.getBhyy();
        result = result * PRIME + ($bhyy == null ? 43 : $bhyy.hashCode());
        final Object $bmsxrs = this.getBmsxrs();
        result = result * PRIME + ($bmsxrs == null ? 43 : $bmsxrs.hashCode());
        final Object $sszt = this.getSszt();
        result = result * PRIME + ($sszt == null ? 43 : $sszt.hashCode());
        final Object $cjsj = this.getCjsj();
        result = result * PRIME + ($cjsj == null ? 43 : $cjsj.hashCode());
        final Object $shzt = this.getShzt();
        result = result * PRIME + ($shzt == null ? 43 : $shzt.hashCode());
        final Object $sfbswc = this.getSfbswc();
        result = result * PRIME + ($sfbswc == null ? 43 : $sfbswc.hashCode());
        final Object $jzts = this.getJzts();
        result = result * PRIME + ($jzts == null ? 43 : $jzts.hashCode());
        final Object $bmzt = this.getBmzt();
        result = result * PRIME + ($bmzt == null ? 43 : $bmzt.hashCode());
        final Object $ssjbzdz = this.getSsjbzdz();
        result = result * PRIME + ($ssjbzdz == null ? 43 : $ssjbzdz.hashCode());
        final Object $xmmclbzdz = this.getXmmclbzdz();
        result = result * PRIME + ($xmmclbzdz == null ? 43 : $xmmclbzdz.hashCode());
        final Object $shztzdz = this.getShztzdz();
        result = result * PRIME + ($shztzdz == null ? 43 : $shztzdz.hashCode());
        final Object $bmztzdz = this.getBmztzdz();
        result = result * PRIME + ($bmztzdz == null ? 43 : $bmztzdz.hashCode());
        final Object $ybmrs = this.getYbmrs();
        result = result * PRIME + ($ybmrs == null ? 43 : $ybmrs.hashCode());
        return result;
    }

    /**
     * Setters store the argument as given, null included, replacing the empty-string default.
     * Changing a field after the object is in a HashSet, or used as a HashMap key, changes its
     * hash, and lookups will then miss it.
     */
    public void setBhyy(String bhyy) {
        this.bhyy = bhyy;
    }

    public void setBmfy(String bmfy) {
        this.bmfy = bmfy;
    }

    public void setBmjssj(String bmjssj) {
        this.bmjssj = bmjssj;
    }

    public void setBmkssj(String bmkssj) {
        this.bmkssj = bmkssj;
    }

    public void setBmsxrs(String bmsxrs) {
        this.bmsxrs = bmsxrs;
    }

    public void setBmzt(String bmzt) {
        this.bmzt = bmzt;
    }

    public void setBmztzdz(String bmztzdz) {
        this.bmztzdz = bmztzdz;
    }

    public void setBsdd(String bsdd) {
        this.bsdd = bsdd;
    }

    public void setBsddzdz(String bsddzdz) {
        this.bsddzdz = bsddzdz;
    }

    public void setBsjssj(String bsjssj) {
        this.bsjssj = bsjssj;
    }

    public void setBskssj(String bskssj) {
        this.bskssj = bskssj;
    }

    public void setBsxxdz(String bsxxdz) {
        this.bsxxdz = bsxxdz;
    }

    public void setCbdw(String cbdw) {
        this.cbdw = cbdw;
    }

    public void setCjsj(String cjsj) {
        this.cjsj = cjsj;
    }

    public void setJzts(String jzts) {
        this.jzts = jzts;
    }

    public void setSfbswc(String sfbswc) {
        this.sfbswc = sfbswc;
    }

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public void setShztzdz(String shztzdz) {
        this.shztzdz = shztzdz;
    }

    public void setSsbh(String ssbh) {
        this.ssbh = ssbh;
    }

    public void setSsbq(String ssbq) {
        this.ssbq = ssbq;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSsjb(String ssjb) {
        this.ssjb = ssjb;
    }

    public void setSsjbzdz(String ssjbzdz) {
        this.ssjbzdz = ssjbzdz;
    }

    public void setSsmc(String ssmc) {
        this.ssmc = ssmc;
    }

    public void setSszc(String sszc) {
        this.sszc = sszc;
    }

    public void setSszt(String sszt) {
        this.sszt = sszt;
    }

    public void setXctp(String xctp) {
        this.xctp = xctp;
    }

    public void setXmmclb(String xmmclb) {
        this.xmmclb = xmmclb;
    }

    public void setXmmclbzdz(String xmmclbzdz) {
        this.xmmclbzdz = xmmclbzdz;
    }

    public void setYbmrs(String ybmrs) {
        this.ybmrs = ybmrs;
    }

    public void setYydw(String yydw) {
        this.yydw = yydw;
    }

    public void setZbdw(String zbdw) {
        this.zbdw = zbdw;
    }

    public void setZbfid(String zbfid) {
        this.zbfid = zbfid;
    }

    /**
     * Lists all 33 fields in declaration order as name=value pairs. String concatenation renders a
     * null field as the text null and an empty one as nothing after the equals sign.
     */
    @Override
    public String toString() {
        return "HyMatchHot(ssbh=" + this.getSsbh() + ", ssmc=" + this.getSsmc() + ", bskssj=" + this.getBskssj() + ", bsjssj=" + this.getBsjssj() + ", bmkssj=" + this.getBmkssj() + ", bmjssj=" + this.getBmjssj() + ", ssid=" + this.getSsid() + ", xctp=" + this.getXctp() + ", xmmclb=" + this.getXmmclb() + ", ssjb=" + this.getSsjb() + ", zbfid=" + this.getZbfid() + ", bmfy=" + this.getBmfy() + ", bsdd=" + this.getBsdd() + ", bsddzdz=" + this.getBsddzdz() + ", bsxxdz=" + this.getBsxxdz() + ", zbdw=" + this.getZbdw() + ", cbdw=" + this.getCbdw() + ", yydw=" + this.getYydw() + ", ssbq=" + this.getSsbq() + ", sszc=" + this.getSszc() + ", bhyy=" + this.getBhyy() + ", bmsxrs=" + this.getBmsxrs() + ", sszt=" + this.getSszt() + ", cjsj=" + this.getCjsj() + ", shzt=" + this.getShzt() + ", sfbswc=" + this.getSfbswc() + ", jzts=" + this.getJzts() + ", bmzt=" + this.getBmzt() + ", ssjbzdz=" + this.getSsjbzdz() + ", xmmclbzdz=" + this.getXmmclbzdz() + ", shztzdz=" + this.getShztzdz() + ", bmztzdz=" + this.getBmztzdz() + ", ybmrs=" + this.getYbmrs() + ")";
    }

    /**
     * Leaves every field at its "" default; callers fill the record through the setters.
     */
    public HyMatchHot() {
    }

    /**
     * Reads the eleven parcelled fields in exactly the order writeToParcel writes them; swapping
     * any two lines here or there shifts every later value into the wrong field. Field
     * initializers run before this body, so the 22 fields not read keep "", and a field written as
     * null comes back as null.
     */
    protected HyMatchHot(Parcel in) {
        // readString returns values by position in the Parcel, not by name, so this line takes the
        // first string written, which is ssbh.
        ssbh = in.readString();
        ssmc = in.readString();
        bskssj = in.readString();
        ssid = in.readString();
        xctp = in.readString();
        xmmclb = in.readString();
        ssjb = in.readString();
        bmfy = in.readString();
        bsdd = in.readString();
        bmzt = in.readString();
        bsddzdz = in.readString();
    }

    /**
     * Android looks up this public static final field by name when rebuilding the object from a
     * Parcel. createFromParcel hands the Parcel to the protected constructor, and newArray returns
     * an array whose slots are all null.
     */
    public static final Creator<HyMatchHot> CREATOR = new Creator<HyMatchHot>() {
        @Override
        public HyMatchHot createFromParcel(Parcel in) {
            return new HyMatchHot(in);
        }

        @Override
        public HyMatchHot[] newArray(int size) {
            return new HyMatchHot[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so the Parcel carries no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eleven fields in an order the Parcel constructor mirrors, and ignores the flags
     * argument. Adding a field to the transfer means adding a writeString here and a readString at
     * the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Whatever is written first is read first, so ssbh must stay the first readString in the
        // constructor.
        dest.writeString(ssbh);
        dest.writeString(ssmc);
        dest.writeString(bskssj);
        dest.writeString(ssid);
        dest.writeString(xctp);
        dest.writeString(xmmclb);
        dest.writeString(ssjb);
        dest.writeString(bmfy);
        dest.writeString(bsdd);
        dest.writeString(bmzt);
        dest.writeString(bsddzdz);
    }
}
