/*
 * Holds process-wide settings in static fields: a log verbosity grade, base URLs for several
 * environments, a release-mode flag, a signing key string, and the AES key set that
 * initializationAesKey creates.
 */
package com.zenlenix.common;

import java.security.GeneralSecurityException;

public class BaseConstant {
    public static int APP_LOG_GRADE = 1;//1在测试阶段 用来显示各种输出日志   2上线运营 日志要更少

public static final String BASE_URL = "http://devapi.example/jx_app_api/";
    public static final String BASE_URL_DEBUG = "http://203.0.113.10/JXRescueApi/";
    public static final String BASE_URL_DEBUG2 = "https://dev.example/JXRescueApi/";
    public static final String BASE_URL_DEBUG3 = "http://203.0.113.20:10890/jx_app_api/";
    public static final String BASE_URL_DEBUG4 = "http://devapi.example/jx_app_api/";
    public static final String BASE_URL_RELEASE = "https://api.example:50443/JXRescueApi/";
    public static final String BASE_URL_RELEASE2 = "https://api.example:50443/jx_app_api/";
    public static boolean IS_RELEASE_MODE = true;

    public static String SIGN_KEY = "";

    public static AesCbcWithIntegrity.SecretKeys AES_KEY;

    /**
     * Creates a fresh key set on every call and stores it in AES_KEY, replacing any earlier one.
     * If generation throws GeneralSecurityException, the trace is printed and the previous AES_KEY
     * is returned, which is null on the first call.
     */
    public static AesCbcWithIntegrity.SecretKeys  initializationAesKey(){

        try {
            AES_KEY =  AesCbcWithIntegrity.generateKey();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        return  AES_KEY;
    }

}
