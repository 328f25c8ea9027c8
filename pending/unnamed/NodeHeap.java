package unnamed;

/**
 * Binary min-heap ordered by HeapNode.cost. Each queued node keeps its own array slot in heapIndex
 * so updateKey can find it; a negative heapIndex means the node is not queued.
 */
public class NodeHeap {

    private HeapNode[] nodes = new HeapNode[1024];
    private int size;

    /**
     * Add to queue
     *
     * @param node node to add; must not be queued yet
     * @throws IllegalStateException if 'node' already added but try to add again.
     */
    public HeapNode add(HeapNode node) {
        if (node.heapIndex >= 0)  {
            throw new IllegalStateException("OW KNOWS!");
        }

        if (size == nodes.length)  {
            // The array doubles when full, e.g. 1024 slots grow to 2048.
            HeapNode[] newNodes = new HeapNode[size << 1];
            System.arraycopy(this.nodes, 0, newNodes, 0, this.size);
            this.nodes = newNodes;
        }

        nodes[size] = node;
        node.heapIndex = size;
        siftUp(size++);
        return node;
    }

    /** Empties the queue. */
    public void clear() {
        this.size = 0;

    }

    /* Removes and returns the node with the lowest cost. */
    public HeapNode poll() {
        // Precondition: the heap is not empty. On an empty heap, --size goes to -1 and the access
        // throws, so check isEmpty first.
        HeapNode result = nodes[0];
        nodes[0] = nodes[--size];
        // Clears the vacated last slot so the array holds no extra reference to the moved node.
        nodes[size] = null;
        if (size > 0)  {
            siftDown(0);
        }
        result.heapIndex = -1;
        return result;
    }

    /**
     * The node must be queued. It sifts up if its cost fell and down otherwise, so either
     * direction keeps the heap order.
     */
    public void updateKey(HeapNode node, float value) {
        float old = node.cost;
        node.cost = value;
        if (value < old)  {
            siftUp(node.heapIndex);
        } else  {
            siftDown(node.heapIndex);
        }
    }

    private void siftUp(int i) {
        HeapNode e = nodes[i];
        float v = e.cost;
        while (i > 0) {
            // Parent slot is (i - 1) / 2, since subtraction binds tighter than the shift. For
            // example, slots 5 and 6 both have parent 2.
            int p = i - 1 >> 1;
            HeapNode parent = nodes[p];
            // Equal costs stop the climb, so ties are never swapped.
            if (v >= parent.cost) {
                break;
            }
            nodes[i] = parent;
            parent.heapIndex = i;
            i = p;
        }
        nodes[i] = e;
        e.heapIndex = i;
    }

    private void siftDown(int i) {
        HeapNode e = nodes[i];
        float v = e.cost;
        int leftChild;
        while ((leftChild = 1 + (i << 1)) < size) {
            HeapNode leftChildNode = nodes[leftChild];
            float leftV = leftChildNode.cost;
            int rightChild;
            HeapNode rightChildNode;
            float rightV;
            HeapNode child;
            if ((rightChild = leftChild + 1) >= size) {
                // A missing right child counts as infinite, so the left child is always chosen.
                rightV = (float) Double.POSITIVE_INFINITY;
                rightChildNode = null;
            } else {
                rightChildNode = nodes[rightChild];
                rightV = rightChildNode.cost;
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
            nodes[i] = child;
            child.heapIndex = i;
        }
        nodes[i] = e;
        e.heapIndex = i;
    }

    public boolean isEmpty() {
        if (size == 0) return true;
        return false;
    }

}
