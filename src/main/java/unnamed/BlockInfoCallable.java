/*
 * Builds a text description of the block at the inspector's position: its numeric ID, unlocalized
 * name key and class name, returned as the Callable's result.
 */
package unnamed;

import java.util.concurrent.Callable;

class BlockInfoCallable implements Callable {
	final StateInspector outer;

	BlockInfoCallable(StateInspector outer1) {
		this.outer = outer1;
	}

	public String describe() {
		int i = Block.getIdFromBlock(this.outer.client.getBlockState(this.outer.pos).getBlock());
		try {
			return String
					.format("ID #%d (%s // %s)",
							new Object[] { Integer.valueOf(i),
									Block.getBlockFromId(i)
											.getUnlocalizedNameKey(),
									Block.getBlockFromId(i).getClass()
											.getCanonicalName() });
		} catch (Throwable Throwable) {
			// If looking up the name or class throws, only the numeric ID is reported.
			return "ID #" + i;
		}
	}

	@Override
	public Object call() {
		return this.describe();
	}
}
