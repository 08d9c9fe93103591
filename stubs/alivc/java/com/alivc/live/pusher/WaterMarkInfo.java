// Stand-in for the Aliyun live-push SDK (watermark description), written from how this app calls it.
package com.alivc.live.pusher;

public class WaterMarkInfo {
    public float mWaterMarkCoordX;
    public float mWaterMarkCoordY;
    public float mWaterMarkWidth;
    public float mWaterMarkHeight;
    public String mWaterMarkPath;
}
