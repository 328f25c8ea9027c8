package unnamed;

class ColorLogicState
{

    /**
     * Private; other classes construct through the marker constructor.
     */
    private ColorLogicState()
    {
        colorLogicOp = new GlCapability(3058);
        opcode = 5379;
    }

    public GlCapability colorLogicOp;
    public int opcode;

    ColorLogicState(StateAccessMarker marker)
    {
        this();
    }
}
