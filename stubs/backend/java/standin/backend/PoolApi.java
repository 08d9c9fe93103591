package standin.backend;

/**
 * Backend stand-in: the endpoints of work pool, self-built orders, history, overtime reports.
 */
class PoolApi {

    static void routes(BackendServer server) {
    }
}
