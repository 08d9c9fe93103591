// Stand-in for the vendor's print data class com.dralero.device.emulator.printer.PrintDataObject of the software device emulator (EnumSDKType.SOFTWARE_SDK, package com.dralero.device.emulator),
// with only the members PrinterDataItem's converter uses.
package com.dralero.device.emulator.printer;

/**
 * One line of text to print with its layout settings.
 */
public class PrintDataObject {

    public enum ALIGN {
        LEFT, CENTER, RIGHT
    }

    public enum SPACING {
        DOUBLE_HIGH_WIDTH, DOUBLE_HIGH, DOUBLE_WIDTH
    }

    private String text;
    private ALIGN align;
    private int fontSize;
    private boolean isLittleSize;
    private SPACING spacing;
    private boolean bold;
    private boolean underline;
    private boolean wordWrap;
    private int lineHeight;
    private int letterSpacing;
    private int marginLeft;

    public PrintDataObject(String text) {
        this.text = text;
    }

    public void setAlign(ALIGN align) {
        this.align = align;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setIsLittleSize(boolean isLittleSize) {
        this.isLittleSize = isLittleSize;
    }

    public void setSpacing(SPACING spacing) {
        this.spacing = spacing;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public void setWordWrap(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLetterSpacing(int letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }
}
