// IUploadAidlInterface.aidl
package com.belrero.jiangxirescuejava;

/**
 * Binder of UploadService: the bound client passes short commands, e.g. "kill" to stop the service.
 */
interface IUploadAidlInterface {
    void sendMessages(String message);
}
