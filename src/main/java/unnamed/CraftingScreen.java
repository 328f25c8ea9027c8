/*
 * Shows the player's inventory container with its crafting grid, and hands off to the creative
 * inventory screen whenever the player is in creative mode, both when the GUI is built and on
 * every update tick. Each frame, drawScreen saves the mouse position in two fields. The background
 * layer reads them to turn a rendered player model toward the cursor. Buttons with id 0 and 1 open
 * the achievements and stats screens, passing this screen and the player's stats to each.
 */
package unnamed;

/**
 * Implementation of a {@link ContainerScreen} simulating the player's
 * inventory with its crafting grid.
 */
public class CraftingScreen extends ContainerScreen {

	private float mouseX;
	private float mouseY;

	public CraftingScreen(Player args) {
		super(args.inventoryContainer);
		allowUserInput = true;
	}

	@Override
	public void updateScreen() {
		// In creative mode, this screen is replaced each tick by the creative inventory screen.
		if (mc.player.isInCreativeMode()) {
			mc.displayGuiScreen(new CreativeInventoryScreen(mc.player));
		}

		updateTabs();
	}

	@Override
	public void initGui() {
		// Cleared before the check, so switching to the creative inventory screen leaves no stale
		// buttons behind.
		buttons.clear();
		if (mc.player.isInCreativeMode()) {
			mc.displayGuiScreen(new CreativeInventoryScreen(mc.player));
		} else {
			super.initGui();
		}
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
		fontRenderer.drawString(I18n.format("container.crafting"), 86, 16, 0x404040);
	}

	/**
	 * Draws the screen and remembers the mouse position.
	 */
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		super.drawScreen(mouseX, mouseY, partialTicks);
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
		GlStateManager.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		mc.getTextureManager().bindTexture(GUI_TEXTURE);
		int left = this.guiLeft;
		int top = this.guiTop;
		this.drawTexturedModalRect(left, top, 0, 0, this.xSize, this.ySize);
		// The model is anchored at (left + 51, top + 75), and its look target sits 50 pixels
		// higher, so a cursor to the right of or above that point gives negative offsets.
		drawPlayerModel(left + 51, top + 75, 30, (float) (left + 51) - this.mouseX, (float) (top + 75 - 50) - this.mouseY, this.mc.player);
	}

	/**
	 * Draws the player on the GUI.
	 */
	public static void drawPlayerModel(int x, int y, int scale, float mouseX, float mouseY, LivingEntity entity) {
		GlStateManager.enableColorMaterial();
		GlStateManager.pushMatrix();
		GlStateManager.translate(x, y, 50.0F);
		// The negative x scale mirrors the model, and the 180-degree turn about z stands it
		// upright in screen space.
		GlStateManager.scale(-scale, scale, scale);
		GlStateManager.rotate(180.0F, 0.0F, 0.0F, 1.0F);
		// The entity's real rotations are saved here and restored after rendering, so the pose
		// change affects only this draw.
		float f2 = entity.prevRotationYaw;
		float f3 = entity.rotationYaw;
		float f4 = entity.rotationPitch;
		float f6 = entity.prevRotationYawHead;
		float f7 = entity.rotationYawHead;
		// The +135/-135 pair sets up item lighting from a rotated direction, then returns the
		// model to face forward.
		GlStateManager.rotate(135.0F, 0.0F, 1.0F, 0.0F);
		RenderHelper.enableStandardItemLighting();
		GlStateManager.rotate(-135.0F, 0.0F, 1.0F, 0.0F);
		GlStateManager.rotate(-(float) Math.atan(mouseY / 40.0F) * 20.0F, 1.0F, 0.0F, 0.0F);
		// atan keeps the turn bounded however far the mouse is: an offset of 40 gives atan(1) ≈
		// 0.785, so yaw ≈ 31.4 and pitch ≈ 15.7.
		entity.prevRotationYaw = (float) Math.atan(mouseX / 40.0F) * 20.0F;
		entity.rotationYaw = (float) Math.atan(mouseX / 40.0F) * 40.0F;
		entity.rotationPitch = -(float) Math.atan(mouseY / 40.0F) * 20.0F;
		entity.rotationYawHead = entity.rotationYaw;
		entity.prevRotationYawHead = entity.rotationYaw;
		GlStateManager.translate(0.0F, 0.0F, 0.0F);
		RenderManager rendermanager = GameClient.getRenderManagerHolder().getRenderManager();
		rendermanager.setPlayerViewY(180.0F);
		rendermanager.setRenderShadow(false);
		rendermanager.renderEntityWithPosYaw(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
		rendermanager.setRenderShadow(true);
		entity.prevRotationYaw = f2;
		entity.rotationYaw = f3;
		entity.rotationPitch = f4;
		entity.prevRotationYawHead = f6;
		entity.rotationYawHead = f7;
		GlStateManager.disableRescaleNormal();
		RenderHelper.setupLighting();
		GlStateManager.popMatrix();
		GlStateManager.setActiveTextureUnit(OpenGlHelper.lightmapTexUnit);
		GlStateManager.disableTextureUnitFlag();
		GlStateManager.setActiveTextureUnit(OpenGlHelper.defaultTexUnit);
	}

	@Override
	protected void actionPerformed(Button button) {
		// The button ids are checked one after the other, so each id opens at most one screen.
		if (button.id == 0) {
			mc.displayGuiScreen(new AchievementsScreen(this, mc.player.getStats()));
		}

		if (button.id == 1) {
			mc.displayGuiScreen(new StatsScreen(this, mc.player.getStats()));
		}
	}
}
