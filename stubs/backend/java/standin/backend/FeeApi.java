package standin.backend;

/**
 * Backend stand-in: the endpoints of fees and payment.
 */
class FeeApi {

    static void routes(BackendServer server) {
    }
}
