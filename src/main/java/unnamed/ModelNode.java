package unnamed;

/** A node of a model that model handles point at; nothing in the tree states more of it. */
final class ModelNode {
}
