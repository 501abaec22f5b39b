/*
 * Static helpers for referrer handling: they map a route policy to a one-character region code,
 * read one query parameter from a URL string, and split a URL-encoded referrer into a key/value
 * map. ReferrerManager passes each raw referrer to parseReferrer and then reads the agc_click_id
 * entry from the map it returns.
 */
package com.huawei.agconnect.applinking.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.agconnect.AGCRoutePolicy;
import com.huawei.agconnect.common.api.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class ReferrerUtils {
    /**
     * A null or unrecognised policy falls back to "0", the same code CHINA gets, because equals is
     * called on the constants and returns false for null.
     */
    public static String toRegionCode(AGCRoutePolicy routePolicy) {
        if (AGCRoutePolicy.CHINA.equals(routePolicy)) {
            return "0";
        } else if (AGCRoutePolicy.GERMANY.equals(routePolicy)) {
            return "1";
        } else if (AGCRoutePolicy.RUSSIA.equals(routePolicy)) {
            return "2";
        } else if (AGCRoutePolicy.SINGAPORE.equals(routePolicy)) {
            return "3";
        }
        return "0";
    }

    /**
     * Returns null for null input, or when getQueryParameter throws UnsupportedOperationException
     * because the URI is not hierarchical (for example mailto:x).
     */
    public static String getQueryParameter2(String url, String key) {
        if (url == null || key == null) {
            return null;
        }
        try {
            Uri parse = Uri.parse(url);
            return parse.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    public static HashMap<String, String> parseReferrer(String referrer) {
        HashMap<String, String> referrerParams = new HashMap<String, String>();
        if (referrer == null) {
            return referrerParams;
        }
        try {
            // The whole string is decoded before it is split, so encoded separators such as %26
            // and %3D act as & and =. Each key and value is then decoded a second time below.
            referrer = URLDecoder.decode(referrer, "UTF-8");
            String[] split = referrer.split("&");
            for (String p : split) {
                if (TextUtils.isEmpty(p)) {
                    continue;
                }
                String split2;
                // A pair uses '-' as its separator only when it has a '-' and no '='. For example,
                // agc_click_id-42 gives agc_click_id → 42.
                if (!p.contains("=") && p.contains("-")) {
                    split2 = "-";
                } else {
                    split2 = "=";
                }
                String[] kv = p.split(split2);
                // Only the first two pieces are kept, so a=b=c stores a → b. A piece with no
                // value, such as k=, splits to one element and is dropped. A repeated key keeps
                // its last value.
                if (kv != null && kv.length > 1) {
                    referrerParams.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            Logger.e("AppLinkingSDK", "decode referrer fail : " + referrer);
        } catch (IllegalArgumentException e) {
            Logger.e("AppLinkingSDK", "decode referrer illegal fail", e);
        }
        return referrerParams;
    }
}
