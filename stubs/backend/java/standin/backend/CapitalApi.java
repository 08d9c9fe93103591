package standin.backend;

/**
 * Backend stand-in: the capital (charging) endpoints (rescue/app/capital/...). The price items are
 * the store's "prices" list.
 */
class CapitalApi {

    /** {time} → the price list (PriceBean records with their PriceItemBean items). */
    static Reply priceItem(Call call) {
        return Reply.ok(call.store.list("prices"));
    }
}
