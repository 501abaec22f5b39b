/*
 * AutoValue value type pairing a stored event's database id with its transport context and event
 * data.
 */
package app.storage;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PersistedEvent {
  public abstract long getEventId();

  public abstract TransportContext getTransportContext();

  public abstract EventInternal getMetadata();
}
