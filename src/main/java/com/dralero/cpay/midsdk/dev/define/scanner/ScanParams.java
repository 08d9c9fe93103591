/*
 * Holds the mutable settings for one scan: camera id, beep on success, timeout in milliseconds and
 * flashlight. Values are stored exactly as given, and no setter or constructor checks them.
 */
package com.dralero.cpay.midsdk.dev.define.scanner;

/**
 * 扫码参数配置类
 */
public class ScanParams {

    /**
     * 摄像头id，0=后置 1=前置
     */
    private int CameraId = 1;

    /**
     * 扫码成功是否发声
     */
    private boolean isBeep = true;

    /**
     * 扫码超时时间，单位毫秒
     */
    private long timeout = 60 * 1000L;

    /**
     * 是否打开闪光灯
     */
    private boolean isOpenLight;

    /**
     * Keeps the field defaults: camera id 1 (front, per the field comment), beep on, timeout 60 *
     * 1000 = 60000 ms and light off.
     */
    public ScanParams() {
    }

    /**
     * 构造函数
     *
     * @param cameraId    摄像头ID，0=后置；1=前置
     * @param isBeep      扫码成功是否发声
     * @param openTimeout 扫码超时时间，单位毫秒
     * @param isOpenLight 是否打开闪光灯
     */
    public ScanParams(int cameraId, boolean isBeep, long openTimeout, boolean isOpenLight) {
        // Nothing is range-checked, so a camera id such as 5 or a negative timeout is stored
        // unchanged.
        this.CameraId = cameraId;
        this.isBeep = isBeep;
        this.timeout = openTimeout;
        this.isOpenLight = isOpenLight;
    }

    /**
     * 获取摄像头ID，0=后置；1=前置
     *
     * @return 摄像头ID
     */
    public int getCameraId() {
        return CameraId;
    }

    /**
     * 设置摄像头ID，0=后置；1=前置
     */
    public void setCameraId(int cameraId) {
        CameraId = cameraId;
    }

    /**
     * 返回是否扫码成功后播放提示音。
     *
     * @return true扫码成功后播放提示音；false不播放提示音
     */
    public boolean isBeep() {
        return isBeep;
    }

    /**
     * 设置扫码成功后是否播放提示音。
     *
     * @param beep true扫码成功后播放提示音；false不播放提示音
     */
    public void setBeep(boolean beep) {
        isBeep = beep;
    }

    /**
     * 获取扫码超时时间，单位：毫秒
     */
    public long getTimeout() {
        return timeout;
    }

    /**
     * 设置扫码超时时间，单位：毫秒
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * 是否打开闪光灯
     */
    public boolean isOpenLight() {
        return isOpenLight;
    }

    /**
     * 设置是否打开闪光灯
     *
     * @param openLight 是否打开闪光灯
     */
    public void setOpenLight(boolean openLight) {
        isOpenLight = openLight;
    }

    @Override
    public String toString() {
        // With default values this gives "ScanParams{CameraId=1, isBeep=true, timeout=60000,
        // isOpenLight=false}".
        return "ScanParams{" +
                "CameraId=" + CameraId +
                ", isBeep=" + isBeep +
                ", timeout=" + timeout +
                ", isOpenLight=" + isOpenLight +
                '}';
    }
}
