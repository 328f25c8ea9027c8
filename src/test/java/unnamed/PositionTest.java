package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PositionTest {
    @Test
    public void blockPosNeighboursAndPacking() {
        BlockPos pos = new BlockPos(3, 64, -7);
        assertEquals(new BlockPos(3, 63, -7), pos.below());
        assertEquals(pos.down(2), pos.below(2));
        assertEquals(pos.up(), pos.above());
        assertEquals(new BlockPos(3, 64, -8), pos.north());
        assertEquals(new BlockPos(4, 64, -7), pos.relative(Direction.EAST));
        assertEquals(pos.offset(Direction.WEST, 3), pos.add(-3, 0, 0));
        assertEquals(new BlockPos(1, 2, 3), new BlockPos(4, 4, 4).subtract(new Vec3i(3, 2, 1)));
        assertEquals(new BlockPos(-1, 0, -1), new BlockPos(-0.5D, 0.9D, -0.1D));

        for (BlockPos p : new BlockPos[] {pos, BlockPos.ZERO, new BlockPos(-33554432, 0, 33554431), new BlockPos(-1, 4095, -1)})
            assertEquals(p, BlockPos.fromLong(p.toLong()));

        List<BlockPos> all = new ArrayList<BlockPos>();
        for (BlockPos p : BlockPos.getAllInBox(new BlockPos(1, 1, 1), new BlockPos(0, 0, 0)))
            all.add(p);
        assertEquals(8, all.size());
        assertEquals(new BlockPos(0, 0, 0), all.get(0));
        assertEquals(new BlockPos(1, 0, 0), all.get(1));
        assertEquals(new BlockPos(1, 1, 1), all.get(7));
    }

    @Test
    public void directionOppositeRotationAndLookup() {
        for (Direction d : Direction.values()) {
            assertSame(d, d.getOpposite().getOpposite());
            assertEquals(0, d.getStepX() + d.getOpposite().getStepX());
            assertEquals(d.getAxis(), d.getOpposite().getAxis());
            assertSame(d, Direction.byId(d.getId()));
        }
        assertSame(Direction.EAST, Direction.NORTH.rotateY());
        assertSame(Direction.WEST, Direction.NORTH.rotateCounterClockwise());
        assertSame(Direction.SOUTH, Direction.EAST.rotateY());
        assertSame(Direction.WEST, Direction.WEST.rotateY().rotateY().rotateY().rotateY());
        assertEquals(1, Direction.SOUTH.getStepZ());
        assertEquals(-1, Direction.DOWN.getStepY());
        assertSame(Direction.SOUTH, Direction.byHorizontalIndex(0));
        assertSame(Direction.EAST, Direction.byHorizontalIndex(7));
        assertSame(Direction.WEST, Direction.fromAngle(90.0F));
        assertSame(Direction.NORTH, Direction.fromAngle(-180.0F));
        assertSame(Direction.EAST, Direction.byId(5));
    }

    @Test
    public void structureBoxIntersectionAndSize() {
        BoundingBox box = BoundingBox.getComponentToAddBoundingBox(10, 64, 10, -1, 0, 0, 5, 7, 9, Direction.NORTH);
        assertEquals(5, box.getSizeX());
        assertEquals(7, box.getSizeY());
        assertEquals(9, box.getSizeZ());
        assertEquals(10, box.maxZ);
        BoundingBox west = BoundingBox.orientedBox(10, 64, 10, -1, 0, 0, 5, 7, 9, Direction.WEST);
        assertEquals(9, west.getSizeX());
        assertEquals(5, west.getSizeZ());

        assertTrue(box.intersectsWith(new BoundingBox(13, 70, 2, 20, 80, 2)));
        assertFalse(box.intersectsWith(new BoundingBox(14, 64, 2, 20, 80, 2)));
        assertTrue(box.isVecInside(new BlockPos(9, 70, 2)));
        assertFalse(box.isVecInside(new BlockPos(9, 71, 2)));

        BoundingBox all = BoundingBox.empty();
        all.expandTo(box);
        all.expandTo(new BoundingBox(0, 0, 0, 0, 0, 0));
        assertEquals(14, all.getSizeX());
        assertEquals(box.maxY, all.maxY);
    }

    @Test
    public void mathFloorsAndWrapsNegativeValues() {
        assertEquals(-1, MathHelper.floor(-0.5D));
        assertEquals(-2, MathHelper.floor(-2.0F));
        assertEquals(0, MathHelper.ceil(-0.5D));
        assertEquals(-1, MathHelper.floorDiv(-1, 16));
        assertEquals(170.0F, MathHelper.wrapDegrees(-190.0F), 0.0F);
        assertEquals(-170.0D, MathHelper.wrapDegrees(190.0D), 0.0D);
        assertEquals(-180.0F, MathHelper.wrapDegrees(-540.0F), 0.0F);
        assertEquals(1.0F, MathHelper.sin((float) (Math.PI / 2)), 1.0E-4F);
        assertEquals(-1.0F, MathHelper.cos((float) -Math.PI), 1.0E-4F);
        assertEquals(-16, MathHelper.roundUpTo(-17, 16));
    }
}
