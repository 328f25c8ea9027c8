package unnamed;

/**
 * The horse variant is read and written only when the name is exactly "EntityHorse".
 */
public class OpenWindowPacket
implements Packet
{
    private int category;
    private String name;
    private ChatComponent value;
    private int count;
    private int horseVariant;
    
    public OpenWindowPacket() {
        super();
    }
    
    /**
     * The count defaults to 0, so isPresent returns false for entries built this way.
     */
    public OpenWindowPacket(final int n, final String s, final ChatComponent textComponent) {
        this(n, s, textComponent, 0);
    }
    
    public OpenWindowPacket(final int category, final String name, final ChatComponent value, final int count) {
        super();
        this.category = category;
        this.name = name;
        this.value = value;
        this.count = count;
    }
    
    /**
     * The horse variant is stored for any name, but it is serialized only for "EntityHorse".
     */
    public OpenWindowPacket(final int n, final String s, final ChatComponent textComponent, final int n2, final int horseVariant) {
        this(n, s, textComponent, n2);
        this.horseVariant = horseVariant;
    }
    
    public void accept(final PacketVisitor visitor) {
        visitor.visit(this);
    }
    
    @Override
    public void read(final PacketBuffer input) {
        this.category = input.readUnsignedByte();
        // The name must not be null, because both read and write call equals on it.
        this.name = input.readString(32);
        this.value = input.readTextComponent();
        this.count = input.readUnsignedByte();
        // only horse entries carry the extra int
        if (this.name.equals("EntityHorse")) {
            this.horseVariant = input.readInt();
        }
    }
    
    @Override
    public void write(final PacketBuffer output) {
        output.writeByte(this.category);
        output.writeString(this.name);
        output.writeTextComponent(this.value);
        output.writeByte(this.count);
        // This condition must mirror the one in read, or every later field is read from the wrong
        // position.
        if (this.name.equals("EntityHorse")) {
            output.writeInt(this.horseVariant);
        }
    }
    
    public int getCategory() {
        return this.category;
    }
    
    public String getName() {
        return this.name;
    }
    
    public ChatComponent getValue() {
        return this.value;
    }
    
    public int getCount() {
        return this.count;
    }
    
    public int getHorseVariant() {
        return this.horseVariant;
    }
    
    /**
     * An entry counts as present only when its count is at least 1.
     */
    public boolean isPresent() {
        return this.count > 0;
    }
    
    @Override
    public void accept(final PacketHandler visitor) {
        this.accept((PacketVisitor)visitor);
    }
}
