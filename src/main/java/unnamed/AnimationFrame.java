package unnamed;

/** One step of an animated texture: the frame shown and for how many ticks, with the ticks counted so far. */
public class AnimationFrame {
    public final int index;
    public final int duration;
    public int counter;

    public AnimationFrame(int index, int duration) {
        this.index = index;
        this.duration = duration;
    }
}
