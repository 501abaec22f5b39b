/*
 * Declares abstract methods only, so the implementing class decides all behaviour. getEntries and
 * getEntryMap return raw List and Map types, so callers have to cast the elements themselves.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement calls that app.analytics.ForwardingAnalytics passes on to its delegate.
 */
public interface MeasurementApi {
  List getEntries(String key, String name);

  Map getEntryMap(String key, String name, boolean flag);

  long nextId();

  void setEntry(Bundle bundle);

  void clearEntry(String key, String name, Bundle bundle);

  String getCurrentName();

  String getCurrentClassName();

  void beginExposure(String name);

  void logEvent(String key, String name, Bundle bundle);

  void endExposure(String name);

  String getAppId();

  String getInstanceId();

  int getMaxCount(String name);
}
