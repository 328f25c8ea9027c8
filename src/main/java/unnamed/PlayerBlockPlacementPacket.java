package unnamed;

public class PlayerBlockPlacementPacket implements Packet {
	/**
	 * Marks an entry built without a position.
	 */
	private static final BlockPos UNSET = new BlockPos(-1, -1, -1);

	private BlockPos position;
	private int alpha;
	private ItemStack palette;

	private float red;
	private float green;
	private float blue;

	public PlayerBlockPlacementPacket() {
	}

	public PlayerBlockPlacementPacket(ItemStack palette) {
		// Defaults are fully opaque alpha 255 and all three colour channels at zero.
		this(UNSET, 255, palette, 0.0f, 0.0f, 0.0f);
	}

	public PlayerBlockPlacementPacket(BlockPos position, int alpha, ItemStack palette, float red, float green, float blue) {
		this.position = position;
		this.alpha = alpha;
		// Keeps its own copy so later changes to the caller's palette do not reach this entry;
		// null stays null.
		this.palette = palette != null ? palette.copy() : null;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	public void readFrom(PacketBuffer buf) {
		// Read order must mirror writeTo field for field.
		position = buf.readBlockPosition();
		alpha = buf.readUnsignedByte();
		palette = buf.readPalette();

		// stored as fixed-point values in sixteenths
		red = buf.readUnsignedByte() / 16.0f;
		green = buf.readUnsignedByte() / 16.0f;
		blue = buf.readUnsignedByte() / 16.0f;
	}

	@Override
	public void writeTo(PacketBuffer buf) {
		buf.writeBlockPosition(position);
		buf.writeByte(alpha);
		buf.writePalette(palette);

		// The cast truncates, e.g. 1.5 becomes 24 and reads back as 1.5, but 0.03 becomes 0. Only
		// multiples of 1/16 from 0 to 15.9375 round-trip exactly.
		buf.writeByte((int)(red * 16.0f));
		buf.writeByte((int)(green * 16.0f));
		buf.writeByte((int)(blue * 16.0f));
	}

	public void accept(ServerPacketHandler visitor) {
		visitor.visit(this);
	}

	public BlockPos getPosition() {
		return position;
	}

	public int getAlpha() {
		return alpha;
	}

	public ItemStack getPalette() {
		return palette;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	@Override
	public void processPacket(PacketHandler listener) {
		accept((ServerPacketHandler) listener);
	}
}
