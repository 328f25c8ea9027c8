package unnamed;

/**
 * Where a ray (a look, a shot) first hit something: the point, and the block and its face or the
 * entity that was hit.
 */
public class RayTraceResult {
    private final BlockPos blockPos;
    public RayTraceType typeOfHit;
    public Direction sideHit;
    public Vec3 hitVec;
    public Entity entityHit;

    public RayTraceResult(Vec3 hitVec, Direction side, BlockPos pos) {
        this(RayTraceType.BLOCK, hitVec, side, pos);
    }

    public RayTraceResult(Vec3 hitVec, Direction side) {
        this(RayTraceType.BLOCK, hitVec, side, BlockPos.ORIGIN);
    }

    public RayTraceResult(Entity entity) {
        this(entity, new Vec3(entity.posX, entity.posY, entity.posZ));
    }

    public RayTraceResult(Entity entity, Vec3 hitVec) {
        this.typeOfHit = RayTraceType.ENTITY;
        this.entityHit = entity;
        this.hitVec = hitVec;
        this.blockPos = null;
    }

    public RayTraceResult(RayTraceType type, Vec3 hitVec, Direction side, BlockPos pos) {
        this.typeOfHit = type;
        this.blockPos = pos;
        this.sideHit = side;
        this.hitVec = new Vec3(hitVec.x, hitVec.y, hitVec.z);
    }

    public BlockPos getBlockPos() {
        return this.blockPos;
    }

    @Override
    public String toString() {
        return "HitResult{type=" + this.typeOfHit + ", blockpos=" + this.blockPos + ", f=" + this.sideHit + ", pos=" + this.hitVec + ", entity=" + this.entityHit + '}';
    }
}
