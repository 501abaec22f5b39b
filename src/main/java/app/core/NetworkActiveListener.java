/*
 * When the system reports the network active, this listener runs a HideNetworkErrorRef for its
 * NetworkManager with zero delay. It does so only while that manager's infoLayout is non-null.
 */
package app.core;

import android.net.ConnectivityManager;

/** 网络变为活跃时，若信息布局存在，则立即执行HideNetworkErrorRef */
public final class NetworkActiveListener
    implements ConnectivityManager.OnNetworkActiveListener {

  public final NetworkManager owner;

  public NetworkActiveListener(NetworkManager self) {
    owner = self;
  }

  @Override
  public final void onNetworkActive() {

    if (owner.infoLayout != null) {
      owner.mDelayedActionHelper.invokeDelayed( new HideNetworkErrorRef(owner), 0L/*时延为0*/);
    }

  }

}
