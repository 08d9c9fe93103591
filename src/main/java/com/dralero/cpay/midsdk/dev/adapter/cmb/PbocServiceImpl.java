/*
 * Adapts the abstract PBOC card-transaction service to a remote IPBOC kernel, reached through
 * IDeviceService and cached in pbocService. startProcess maps the transaction type to a kernel
 * code, fills an option Bundle and registers a PBOCHandler. Each kernel callback becomes a
 * broadcast, and the app answers through importAmount, importAidSelectResult, importPIN,
 * importResult and importOnlineResult, which forward the answer to the same cached kernel proxy.
 * AID and CAPK maintenance and the kernel data reads use that proxy as well. A RemoteException is
 * printed and turned into false, null or an empty map rather than thrown.
 */
package com.dralero.cpay.midsdk.dev.adapter.cmb;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dralero.cpay.midsdk.dev.common.utils.HexUtils;
import com.dralero.cpay.midsdk.dev.common.utils.TlvUtils;
import com.dralero.cpay.midsdk.dev.define.AbsPbocService;
import com.dralero.cpay.midsdk.dev.define.pboc.EmvTag;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumAidCapkOperation;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumOnlineResult;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumPbocResultType;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumPbocSlot;
import com.dralero.cpay.midsdk.dev.define.pboc.EnumTransType;
import com.dralero.cpay.midsdk.dev.define.pboc.TransParams;
import com.meldenix.deviceservice.aidl.IDeviceService;
import com.meldenix.deviceservice.aidl.pboc.IPBOC;
import com.meldenix.deviceservice.aidl.pboc.OnlineResultHandler;
import com.meldenix.deviceservice.aidl.pboc.PBOCHandler;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：刷卡处理 <br>
 * <p>
 */
class PbocServiceImpl extends AbsPbocService {

    /**
     * Kept after construction so that getPbocService can ask it for the PBOC binder again whenever
     * the cached proxy is still null.
     */
    private IDeviceService devService;

    /**
     * Cached kernel proxy shared by every method; it is null until a getPBOC call has succeeded.
     */
    private IPBOC pbocService;

    /**
     * The constructor tries once to bind the kernel; success is not required, because every later
     * call goes through getPbocService.
     */
    public PbocServiceImpl(IDeviceService devService) {
        this.devService = devService;
        try {
            // If the remote call fails, pbocService stays null and is fetched again on the next
            // call.
            pbocService = IPBOC.Stub.asInterface(devService
                    .getPBOC(null));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily re-fetches the proxy and passes any RemoteException on to the caller; each public
     * method catches it and returns its failure value.
     */
    private IPBOC getPbocService() throws RemoteException {
        if (pbocService == null) {
            pbocService = IPBOC.Stub.asInterface(devService.getPBOC(null));
        }
        return pbocService;
    }

    @Override
    public boolean updateAID(EnumAidCapkOperation operation, String aidData) {
        // The initial 0 never reaches the kernel, because every branch of the switch below
        // overwrites it.
        int action = 0;

        // The kernel action codes are UPDATE 1, DELETE 2 and CLEAR 3; any other operation is sent
        // as -1 and left for the kernel to judge. A null operation throws NullPointerException
        // here.
        switch (operation) {
            case UPDATE:
                action= 1; break;
            case DELETE:
                action= 2; break;
            case CLEAR:
                action= 3; break;
            default:
                action= -1; break;
        }

        try {
            // The kernel's own boolean is returned; false here can mean either a refusal by the
            // kernel or a failed remote call.
            return getPbocService().updateAID(action,aidData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean updateCAPK(EnumAidCapkOperation operation, String capkData) {
        int action = 0;

        // Uses the same action codes as updateAID, so the two methods stay aligned if the enum
        // gains values.
        switch (operation) {
            case UPDATE:
                action= 1; break;
            case DELETE:
                action= 2; break;
            case CLEAR:
                action= 3; break;
            default:
                action= -1; break;
        }
        try {
            // CAPK data goes to the kernel's updateRID call; the action code carries the same
            // meaning as for AIDs.
            return getPbocService().updateRID(action,capkData);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean importAmount(String amount) {
        // The pattern accepts only digits with an optional point and exactly two decimals, so
        // "1.5" fails while "1", "1.50" and "" pass; an empty string passes the pattern but is
        // rejected below, since formatAmount would return null for it.
        boolean amountFlag = amount.matches("^([0-9]*)+(\\.[0-9]{2})?$");

        // Both conditions are needed: the pattern alone lets the empty string through.
        if(!amountFlag || TextUtils.isEmpty(amount)) {
            logger.warn(TAG, "[importAmount failed]>>>Amount:" + amount +" is illegal");
            return false;
        }

        //交易金额。
        //十分，百分以下位补足
        long p6Amount = Long.valueOf(formatAmount(amount));
        // For example, "12.34" becomes "000000001234" in formatAmount and then the long 1234, so
        // the kernel receives the amount in hundredths.
        try {
            getPbocService().importAmount(p6Amount);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 此种格式只针对长度为12位的字符串。
     * 格式化字符串，“0.2”->“000000000020",
     *             “0.24”->"000000000024"
     *             “1.0”->"000000000100",
     *             “1”->"000000000100"
     * @param money
     */
    private  String formatAmount(String money) {
        // Scales by 100 and renders a 12-digit zero-padded string; the empty string is the only
        // input mapped to null.
        String result = null;
        if(money.equals("")){
            return  result;
        } else{
            // BigDecimal parses the decimal text exactly, so "0.24" times 100 is exactly 24.00,
            // with no binary rounding before the format step.
            BigDecimal bigDecimal = new BigDecimal(money);
            bigDecimal = bigDecimal.multiply(new BigDecimal("100"));

            // The pattern "##0" prints at least one digit, with no grouping separators and no
            // fraction; for example, 1234.00 prints as "1234".
            DecimalFormat decimalFormat = new DecimalFormat("##0");
            String tmp = decimalFormat.format(bigDecimal.doubleValue());
            // Twelve zeros are prepended and only the last 12 characters are kept. "1234" becomes
            // "000000001234", and a 13-digit result such as 1234567890100 keeps only
            // "234567890100".
            tmp = "000000000000"+tmp;
            result = tmp.substring(tmp.length() - 12, tmp.length());
        }
        return result;
    }

    @Override
    public boolean importAidSelectResult(int result) {
        try {
            getPbocService().importAppSelect(result);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean importPIN(boolean isBypss, String pinBlock) {
        byte[] pinBlockBcd;

        // An empty or null PIN block is sent to the kernel as a null array, not as a zero-length
        // one.
        if(TextUtils.isEmpty(pinBlock)){
            pinBlockBcd= null;
        } else{
            // The hex text is converted to raw bytes, two characters per byte, before it goes to
            // the kernel.
            pinBlockBcd= HexUtils.hexStringToByte(pinBlock);
        }
        try {
            getPbocService().importPin(1,pinBlockBcd);
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean importResult(EnumPbocResultType type, boolean isAgree) {
        try {
            // CARD_INFO_CONFIRM answers onConfirmCardInfo with a boolean, and USER_AUTH answers
            // onConfirmCertInfo with 1 or 0. Any other type sends nothing but still returns true.
            if (type == EnumPbocResultType.CARD_INFO_CONFIRM) {
                getPbocService().importCardConfirmResult(isAgree);
            } else if (type == EnumPbocResultType.USER_AUTH) {

                int isPass;
                if (isAgree) {
                    isPass = 1;
                } else {
                    isPass = 0;
                }
                getPbocService().importCertConfirmResult(isPass);
            }
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean importOnlineResult(boolean isSuccess, EnumOnlineResult result, String tags) {
        // The kernel reads the online verdict, the host response code and the field-55 TLV text
        // from these three keys.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOnline",isSuccess);
        bundle.putString("respCode", result.getResCode());
        bundle.putString("field55",tags);

        try {
            // The handler receives the kernel's final outcome after the issuer data has been
            // processed, so this method's return value only reports that the request was
            // delivered.
            getPbocService().inputOnlineResult(bundle,
                    new OnlineResultHandler.Stub() {
                        @Override
                        public void onProccessResult(int type, Bundle bundleOnLine) throws RemoteException {
                            // The raw code is stored in the bundle so that receivers can tell
                            // apart the codes that share the TRADE_TERMINATED action.
                            bundleOnLine.putInt("KEY_TRANS_RESULT", type);
                            logger.debug(TAG, "Ready to send online result: " + type);
                            // Codes 0, 1 and 107 have their own actions; every other code is
                            // reported as TRADE_TERMINATED.
                            switch (type) {
                                // 完成联机处理。
                                case 0:
                                    sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_APPROVED",
                                            bundleOnLine);
                                    break;
                                case 1:
                                    sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_REFUSED",
                                            bundleOnLine);
                                    break;
                                case 107:
                                    sendBroadcast("com.dralero.cpay.sdk.action.PBOC.ERROR",
                                            bundleOnLine);
                                    break;
                                default:
                                    sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_TERMINATED",
                                            bundleOnLine);
                                    break;
                            }
                        }
                    });
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean clearICTransLog() {
        // Always returns false without contacting the kernel.
        return false;
    }

    @Override
    public Map<String, String> readKernelData(List<EmvTag.Tag> tags) {

        // A null list, and likewise a failed remote call, yields an empty map, so callers cannot
        // tell a failure from a response with no data.
        if (tags != null) {
            String[] tagArr = new String[tags.size()];
            for (int i = 0; i < tags.size(); i++) {
                tagArr[i] = tags.get(i).getStringValue();
            }
            try {
                // The kernel returns one TLV string for all requested tags, and TlvUtils.tlvToMap
                // splits it into tag-to-value entries.
                return TlvUtils.tlvToMap(getPbocService().getAppTLVList(tagArr));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return new HashMap<String, String>();
    }

    @Override
    public Map<String, String> readKernelData(byte[] tagArr) {
        // The byte array holds one tag per 4 bytes. Integer division drops any trailing 1 to 3
        // bytes, and an array shorter than 4 bytes gives an empty request.
        if (tagArr != null) {
            try {
                String[] tagArrs = new String[tagArr.length / 4];
                // The buffer is reused for every tag; this works because bytesTag2Str copies the
                // bytes into a new array before converting them.
                byte[] tmpByte = new byte[4];
                for (int i = 0; i < tagArr.length / 4; i++) {
                    System.arraycopy(tagArr, i * 4, tmpByte, 0, 4);
                    tagArrs[i] = bytesTag2Str(tmpByte);
                }
                return TlvUtils.tlvToMap(getPbocService().getAppTLVList(tagArrs));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return new HashMap<String, String>();
    }

    /**
     * Reverses the 4 bytes, so 34 9F 00 00 is read as 00 9F 34 00 reversed fully to 00 00 9F 34,
     * then converts them with HexUtils.bcd2str and removes every "00" from the text. Any exception
     * yields null for that tag.
     */
    private String bytesTag2Str(byte[] byteTag) {
        try {
            byte[] byteTag2 = new byte[4];
            for (int i = 0; i < 4; i++) {
                // Byte 3 becomes byte 0 and so on, so the tag's high-order byte comes first in the
                // converted string.
                byteTag2[i] = byteTag[4 - i - 1];
            }
            String strTag = HexUtils.bcd2str(byteTag2);
            return strTag.replace("00", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String readTlvKernelData(byte[] tagArr) {
        if (tagArr != null) {
            // The tag array is built the same way as in readKernelData(byte[]), but the kernel's
            // TLV string is returned unparsed.
            String[] tagArrs = new String[tagArr.length / 4];
            byte[] tmpByte = new byte[4];
            for (int i = 0; i < tagArr.length / 4; i++) {
                System.arraycopy(tagArr, i * 4, tmpByte, 0, 4);
                tagArrs[i] = bytesTag2Str(tmpByte);
            }
            try {
                return getPbocService().getAppTLVList(tagArrs);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Reached on null input or after a RemoteException.
        return null;
    }

    @Override
    public void importIssuerVoiceReference(byte[] voiceReference) {
    }

    @Override
    public boolean importOnlineResult(boolean isSuccess, String tags) {
        // This overload never contacts the kernel; only the variant taking EnumOnlineResult
        // delivers an online result.
        return false;
    }

    @Override
    public void startProcess(EnumTransType transType, final TransParams transParams) {
        // The value starts at 11, and only TRANS_TYPE_CONSUME_CANCEL and TRANS_TYPE_RETURN keep
        // it, since their shared case breaks without assigning. Any type not listed is sent as -1,
        // and a null transType throws NullPointerException.
        int type = 11;
        //交易类型转换为内核交易类型
        switch (transType) {
            case TRANS_TYPE_CONSUME:
                type = 7;
                break;
            case TRANS_TYPE_BALANCE_QUERY:
                type = 9;
                break;
            case TRANS_TYPE_PRE_AUTH:
                type = 10;
                break;
            case TRANS_TYPE_NAMED_ACCOUNT_CREDIT_FOR_LOAD:
                type = 3;
                break;
            case TRANS_TYPE_NON_NAMED_ACCOUNTA_CREDIT_FOR_LOAD:
                type = 4;
                break;
            case TRANS_TYPE_CASH_FOR_LOAD:
                type = 5;
                break;
            case TRANS_TYPE_CASH_DEPOSIT_CANCEL:
                type = 6;
                break;
            case TRANS_TYPE_CONSUME_CANCEL:
            case TRANS_TYPE_RETURN:
                break;
            case CARD_TRANSACTION_LOG_QUERY:
            case CARD_TRANSFER_LOG_QUERY:
                type = 20;
                break;
            case CARD_BALANCE_INQUIRY:
                type = 1;
                break;
            case TRANSFER_ACCOUNT:
                type = 2;
                break;
            default:
                type = -1;
                break;
        }
        Bundle _bundle = new Bundle();
        // Both log queries map to kernel type 20, so this flag is the only thing that tells
        // CARD_TRANSFER_LOG_QUERY apart from CARD_TRANSACTION_LOG_QUERY.
        if(transType == EnumTransType.CARD_TRANSFER_LOG_QUERY){
            _bundle.putBoolean("isECLoad", true);
        }
        // Only SLOT_IC gives checkType 0; every other slot is sent as 1.
        if(transParams.getSlot() == EnumPbocSlot.SLOT_IC){
            _bundle.putInt("checkType", 0);
        } else{
            _bundle.putInt("checkType", 1);
        }
        // These two options are fixed for every transaction, while the four below come from
        // transParams.
        _bundle.putBoolean("isSupportQ",true);
        _bundle.putBoolean("isForceInputPin",false);
        _bundle.putBoolean("isSupportSM", transParams.isSupportSm());
        _bundle.putBoolean("isSupportEC", transParams.isSupportEc());
        // A single isForceOnline setting drives both the qPBOC and the PBOC force-online options.
        _bundle.putBoolean("isQPBOCForceOnline", transParams.isForceOnline());
        _bundle.putBoolean("isPBOCForceOnline", transParams.isForceOnline());
        logger.info(TAG, "MidLayer >>> TransType >>>" + type);
        try {
            // From here the kernel drives the flow through this handler; each request is
            // broadcast, and the transaction waits for the matching import method.
            getPbocService().startPBOC(type, _bundle, new PBOCHandler.Stub() {

                                    @Override
                                    public void onRequestAmount() throws RemoteException {
                                        logger.info(TAG, "请求输入金额");
                                        Bundle bundle = null;
                                        sendBroadcast("com.dralero.cpay.sdk.action.PBOC.REQUEST_AMOUNT", bundle);
                                    }

                                    @Override
                                    public void onSelectApplication(
                                            final List<String> lastList) throws RemoteException {
                                        logger.info(TAG, "请求多应用选择");
                                        Bundle bundle = new Bundle();
                                        if (lastList != null) {
                                            String[] arr = new String[lastList.size()];
                                            int i = 0;
                                            for (String aid : lastList) {
                                                arr[i] = aid;
                                                i++;
                                            }
                                            bundle.putStringArray("KEY_AIDS", arr);
                                        }
                                        sendBroadcast("com.dralero.cpay.sdk.action.PBOC.REQUEST_AID_SELECT",
                                                bundle);
                                    }

                                    @Override
                                    public void onConfirmCardInfo(final Bundle bundle)
                                            throws RemoteException {
                                        String cardNo = bundle.getString("PAN");
                                        logger.info(TAG, "请求卡号信息确认，" + cardNo);
                                        Bundle bundleRe = new Bundle();
                                        bundleRe.putString("KEY_CARD_INFO", cardNo);
                                        sendBroadcast("com.dralero.cpay.sdk.action.PBOC.REQUEST_CARD_INFO_CONFIRM",
                                                bundleRe);
                                    }

                                    @Override
                                    public void onConfirmCertInfo(final String accType,
                                                                  final String specificId) throws RemoteException {
                                        logger.info(TAG, "请求持卡人身份认证");
                                        Bundle bundle = new Bundle();
                                        int tempType = 5;
                                        if (accType.contains("身份")) {
                                            tempType = 0;
                                        } else if (accType.contains("军官")) {
                                            tempType = 1;
                                        } else if (accType.contains("护照")) {
                                            tempType = 2;
                                        } else if (accType.contains("回乡")) {
                                            tempType = 3;
                                        }
                                        bundle.putInt("KEY_ACCOUNT_TYPE", tempType);
                                        bundle.putString("KEY_ACCOUNT_NO", specificId);
                                        sendBroadcast("com.dralero.cpay.sdk.action.PBOC.REQUEST_USER_AUTH", bundle);
                                    }

                                    @Override
                                    public void onRequestInputPIN(boolean isOnlinePin, int type) throws RemoteException {
                                        logger.info(TAG, "请求PIN输入");
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("KEY_PIN_TYPE", !isOnlinePin);
                                        //type=1 最后一次操作。
                                        bundle.putBoolean("KEY_PIN_LAST_FLAG", type == 1 ? true : false);
                                        sendBroadcast("com.dralero.cpay.sdk.action.PBOC.REQUEST_PIN", bundle);
                                    }

                                    @Override
                                    public void onRequestOnlineProcess(Bundle dataList) throws RemoteException {
                                        logger.info(TAG, "请求联机交易");
                                        sendBroadcast("com.dralero.cpay.sdk.action.PBOC.REQUEST_ONLINE", null);
                                    }

                                    @Override
                                    public void onTransactionResult(int type, final Bundle bundle)
                                            throws RemoteException {
                                        logger.info(TAG, "交易结果：" + type);
                                        switch (type) {
                                            case 0:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_APPROVED",
                                                        bundle);
                                                break;

                                            case 9:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_APPROVED",
                                                        bundle);
                                                break;
                                            case 303:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_APPROVED",
                                                        bundle);
                                                break;
                                            case 1:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_REFUSED",
                                                        bundle);
                                                break;
                                            case 18:
                                                // ERROR broadcasts in this handler pass null instead
                                                // of the kernel's bundle, so receivers get no
                                                // details with them.
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.ERROR",
                                                        null);
                                                break;
                                            case 21:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_REFUSED",
                                                        bundle);
                                                break;

                                            case 202:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_REFUSED",
                                                        bundle);
                                                break;
                                            case 203:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.ERROR",
                                                        null);
                                                break;
                                            case 204:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_APPROVED",
                                                        bundle);
                                                break;
                                            case 11:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.ERROR",
                                                        null);
                                                break;
                                            case 12:
                                                //不支持的卡类型，修改读卡类型。
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.NEED_CHANGE_READ_CARD_TYPE",
                                                        bundle);
                                                break;
                                            case 63:
                                            case 71:
                                            case 26:
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.ERROR",
                                                        null);
                                                break;
                                            case 205:
                                            case 206:
                                            case 207:
                                                //不支持的卡类型，修改读卡类型。
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.NEED_CHANGE_READ_CARD_TYPE",
                                                        bundle);
                                                break;
                                            default:
                                                // Unlike the online-result handler, the raw code is
                                                // not added to the bundle here.
                                                sendBroadcast("com.dralero.cpay.sdk.action.PBOC.TRADE_TERMINATED",
                                                        bundle);
                                                break;
                                        }
                                    }
                                }
            );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopProcess() {
        logger.info(TAG, "[stopProcess]");
        try {
            // Makes the same remote call as abortProcess; only the log text differs.
            getPbocService().abortPBOC();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void abortProcess() {
        logger.info(TAG, "[abortProcess]");
        try {
            // A failed abort is only printed, so callers get no sign that the kernel may still be
            // running.
            getPbocService().abortPBOC();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
