/*
 * Integer codes 0 to 4 naming the role a key plays, from master key to data key.
 */
package com.meldenix.deviceservice.aidl.pinpad;

public interface KeyType {
    int MAIN_KEY = 0x00;        // 主密钥/KEK密钥

    int MAC_KEY = 0x01;         //MAC密钥
    int PIN_KEY = 0x02;         //PIN密钥
    int TD_KEY = 0x03;          //磁道数据密钥
    int ENCDEC_KEY = 0x04;      //加密或解密数据的密钥
}
