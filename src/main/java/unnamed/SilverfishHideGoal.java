/*
 * Wander goal for a silverfish that, when it has no attack target, sometimes turns a neighbouring
 * block into a monster egg block and removes itself. shouldExecute chooses between hiding and
 * plain wandering and records the choice in pathing and target, which startExecuting and
 * continueExecuting then read, so shouldExecute must run first.
 */
package unnamed;

import java.util.Random;

class SilverfishHideGoal extends WanderGoal
{
    private Direction target;
    private boolean pathing;
    
    final Silverfish owner;
    
    public SilverfishHideGoal(Silverfish owner)
    {
        super(owner, 1.0, 10);
        this.owner = owner;
        setPriority(1);
    }
    
    @Override
    public boolean shouldExecute()
    {
        if (owner.getAttackTarget() != null)
        {
            return false;
        }
        
        if (!owner.getNavigator().canPath())
        {
            return false;
        }
        
        Random random = owner.getRandom();
        
        //1 in 10 chance
        if (random.nextInt(10) == 0)
        {
            // The neighbour to test lies in a random direction from a point half a block above the
            // silverfish's position.
            target = Direction.random(random);
            BlockPos pos = new BlockPos(this.owner.posX,this.owner.posY + 0.5,this.owner.posZ).relative(this.target);
            if (MonsterEggBlock.canSurvive(owner.world.getBlockState(pos)))
            {
                pathing = true;
                return true;
            }
        }
        // In the other nine of ten cases, or when the block is unsuitable, plain wandering
        // decides.
        pathing = false;
        return super.shouldExecute();
    }
    
    @Override
    public boolean continueExecuting()
    {
        // Hiding completes within one startExecuting call, so it is never continued.
        return pathing ? false : super.continueExecuting();
    }
    
    @Override
    public void startExecuting()
    {
        if (!pathing)
        {
            super.startExecuting();
        }
        else
        {
            World world = owner.world;
            BlockPos pos = new BlockPos(this.owner.posX,this.owner.posY + 0.5,this.owner.posZ).relative(this.target);
            BlockState state = world.getBlockState(pos);
            // The block is checked again here, and its state picks the egg variant through
            // getMetaFromState.
            if (MonsterEggBlock.canSurvive(state))
            {
                world.setBlockState(pos, Blocks.MONSTER_EGG.getDefault().withMeta(MonsterEggBlock.VARIANT,StoneBrickVariant.getMetaFromState(state)),3);
                this.owner.swingArm();
                // The silverfish is removed once its block has been placed.
                this.owner.setDead();
            }
        }
    }
}
