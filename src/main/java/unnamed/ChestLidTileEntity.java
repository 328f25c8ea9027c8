/*
 * Moves a chest lid angle between 0 (shut) and 1 (open) each tick, driven by viewerCount. onOpen
 * and onClose change the count and broadcast it as block event 1, which receiveClientEvent copies
 * back. update rebroadcasts it every 20 ticks and steps the angle by 0.1.
 */
package unnamed;

public class ChestLidTileEntity extends TileEntity implements Tickable {

	public float lidAngle;
	public float prevLidAngle;
	public int viewerCount;
	private int ticks;

	public ChestLidTileEntity() {
	}

	@Override
	public void update() {
		// Parsed as (ticks % 20) * 4, which is zero exactly when ticks is a multiple of 20.
		if (++this.ticks % 20 * 4 == 0) {
			this.world.addBlockEvent(this.pos, Blocks.CHEST, 1, this.viewerCount);
		}

		this.prevLidAngle = this.lidAngle;
		int x = this.pos.getX();
		int y = this.pos.getY();
		int z = this.pos.getZ();
		float speed = 0.1F;

		if (this.viewerCount > 0 && this.lidAngle == 0.0F) {
			this.world.playSound(x + 0.5D, y + 0.5D, z + 0.5D, "random.chestopen", 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
		}

		if (this.viewerCount == 0 && this.lidAngle > 0.0F || this.viewerCount > 0 && this.lidAngle < 1.0F) {
			float f = this.lidAngle;

			if (this.viewerCount > 0) {
				this.lidAngle += speed;
			} else {
				this.lidAngle -= speed;
			}

			if (this.lidAngle > 1.0F) {
				this.lidAngle = 1.0F;
			}

			float f1 = 0.5F;

			// The close sound fires once, on the tick the angle drops across 0.5, e.g. from 0.5 to
			// 0.4.
			if (this.lidAngle < f1 && f >= f1) {
				this.world.playSound(x + 0.5D, y + 0.5D, z + 0.5D, "random.chestclosed", 0.5F, this.world.random.nextFloat() * 0.1F + 0.9F);
			}

			if (this.lidAngle < 0.0F) {
				this.lidAngle = 0.0F;
			}
		}

	}

	@Override
	public boolean receiveClientEvent(int id, int type) {
		if (id == 1) {
			this.viewerCount = type;
			return true;
		} else {
			return super.receiveClientEvent(id, type);
		}
	}

	@Override
	public void invalidate() {
		this.updateContainingBlockInfo();
		super.invalidate();
	}

	public void onOpen() {
		++this.viewerCount;
		this.world.addBlockEvent(this.pos, Blocks.CHEST, 1, this.viewerCount);
	}

	public void onClose() {
		--this.viewerCount;
		this.world.addBlockEvent(this.pos, Blocks.CHEST, 1, this.viewerCount);
	}

	public boolean isUsableByPlayer(Player player) {
		// Usable only while this is still the block's tile entity and the player is within squared
		// distance 64, i.e. 8 blocks, of its centre.
		return this.world.getTileEntity(this.pos) != this ? false : player.getDistanceSq((double) this.pos.getX() + 0.5D, (double) this.pos.getY() + 0.5D, (double) this.pos.getZ() + 0.5D) <= 64.0D;
	}
}
