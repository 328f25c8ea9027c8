/*
 * Reports the metadata value of the block state at the inspector's position in decimal, hex and
 * binary, or flags a negative value as unknown.
 */
package unnamed;

import java.util.concurrent.Callable;

class BlockMetaCallable implements Callable {

	final StateInspector outer;

	BlockMetaCallable(StateInspector outer1) {
		this.outer = outer1;
	}

	public String describe() {
		BlockState blockState = this.outer.client.getBlockState(this.outer.pos);
		int i = blockState.getBlock().getMetaFromState(blockState);
		if (i < 0) {
			return "Unknown? (Got " + i + ")";
		} else {
			// Left-pads the binary digits with zeros to at least four places, e.g. 5 becomes
			// "0101", giving "5 / 0x5 / 0b0101".
			String s = String.format("%4s",
					new Object[] { Integer.toBinaryString(i) })
					.replace(" ", "0");
			return String.format("%1$d / 0x%1$X / 0b%2$s",
					new Object[] { Integer.valueOf(i), s });
		}
	}

	@Override
	public Object call() {
		return this.describe();
	}

}
