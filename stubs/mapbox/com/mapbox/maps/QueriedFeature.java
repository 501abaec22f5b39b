// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps;

import com.mapbox.geojson.Feature;

/** One feature found by queryRenderedFeatures, with the id of the source that holds it. */
public class QueriedFeature {
    private final Feature feature;
    private final String source;

    public QueriedFeature(Feature feature, String source) {
        this.feature = feature;
        this.source = source;
    }

    public Feature getFeature() {
        return feature;
    }

    public String getSource() {
        return source;
    }
}
