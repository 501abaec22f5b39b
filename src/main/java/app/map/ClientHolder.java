/*
 * Holds a replaceable engine and bundle handler, both starting as default instances, plus a list,
 * and registers an IndexedCallback with index 1 on the deferred connector.
 */
package app.map;

import callbacks.IndexedCallback;

import connector.Connector;

import deferred.Deferred;

import events.BundleHandler;

import handlers.DefaultBundleHandler;

import providers.DeferredProvider;

import sources.DefaultSource;
import sources.Source;

import java.util.ArrayList;

public final class ClientHolder {
    public volatile Source engine;
    public volatile BundleHandler handler;
    public final ArrayList listeners;
    /**
     * The deferred must be a DeferredProvider. Registration comes last so that a callback run at
     * once sees every field set.
     */
    public ClientHolder(Deferred<Connector> deferred) {
        this.engine = new DefaultSource();
        this.handler = new DefaultBundleHandler();
        listeners = new ArrayList<>();
        ((DeferredProvider) deferred).whenAvailable(new IndexedCallback(this, 1));
    }
}
