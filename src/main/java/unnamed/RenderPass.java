/*
 * Holds one pass of a render chunk, keyed by a Direction and an index, with its level renderer and
 * a set of enabled directions.
 */
package unnamed;

import java.util.EnumSet;
import java.util.Set;

class RenderPass {
	final RenderChunk owner;
	final Direction pass;
	final Set enabledFormats;
	final int index;
	final LevelRenderer outer;

	private RenderPass(LevelRenderer outer, RenderChunk owner, Direction pass, int index) {
		this.outer = outer;
		// The set starts empty and is ordered by Direction ordinal.
		enabledFormats = EnumSet.noneOf(Direction.class);
		this.owner = owner;
		this.pass = pass;
		this.index = index;
	}

	RenderPass(LevelRenderer outer, RenderChunk owner, Direction pass, int index, Object temp) {
		this(outer, owner, pass, index);
	}
}
