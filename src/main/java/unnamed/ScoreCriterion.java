/*
 * A criterion named after the given statistic, which it also keeps.
 */
package unnamed;

public class ScoreCriterion extends SimpleCriteria {
	private final Statistic model;

	public ScoreCriterion(Statistic model) {
		super(model.name);
		this.model = model;
	}
}
