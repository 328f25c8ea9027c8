package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

/**
 * Weighted selection over WeightedItem collections. totalWeight sums the weights, and pickWeighted
 * draws a value below the total and walks the items subtracting weights until the value turns
 * negative. For weights 3 and 5, a draw of 4 gives 1 and then -4, so it picks the second item. An
 * empty or zero-weight collection throws IllegalArgumentException.
 */
public class WeightedRandom {
	public static int totalWeight(final Collection collection) {
		int weight = 0;
		final Iterator iterator = collection.iterator();

		while (iterator.hasNext()) {
			final WeightedItem weightedRandom = (WeightedItem)iterator.next();
			weight += weightedRandom.weight;
		}

		return weight;
	}

	public static WeightedItem pickWeighted(final Random random, final Collection collection, final int weight) {
		if (weight <= 0) {
			throw new IllegalArgumentException();
		} else {
			int randomWeight = random.nextInt(weight);
			return selectAtWeight(collection, randomWeight);
		}
	}

	public static WeightedItem selectAtWeight(final Collection collection, int weight) {
		final Iterator iterator = collection.iterator();

		WeightedItem weightedRandom;
		do {
			if (!iterator.hasNext()) {
				// Reached only when weight is at least the sum of all weights, so the result is
				// null.
				return null;
			}

			weightedRandom = (WeightedItem)iterator.next();
			weight -= weightedRandom.weight;
		} while (weight >= 0);

		return weightedRandom;
	}

	public static WeightedItem pickRandomWeighted(final Random random, final Collection collection) {
		return pickWeighted(random, collection, totalWeight(collection));
	}
}
