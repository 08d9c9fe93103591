package com.meldenix.deviceservice.aidl.pboc;

/**
 * 执行结果
 *
 */
public interface EMVResult {
    /**
     * RECEIVED POSITIVE CONFIRMATION
     */
    int AARESULT_TC = 0;


    /**
     * RECEIVED NEGATIVE CONFIRMATION, PLEASE REVERSE POSSIBLE DEBIT
     */
    int AARESULT_AAC = 1;


    /**
     * AMEX EXPRESS PAY CODE: 40X
     */
    int AMEX_EXPRESS_PAY_TC = 402;    //Amex online PIN entered, received positive confirmation
    /**
     * Codes 402-406 sit between the ARQCResult Amex codes 401 and 407-409, so one 40x value names
     * only one outcome across both interfaces.
     */
    int AMEX_EXPRESS_PAY_AAC = 403;    //Amex online PIN entered, received negative confirmation, please reverse possible debit
    int AMEX_EXPRESS_PAY_END_APP = 404; //Amex application ends, timeout or other situations, please reverse possible debit
    int AMEX_EXPRESS_PAY_TRYOTHER_CARD = 405;
    int AMEX_EXPRESS_PAY_TRYOTHER_INTERFACE = 406;


    /**
     * PAYPASS CODE: 30X
     */
    int PAYPASS_COMPLETE = 301;             //Sale Approved, offline transaction, (offline data authentication success)
    /**
     * Codes 302 and 303 equal ARQCResult.PAYPASS_MAG and PAYPASS_EMV, so either constant matches
     * the same result; change both together.
     */
    int PAYPASS_MAG_ARQC = 302;                //PayPass Online PIN entered, MSD mode
    int PAYPASS_EMV_ARQC = 303;                //PayPass Online PIN entered, MChip mode, (online data authentication)
    int PAYPASS_EMV_TC = 304;                 //The transaction is approved at MChip mode
    int PAYPASS_EMV_AAC = 305;               //The transaction is refused at MChip mode (AC -> TC -> END)
    int PAYPASS_EMV_ERROR = 306;            //PAYPASS_EMV_ERROR
    int PAYPASS_END_APP = 307;                 //PAYPASS application ends, timeout or other situations,
    // please reverse possible debit
    int PAYPASS_TRYOTHER = 308;      //PAYPASS_TRYOTHER


    /**
     * EMV RETURN CODE
     */
    int REFER_TO_DEVICE = 150;             //EXPRESS_REFER_TO_CONTACT_INTF
    /**
     * Code 10 is not defined between EMV_COMPLETE and EMV_ERROR.
     */
    int EMV_ICC_QUERY = 8;          //EMV_ICC_QUERY
    int EMV_COMPLETE = 9;          //EXPRESS_COMPLETE
    int EMV_ERROR = 11;         //EXPRESS_DECLINE
    int EMV_FALLBACK = 12;         //EXPRESS_FALLBACK
    int EMV_DATA_AUTH_FAIL = 13;         //EXPRESS_DATA_AUTH_FAIL
    /**
     * App try counter = = 0, result = = refused
     */
    int EMV_APP_BLOCKED = 14;         //EMV_APP_BLOCKED
    /**
     * EC not support or EC switch close, result = = refused
     */
    int EMV_NOT_ECCARD = 15;         //EMV_NOT_ECCARD


    int EMV_UNSUPPORT_ECCARD = 16;         //EMV_UNSUPPORT_ECCARD


    /**
     * Exceeding the limit of the card is not allowed
     */
    int EMV_AMOUNT_EXCEED_ON_PURELYEC = 17;         //EMV_AMOUNT_EXCEED_ON_PURELYEC

    /**
     * Card parameter must be present but not found
     */
    int EMV_SET_PARAM_ERROR = 18;         //EMV_SET_PARAM_ERROR
    /**
     * PAN not match 2A
     */
    int EMV_PAN_NOT_MATCH_TRACK2 = 19;         //EMV_PAN_NOT_MATCH_TRACK2
    /**
     * Holder authentication failed
     */
    int EMV_CARD_HOLDER_VALIDATE_ERROR = 20;         //EMV_CARD_HOLDER_VALIDATE_ERROR
    /**
     * Pure EC card card book balance is not enough
     */
    int EMV_PURELYEC_REJECT = 21;         //EMV_PURELYEC_REJECT

    /**
     * Balance Insufficient
     */
    int EMV_BALANCE_INSUFFICIENT = 22;            //EMV_BALANCE_INSUFFICIENT
    /**
     * This amount exceeds the limit of the offline capture
     */
    int EMV_AMOUNT_EXCEED_ON_RFLIMIT_CHECK = 23;            //EMV_AMOUNT_EXCEED_ON_RFLIMIT_CHECK

    /**
     * Codes 14-29 form one continuous block; a new EMV code should take 30 or above rather than
     * reuse one.
     */
    int EMV_CARD_BIN_CHECK_FAIL = 24;            //EMV_CARD_BIN_CHECK_FAIL

    int EMV_CARD_BLOCKED = 25;            //EMV_CARD_BLOCKED

    int EMV_MULTI_CARD_ERROR = 26;        //EMV_MULTI_CARD_ERROR


    /**
     * Card balance exceeded
     */
    int EMV_BALANCE_EXCEED = 27;           //EMV_BALANCE_EXCEED
    /**
     * Need terminate transaction
     */
    int EMV_NEED_TERMINATE_TRANSACTION = 28;    //EMV_NEED_TERMINATE_TRANSACTION
    /**
     * Need search card again
     */
    int EMV_NEED_SEARCH_AGAIN = 29;            //EMV_NEED_SEARCH_AGAIN


    /**
     * FCI format error
     */
    int EMV_ERR_FCI_FMT = 0x47;

    /**
     * QPBOC RETURN CODE
     */
    int QPBOC_AAC = 202;            //QPBOC OFF-LINE REFUSE (need sign slip)
    /**
     * Code 203 (QPBOC_ERROR) sits between QPBOC_AAC and QPBOC_TC, so the QPBOC range 202-207 has
     * no gaps.
     */
    int QPBOC_TC = 204;             //QPBOC OFF-LINE APPROVED
    int QPBOC_CONT = 205;           //QPBOC Return code, Qpboc need to switch Ectransaction

    /**
     * QPBOC TERMINATE
     */
    int QPBOC_TERMINATED = 224;            //QPBOC terminate the transaction
    /**
     * Codes 224 and 225 are separate from the 202-207 block, so range checks over QPBOC codes must
     * include them.
     */
    int QPBOC_READ_LAST_ERROR = 225;         //QPBOC read card failed



    int QPBOC_ERROR = 203;
    int QPBOC_NO_APP = 206;      //QPBOC APPLICATION IS NOT EXIST
    int QPBOC_NOT_CPU_CARD = 207;     //QPBOC NOT SUPPORT CARD

    /**
     * ERROR CODE
     */
    int EMV_QUERY_ICC_ERROR = 63;            //EMV_QUERY_ICC_ERROR
    /**
     * Error codes 60-64 are declared out of numeric order; 63 is EMV_QUERY_ICC_ERROR, and 60, 61,
     * 62 and 64 follow.
     */
    int EMV_RFCARD_PASS_FAIL = 60;            //EMV_RFCARD_PASS_FAIL


    int EMV_NO_APPLICATION = 61;
    int EMV_NO_ICC_RECORD = 62;
    int EMV_READ_TRACK2_FAIL = 64;



}
