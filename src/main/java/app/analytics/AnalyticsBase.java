package app.analytics;

import measurement.MeasurementApi;

/**
 * Base class for {@link MeasurementApi} implementations.
 */
public abstract class AnalyticsBase implements MeasurementApi {
}
