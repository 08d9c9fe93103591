package com.dralero.cpay.midsdk.dev.define;

/**
 * [OLED设备]抽象实现类
 */
public abstract class AbsOledDev implements IOledDev {
}
