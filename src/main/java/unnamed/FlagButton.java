package unnamed;

public class FlagButton extends Choice {

    /**
     * Fixed at construction; there is no setter.
     */
    private final boolean flag;

    public FlagButton(int id, String label, boolean hasColor, boolean flag) {
        super(id, label, hasColor);
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
