package com.zenlenix.receiver;

import com.zenlenix.utils.HttpStatus;

/**
 * Told by NetStateReceiver when the connection comes up or goes away.
 */
public interface NetChangeObserver {

    void onNetConnected(HttpStatus.NetType type);

    void onNetDisConnect();
}
