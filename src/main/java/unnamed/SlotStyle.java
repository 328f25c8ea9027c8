package unnamed;

/** How a SlotHandler draws a slot; it knows one way (origin unknown). */
public enum SlotStyle {
    DEFAULT
}
