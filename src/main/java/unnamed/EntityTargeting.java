/*
 * Works out aiming angles, distances and kinds for game entities relative to the local player. The
 * two rotation methods aim from the player's eye height but at different points on the target, and
 * they use opposite difference signs. Instance methods such as isWithinAngle and isCloserThan
 * build on getRotationsTo and getDistanceTo. The FOV checks compare yaw only and ignore pitch.
 */
package unnamed;

public class EntityTargeting {
	public static double[] getRotationsTo(Entity target) {
	    double playerX = Wrapper.getPlayer().posX;
	    double playerY = Wrapper.getPlayer().posY + Wrapper.getPlayer().getEyeHeight();
	    double playerZ = Wrapper.getPlayer().posZ;
	    double targetX = target.posX;
	    double targetY = target.posY + target.height / 2.0F;
	    double targetZ = target.posZ;
	    double diffX = playerX - targetX;
	    double diffY = playerY - targetY;
	    double diffZ = playerZ - targetZ;
	    double distXZ = Math.sqrt(Math.pow(diffX, 2.0) + Math.pow(diffZ, 2.0));
	    // The differences run from player to target, so the yaw is shifted by +90 rather than the
	    // -90 used in getRotationsToTarget.
	    double yaw = Math.toDegrees(Math.atan2(diffZ, diffX)) + 90.0;
	    double pitch = Math.toDegrees(Math.atan2(distXZ, diffY));

	    // Pitch is turned into 90 minus the angle. For example, a target level with the eyes gives
	    // atan2(d, 0) = 90, so the pitch is 0. A target straight below gives 90, looking down.
	    return new double[] {yaw, 90d-pitch};
	}

	
	public double getGroundDistance( Entity player)
	{
		// steps down from the entity's height until a solid block is found
		double y = player.posY;
		// If no qualifying block is found above y = 0, d stays 0 and the result is the full posY.
		double d = 0.0;
		
		double x = player.posX;
		double z = player.posZ;
		
		while(y>0.0&&!(y<0.0)) {
			
			Wrapper.getWorld();
			Block block = WorldUtils.getBlock(new BlockPos(x, y, z));
			
			if(block.getMaterial()!=BlockProperties.AIR) {
					if(block.isCollidable()) {
						if(block.isOpaqueCube()||block instanceof AbstractSlabBlock||block instanceof IndestructibleBlock||block instanceof StairsBlock||block instanceof FenceBlock||block instanceof StainedGlassBlock) {
							d = y;
							if(block instanceof AbstractSlabBlock) {
								// A slab counts as ground half a block lower than the sample that
								// hit it.
								d-=0.5;
							}
							break;
						}
				}
			
			}
			
			
			// The step of 0.1 limits precision to about a tenth of a block.
			y-=0.1;
			
		}
		
		return player.posY-d;
		
	}
	
	public static float[] getRotationsToTarget(Entity target) {
        final double difX = target.posX - GameClient.getInstance().player.posX;
        final double difZ = target.posZ - GameClient.getInstance().player.posZ;
        // The aim height is feet plus eye height divided by 1.3. With an eye height of 1.62 that
        // is about 1.25 above posY.
        final double difY = target.posY + target.getEyeHeight() / 1.3 - (GameClient.getInstance().player.posY + GameClient.getInstance().player.getEyeHeight());
        final double diffXZ = MathHelper.sqrt(difX * difX + difZ * difZ);
        final float yaw = (float) (Math.atan2(difZ, difX) * 180.0D / Math.PI) - 90.0F;
        final float pitch = (float) -(Math.atan2(difY, diffXZ) * 180.0D / Math.PI);
        return new float[] {yaw, pitch};
    }
	
	public static boolean isLivingEntity(Entity entity)
	{
		if(entity instanceof LivingEntity)
		{
			return true;
		}
		return false;
	}
	
	public static boolean isInFov(Entity entity, float fov)
	{
		double difX = entity.posX - GameClient.getInstance().player.posX;
        double difZ = entity.posZ - GameClient.getInstance().player.posZ;
        
        float degYaw = (float)(Math.toDegrees(Math.atan2(difZ,difX))-90);
        
        Wrapper.getMinecraft();
        
        double yawDif = AngleUtils.getAngleDifference(degYaw, GameClient.getInstance().player.rotationYaw);
        
        // Unlike isWithinAngle, fov is not halved here.
        if(yawDif<=fov){
        	return true;
        }
        	return false;
        
	}

	
	public static boolean isMobType(Entity entity)
	{
		if(entity instanceof Animal || entity instanceof AmbientEntity || entity instanceof WaterCreature)
		{
			return true;
		}
		
		return false;
	}
	
	public static boolean isHostileMob(Entity entity)
	{
		if(entity instanceof Monster || entity instanceof EntitySlime || entity instanceof FlyingMobEntity)
		{
			return true;
		}
		
		return false;
	}
	
	public boolean isCloserThan(Entity entity, Entity compareTo, float differanceBlocks)
	{
		// When compareTo's class is the same as, or a superclass of, entity's class, a plain
		// distance comparison is used. Otherwise entity gets a margin: distances of 5 and 4 with a
		// margin of 2 return true.
		if(compareTo.getClass().isAssignableFrom(entity.getClass()))
		{
			if(getDistanceTo(Wrapper.getPlayer(), entity) < getDistanceTo(Wrapper.getPlayer(), compareTo))
			{
				return true;
			}
			return false;
		}
		if(getDistanceTo(Wrapper.getPlayer(), entity) < getDistanceTo(Wrapper.getPlayer(), compareTo) + differanceBlocks)
		{
			return true;
		}
		
		return false;
	}
	
	public float getDistanceTo(Entity entity, Entity compareTo)
	{
		return entity.getDistanceToEntity(compareTo);
	}
	
	public boolean isWithinAngle(Entity entity, float aimFov)
	{
		float halfAimFov = (float)(aimFov*0.5);
		Wrapper.getMinecraft();
		double playerYaw = Wrapper.getPlayer().rotationYaw;
		Wrapper.getGameSettings();
		double diffAngle = AngleUtils.getAngleDifference(playerYaw, getRotationsTo(entity)[0]);
		
		
		// With an aimFov of 60, differences strictly between -30 and 30 are accepted.
		if(diffAngle>0.0d&&diffAngle < halfAimFov)
		{
			return true;
		}
		if(-halfAimFov<diffAngle&&diffAngle<0.0d)
		{
			return true;
		}
		
		return false;
	}
	
	
	
}
