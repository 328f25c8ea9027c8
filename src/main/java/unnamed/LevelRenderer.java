package unnamed;

import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Random;

import org.lwjgl.opengl.GL11;

/**
 * Draws the world: the sky, the chunk sections of the render grid layer by layer, the entities and
 * tile entities, the particles and the clouds. It listens to its world: a block change marks the
 * sections around it for a rebuild, and the particles the world spawns go to its particle manager.
 *
 * Each frame it walks the sections outward from the camera's ({@link RenderPass}), never turning
 * back toward the camera and keeping the ones inside the view; those are compiled by the chunk
 * batcher when marked and drawn through the render list from their display lists ({@link CellList};
 * with vertex buffers on, the grid holds plain chunks instead).
 */
public class LevelRenderer implements WorldListener {
    private static final ResourceLocation SUN_TEXTURE = new ResourceLocation("textures/environment/sun.png");
    private static final ResourceLocation MOON_TEXTURE = new ResourceLocation("textures/environment/moon_phases.png");
    private static final ResourceLocation CLOUDS_TEXTURE = new ResourceLocation("textures/environment/clouds.png");
    private final GameClient client;
    private final TextureManager textureManager;
    private World world;
    private ChunkRenderGrid grid;
    private ChunkBatcher batcher;
    private final RenderList renderList = new RenderList();
    /** The sections drawn this frame, nearest first. */
    private final List<RenderPass> visible = new ArrayList<>();
    private ParticleManager particleManager;
    private ModelDisplayList clouds;
    private int starList = -1;
    private int renderDistance = -1;
    private int frameCount;
    /** Counts game ticks; the clouds drift by it. */
    private int ticks;

    public LevelRenderer(GameClient client) {
        this.client = client;
        this.textureManager = GameClient.getTextureManager();
    }

    public World getWorld() {
        return this.world;
    }

    /** The particles of the world drawn; null while no world is. */
    public ParticleManager getParticleManager() {
        return this.particleManager;
    }

    /** Starts drawing the world: listens to it and builds the render grid over it. */
    public void setWorldAndLoadRenderers(World world) {
        if (this.world != null) {
            this.world.removeWorldListener(this);
        }
        this.world = world;
        if (world != null) {
            world.addWorldListener(this);
            if (this.particleManager == null) {
                this.particleManager = new ParticleManager(world, this.textureManager);
            } else {
                this.particleManager.clearEffects(world);
            }
            this.loadRenderers();
        } else if (this.grid != null) {
            this.grid.updateAll();
            this.grid = null;
            this.visible.clear();
        }
    }

    /** Builds the render grid again at the render distance of the options; every section is rebuilt. */
    public void loadRenderers() {
        if (this.world == null) {
            return;
        }
        if (this.batcher == null) {
            this.batcher = new ChunkBatcher();
        }
        this.renderDistance = this.client.gameSettings.renderDistanceChunks;
        if (this.grid != null) {
            this.grid.updateAll();
        }
        this.batcher.reset();
        ChunkRenderFactory factory = Config.useVertexBuffers() ? new RenderChunkFactory() : new CellListFactory();
        this.grid = new ChunkRenderGrid(this, this.renderDistance, this.world, factory);
        this.visible.clear();
        this.frameCount = 0;
    }

    /** Called once a game tick. */
    public void updateClouds() {
        ++this.ticks;
    }

    /**
     * Finds the sections seen from the view at x, y, z (the eye) this frame and has the marked ones
     * compiled; the batcher's finished compiles are uploaded until the deadline (System.nanoTime).
     */
    public void setupTerrain(double x, double y, double z, Frustum frustum, long deadline) {
        if (this.renderDistance != this.client.gameSettings.renderDistanceChunks) {
            this.loadRenderers();
        }
        this.grid.updateAround(x, z);
        int frame = ++this.frameCount;
        this.visible.clear();
        Deque<RenderPass> queue = new ArrayDeque<>();
        BlockPos eye = new BlockPos(x, y, z);
        RenderChunk start = this.grid.getChunkAt(eye);
        if (start != null) {
            start.setFrameIndex(frame);
            queue.add(new RenderPass(this, start, null, 0, null));
        } else {
            // Above or below the world: start from every section of the nearest layer in view.
            int layerY = eye.getY() > 0 ? 248 : 8;
            int range = this.renderDistance * 16;
            for (int dx = -range; dx <= range; dx += 16) {
                for (int dz = -range; dz <= range; dz += 16) {
                    RenderChunk chunk = this.sectionAt(new BlockPos(eye.getX() + dx, layerY, eye.getZ() + dz), eye);
                    if (chunk != null && frustum.isBoxInFrustum(chunk.getBoundingBox()) && chunk.setFrameIndex(frame)) {
                        queue.add(new RenderPass(this, chunk, null, 0, null));
                    }
                }
            }
        }
        while (!queue.isEmpty()) {
            RenderPass pass = queue.poll();
            this.visible.add(pass);
            for (Direction side : Direction.values()) {
                if (pass.enabledFormats.contains(side.getOpposite())) {
                    continue;
                }
                RenderChunk next = this.sectionAt(pass.owner.getPosition().offset(side, 16), eye);
                if (next != null && frustum.isBoxInFrustum(next.getBoundingBox()) && next.setFrameIndex(frame)) {
                    RenderPass nextPass = new RenderPass(this, next, side, pass.index + 1, null);
                    nextPass.enabledFormats.addAll(pass.enabledFormats);
                    nextPass.enabledFormats.add(side);
                    queue.add(nextPass);
                }
            }
        }
        for (RenderPass pass : this.visible) {
            if (pass.owner.isNeedsUpdate() && !this.batcher.scheduleBatch(pass.owner)) {
                break;
            }
        }
        this.batcher.runPendingTasks(deadline);
    }

    /** The section of the grid at pos, or null where pos lies beyond the render distance or the world. */
    private RenderChunk sectionAt(BlockPos pos, BlockPos eye) {
        int range = this.renderDistance * 16;
        if (Math.abs(pos.getX() - eye.getX()) > range + 8 || Math.abs(pos.getZ() - eye.getZ()) > range + 8) {
            return null;
        }
        RenderChunk chunk = this.grid.getChunkAt(pos);
        BlockPos corner = new BlockPos(pos.getX() & ~15, pos.getY() & ~15, pos.getZ() & ~15);
        return chunk != null && chunk.getPosition().equals(corner) ? chunk : null;
    }

    /** Draws the layer of every visible section, the translucent one farthest first. */
    public void renderBlockLayer(RenderLayer layer, double viewX, double viewY, double viewZ) {
        this.renderList.setOrigin(viewX, viewY, viewZ);
        boolean translucent = layer == RenderLayer.TRANSLUCENT;
        for (int i = 0; i < this.visible.size(); ++i) {
            RenderChunk chunk = this.visible.get(translucent ? this.visible.size() - 1 - i : i).owner;
            if (!chunk.getPass().isLayerEmpty(layer)) {
                this.renderList.addLayer(chunk, layer);
            }
        }
        this.renderList.renderLayer(layer);
    }

    /**
     * Draws every entity but the one the view is seen from, then every tile entity, relative to the
     * view at x, y, z.
     */
    public void renderEntities(Entity viewer, Frustum frustum, float partialTicks, double viewX, double viewY, double viewZ) {
        RenderManager renderManager = this.client.getRenderManager();
        renderManager.world = this.world;
        renderManager.renderViewEntity = viewer;
        renderManager.livingPlayer = this.client.player;
        renderManager.begin(viewX, viewY, viewZ);
        RenderManager.playerViewX = viewer.prevRotationPitch + (viewer.rotationPitch - viewer.prevRotationPitch) * partialTicks;
        RenderManager.playerViewY = viewer.prevRotationYaw + (viewer.rotationYaw - viewer.prevRotationYaw) * partialTicks;
        TileEntityRendererDispatcher.instance.world = this.world;
        RenderHelper.enableStandardItemLighting();
        for (Entity entity : new ArrayList<>(this.world.loadedEntityList)) {
            if (entity == viewer) {
                continue;
            }
            EntityRenderer renderer = renderManager.getEntityRenderObject(entity);
            if (renderer != null && renderer.shouldRender(entity, frustum, viewX, viewY, viewZ)) {
                renderManager.renderEntityStatic(entity, partialTicks);
            }
        }
        for (TileEntity tileEntity : new ArrayList<>(this.world.loadedTileEntityList)) {
            BlockPos pos = tileEntity.getPos();
            int light = this.world.getCombinedLight(pos, 0);
            OpenGlHelper.setLightmapTextureCoords(OpenGlHelper.lightmapTexUnit, light & 65535, light >> 16);
            GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
            TileEntityRendererDispatcher.instance.render(tileEntity, pos.getX() - viewX, pos.getY() - viewY, pos.getZ() - viewZ, partialTicks);
        }
        RenderHelper.disableStandardItemLighting();
    }

    /** Draws the particles as seen by the viewer. */
    public void renderParticles(Entity viewer, float partialTicks) {
        this.particleManager.renderParticles(viewer, partialTicks);
    }

    /**
     * Draws the sky of a surface world around the view: its colour above and a darker floor below,
     * the glow of sunrise and sunset, the sun, the moon and the stars turned by the time of day.
     */
    public void renderSky(float partialTicks) {
        if (!this.world.provider.isSurfaceWorld()) {
            return;
        }
        float angle = this.world.getCelestialAngle(partialTicks);
        Vec3 sky = this.world.provider.getSkyColor(angle, partialTicks);
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder buffer = tessellator.getBuffer();
        GlStateCache.disableTexture2D();
        GlStateCache.depthMask(false);
        GlStateCache.enableFog();
        GlStateCache.color((float) sky.x, (float) sky.y, (float) sky.z, 1.0F);
        drawPlane(tessellator, 16.0D, true);
        GlStateCache.disableFog();
        GlStateCache.disableAlpha();
        GlStateCache.enableBlend();
        GlStateCache.blendFunc(770, 771);
        RenderHelper.disableStandardItemLighting();
        float[] glow = this.world.provider.getSunriseColor(angle, partialTicks);
        if (glow != null) {
            GlStateCache.shadeModel(7425);
            GlStateCache.pushMatrix();
            GlStateCache.rotate(90.0F, 1.0F, 0.0F, 0.0F);
            GlStateCache.rotate(angle > 0.5F ? 180.0F : 0.0F, 0.0F, 0.0F, 1.0F);
            GlStateCache.rotate(90.0F, 0.0F, 0.0F, 1.0F);
            buffer.begin(6);
            buffer.setColorRGBA(glow[0], glow[1], glow[2], glow[3]);
            buffer.endVertex(0.0D, 100.0D, 0.0D);
            buffer.setColorRGBA(glow[0], glow[1], glow[2], 0.0F);
            for (int i = 0; i <= 16; ++i) {
                double turn = i * Math.PI * 2.0D / 16.0D;
                buffer.endVertex(Math.sin(turn) * 120.0D, Math.cos(turn) * 120.0D, -Math.cos(turn) * 40.0D * glow[3]);
            }
            tessellator.draw();
            GlStateCache.popMatrix();
            GlStateCache.shadeModel(7424);
        }
        GlStateCache.enableTexture2D();
        GlStateCache.blendFuncSeparate(770, 1, 1, 0);
        GlStateCache.pushMatrix();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.rotate(-90.0F, 0.0F, 1.0F, 0.0F);
        GlStateCache.rotate(angle * 360.0F, 1.0F, 0.0F, 0.0F);
        this.textureManager.bindTexture(SUN_TEXTURE);
        drawSquare(tessellator, 100.0D, 30.0D, 0.0F, 0.0F, 1.0F, 1.0F);
        // The moon sheet holds the eight phases in four columns and two rows.
        int phase = (int) (this.world.getWorldTime() / 24000L % 8L + 8L) % 8;
        float u = (phase % 4) / 4.0F;
        float v = (phase / 4) / 2.0F;
        this.textureManager.bindTexture(MOON_TEXTURE);
        drawSquare(tessellator, -100.0D, 20.0D, u + 0.25F, v + 0.5F, u, v);
        GlStateCache.disableTexture2D();
        float stars = 1.0F - this.world.provider.getSunBrightness(this.world.getWorldTime(), partialTicks);
        if (stars > 0.0F) {
            GlStateCache.color(stars, stars, stars, stars);
            GlStateCache.callList(this.getStarList());
        }
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.disableBlend();
        GlStateCache.enableAlpha();
        GlStateCache.enableFog();
        GlStateCache.popMatrix();
        GlStateCache.color((float) sky.x * 0.2F, (float) sky.y * 0.2F, (float) sky.z * 0.6F, 1.0F);
        drawPlane(tessellator, -16.0D, false);
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.enableTexture2D();
        GlStateCache.depthMask(true);
    }

    /**
     * A square plane 768 blocks wide at that height around the view, facing down when above it,
     * in cells 64 blocks wide: the fog is worked out at the corners, which must not all lie in it.
     */
    private static void drawPlane(Tessellator tessellator, double height, boolean facingDown) {
        VertexBuilder buffer = tessellator.getBuffer();
        buffer.begin(7);
        for (int x = -384; x < 384; x += 64) {
            for (int z = -384; z < 384; z += 64) {
                buffer.endVertex(x, height, z);
                buffer.endVertex(facingDown ? x + 64 : x, height, facingDown ? z : z + 64);
                buffer.endVertex(x + 64, height, z + 64);
                buffer.endVertex(facingDown ? x : x + 64, height, facingDown ? z + 64 : z);
            }
        }
        tessellator.draw();
    }

    /** A textured square of that half size at that height, facing the origin. */
    private static void drawSquare(Tessellator tessellator, double height, double size, float u0, float v0, float u1, float v1) {
        VertexBuilder buffer = tessellator.getBuffer();
        buffer.begin(7);
        double y = height;
        double s = height < 0.0D ? -size : size;
        buffer.addVertexWithUV(-size, y, -s, u0, v0);
        buffer.addVertexWithUV(size, y, -s, u1, v0);
        buffer.addVertexWithUV(size, y, s, u1, v1);
        buffer.addVertexWithUV(-size, y, s, u0, v1);
        tessellator.draw();
    }

    /** The display list of the stars: small squares scattered over a sphere 100 blocks away. */
    private int getStarList() {
        if (this.starList < 0) {
            this.starList = DisplayLists.genLists(1);
            Random random = new Random(20140L);
            Tessellator tessellator = Tessellator.getInstance();
            VertexBuilder buffer = tessellator.getBuffer();
            GL11.glNewList(this.starList, GL11.GL_COMPILE);
            buffer.begin(7);
            for (int i = 0; i < 1200; ++i) {
                double x = random.nextFloat() * 2.0F - 1.0F;
                double y = random.nextFloat() * 2.0F - 1.0F;
                double z = random.nextFloat() * 2.0F - 1.0F;
                double length = Math.sqrt(x * x + y * y + z * z);
                if (length < 0.01D || length > 1.0D) {
                    continue;
                }
                x = x / length * 100.0D;
                y = y / length * 100.0D;
                z = z / length * 100.0D;
                double size = 0.15D + random.nextFloat() * 0.1F;
                // Two axes across the direction to the star span its square.
                double ax = -z;
                double az = x;
                double across = Math.sqrt(ax * ax + az * az);
                if (across < 0.01D) {
                    ax = 1.0D;
                    az = 0.0D;
                    across = 1.0D;
                }
                ax = ax / across * size;
                az = az / across * size;
                double bx = (y * az) / 100.0D;
                double by = (z * ax - x * az) / 100.0D;
                double bz = -(y * ax) / 100.0D;
                buffer.endVertex(x - ax - bx, y - by, z - az - bz);
                buffer.endVertex(x + ax - bx, y - by, z + az - bz);
                buffer.endVertex(x + ax + bx, y + by, z + az + bz);
                buffer.endVertex(x - ax + bx, y + by, z - az + bz);
            }
            tessellator.draw();
            GL11.glEndList();
        }
        return this.starList;
    }

    /**
     * Draws the clouds of a surface world: the cloud texture laid over a plane at the cloud height,
     * drifting with the ticks. The plane is built into the clouds' display list around the viewer
     * and built again once it is stale.
     */
    public void renderClouds(float partialTicks) {
        if (!this.world.provider.isSurfaceWorld()) {
            return;
        }
        if (this.clouds == null) {
            this.clouds = new ModelDisplayList(this.client);
        }
        this.clouds.update(false, this.ticks, partialTicks);
        if (this.clouds.isStale()) {
            this.clouds.beginList();
            this.buildClouds();
            this.clouds.endList();
        }
        Vec3 sky = this.world.provider.getSkyColor(this.world.getCelestialAngle(partialTicks), partialTicks);
        float brightness = (float) Math.min(1.0D, sky.z * 0.5D + 0.5D);
        GlStateCache.disableCull();
        GlStateCache.enableBlend();
        GlStateCache.blendFuncSeparate(770, 771, 1, 0);
        this.textureManager.bindTexture(CLOUDS_TEXTURE);
        GlStateCache.color(brightness, brightness, brightness, 0.8F);
        this.clouds.render();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateCache.disableBlend();
        GlStateCache.enableCull();
    }

    /**
     * The cloud plane around the viewer's position, 256 blocks each way in cells 32 blocks wide
     * (for the fog, as the sky's), its texture one texel a block.
     */
    private void buildClouds() {
        Entity viewer = this.client.getRenderViewEntity();
        double height = 128.0D + this.client.gameSettings.cloudsHeight * 128.0F - viewer.prevY;
        double offsetX = viewer.prevX / 256.0D;
        double offsetZ = viewer.prevZ / 256.0D;
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder buffer = tessellator.getBuffer();
        buffer.begin(7);
        for (int x = -256; x < 256; x += 32) {
            for (int z = -256; z < 256; z += 32) {
                double u0 = offsetX + x / 256.0D;
                double u1 = offsetX + (x + 32) / 256.0D;
                double v0 = offsetZ + z / 256.0D;
                double v1 = offsetZ + (z + 32) / 256.0D;
                buffer.addVertexWithUV(x, height, z + 32, u0, v1);
                buffer.addVertexWithUV(x + 32, height, z + 32, u1, v1);
                buffer.addVertexWithUV(x + 32, height, z, u1, v0);
                buffer.addVertexWithUV(x, height, z, u0, v0);
            }
        }
        tessellator.draw();
    }

    /** Draws the outline of the block hit by the look of the viewer, relative to the view. */
    public void drawSelectionBox(RayTraceResult hit, double viewX, double viewY, double viewZ) {
        if (hit == null || hit.typeOfHit != RayTraceType.BLOCK) {
            return;
        }
        BlockPos pos = hit.getBlockPos();
        Block block = this.world.getBlockState(pos).getBlock();
        if (block.getMaterial() == Material.AIR) {
            return;
        }
        block.setBlockBoundsBasedOnState(this.world, pos);
        AxisAlignedBB box = block.getRayTrace(this.world, pos).expand(0.002D, 0.002D, 0.002D).offset(-viewX, -viewY, -viewZ);
        GlStateCache.enableBlend();
        GlStateCache.blendFuncSeparate(770, 771, 1, 0);
        GlStateCache.disableAlpha();
        GlStateCache.color(0.0F, 0.0F, 0.0F, 0.4F);
        GL11.glLineWidth(2.0F);
        GlStateCache.disableTexture2D();
        GlStateCache.depthMask(false);
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder buffer = tessellator.getBuffer();
        // The bottom and top as loops, then the four upright edges.
        for (double y : new double[] {box.minY, box.maxY}) {
            buffer.begin(GL11.GL_LINE_STRIP);
            buffer.endVertex(box.minX, y, box.minZ);
            buffer.endVertex(box.maxX, y, box.minZ);
            buffer.endVertex(box.maxX, y, box.maxZ);
            buffer.endVertex(box.minX, y, box.maxZ);
            buffer.endVertex(box.minX, y, box.minZ);
            tessellator.draw();
        }
        buffer.begin(GL11.GL_LINES);
        for (int i = 0; i < 4; ++i) {
            double x = (i & 1) == 0 ? box.minX : box.maxX;
            double z = (i & 2) == 0 ? box.minZ : box.maxZ;
            buffer.endVertex(x, box.minY, z);
            buffer.endVertex(x, box.maxY, z);
        }
        tessellator.draw();
        GlStateCache.depthMask(true);
        GlStateCache.enableTexture2D();
        GlStateCache.enableAlpha();
        GlStateCache.disableBlend();
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Marks the sections around the block for a rebuild. */
    private void markBlocksForUpdate(int x1, int y1, int z1, int x2, int y2, int z2) {
        if (this.grid != null) {
            this.grid.markDirtyInBox(x1, y1, z1, x2, y2, z2);
        }
    }

    // The world's events. A block or its light changed at pos: the sections next to it are built
    // again.

    @Override
    public void placeAt(BlockPos pos) {
        this.markBlocksForUpdate(pos.getX() - 1, pos.getY() - 1, pos.getZ() - 1, pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    @Override
    public void placeAirAt(BlockPos pos) {
        this.placeAt(pos);
    }

    @Override
    public void fillRegion(int x1, int y1, int z1, int x2, int y2, int z2) {
        this.markBlocksForUpdate(x1 - 1, y1 - 1, z1 - 1, x2 + 1, y2 + 1, z2 + 1);
    }

    @Override
    public void playSoundAt(String sound, double x, double y, double z, float volume, float pitch) {
    }

    @Override
    public void playSoundFor(Player player, String sound, double x, double y, double z, float volume, float pitch) {
    }

    /** A particle is made unless it lies more than 32 blocks from the view and may not ignore that. */
    @Override
    public void spawnParticles(int particleId, boolean ignoreRange, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
        Entity viewer = this.client.getRenderViewEntity();
        if (this.particleManager == null || viewer == null) {
            return;
        }
        double dx = viewer.posX - x;
        double dy = viewer.posY - y;
        double dz = viewer.posZ - z;
        if (ignoreRange || dx * dx + dy * dy + dz * dz <= 1024.0D) {
            this.particleManager.spawnEffectParticle(particleId, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
        }
    }

    @Override
    public void sendUpdate(Entity entity) {
    }

    @Override
    public void sendUpdateToAll(Entity entity) {
    }

    @Override
    public void sendMessage(String record, BlockPos pos) {
    }

    @Override
    public void setBlockAt(int type, BlockPos pos, int data) {
    }

    /** A world effect of the type at pos: 2001, a block broken (data its state id), falls into crumbs. */
    @Override
    public void replaceBlockAt(Player player, int type, BlockPos pos, int data) {
        if (type == 2001 && this.particleManager != null) {
            this.particleManager.addBlockDestroyEffects(pos, Block.getStateById(data));
        }
    }

    @Override
    public void updateAt(int breakerId, BlockPos pos, int progress) {
    }

    /** Sets the colour the fog fades to. */
    static void setFogColor(float red, float green, float blue) {
        FloatBuffer colour = BufferAllocator.createFloatBuffer(16);
        colour.put(red).put(green).put(blue).put(1.0F).flip();
        GL11.glFog(GL11.GL_FOG_COLOR, colour);
    }
}
