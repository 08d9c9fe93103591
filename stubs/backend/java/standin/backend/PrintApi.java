package standin.backend;

import com.google.gson.JsonObject;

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
        ticket.addProperty("miles", RescueApi.stake(d));
        for (String key : FEE_KEYS) {
            ticket.addProperty(key, FeeApi.text(fee, key));
        }
        ticket.addProperty("base_money", FeeApi.text(fee, "paymoney"));
        ticket.addProperty("cc_money", FeeApi.text(ccFee, "paymoney"));
        ticket.addProperty("paymethod", FeeApi.text(fee, "paymethodname"));
        ticket.addProperty("savetime", FeeApi.text(fee, "trans_time").isEmpty()
                ? FeeApi.text(d, "alarmtime") : FeeApi.text(fee, "trans_time"));
        String[] totals = FeeApi.totals(fee, ccFee);
        ticket.addProperty("paytotal", totals[0]);
        ticket.addProperty("paynopay", totals[1]);
        ticket.addProperty("url", call.url + "ticket?berescuedid=" + bid);
        return Reply.ok(ticket);
    }
}
