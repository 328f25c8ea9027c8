/*
 * Reads the current OpenGL model-view and projection matrices and the viewport, and unprojects the
 * viewport centre at window depth 0 into a point. It also derives direction terms from the
 * camera's rotation and keeps all of this in static fields. updatePickRay has to run first, with
 * the matrices in place, before interpolatePos, pick or the getters read that state. pick adds the
 * pick point to an entity's interpolated position and returns the block there, or the block below
 * it when the point is above a liquid's surface.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class RayPicker {

    /**
     * Scratch buffers are reused by every updatePickRay call instead of being allocated each time.
     */
    private static final IntBuffer viewport = BufferAllocator.createIntBuffer(16);
    private static final FloatBuffer modelView = BufferAllocator.createFloatBuffer(16);
    private static final FloatBuffer projection = BufferAllocator.createFloatBuffer(16);
    private static final FloatBuffer winPos = BufferAllocator.createFloatBuffer(3);

    private static Vec3 pickPoint = new Vec3(0.0,0.0,0.0);
    private static float lookX;
    private static float cosYaw;
    private static float lookY;
    private static float lookZ;
    private static float sideX;

    public static void updatePickRay(Player camera, boolean negate) {
        GlStateManager.getFloat(GL11.GL_MODELVIEW_MATRIX, modelView);
        GlStateManager.getFloat(GL11.GL_PROJECTION_MATRIX, projection);
        GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
        // unproject the centre of the viewport to find the camera position
        GLU.gluUnProject(
                (viewport.get(0) + viewport.get(2)) / 2,
                (viewport.get(1) + viewport.get(3)) / 2,
                0.0f, modelView, projection, viewport, winPos);
        // Copied out into a new Vec3 so that winPos can be refilled on the next call.
        pickPoint = new Vec3(winPos.get(0), winPos.get(1), winPos.get(2));

        // The factor (1 - invert * 2) is +1 when negate is false and -1 when it is true.
        int invert = negate ? 1 : 0;
        // yaw takes the camera's pitch and pitch takes its yaw; the trigonometry below uses them
        // under these local names.
        float yaw = camera.rotationPitch;
        float pitch = camera.rotationYaw;
        lookX = MathHelper.cos(pitch * (float) Math.PI / 180.0f) * (1 - invert * 2);
        cosYaw = MathHelper.sin(pitch * (float) Math.PI / 180.0f) * (1 - invert * 2);
        // Signed factors compound here: with negate true, lookZ = (-cos p) * sin y * -1 = cos p *
        // sin y.
        lookY = -cosYaw * MathHelper.sin(yaw * (float) Math.PI / 180.0f) * (1 - invert * 2);
        lookZ = lookX * MathHelper.sin(yaw * (float) Math.PI / 180.0f) * (1 - invert * 2);
        // sideX is not affected by negate.
        sideX = MathHelper.cos(yaw * (float) Math.PI / 180.0f);
    }

    public static Vec3 interpolatePos(Entity entity, double v) {
        // Linear interpolation: v 0 gives prev and v 1 gives current; for example, prevX 10, posX
        // 12, v 0.25 gives 10.5 before the pick offset is added.
        double d1 = entity.prevX + (entity.posX - entity.prevX) * v;
        double d2 = entity.prevY + (entity.posY - entity.prevY) * v;
        double d3 = entity.prevZ + (entity.posZ - entity.prevZ) * v;
        double x = d1 + pickPoint.x;
        double y = d2 + pickPoint.y;
        double z = d3 + pickPoint.z;
        return new Vec3(x, y, z);
    }

    public static Block pick(World world, Entity entity, float v) {
        Vec3 y = interpolatePos(entity, v);
        BlockPos position = new BlockPos(y);
        BlockState blockState = world.getBlockState(position);
        Block block = blockState.getBlock();
        if (block.getMaterial().isLiquid()) {
            float blockHeight = 0.0f;
            if (blockState.getBlock() instanceof LiquidBlock)
                blockHeight = LiquidBlock.moistureHeight((Integer) blockState.getValue(LiquidBlock.MOISTURE)) - 0.11111111F;

            // Example: at block y 62 with blockHeight 0.2 the surface is 62.8, so a point at 62.9
            // returns the block at y 61.
            float liquidHeight = position.getY() + 1 - blockHeight;
            if (y.y >= liquidHeight)
                block = world.getBlockState(position.below()).getBlock();
        }

        return block;
    }

    public static Vec3 getPickPoint() {
        return pickPoint;
    }

    public static float getLookX() {
        return lookX;
    }

    /**
     * Returns the sideX field.
     */
    public static float getCosYaw() {
        return sideX;
    }

    /**
     * Returns the cosYaw field.
     */
    public static float getLookY() {
        return cosYaw;
    }

    /**
     * Returns the lookY field.
     */
    public static float getLookZ() {
        return lookY;
    }

    /**
     * Returns the lookZ field.
     */
    public static float getSideX() {
        return lookZ;
    }

}
