package unnamed;

import java.io.InputStream;

/** A shader pack the shader pipeline reads its programs from. */
public interface ShaderPack {
    /** The file at that path in the pack (a path starting with "/"), or null when it is not there. */
    InputStream openStream(String path);

    void close();

    String getName();
}
