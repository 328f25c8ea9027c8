/*
 * Predicate passing an entity only when every scoreboard requirement in the map holds; an empty
 * map passes every entity.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Iterator;
import java.util.Map;

class ScoreRequirementPredicate implements Predicate
{
    private final Map requirements;

    ScoreRequirementPredicate(Map requirements)
    {
        this.requirements = requirements;
    }

    public boolean matches(Entity entity)
    {
        Scoreboard scoreboard = GameServer.getInstance().getDisplayObjective(0).getScoreboard();
        Iterator iterator = this.requirements.entrySet().iterator();
        Map.Entry entry;

        do
        {
            if (!iterator.hasNext())
            {
                return true;
            }

            entry = (Map.Entry)iterator.next();
            String key = (String)entry.getKey();
            boolean matchesMinimum = false;

            // A key ending in _min sets a lower bound on the stripped objective name, and any
            // other key sets an upper bound; the length check keeps a bare "_min" key as an upper
            // bound on an objective of that name.
            if (key.endsWith("_min") && key.length() > 4)
            {
                matchesMinimum = true;
                key = key.substring(0, key.length() - 4);
            }

            ScoreObjective objective = scoreboard.getObjective(key);

            // A missing objective or a missing score fails the entity at once.
            if (objective == null)
            {
                return false;
            }

            // Players are looked up by name, other entities by UUID string.
            String key2 = entity instanceof Player ? entity.getName() : entity.getUniqueID().toString();

            if (!scoreboard.playerHasScore(key2, objective))
            {
                return false;
            }

            Score score = scoreboard.getOrCreateScore(key2, objective);
            int value = score.getScorePoints();

            // For {"kills_min": 3}, a score of 2 fails while 3 or more passes.
            if (value < (Integer)entry.getValue() && matchesMinimum)
            {
                return false;
            }

            if (value > (Integer)entry.getValue() && !matchesMinimum)
            {
                return false;
            }
        }
        while (true);
    }

    public boolean apply(Object object)
    {
        return this.matches((Entity)object);
    }
}
