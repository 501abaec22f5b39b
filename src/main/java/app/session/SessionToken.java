/*
 * Gson maps the token and expireTime JSON keys onto these two fields through @SerializedName, so
 * renaming the Java fields leaves the JSON format unchanged.
 */
package app.session;

import com.google.gson.annotations.SerializedName;

/**
 * JSON form of a token and its expiry time.
 */
public final class SessionToken {

    @SerializedName("token")
    private String token;

    @SerializedName("expireTime")
    private long expireTime;

    public final String getToken() {
        return token;
    }

    public final long getExpireTime() {
        return expireTime;
    }

    public final void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
