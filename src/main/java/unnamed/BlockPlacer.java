package unnamed;

/** Places the two blocks of a door. */
final class BlockPlacer {
    private BlockPlacer() {
    }

    /** Places a closed door facing the given way: its lower half at pos and its upper half above. */
    static void place(World world, BlockPos pos, Direction facing, Block door) {
        BlockState lower = door.getDefaultState().withProperty(DoorNode.FACING, facing).withProperty(DoorNode.OPEN, false).withProperty(DoorNode.HALF, PlantHalf.LOWER);
        world.setBlockState(pos, lower, 2);
        world.setBlockState(pos.above(), lower.withProperty(DoorNode.HALF, PlantHalf.UPPER), 2);
    }
}
