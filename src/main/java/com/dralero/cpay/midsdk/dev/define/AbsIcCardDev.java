/*
 * Base for IC card devices; logRemoteExp logs remote-service failures.
 */
package com.dralero.cpay.midsdk.dev.define;

/**
 * [IC卡设备]抽象实现类
 */
public abstract class AbsIcCardDev implements IIcCardDev {

    protected void logRemoteExp(String info) {
        logger.warn(TAG, info + "，远程服务异常");
    }
}
