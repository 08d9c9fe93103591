package standin.backend;

/**
 * Backend stand-in: the endpoints of vehicle reports, transfers, return mileage.
 */
class ReportApi {

    static void routes(BackendServer server) {
    }
}
