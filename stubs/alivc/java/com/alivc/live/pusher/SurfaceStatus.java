// Stand-in for the Aliyun live-push SDK (surface states), written from how this app calls it.
package com.alivc.live.pusher;

public enum SurfaceStatus {
    UNINITED, CREATED, CHANGED, DESTROYED, RECREATED
}
