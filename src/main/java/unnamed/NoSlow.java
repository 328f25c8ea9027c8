package unnamed;

public class NoSlow extends Module {
	
	public static boolean usingItem;
	
	public NoSlow() {
		super("NoSlow", 0, 0x75FF47, Category.MOVEMENT, "Nothing slows you down", new String[] {"noslow", "ns", "nsd"}, true);
	}
	
	@EventTarget(priority = 4)
	public void onPreMotion(PreMotionEvent event) {
		if(mc.player.isUsingItem() && Client.getPlayer().isOnGround()) {
			usingItem = true;
			mc.getNetwork().sendPacket(new TargetSourcePacket(DiggingAction.RELEASE_USE_ITEM, BlockPos.ZERO, Direction.UP));
		}
	}
	
	@EventTarget(priority = 0)
	public void onPostMotion(PostMotionEvent event) {
		if(mc.player.isUsingItem() && Client.getPlayer().isOnGround()) mc.getNetwork().sendPacket(new PlayerBlockPlacementPacket(mc.player.getHeldItem()));
		usingItem = false;
	}
	
}
