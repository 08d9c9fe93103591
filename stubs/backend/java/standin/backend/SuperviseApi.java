package standin.backend;

/**
 * Backend stand-in: the endpoints of site supervision and rating.
 */
class SuperviseApi {

    static void routes(BackendServer server) {
    }
}
