// Stand-in for the Aliyun live-push SDK (resolutions), written from how this app calls it.
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_720P, RESOLUTION_540P, RESOLUTION_480P
}
