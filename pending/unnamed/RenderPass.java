package unnamed;

import java.util.EnumSet;
import java.util.Set;

class RenderPass {
	final RenderChunk owner;
	final PassConfig pass;
	final Set enabledFormats;
	final int index;
	final RenderLayer outer;

	private RenderPass(RenderLayer outer, RenderChunk owner, PassConfig pass, int index) {
		this.outer = outer;
		// Starts empty and holds only PassConfig constants.
		enabledFormats = EnumSet.noneOf(PassConfig.class);
		this.owner = owner;
		this.pass = pass;
		this.index = index;
	}

	/**
	 * The trailing temp argument is ignored; this overload only forwards.
	 */
	RenderPass(RenderLayer outer, RenderChunk owner, PassConfig pass, int index, Object temp) {
		this(outer, owner, pass, index);
	}
}
