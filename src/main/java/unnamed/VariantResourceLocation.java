/*
 * A resource location that carries a variant after '#', as in "path#variant". Every public
 * constructor goes through splitVariant, which returns the two entries from ResourceLocation.split
 * plus the variant text; the protected constructor stores a null or empty variant as "normal" and
 * lowercases any other. equals, hashCode and toString all include the variant.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public class VariantResourceLocation
  extends ResourceLocation
{
  private final String variant;
  
  protected VariantResourceLocation(int ignored, String... parts)
  {
    super(0, parts[0], parts[1]);
    this.variant = StringUtils.isEmpty(parts[2]) ? "normal" : parts[2].toLowerCase();
  }
  
  public VariantResourceLocation(String location)
  {
    this(0, splitVariant(location));
  }
  
  public VariantResourceLocation(ResourceLocation location, String variant)
  {
    this(location.toString(), variant);
  }
  	
  public VariantResourceLocation(String location, String variant)
  {
    // A null variant becomes "normal" before joining, so ("a:b", null) is split as "a:b#normal".
    this(0, splitVariant(location + '#' + (variant == null ? "normal" : variant)));
  }
  
  // Splits "location#variant"; the variant entry stays null when there is no '#'
  protected static String[] splitVariant(String location)
  {
    String[] parts = new String[3];
    parts[1] = location;
    int separator = location.indexOf('#');
    String path = location;
    if (separator >= 0)
    {
      parts[2] = location.substring(separator + 1, location.length());
      if (separator > 1) {
        path = location.substring(0, separator);
      }
    }
    // The first two entries are filled from ResourceLocation.split of the path, overwriting
    // parts[1], which held the whole string.
    System.arraycopy(ResourceLocation.split(path), 0, parts, 0, 2);
    return parts;
  }
  
  public String getVariant()
  {
    return this.variant;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other instanceof VariantResourceLocation)) {
      return (super.equals(other)) && (this.variant.equals(((VariantResourceLocation)other).variant));
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    // Mixing in the variant keeps hash codes in step with equals, which also compares variants.
    return 31 * super.hashCode() + this.variant.hashCode();
  }
  
  @Override
  public String toString()
  {
    return super.toString() + '#' + this.variant;
  }
}
