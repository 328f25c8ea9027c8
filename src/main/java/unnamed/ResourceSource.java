/*
 * A ShaderPack stub whose close does nothing, whose openStream returns null for any path, and
 * whose name comes from Shaders.SOURCE_NAME.
 */
package unnamed;

import java.io.InputStream;

public class ResourceSource implements ShaderPack {
    @Override
    public void close() {
    }


    @Override
    public InputStream openStream(String path) {
        return null;
    }

    @Override
    public String getName() {
        return Shaders.SOURCE_NAME;
    }
}
