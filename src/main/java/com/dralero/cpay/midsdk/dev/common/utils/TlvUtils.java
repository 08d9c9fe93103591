/*
 * Parses BER-TLV style bytes. tlvToMap reads tag, length and value in turn and maps each tag to
 * its value, while tlvTagsToList reads a bare run of tags. On a malformed or truncated element,
 * tlvToMap stops and returns what it has parsed so far. Tags and values are rendered as strings by
 * HexUtils.bcd2str.
 */
package com.dralero.cpay.midsdk.dev.common.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlvUtils {

    /**
     * tlv字符串转换成map
     */
    public static Map<String, String> tlvToMap(String tlv) {
        // Decodes the hex text with HexUtils.hexStringToByte, then parses the bytes.
        byte[] data = HexUtils.hexStringToByte(tlv);
        return tlvToMap(data);
    }

    /**
     * tlv字节数组转成map
     */
    public static Map<String, String> tlvToMap(byte[] data) {
        // A repeated tag overwrites the earlier value, and constructed values are kept whole
        // rather than unpacked. An empty array gives an empty map, and a null array throws
        // NullPointerException at data.length.
        Map<String, String> map = new HashMap<>();
        int i = 0;
        while (i < data.length) {
            int len;
            // All five low bits set marks a multi-byte tag. Further bytes belong to the tag while
            // bit 8 of the previous byte is set, so 9F 02 gives a two-byte tag and DF 81 01 a
            // three-byte one.
            if ((data[i] & 0x1F) == 0x1F) { //多字节TAG
                int tagLen = 2;
                while (i + tagLen - 1 < data.length && (data[i + tagLen - 1] & 0x80) != 0) {
                    tagLen++;
                }
                if (i + tagLen > data.length) {
                    break;
                }
                byte[] tag = new byte[tagLen];
                System.arraycopy(data, i, tag, 0, tagLen);
                i += tagLen;
                if (i >= data.length) {
                    break;
                }
                // Bytes are signed, so shifting right by 7 gives 0 only for 0x00 to 0x7F, where
                // the byte itself is the length. Otherwise the low seven bits count the big-endian
                // length bytes that follow: 81 C8 means 200, and 82 01 00 means 256.
                if (data[i] >> 7 == 0) {
                    len = data[i];
                    i++;
                } else {
                    len = 0;
                    int longlen = data[i] & 0x7f;
                    i++;
                    // Stops if there are more than four length bytes or fewer bytes left than
                    // announced.
                    if (longlen > 4 || longlen > data.length - i) {
                        break;
                    }
                    for (int j = 0; j < longlen; j++) {
                        len = (len << 8) + (data[i] & 0xff);
                        i++;
                    }
                }
                // A four-byte length with its top bit set overflows to a negative int, and a
                // length past the end of the data stops parsing without storing this element.
                if (len < 0 || len > data.length - i) {
                    break;
                }
                byte[] value = new byte[len];
                System.arraycopy(data, i, value, 0, len);
                i += len;
                map.put(HexUtils.bcd2str(tag), HexUtils.bcd2str(value));
            } else {
                // The single-byte tag branch follows the same length rules as the multi-byte
                // branch above.
                byte[] tag = new byte[1];
                System.arraycopy(data, i, tag, 0, 1);
                i += 1;
                if (i >= data.length) {
                    break;
                }
                if (data[i] >> 7 == 0) {
                    len = data[i];
                    i++;
                } else {
                    len = 0;
                    int longlen = data[i] & 0x7f;
                    i++;
                    if (longlen > 4 || longlen > data.length - i) {
                        break;
                    }
                    for (int j = 0; j < longlen; j++) {
                        len = (len << 8) + (data[i] & 0xff);
                        i++;
                    }
                }

                if (len < 0 || len > data.length - i) {
                    break;
                }
                byte[] value = new byte[len];
                System.arraycopy(data, i, value, 0, len);
                i += len;
                map.put(HexUtils.bcd2str(tag), HexUtils.bcd2str(value));
            }
        }
        return map;
    }

    /**
     * tlv中的tag转换成list
     */
    public static List<String> tlvTagsToList(byte[] data) {
        // Treats the data as back-to-back tags, with no length or value fields skipped, and always
        // takes a multi-byte tag as exactly two bytes. For example, 9F 02 5A gives 9F02 and 5A. A
        // lone trailing multi-byte lead byte ends the loop, and each tag is also printed to
        // standard output.
        List<String> list = new ArrayList<>();
        int i = 0;
        while (i < data.length) {
            if ((data[i] & 0x1F) == 0x1F) { //多字节TAG
                if (i + 2 > data.length) {
                    break;
                }
                byte[] tag = new byte[2];
                System.arraycopy(data, i, tag, 0, 2);
                i += 2;
                System.out.println(HexUtils.bcd2str(tag));
                list.add(HexUtils.bcd2str(tag));
            } else {
                byte[] tag = new byte[1];
                System.arraycopy(data, i, tag, 0, 1);
                i += 1;
                System.out.println(HexUtils.bcd2str(tag));
                list.add(HexUtils.bcd2str(tag));
            }
        }
        return list;
    }
}
