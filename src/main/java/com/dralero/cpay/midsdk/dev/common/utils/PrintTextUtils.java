/*
 * Pads text to a fixed share of a receipt line, counting width as the number of bytes the text
 * takes in GBK. A full line is 48 bytes for SMALL and 32 for any other size. The static fillText
 * methods read one size shared by the whole process and set through setFontSize, while instances
 * from newInstance keep their own size and pad through decorate. Padding goes after, around or
 * before the text; text already as wide as the target is returned unchanged, never cut.
 */
package com.dralero.cpay.midsdk.dev.common.utils;

import android.text.TextUtils;

import java.nio.charset.Charset;

/**
 * <pre>
 *     @desc   : 打印字符串自动对齐工具类
 * </pre>
 */

public class PrintTextUtils {

    /** 字符集， 默认是GBK对字符进行编码的 */
    public static final Charset CHARSET = Charset.forName("GBK");


    /** 字体大小:中等字体 */
    public static final byte MEDIUM = 0;
    /** 字体大小:小字体 */
    public static final byte SMALL = 1;

    /**
     * Alignment codes for the align argument; any other value falls into the left-alignment
     * branch.
     */
    public static final byte ALIGN_LEFT = 0;
    public static final byte ALIGN_MIDDLE = 1;
    public static final byte ALIGN_RIGHT = 2;

    /**
     * Shared by all callers of the static fillText methods, so a setFontSize call changes every
     * later result.
     */
    private static byte fontSize = MEDIUM;

    /**
     * Used only by decorate, so instances are unaffected by setFontSize.
     */
    private byte expectFontSize = MEDIUM;


    /**
     * 填充字符串,用 ' '填充
     * @param content           填充的内容
     * @param ratio             占整行宽度的比例
     * @param align             对齐方式
     * @return  格式化之后的文本
     */
    public static String fillText(String content, double ratio, byte align) {
        //计算要填充的字节个数
        int offset = (int)((fontSize == SMALL ? 48 : 32) * ratio);
        // The target width is the line width times ratio, truncated to int. MEDIUM with ratio 0.5
        // gives 16, and "ab中" takes 4 GBK bytes, so span is 12.
        int span = offset - getDecoratedTextSize(content);

        //填充数据
        StringBuilder sb = new StringBuilder();
        // With span zero or negative the text is returned unpadded, so text wider than its share
        // overflows instead of being cut.
        if(span > 0){
            switch (align){
                case ALIGN_LEFT:
                default: {
                    sb.append(content);
                    fill(sb, span, ' ');
                    break;
                }
                case ALIGN_MIDDLE: {
                    // An odd span puts the extra fill byte after the text: span 5 gives 2 before
                    // and 3 after.
                    int firPart = span / 2;
                    int lastPart = span - firPart;
                    // firPart is 0 only when span is 1, and this branch outputs the content followed
                    // by the fill.
                    if(firPart == 0){
                        sb.append(content);
                        fill(sb, span, ' ');
                    } else {
                        fill(sb, firPart, ' ');
                        sb.append(content);
                        fill(sb, lastPart, ' ');
                    }
                    break;
                }
                case ALIGN_RIGHT: {
                    fill(sb, span, ' ');
                    sb.append(content);
                    break;
                }
            }
            return sb.toString();
        }
        return content;

    }

    /**
     * 填充字符串,用 fillChar填充
     * @param content           填充的内容
     * @param ratio             占整行宽度的比例
     * @param align             对齐方式
     * @param fillChar              填充字符
     * @return  格式化之后的文本
     */
    public static String fillText(String content, double ratio, byte align, char fillChar) {
        //计算要填充的字节个数
        int offset = (int)((fontSize == SMALL ? 48 : 32) * ratio);
        // Same layout as the other fillText, with fillChar instead of a space.
        int span = offset - getDecoratedTextSize(content);

        //填充数据
        StringBuilder sb = new StringBuilder();
        if(span > 0){
            switch (align){
                case ALIGN_LEFT:
                default: {
                    sb.append(content);
                    fill(sb, span, fillChar);
                    break;
                }
                case ALIGN_MIDDLE: {
                    int firPart = span / 2;
                    int lastPart = span - firPart;
                    if(firPart == 0){
                        sb.append(content);
                        fill(sb, span, fillChar);
                    } else {
                        fill(sb, firPart, fillChar);
                        sb.append(content);
                        fill(sb, lastPart, fillChar);
                    }
                    break;
                }
                case ALIGN_RIGHT: {
                    fill(sb, span, fillChar);
                    sb.append(content);
                    break;
                }
            }
            return sb.toString();
        }
        return content;

    }


    /**
     * Same layout as fillText, but sized by this instance's expectFontSize rather than the shared
     * static size.
     */
    public String decorate(String content, double ratio, byte align, char fillChar){
        //计算要填充的字节个数
        int offset = (int)((expectFontSize == SMALL ? 48 : 32) * ratio);
        int span = offset - getDecoratedTextSize(content);

        //填充数据
        StringBuilder sb = new StringBuilder();
        if(span > 0){
            switch (align){
                case ALIGN_LEFT:
                default: {
                    sb.append(content);
                    fill(sb, span, fillChar);
                    break;
                }
                case ALIGN_MIDDLE: {
                    int firPart = span / 2;
                    int lastPart = span - firPart;
                    if(firPart == 0){
                        sb.append(content);
                        fill(sb, span, fillChar);
                    } else {
                        fill(sb, firPart, fillChar);
                        sb.append(content);
                        fill(sb, lastPart, fillChar);
                    }
                    break;
                }
                case ALIGN_RIGHT: {
                    fill(sb, span, fillChar);
                    sb.append(content);
                    break;
                }
            }
            return sb.toString();
        }
        return content;
    }

    public String decorate(String content, double ratio, byte align){
        // Pads with spaces, matching the three-argument fillText.
        return decorate(content, ratio, align, ' ');
    }

    // 文本按CHARSET编码后的字节数
    private static int getDecoratedTextSize(String content){
        // Null or empty text counts as 0 bytes, so the whole target width is filled.
        return TextUtils.isEmpty(content) ? 0 : content.getBytes(CHARSET).length;
    }

    /**
     * A zero or negative size appends nothing.
     */
    private static void fill(StringBuilder builder, int size, char c){
        for(int i = 0; i < size; i++){
            builder.append(c);
        }
    }

    /**
     * Any value other than SMALL, MEDIUM included, gives the 32-byte line.
     */
    public static void setFontSize(byte fontSize) {
        PrintTextUtils.fontSize = fontSize;
    }

    private PrintTextUtils(){}
    /**
     * The only way to get an instance, since the constructor is private; the size given here stays
     * fixed for that instance.
     */
    public static PrintTextUtils newInstance(byte expectFontSize){
        PrintTextUtils utils = new PrintTextUtils();
        utils.expectFontSize = expectFontSize;
        return utils;
    }
}
