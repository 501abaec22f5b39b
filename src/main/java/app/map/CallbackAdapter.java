/*
 * Routes several unrelated callbacks through one object that holds an untyped target, and each
 * callback method casts that target to the one type it needs. An instance therefore works only as
 * the callback that matches what it was built with. The feature-query path shows the station whose
 * id matches the first queried map feature during the layout's initial load. The download check
 * asks for a file unless a local copy is equally new or newer. The task listener turns a
 * location-settings result into either a listener call or a settings resolution request.
 */
package app.map;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.location.LocationSettingsResponse;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.LiveTrackingClient;
import com.mapbox.common.location.compat.LocationEngineImpl;
import com.mapbox.geojson.Feature;
import com.mapbox.maps.QueriedFeature;
import com.mapbox.maps.QueryFeaturesCallback;
import com.synomex.trugoapp.model.entity.Station;
import com.synomex.trugoapp.view.layout.TrugoMapLayout;

import events.BundleHandler;

import location.HmsLocationProvider;
import location.LocationBase;

import logging.Logger;

import results.CompletionListener;
import results.ResultTask;

import vdr.VdrFileManager;

import java.util.List;
import java.util.Objects;

public final class CallbackAdapter implements BundleHandler, com.huawei.location.lite.common.util.filedownload.f_2,
        Expected.Action, QueryFeaturesCallback, CompletionListener {
    /**
     * Every callback casts this field again on each call, so a target of the wrong type throws
     * ClassCastException only when a callback fires, not at construction.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * Needs a LocationEngineImpl target and a LiveTrackingClient argument; both pass unchanged to
     * LocationEngineImpl.a.
     */
    @Override
    public final void run(Object obj) {
        LocationEngineImpl.a((LocationEngineImpl) this.target, (LiveTrackingClient) obj);
    }

    @Override // com.mapbox.maps.QueryFeaturesCallback
    public final void run(Expected<String, List<QueriedFeature>> queriedFeatures) {
        TrugoMapLayout trugoMapLayout = (TrugoMapLayout) this.target;
        com.bumptech.glide.manager.b_2.m(trugoMapLayout, "this$0");
        com.bumptech.glide.manager.b_2.m(queriedFeatures, "it");
        // Results that arrive after the initial load, and error results, are dropped with no
        // effect.
        if (trugoMapLayout.initialLoad && queriedFeatures.isValue()) {
            List<QueriedFeature> value = queriedFeatures.getValue();
            com.bumptech.glide.manager.b_2.j(value);
            if (!value.isEmpty()) {
                List<QueriedFeature> value1 = queriedFeatures.getValue();
                com.bumptech.glide.manager.b_2.j(value1);
                Feature feature = value1.get(0).getFeature();
                com.bumptech.glide.manager.b_2.l(feature, "it.value!![0].feature");
                JsonObject properties = feature.properties();
                // The id becomes its JSON text, e.g. 42 for a numeric id. It becomes the string
                // "null" when the feature has no properties or no id.
                String valueOf = String.valueOf(properties != null ? properties.get("id") : null);
                List<Station> stations = trugoMapLayout.stations;
                Station selected = null;
                if (stations != null) {
                    // first station whose id matches the clicked feature's id
                    for (Station station : stations) {
                        Integer id = station.getId();
                        if (com.bumptech.glide.manager.b_2.h(id != null ? id.toString() : null, valueOf)) {
                            selected = station;
                            break;
                        }
                    }
                }
                // With no match or a null station list, neither call runs, so this callback does
                // not finish startup. The station is shown before finishStartup runs.
                if (selected != null) {
                    trugoMapLayout.showStation(selected, true, true);
                    TrugoMapLayout.finishStartup(trugoMapLayout);
                }
            }
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        ((ClientHolder) this.target).handler.restoreState(bundle);
    }

    @Override // com.huawei.location.lite.common.util.filedownload.f_2
    public final boolean b(DownLoadFileBean downLoadFileBean) {
        // Returns true to request the download: always when no local file exists, otherwise only
        // when the server version sorts after the stored one.
        VdrFileManager fileManager = (VdrFileManager) this.target;
        Objects.requireNonNull(fileManager);
        String version = downLoadFileBean.getFileAccessInfo().getVersion();
        if (fileManager.hasLocalFile()) {
            String str = fileManager.localVersion;
            Logger.log("VdrFileManager", "versionNumFromServer is: " + version + ", versionNumSp is: " + str);
            // String compareTo orders character by character, so "1.2" beats "1.1", and an equal
            // version returns false.
            if (!(version.compareTo(str) > 0)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onComplete(ResultTask task) {
        // getResult throws ApiException when the settings check failed. A successful check
        // notifies the listener only if location is usable and a listener is set.
        HmsLocationProvider hmsLocationProvider = (HmsLocationProvider) this.target;
        com.bumptech.glide.manager.b_2.m(hmsLocationProvider, "this$0");
        try {
            // lets the compiler accept the ApiException catch below
            if (false) {
                throw (ApiException) null;
            }
            if (((LocationSettingsResponse) task.getResult()).getLocationSettingsStates().isLocationUsable()) {
                LocationBase.LocationListener locationListener = hmsLocationProvider.listener;
                if (locationListener != null) {
                    locationListener.onSettingsAccepted();
                }
            }
        } catch (ApiException exception) {
            // 6: the settings can be resolved by asking the user
            if (exception.getStatusCode() == 6) {
                // Any other status code is ignored. The resolution UI starts from the provider's
                // activity, so its outcome comes back to that activity's result callback under
                // SETTINGS_REQUEST_CODE.
                try {
                    ((ResolvableApiException) exception).startResolutionForResult(hmsLocationProvider.getActivity(), LocationBase.SETTINGS_REQUEST_CODE);
                } catch (Exception resolutionException) {
                    resolutionException.printStackTrace();
                }
            }
        }
    }
}
