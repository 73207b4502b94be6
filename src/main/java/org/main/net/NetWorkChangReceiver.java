/*
 * Receives broadcasts and passes connectivity changes to a NetworkListener given through
 * setListener. A wifi state change is only logged. A connectivity broadcast that carries network
 * info calls onConnected when the network is connected, available and of mobile or wifi type, and
 * calls onDisconnected in every other state. The listener must be set before the first
 * connectivity broadcast arrives, because it is called without a null check.
 */
package org.main.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public class NetWorkChangReceiver extends BroadcastReceiver {
    private NetworkListener listener;
    @Override
    public void onReceive(Context context, Intent intent) {

        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // 0 is only the fallback used when the extra is absent.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);

                Log.e("TAG", "wifiState:" + wifiState);

        }
        //监听网络变化
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo parcelableExtra = intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo.State networkInfoState = parcelableExtra.getState();// 得到网络连接状态
                // A connected network of some other type matches no case and notifies nobody,
                // while any state other than connected and available goes to onDisconnected
                // whatever its type.
                if (NetworkInfo.State.CONNECTED == networkInfoState && parcelableExtra.isAvailable()) {
                    switch (parcelableExtra.getType()) {
                        case ConnectivityManager.TYPE_MOBILE:// 手机网络
                        case ConnectivityManager.TYPE_WIFI:
                            Log.i("TAG", getNetworkName(parcelableExtra.getType()) + "连上");
                            listener.onConnected();
                            break;
                    }

                } else {
                    Log.i("TAG", getNetworkName(parcelableExtra.getType()) + "断开");
                    listener.onDisconnected();

                }
            }
        }
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    /**
     * 获取网络名称
     */
    private String getNetworkName(int type) {
        // Types other than mobile and wifi get an empty name, so the log shows only the status
        // text.
        String name = "";
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                name = "3G网络数据";
                break;
            case ConnectivityManager.TYPE_WIFI:
                name = "WIFI网络";
                break;
        }
        return name;
    }


}
