/*
 * Draws a VertexBuilder's contents. When the count is positive, each format element is bound as an
 * array into the builder's ByteBuffer, with the vertex size as stride. Then the vertices are drawn
 * in one of three ways, and each element is unbound in a second pass. Two flags from VertexFormats
 * can send setup or teardown through applyElement instead. The builder is reset either way.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class VertexRenderer {

	public int draw(VertexBuilder arg, int i) {
		List list;
		Iterator iterator;
		int n2;
		// With a count of zero or less nothing is bound or drawn, but the builder is still reset
		// below.
		if (i > 0) {
			VertexFormat vertexformat = arg.getFormat();
			// The vertex size is the stride: with 28-byte vertices and an element at offset 12,
			// vertex k's data starts at byte 28k+12.
			n2 = vertexformat.getVertexSize();
			ByteBuffer bytebuffer = arg.getByteBuffer();
			list = vertexformat.getElements();
			iterator = list.iterator();
			// when set, elements are set up and torn down through VertexFormats instead of client states
			boolean flag = VertexFormats.STANDARD.hasPosition();
			// Teardown has its own flag, so setup and teardown can take different paths.
			boolean flag1 = VertexFormats.ALTERNATE.hasPosition();
			VertexElement vertexformatelement;
			VertexUsage vertexformatelementuse;
			int i2;
			while (iterator.hasNext()) {
				vertexformatelement = (VertexElement) iterator.next();
				vertexformatelementuse = vertexformatelement.getType();
				if (flag) {
					VertexFormats.applyElement(vertexformatelementuse, VertexFormats.STANDARD, vertexformatelement, n2, bytebuffer);
					continue;
				}
				i2 = vertexformatelement.getUsage().getGlType();
				int j2 = vertexformatelement.getIndex();
				// Usages mapped to 0 fall to default and are skipped.
				switch (ElementUsageSwitchMap.ordinalMap[vertexformatelementuse.ordinal()]) {
					case 1:
						// The pointer call reads from the buffer's current position, so this
						// positioning selects the element within each vertex.
						bytebuffer.position(vertexformatelement.getOffset());
						GL11.glVertexPointer(vertexformatelement.getElementCount(), i2, n2, bytebuffer);
						GL11.glEnableClientState(32884);
						continue;
					case 2:
						bytebuffer.position(vertexformatelement.getOffset());
						// The unit is the element's UV set index, and the base unit is restored so
						// later calls act on it.
						TextureUnits.setClientActiveTexture(TextureUnits.textureUnitBase + j2);
						GL11.glTexCoordPointer(vertexformatelement.getElementCount(), i2, n2, bytebuffer);
						GL11.glEnableClientState(32888);
						TextureUnits.setClientActiveTexture(TextureUnits.textureUnitBase);
						continue;
					case 3:
						bytebuffer.position(vertexformatelement.getOffset());
						GL11.glColorPointer(vertexformatelement.getElementCount(), i2, n2, bytebuffer);
						GL11.glEnableClientState(32886);
						continue;
					case 4:
						bytebuffer.position(vertexformatelement.getOffset());
						// The normal pointer takes no component count, only type and stride.
						GL11.glNormalPointer(i2, n2, bytebuffer);
						GL11.glEnableClientState(32885);
						continue;
					default:
						continue;
				}
			}
			// Quad builders are compacted here and skip a GL draw; otherwise the VBO setting picks
			// VertexEncoder or glDrawArrays over all vertices from index 0.
			if (arg.hasQuads()) {
				arg.compactQuads();
			} else if (Config.isVboEnabled()) {
				VertexEncoder.drawWithAttributes(arg.getDrawMode(), 0, arg.getVertexCount(), arg);
			} else {
				GL11.glDrawArrays(arg.getDrawMode(), 0, arg.getVertexCount());
			}
			// A fresh iterator walks the same elements again to undo each setup.
			iterator = list.iterator();
			while (iterator.hasNext()) {
				vertexformatelement = (VertexElement) iterator.next();
				vertexformatelementuse = vertexformatelement.getType();
				if (flag1) {
					VertexFormats.applyElement(vertexformatelementuse, VertexFormats.ALTERNATE, vertexformatelement, n2, bytebuffer);
					continue;
				}
				i2 = vertexformatelement.getIndex();
				switch (ElementUsageSwitchMap.ordinalMap[vertexformatelementuse.ordinal()]) {
					case 1:
						GL11.glDisableClientState(32884);
						break;
					case 2:
						// The unit comes from the element's index, as in setup, so the same unit's
						// state is disabled before the base unit is restored.
						TextureUnits.setClientActiveTexture(TextureUnits.textureUnitBase + i2);
						GL11.glDisableClientState(32888);
						TextureUnits.setClientActiveTexture(TextureUnits.textureUnitBase);
						break;
					case 3:
						GL11.glDisableClientState(32886);
						GlStateManager.resetColor();
						break;
					case 4:
						GL11.glDisableClientState(32885);
				}
			}
		}
		// Reset runs whether or not anything was drawn, and the given count is always returned
		// unchanged.
		arg.reset();
		return i;
	}
}
