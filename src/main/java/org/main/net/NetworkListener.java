/*
 * Callback pair that NetWorkChangReceiver calls when a mobile or wifi network connects or when a
 * network drops.
 */
package org.main.net;

public interface NetworkListener {
   void onConnected();
   void onDisconnected();

}
