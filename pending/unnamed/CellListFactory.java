package unnamed;

public class CellListFactory implements CellFactory {

    @Override
    public Cell create(World world, LevelRenderer renderer, BlockPos position, int index) {
        // Returns a plain Cell and passes every argument through unchanged.
        return new Cell(world, renderer, position, index);
    }
    
}
