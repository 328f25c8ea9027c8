package unnamed;

public class ScoreCriterion extends Criterion {
	private final CriterionSpec model;

	/**
	 * Hands the spec's criteriaByName to the superclass and keeps the spec.
	 */
	public ScoreCriterion(CriterionSpec model) {
		super(model.criteriaByName);
		this.model = model;
	}
}
