/*
 * Keeps an anchor position with a radius, where a radius of -1 means none and every position
 * counts as within range. On each task update while an attack target shares its world, the entity
 * anchors to the target with radius 5 and adds a movement goal at priority 2 once, letting ground
 * navigators cross water. It then paths toward the target when farther than 4 blocks, pulls its
 * motion toward it beyond 6 and calls setAggressiveFlee beyond 10. When the target is lost it
 * removes that goal, restores water avoidance and clears the radius; setHomePosAndDistance and
 * detachHome do the same setting and clearing.
 */
package unnamed;

import java.util.UUID;

public abstract class CreatureEntity extends EntityLiving {
	public static final UUID FLEEING_SPEED_UUID = UUID.fromString("E199AD21-BA8A-4C53-8D13-6182D5C69D3A");
	public static final AttributeModifier FLEEING_SPEED_MODIFIER = new AttributeModifier(FLEEING_SPEED_UUID, "Fleeing speed bonus", 2.0D, 2).setSerialize(false);
    private BlockPos targetPredicate;
	private float avoidDistance;
	private AiTask pathNavigate;
	private boolean fleeing;
	   public CreatureEntity(World world)
	    {
	        super(world);
        	targetPredicate = BlockPos.ZERO;
            // -1 marks that no radius is set.
            avoidDistance = -1.0F;
            pathNavigate = new MoveToTargetGoal(this, 1.0D);

	    }

	
	   public float applyEffect(BlockPos pos)
	    {
	        return 0.0F;
	    }


	    @Override
	    public boolean shouldExecute()
	    {
	        // The parent check must pass, and applyEffect at the feet position must not be
	        // negative; the base applyEffect returns 0, so that second test passes unless a
	        // subclass overrides it.
	        return !super.shouldExecute() ? false : applyEffect(new BlockPos(posX, getBoundingBox().minY, posZ)) >= 0.0F;
	    }


	    public boolean isNotFinished()
	    {
	        return !navigator.isEmpty();
	    }


	    public boolean shouldAvoid()
	    {
	        return isWithinAvoidRange(new BlockPos(this));
	    }

	    public boolean isWithinAvoidRange(BlockPos pos)
	    {
	        // Squared values are compared, so a radius of 5 is checked against 25.
	        return avoidDistance == -1F ? true : targetPredicate.getDistanceSq(pos) < (double)(avoidDistance * avoidDistance);
	    }

	
	    public void setAvoidTarget(BlockPos predicate, int distance)
	    {
	        targetPredicate = predicate;
	        avoidDistance = distance;
	    }

	
	    public BlockPos getTargetPredicate()
	    {
	        return targetPredicate;
	    }


	    public float resetPositionFromBox()
	    {
	        return avoidDistance;
	    }


	    public void resetAvoidDistance()
	    {
	        avoidDistance = -1F;
	    }

	   
	    public boolean hasAvoidDistance()
	    {
	        return avoidDistance != -1F;
	    }


	    @Override
	    protected void updateTask()
	    {
	        super.updateTask();

	        if(hasTarget() && getAttackTarget() != null && getAttackTarget().world == world)
	        {
	            LivingEntity target = getAttackTarget();
            	// The int casts truncate toward zero, so a coordinate of -0.5 becomes 0, not -1.
            	setAvoidTarget(new BlockPos((int)target.posX, (int)target.posY, (int)target.posZ), 5);
	            float distance = getDistanceToEntity(target);

	            // A sitting tameable does not follow. It only breaks free once farther than 10.
	            if(this instanceof AbstractMob && ((AbstractMob)this).isSitting())
	            {
	                if(distance > 10F)
	                {
	                    setAggressiveFlee(true, true);
	                }

	                return;
	            }

	            // The fleeing flag makes sure the goal is registered only once for each period
	            // with a target.
	            if(!fleeing)
	            {
	                tasks.addGoal(2, pathNavigate);

	                if(getNavigator() instanceof GroundPathNavigator)
	                {
	                    ((GroundPathNavigator)getNavigator()).setAvoidsWater(false);
	                }

	                fleeing = true;
	            }

	            onFleeingUpdate(distance);

	            if(distance > 4F)
	            {
	                getNavigator().tryMoveToEntity(target, 1.0D);
	            }

	            // pull towards the target when it gets too far away
	            if(distance > 6F)
	            {
	                // This is the unit vector toward the target, and each part is scaled by its
	                // own absolute value times 0.4, so the pull is strongest along the main axis:
	                // a target 8 blocks straight along X adds 0.4 to motionX.
	                double[] motions = {(target.posX - posX) / (double)distance, (target.posY - posY) / (double)distance, (target.posZ - posZ) / (double)distance};
	                motionX += motions[0] * Math.abs(motions[0]) * 0.40000000000000002D;
	                motionY += motions[1] * Math.abs(motions[1]) * 0.40000000000000002D;
	                motionZ += motions[2] * Math.abs(motions[2]) * 0.40000000000000002D;
	            }

	            if(distance > 10F)
	            {
	                setAggressiveFlee(true, true);
	            }
	        }
	        else if(!hasTarget() && fleeing)
	        {
	            fleeing = false;
	            tasks.removeGoal(pathNavigate);

	            if(getNavigator() instanceof GroundPathNavigator)
	            {
	                ((GroundPathNavigator)getNavigator()).setAvoidsWater(true);
	            }

	            resetAvoidDistance();
	        }
	    }


	    protected void onFleeingUpdate(float distance)
	    {
	    }
	
    public void setHomePosAndDistance(BlockPos pos, int distance)
    {
        setAvoidTarget(pos, distance);
    }

    public void detachHome()
    {
        resetAvoidDistance();
    }

}
