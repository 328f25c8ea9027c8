/*
 * Parses a texture type code into a rotation count and a flip flag, then builds rotated or
 * mirrored copies of baked quads. Each copy is cached per source quad and variant. getVariant
 * picks a cache slot from the rotation and flip, and on a miss createVariant copies the quad with
 * its vertex data rewritten by rotateQuads.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Map;

public class NaturalProperties {
	
	public int rotation;
	public boolean flip;
	private Map[] variantCache = new Map[8];
	
	/**
	 * Unknown codes are logged and keep the default of rotation 1 with no flip.
	 */
	public NaturalProperties(String type) {
		rotation = 1;
		flip = false;
		if (type.equals("4")) rotation = 4;
		else if ((type.equals("2"))) rotation = 2;
		else if ((type.equals("F"))) flip = true;
		else if ((type.equals("4F"))) {
			rotation = 4;
			flip = true;
		}
		else if ((type.equals("2F"))) {
			rotation = 2;
			flip = true;
		}
		else Log.logError("NaturalTextures: Unknown type: " + type);
	}
	
	public boolean isSymmetric() {
		return (rotation == 2) || (rotation == 4) || flip;
	}
	
	public synchronized BakedQuad getVariant(BakedQuad model, int rotations, boolean fa) {
		// Cache slot: rotation count in the low bits, flip flag in bit 2
		int i = rotations;
		if (fa)	{
			i |= 4;
		}
		// Slot 0 (no rotation, no flip) and slots of 8 or more return the quad unchanged and
		// uncached. The maps compare keys by identity, so equal but distinct quads get separate
		// entries.
		if ((i > 0) && (i < this.variantCache.length))
		{
			Map localMap = this.variantCache[i];
			if (localMap == null) {
					this.variantCache[i] = (localMap = new IdentityHashMap(1));
			}
			BakedQuad bakedMod = (BakedQuad)localMap.get(model);
			if (bakedMod == null)
			{
				bakedMod = createVariant(model, rotations, fa);
				localMap.put(model, bakedMod);
			}
			return bakedMod;
		}
		return model;
	}
	
	private BakedQuad createVariant(BakedQuad model, int rotations, boolean fa){
		int[] vd = model.getVertexData();
		int vs = model.getTintIndex();
		Direction f = model.getFace();
		TextureSprite bl = model.getSprite();
		vd = rotateQuads(vd, rotations, fa);
		return new BakedQuad(vd, vs, f, bl);
	}
	
	// Moves the two values at offset 4 of each of the four vertices to their rotated (and optionally mirrored) position
	private int[] rotateQuads(int[] data, int rotations, boolean flip){
		int[] result = (int[])data.clone();
		// Example: rotations 1 without flip gives l1 = 3, so vertex 0's pair lands in vertex 3,
		// and l1 then wraps to 0 for vertex 1. With flip it starts at (3+3)%4 = 2 and steps
		// downward.
		int l1 = 4 - rotations;
		if (flip) l1 += 3;
		l1 %= 4;
		// l2 is the number of ints per vertex, taking the array as four equal vertex blocks.
		int l2 = result.length / 4;
        for (int c = 0; c < 4; c++)
        {
          int origStartIdx = c * l2;
          int newStartIdx = l1 * l2;
          int offset = 4;
          result[(newStartIdx + offset)] = data[(origStartIdx + offset)];
          result[(newStartIdx + offset + 1)] = data[(origStartIdx + offset + 1)];
          if (flip) {
            l1--;
            if (l1 < 0) {
            	l1 = 3;
            }
          } else {
            l1++;
            if (l1 > 3) {
            	l1 = 0;
            }
          }
        }
        return result;
	}
}
