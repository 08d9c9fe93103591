/*
 * Serves the fee and payment endpoints that routes binds to paths on a BackendServer; each handler
 * takes a Call and answers a Reply built from the Store's named lists. Many handlers first resolve
 * the order through order(), which accepts only a dispatch of the signed-in user's team. They then
 * find its rescue or storage fee by berescuedid and paytype, and check paystatus before changing
 * fields on the JsonObject they found. A rescue fee is created unpaid by buluSave, gets or changes
 * its order number through createOrder and changeOrderNo, and becomes paid only through paid(),
 * which paymentCallback and customerPays reach. ccSave adds a storage fee whose amount includes
 * the rescue fee still owed, so paying it marks both fees paid. QR payments and refunds are
 * separate records that payStatus moves on by one poll per call, so a QR closes and a refund
 * completes by that count rather than by elapsed time.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in: the endpoints of fees and payment. A closed order ("dispatches", closed "1")
 * of the user's team is charged through its "fees" (per berescuedid, paytype "0" rescue fee,
 * "1" storage fee; paystatus 118000 unpaid, 118010 paid, 118020 refunded); an order without a
 * rescue fee still needs its fee entered (补录). Prices are the store's "prices" (the price
 * cards), pay types "payTypes", storage places "ccAddresses", storage car types "ccCarTypes" with
 * their day/goods/explosive prices. A stored vehicle is a "storages" record. A QR payment
 * ("qrpays") waits until the customer pays through its link (POST pay/qr) and closes after
 * QR_POLLS polls; a refund ("refunds") completes at its REFUND_POLLS-th status poll. Owner
 * notices, evidence and service standards are "bookmarks", their texts "notices"; a licence
 * photo is read by finding the "licences" record with the photo's SHA-256.
 */
class FeeApi {
    private static final int QR_POLLS = 300;
    private static final int REFUND_POLLS = 2;
    private static final String UNPAID = "118000";
    private static final String PAID = "118010";
    private static final String REFUNDED = "118020";
    /** Price card type → the fee field holding its money. */
    private static final String[][] CARD_FIELDS = {{"1", "tuomoney"}, {"2", "qiangmoney1"}, {"3", "diaomoney"},
            {"6", "bymoney"}, {"7", "rentmoney"}, {"8", "emptymoney"}};

    static void routes(BackendServer server) {
        server.on("rescue/app/capital/payment/page", FeeApi::paymentPage);
        server.on("rescue/global/list/get/payType", FeeApi::payTypes);
        server.on("rescue/global/list/get/cc/address", FeeApi::ccAddresses);
        server.on("rescue/app/more/car/type/list", FeeApi::ccCarTypes);
        server.on("rescue/app/capital/get/supplement/detail", FeeApi::detail);
        server.on("rescue/app/capital/cal/price", FeeApi::calPrice);
        server.on("rescue/app/capital/bulu/save", FeeApi::buluSave);
        server.on("rescue/app/capital/update/payMethod", FeeApi::updatePayMethod);
        server.on("rescue/app/capital/create/order", FeeApi::createOrder);
        server.on("rescue/app/capital/change/orderNo", FeeApi::changeOrderNo);
        server.on("rescue/app/capital/save/no/pay/info", FeeApi::saveNoPay);
        server.on("v1/Supplement/paymentCallback", FeeApi::paymentCallback);
        server.on("rescue/app/capital/save/sign/img", FeeApi::saveSignImg);
        server.on("rescue/app/capital/resend", FeeApi::resend);
        server.on("rescue/app/capital/get/payQrCode", FeeApi::payQrCode);
        server.on("rescue/app/capital/get/payStatus", FeeApi::payStatus);
        server.open("pay/qr", FeeApi::customerPays);
        server.on("rescue/app/capital/reFund", FeeApi::refund);
        server.on("rescue/app/more/get/ccList", FeeApi::ccList);
        server.on("rescue/app/more/get/ccInfo", FeeApi::ccInfo);
        server.on("rescue/app/capital/cal/cc/price", FeeApi::calCcPrice);
        server.on("rescue/app/more/cc/save", FeeApi::ccSave);
        server.on("rescue/app/workbench/get/book/mark", FeeApi::getBookMark);
        server.on("rescue/app/workbench/save/book/mark", FeeApi::saveBookMark);
        server.on("rescue/app/workbench/get/OCR/info", FeeApi::ocr);
    }

    // ---- fee records ----

    /** {endTime, ispay 118000|118010, page, size, startTime, str} → the team's closed orders with that pay state. */
    static Reply paymentPage(Call call) {
        String ispay = call.str("ispay");
        if (!UNPAID.equals(ispay) && !PAID.equals(ispay)) {
            return Reply.fail("收费状态不正确");
        }
        String start = text(call.data, "startTime");
        String end = text(call.data, "endTime");
        String str = text(call.data, "str");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("dispatches")) {
            JsonObject d = e.getAsJsonObject();
            if (!"1".equals(text(d, "closed")) || !text(d, "teamid").equals(text(call.user, "teamid"))) {
                continue;
            }
            JsonObject fee = fee(call, text(d, "berescuedid"), "0");
            String status = fee == null ? UNPAID : text(fee, "paystatus");
            String day = day(text(d, "alarmtime"));
            if (PAID.equals(ispay) == UNPAID.equals(status)
                    || (!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)
                    || (!str.isEmpty() && !(text(d, "rescueno") + text(d, "berescuedvehicleplate")
                    + text(d, "callhelpname")).contains(str))) {
                continue;
            }
            JsonObject row = copy(d, "dispatchid", "rescueno", "berescuedid", "berescuedvehicleplate",
                    "dispatchmembernames", "dispatchvehiclename");
            row.addProperty("berescuedvehowner", text(d, "callhelpname"));
            row.addProperty("carownphone", text(d, "callhelpphone"));
            row.addProperty("created", text(d, "alarmtime"));
            row.addProperty("isbulu", fee == null ? "0" : "1");
            row.addProperty("ispay", status);
            row.addProperty("paystatusname", statusName(status));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "created")).reversed());
        return Reply.ok(page(rows, call));
    }

    static Reply payTypes(Call call) {
        return Reply.ok(call.store.list("payTypes"));
    }

    static Reply ccAddresses(Call call) {
        return Reply.ok(call.store.list("ccAddresses"));
    }

    /** The storage car types (id, item_name) with their prices. */
    static Reply ccCarTypes(Call call) {
        return Reply.ok(call.store.list("ccCarTypes"));
    }

    /**
     * {id: berescuedid} → the order with its vehicles, rescue fee and storage (both the fee-entry
     * and the work-order screens read it).
     */
    static Reply detail(Call call) {
        JsonObject d = order(call, call.str("id"));
        if (d == null) {
            return Reply.fail("救援记录不存在");
        }
        String bid = text(d, "berescuedid");
        JsonObject out = copy(d, "rescueno", "roadname", "directionname", "miles", "berescuedid", "dispatchid",
                "berescuedvehicleplate", "dispatchvehiclename");
        out.addProperty("orderrescuestime", text(d, "alarmtime"));
        out.addProperty("orderfrom", text(d, "source"));
        out.addProperty("needhelptype", text(d, "projectnames"));
        out.addProperty("dispatchteammate", text(d, "dispatchmembernames"));
        out.addProperty("dispatchcar", text(d, "dispatchvehiclename"));
        out.addProperty("typename", text(d, "rescuetype"));
        out.addProperty("carownphone", text(d, "callhelpphone"));
        out.addProperty("berescuedvehowner", text(d, "callhelpname"));
        out.addProperty("cartypename", text(d, "carType"));
        out.addProperty("berescuedcategory", text(d, "berescuedvehkindid"));
        JsonArray vehicles = new JsonArray();
        for (JsonElement e : call.store.list("dispatches")) {
            JsonObject other = e.getAsJsonObject();
            if (other == d || (!text(d, "rescueid").isEmpty() && text(other, "rescueid").equals(text(d, "rescueid")))) {
                vehicles.add(copy(other, "dispatchid", "dispatchvehiclename"));
            }
        }
        out.add("vehicles", vehicles);
        JsonObject fee = fee(call, bid, "0");
        JsonObject ccFee = fee(call, bid, "1");
        String[] totals = totals(fee, ccFee);
        out.addProperty("totalMoney", totals[0]);
        out.addProperty("notPayMoney", totals[1]);
        out.addProperty("paymethod", fee == null ? "" : text(fee, "paymethod"));
        out.addProperty("bulustatus", fee == null ? "" : text(fee, "paystatus"));
        if (fee != null) {
            for (String key : new String[]{"order_no", "paymoney", "rescueMoney", "tuomoney", "qiangmoney1",
                    "qiangqgmoney", "qiangxsmoney", "diaomoney", "bymoney", "rentmoney", "emptymoney",
                    "tuotyperemark", "qiangremark", "diaoremark", "emptytyperemark"}) {
                out.addProperty(key, text(fee, key));
            }
            out.addProperty("signImg", link(call, text(fee, "signImg")));
        }
        for (JsonObject f : new JsonObject[]{fee, ccFee}) {
            if (f != null && PAID.equals(text(f, "paystatus"))) {
                out.addProperty("invoiceUrl", call.url + "invoice?order_no=" + text(f, "order_no"));
            }
        }
        JsonObject storage = call.store.find("storages", "dispatchid", text(d, "dispatchid"));
        out.addProperty("cc", storage == null ? "0" : "1");
        if (storage != null) {
            out.add("ccinfo", storageInfo(call, storage));
        }
        if (ccFee != null) {
            out.addProperty("ccstatus", text(ccFee, "paystatus"));
            out.addProperty("ccMoney", text(ccFee, "paymoney"));
            JsonObject pay = copy(ccFee, "order_no", "paystatus", "paymoney");
            pay.addProperty("paytype", text(ccFee, "paymethodname"));
            out.add("ccpayinfo", pay);
        }
        return Reply.ok(out);
    }

    /** {priceitem: [{type, items: [{id, val}]}]} → [{type, items: [{id, price}]}] from the price list. */
    static Reply calPrice(Call call) {
        JsonArray priced = price(call, call.str("priceitem"));
        return priced == null ? Reply.fail("计费项目不正确") : Reply.ok(priced);
    }

    /**
     * The fee entry of an order without one: the fee must be what its price cards and the
     * consulted amount come to. Keeps the rescue fee (unpaid), the corrected owner data, and the
     * storage when iscc is "1" (the storage car type comes as goodlength).
     */
    static Reply buluSave(Call call) {
        JsonObject d = order(call, call.str("berescuedid"));
        if (d == null) {
            return Reply.fail("救援记录不存在");
        }
        if (fee(call, text(d, "berescuedid"), "0") != null) {
            return Reply.fail("该救援已补录费用");
        }
        JsonObject payType = call.store.find("payTypes", "id", call.str("paymethod"));
        if (payType == null || empty(call.str("order_no"))) {
            return Reply.fail("请选择收费方式");
        }
        JsonArray priced = price(call, call.str("priceitem"));
        if (priced == null) {
            return Reply.fail("计费项目不正确");
        }
        BigDecimal sum = num(call.str("consult_money"));
        JsonObject fee = new JsonObject();
        for (String[] card : CARD_FIELDS) {
            fee.addProperty(card[1], "0");
        }
        for (JsonElement e : priced) {
            BigDecimal card = BigDecimal.ZERO;
            for (JsonElement item : e.getAsJsonObject().getAsJsonArray("items")) {
                card = card.add(num(text(item.getAsJsonObject(), "price")));
            }
            sum = sum.add(card);
            for (String[] field : CARD_FIELDS) {
                if (field[0].equals(text(e.getAsJsonObject(), "type"))) {
                    fee.addProperty(field[1], money(card));
                }
            }
        }
        if (sum.signum() <= 0 || sum.compareTo(num(call.str("paytotal"))) != 0) {
            return Reply.fail("收费金额与计费不符");
        }
        fee.addProperty("dispatchid", text(d, "dispatchid"));
        fee.addProperty("berescuedid", text(d, "berescuedid"));
        fee.addProperty("paytype", "0");
        setMethod(fee, payType);
        setStatus(fee, UNPAID);
        fee.addProperty("paymoney", money(sum));
        fee.addProperty("rescueMoney", money(sum));
        fee.addProperty("ccMoney", "0");
        fee.addProperty("order_no", call.str("order_no"));
        fee.addProperty("trans_time", "");
        fee.addProperty("tuomiles", mileage(call.str("priceitem")));
        for (String key : new String[]{"qiangqgmoney", "qiangxsmoney"}) {
            fee.addProperty(key, "0");
        }
        for (String key : new String[]{"tuotyperemark", "qiangremark", "diaoremark", "emptytyperemark", "signImg",
                "paynopay"}) {
            fee.addProperty(key, "");
        }
        for (String key : new String[]{"priceitem", "consult_money", "pic", "dispatchids", "dispatchtype", "username"}) {
            fee.addProperty(key, text(call.data, key));
        }
        call.store.add("fees", fee);
        String[][] corrected = {{"callhelpname", "berescuedvehowner"}, {"callhelpphone", "carownphone"},
                {"berescuedvehicleplate", "berescuedvehicleplate"}, {"miles", "miles"},
                {"berescuedvehkindid", "berescuedcategory"}};
        for (String[] field : corrected) {
            if (!empty(call.str(field[1]))) {
                d.addProperty(field[0], call.str(field[1]));
            }
        }
        if ("1".equals(call.str("iscc"))) {
            JsonObject storage = copy(call.data, "ccparkaddressID", "instoragetime", "ccreason", "hasgoods",
                    "goodlength", "cubenum", "hasyrybw", "hasbzsfwh", "instorage");
            storage.addProperty("dispatchid", text(d, "dispatchid"));
            storage.addProperty("berescuedid", text(d, "berescuedid"));
            JsonObject place = call.store.find("ccAddresses", "id", call.str("ccparkaddressID"));
            storage.addProperty("ccparkname", place == null ? "" : text(place, "name"));
            JsonObject carType = call.store.find("ccCarTypes", "id", call.str("goodlength"));
            storage.addProperty("cccartype", "");
            storage.addProperty("cccartypename", carType == null ? "" : text(carType, "item_name"));
            storage.addProperty("chargeid", "CH" + text(d, "dispatchid"));
            storage.addProperty("nopaymoney", "0");
            storage.addProperty("paynopay", "0");
            storage.add("photos", names(call.str("photos")));
            call.store.add("storages", storage);
        }
        return Reply.ok("保存成功", text(fee, "id"));
    }

    // ---- paying a fee ----

    /** {berescuedid, paymethod} → the unpaid rescue fee is to be paid that way. */
    static Reply updatePayMethod(Call call) {
        JsonObject fee = unpaidFee(call, call.str("berescuedid"), "0");
        JsonObject payType = call.store.find("payTypes", "id", call.str("paymethod"));
        if (fee == null || payType == null) {
            return Reply.fail(fee == null ? "没有待支付的费用" : "支付方式不正确");
        }
        setMethod(fee, payType);
        return Reply.ok("修改成功", null);
    }

    /** {berescuedid, order_no, paytotal, paymethod} → the unpaid rescue fee gets its first order number. */
    static Reply createOrder(Call call) {
        JsonObject fee = unpaidFee(call, call.str("berescuedid"), "0");
        if (fee == null || empty(call.str("order_no"))) {
            return Reply.fail("没有待支付的费用");
        }
        if (!empty(text(fee, "order_no"))) {
            return Reply.fail("订单已存在");
        }
        fee.addProperty("order_no", call.str("order_no"));
        return Reply.ok("下单成功", call.str("order_no"));
    }

    /** {orderno, neworderno} → the unpaid fee of that order is renumbered (a new payment attempt). */
    static Reply changeOrderNo(Call call) {
        JsonObject fee = call.store.find("fees", "order_no", call.str("orderno"));
        if (fee == null || !own(call, fee) || empty(call.str("neworderno"))) {
            return Reply.fail("订单不存在");
        }
        if (!UNPAID.equals(text(fee, "paystatus"))) {
            return Reply.fail("订单已支付");
        }
        fee.addProperty("order_no", call.str("neworderno"));
        return Reply.ok("修改成功", call.str("neworderno"));
    }

    /**
     * {berescuedid, order_no, paytype, scene} → the fee of that order is not paid now (transfer):
     * it stays unpaid, its whole amount owed.
     */
    static Reply saveNoPay(Call call) {
        JsonObject fee = unpaidFee(call, call.str("berescuedid"), call.str("scene"));
        JsonObject payType = call.store.find("payTypes", "id", call.str("paytype"));
        if (fee == null || !text(fee, "order_no").equals(call.str("order_no"))) {
            return Reply.fail("订单不存在");
        }
        if (payType == null) {
            return Reply.fail("支付方式不正确");
        }
        setMethod(fee, payType);
        fee.addProperty("paynopay", text(fee, "paymoney"));
        fee.addProperty("trans_time", now());
        return Reply.ok("已登记" + text(payType, "name") + "，请打印票据", "已登记" + text(payType, "name"));
    }

    /**
     * The POS payment app's result (plain endpoint; status "OK" or "ERROR", the message also as
     * data). type "0": a payment (onCallindex "pay") or a found earlier one ("inquire") of the fee
     * of scene "0" rescue / "1" storage; type "1": a refund of it. Kept in "posResults".
     */
    static Reply paymentCallback(Call call) {
        call.store.add("posResults", call.data.deepCopy());
        JsonObject fee = fee(call, call.str("berescuedid"), call.str("scene"));
        if (fee == null) {
            return Reply.code("ERROR", "订单不存在", "订单不存在");
        }
        if (!"00".equals(call.str("resp_code"))) {
            return Reply.code("ERROR", text(call.data, "resp_msg"), text(call.data, "resp_msg"));
        }
        if ("1".equals(call.str("type"))) {
            if (!PAID.equals(text(fee, "paystatus"))) {
                return Reply.code("ERROR", "订单未支付", "订单未支付");
            }
            setStatus(fee, REFUNDED);
            fee.addProperty("can_refund", "0");
            return Reply.code("OK", "退款成功", "退款成功");
        }
        String status = text(call.data, "trans_status");
        if (!status.isEmpty() && !"SUCCESS".equals(status)) {
            return Reply.code("ERROR", "支付未成功", "支付未成功");
        }
        if (!text(fee, "order_no").equals(call.str("order_no"))) {
            return Reply.code("ERROR", "订单号不符", "订单号不符");
        }
        if (num(call.str("trans_amt")).compareTo(num(text(fee, "paymoney"))) != 0) {
            return Reply.code("ERROR", "支付金额不符", "支付金额不符");
        }
        if (UNPAID.equals(text(fee, "paystatus"))) {
            paid(call, fee);
        }
        return Reply.code("OK", "支付成功", "支付成功");
    }

    /** {berescuedid, order_no, signImg, type} → the customer's signature on a paid fee. */
    static Reply saveSignImg(Call call) {
        JsonObject fee = call.store.find("fees", "order_no", call.str("order_no"));
        if (fee == null || !own(call, fee) || !text(fee, "berescuedid").equals(call.str("berescuedid"))) {
            return Reply.fail("订单不存在");
        }
        if (!PAID.equals(text(fee, "paystatus")) || empty(call.str("signImg"))) {
            return Reply.fail(empty(call.str("signImg")) ? "请先签字" : "订单未支付");
        }
        fee.addProperty("signImg", call.str("signImg"));
        return Reply.ok("签名成功", null);
    }

    /** {berescuedid} → the invoice SMS for a fully paid order (kept in "invoiceSms"). */
    static Reply resend(Call call) {
        JsonObject d = order(call, call.str("berescuedid"));
        JsonObject fee = d == null ? null : fee(call, text(d, "berescuedid"), "0");
        if (fee == null || UNPAID.equals(text(fee, "paystatus"))) {
            return Reply.fail("费用尚未收取");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("berescuedid", text(d, "berescuedid"));
        sms.addProperty("phone", text(d, "callhelpphone"));
        sms.addProperty("created", now());
        call.store.add("invoiceSms", sms);
        return Reply.ok("发送成功", null);
    }

    /** {berescuedid, order_no, paymoney} → a QR payment of the unpaid fee of that order: {payData, order_no}. */
    static Reply payQrCode(Call call) {
        JsonObject fee = call.store.find("fees", "order_no", call.str("order_no"));
        if (fee == null || !own(call, fee) || !text(fee, "berescuedid").equals(call.str("berescuedid"))) {
            return Reply.fail("订单不存在");
        }
        if (!UNPAID.equals(text(fee, "paystatus"))) {
            return Reply.fail("订单已支付");
        }
        if (num(call.str("paymoney")).compareTo(num(text(fee, "paymoney"))) != 0) {
            return Reply.fail("收款金额与订单不符");
        }
        JsonObject qr = new JsonObject();
        qr.addProperty("order_no", call.str("order_no"));
        qr.addProperty("berescuedid", call.str("berescuedid"));
        qr.addProperty("paymoney", call.str("paymoney"));
        qr.addProperty("state", "NOTPAY");
        qr.addProperty("polls", 0);
        qr.addProperty("payData", call.url + "pay/qr?order_no=" + call.str("order_no"));
        JsonObject old = call.store.find("qrpays", "order_no", call.str("order_no"));
        if (old != null) {
            old.addProperty("state", "CLOSED");
            old.addProperty("order_no", "");
        }
        call.store.add("qrpays", qr);
        return Reply.ok(copy(qr, "payData", "order_no"));
    }

    /**
     * The customer's side of a QR payment: {order_no, result SUCCESS|FAIL, reason} paid (or
     * refused) through the QR's link.
     */
    static Reply customerPays(Call call) {
        JsonObject qr = call.store.find("qrpays", "order_no", call.str("order_no"));
        if (qr == null || !"NOTPAY".equals(text(qr, "state"))) {
            return Reply.fail("二维码已失效");
        }
        JsonObject fee = call.store.find("fees", "order_no", call.str("order_no"));
        if ("SUCCESS".equals(call.str("result")) && fee != null && UNPAID.equals(text(fee, "paystatus"))) {
            qr.addProperty("state", "SUCCESS");
            paid(call, fee);
            return Reply.ok("支付成功", null);
        }
        qr.addProperty("state", "FAIL");
        qr.addProperty("reason", empty(call.str("reason")) ? "支付失败" : call.str("reason"));
        return Reply.ok("支付失败", null);
    }

    /**
     * {order_no, berescuedid, type} → {paystatus} of the fee of that order. Each poll moves the
     * order's QR payment or refund on: an unpaid QR closes after QR_POLLS polls, a refund is done at
     * the REFUND_POLLS-th. A failed or closed QR payment answers a failure.
     */
    static Reply payStatus(Call call) {
        JsonObject fee = call.store.find("fees", "order_no", call.str("order_no"));
        if (fee == null || !own(call, fee) || !text(fee, "berescuedid").equals(call.str("berescuedid"))) {
            return Reply.fail("订单不存在");
        }
        JsonObject qr = call.store.find("qrpays", "order_no", call.str("order_no"));
        if (qr != null && UNPAID.equals(text(fee, "paystatus"))) {
            int polls = qr.get("polls").getAsInt() + 1;
            qr.addProperty("polls", polls);
            if ("NOTPAY".equals(text(qr, "state")) && polls > QR_POLLS) {
                qr.addProperty("state", "CLOSED");
            }
            if ("FAIL".equals(text(qr, "state"))) {
                return Reply.fail(text(qr, "reason"));
            }
            if ("CLOSED".equals(text(qr, "state"))) {
                return Reply.fail("二维码已失效，请重新发起收款");
            }
        }
        JsonObject refund = call.store.find("refunds", "order_no", call.str("order_no"));
        if (refund != null && "PROCESSING".equals(text(refund, "state"))) {
            int polls = refund.get("polls").getAsInt() + 1;
            refund.addProperty("polls", polls);
            if (polls >= REFUND_POLLS) {
                refund.addProperty("state", "DONE");
                setStatus(fee, REFUNDED);
                fee.addProperty("can_refund", "0");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("paystatus", text(fee, "paystatus"));
        return Reply.ok(out);
    }

    /**
     * {berescuedid, paymoney, order_no, mchRefundOrderNo, refundReason} → a refund of the whole
     * paid QR fee of that order, done after some status polls.
     */
    static Reply refund(Call call) {
        JsonObject fee = call.store.find("fees", "order_no", call.str("order_no"));
        if (fee == null || !own(call, fee)) {
            return Reply.fail("订单不存在");
        }
        if (!text(fee, "berescuedid").equals(call.str("berescuedid"))) {
            return Reply.fail("订单与救援记录不符");
        }
        if (!PAID.equals(text(fee, "paystatus")) || !"1".equals(text(fee, "can_refund"))) {
            return Reply.fail("该订单不可退款");
        }
        if (empty(call.str("refundReason"))) {
            return Reply.fail("请填写退款原因");
        }
        if (num(call.str("paymoney")).compareTo(num(text(fee, "paymoney"))) != 0) {
            return Reply.fail("退款金额与实收金额不符");
        }
        JsonObject refund = copy(call.data, "order_no", "berescuedid", "paymoney", "mchRefundOrderNo", "refundReason");
        refund.addProperty("state", "PROCESSING");
        refund.addProperty("polls", 0);
        refund.addProperty("created", now());
        call.store.add("refunds", refund);
        return Reply.ok("退款申请已提交", null);
    }

    // ---- storage fees ----

    /** {content, startTime, endTime, page, size, userid} → the team's stored vehicles whose storage fee is not paid. */
    static Reply ccList(Call call) {
        String content = text(call.data, "content");
        String start = text(call.data, "startTime");
        String end = text(call.data, "endTime");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : call.store.list("storages")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject d = call.store.find("dispatches", "dispatchid", text(s, "dispatchid"));
            if (d == null || !text(d, "teamid").equals(text(call.user, "teamid"))) {
                continue;
            }
            JsonObject ccFee = fee(call, text(d, "berescuedid"), "1");
            String day = day(text(s, "instoragetime"));
            if ((ccFee != null && !UNPAID.equals(text(ccFee, "paystatus")))
                    || (!start.isEmpty() && day.compareTo(start) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)
                    || (!content.isEmpty() && !(text(d, "rescueno") + text(d, "berescuedvehicleplate")
                    + text(d, "callhelpname")).contains(content))) {
                continue;
            }
            JsonObject row = copy(d, "berescuedvehicleplate", "callhelptime", "dispatchid", "dispatchmembernames",
                    "dispatchvehiclename", "rescueno", "rescuetype", "statuscode");
            row.addProperty("accepttime", text(d, "alarmtime"));
            row.addProperty("berescuedvehowner", text(d, "callhelpname"));
            row.addProperty("carownphone", text(d, "callhelpphone"));
            row.addProperty("place", text(d, "roadname") + text(d, "directionname") + "K" + text(d, "miles"));
            row.addProperty("status", "已存场");
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> text(r, "callhelptime")).reversed());
        return Reply.ok(page(rows, call));
    }

    /**
     * {userid, dispatchid} → {ccInfo, rescue}: the storage with its open fee order, and the order
     * with what is still owed of its rescue fee (paynopay), which is collected with the storage fee.
     */
    static Reply ccInfo(Call call) {
        JsonObject s = call.store.find("storages", "dispatchid", call.str("dispatchid"));
        JsonObject d = s == null ? null : order(call, text(s, "berescuedid"));
        if (d == null) {
            return Reply.fail("存场记录不存在");
        }
        JsonObject cc = storageInfo(call, s);
        JsonObject ccFee = fee(call, text(d, "berescuedid"), "1");
        cc.addProperty("order_no", ccFee == null ? "" : text(ccFee, "order_no"));
        for (String key : new String[]{"outstoragetime", "cc_consult_money", "cc_consult_pic"}) {
            cc.addProperty(key, text(s, key));
        }
        JsonObject fee = fee(call, text(d, "berescuedid"), "0");
        JsonObject rescue = copy(d, "berescuedid", "dispatchid", "dispatchvehicleid", "rescueno", "rescuetype");
        rescue.addProperty("car_owner", text(d, "callhelpname"));
        rescue.addProperty("plate", text(d, "berescuedvehicleplate"));
        rescue.addProperty("cartype", text(d, "carType"));
        rescue.addProperty("paynopay", owed(fee));
        rescue.addProperty("bulu_pay_status", fee == null ? "" : text(fee, "paystatus"));
        rescue.addProperty("bulu_money", fee == null ? "0" : text(fee, "paymoney"));
        JsonObject out = new JsonObject();
        out.add("ccInfo", cc);
        out.add("rescue", rescue);
        return Reply.ok(out);
    }

    /** {cartype, day, hasgood, hasyrybhw, m3} → {money}: days × day price, goods by volume, explosives once. */
    static Reply calCcPrice(Call call) {
        JsonObject type = call.store.find("ccCarTypes", "id", call.str("cartype"));
        if (type == null) {
            return Reply.fail("请选择车辆类型");
        }
        int days;
        try {
            days = Integer.parseInt(text(call.data, "day"));
        } catch (NumberFormatException e) {
            return Reply.fail("请选择出场日期");
        }
        if (days < 0) {
            return Reply.fail("出场日期早于入场日期");
        }
        BigDecimal money = num(text(type, "dayprice")).multiply(BigDecimal.valueOf(days));
        if ("1".equals(call.str("hasgood"))) {
            money = money.add(num(text(type, "goodsprice")).multiply(num(call.str("m3"))));
        }
        if ("1".equals(call.str("hasyrybhw"))) {
            money = money.add(num(text(type, "explosiveprice")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("money", money(money));
        return Reply.ok(out);
    }

    /**
     * The storage fee order: {berescuedid, cartype, cartypename, cc_money, chargeid, consult_money,
     * order_no, outstoragetime, paymethod, paymoney, pic}; paymoney must be the storage fee, the
     * rescue fee still owed and the consulted amount together.
     */
    static Reply ccSave(Call call) {
        JsonObject d = order(call, call.str("berescuedid"));
        JsonObject s = d == null ? null : call.store.find("storages", "dispatchid", text(d, "dispatchid"));
        if (s == null) {
            return Reply.fail("存场记录不存在");
        }
        JsonObject payType = call.store.find("payTypes", "id", call.str("paymethod"));
        if (payType == null || empty(call.str("order_no"))) {
            return Reply.fail("请选择支付方式");
        }
        JsonObject fee = fee(call, text(d, "berescuedid"), "0");
        BigDecimal due = num(call.str("cc_money")).add(num(owed(fee))).add(num(call.str("consult_money")));
        if (due.signum() <= 0 || due.compareTo(num(call.str("paymoney"))) != 0) {
            return Reply.fail("收费金额与计费不符");
        }
        JsonObject ccFee = fee(call, text(d, "berescuedid"), "1");
        if (ccFee != null && !UNPAID.equals(text(ccFee, "paystatus"))) {
            return Reply.fail("存场费已支付");
        }
        if (ccFee == null) {
            ccFee = new JsonObject();
            ccFee.addProperty("dispatchid", text(d, "dispatchid"));
            ccFee.addProperty("berescuedid", text(d, "berescuedid"));
            ccFee.addProperty("paytype", "1");
            for (String[] card : CARD_FIELDS) {
                ccFee.addProperty(card[1], "0");
            }
            for (String key : new String[]{"qiangqgmoney", "qiangxsmoney", "rescueMoney", "tuomiles"}) {
                ccFee.addProperty(key, "0");
            }
            for (String key : new String[]{"tuotyperemark", "qiangremark", "diaoremark", "emptytyperemark", "signImg"}) {
                ccFee.addProperty(key, "");
            }
            call.store.add("fees", ccFee);
        }
        setMethod(ccFee, payType);
        setStatus(ccFee, UNPAID);
        ccFee.addProperty("order_no", call.str("order_no"));
        ccFee.addProperty("paymoney", money(due));
        ccFee.addProperty("ccMoney", money(num(call.str("cc_money"))));
        ccFee.addProperty("consult_money", text(call.data, "consult_money"));
        ccFee.addProperty("pic", text(call.data, "pic"));
        ccFee.addProperty("trans_time", "");
        s.addProperty("cccartype", text(call.data, "cartype"));
        s.addProperty("cccartypename", text(call.data, "cartypename"));
        s.addProperty("outstoragetime", text(call.data, "outstoragetime"));
        s.addProperty("cc_consult_money", text(call.data, "consult_money"));
        s.addProperty("cc_consult_pic", text(call.data, "pic"));
        return Reply.ok("保存成功", call.str("order_no"));
    }

    // ---- owner notice, evidence, service standard, licence ----

    /**
     * {car_owner, dispatchid, type} → the order's record of that kind (id "" when none yet): type
     * "0" with car_owner "1" the owner notice (text, notice image, signature), car_owner "0" the
     * evidence photos and remark; type "1" the service standard (text, three signatures).
     */
    static Reply getBookMark(Call call) {
        JsonObject d = call.store.find("dispatches", "dispatchid", call.str("dispatchid"));
        if (d == null || !text(d, "teamid").equals(text(call.user, "teamid"))) {
            return Reply.fail("工单不存在");
        }
        JsonObject mark = bookMark(call);
        JsonObject out = new JsonObject();
        out.addProperty("id", mark == null ? "" : text(mark, "id"));
        out.addProperty("dispatchid", call.str("dispatchid"));
        JsonObject notices = call.store.object("notices");
        boolean notice = "0".equals(call.str("type")) && "1".equals(call.str("car_owner"));
        JsonObject text = notice ? notices.getAsJsonObject("owner")
                : "1".equals(call.str("type")) ? notices.getAsJsonObject("service") : null;
        out.addProperty("constant_html", text == null ? "" : text(text, "html"));
        out.addProperty("other_img", notice ? link(call, text(text, "image"))
                : mark == null ? "" : link(call, text(mark, "other_img")));
        out.addProperty("remark", mark == null ? "" : text(mark, "remark"));
        out.addProperty("sign_img", mark == null ? "" : link(call, text(mark, "sign_img")));
        return Reply.ok(out);
    }

    /**
     * {car_owner, dispatchid, id, other_img, remark, sign_img, type} → keeps the record (a new one
     * when id is empty): the owner notice needs its signature, the evidence photos and a remark,
     * the service standard three signatures.
     */
    static Reply saveBookMark(Call call) {
        JsonObject d = call.store.find("dispatches", "dispatchid", call.str("dispatchid"));
        if (d == null || !text(d, "teamid").equals(text(call.user, "teamid"))) {
            return Reply.fail("工单不存在");
        }
        String type = text(call.data, "type");
        String owner = text(call.data, "car_owner");
        String sign = text(call.data, "sign_img");
        if ("1".equals(type) && !threeSignatures(sign)) {
            return Reply.fail("请完善签名");
        }
        if ("0".equals(type) && "1".equals(owner) && sign.isEmpty()) {
            return Reply.fail("请先签名");
        }
        if ("0".equals(type) && "0".equals(owner) && (text(call.data, "other_img").isEmpty()
                || text(call.data, "remark").isEmpty())) {
            return Reply.fail("请拍照并填写说明");
        }
        JsonObject mark = bookMark(call);
        if (!empty(call.str("id")) && (mark == null || !text(mark, "id").equals(call.str("id")))) {
            return Reply.fail("记录不存在");
        }
        if (empty(call.str("id")) && mark != null) {
            return Reply.fail("已提交，请勿重复提交");
        }
        if (mark == null) {
            mark = copy(call.data, "dispatchid", "type", "car_owner");
            call.store.add("bookmarks", mark);
        }
        mark.addProperty("other_img", text(call.data, "other_img"));
        mark.addProperty("remark", text(call.data, "remark"));
        mark.addProperty("sign_img", sign);
        return Reply.ok("提交成功", text(mark, "id"));
    }

    /** {imgUrl, type} → the licence record held for that uploaded photo (found by its SHA-256). */
    static Reply ocr(Call call) {
        String url = text(call.data, "imgUrl");
        JsonObject upload = call.store.find("uploads", "name", url.substring(url.lastIndexOf('/') + 1));
        if (upload == null) {
            return Reply.fail("图片不存在");
        }
        String sha = sha256(Base64.getDecoder().decode(text(upload, "data")));
        for (JsonElement e : call.store.list("licences")) {
            JsonObject licence = e.getAsJsonObject();
            if (sha.equals(text(licence, "sha256")) && text(licence, "type").equals(call.str("type"))) {
                return Reply.ok(copy(licence, "vehicleType", "useNature", "licensePlateNumber", "model", "vinCode",
                        "licenseNumber", "permittedWeight", "curbWeight", "totalWeight"));
            }
        }
        return Reply.fail("未识别到证件信息，请重新拍摄");
    }

    // ---- helpers ----

    private static boolean threeSignatures(String sign) {
        String[] parts = sign.split(",", -1);
        for (String part : parts) {
            if (part.isEmpty() || "null".equals(part)) {
                return false;
            }
        }
        return parts.length == 3;
    }

    /** What an order's fees (the absent ones left out) come to, and what of it is unpaid. */
    static String[] totals(JsonObject... fees) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal notPaid = BigDecimal.ZERO;
        for (JsonObject f : fees) {
            if (f != null) {
                total = total.add(num(text(f, "paymoney")));
                notPaid = UNPAID.equals(text(f, "paystatus")) ? notPaid.add(num(text(f, "paymoney"))) : notPaid;
            }
        }
        return new String[]{money(total), money(notPaid)};
    }

    /** The closed or open order of the user's team that a berescuedid names, or null. */
    static JsonObject order(Call call, String berescuedid) {
        JsonObject d = call.store.find("dispatches", "berescuedid", berescuedid);
        return d == null || !text(d, "teamid").equals(text(call.user, "teamid")) ? null : d;
    }

    private static boolean own(Call call, JsonObject fee) {
        return order(call, text(fee, "berescuedid")) != null;
    }

    /** The fee of an order: paytype "0" rescue, "1" storage; null when none. */
    static JsonObject fee(Call call, String berescuedid, String paytype) {
        for (JsonElement e : call.store.list("fees")) {
            JsonObject fee = e.getAsJsonObject();
            if (text(fee, "berescuedid").equals(berescuedid) && text(fee, "paytype").equals(paytype)) {
                return fee;
            }
        }
        return null;
    }

    private static JsonObject unpaidFee(Call call, String berescuedid, String paytype) {
        JsonObject fee = order(call, berescuedid) == null ? null : fee(call, berescuedid, paytype);
        return fee != null && UNPAID.equals(text(fee, "paystatus")) ? fee : null;
    }

    /** What is still owed of a rescue fee: its amount while unpaid, else "0". */
    private static String owed(JsonObject fee) {
        return fee != null && UNPAID.equals(text(fee, "paystatus")) ? text(fee, "paymoney") : "0";
    }

    /** Marks a fee paid; a paid storage fee also settles the rescue fee it included. */
    private static void paid(Call call, JsonObject fee) {
        setStatus(fee, PAID);
        fee.addProperty("can_refund", "117042".equals(text(fee, "paymethod")) ? "1" : "0");
        fee.addProperty("trans_time", now());
        if ("1".equals(text(fee, "paytype"))) {
            JsonObject rescue = fee(call, text(fee, "berescuedid"), "0");
            if (rescue != null && UNPAID.equals(text(rescue, "paystatus"))) {
                setStatus(rescue, PAID);
                rescue.addProperty("trans_time", now());
            }
        }
    }

    private static void setMethod(JsonObject fee, JsonObject payType) {
        fee.addProperty("paymethod", text(payType, "id"));
        fee.addProperty("paymethodname", text(payType, "name"));
    }

    private static void setStatus(JsonObject fee, String status) {
        fee.addProperty("paystatus", status);
        fee.addProperty("paystatusname", statusName(status));
    }

    private static String statusName(String status) {
        return PAID.equals(status) ? "已支付" : REFUNDED.equals(status) ? "已退款" : "待支付";
    }

    /** The storage as the screens read it, its photos as links (comma-joined). */
    private static JsonObject storageInfo(Call call, JsonObject storage) {
        JsonObject cc = storage.deepCopy();
        List<String> photos = new ArrayList<>();
        if (storage.has("photos") && storage.get("photos").isJsonArray()) {
            for (JsonElement photo : storage.getAsJsonArray("photos")) {
                photos.add(call.url + "files/" + photo.getAsString());
            }
        }
        cc.addProperty("photos", String.join(",", photos));
        cc.remove("id");
        return cc;
    }

    /** The bookmark of the request's dispatchid, type and car_owner, or null. */
    private static JsonObject bookMark(Call call) {
        for (JsonElement e : call.store.list("bookmarks")) {
            JsonObject mark = e.getAsJsonObject();
            if (text(mark, "dispatchid").equals(call.str("dispatchid")) && text(mark, "type").equals(call.str("type"))
                    && text(mark, "car_owner").equals(text(call.data, "car_owner"))) {
                return mark;
            }
        }
        return null;
    }

    /**
     * The price cards priced from the price list: base items their base price plus the price per
     * kilometre, mileage items per kilometre, extras per unit. Null when an item or value is wrong.
     */
    private static JsonArray price(Call call, String priceitem) {
        try {
            JsonArray out = new JsonArray();
            for (JsonElement e : JsonParser.parseString(priceitem).getAsJsonArray()) {
                JsonObject card = e.getAsJsonObject();
                JsonObject group = call.store.find("prices", "id", text(card, "type"));
                JsonArray items = new JsonArray();
                for (JsonElement i : card.getAsJsonArray("items")) {
                    JsonObject item = null;
                    for (JsonElement p : group.getAsJsonArray("item")) {
                        if (text(p.getAsJsonObject(), "id").equals(text(i.getAsJsonObject(), "id"))) {
                            item = p.getAsJsonObject();
                        }
                    }
                    if (item == null) {
                        throw new IllegalArgumentException("no price item " + i);
                    }
                    BigDecimal val = new BigDecimal(text(i.getAsJsonObject(), "val"));
                    BigDecimal base = num(text(item, "discount"));
                    BigDecimal perKm = num(text(item, "mile_money"));
                    BigDecimal price = "mile".equals(text(item, "param_name")) ? perKm.multiply(val)
                            : "base".equals(text(item, "param_name")) && perKm.signum() > 0
                            ? base.add(perKm.multiply(val)) : base.multiply(val);
                    JsonObject priced = new JsonObject();
                    priced.addProperty("id", text(item, "id"));
                    priced.addProperty("price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
                    items.add(priced);
                }
                JsonObject priced = new JsonObject();
                priced.addProperty("type", text(card, "type"));
                priced.add("items", items);
                out.add(priced);
            }
            return out.size() == 0 ? null : out;
        } catch (RuntimeException wrong) {
            return null;
        }
    }

    /** The towed kilometres of the tow card of a priceitem, "0" when none. */
    private static String mileage(String priceitem) {
        for (JsonElement e : JsonParser.parseString(priceitem).getAsJsonArray()) {
            if ("1".equals(text(e.getAsJsonObject(), "type"))) {
                return text(e.getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject(), "val");
            }
        }
        return "0";
    }

    private static JsonArray page(List<JsonObject> rows, Call call) {
        int page = Math.max(1, (int) num(call.str("page")).longValue());
        int size = Math.max(1, (int) num(call.str("size")).longValue());
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        return data;
    }

    /** File names of comma-joined links (the part after the last '/'). */
    private static JsonArray names(String links) {
        JsonArray names = new JsonArray();
        for (String link : text(links).split(",")) {
            if (!link.trim().isEmpty()) {
                names.add(link.substring(link.lastIndexOf('/') + 1));
            }
        }
        return names;
    }

    /** Comma-joined file names as links to the files this server serves (links stay as they are). */
    private static String link(Call call, String names) {
        List<String> links = new ArrayList<>();
        for (String name : text(names).split(",")) {
            if (!name.isEmpty()) {
                links.add(name.startsWith("http") ? name : call.url + "files/" + name);
            }
        }
        return String.join(",", links);
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.addProperty(key, text(from, key));
        }
        return to;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static BigDecimal num(String s) {
        try {
            return new BigDecimal(text(s).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
