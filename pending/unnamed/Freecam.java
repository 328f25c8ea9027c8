package unnamed;

public class Freecam extends Module {

	double savedX;
	double savedY;
	double savedZ;


	public Freecam() {
		super("Freecam", 0x15, 0xFFFF19, Category.PLAYER, "Temp Freecam while the new one is done.", new String[] { "fcam" }, true);
	}

	@Override
	protected void onEnable() {
		super.onEnable();
		// Return to the saved position and drop the stand-in player
		GameClient2.player.setPosition(savedX, savedY, savedZ);
		Minecraft.sendPacket(new PlayerPosPacket(Minecraft.getPlayer().posX,
                Minecraft.getPlayer().posY + 0.01,
                Minecraft.getPlayer().posZ, Minecraft.getPlayer().onGround));
		GameClient2.player.capabilities.isFlying = false;
		GameClient2.player.noClip = false;
		GameClient2.inventory.setHeldItem(-1);



	}

	@Override
	protected void onDisable() {
		super.onDisable();

		savedX      = GameClient2.player.posX;
		savedY      = GameClient2.player.posY;
		savedZ      = GameClient2.player.posZ;
		// Spawn a copy of the player at the current position
		RemotePlayer pl = new RemotePlayer(GameClient2.inventory, GameClient2.player.getDataWatcher());
		pl.inventory = GameClient2.player.inventory;
		pl.hurtSound = GameClient2.player.hurtSound;
		pl.setHealth(GameClient2.player.getHealth());
		pl.setTargetState(savedX, GameClient2.player.boundingBox.y, savedZ
				,GameClient2.player.rotationYaw, GameClient2.player.rotationPitch);
		pl.name     = GameClient2.player.name;
		GameClient2.inventory.setInventorySlot(-1, pl);




	}


	@EventTarget
	public void onPreMotion(PreMotionEvent event) {
		GameClient2.player.capabilities.isFlying = true;
		GameClient2.player.noClip = true;
		GameClient2.player.capabilities.setFlySpeed(0.1F);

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
