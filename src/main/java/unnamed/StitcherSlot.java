package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

/**
 * Helper class used to generate a "forest" out of texture slots for the stitcher
 */
public class StitcherSlot
{
	private final int originX;
	private final int originY;
	private final int width;
	private final int height;
	private List subSlots;
	private Holder texture;

	public StitcherSlot(int originXIn, int originYIn, int widthIn, int heightIn)
	{
		this.originX = originXIn;
		this.originY = originYIn;
		this.width = widthIn;
		this.height = heightIn;
	}

	public Holder getTexture()
	{
		return this.texture;
	}

	public int getOriginX()
	{
		return this.originX;
	}

	public int getOriginY()
	{
		return this.originY;
	}

	/**
	 * Returns true once the holder sits in this slot or a sub slot. A slot that already has a
	 * texture takes nothing more.
	 */
	public boolean stitch(Holder holderIn)
	{
		if (this.texture != null)
		{
			return false;
		}
		else
		{
			int i = holderIn.getWidth();
			int j = holderIn.getHeight();

			if (i <= this.width && j <= this.height)
			{
				if (i == this.width && j == this.height)
				{
					this.texture = holderIn;
					return true;
				}
				else
				{
					// Sub slots are built only on the first split and sized around that holder.
					// Later holders can only go into those sub slots. The first sub slot is
					// exactly the holder's size at this origin.
					if (this.subSlots == null)
					{
						this.subSlots = Lists.newArrayListWithCapacity(1);
						this.subSlots.add(new StitcherSlot(this.originX, this.originY, i, j));
						int k = this.width - i;
						int l = this.height - j;

						// k and l are never negative here. Both cannot be 0, because an exact fit
						// returned above.
						if (l > 0 && k > 0)
						{
							// Example: slot 16x16, holder 8x4 gives k=8, l=12, i1=16, j1=16. Since
							// i1 >= j1, the sub slots are (x, y+4, 8x12) and (x+8, y, 8x16).
							int i1 = Math.max(this.height, k);
							int j1 = Math.max(this.width, l);

							if (i1 >= j1)
							{
								this.subSlots.add(new StitcherSlot(this.originX, this.originY + j, i, l));
								this.subSlots.add(new StitcherSlot(this.originX + i, this.originY, k, this.height));
							}
							else
							{
								this.subSlots.add(new StitcherSlot(this.originX + i, this.originY, k, j));
								this.subSlots.add(new StitcherSlot(this.originX, this.originY + j, this.width, l));
							}
						}
						else if (k == 0)
						{
							this.subSlots.add(new StitcherSlot(this.originX, this.originY + j, i, l));
						}
						else if (l == 0)
						{
							this.subSlots.add(new StitcherSlot(this.originX + i, this.originY, k, j));
						}
					}

					for (Iterator iterator = this.subSlots.iterator(); iterator.hasNext();)
					{
						StitcherSlot textureatlassprite$slot = (StitcherSlot)iterator.next();

						if (textureatlassprite$slot.stitch(holderIn))
						{
							return true;
						}
					}

					return false;
				}
			}
			else
			{
				return false;
			}
		}
	}

	/**
	 * Adds every slot that holds a texture, searching through the sub slots, to the given list
	 */
	public void collectLeaves(List leaves)
	{
		// Recursion stops at a slot with a texture, so its sub slots are not searched.
		if (this.texture != null)
		{
			leaves.add(this);
		}
		else if (this.subSlots != null)
		{
			for (Iterator iterator = this.subSlots.iterator(); iterator.hasNext();)
			{
				StitcherSlot textureatlassprite$slot = (StitcherSlot)iterator.next();
				textureatlassprite$slot.collectLeaves(leaves);
			}
		}
	}

	@Override
	public String toString()
	{
		return "Slot{originX=" + this.originX + ", originY=" + this.originY + ", width=" + this.width + ", height=" + this.height + ", texture=" + this.texture + ", subSlots=" + this.subSlots + '}';
	}
}
