/*
 * Holds the result of a magnetic-stripe card read: the card type fixed at construction, the three
 * track strings with their raw byte forms, and values parsed from them such as card number, expiry
 * date and service code. Every field except the card type starts null. Whatever code decodes the
 * read fills those fields through the setters, and callers read them back through the getters. It
 * implements Serializable, so Java serialization can pass an instance with all its fields,
 * including the byte arrays; EnumCardType must be serializable too, which every Java enum is.
 */
package com.dralero.cpay.midsdk.dev.define.cardreader;

import java.io.Serializable;

/**磁条卡信息
 */
public class CardInfo implements Serializable {
    private EnumCardType cardType;//卡类型
    private String track1;//1道信息
    private String track2;//2道信息
    private String track3;//3道信息
    private String cardNo;//卡号
    private String expDate;//有效期
    private String serviceCode;//服务码
    private String formatTrackData;//格式应用内容
    private byte[] track1Info;
    private byte[] track2Info;
    private byte[] track3Info;

    /**
     * Only the card type is set here. A newly built object reports null for every track and parsed
     * field until the matching setter is called.
     */
    public CardInfo( EnumCardType cardType) {
        this.cardType = cardType;
    }

    /**
     * 获取卡号
     * @return 卡号
     */
    public String getCardNo() {
        return cardNo;
    }

    /**
     * 获取卡类型
     * @return see ：EnumCardType
     */
    public EnumCardType getCardType() {
        return cardType;
    }

    /**
     * 有效期
     * @return expDate
     */
    public String getExpDate() {
        return expDate;
    }

    /**
     * 格式应用内容
     * @return formatTrackData
     */
    public String getFormatTrackData() {
        return formatTrackData;
    }

    /**
     * 服务码
     * @return serviceCode
     */
    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * 获取二道信息
     * @return track2
     */
    public String getTrack2() {
        return track2;
    }

    /**
     * 一道信息
     * @return track1
     */
    public String getTrack1() {
        return track1;
    }

    /**
     * 三道信息
     * @return track3
     */
    public String getTrack3() {
        return track3;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(EnumCardType cardType) {
        this.cardType = cardType;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public void setFormatTrackData(String formatTrackData) {
        this.formatTrackData = formatTrackData;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setTrack1(String track1) {
        this.track1 = track1;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public byte[] getTrack1Info() {
        return track1Info;
    }

    public void setTrack1Info(byte[] track1Info) {
        this.track1Info = track1Info;
    }

    public byte[] getTrack2Info() {
        return track2Info;
    }

    public void setTrack2Info(byte[] track2Info) {
        this.track2Info = track2Info;
    }

    public byte[] getTrack3Info() {
        return track3Info;
    }

    public void setTrack3Info(byte[] track3Info) {
        this.track3Info = track3Info;
    }

    @Override
    public String toString() {
        // The text lists the string fields and the card type but not the three byte-array track
        // fields. Two objects that differ only in their raw track bytes therefore print the same.
        return "CardInfo{" +
                "cardNo='" + cardNo + '\'' +
                ", cardType=" + cardType +
                ", track1='" + track1 + '\'' +
                ", track2='" + track2 + '\'' +
                ", track3='" + track3 + '\'' +
                ", expDate='" + expDate + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", formatTrackData='" + formatTrackData + '\'' +
                '}';
    }
}
