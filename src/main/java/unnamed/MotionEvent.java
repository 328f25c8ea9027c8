package unnamed;

/**
 * Holds a size, three angles and a visible flag. Every field has a setter and nothing is
 * range-checked, so angles are kept exactly as given, with no wrapping or NaN filtering.
 */
public class MotionEvent extends Event {
  private float width;
  private float height;
  private double rotation;
  private double pitch;
  private double yaw;
  private boolean visible;

  /**
   * Stores all six arguments unchanged. Size is kept as float, while rotation, pitch and yaw are
   * double.
   */
  public MotionEvent(float width, float height, double rotation, double pitch, double yaw, boolean visible) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.pitch = pitch;
    this.yaw = yaw;
    this.visible = visible;
  }

  /**
   * Gets the width.
   *
   * @return width
   */
  public float getWidth() {
    return width;
  }

  /**
   * Sets the width.
   *
   * @param width width
   */
  public void setWidth(float width) {
    this.width = width;
  }

  /**
   * Gets the height.
   *
   * @return height
   */
  public float getHeight() {
    return height;
  }

  /**
   * Sets the height.
   *
   * @param height height
   */
  public void setHeight(float height) {
    this.height = height;
  }

  /**
   * Gets the rotation.
   *
   * @return rotation
   */
  public double getRotation() {
    return rotation;
  }

  /**
   * Sets the rotation.
   *
   * @param rotation rotation
   */
  public void setRotation(double rotation) {
    this.rotation = rotation;
  }

  /**
   * Gets the pitch.
   *
   * @return pitch
   */
  public double getPitch() {
    return pitch;
  }

  /**
   * Sets the pitch.
   *
   * @param pitch pitch
   */
  public void setPitch(double pitch) {
    this.pitch = pitch;
  }

  /**
   * Gets the yaw.
   *
   * @return yaw
   */
  public double getYaw() {
    return yaw;
  }

  /**
   * Sets the yaw.
   *
   * @param yaw yaw
   */
  public void setYaw(double yaw) {
    this.yaw = yaw;
  }

  /**
   * Gets the visibility.
   *
   * @return visible
   */
  public boolean isVisible() {
    return visible;
  }

  /**
   * Sets the visibility.
   *
   * @param visible visible
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

}
