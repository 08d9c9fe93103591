package standin.backend;

/**
 * Backend stand-in: one endpoint, computing its reply from the request and the store.
 */
public interface Handler {
    Reply handle(Call call);
}
