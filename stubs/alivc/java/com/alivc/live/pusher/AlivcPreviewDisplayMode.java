// Stand-in for the Aliyun live-push SDK (preview display modes), written from how this app calls it.
package com.alivc.live.pusher;

public enum AlivcPreviewDisplayMode {
    ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT
}
