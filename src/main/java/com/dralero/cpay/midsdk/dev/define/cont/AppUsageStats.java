/*
 * A plain value holder for one usage record of an app: package name, collection date as a string,
 * launch count and foreground time. The system service's usage query returns these in lists. The
 * fields are package-private, so classes in this package can read and write them without going
 * through the accessors.
 */
package com.dralero.cpay.midsdk.dev.define.cont;

public class AppUsageStats {
    String packageName;

    /**
     * 采集日期
     */
    String collectDate;
    /**
     * 启动次数
     */
    int launchCount;
    /**
     * 前台时间
     */
    long totalTime;

    public AppUsageStats() {
    }

    public AppUsageStats(String packageName, String collectDate, int launchCount, long totalTime) {
        this.packageName = packageName;
        this.collectDate = collectDate;
        this.launchCount = launchCount;
        this.totalTime = totalTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(String collectDate) {
        this.collectDate = collectDate;
    }

    public int getLaunchCount() {
        return launchCount;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public String toString() {
        // The output is labelled AidlAppUsageStats rather than with this class's name, which
        // matters when searching logs for these records.
        return "AidlAppUsageStats{" +
                "packageName='" + packageName + '\'' +
                ", collectDate='" + collectDate + '\'' +
                ", launchCount=" + launchCount +
                ", totalTime=" + totalTime +
                '}';
    }
}
