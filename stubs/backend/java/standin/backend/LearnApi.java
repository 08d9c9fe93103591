package standin.backend;

/**
 * Backend stand-in: the endpoints of notices, training, cases, feedback, address book.
 */
class LearnApi {

    static void routes(BackendServer server) {
    }
}
