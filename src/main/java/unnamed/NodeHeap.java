package unnamed;

/**
 * Binary min-heap of path points ordered by distanceToTarget (the estimated cost of a path through
 * the point). Each queued point keeps its own array slot in index so updateKey can find it; a negative
 * index means the point is not queued.
 */
public class NodeHeap {

    private PathPoint[] nodes = new PathPoint[1024];
    private int size;

    /**
     * Add to queue
     *
     * @param node node to add; must not be queued yet
     * @throws IllegalStateException if 'node' already added but try to add again.
     */
    public PathPoint add(PathPoint node) {
        if (node.index >= 0)  {
            throw new IllegalStateException("OW KNOWS!");
        }

        if (size == nodes.length)  {
            // The array doubles when full, e.g. 1024 slots grow to 2048.
            PathPoint[] newNodes = new PathPoint[size << 1];
            System.arraycopy(this.nodes, 0, newNodes, 0, this.size);
            this.nodes = newNodes;
        }

        nodes[size] = node;
        node.index = size;
        siftUp(size++);
        return node;
    }

    /** Empties the queue. */
    public void clear() {
        this.size = 0;

    }

    /* Removes and returns the node with the lowest cost. */
    public PathPoint poll() {
        // Precondition: the heap is not empty. On an empty heap, --size goes to -1 and the access
        // throws, so check isEmpty first.
        PathPoint result = nodes[0];
        nodes[0] = nodes[--size];
        // Clears the vacated last slot so the array holds no extra reference to the moved node.
        nodes[size] = null;
        if (size > 0)  {
            siftDown(0);
        }
        result.index = -1;
        return result;
    }

    /**
     * The node must be queued. It sifts up if its cost fell and down otherwise, so either
     * direction keeps the heap order.
     */
    public void updateKey(PathPoint node, float value) {
        float old = node.distanceToTarget;
        node.distanceToTarget = value;
        if (value < old)  {
            siftUp(node.index);
        } else  {
            siftDown(node.index);
        }
    }

    private void siftUp(int i) {
        PathPoint e = nodes[i];
        float v = e.distanceToTarget;
        while (i > 0) {
            // Parent slot is (i - 1) / 2, since subtraction binds tighter than the shift. For
            // example, slots 5 and 6 both have parent 2.
            int p = i - 1 >> 1;
            PathPoint parent = nodes[p];
            // Equal costs stop the climb, so ties are never swapped.
            if (v >= parent.distanceToTarget) {
                break;
            }
            nodes[i] = parent;
            parent.index = i;
            i = p;
        }
        nodes[i] = e;
        e.index = i;
    }

    private void siftDown(int i) {
        PathPoint e = nodes[i];
        float v = e.distanceToTarget;
        int leftChild;
        while ((leftChild = 1 + (i << 1)) < size) {
            PathPoint leftChildNode = nodes[leftChild];
            float leftV = leftChildNode.distanceToTarget;
            int rightChild;
            PathPoint rightChildNode;
            float rightV;
            PathPoint child;
            if ((rightChild = leftChild + 1) >= size) {
                // A missing right child counts as infinite, so the left child is always chosen.
                rightV = (float) Double.POSITIVE_INFINITY;
                rightChildNode = null;
            } else {
                rightChildNode = nodes[rightChild];
                rightV = rightChildNode.distanceToTarget;
            }
            if (leftV < rightV) {
                if (leftV >= v) {
                    break;
                }
                child = leftChildNode;
                i = leftChild;
            } else {
                if (rightV >= v) {
                    break;
                }
                child = rightChildNode;
                i = rightChild;
            }
            nodes[i - 1 >> 1] = child;
            child.index = i - 1 >> 1;
        }
        nodes[i] = e;
        e.index = i;
    }

    public boolean isEmpty() {
        if (size == 0) return true;
        return false;
    }

}
