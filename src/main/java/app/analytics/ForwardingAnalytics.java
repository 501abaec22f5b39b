/*
 * Implements the measurement API by passing every call, with its arguments unchanged, to one
 * wrapped MeasurementApi and returning that object's result. Any state, threading or call-order
 * rules therefore belong to the delegate; this class adds none.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.MeasurementApi;

/**
 * The class and all its overrides are final, so no subclass can alter or intercept the forwarding.
 */
public final class ForwardingAnalytics extends AnalyticsBase{
  /**
   * Set once in the constructor with no null check; a null delegate throws NullPointerException on
   * the first forwarded call rather than at construction.
   */
  public final MeasurementApi delegate;

  public ForwardingAnalytics(MeasurementApi delegate){
    super();
    this.delegate = delegate;
  }

  @Override
  public final List getEntries(String key, String name) {
    return this.delegate.getEntries(key, name);
  }

  @Override
  public final Map getEntryMap(String key, String name, boolean flag) {
    return this.delegate.getEntryMap(key, name, flag);
  }

  @Override
  public final long nextId() {
    return this.delegate.nextId();
  }

  @Override
  public final void setEntry(Bundle bundle) {
    this.delegate.setEntry(bundle);
  }

  @Override
  public final void clearEntry(String key, String name, Bundle bundle) {
    this.delegate.clearEntry(key,name,bundle);
  }

  @Override
  public final String getCurrentName() {
    return this.delegate.getCurrentName();
  }

  @Override
  public final String getCurrentClassName() {
    return this.delegate.getCurrentClassName();
  }

  @Override
  public final void beginExposure(String name) {
    this.delegate.beginExposure(name);
  }

  @Override
  public final void logEvent(String key, String name, Bundle bundle) {
    this.delegate.logEvent(key, name, bundle);
  }

  @Override
  public final void endExposure(String name) {
    this.delegate.endExposure(name);
  }

  @Override
  public final String getAppId() {
    return this.delegate.getAppId();
  }

  @Override
  public final String getInstanceId() {
    return this.delegate.getInstanceId();
  }

  @Override
  public final int getMaxCount(String name) {
    return this.delegate.getMaxCount(name);
  }
}
