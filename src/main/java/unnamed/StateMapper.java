/*
 * Contract taking a block and returning a map; BlockStateMapper fills it.
 */
package unnamed;

import java.util.Map;

public interface StateMapper {

    Map mapStates(Block block);

}
