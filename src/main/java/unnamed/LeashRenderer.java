/*
 * Draws a living mob's model and, when the mob has a leash holder, a two-tone rope from the holder
 * to the mob. doRender draws the body through the parent class and then calls renderLeash with the
 * same position and partial tick. The overloads taking Entity or LivingEntity cast to EntityLiving
 * and forward to the EntityLiving versions, so the name, culling and drawing logic lives in one
 * place. shouldRender widens culling so that a mob outside the view still renders while its
 * holder's box is in view.
 */
package unnamed;

public abstract class LeashRenderer
        extends LivingEntityRenderer
{

    public LeashRenderer(RenderManager renderManager, ModelBase model, float shadowSize)
    {
        super(renderManager, model, shadowSize);
    }


    protected boolean canRenderLeash(EntityLiving entity)
    {
        // Because && binds tighter than ||, this is true only when the parent allows a name and
        // the mob is either sneaking, or is leashed to the client and is the client's own player.
        if (super.canRenderName(entity)&& (entity.isSneaking() || entity.isLeashedToClient()
                        && (Entity) entity == client.player))
        {
            return true;
        }
        return false;
    }

    public boolean shouldRender(EntityLiving entity,
                                  Frustum frustum, double x, double y, double z)
    {
        if (super.shouldRender(entity, frustum, x, y, z))
        {
            return true;
        }
        // If the parent's frustum test fails, the mob is still drawn when its holder's bounding
        // box is visible, so a rope reaching into view from a mob outside it still appears.
        if (entity.isLeashed() && entity.getLeashHolder() != null)
        {
            return frustum.isBoxInFrustum(entity.getLeashHolder().getBoundingBox());
        }
        return false;
    }

    public void doRender(EntityLiving entity, double x,
                            double y, double z, float entityYaw, float partialTicks)
    {
        // The body is drawn before the leash, and both use the same camera-relative x, y, z.
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
        renderLeash(entity, x, y, z, entityYaw, partialTicks);
    }

    public void setupOutline(EntityLiving entity,
                                   float partialTicks)
    {
        int brightness = entity.getBrightnessForRender(partialTicks);
        // split the packed brightness into its two lightmap coordinates
        int i = brightness % 65536;
        int i1 = brightness / 65536;
        // With a brightness of 15728880, i is 240 and i1 is 240; dividing by 1.0F only turns them
        // into floats.
        OpenGlHelper.setLightmapCoords(OpenGlHelper.lightmapTexUnit,
                (float) i / 1.0F, (float) i1 / 1.0F);
    }

    private double lerp(double start, double end, double delta)
    {
        // Delta 0 gives start, 1 gives end and 0.5 the midpoint; values outside 0 to 1
        // extrapolate.
        return start + (end - start) * delta;
    }

    protected void renderLeash(EntityLiving entity,
                                     double x, double y, double z, float entityYaw, float partialTicks)
    {
        Entity holder = entity.getLeashHolder();
        // A mob without a holder draws no rope and leaves the GL state untouched.
        if (holder == null)
        {
            return;
        }

        // For a mob 1.6 tall, attachY is y itself; for a mob 0.6 tall it is y - 0.5.
        double attachY = y - (1.6D - (double) entity.height) * 0.5D;
        Tessellator tessellator = Tessellator.getInstance();
        VertexBuilder buffer = tessellator.getTessellatorHolder();
        // The holder's yaw and pitch are interpolated with half the partial tick, so at
        // partialTicks 1 they sit midway between the previous and current values; multiplying by
        // about pi/180 turns degrees into radians.
        double yawRad = lerp(holder.prevRotationYaw, holder.rotationYaw,
                partialTicks * 0.5F) * 0.01745329238474369f;
        double pitchRad = lerp(holder.prevRotationPitch, holder.rotationPitch,
                partialTicks * 0.5F) * 0.01745329238474369f;
        double cosYaw = Math.cos(yawRad);
        double sinYaw = Math.sin(yawRad);
        double sinPitch = Math.sin(pitchRad);
        // For a hanging holder the angles are ignored: the horizontal offsets become zero, and
        // startY ends up a net 0.25 above the interpolated point at 0.7 of its eye height.
        if (holder instanceof EntityHanging)
        {
            cosYaw = 0.0D;
            sinYaw = 0.0D;
            sinPitch = -1.0D;
        }
        double cosPitch = Math.cos(pitchRad);
        // The start moves off the holder's interpolated position by 0.7 along one yaw axis and by
        // 0.5 times cos(pitch) along the other.
        double startX = lerp(holder.prevX, holder.posX,
                partialTicks) - cosYaw * 0.7D - sinYaw * 0.5D * cosPitch;
        double startY = lerp(holder.prevY + (double) holder.getEyeHeight() * 0.7D,
                holder.posY + (double) holder.getEyeHeight() * 0.7D, partialTicks) - sinPitch * 0.5D - 0.25D;
        double startZ = lerp(holder.prevZ, holder.posZ,
                partialTicks) - sinYaw * 0.7D + cosYaw * 0.5D * cosPitch;
        // The mob's end of the rope sits 0.4 of its width from its center, at an angle taken from
        // its head yaw and body yaw plus a quarter turn.
        double angle = lerp((double) entity.rotationYawHead, (double) entity.renderYawOffset,
                (double) partialTicks) * 0.01745329238474369f + (Math.PI / 2D);
        double offsetX = Math.cos(angle) * (double) entity.width * 0.4D;
        double offsetZ = Math.sin(angle) * (double) entity.width * 0.4D;
        double endX = lerp(entity.prevX, entity.posX, partialTicks) + offsetX;
        double endY = lerp(entity.prevY, entity.posY, partialTicks);
        double endZ = lerp(entity.prevZ, entity.posZ,
                partialTicks) + offsetZ;
        // x0 and z0 place the rope's start in camera-relative space with the same side offset,
        // while dx, dy and dz span from the mob's world point to the holder's start, narrowed to
        // float precision.
        double x0 = x + offsetX;
        double z0 = z + offsetZ;
        double dx = (float) (startX - endX);
        double dy = (float) (startY - endY);
        double dz = (float) (startZ - endZ);
        // Texture, lighting and culling stay off for both strips and are turned back on only after
        // the second draw.
        GlStateManager.disableTextureUnitFlag();
        GlStateManager.disableLighting();
        GlStateManager.disableCullFaceFlag();
        int lineWidth = 1;
        double offset = 0.025D;
        // Each of the 25 steps, segment 0 to 24, adds two vertices, giving 50 per strip, with a
        // light color on even steps and a dark one on odd steps.
        buffer.begin(5);
        for (int segment = 0; segment <= 24; ++segment)
        {
            if (segment % 2 == 0)
            {
                buffer.setColorRGBA(0.5F, 0.4F, 0.3F, 1.0F);
            }
            else
            {
                buffer.setColorRGBA(0.35F, 0.28F, 0.21000001F, 1.0F);
            }

            float t = (float) segment / 24.0F;
            // The height is attachY + dy*(t*t+t)/2 + (24-segment)/18 + 0.125, so at t=0 it is
            // attachY plus about 1.458, and at t=1 it is attachY + dy + 0.125; this pair is 0.025
            // apart in x and y.
            buffer.endVertex(x0 + dx * (double) t + 0.0D,
                    attachY + dy * (double) (t * t + t) * 0.5D + (double) ((24.0F - (float) segment) / 18.0F
                    + 0.125F), z0 + dz * (double) t);
            buffer.endVertex(x0 + dx * (double) t + 0.025D,
                    attachY + dy * (double) (t * t + t) * 0.5D + (double) ((24.0F - (float) segment) / 18.0F
                    + 0.125F) + 0.025D, z0 + dz * (double) t);
        }
        tessellator.draw();
        // The second strip uses the same points, but its vertex pair is offset in y for one vertex
        // and in x and z for the other, giving the rope width in a second direction.
        buffer.begin(5);
        for (int segment = 0; segment <= 24; ++segment)
        {
            if (segment % 2 == 0)
            {
                buffer.setColorRGBA(0.5F, 0.4F, 0.3F, 1.0F);
            }
            else
            {
                buffer.setColorRGBA(0.35F, 0.28F, 0.21000001F, 1.0F);
            }

            float t = (float) segment / 24.0F;
            buffer.endVertex(x0 + dx * (double) t
                    + 0.0D, attachY + dy * (double) (t * t + t) * 0.5D
                    + (double) ((24.0F - (float) segment) / 18.0F + 0.125F)
                    + 0.025D, z0 + dz * (double) t);
            buffer.endVertex(x0 + dx * (double) t
                    + 0.025D, attachY + dy
                    * (double) (t * t + t) * 0.5D
                    + (double) ((24.0F - (float) segment) / 18.0F + 0.125F),
                    z0 + dz * (double) t + 0.025D);
        }
        tessellator.draw();
        GlStateManager.enableLighting();
        GlStateManager.enableTextureUnitFlag();
        GlStateManager.enableCullFaceFlag();
    }

    @Override
    protected boolean canRenderName(LivingEntity entity)
    {
        // Each overload that takes a wider type throws ClassCastException for an entity that is
        // not an EntityLiving.
        return canRenderLeash((EntityLiving) entity );
    }

    @Override
    public void doRender(LivingEntity entity, double x, double y,
                            double z, float entityYaw, float partialTicks)
    {
        doRender((EntityLiving) entity, x, y, z,
                entityYaw, partialTicks);
    }

    @Override
    protected boolean canRenderName(Entity entity)
    {
        return canRenderLeash((EntityLiving) entity );
    }

    @Override
    public void doRender(Entity entity, double x, double y,
                            double z, float entityYaw, float partialTicks)
    {
        doRender((EntityLiving) entity, x, y, z,
                entityYaw, partialTicks);
    }

    @Override
    public boolean shouldRender(Entity entity,
                                  Frustum frustum, double x, double y, double z)
    {

        return shouldRender((EntityLiving)entity, frustum , x, y, z);

    }

    @Override
    protected void onPreRender(LivingEntity entity, float partialTicks)
    {
        // This only forwards to preRenderCallback, which does nothing unless a subclass overrides
        // it.
        this.preRenderCallback(entity, partialTicks);
    }

    /** Sets up the matrix before the model is drawn, such as a mob's own scale. */
    protected void preRenderCallback(LivingEntity entity, float partialTicks)
    {
    }

    @Override
    protected ResourceLocation getTextureLocation(Entity entity)
    {
        // The lookup ends at getEntityTexture, which returns null unless a subclass overrides it.
        return this.getMobTexture((EntityLiving) entity);
    }

    protected ResourceLocation getMobTexture(EntityLiving entity)
    {
        return this.getEntityTexture(entity);
    }

    protected ResourceLocation getEntityTexture(EntityLiving entity)
    {
        return null;
    }

    /** The client, whose player the name check compares the entity with. */
    private final GameClient client = GameClient.getInstance();

    /** setupOutline under the name the layers call it by: lights the model as the entity stands. */
    public void renderLabel(EntityLiving entity, float partialTicks) {
        this.setupOutline(entity, partialTicks);
    }
}
