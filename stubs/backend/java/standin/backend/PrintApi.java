package standin.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Backend stand-in: the endpoints of ticket printing.
 */
class PrintApi {

    /** Fee keys that the ticket carries as they are kept. */
    private static final String[] FEE_KEYS = {"tuomiles", "tuomoney", "qiangmoney1", "qiangltcount", "qiangqgmoney",
            "qiangqgcount", "qiangxsmoney", "qiangjscmoney", "qiangccdzmoney", "diaoton", "diaomoney", "diaoother",
            "diaotfdton", "bymoney", "byton", "rentmoney", "rentmiles", "emptymoney", "isnightwork"};

    static void routes(BackendServer server) {
        server.on("Supplement/getTicketInfo", PrintApi::ticket);
    }

    /**
     * {berescuedid} → the ticket of an order of the user's team: the order, its rescue fee (scene
     * "0") and storage fee ("1"), what of them is still owed, and the link of its electronic work
     * order for the QR code.
     */
    static Reply ticket(Call call) {
        JsonObject d = FeeApi.order(call, call.str("berescuedid"));
        if (d == null) {
            return Reply.fail("救援记录不存在");
        }
        String bid = FeeApi.text(d, "berescuedid");
        JsonObject fee = FeeApi.fee(call, bid, "0");
        JsonObject ccFee = FeeApi.fee(call, bid, "1");
        JsonObject ticket = new JsonObject();
        ticket.addProperty("berescuedid", bid);
        for (String key : new String[]{"rescueno", "roadname", "directionname", "berescuedvehicleplate",
                "dispatchvehiclename", "dispatchmembernames"}) {
            ticket.addProperty(key, FeeApi.text(d, key));
        }
        ticket.addProperty("typename", FeeApi.text(d, "rescuetype"));
        ticket.addProperty("berescuedvehowner", FeeApi.text(d, "callhelpname"));
        ticket.addProperty("carownphone", FeeApi.text(d, "callhelpphone"));
        ticket.addProperty("byremark", FeeApi.text(d, "remark"));
        String[] miles = FeeApi.text(d, "miles").split("\\.");
        ticket.addProperty("miles", "K" + miles[0] + (miles.length > 1 ? "+" + miles[1] : ""));
        for (String key : FEE_KEYS) {
            ticket.addProperty(key, FeeApi.text(fee, key));
        }
        ticket.addProperty("base_money", FeeApi.text(fee, "paymoney"));
        ticket.addProperty("cc_money", FeeApi.text(ccFee, "paymoney"));
        ticket.addProperty("paymethod", FeeApi.text(fee, "paymethodname"));
        ticket.addProperty("savetime", FeeApi.text(fee, "trans_time").isEmpty()
                ? FeeApi.text(d, "alarmtime") : FeeApi.text(fee, "trans_time"));
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal owed = BigDecimal.ZERO;
        for (JsonObject f : new JsonObject[]{fee, ccFee}) {
            if (f != null) {
                BigDecimal money = new BigDecimal(FeeApi.text(f, "paymoney").isEmpty() ? "0" : FeeApi.text(f, "paymoney"));
                total = total.add(money);
                owed = "118000".equals(FeeApi.text(f, "paystatus")) ? owed.add(money) : owed;
            }
        }
        ticket.addProperty("paytotal", total.toPlainString());
        ticket.addProperty("paynopay", owed.toPlainString());
        ticket.addProperty("url", call.url + "ticket?berescuedid=" + bid);
        return Reply.ok(ticket);
    }
}
