// The app's copy of the device service's interface (card/print device service "com.meldenix.deviceservice"),
// beside IPinpad; written from how the com.dralero mid-layer calls it, so its method order (the transaction codes)
// is unverified against a real terminal.
package com.meldenix.deviceservice.aidl.printer;

import com.meldenix.deviceservice.aidl.printer.OnPrintListener;

interface IPrinter {
    void init();
    int getStatus();
    void setPrnGray(int gray);
    void setXSpace(int space);
    void setYSpace(int space);
    void setPrintFormat(int type, int value);
    void setAscSize(int size);
    void setHzSize(int size);
    void setHzScale(int scale);
    void addText(int align, String text);
    void addBarCode(int align, int lineWidth, int height, String barcode);
    void addImage(int align, in byte[] imageData);
    void addQrCode(int align, int width, int level, String qrCode);
    void feedLine(int lines);
    void startPrint(OnPrintListener listener);
}
