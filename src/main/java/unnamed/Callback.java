package unnamed;

/** Told the outcome of a request: its response, or the error it failed with. */
public interface Callback {
    void onSuccess(Request request, Response response);

    void onFailure(Request request, Exception error);
}
