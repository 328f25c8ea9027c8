/*
 * A writable score criterion named by the given text unchanged and registered under it; it always
 * computes 0 and shows as an integer.
 */
package unnamed;

import java.util.List;

public class SimpleCriteria implements ScoreCriteria {
	private final String name;

	public SimpleCriteria(String par1Str) {
		this.name = par1Str;
		ScoreCriteria.criteriaByName.put(par1Str, this);
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public int calculateScore(List par1List) {
		return 0;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public ScoreRenderType getRenderType() {
		return ScoreRenderType.INTEGER;
	}
}
