/*
 * Wraps a block position so that call produces its text description via ReportSection.describe
 * only when asked.
 */
package unnamed;

import java.util.concurrent.Callable;

class BlockPosDetail
  implements Callable
{
  private final BlockPos pos;
  
  BlockPosDetail(BlockPos pos)
  {
    this.pos = pos;
  }
  
  public String getDescription()
  {
    return ReportSection.describe(this.pos);
  }
  
  @Override
  public Object call()
  {
    return getDescription();
  }
}
