// Stand-in for the Aliyun live-push SDK (push statistics), written from how this app calls it.
package com.alivc.live.pusher;

/**
 * Push statistics; the app only keeps a reference of this type.
 */
public class AlivcLivePushStatsInfo {
}
