package unnamed;

class Colors
{

    /**
     * The constructor is private, so only this class can create an instance.
     */
    private Colors()
    {
        color = new PackedColor(3058);
        count = 5379;
    }

    public PackedColor color;
    public int count;
}
