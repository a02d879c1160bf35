/*
 * Carries a token response plus the signed-in user's identity fields, and lets Android pass it
 * between components as a Parcelable. Lombok supplies the accessors, equals, hashCode and
 * toString. Because a constructor is written, @Data adds none, so the Parcel constructor is the
 * only declared one. writeToParcel and that constructor must stay in lockstep, walking the same
 * fields in the same order with the same types. CREATOR is the hook the framework uses to rebuild
 * instances.
 */
package com.kq.app.marathon.entity;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class UserToken implements Parcelable {
    private String access_token;
    private String token_type;
    private String refresh_token;
    /**
     * The only int field, so it alone uses writeInt and readInt; moving it in either method shifts
     * every later value into the wrong field.
     */
    private int expires_in;
    private String scope;
    private String tenant_id;
    private String user_name;
    private String real_name;
    private String avatar;
    private String client_id;
    private String role_name;
    private String license;
    private String post_id;
    private String user_id;
    private String role_id;
    private String oauth_id;
    private String nick_name;
    private String dept_id;
    private String account;
    private String jti;

    /**
     * Returns 0 because no field is a file descriptor needing the special contents flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty fields in declaration order; a Parcel stores no field names, so reading
     * back depends purely on position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.access_token);
        parcel.writeString(this.token_type);
        parcel.writeString(this.refresh_token);
        parcel.writeInt(this.expires_in);
        parcel.writeString(this.scope);
        parcel.writeString(this.tenant_id);
        parcel.writeString(this.user_name);
        parcel.writeString(this.real_name);
        parcel.writeString(this.avatar);
        parcel.writeString(this.client_id);
        parcel.writeString(this.role_name);
        parcel.writeString(this.license);
        parcel.writeString(this.post_id);
        parcel.writeString(this.user_id);
        parcel.writeString(this.role_id);
        parcel.writeString(this.oauth_id);
        parcel.writeString(this.nick_name);
        parcel.writeString(this.dept_id);
        parcel.writeString(this.account);
        parcel.writeString(this.jti);
    }

    /**
     * Reads in exactly the write order, and null strings come back as null; a new field must be
     * added to both methods at the same position.
     */
    protected UserToken(Parcel in) {
        this.access_token = in.readString();
        this.token_type = in.readString();
        this.refresh_token = in.readString();
        this.expires_in = in.readInt();
        this.scope = in.readString();
        this.tenant_id = in.readString();
        this.user_name = in.readString();
        this.real_name = in.readString();
        this.avatar = in.readString();
        this.client_id = in.readString();
        this.role_name = in.readString();
        this.license = in.readString();
        this.post_id = in.readString();
        this.user_id = in.readString();
        this.role_id = in.readString();
        this.oauth_id = in.readString();
        this.nick_name = in.readString();
        this.dept_id = in.readString();
        this.account = in.readString();
        this.jti = in.readString();
    }

    /**
     * Used by the framework, for example when reading Intent extras, to rebuild instances;
     * newArray only allocates the typed array.
     */
    public static final Parcelable.Creator<UserToken> CREATOR = new Parcelable.Creator<UserToken>() {
        @Override
        public UserToken createFromParcel(Parcel source) {
            return new UserToken(source);
        }

        @Override
        public UserToken[] newArray(int size) {
            return new UserToken[size];
        }
    };
}
