package unnamed;

/**
 * The options of the options screens: those set with a slider and those switched on and off. A
 * slider's option has a range and a step: values snap to the step and stay in the range, and a
 * slider shows them as a fraction 0..1 of the range.
 */
public enum GameOption {
    CHAT_OPACITY("options.chat.opacity", 0.0F, 1.0F, 0.0F),
    CHAT_SCALE("options.chat.scale", 0.0F, 1.0F, 0.0F),
    CHAT_WIDTH("options.chat.width", 0.0F, 1.0F, 0.0F),
    CHAT_HEIGHT_FOCUSED("options.chat.height.focused", 0.0F, 1.0F, 0.0F),
    CHAT_HEIGHT_UNFOCUSED("options.chat.height.unfocused", 0.0F, 1.0F, 0.0F),
    FRAMERATE_LIMIT("options.framerateLimit", 10.0F, 260.0F, 10.0F),
    SENSITIVITY("options.sensitivity", 0.0F, 1.0F, 0.0F),
    CHAT_COLOR("options.chat.color"),
    TOUCHSCREEN("options.touchscreen"),
    SMOOTH_LIGHTING("options.ao"),
    ENTITY_SHADOWS("options.entityShadows");

    private final String translationKey;
    private final float min;
    private final float max;
    private final float step;
    /** Switched on and off rather than set with a slider. */
    private final boolean toggle;

    GameOption(String translationKey) {
        this.translationKey = translationKey;
        this.min = 0.0F;
        this.max = 1.0F;
        this.step = 0.0F;
        this.toggle = true;
    }

    GameOption(String translationKey, float min, float max, float step) {
        this.translationKey = translationKey;
        this.min = min;
        this.max = max;
        this.step = step;
        this.toggle = false;
    }

    public boolean isToggle() {
        return this.toggle;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    /** The value as a fraction of the range; 10..260 maps 135 to 0.5. */
    public float toSliderFraction(float value) {
        return MathHelper.clamp((this.snap(value) - this.min) / (this.max - this.min), 0.0F, 1.0F);
    }

    public float fromSliderFraction(float fraction) {
        return this.snap(this.min + (this.max - this.min) * MathHelper.clamp(fraction, 0.0F, 1.0F));
    }

    /** Rounds the value to the step (when there is one) and clamps it to the range. */
    public float snap(float value) {
        if (this.step > 0.0F) {
            value = this.step * Math.round(value / this.step);
        }
        return MathHelper.clamp(value, this.min, this.max);
    }
}
