package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.util.glu.Project;

/**
 * Draws each frame of a world: it puts the camera at the eyes of the entity the view is seen from,
 * sets the fog and the lightmap, draws the world through the {@link LevelRenderer}, outlines the
 * block the view points at, draws the hand and then the overlay. Its GL objects are made on first
 * use, so it may be built before the window is.
 */
public class GameRenderer {
    /** How far the view reaches for the block it points at. */
    private static final double REACH = 5.0D;
    private final MapItemRenderer mapItemRenderer = new MapItemRenderer();
    private LevelRenderer levelRenderer;
    private HandRenderer handRenderer;
    private final Frustum frustum = new Frustum();
    /** The light colours by sky light (rows) and block light (columns), rebuilt every frame. */
    private DynamicTexture lightmapTexture;
    private ResourceLocation lightmapLocation;
    private float fogRed;
    private float fogGreen;
    private float fogBlue;
    /** The overlay's tick count when this renderer last ticked. */
    private int ticks = -1;
    /** The block or entity the view points at, within reach; null when none. */
    public RayTraceResult objectMouseOver;

    public MapItemRenderer getMapItemRenderer() {
        return this.mapItemRenderer;
    }

    public LevelRenderer getLevelRenderer() {
        if (this.levelRenderer == null) {
            this.levelRenderer = new LevelRenderer(GameClient.getInstance());
        }
        return this.levelRenderer;
    }

    public HandRenderer getHandRenderer() {
        if (this.handRenderer == null) {
            this.handRenderer = new HandRenderer(GameClient.getInstance());
        }
        return this.handRenderer;
    }

    /**
     * Draws a frame of the loaded world and the overlay over it, leaving the GUI's projection set.
     * The renderer ticks (the hand, the clouds, the particles) once for each tick the overlay has
     * counted since the last frame.
     */
    public void updateCameraAndRender(float partialTicks) {
        GameClient client = GameClient.getInstance();
        int overlayTicks = client.ingameGUI.getUpdateCounter();
        if (this.ticks < 0 || overlayTicks - this.ticks > 20) {
            this.ticks = overlayTicks;
        }
        for (; this.ticks < overlayTicks; ++this.ticks) {
            this.updateRenderer();
        }
        this.renderWorld(partialTicks, System.nanoTime() + 1000000000L / 60L);
        this.setupOverlayRendering();
        client.ingameGUI.render(partialTicks);
    }

    /** Called once a game tick while a world is shown. */
    public void updateRenderer() {
        GameClient client = GameClient.getInstance();
        if (client.player != null) {
            this.getHandRenderer().updateEquipProgress();
        }
        LevelRenderer levelRenderer = this.getLevelRenderer();
        levelRenderer.updateClouds();
        if (levelRenderer.getParticleManager() != null) {
            levelRenderer.getParticleManager().updateEffects();
        }
    }

    /** Sets the projection and the view of the camera at the viewer's eyes; pass is unused. */
    public void setupCameraTransform(float partialTicks, int pass) {
        GameClient client = GameClient.getInstance();
        float far = client.gameSettings.renderDistanceChunks * 16;
        GlStateCache.matrixMode(GL11.GL_PROJECTION);
        GlStateCache.loadIdentity();
        Project.gluPerspective(this.getFov(partialTicks), (float) client.displayWidth / (float) client.displayHeight, 0.05F, far * 2.0F);
        GlStateCache.matrixMode(GL11.GL_MODELVIEW);
        GlStateCache.loadIdentity();
        if (client.gameSettings.viewBobbing) {
            this.applyBobbing(partialTicks);
        }
        this.orientCamera(partialTicks);
    }

    /** The field of view of the options, narrowed under water. */
    private float getFov(float partialTicks) {
        GameClient client = GameClient.getInstance();
        float fov = client.gameSettings.fovSetting;
        Block block = RayPicker.pick(client.world, client.getRenderViewEntity(), partialTicks);
        if (block.getMaterial() == Material.WATER) {
            fov = fov * 60.0F / 70.0F;
        }
        return fov;
    }

    /** Turns the view to the viewer's pitch and yaw and lifts it to the viewer's eyes. */
    private void orientCamera(float partialTicks) {
        Entity viewer = GameClient.getInstance().getRenderViewEntity();
        float pitch = viewer.prevRotationPitch + (viewer.rotationPitch - viewer.prevRotationPitch) * partialTicks;
        float yaw = viewer.prevRotationYaw + (viewer.rotationYaw - viewer.prevRotationYaw) * partialTicks;
        GlStateCache.translate(0.0F, 0.0F, -0.1F);
        GlStateCache.rotate(pitch, 1.0F, 0.0F, 0.0F);
        GlStateCache.rotate(yaw + 180.0F, 0.0F, 1.0F, 0.0F);
        GlStateCache.translate(0.0F, -viewer.getEyeHeight(), 0.0F);
    }

    /**
     * Sways the view with the steps of a walking player: sideways and down twice a step and
     * tilted with it, as far as the player's limbs swing.
     */
    private void applyBobbing(float partialTicks) {
        Entity viewer = GameClient.getInstance().getRenderViewEntity();
        if (!(viewer instanceof Player)) {
            return;
        }
        Player player = (Player) viewer;
        float walked = player.prevDistanceWalkedModified + (player.distanceWalkedModified - player.prevDistanceWalkedModified) * partialTicks;
        float swing = player.prevLimbSwingAmount + (player.limbSwingAmount - player.prevLimbSwingAmount) * partialTicks;
        float amount = 0.1F * MathHelper.clamp(swing, 0.0F, 1.0F);
        float phase = walked * (float) Math.PI;
        GlStateCache.translate(MathHelper.sin(phase) * amount * 0.5F, -Math.abs(MathHelper.cos(phase) * amount), 0.0F);
        GlStateCache.rotate(MathHelper.sin(phase) * amount * 3.0F, 0.0F, 0.0F, 1.0F);
        GlStateCache.rotate(Math.abs(MathHelper.cos(phase - 0.2F) * amount) * 5.0F, 1.0F, 0.0F, 0.0F);
    }

    /**
     * Finds the block the viewer's look hits within reach, or the nearest entity nearer than that
     * block whose box, a tenth of a block larger, the look crosses.
     */
    private void getMouseOver(float partialTicks) {
        GameClient client = GameClient.getInstance();
        Entity viewer = client.getRenderViewEntity();
        Vec3 eyes = viewer.getPosition(partialTicks);
        Vec3 look = viewer.getLook(partialTicks);
        Vec3 end = eyes.addVector(look.x * REACH, look.y * REACH, look.z * REACH);
        this.objectMouseOver = client.world.rayTraceBlocks(eyes, end, false, false, true);
        double nearest = this.objectMouseOver != null && this.objectMouseOver.typeOfHit == RayTraceType.BLOCK ? eyes.distanceTo(this.objectMouseOver.hitVec) : REACH;
        AxisAlignedBB area = viewer.getBoundingBox().addCoord(look.x * REACH, look.y * REACH, look.z * REACH).expand(1.0D, 1.0D, 1.0D);
        for (Entity entity : client.world.getEntitiesWithinAABBExcludingEntity(viewer, area)) {
            Vec3 hit = entity.canBeCollidedWith() ? entity.getBoundingBox().expand(0.1D, 0.1D, 0.1D).calculateIntercept(eyes, end) : null;
            if (hit != null && eyes.distanceTo(hit) < nearest) {
                nearest = eyes.distanceTo(hit);
                this.objectMouseOver = new RayTraceResult(entity, hit);
            }
        }
    }

    /**
     * Builds the lightmap from the world's light table: sky light, dimmed by the time of day, is
     * cool and block light warm, the two adding up; the gamma of the options lifts the dark.
     */
    private void updateLightmap(World world, float partialTicks) {
        if (this.lightmapTexture == null) {
            this.lightmapTexture = new DynamicTexture(16, 16);
            this.lightmapLocation = GameClient.getTextureManager().getDynamicTextureLocation("lightMap", this.lightmapTexture);
        }
        float[] table = world.provider.lightmap;
        float sun = world.provider.getSunBrightness(world.getWorldTime(), partialTicks) * 0.95F + 0.05F;
        float gamma = GameClient.getInstance().gameSettings.gammaSetting;
        int[] pixels = this.lightmapTexture.getTextureData();
        for (int i = 0; i < 256; ++i) {
            float sky = table[i / 16] * sun;
            float block = table[i % 16];
            float skyTint = 0.35F + 0.65F * sun;
            float red = sky * skyTint + block;
            float green = sky * skyTint + block * 0.85F;
            float blue = sky + block * 0.7F;
            pixels[i] = -16777216 | toChannel(red, gamma) << 16 | toChannel(green, gamma) << 8 | toChannel(blue, gamma);
        }
        this.lightmapTexture.updateDynamicTexture();
    }

    private static int toChannel(float value, float gamma) {
        value = MathHelper.clamp(value, 0.0F, 1.0F);
        float lifted = 1.0F - (1.0F - value) * (1.0F - value) * (1.0F - value);
        value = value * (1.0F - gamma) + lifted * gamma;
        return (int) ((value * 0.96F + 0.03F) * 255.0F);
    }

    /** Switches the lightmap texture unit on: light coordinates 0..240 pick its texels. */
    public void enableLightmap() {
        GlStateCache.setActiveTextureUnit(OpenGlHelper.lightmapTexUnit);
        GlStateCache.matrixMode(GL11.GL_TEXTURE);
        GlStateCache.loadIdentity();
        float scale = 1.0F / 256.0F;
        GlStateCache.scale(scale, scale, scale);
        GlStateCache.translate(8.0F, 8.0F, 8.0F);
        GlStateCache.matrixMode(GL11.GL_MODELVIEW);
        GameClient.getTextureManager().bindTexture(this.lightmapLocation);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.enableTexture2D();
        GlStateCache.setActiveTextureUnit(OpenGlHelper.defaultTexUnit);
    }

    /** Switches the lightmap texture unit off. */
    public void disableLightmap() {
        GlStateCache.setActiveTextureUnit(OpenGlHelper.lightmapTexUnit);
        GlStateCache.disableTexture2D();
        GlStateCache.setActiveTextureUnit(OpenGlHelper.defaultTexUnit);
    }

    /**
     * The colour the fog and the cleared screen take: the sky's, hazier by day; dark blue under
     * water and orange in lava.
     */
    private void updateFogColor(World world, Entity viewer, float partialTicks) {
        Block block = RayPicker.pick(world, viewer, partialTicks);
        if (block.getMaterial() == Material.WATER) {
            this.fogRed = 0.02F;
            this.fogGreen = 0.02F;
            this.fogBlue = 0.2F;
        } else if (block.getMaterial() == Material.LAVA) {
            this.fogRed = 0.6F;
            this.fogGreen = 0.1F;
            this.fogBlue = 0.0F;
        } else {
            Vec3 sky = world.provider.getSkyColor(world.getCelestialAngle(partialTicks), partialTicks);
            float haze = 0.3F * world.provider.getSunBrightness(world.getWorldTime(), partialTicks);
            this.fogRed = (float) (sky.x + (1.0D - sky.x) * haze);
            this.fogGreen = (float) (sky.y + (1.0D - sky.y) * haze);
            this.fogBlue = (float) (sky.z + (1.0D - sky.z) * haze);
        }
        GlStateCache.clearColor(this.fogRed, this.fogGreen, this.fogBlue, 0.0F);
    }

    /**
     * Sets the fog: thick under water and in lava, otherwise rising from three quarters of the
     * render distance to all of it (from the eye for the sky, start -1).
     */
    private void setupFog(int start, float partialTicks) {
        GameClient client = GameClient.getInstance();
        LevelRenderer.setFogColor(this.fogRed, this.fogGreen, this.fogBlue);
        GL11.glNormal3f(0.0F, -1.0F, 0.0F);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        Block block = RayPicker.pick(client.world, client.getRenderViewEntity(), partialTicks);
        if (block.getMaterial() == Material.WATER || block.getMaterial() == Material.LAVA) {
            GlStateCache.fogMode(GL11.GL_EXP);
            GlStateCache.fogDensity(block.getMaterial() == Material.WATER ? 0.1F : 2.0F);
        } else {
            float far = client.gameSettings.renderDistanceChunks * 16;
            GlStateCache.fogMode(GL11.GL_LINEAR);
            GlStateCache.fogStart(start == -1 ? 0.0F : far * 0.75F);
            GlStateCache.fogEnd(far);
        }
        GlStateCache.enableColorMaterial();
        GlStateCache.enableFog();
        GlStateCache.colorMaterial(GL11.GL_FRONT, GL11.GL_AMBIENT);
    }

    /**
     * Draws the world from the viewer's eyes: sky, solid and cut-out blocks, entities and tile
     * entities, the outline of the block pointed at, the render event of the add-on layer, the
     * particles, the translucent blocks, the clouds, and last the hand. Compiled chunks are
     * uploaded until the deadline (System.nanoTime).
     */
    public void renderWorld(float partialTicks, long deadline) {
        GameClient client = GameClient.getInstance();
        World world = client.world;
        Entity viewer = client.getRenderViewEntity();
        LevelRenderer levelRenderer = this.getLevelRenderer();
        if (levelRenderer.getWorld() != world) {
            levelRenderer.setWorldAndLoadRenderers(world);
        }
        this.updateLightmap(world, partialTicks);
        this.getMouseOver(partialTicks);
        GlStateCache.enableDepth();
        GlStateCache.enableAlpha();
        GlStateCache.alphaFunc(516, 0.5F);
        GlStateCache.enableCull();
        this.updateFogColor(world, viewer, partialTicks);
        GlStateCache.clear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        this.setupCameraTransform(partialTicks, 2);
        RayPicker.updatePickRay(client.player, false);
        double viewX = viewer.lastTickPosX + (viewer.posX - viewer.lastTickPosX) * partialTicks;
        double viewY = viewer.lastTickPosY + (viewer.posY - viewer.lastTickPosY) * partialTicks;
        double viewZ = viewer.lastTickPosZ + (viewer.posZ - viewer.lastTickPosZ) * partialTicks;
        this.frustum.calculateFrustum(viewX, viewY, viewZ);

        this.setupFog(-1, partialTicks);
        levelRenderer.renderSky(partialTicks);
        this.setupFog(0, partialTicks);
        GlStateCache.shadeModel(GL11.GL_SMOOTH);
        levelRenderer.setupTerrain(viewX, viewY + viewer.getEyeHeight(), viewZ, this.frustum, deadline);
        GlStateCache.matrixMode(GL11.GL_MODELVIEW);
        RenderHelper.disableStandardItemLighting();
        GameClient.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
        this.enableLightmap();
        levelRenderer.renderBlockLayer(RenderLayer.SOLID, viewX, viewY, viewZ);
        GlStateCache.alphaFunc(516, 0.1F);
        levelRenderer.renderBlockLayer(RenderLayer.CUTOUT_MIPPED, viewX, viewY, viewZ);
        levelRenderer.renderBlockLayer(RenderLayer.CUTOUT, viewX, viewY, viewZ);
        GlStateCache.shadeModel(GL11.GL_FLAT);
        levelRenderer.renderEntities(viewer, this.frustum, partialTicks, viewX, viewY, viewZ);
        this.disableLightmap();
        levelRenderer.drawSelectionBox(this.objectMouseOver, viewX, viewY, viewZ);
        EventManager.call(new RenderEvent(partialTicks));

        this.enableLightmap();
        levelRenderer.renderParticles(viewer, partialTicks);
        GlStateCache.depthMask(false);
        GlStateCache.enableBlend();
        GlStateCache.blendFuncSeparate(770, 771, 1, 0);
        GlStateCache.shadeModel(GL11.GL_SMOOTH);
        GameClient.getTextureManager().bindTexture(TextureMap.LOCATION_BLOCKS_TEXTURE);
        levelRenderer.renderBlockLayer(RenderLayer.TRANSLUCENT, viewX, viewY, viewZ);
        GlStateCache.shadeModel(GL11.GL_FLAT);
        GlStateCache.depthMask(true);
        GlStateCache.disableBlend();
        this.disableLightmap();
        levelRenderer.renderClouds(partialTicks);
        GlStateCache.disableFog();

        GlStateCache.clear(GL11.GL_DEPTH_BUFFER_BIT);
        this.renderHand(partialTicks);
    }

    /** Draws the held item or the arm in a projection of its own, then the overlays of the eyes. */
    private void renderHand(float partialTicks) {
        GameClient client = GameClient.getInstance();
        if (client.player == null || client.getRenderViewEntity() != client.player) {
            return;
        }
        GlStateCache.matrixMode(GL11.GL_PROJECTION);
        GlStateCache.loadIdentity();
        Project.gluPerspective(70.0F, (float) client.displayWidth / (float) client.displayHeight, 0.05F, client.gameSettings.renderDistanceChunks * 32.0F);
        GlStateCache.matrixMode(GL11.GL_MODELVIEW);
        GlStateCache.loadIdentity();
        GlStateCache.pushMatrix();
        if (client.gameSettings.viewBobbing) {
            this.applyBobbing(partialTicks);
        }
        this.enableLightmap();
        this.getHandRenderer().render(partialTicks);
        this.disableLightmap();
        GlStateCache.popMatrix();
        this.getHandRenderer().renderOverlays(partialTicks);
    }

    /** Sets the projection the GUI draws in: GUI pixels from the top left, as the client sets it. */
    public void setupOverlayRendering() {
        GameClient client = GameClient.getInstance();
        GlStateCache.clear(GL11.GL_DEPTH_BUFFER_BIT);
        GlStateCache.matrixMode(GL11.GL_PROJECTION);
        GlStateCache.loadIdentity();
        GlStateCache.ortho(0.0D, client.getWidth(), client.getHeight(), 0.0D, 1000.0D, 3000.0D);
        GlStateCache.matrixMode(GL11.GL_MODELVIEW);
        GlStateCache.loadIdentity();
        GlStateCache.translate(0.0F, 0.0F, -2000.0F);
        GlStateCache.disableLighting();
        GlStateCache.disableFog();
        GlStateCache.enableAlpha();
        GlStateCache.alphaFunc(516, 0.1F);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
