/*
 * Draws a group of skin parts onto a humanoid model, all under one bound texture. With direct
 * rendering that texture is the player's own skin. Otherwise it is the parent location, falling
 * back to a fixed default when no parent is set. On the first render that has both a parent and an
 * image, the stored image is wrapped and registered under the parent. getSlot maps the slot
 * constants to parts of the humanoid model.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public class SkinLayer {
	private Dimension size = null;
	private boolean directRender = false;
	private SkinPart[] children = new SkinPart[0];
	private ResourceLocation parent = null;
	private BufferedImage texture = null;
	private Texture2 textureNode = null;
	private ResourceLocation defaultTexture;

	public static final int ROOT = 0;
	public static final int LEFT = 1;
	public static final int RIGHT = 2;
	public static final int TOP = 3;
	public static final int BOTTOM = 4;
	public static final int FRONT = 5;
	public static final int BACK = 6;

	public SkinLayer(Dimension size, boolean directRender, SkinPart[] children) {
		this.defaultTexture = new ResourceLocation("textures/blocks/wool_colored_red.png");
		this.size = size;
		this.directRender = directRender;
		this.children = children;
	}

	public void renderChildren(HumanoidModel humanoid, AbstractClientPlayer loader,
			float f, float f1) {
		TextureManager renderer = GameClient.getTextureManager();

		if (directRender) {
			renderer.bindTexture(loader.getSkinLocation());
		} else {
			if (parent != null) {
				// The wrapper is built only once: while textureNode is non-null, an image set
				// later through setTexture is not wrapped or registered again.
				if (textureNode == null && texture != null) {
					textureNode = new Texture2(texture);
					GameClient.getTextureManager().getTextureCache()
							.register(parent, textureNode);
				}

				renderer.bindTexture(parent);
			} else {
				renderer.bindTexture(defaultTexture);
			}
		}

		// Each part gets its own matrix push and pop, so the 0.2 y offset for sneaking applies
		// once per part instead of adding up across parts.
		for (int i = 0; i < children.length; i++) {
			SkinPart part = children[i];

			GlStateCache.pushMatrix();

			if (loader.isSneaking()) {
				GlStateCache.translate(0.0F, 0.2F, 0.0F);
			}

			part.render(humanoid, f);
			GlStateCache.popMatrix();
		}
	}

	/**
	 * ROOT gives the body, LEFT the head, RIGHT the left arm, TOP the right arm, BOTTOM the left
	 * leg and FRONT the right leg. BACK and any other value return null.
	 */
	public static ModelPart getSlot(HumanoidModel humanoid, int slot) {
		switch (slot) {
		case ROOT:
			return humanoid.body;

		case LEFT:
			return humanoid.head;

		case RIGHT:
			return humanoid.leftArm;

		case TOP:
			return humanoid.rightArm;

		case BOTTOM:
			return humanoid.leftLeg;

		case FRONT:
			return humanoid.rightLeg;

		default:
			return null;
		}
	}

	public BufferedImage getTexture() {
		return this.texture;
	}

	public void setTexture(BufferedImage texture) {
		this.texture = texture;
	}

	public Texture2 getTextureNode() {
		return this.textureNode;
	}

	public ResourceLocation getParent() {
		return parent;
	}

	public void setParent(ResourceLocation parent) {
		this.parent = parent;
	}

	public boolean isDirectRender() {
		return this.directRender;
	}
}
