package standin.backend;

/**
 * Backend stand-in: the endpoints of live video.
 */
class LiveApi {

    static void routes(BackendServer server) {
    }
}
