/*
 * Base for contactless card devices; logRemoteExp logs remote-service failures.
 */
package com.dralero.cpay.midsdk.dev.define;

/**
 * [非接设备]抽象实现类
 */
public abstract class AbsRfCardDev implements IRfCardDev {

    protected void logRemoteExp(String info) {
        logger.warn(TAG, info + "，远程服务异常");
    }
}
