package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The block texture atlas: the sprites the models ask for, each read from "textures/NAME.png" of
 * the resource packs and stitched into one texture. A sprite that cannot be read, or was never
 * asked for, is the missing sprite: the checkerboard of {@link TextureUtils}.
 */
public class TextureMap extends AbstractTexture {
    private static final Logger LOGGER = LogManager.getLogger();
    public static final ResourceLocation locationBlocksTexture = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation LOCATION_BLOCKS_TEXTURE = locationBlocksTexture;
    public static final ResourceLocation LOCATION_BLOCKS = locationBlocksTexture;
    public static final ResourceLocation BLOCKS_LOCATION = locationBlocksTexture;
    public static final ResourceLocation blocksLocation = locationBlocksTexture;

    private Stitcher atlas = new Stitcher();
    /** The sprites asked for since the last stitch, by name. */
    private final Map<String, TextureSprite> sprites = new HashMap<>();
    /** The sprites the last stitch placed, by name. */
    private final Map<String, TextureSprite> uploadedSprites = new HashMap<>();
    private final List<TextureSprite> animatedSprites = new ArrayList<>();
    private final TextureSprite missingSprite = new TextureSprite("missingno");
    private int mipmapLevels;

    public TextureMap() {
        this.missingSprite.loadSprite(new int[256], 16, 16);
        this.missingSprite.initSprite(16, 16, 0, 0);
    }

    public Stitcher getAtlas() {
        return atlas;
    }

    /** The sprite stitched under that name, or the missing sprite. */
    public TextureSprite getAtlasSprite(String name) {
        TextureSprite sprite = uploadedSprites.get(name);
        return sprite != null ? sprite : missingSprite;
    }

    public TextureSprite getMissingSprite() {
        return missingSprite;
    }

    /**
     * Asks for a sprite under that location; the same location gives back the same sprite. The
     * clock and the compass have sprites that turn with the world.
     */
    public TextureSprite registerSprite(ResourceLocation location) {
        String name = location.toString();
        TextureSprite sprite = sprites.get(name);
        if (sprite == null) {
            if (name.equals("minecraft:items/clock")) {
                sprite = new ClockSprite(name);
            } else if (name.equals("minecraft:items/compass")) {
                sprite = new CompassSprite(name);
            } else {
                sprite = new TextureSprite(name);
            }
            sprites.put(name, sprite);
        }
        return sprite;
    }

    /** Forgets the sprites asked for before, lets the sink ask for its own and stitches them. */
    public void loadSprites(ResourceManager resourceManager, RenderSink sink) {
        this.sprites.clear();
        sink.accept(this);
        this.loadTextureAtlas(resourceManager);
    }

    /**
     * Reads every sprite asked for and places them and the missing sprite in the atlas. Nothing is
     * uploaded here; {@link #loadImage} does that.
     */
    public void loadTextureAtlas(ResourceManager resourceManager) {
        Stitcher stitcher = new Stitcher(4096, 4096, this.mipmapLevels);
        this.uploadedSprites.clear();
        this.animatedSprites.clear();
        for (TextureSprite sprite : this.sprites.values()) {
            ResourceLocation name = new ResourceLocation(sprite.getName());
            ResourceLocation file = new ResourceLocation(name.getNamespace(), "textures/" + name.getPath() + ".png");
            try (InputStream in = resourceManager.getResource(file).openStream()) {
                BufferedImage image = ImageIO.read(in);
                int width = image.getWidth();
                int height = image.getHeight();
                sprite.loadSprite(image.getRGB(0, 0, width, height, null, 0, width), width, height);
            } catch (Exception e) {
                LOGGER.warn("Using missing texture, unable to load " + file + ": " + e);
                continue;
            }
            stitcher.addSprite(sprite);
        }
        stitcher.addSprite(this.missingSprite);
        stitcher.doStitch();
        for (StitcherSlot slot : stitcher.getStitchSlots()) {
            TextureSprite sprite = slot.getTexture().getSlot();
            sprite.initSprite(stitcher.getCurrentWidth(), stitcher.getCurrentHeight(), slot.getOriginX(), slot.getOriginY());
            this.uploadedSprites.put(sprite.getName(), sprite);
            if (sprite.getFrameCount() > 1) {
                this.animatedSprites.add(sprite);
            }
        }
        this.atlas = stitcher;
        SpriteDefaults.DEFERRED_SPRITE = this.missingSprite;
        LOGGER.info("Stitched " + stitcher.getSpriteCount() + " sprites into a " + stitcher.getCurrentWidth() + "x" + stitcher.getCurrentHeight() + " block atlas");
    }

    /**
     * Uploads the stitched atlas into its GL texture, each sprite at its place (stitching first when
     * nothing is stitched yet).
     */
    @Override
    public void loadImage(ResourceManager resourceManager) {
        if (this.uploadedSprites.isEmpty()) {
            this.loadTextureAtlas(resourceManager);
        }
        this.missingSprite.loadSprite(TextureUtils.TILE_PIXELS, 16, 16);
        TextureUtils.allocateTexture(this.getTextureId(), this.mipmapLevels, this.atlas.getCurrentWidth(), this.atlas.getCurrentHeight());
        for (TextureSprite sprite : this.uploadedSprites.values()) {
            try {
                List<int[][]> frames = new ArrayList<>();
                for (int[][] frame : sprite.getFrames()) {
                    int[][] levels = new int[this.mipmapLevels + 1][];
                    levels[0] = frame[0];
                    frames.add(TextureUtils.generateMipmaps(this.mipmapLevels, sprite.getWidth(), levels));
                }
                sprite.setFrames(frames);
                TextureUtils.uploadTextureMipmap(frames.get(0), sprite.getWidth(), sprite.getHeight(), sprite.getOriginX(), sprite.getOriginY(), false, false);
            } catch (RuntimeException e) {
                CrashReport report = CrashReport.makeCrashReport(e, "Applying mipmap");
                CrashReportCategory category = report.makeCategory("Sprite being mipmapped");
                category.addDetail("Sprite name", sprite.getName());
                category.addDetail("Sprite size", new SizeTask(this, sprite));
                category.addDetail("Sprite frames", new FrameCountTask(this, sprite));
                category.addDetail("Mipmap levels", this.mipmapLevels);
                throw new ReportedException(report);
            }
        }
    }

    /** Moves the animated sprites on by a tick, uploading their new frames. */
    public void tick() {
        GlStateCache.bindTexture(this.getGlTextureId());
        for (TextureSprite sprite : this.animatedSprites) {
            sprite.updateAnimation();
        }
    }
}
