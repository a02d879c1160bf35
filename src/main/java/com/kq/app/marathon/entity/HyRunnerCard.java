/*
 * Holds a runner card's profile as string fields and lets Android pass it between components
 * inside a Parcel, with Lombok generating accessors, equals, hashCode and toString. writeToParcel
 * writes all 25 fields in a fixed order, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in that same order. Parcel strings carry no field names, so
 * both lists must stay aligned: adding, removing or reordering a field on one side only shifts
 * every later value into the wrong field.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * <p>
 * 功能描述:跑者卡详情
 */
@SuppressWarnings("ALL")
@Data
public class HyRunnerCard implements Parcelable {
    /**
     * #档案id
     */
    private String pzid;
    /**
     * #姓名
     */
    private String xm;
    /**
     * #国籍
     */
    private String gj;
    /**
     * #证件类型
     */
    private String zjlx;
    /**
     * #证件号码
     */
    private String zjhm;
    /**
     * #性别
     */
    private String xb;
    /**
     * #出生年月
     */
    private String csrq;
    /**
     * #手机号
     */
    private String sjh;
    /**
     * 邮箱
     */
    private String yx;
    /**
     * #现居地址
     */
    private String xjdz;
    /**
     * #现居住地地址名称
     */
    private String xjdzmc;
    /**
     * #详细地址
     */
    private String xxdz;
    /**
     * 紧急联系人
     */
    private String jjlxr;
    /**
     * 紧急联系人电话
     */
    private String jjlxrdh;
    /**
     * #服装尺寸
     */
    private String fzcc;
    /**
     * #血型
     */
    private String xx;
    /**
     * #推介招募点名称
     */
    private String tjzm;
    /**
     * #推介招募点名称id
     */
    private String tjzmid;
    /**
     * #参赛招募点名称
     */
    private String cszm;
    /**
     * #参赛招募点名称ID
     */
    private String cszmid;
    /**
     * 头像
     */
    private String avatar;
    /**
     * #头像id
     */
    private String avatarid;
    /**
     * #accountid
     */
    private String accountid;
    private String gx;
    /**
     * #昵称
     */
    private String nickname;

	@Override
	public int describeContents() {
		// Zero is correct because every field is a String and none is a file descriptor needing
		// special handling.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeString accepts null and readString returns it as null, so unset fields survive the
		// round trip unchanged.
		dest.writeString(this.pzid);
		dest.writeString(this.xm);
		dest.writeString(this.gj);
		dest.writeString(this.zjlx);
		dest.writeString(this.zjhm);
		dest.writeString(this.xb);
		dest.writeString(this.csrq);
		dest.writeString(this.sjh);
		dest.writeString(this.yx);
		dest.writeString(this.xjdz);
		dest.writeString(this.xjdzmc);
		dest.writeString(this.xxdz);
		dest.writeString(this.jjlxr);
		dest.writeString(this.jjlxrdh);
		dest.writeString(this.fzcc);
		dest.writeString(this.xx);
		dest.writeString(this.tjzm);
		dest.writeString(this.tjzmid);
		dest.writeString(this.cszm);
		dest.writeString(this.cszmid);
		dest.writeString(this.avatar);
		dest.writeString(this.avatarid);
		dest.writeString(this.accountid);
		// nickname is written last, after gx.
		dest.writeString(this.gx);
		dest.writeString(this.nickname);
	}

    /**
     * Leaves every field null, for callers that fill the card through the Lombok setters.
     */
    public HyRunnerCard() {
    }

	/**
	 * Each read must mirror the matching write; for example, a field appended after nickname in
	 * writeToParcel must also be read after nickname here.
	 */
	protected HyRunnerCard(Parcel in) {
		this.pzid = in.readString();
		this.xm = in.readString();
		this.gj = in.readString();
		this.zjlx = in.readString();
		this.zjhm = in.readString();
		this.xb = in.readString();
		this.csrq = in.readString();
		this.sjh = in.readString();
		this.yx = in.readString();
		this.xjdz = in.readString();
		this.xjdzmc = in.readString();
		this.xxdz = in.readString();
		this.jjlxr = in.readString();
		this.jjlxrdh = in.readString();
		this.fzcc = in.readString();
		this.xx = in.readString();
		this.tjzm = in.readString();
		this.tjzmid = in.readString();
		this.cszm = in.readString();
		this.cszmid = in.readString();
		this.avatar = in.readString();
		this.avatarid = in.readString();
		this.accountid = in.readString();
		this.gx = in.readString();
		this.nickname = in.readString();
	}

	/**
	 * Android finds this static field by the exact name CREATOR when unparceling, so renaming it
	 * breaks reading cards back.
	 */
	public static final Creator<HyRunnerCard> CREATOR = new Creator<HyRunnerCard>() {
		@Override
		public HyRunnerCard createFromParcel(Parcel source) {
			return new HyRunnerCard(source);
		}

		@Override
		public HyRunnerCard[] newArray(int size) {
			// Returns an array of nulls, which the Parcel fills when reading typed arrays.
			return new HyRunnerCard[size];
		}
	};
}
