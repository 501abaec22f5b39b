/*
 * Fetches the install referrer that the com.huawei.appmarket app exposes through a content
 * provider and converts it with GalleryReferrerInfo.toReferrer. The query runs inside a Callable
 * handed to k.c, after two checks. First, the store app must be installed at or above a fixed
 * version code. Second, it must be a system app or carry the expected SHA-256 signature. A missing
 * or older store app raises an AppLinkingException with code 102; a failed signature check or an
 * empty cursor yields null.
 */
package com.huawei.agconnect.applinking.impl.referrer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.huawei.agconnect.applinking.AppLinkingException;
import com.huawei.agconnect.applinking.ReferrerProvider;
import com.huawei.agconnect.common.api.PackageUtils;
import com.huawei.agconnect.common.appinfo.SafeAppInfo;

import ec.h_2;
import ec.k;

import java.util.concurrent.Callable;

class GalleryReferrerProvider implements ReferrerProvider {
    private static final String GALLERY_PACKAGE_URI             = "content://com.huawei.appmarket.commondata/item/5";

    public GalleryReferrerProvider() {
    }

    @Override
    public h_2<String> getCustomReferrer(Context context) {
        return k.c(new Callable<String>() {
            @Override
            public String call() throws AppLinkingException {
                return queryReferrer();
            }

            private String queryReferrer() throws AppLinkingException {

                if (!isVersionValid(context)) {
                    throw new AppLinkingException("not find allowable app gallery package", 102);
                }

                // A system app skips the signature check; otherwise a signature mismatch returns
                // null rather than throwing.
                if (!PackageUtils.isSystemApplication(context, "com.huawei.appmarket") && !isSignatureValid(context)) {
                    return null;
                }
                Cursor cursor = null;

                try {
                    Uri uri = Uri.parse(GALLERY_PACKAGE_URI);
                    // This app's package name is the only selection argument, and only the first
                    // row of the result is used.
                    cursor = context.getContentResolver().query(uri, null, null, new String[]{context.getPackageName()}, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // Columns are read by index: 0 referrer, 1 version, 2 timestamp, 3 update
                        // time, 4 version name, 5 code. A null or non-numeric value in columns 1
                        // to 3 throws NumberFormatException out of the callable.
                        long version = Long.parseLong(cursor.getString(1));
                        String referrer = cursor.getString(0);
                        String versionName = cursor.getString(4);
                        long updateTime = Long.parseLong(cursor.getString(3));
                        long timestamp = Long.parseLong(cursor.getString(2));
                        String code = cursor.getString(5);
                        GalleryReferrerInfo data = new GalleryReferrerInfo(referrer, version, updateTime, timestamp, versionName, code);
                        return data.toReferrer();
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return null;
            }
        });

    }

    private boolean isVersionValid(Context context) {
        PackageInfo packageInfo = SafeAppInfo.safeGetPackageInfo(context.getPackageManager(), "com.huawei.appmarket", 16384);
        if (packageInfo != null) {
            long version;
            // getLongVersionCode exists only from API 28; older releases read the int versionCode
            // field.
            if (Build.VERSION.SDK_INT >= 28) {
                version = packageInfo.getLongVersionCode();
            } else {
                version = packageInfo.versionCode;
            }
            return version >= 100400300;
        }
        return false;
    }

    /**
     * Compares against a fixed upper-case hex digest. Any difference in the returned string,
     * including letter case or null, fails the check.
     */
    private boolean isSignatureValid(Context context) {
        String gallerySignature = "3BAF59A2E5331C30675FAB35FF5FFF0D116142D3D4664F1C3CB804068B40614F";
        String realSign = PackageUtils.getInstalledAppSign256(context, "com.huawei.appmarket");
        return gallerySignature.equals(realSign);
    }

}
