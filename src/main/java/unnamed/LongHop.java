package unnamed;

public class LongHop extends Module
{
	
	private int phase = 1;
	private double jumpSpeed;
	private double lastDistance;
	private boolean jumping;
	private Stopwatch timer = new Stopwatch();
	
	public LongHop()
	{
		super("LongHop", 0, 7733063, Category.MOVEMENT, 
				"Long Jump stupid noob", 
				new String[] { "lh", "lj" }, true);
	}
	
	@Override
	public void onEnable()
	{
		super.onEnable();
		phase = 1;
		jumpSpeed = 0.1;
		jumping = false;
		lastDistance = 0F;
	}
	
	@EventTarget
	public void onMotion(MoveEvent event)
	{
		MovementInput state = mc.player.movementInput;
		float moveX = state.y;
		float moveZ = state.x;
		float yaw = mc.player.rotationYaw;
		
		if (moveX == 0 && moveZ == 0)
		{
			event.x = 0;
			event.z = 0;
		}
		else
		{
			// Diagonal input: turn the yaw by 45 degrees instead of strafing
			if (moveX != 0)
			{
				if (moveZ >= 1)
				{
					yaw += moveX > 0 ? -45 : 45;
					moveZ = 0;
				}
				else if (moveZ <= -1)
				{
					yaw += moveX > 0 ? 45 : -45;
					moveZ = 0;
				}
				if (moveX > 0)
					moveX = 1;
				else if (moveX < 0)
					moveX = -1;
			}
		}
		
		double cos = Math.cos(Math.toRadians(yaw + 90));
		double sin = Math.sin(Math.toRadians(yaw + 90));
		
		if (jumping) 
		{
			if (!PlayerHelper.getInstance().isMoving()) 
			{
				phase = 1;
				mc.player.setSprinting(false);
			}
			
			// Boost sequence spread over consecutive ticks
			if (phase == 1 && (mc.player.moveForward != 0 || mc.player.moveStrafing != 0))
			{
				phase = 2;
				
				int index = mc.player.isPotionActive(Potion.moveSpeed) ?
						mc.player.getActivePotionEffect(Potion.moveSpeed).getAmplifier() + 1 : 
							0;
				double multiplier = 4;
				switch(index)
				{
					case 1: multiplier = 3.90; break;
					case 2: multiplier = 3.50; break;
					case 3: multiplier = 3.10; break;
					case 4: multiplier = 2.70; break;
				}
				jumpSpeed = multiplier * getJumpSpeed() - 0.01;
			}
			else if(phase == 2)
			{
				phase = 3;
				mc.player.motionY = 0.424;
				event.y = 0.424;
				jumpSpeed *= 2.149802;	
			}
			else if(phase == 3)
			{
				phase = 4;
				double d2 = 0.66 * (lastDistance - getJumpSpeed());
				jumpSpeed = lastDistance - d2;
			}
			else 
			{
				TickSmoother.baseScale = 1;
				if(mc.world.getCollidingBoundingBoxes(mc.player, mc.player.boundingBox.offset(0, mc.player.motionY, 0)).size() > 0 || mc.player.onGround)
					phase = 1;
				jumpSpeed = lastDistance - lastDistance / 159D;
			}
			
			jumpSpeed = Math.max(jumpSpeed, getJumpSpeed());
			event.x = moveX * jumpSpeed * cos + moveZ * jumpSpeed * sin;
			event.z = moveX * jumpSpeed * sin - moveZ * jumpSpeed * cos;

			if(moveX == 0 && moveZ == 0)
				event.x = event.z = 0;
		}
		
		if (timer.hasElapsed(620)) 
		{
			if (PlayerHelper.getInstance().getSpeed() < 2) 
			{
				mc.player.motionX *= 0.3;
				mc.player.motionZ *= 0.3;
			}
			jumping = false;
		}	
		if (timer.hasElapsed(1000L) && mc.player.onGround)
		{
			timer.reset();
			phase = 1;
			jumping = true;
		}
	}
	
	@EventTarget
	public void updateDistance(UpdateEvent event)
	{
		double xDist = mc.player.posX - mc.player.prevX;
		double zDist = mc.player.posZ - mc.player.prevZ;
		lastDistance = Math.sqrt(xDist * xDist + zDist * zDist);
	}
	
	// Base speed, raised by the Speed potion level
	private double getJumpSpeed()
	{
		double base = 0.2873;
		
		if (mc.player.isPotionActive(Potion.moveSpeed))
			base *= 1.0 + 0.2 * 
					(mc.player.getActivePotionEffect(Potion.moveSpeed).getAmplifier() + 1);
		
		return base;
	}
	
}
