/*
 * Builds a model from three body segments and three horn boxes on a 64 by 64 texture, and animates
 * them. render first calls setRotationAngles, which swings the two lower segments by a cosine of
 * idleTime and turns the central horn box by head yaw and pitch, then draws horns before segments.
 * setLivingAnimations aims the two side horns from the entity's per-horn yaw and pitch.
 */
package unnamed;

public class HornedModel extends ModelBase {

 

     private ModelPart[] segments;

    private ModelPart[] horns;

    public HornedModel(float size) {
        entryHeight = 64;
        entryWidth = 64;

        segments = new ModelPart[3];
        segments[0] = new ModelPart(this, 0, 16);
        segments[0].addBox(-10F, 3.9F, -0.5F, 20, 3, 3, size);
        // Built empty so that several boxes at different texture offsets can share one part and
        // all turn about the rotation point set next.
        segments[1] = (new ModelPart(this)).setTextureSize(entryHeight, entryWidth);
        segments[1].setRotationPoint(-2F, 6.9F, -0.5F);
        segments[1].setTextureOffset(0, 22).addBox(0F, 0F, 0F, 3, 10, 3, size);
        segments[1].setTextureOffset(24, 22).addBox(-4F, 1.5F, 0.5F, 11, 2, 2, size);
        segments[1].setTextureOffset(24, 22).addBox(-4F, 4F, 0.5F, 11, 2, 2, size);
        segments[1].setTextureOffset(24, 22).addBox(-4F, 6.5F, 0.5F, 11, 2, 2, size);
        segments[2] = new ModelPart(this, 12, 22);
        segments[2].addBox(0F, 0F, 0F, 3, 6, 3, size);


        horns = new ModelPart[3];
        horns[0] = new ModelPart(this, 0, 0);
        horns[0].addBox(-4F, -4F, -4F, 8, 8, 8, size);
        horns[1] = new ModelPart(this, 32, 0);
        horns[1].addBox(-4F, -4F, -4F, 6, 6, 6, size);
        // The two smaller side boxes sit at motionX -8 and 10, both at motionY 4, relative to the
        // central box.
        horns[1].motionX = -8F;
        horns[1].motionY = 4F;
        horns[2] = new ModelPart(this, 32, 0);
        horns[2].addBox(-4F, -4F, -4F, 6, 6, 6, size);
        horns[2].motionX = 10F;
        horns[2].motionY = 4F;
    }

    @Override
    public void render(Entity entity, float walking, float walkingAmount, float idleTime, float netHeadYaw,
            float headPitch, float scale) {
        setRotationAngles(walking, walkingAmount, idleTime, netHeadYaw, headPitch, scale, entity);
        for (ModelPart horn : horns) horn.render(scale);
        for (ModelPart segment : segments) segment.render(scale);
    }

    @Override
    public void setRotationAngles(float walking, float walkingAmount, float idleTime, float netHeadYaw, float headPitch,
            float scale, Entity entity) {
        // f6 cycles between -1 and 1 as idleTime grows, with a period of about 62.8 (2π / 0.1).
        float f6 = MathUtil.cos(idleTime * 0.1F);
        // In radians, this swings between 0.015π and 0.115π; at f6 = 1 it is about 0.361.
        segments[1].rotateX = (0.065F + 0.05F * f6) * (float) Math.PI;
        // Puts segment 2 at the far end of segment 1's 10-unit length, so the two stay joined as
        // segment 1 swings.
        segments[2].setRotationPoint(-2F, 6.9F + (MathUtil.cos(segments[1].rotateX) * 10F), -0.5F + (MathUtil.sin(segments[1].rotateX) * 10F));
        segments[2].rotateX = (0.265F + 0.1F * f6) * (float) Math.PI;
        // 57.295776 is degrees per radian, converting degrees to radians.
        horns[0].rotateY = netHeadYaw / 57.295776F;
        horns[0].rotateX = headPitch / 57.295776F;
    }

    @Override
    public void setLivingAnimations(Entity entity, float walking, float walkingAmount, float partialTicks) {
        // Throws ClassCastException if the entity is not a LivingEntity.
        LivingEntity living = (LivingEntity) entity;
        for (int i = 1; i < 3; ++i) {
            // Horns 1 and 2 read the entity's horn indices 0 and 1; yaw is taken relative to
            // renderYawOffset.
            horns[i].rotateY = (living.getHornYaw(i - 1) - living.renderYawOffset) / 57.295776F;
            horns[i].rotateX = living.getHornPitch(i - 1) / 57.295776F;
        }
    }

}
