/*
 * Describes one line of print text with its layout, and copies that line into the item type of
 * each printer SDK. Setters return this so calls can be chained, except setLineSpace, which
 * returns void. Each convert2 method builds a new target object from the text and maps the three
 * Align values one to one. It then turns fontSize into the target's size setting: the four
 * negative FONT_SIZE constants act as codes for small, double, tall and wide text. Bold,
 * underline, word wrap, line height, letter spacing and left margin are then copied unchanged.
 */
package com.dralero.cpay.midsdk.dev.define.printer;

import com.dralero.smartpos.aidl.printer.PrintDataObject;
import com.cnepay.sdk.aidl.PrinterDev.PrintItem;
import com.lkl.cloudpos.aidl.printer.PrintItemObj;

/**
 * 打印数据项，可转换为各平台的打印对象
 */
public class PrinterDataItem {

    /**
     * 字体大小-小号
     */
    public static final int FONT_SIZE_SMALL = -1;

    /**
     * 字体大小-大号
     */
    public static final int FONT_SIZE_LARGE = -2;

    /**
     * 字体放大纵向
     */
    public static final int FONT_SIZE_HEIGHT_LARGE = -3;

    /**
     * 字体放大横向
     */
    public static final int FONT_SIZE_WIDTH_LARGE = -4;

    /**
     * 文本内容
     */
    private String text;

    /**
     * 排列方式
     */
    private Align align = Align.LEFT;

    /**
     * 字体大小
     */
    private int fontSize = 8;

    /**
     * 是否是粗体
     */
    private boolean isBold = false;

    /**
     * 是否有下划线
     */
    private boolean isUnderline = false;

    /**
     * 是否自动换行
     */
    private boolean isWordWrap = true;

    /**
     * 行高
     */
    private int lineHeight = 26;

    /**
     * 行间距
     */
    private int lineSpace = 0;
    /**
     * 字间距
     */
    private int letterSpacing = 0;

    /**
     * 左边距
     */
    private int marginLeft = 0;

    /**
     * Only the text is set here. A new item starts left-aligned at size 8, not bold, with no
     * underline, word wrap on and a line height of 26.
     */
    public PrinterDataItem(String text) {
        this.text = text;
    }

    //枚举默认为左对齐
    public enum Align {
        /**
         * 左对齐
         */
        LEFT,
        /**
         * 居中
         */
        CENTER,
        /**
         * 右对齐
         */
        RIGHT,
    }

    public Align getAlign() {
        return align;
    }

    /**
     * Null is stored as given. Every converter switches on getAlign(), and a switch on a null enum
     * throws NullPointerException, so align must be non-null before conversion.
     */
    public PrinterDataItem setAlign(Align align) {
        this.align = align;
        return this;
    }

    public int getFontSize() {
        return fontSize;
    }

    /**
     * Takes either a plain size or one of the negative FONT_SIZE constants. Each converter treats
     * the negatives as codes, not sizes.
     */
    public PrinterDataItem setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public boolean isBold() {
        return isBold;
    }

    public PrinterDataItem setBold(boolean isBold) {
        this.isBold = isBold;
        return this;
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public PrinterDataItem setUnderline(boolean isUnderline) {
        this.isUnderline = isUnderline;
        return this;
    }

    public boolean isWordWrap() {
        return isWordWrap;
    }

    public PrinterDataItem setWordWrap(boolean isWordWrap) {
        this.isWordWrap = isWordWrap;
        return this;
    }

    public int getLetterSpacing() {
        return letterSpacing;
    }

    public PrinterDataItem setLetterSpacing(int letterSpacing) {
        this.letterSpacing = letterSpacing;
        return this;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public PrinterDataItem setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public PrinterDataItem setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public String getText() {
        return text;
    }

    public PrinterDataItem setText(String text) {
        this.text = text;
        return this;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    /**
     * Returns void, unlike the other setters, so a call chain cannot continue past it.
     */
    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    /**
     * 将标准的 {@link PrinterDataItem} 转化为 CPAY 的 {@link PrintDataObject}
     */
    public PrintDataObject convert2Cpay() {
        // The emulator converter below follows the same steps and value mapping; only the target
        // classes differ.
        PrintDataObject data = new PrintDataObject(this.getText());
        switch (this.getAlign()) {
            case LEFT:
                data.setAlign(PrintDataObject.ALIGN.LEFT);
                break;
            case CENTER:
                data.setAlign(PrintDataObject.ALIGN.CENTER);
                break;
            case RIGHT:
                data.setAlign(PrintDataObject.ALIGN.RIGHT);
                break;
            default:
                break;
        }
        // The raw size is copied first, and for the negative codes that includes the negative
        // number itself. The switch below then only adds to it: -1 sets the little-size flag, and
        // -2, -3 and -4 set double width and height, double height or double width. Any other
        // size, such as 8, gets no extra call.
        data.setFontSize(this.getFontSize());

        switch (this.getFontSize()) {
            case FONT_SIZE_SMALL:
                data.setIsLittleSize(true);
                break;
            case FONT_SIZE_LARGE:
                data.setSpacing(PrintDataObject.SPACING.DOUBLE_HIGH_WIDTH);
                break;
            case FONT_SIZE_HEIGHT_LARGE:
                data.setSpacing(PrintDataObject.SPACING.DOUBLE_HIGH);
                break;
            case FONT_SIZE_WIDTH_LARGE:
                data.setSpacing(PrintDataObject.SPACING.DOUBLE_WIDTH);
                break;
        }

        // These style values pass through unchanged, whatever fontSize was.
        data.setBold(this.isBold());
        data.setUnderline(this.isUnderline());
        data.setWordWrap(this.isWordWrap());
        data.setLineHeight(this.getLineHeight());
        data.setLetterSpacing(this.getLetterSpacing());
        data.setMarginLeft(this.getMarginLeft());

        return data;
    }

    /**
     * 将标准的 {@link PrinterDataItem} 转化为 模拟器 的 {@link com.dralero.device.emulator.printer.PrintDataObject}
     */
    public com.dralero.device.emulator.printer.PrintDataObject convert2Emulator() {
        // Builds the emulator's own PrintDataObject. It is a separate class from the Cpay one, so
        // each enum is named by its full package path.
        com.dralero.device.emulator.printer.PrintDataObject data = new com.dralero.device.emulator.printer.PrintDataObject(this.getText());
        switch (this.getAlign()) {
            case LEFT:
                data.setAlign(com.dralero.device.emulator.printer.PrintDataObject.ALIGN.LEFT);
                break;
            case CENTER:
                data.setAlign(com.dralero.device.emulator.printer.PrintDataObject.ALIGN.CENTER);
                break;
            case RIGHT:
                data.setAlign(com.dralero.device.emulator.printer.PrintDataObject.ALIGN.RIGHT);
                break;
            default:
                break;
        }
        data.setFontSize(this.getFontSize());

        // Same code handling as convert2Cpay. For example, -3 leaves fontSize at -3 and sets
        // DOUBLE_HIGH spacing.
        switch (this.getFontSize()) {
            case FONT_SIZE_SMALL:
                data.setIsLittleSize(true);
                break;
            case FONT_SIZE_LARGE:
                data.setSpacing(com.dralero.device.emulator.printer.PrintDataObject.SPACING.DOUBLE_HIGH_WIDTH);
                break;
            case FONT_SIZE_HEIGHT_LARGE:
                data.setSpacing(com.dralero.device.emulator.printer.PrintDataObject.SPACING.DOUBLE_HIGH);
                break;
            case FONT_SIZE_WIDTH_LARGE:
                data.setSpacing(com.dralero.device.emulator.printer.PrintDataObject.SPACING.DOUBLE_WIDTH);
                break;
        }

        data.setBold(this.isBold());
        data.setUnderline(this.isUnderline());
        data.setWordWrap(this.isWordWrap());
        data.setLineHeight(this.getLineHeight());
        data.setLetterSpacing(this.getLetterSpacing());
        data.setMarginLeft(this.getMarginLeft());

        return data;
    }

    /**
     * 将标准的 {@link PrinterDataItem} 转化为 ZJRC 的 {@link com.zjrc.smartpos.aidl.printer.PrintDataObject}
     */
    public com.zjrc.smartpos.aidl.printer.PrintDataObject convert2ZJRC() {
        com.zjrc.smartpos.aidl.printer.PrintDataObject data = new com.zjrc.smartpos.aidl.printer.PrintDataObject(this.getText());
        switch (this.getAlign()) {
            case LEFT:
                data.setAlign(com.zjrc.smartpos.aidl.printer.PrintDataObject.ALIGN.LEFT);
                break;
            case CENTER:
                data.setAlign(com.zjrc.smartpos.aidl.printer.PrintDataObject.ALIGN.CENTER);
                break;
            case RIGHT:
                data.setAlign(com.zjrc.smartpos.aidl.printer.PrintDataObject.ALIGN.RIGHT);
                break;
            default:
                break;
        }
        // This value is always replaced by the switch below. Only 0, 1 or 2 ever reaches the
        // target object.
        data.setFontSize(this.getFontSize());

        // Collapses sizes into three levels: -1 becomes 1, and all three enlarged codes become 2.
        // Every other value becomes 0, including the default 8 and a caller's 24.
        switch (this.getFontSize()) {
            case FONT_SIZE_SMALL:
                data.setFontSize(1);
                break;
            case FONT_SIZE_LARGE:
            case FONT_SIZE_HEIGHT_LARGE:
            case FONT_SIZE_WIDTH_LARGE:
                data.setFontSize(2);
                break;
            default:
                data.setFontSize(0);
                break;
        }

        data.setBold(this.isBold());
        data.setUnderline(this.isUnderline());
        data.setWordWrap(this.isWordWrap());
        data.setLineHeight(this.getLineHeight());
        data.setLetterSpacing(this.getLetterSpacing());
        data.setMarginLeft(this.getMarginLeft());

        return data;
    }


    /**
     * 将标准的 {@link PrinterDataItem} 转化为 拉卡拉 的 {@link PrintItemObj}
     */
    public PrintItemObj convert2Lkl() {
        // The target here is PrintItemObj. Its size is an actual number, not a level code.
        PrintItemObj cnePrintItem = new PrintItemObj(this.getText());
        switch (this.getAlign()) {
            case LEFT:
                cnePrintItem.setAlign(PrintItemObj.ALIGN.LEFT);
                break;
            case CENTER:
                cnePrintItem.setAlign(PrintItemObj.ALIGN.CENTER);
                break;
            case RIGHT:
                cnePrintItem.setAlign(PrintItemObj.ALIGN.RIGHT);
                break;
            default:
                break;
        }
        // Always overwritten by the switch below.
        cnePrintItem.setFontSize(this.getFontSize());

        // Codes map to sizes: -1 becomes 4, -2 becomes 19, and -3 and -4 both become 18. Any other
        // value becomes 8, so a requested size of 24 prints at 8.
        switch (this.getFontSize()) {
            case FONT_SIZE_SMALL:// 字体-小号
                cnePrintItem.setFontSize(4);
                break;
            case FONT_SIZE_LARGE:// 双倍宽高
                cnePrintItem.setFontSize(19);
                break;
            case FONT_SIZE_HEIGHT_LARGE:// 双倍高度
            case FONT_SIZE_WIDTH_LARGE:// 双倍宽度
                cnePrintItem.setFontSize(18);
                break;
            default:
                cnePrintItem.setFontSize(8);// 默认
                break;
        }

        cnePrintItem.setBold(this.isBold());
        cnePrintItem.setUnderline(this.isUnderline());
        cnePrintItem.setWordWrap(this.isWordWrap());
        cnePrintItem.setLineHeight(this.getLineHeight());
        cnePrintItem.setLetterSpacing(this.getLetterSpacing());
        cnePrintItem.setMarginLeft(this.getMarginLeft());

        return cnePrintItem;
    }

    /**
     * 将标准的 {@link PrinterDataItem} 转化为 cnepay 的 {@link PrintItem}
     */
    public PrintItem convert2Cnepay() {
        // Builds the cnepay PrintItem, whose font size is a level code.
        PrintItem cnePrintItem = new PrintItem(this.getText());
        switch (this.getAlign()) {
            case LEFT:
                cnePrintItem.setAlign(PrintItem.ALIGN.LEFT);
                break;
            case CENTER:
                cnePrintItem.setAlign(PrintItem.ALIGN.CENTER);
                break;
            case RIGHT:
                cnePrintItem.setAlign(PrintItem.ALIGN.RIGHT);
                break;
            default:
                break;
        }
        // Always overwritten below. The stored size is a level from 0 to 4.
        cnePrintItem.setFontSize(this.getFontSize());

        // Codes map to levels: -1 becomes 1, -3 becomes 2, -4 becomes 3 and -2 becomes 4.
        // Everything else becomes 0, so the height and width codes stay distinct here, unlike in
        // convert2ZJRC.
        switch (this.getFontSize()) {
            case FONT_SIZE_SMALL:// 字体-小号
                cnePrintItem.setFontSize(1);
                break;
            case FONT_SIZE_LARGE:// 双倍宽高
                cnePrintItem.setFontSize(4);
                break;
            case FONT_SIZE_HEIGHT_LARGE:// 双倍高度
                cnePrintItem.setFontSize(2);
                break;
            case FONT_SIZE_WIDTH_LARGE:// 双倍宽度
                cnePrintItem.setFontSize(3);
                break;
            default:
                cnePrintItem.setFontSize(0);// 默认
                break;
        }

        cnePrintItem.setBold(this.isBold());
        cnePrintItem.setUnderline(this.isUnderline());
        cnePrintItem.setWordWrap(this.isWordWrap());
        cnePrintItem.setLineHeight(this.getLineHeight());
        cnePrintItem.setLetterSpacing(this.getLetterSpacing());
        cnePrintItem.setMarginLeft(this.getMarginLeft());

        return cnePrintItem;
    }

    /**
     * 将标准的 {@link PrinterDataItem} 转化为 ruipay 的 {@link com.ruipay.sdk.aidl.PrinterDev.PrintItem}
     */
    public com.ruipay.sdk.aidl.PrinterDev.PrintItem convert2Ruipay() {
        // Uses the same steps and the same level table as convert2Cnepay, applied to the ruipay
        // PrintItem class.
        com.ruipay.sdk.aidl.PrinterDev.PrintItem item = new com.ruipay.sdk.aidl.PrinterDev.PrintItem(this.getText());
        switch (this.getAlign()) {
            case LEFT:
                item.setAlign(com.ruipay.sdk.aidl.PrinterDev.PrintItem.ALIGN.LEFT);
                break;
            case CENTER:
                item.setAlign(com.ruipay.sdk.aidl.PrinterDev.PrintItem.ALIGN.CENTER);
                break;
            case RIGHT:
                item.setAlign(com.ruipay.sdk.aidl.PrinterDev.PrintItem.ALIGN.RIGHT);
                break;
            default:
                break;
        }
        // Always overwritten below. For example, the default size 8 ends as level 0.
        item.setFontSize(this.getFontSize());

        // The mapping is identical to convert2Cnepay, so a change to one table usually needs the
        // same change in the other.
        switch (this.getFontSize()) {
            case FONT_SIZE_SMALL:// 字体-小号
                item.setFontSize(1);
                break;
            case FONT_SIZE_LARGE:// 双倍宽高
                item.setFontSize(4);
                break;
            case FONT_SIZE_HEIGHT_LARGE:// 双倍高度
                item.setFontSize(2);
                break;
            case FONT_SIZE_WIDTH_LARGE:// 双倍宽度
                item.setFontSize(3);
                break;
            default:
                item.setFontSize(0);// 默认
                break;
        }

        item.setBold(this.isBold());
        item.setUnderline(this.isUnderline());
        item.setWordWrap(this.isWordWrap());
        item.setLineHeight(this.getLineHeight());
        item.setLetterSpacing(this.getLetterSpacing());
        item.setMarginLeft(this.getMarginLeft());

        return item;
    }

}
