/*
 * Adapts an optional image processor and an optional skin callback to ImageBuffer. apply runs the
 * image through the processor when one is given, and otherwise returns it as is. reset resets the
 * processor and then reports the stored texture, type and location to the callback. Either part
 * may be null and is then skipped.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

import java.awt.image.BufferedImage;

class SkinImageBuffer implements ImageBuffer {

	final SkinManager loader;
	private final ImageBuffer imageProcessor;
	private final SkinCallback profileCallback;
	private final Type type;
	private final ResourceLocation skinType;
	private final MinecraftProfileTexture texture;

	SkinImageBuffer(SkinManager loaderIn, ImageBuffer imageProcessorIn, SkinCallback profileCallbackIn, Type typeIn, ResourceLocation skinTypeIn, MinecraftProfileTexture textureIn) {
		this.loader = loaderIn;
		this.imageProcessor = imageProcessorIn;
		this.profileCallback = profileCallbackIn;
		this.type = typeIn;
		this.skinType = skinTypeIn;
		this.texture = textureIn;
	}

	@Override
	public BufferedImage apply(BufferedImage image) {
		if (this.imageProcessor != null) {
			image = this.imageProcessor.process(image);
		}

		return image;
	}

	@Override
	public void reset() {
		if (this.imageProcessor != null) {
			this.imageProcessor.reset();
		}

		if (this.profileCallback != null) {
			// Runs after the processor reset, so the callback only hears of the texture once
			// processing state is cleared.
			this.profileCallback.complete(this.type, this.skinType, this.texture);
		}

	}
}
