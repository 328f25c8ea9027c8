package unnamed;

public class Freecam extends Module {

	double savedX;
	double savedY;
	double savedZ;


	public Freecam() {
		super("Freecam", 0x15, 0xFFFF19, Category.PLAYER, "Temp Freecam while the new one is done.", new String[] { "fcam" }, true);
	}

	@Override
	protected void onDisable() {
		super.onDisable();
		// Return to the saved position and drop the stand-in player
		GameClient.getPlayer().setPosition(savedX, savedY, savedZ);
		GameClient.sendPacket(new PlayerPosPacket(GameClient.getPlayer().posX,
                GameClient.getPlayer().posY + 0.01,
                GameClient.getPlayer().posZ, GameClient.getPlayer().onGround));
		GameClient.getPlayer().capabilities.isFlying = false;
		GameClient.getPlayer().noClip = false;
		GameClient.getWorld().setHeldItem(-1);



	}

	@Override
	protected void onEnable() {
		super.onEnable();

		savedX      = GameClient.getPlayer().posX;
		savedY      = GameClient.getPlayer().posY;
		savedZ      = GameClient.getPlayer().posZ;
		// Spawn a copy of the player at the current position
		RemotePlayer pl = new RemotePlayer(GameClient.getWorld(), GameClient.getPlayer().getGameProfile());
		pl.inventory = GameClient.getPlayer().inventory;
		pl.rotationYawHead = GameClient.getPlayer().rotationYawHead;
		pl.setHealth(GameClient.getPlayer().getHealth());
		pl.setTargetState(savedX, GameClient.getPlayer().boundingBox.minY, savedZ
				,GameClient.getPlayer().rotationYaw, GameClient.getPlayer().rotationPitch);
		pl.name     = GameClient.getPlayer().name;
		GameClient.getWorld().setInventorySlot(-1, pl);




	}


	@EventTarget
	public void onPreMotion(PreMotionEvent event) {
		GameClient.getPlayer().capabilities.isFlying = true;
		GameClient.getPlayer().noClip = true;
		GameClient.getPlayer().capabilities.setFlySpeed(0.1F);

		event.setCancelled(true);
	}

	@EventTarget
	public void onPostMotion(PostMotionEvent event) {
		if (event.getPacket() instanceof Region) {
			event.setCancelled(true);
		}
	}

	@EventTarget
	public void onSendPacket(PacketEvent event) {
		event.setPacket(null);
	}

}
