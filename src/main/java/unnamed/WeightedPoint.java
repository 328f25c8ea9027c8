package unnamed;

/**
 * A point with a float weight. The coordinates and weight can be changed through setters. The
 * parent is fixed at construction because it has no setter.
 */
public class WeightedPoint implements IPosition {
  private float weight;
  private Node parent;
  private double x;
  private double y;
  private double z;

  /**
   * The parent is stored as given, with no null check.
   */
  public WeightedPoint(Node parent, float weight, double x, double y, double z) {
    this.parent = parent;
    this.weight = weight;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  /**
   * Sets the X coordinate.
   *
   * @param x x
   */
  public void setX(double x) {
    this.x = x;
  }

  /**
   * Sets the Y coordinate.
   *
   * @param y y
   */
  public void setY(double y) {
    this.y = y;
  }

  /**
   * Sets the Z coordinate.
   *
   * @param z z
   */
  public void setZ(double z) {
    this.z = z;
  }

  /**
   * Gets the X coordinate.
   *
   * @return x
   */
  public double getX() {
    return x;
  }

  /**
   * Gets the Y coordinate.
   *
   * @return y
   */
  public double getY() {
    return y;
  }

  /**
   * Gets the Z coordinate.
   *
   * @return z
   */
  public double getZ() {
    return z;
  }

  /**
   * Gets the weight.
   *
   * @return weight
   */
  public float getWeight() {
    return weight;
  }

  /**
   * Sets the weight.
   *
   * @param weight weight
   */
  public void setWeight(float weight) {
    this.weight = weight;
  }

  /**
   * Gets the parent.
   *
   * @return parent
   */
  public Node getParent() {
    return parent;
  }

}
