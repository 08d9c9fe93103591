package standin.backend;

/**
 * Backend stand-in: the endpoints of ticket printing.
 */
class PrintApi {

    static void routes(BackendServer server) {
    }
}
