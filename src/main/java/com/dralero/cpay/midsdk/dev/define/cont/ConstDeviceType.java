/*
 * Integer codes for the terminal's devices, numbered one after another from 1 for the printer to
 * 12 for the rear camera. They are passed as the type argument of the system service's
 * device-status query. No code here is 0, so 0 never names a device.
 */
package com.dralero.cpay.midsdk.dev.define.cont;

public class ConstDeviceType {
    public static final int PRINTER = 1;                    //打印机
    public static final int MAG_CARD_DEV = 2;                //磁卡设备
    public static final int RF_CARD_DEV = 3;                  //非接卡设备
    public static final int IC_CARD_DEV =4;                  //接触卡设备
    public static final int PINPAD_DEV = 5;                //密码键盘
    public static final int PSAM_CARD_READER1 = 6;         //PSAM卡读卡器1
    public static final int PSAM_CARD_READER2 = 7;         //PSAM卡读卡器2
    public static final int PSAM_CARD_READER3 = 8;         //PSAM卡读卡器3
    public static final int SD_CARD = 9;                 //存储SD卡
    public static final int EX_SD_CARD = 10;              //外部SD卡
    public static final int FRONT_CAMERA = 11;            //前摄像头
    public static final  int REAR_CAMERA = 12;            //后摄像头
}
