package unnamed;

import java.io.InputStream;

public class ResourceSource implements ResourceProvider {
    @Override
    public void close() {
    }


    @Override
    public InputStream open(String path) {
        // Returns null for every path, so callers must handle a null stream.
        return null;
    }

    @Override
    public String getName() {
        return Constants.SOURCE_NAME;
    }
}
