/*
 * Supplies constant version data through static getters: a change-log string, an integer code and
 * a dotted name string.
 */
package com.dralero.cpay.midsdk;

/**
 * 功能： 获取中间层版本信息
 *
 */
@SuppressWarnings("unused")
public final class MidLayerVersion {
	
    private static String versionLog = "1.更换jar包3.0.8_20161209";
    public static String getVersionLog(){
    	return versionLog;
    }
    public static int getVersionCode(){
    	return 38;
    }
    public static String getVersionName(){
    	return "4.0.7.3";
    }
    
}
