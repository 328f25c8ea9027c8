/*
 * A writable score criterion whose name joins the given text with the entity position's string
 * form; it registers itself under that name and always computes 0.
 */
package unnamed;

import java.util.List;

public class EntityCriteria implements ScoreCriteria {
	private final String name;

	public EntityCriteria(String par1Str, LivingEntity par2EntityLivingBase) {
		this.name = par1Str + par2EntityLivingBase.getPosition();
		ScoreCriteria.criteriaByName.put(this.name, this);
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
