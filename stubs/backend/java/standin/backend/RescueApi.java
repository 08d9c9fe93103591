package standin.backend;

/**
 * Backend stand-in: the endpoints of rescue orders, outbox, location (rescue-order screens).
 */
class RescueApi {

    static void routes(BackendServer server) {
    }
}
