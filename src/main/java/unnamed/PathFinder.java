/*
 * Finds a path for an entity by A* search over points supplied by a NodeProcessor. It returns the
 * path to the goal or, failing that, to the closest point reached. Both public entry points call
 * findPathToCoords, which prepares the helper, runs the search and resets the helper afterwards.
 * The open list and neighbor buffer are reused across calls, so each instance serves one search at
 * a time.
 */
package unnamed;

public class PathFinder {

	private NodeHeap openList;
	private PathPoint neighbors[];
	private NodeProcessor helper;

	public PathFinder(NodeProcessor helper) {
		this.openList = new NodeHeap();
		this.neighbors = new PathPoint[32];
		this.helper = helper;
	}

	public Path findPath(BlockAccess navigator, Entity entity, Entity target, float distance) {
		return findPathToCoords(navigator, entity, target.posX, target.getBoundingBox().minY, target.posZ, distance);
	}

	public Path findPathToPosition(BlockAccess navigator, Entity entity, BlockPos pos, float distance) {
		return findPathToCoords(navigator, entity, pos.getX() + 0.5F, pos.getY() + 0.5F, pos.getZ() + 0.5F, distance);
	}

	private Path findPathToCoords(BlockAccess navigator, Entity entity, double x, double y, double z, float distance) {
		openList.clear();

		helper.prepare(navigator, entity);

		Path path = runAStar(entity, helper.createCellAt(entity), helper.createCellNear(entity, x, y, z), distance);

		helper.reset();

		return path;
	}

	private Path runAStar(Entity entity, PathPoint start, PathPoint end, float maxDistance) {
		start.totalPathDistance = 0.0F;
		start.distanceToNext = start.distanceTo(end);
		start.distanceToTarget = start.distanceToNext;

		openList.clear();
		openList.add(start);

		// Closest point to the target reached so far, used when the target itself cannot be reached
		PathPoint current = start;

		while(!openList.isEmpty()) {
			PathPoint node = openList.poll();
			if(node.equals(end))
				return reconstructPath(start, end);

			if(node.distanceTo(end) < current.distanceTo(end))
				current = node;

			node.visited = true;
			int count = helper.getNeighbors(neighbors, entity, node, end, maxDistance);

			for(int i = 0; i < count; i++) {
				PathPoint neighbor = neighbors[i];
				float totalDistance = node.totalPathDistance + node.distanceTo(neighbor);

				// Steps whose accumulated cost is not below twice maxDistance are dropped; the
				// negated test also drops NaN costs.
				if(!(totalDistance < maxDistance * 2.0F))
					continue;

				if(!neighbor.isAssigned() || totalDistance < neighbor.totalPathDistance) {
					neighbor.previous = node;
					neighbor.totalPathDistance = totalDistance;
					neighbor.distanceToNext = neighbor.distanceTo(end);

					if(neighbor.isAssigned()) {
						// A point that is already assigned, when reached by a shorter route, gets
						// its heap key lowered to cost so far plus remaining distance.
						openList.updateKey(neighbor, neighbor.totalPathDistance + neighbor.distanceToNext);
					} else {
						neighbor.distanceToTarget = neighbor.totalPathDistance + neighbor.distanceToNext;
						openList.add(neighbor);
					}
				}
			}
		}

		// If no polled point got closer to the target than the start, no path is returned.
		if(current == start)
			return null;

		return reconstructPath(start, current);
	}

	/**
	 * Counts the previous links first to size the array, then fills it from the end backwards so
	 * the start comes first.
	 */
	private Path reconstructPath(PathPoint start, PathPoint end) {
		int length = 1;
		for(PathPoint node = end; node.previous != null; node = node.previous)
			length++;

		PathPoint nodes[] = new PathPoint[length];
		PathPoint node = end;

		nodes[--length] = end;

		while(node.previous != null) {
			node = node.previous;
			nodes[--length] = node;
		}

		return new Path(nodes);
	}

}
