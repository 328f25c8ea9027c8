/*
 * Produces a one-line description of a block data value, lazily through call, giving decimal, hex
 * and binary forms, or an unknown marker for negative values.
 */
package unnamed;

import java.util.concurrent.Callable;

class BlockDataDetail
  implements Callable
{
  private final int blockData;
  
  BlockDataDetail(int blockData)
  {
    this.blockData = blockData;
  }
  
  public String getDescription()
  {
    if (this.blockData < 0) {
      return "Unknown? (Got " + this.blockData + ")";
    }
    // Decimal, hex and zero-padded binary forms
    String str = String.format("%4s", new Object[] { Integer.toBinaryString(this.blockData) }).replace(" ", "0");
    // Example: 5 pads to 0101 and gives 5 / 0x5 / 0b0101; values wider than four bits keep all
    // their digits.
    return String.format("%1$d / 0x%1$X / 0b%2$s", new Object[] { Integer.valueOf(this.blockData), str });
  }
  
  @Override
  public Object call()
  {
    return getDescription();
  }
}
