package unnamed;

public class DefaultBiome extends Biome
{
	public DefaultBiome(int id)
	{
		super(id);
		
		// Inherited spawn lists are emptied so only the three monster entries below apply.
		monsterSpawns.clear();
		creatureSpawns.clear();
		waterSpawns.clear();
		ambientSpawns.clear();
		
		monsterSpawns.add(new SpawnEntry(UncommonMonster.class, 50, 4, 4));
		monsterSpawns.add(new SpawnEntry(CommonMonster.class, 100, 4, 4));
		monsterSpawns.add(new SpawnEntry(RareMonster.class, 1, 4, 4));
	}
}
