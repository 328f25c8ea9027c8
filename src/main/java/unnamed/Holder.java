/*
 * Wraps a sprite with its padding, and tracks whether it is rotated and how far it is shrunk. Its
 * reported width and height are scaled, then padded, then swapped when rotated. Holders sort
 * tallest first, then widest first, then by sprite name.
 */
package unnamed;

/**
 * Used by the texture stitcher for holding an item that must be stitched to the map.
 */
public class Holder implements Comparable
{
	private final TextureSprite slot;
	private final int originalWidth;
	private final int originalHeight;
	private final int padding;
	private boolean rotated;
	private float scale = 1.0F;

	public Holder(TextureSprite slotIn, int paddingIn)
	{
		this.slot = slotIn;
		this.originalWidth = slotIn.getWidth();
		this.originalHeight = slotIn.getHeight();
		this.padding = paddingIn;
		// Starts rotated when the padded height exceeds the padded width, so the holder first lies
		// at least as wide as it is tall.
		this.rotated = Stitcher.paddedSize(this.originalHeight, paddingIn) > Stitcher.paddedSize(this.originalWidth, paddingIn);
	}

	public TextureSprite getSlot()
	{
		return this.slot;
	}

	public int getWidth()
	{
		// The scaled size is truncated to an int before padding, and the original height stands in
		// for the width while rotated.
		return this.rotated ? Stitcher.paddedSize((int)((float)this.originalHeight * this.scale), this.padding) : Stitcher.paddedSize((int)((float)this.originalWidth * this.scale), this.padding);
	}

	public int getHeight()
	{
		return this.rotated ? Stitcher.paddedSize((int)((float)this.originalWidth * this.scale), this.padding) : Stitcher.paddedSize((int)((float)this.originalHeight * this.scale), this.padding);
	}

	public void rotate()
	{
		this.rotated = !this.rotated;
	}

	public boolean isRotated()
	{
		return this.rotated;
	}

	/**
	 * Scale the holder to the given maximum dimension, but don't scale it up.
	 */
	public void shrinkTo(int newMax)
	{
		// Only shrinks when both sides exceed newMax, and scales so that the smaller side becomes
		// newMax: for example, 64x128 with newMax 32 gives a scale of 0.5, which is 32x64 before
		// padding.
		if (this.originalWidth > newMax && this.originalHeight > newMax)
		{
			this.scale = (float)newMax / (float)Math.min(this.originalWidth, this.originalHeight);
		}
	}

	@Override
	public String toString()
	{
		return "Holder{width=" + this.originalWidth + ", height=" + this.originalHeight + ", name=" + this.slot.getName() + '}';
	}

	/**
	 * Compare holders by dimension and name.
	 */
	public int compareHolders(Holder other)
	{
		int i;

		if (this.getHeight() == other.getHeight())
		{
			if (this.getWidth() == other.getWidth())
			{
				if (this.slot.getName() == null)
				{
					// A holder with no name sorts before a named one, and two unnamed holders
					// compare equal.
					return other.slot.getName() == null ? 0 : -1;
				}

				return this.slot.getName().compareTo(other.slot.getName());
			}

			// Returns -1 when this holder is wider, so larger holders come first in ascending
			// order.
			i = this.getWidth() < other.getWidth() ? 1 : -1;
		}
		else
		{
			i = this.getHeight() < other.getHeight() ? 1 : -1;
		}

		return i;
	}

	@Override
	public int compareTo(Object o)
	{
		return this.compareHolders((Holder)o);
	}
}
