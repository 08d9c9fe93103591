package standin.backend;

import com.google.gson.JsonObject;

/**
 * Backend stand-in: the workbench endpoints (rescue/app/workbench/...). The rescue nodes are the
 * store's "nodes" list; vehicle positions the app reports go to "vehicleLocs".
 */
class WorkbenchApi {

    /** {time} → the rescue node list (RescueConfigureInfo records). */
    static Reply rescueNode(Call call) {
        return Reply.ok(call.store.list("nodes"));
    }

    /** {collectiontime, dispatchid, latitude, loginid, longitude, vehicleid} → stores the point. */
    static Reply addVehicleLoc(Call call) {
        if (call.str("dispatchid") == null || call.str("vehicleid") == null
                || call.str("latitude") == null || call.str("longitude") == null) {
            return Reply.fail("位置信息不完整");
        }
        JsonObject point = call.data.deepCopy();
        point.add("userid", call.user.get("userid"));
        return Reply.ok(call.store.add("vehicleLocs", point).get("id"));
    }
}
