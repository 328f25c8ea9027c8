package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Memoizes line-of-sight results for one creature until clear is called, keeping seen and unseen
 * entities in separate lists.
 */
public class SightCache
{
	LivingEntity creature;
	List visible = Lists.newArrayList();
	List invisible = Lists.newArrayList();
	
	public SightCache(LivingEntity creature)
	{
		this.creature = creature;
	}
	
	public void clear()
	{
		this.visible.clear();
		this.invisible.clear();
	}
	
	/**
	 * A list hit returns the cached answer without a new check. Lookups are linear scans of each
	 * list.
	 */
	public boolean canSee(Entity entity)
	{
		if (this.visible.contains(entity))
		{
			return true;
		}
		else if (this.invisible.contains(entity))
		{
			return false;
		}
		else
		{
			// Only a miss runs the real check, inside a profiler section named canSee, and records
			// its result.
			this.creature.world.profiler.startSection("canSee");
			boolean seen = this.creature.canSee(entity);
			this.creature.world.profiler.endSection();
			
			if (seen)
			{
				this.visible.add(entity);
			}
			else
			{
				this.invisible.add(entity);
			}
			
			return seen;
		}
	}
	
	public SightCache get()
	{
		return this;
	}
}
