/*
 * Intent extra keys that VersionUpdateConfig writes and VersionUpdateService reads back.
 */
package com.belrero.updatalibrary.config;

public class Config {
    public static final String DOWNLOAD_URL = "download_url";
    public static final String NOTIFICATION_TITLE = "notification_title";
    public static final String NOTIFICATION_SMALLICONRES = "notification_smallIcoRes";
}
