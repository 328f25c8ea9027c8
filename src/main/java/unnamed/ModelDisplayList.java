/*
 * Wraps one OpenGL display list whose geometry is recorded relative to the player's position when
 * it was compiled. Each frame, update feeds in the flip flag and timing, and isStale tells the
 * caller whether to re-record. Re-recording is done between beginList and endList. render then
 * shifts the list by how far the player has moved since compiling, plus a slow drift along x.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ModelDisplayList {
	private GameClient owner;
	private boolean compiled = false;
	private boolean flipped = false;

	int ticks;
	float partialTicks;

	private int listId = -1;
	private int compiledTick = 0;
	private double savedX = 0.0D;
	private double savedY = 0.0D;
	private double savedZ = 0.0D;

	public ModelDisplayList(GameClient minecraft) {
		this.owner = minecraft;
		this.listId = DisplayLists.genLists(1);
	}

	public void update(boolean flipped, int current, float partial) {
		// Toggling the flag marks the list uncompiled, so the next isStale call returns true.
		if (this.flipped != flipped) {
			compiled = false;
		}

		this.flipped = flipped;
		this.ticks = current;
		this.partialTicks = partial;
	}

	public boolean isStale() {
		if (!compiled) {
			return true;
		} else if (ticks >= compiledTick + 20) {
			return true;
		} else {
			Entity player = owner.getPlayerEntity();

			// stale when the eye height crossed the threshold since compiling
			boolean v1 = savedY + player.getEyeHeight() < 128.0D
					+ owner.gameSettings.cloudsHeight * 128.0F;
			// v1 uses the Y saved at compile time and v2 the player's current prevY, so the XOR is
			// true only when exactly one of them lies below the threshold.
			boolean v2 = player.prevY + player.getEyeHeight() < 128.0D
					+ owner.gameSettings.cloudsHeight * 128.0F;
			return v2 ^ v1;
		}
	}

	public void beginList() {
		GL11.glNewList(listId, GL11.GL_COMPILE);
	}

	public void endList() {
		GL11.glEndList();
		// Snapshot the tick and the player's previous position; render translates by the distance
		// moved since this point.
		compiledTick = ticks;
		savedX = owner.getPlayerEntity().prevX;
		savedY = owner.getPlayerEntity().prevY;
		savedZ = owner.getPlayerEntity().prevZ;
		compiled = true;
		GlStateCache.resetColor();
	}

	public void render() {
		Entity player = owner.getPlayerEntity();

		double currentX = player.prevX
				+ (player.posX - player.prevX) * partialTicks;
		double currentY = player.prevY
				+ (player.posY - player.prevY) * partialTicks;
		double currentZ = player.prevZ
				+ (player.posZ - player.prevZ) * partialTicks;

		// Elapsed ticks since compiling include the partial tick; e.g. compiled at 100, ticks 110,
		// partial 0.5 gives 10.5, so x drifts by 0.315.
		double times = ticks - compiledTick + partialTicks;
		float dx = (float) (currentX - savedX + times * 0.03D);
		float dy = (float) (currentY - savedY);
		float dz = (float) (currentZ - savedZ);

		GlStateCache.pushMatrix();

		// When flipped, the horizontal offsets are divided by 12 while y stays unscaled.
		if (flipped) {
			GlStateCache.translate(-dx / 12.0F, -dy, -dz / 12.0F);
		} else {
			GlStateCache.translate(-dx, -dy, -dz);
		}

		GlStateCache.callList(listId);

		GlStateCache.popMatrix();
		GlStateCache.resetColor();
	}

	public void invalidate() {
		compiled = false;
	}
}
