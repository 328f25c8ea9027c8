/*
 * Builds a baked model from one texture sprite. For each Direction it makes a single quad covering
 * the whole side of a cube, with the given id as the face's tint index. The quads are kept per
 * face, and the general quad list is left empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Vector3f;

public class SimpleModelBuilder {

	public static SimpleBakedModel buildFromName (String name, int id) {

		return buildModel(GameClient.getInstance().getTextureMap().getAtlasSprite(name), id);

	}

	/**
	 * Builds model based on source
	 */
	public static SimpleBakedModel buildModel (TextureSprite modelSource, int id) {

		// Stays empty; every quad goes into the per-face lists.
		ArrayList<BakedQuad> elements = new ArrayList<>();
		Direction[] facings = Direction.values();
		// Filled in Direction.values() order, so index i holds the one-quad list for facings[i].
		ArrayList<List<BakedQuad>> quads = new ArrayList<>(facings.length);

		for (int i = 0; i < facings.length; i++)  {
			final Direction f = facings[i];
			ArrayList<BakedQuad> list = new ArrayList<>();

			list.add(buildElement(f, modelSource, id));

			quads.add(list);
		}

		return new SimpleBakedModel(elements, quads, true, true, modelSource, ItemOverrides.UNIFORM);

	}

	/**
	 * Builds default element
	 */
	private static BakedQuad buildElement (Direction set, TextureSprite source, int tint) {

		Vector3f min = new Vector3f(0, 0, 0);
		// The box spans the full 0 to 16 cube, and the UV rectangle below spans the full 0 to 16
		// texture area.
		Vector3f max = new Vector3f(16, 16, 16);
		
		UvMapping uv = new UvMapping(new float[] { 0, 0, 16, 16 }, 0);

		ModelFace face = new ModelFace(set, tint, "#" + set.getName(), uv);

		RotationPreset rotation = RotationPreset.X0_Y0;

		return new QuadFactory().makeQuad(min, max, face, source, set, rotation, (PartRotation) null, false, true);

	}
}
