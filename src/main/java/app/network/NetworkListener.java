package app.network;

import com.norvarel.framework.core.network.NetworkType;

/**
 * 网络切换监听器
 */
public interface NetworkListener {

    /**
     * Called when the network of device has changed.
     *
     * @param netType network type
     */
    void onNetworkChanged(NetworkType netType);

    /**
     * Called when the network of device is disconnected.
     */
    void onNetworkLost();
}
