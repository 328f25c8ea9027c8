/*
 * Lists the two shader kinds, each pairing a display name, a file extension and a GL type constant
 * from ShaderManager.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

public enum ShaderType {
  VERTEX("vertex", ".vsh", ShaderManager.glVertexType), FRAGMENT("fragment",
      ".fsh", ShaderManager.glFragmentType);

  private final String name;

  private final String extension;

  private final int glType;
  
  /**
   * Each constant owns one mutable map, shared by every caller for the program's life.
   */
  private final Map cache = Maps.newHashMap();

  ShaderType(String name, String extension, int glType) {
    this.name = name;
    this.extension = extension;
    this.glType = glType;
  }

  public String getName() {
    return this.name;
  }

  protected String getExtension() {
    return this.extension;
  }

  protected int getGlType() {
    return this.glType;
  }

  protected Map getCache() {
    return this.cache;
  }
}
