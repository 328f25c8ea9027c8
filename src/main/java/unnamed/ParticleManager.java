package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the live particles in their four layers, ticks them and draws them. New particles are
 * made by the factories registered under the particle kinds' ids ({@link ParticleType}).
 *
 * Layers 0 to 2 are drawn in one batch each, with the particle sheet (0) or the block atlas (1
 * and 2) bound; particles of layer 3 bind and draw for themselves.
 */
public class ParticleManager {
    private static final ResourceLocation PARTICLE_TEXTURES = new ResourceLocation("textures/particle/particles.png");
    private static final ResourceLocation BLOCK_TEXTURES = new ResourceLocation("textures/atlas/blocks.png");
    /** The most particles one layer keeps; past it the oldest go first. */
    private static final int LAYER_LIMIT = 4000;
    protected World world;
    private final TextureManager textureManager;
    private final List<List<Particle>> layers = new ArrayList<>();
    /** Particles added since the last update; they join their layers after it. */
    private final List<Particle> added = new ArrayList<>();
    private final Map<Integer, ParticleFactory> factories = new HashMap<>();

    public ParticleManager(World world, TextureManager textureManager) {
        this.world = world;
        this.textureManager = textureManager;
        for (int layer = 0; layer < 4; ++layer) {
            this.layers.add(new ArrayList<Particle>());
        }
        this.registerFactories();
    }

    private void registerFactories() {
        this.registerParticle(ParticleType.EXPLOSION_NORMAL.getParticleID(), new ParticleGenericFactory());
        this.registerParticle(ParticleType.EXPLOSION_LARGE.getParticleID(), new ExplosionParticleFactory());
        this.registerParticle(ParticleType.EXPLOSION_HUGE.getParticleID(), new ExplosionParticleFactory());
        this.registerParticle(ParticleType.SMOKE_NORMAL.getParticleID(), new SmokeParticleFactory());
        this.registerParticle(ParticleType.SMOKE_LARGE.getParticleID(), new DefaultParticleFactory());
        this.registerParticle(ParticleType.FLAME.getParticleID(), new ParticleFactory() {
            @Override
            public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed,
                    double ySpeed, double zSpeed, int... parameters) {
                return new FlameParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
            }
        });
        this.registerParticle(ParticleType.PORTAL.getParticleID(), new FadingParticleFactory());
        this.registerParticle(ParticleType.ENCHANTMENT_TABLE.getParticleID(), new FadingParticleFactory());
        // The speeds are the dust's red, green and blue.
        this.registerParticle(ParticleType.REDSTONE.getParticleID(), new ParticleFactory() {
            @Override
            public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed,
                    double ySpeed, double zSpeed, int... parameters) {
                return new ParticleFading(world, x, y, z, (float) xSpeed, (float) ySpeed, (float) zSpeed);
            }
        });
        this.registerParticle(ParticleType.SNOWBALL.getParticleID(), new ParticleFactory() {
            @Override
            public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed,
                    double ySpeed, double zSpeed, int... parameters) {
                return new ItemParticle(world, x, y, z, Items.SNOWBALL);
            }
        });
        this.registerParticle(ParticleType.SNOW_SHOVEL.getParticleID(), new DefaultParticleFactory());
        this.registerParticle(ParticleType.DRIP_WATER.getParticleID(), new BlockParticleFactory());
        this.registerParticle(ParticleType.HEART.getParticleID(), new ModelFactory());
        this.registerParticle(ParticleType.VILLAGER_ANGRY.getParticleID(), new ModelFactory());
        this.registerParticle(ParticleType.VILLAGER_HAPPY.getParticleID(), new ParticleGenericFactory());
        this.registerParticle(ParticleType.TOWN_AURA.getParticleID(), new SmokeParticleFactory());
        this.registerParticle(ParticleType.BLOCK_DUST.getParticleID(), new BlockDustParticleFactory());
        this.registerParticle(ParticleType.NOTE.getParticleID(), new NoteParticleFactory());
        this.registerParticle(ParticleType.LAVA.getParticleID(), new LavaSparkParticleFactory());
        this.registerParticle(ParticleType.WATER_SPLASH.getParticleID(), new VelocityParticleFactory());
        this.registerParticle(ParticleType.WATER_BUBBLE.getParticleID(), new ParticleFactory() {
            @Override
            public Particle createParticle(int particleId, World world, double x, double y, double z, double xSpeed,
                    double ySpeed, double zSpeed, int... parameters) {
                return new RisingBubbleParticle(world, x, y, z, xSpeed, ySpeed, zSpeed);
            }
        });
        this.registerParticle(ParticleType.ITEM_CRACK.getParticleID(), new TexturedParticleFactory());
        this.registerParticle(ParticleType.SLIME.getParticleID(), new ItemParticleFactory());
        this.registerParticle(ParticleType.SPELL_COLORED.getParticleID(), new SpeedColorParticleFactory());
        this.registerParticle(ParticleType.SPELL_AMBIENT.getParticleID(), new AmbientSpellParticleFactory());
        this.registerParticle(ParticleType.SPELL_MAGENTA.getParticleID(), new TintedParticleFactory());
        this.registerParticle(ParticleType.BLOCK_MARKER.getParticleID(), new ParticleDiggingFactory());
    }

    public void registerParticle(int id, ParticleFactory factory) {
        this.factories.put(id, factory);
    }

    /**
     * Makes a particle of the kind with the given id through its factory and adds it. Returns it,
     * or null when no factory is registered for the id or the factory made none.
     */
    public Particle spawnEffectParticle(int particleId, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed, int... parameters) {
        ParticleFactory factory = this.factories.get(particleId);
        if (factory == null) {
            return null;
        }
        Particle particle = factory.createParticle(particleId, this.world, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
        if (particle != null) {
            this.addEffect(particle);
        }
        return particle;
    }

    /**
     * The crumbs of the block broken at pos: four by four by four of them spread evenly through its
     * cell, each thrown away from the cell's centre. Air leaves none.
     */
    public void addBlockDestroyEffects(BlockPos pos, BlockState state) {
        if (state.getBlock().getMaterial() == Material.AIR) {
            return;
        }
        for (int i = 0; i < 64; ++i) {
            double dx = (i & 3) / 4.0D + 0.125D - 0.5D;
            double dy = (i >> 2 & 3) / 4.0D + 0.125D - 0.5D;
            double dz = (i >> 4) / 4.0D + 0.125D - 0.5D;
            this.addEffect(new TerrainParticle(this.world, pos.getX() + 0.5D + dx, pos.getY() + 0.5D + dy, pos.getZ() + 0.5D + dz,
                    dx * 0.2D, dy * 0.2D, dz * 0.2D, state).getParticle());
        }
    }

    /** Adds the particle; it is ticked and drawn from the next update on. */
    public void addEffect(Particle particle) {
        this.added.add(particle);
    }

    /**
     * Ticks every particle, drops the dead ones and lets the particles added meanwhile join their
     * layers, the oldest of a full layer making room.
     */
    public void updateEffects() {
        for (List<Particle> layer : this.layers) {
            for (Particle particle : layer) {
                try {
                    particle.onUpdate();
                } catch (Throwable t) {
                    CrashReport report = CrashReport.makeCrashReport(t, "Ticking Particle");
                    CrashReportCategory category = report.makeCategory("Particle being ticked");
                    category.addDetail("Particle", new NamedTask(this, particle));
                    category.addDetail("Particle Layer", particle.getFXLayer());
                    throw new ReportedException(report);
                }
            }
            layer.removeIf(Particle::isDead);
        }
        for (Particle particle : this.added) {
            List<Particle> layer = this.layers.get(particle.getFXLayer());
            if (layer.size() >= LAYER_LIMIT) {
                layer.remove(0);
            }
            layer.add(particle);
        }
        this.added.clear();
    }

    /** Draws every particle as seen by the viewer, between its last and current tick by partialTicks. */
    public void renderParticles(Entity viewer, float partialTicks) {
        float yaw = viewer.rotationYaw * (float) Math.PI / 180.0F;
        float pitch = viewer.rotationPitch * (float) Math.PI / 180.0F;
        // The camera's right vector (rotationX, 0, rotationYZ) and up vector (rotationXY,
        // rotationZ, rotationXZ).
        float rotationX = MathHelper.cos(yaw);
        float rotationYZ = MathHelper.sin(yaw);
        float rotationXY = -rotationYZ * MathHelper.sin(pitch);
        float rotationXZ = rotationX * MathHelper.sin(pitch);
        float rotationZ = MathHelper.cos(pitch);
        Particle.interpPosX = viewer.lastTickPosX + (viewer.posX - viewer.lastTickPosX) * partialTicks;
        Particle.interpPosY = viewer.lastTickPosY + (viewer.posY - viewer.lastTickPosY) * partialTicks;
        Particle.interpPosZ = viewer.lastTickPosZ + (viewer.posZ - viewer.lastTickPosZ) * partialTicks;

        GlStateCache.enableBlend();
        GlStateCache.blendFunc(770, 771);
        GlStateCache.alphaFunc(516, 0.004F);
        GlStateCache.depthMask(false);
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder builder = tessellator.getBuffer();
        for (int index = 0; index < 4; ++index) {
            List<Particle> layer = this.layers.get(index);
            if (layer.isEmpty()) {
                continue;
            }
            boolean batched = index < 3;
            if (batched) {
                this.textureManager.bindTexture(index == 0 ? PARTICLE_TEXTURES : BLOCK_TEXTURES);
                builder.beginQuads();
            }
            for (Particle particle : layer) {
                try {
                    particle.renderParticle(builder, viewer, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY,
                            rotationXZ);
                } catch (Throwable t) {
                    CrashReport report = CrashReport.makeCrashReport(t, "Rendering Particle");
                    CrashReportCategory category = report.makeCategory("Particle being rendered");
                    category.addDetail("Particle", new NamedTask(this, particle));
                    category.addDetail("Particle Layer", index);
                    throw new ReportedException(report);
                }
            }
            if (batched) {
                tessellator.draw();
            }
        }
        GlStateCache.depthMask(true);
        GlStateCache.disableBlend();
        GlStateCache.alphaFunc(516, 0.1F);
    }

    /** Drops every particle and spawns the next ones in the given world. */
    public void clearEffects(World world) {
        this.world = world;
        for (List<Particle> layer : this.layers) {
            layer.clear();
        }
        this.added.clear();
    }
}
