package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class PistonStructureHelper {
  private final World context;
  private final BlockPos start;
  private final BlockPos current;
  private final Direction target;
  private final List path = Lists.newArrayList();
  private final List pending = Lists.newArrayList();

  public PistonStructureHelper(World world, BlockPos pistonPos, Direction facing, boolean extending) {
    this.context = world;
    this.start = pistonPos;
    if(extending) {
      this.target = facing;
      // When retracting, the head sits between, so the first block is two away and moves back
      // toward the piston.
      this.current = pistonPos.relative(facing);
    } else {
      this.target = facing.getOpposite();
      this.current = pistonPos.relative(facing, 2);
    }

  }

  public boolean search() {
    // Cleared so a repeated search starts from empty lists.
    this.path.clear();
    this.pending.clear();
    Block block = this.context.getBlockState(this.current).getBlock();
    if(!PistonBlock.shouldExtend(block, this.context, this.current, this.target, false)) {
      // A block with push reaction 1 is recorded in pending, not moved, and the search still
      // succeeds.
      if(block.getPushReaction() == 1) {
        this.pending.add(this.current);
        return true;
      } else {
        return false;
      }
    } else if(!this.extend(this.current)) {
      return false;
    } else {
      for(int j = 0; j < this.path.size(); ++j) {
        BlockPos blockpos = (BlockPos)this.path.get(j);
        if(this.context.getBlockState(blockpos).getBlock() == Blocks.STICKY_BLOCK && !this.isCompatible(blockpos)) {
          return false;
        }
      }

      return true;
    }
  }

  private boolean extend(BlockPos pos) {
    Block block = this.context.getBlockState(pos).getBlock();
    if(block.getMaterial() == Material.AIR) {
      return true;
    } else if(!PistonBlock.shouldExtend(block, this.context, pos, this.target, false)) {
      return true;
    } else if(pos.equals(this.start)) {
      return true;
    } else if(this.path.contains(pos)) {
      // Skipping listed positions stops sticky neighbours from recursing into each other forever.
      return true;
    } else {
      int k = 1;
      // k starts at 1 to count pos itself; at most 12 blocks may be listed.
      if(k + this.path.size() > 12) {
        return false;
      } else {
        // Walk backwards along the chain of sticky blocks being dragged along
        while(block == Blocks.STICKY_BLOCK) {
          BlockPos blockpos = pos.relative(this.target.getOpposite(), k);
          block = this.context.getBlockState(blockpos).getBlock();
          if(block.getMaterial() == Material.AIR) {
            break;
          }

          if(!PistonBlock.shouldExtend(block, this.context, blockpos, this.target, false)) {
            break;
          }

          if(blockpos.equals(this.start)) {
            break;
          }

          ++k;
          if(k + this.path.size() > 12) {
            return false;
          }
        }

        int l = 0;

        // Adds the dragged chain farthest-first, so pos ends up after the blocks trailing behind
        // it.
        for(int i1 = k - 1; i1 >= 0; --i1) {
          this.path.add(pos.relative(this.target.getOpposite(), i1));
          ++l;
        }

        int j1 = 1;

        while(true) {
          BlockPos blockpos1 = pos.relative(this.target, j1);
          int k1 = this.path.indexOf(blockpos1);
          if(k1 > -1) {
            // Puts the l blocks just added in front of the already-listed block at k1, so they
            // come before it; e.g. [A,B,C,X,Y] with l=2, k1=1 becomes [A,X,Y,B,C].
            this.reorderPath(l, k1);

            // Only entries up to the moved group's end are checked here.
            for(int l1 = 0; l1 <= k1 + l; ++l1) {
              BlockPos blockpos2 = (BlockPos)this.path.get(l1);
              if(this.context.getBlockState(blockpos2).getBlock() == Blocks.STICKY_BLOCK && !this.isCompatible(blockpos2)) {
                return false;
              }
            }

            return true;
          }

          block = this.context.getBlockState(blockpos1).getBlock();
          if(block.getMaterial() == Material.AIR) {
            return true;
          }

          if(!PistonBlock.shouldExtend(block, this.context, blockpos1, this.target, true)) {
            break;
          }

          // Meeting the piston itself ahead of the line means the move is impossible.
          if(blockpos1.equals(this.start)) {
            return false;
          }

          if(block.getPushReaction() == 1) {
            this.pending.add(blockpos1);
            return true;
          }

          if(this.path.size() >= 12) {
            return false;
          }

          this.path.add(blockpos1);
          ++l;
          ++j1;
        }

        return false;
      }
    }
  }

  // Moves the last "count" entries of the path so they start at "index"
  private void reorderPath(int count, int index) {
    List list = Lists.newArrayList();
    List list1 = Lists.newArrayList();
    List list2 = Lists.newArrayList();
    list.addAll(this.path.subList(0, index));
    list1.addAll(this.path.subList(this.path.size() - count, this.path.size()));
    list2.addAll(this.path.subList(index, this.path.size() - count));
    this.path.clear();
    this.path.addAll(list);
    this.path.addAll(list1);
    this.path.addAll(list2);
  }

  private boolean isCompatible(BlockPos pos) {
    Direction[] facings;
    int count = (facings = Direction.values()).length;

    for(int index = 0; index < count; ++index) {
      Direction enumfacing = facings[index];
      // A sticky block also drags its neighbours on the two other axes; this recurses through
      // extend, which may grow path.
      if(enumfacing.getAxis() != this.target.getAxis() && !this.extend(pos.relative(enumfacing))) {
        return false;
      }
    }

    return true;
  }

  public List getPath() {
    // Returns the live list; a later search clears it.
    return this.path;
  }

  public List getPending() {
    return this.pending;
  }
}
