// Stand-in for Huawei Mobile Services' HuaweiApiAvailability (the HMS SDK is not served here), written from the
// app's calls: this "device" has no Huawei Mobile Services, so the check answers that they are missing.
package com.huawei.hms.api;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;

public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
