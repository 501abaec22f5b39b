package app.storage;

import com.google.auto.value.AutoValue;

/**
 * Value type pairing a stored event id with its transport context and metadata.
 */
@AutoValue
public abstract class PersistedEvent {
  public abstract long getEventId();

  public abstract v5.q_2 getTransportContext();

  public abstract v5.m_2 getMetadata();
}
