/*
 * Callbacks for sign-in and network state changes, each returning a boolean.
 */
package app.core;

public interface ConnectivityListener {

  public boolean onLoginChanged(boolean isLogin);

  public boolean onNetworkChanged(boolean isConnected);
}
