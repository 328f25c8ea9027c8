/*
 * Read-only score criterion shown as hearts, whose score is the players' average health plus
 * absorption, rounded up.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class HealthCriteria extends SimpleCriteria{

	public HealthCriteria(String name) {
		super(name);
	}
	
	@Override
	public int calculateScore(List players)
	{
		float f = 0.0F;
		Iterator iterator = players.iterator();

		while (iterator.hasNext())
		{
			Player entityplayer = (Player)iterator.next();
			// Example: players at 20+0 and 15+4 sum to 39, which averages 19.5 and gives a score
			// of 20.
			f += entityplayer.getHealth() + entityplayer.getAbsorptionAmount();
		}

		// For an empty list f stays 0, so the score is 0 and no division by zero happens.
		if (players.size() > 0)
		{
			f /= players.size();
		}

		return MathHelper.ceil(f);
	}

	@Override
	public boolean isReadOnly()
	{
		return true;
	}

	@Override
	public ScoreRenderType getRenderType()
	{
		return ScoreRenderType.HEARTS;
	}

}
