/*
 * Tags vertices built by a VertexBuilder with a packed block state and, for quads, with derived
 * surface data. A stack of 64-bit states is pushed and popped around block rendering, and the top
 * entry is written into ints 12 and 13 of a 14-int vertex. When a quad's fourth vertex is
 * complete, a face normal, a tangent with a handedness sign and the quad's mean texture coordinate
 * are computed and stored into all four vertices. Layout offsets are read from the builder's
 * format at vertex zero and before re-encoding a whole buffer, and drawing binds the extra slots
 * as vertex attributes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;

public class VertexEncoder {
	
	/**
	 * Vertex size in ints (4-byte words), so a 56-byte vertex gives 14; the state and tangent
	 * writes run only when this is exactly 14.
	 */
	int stride;
	/**
	 * Int offsets inside one vertex, left at zero when the format lacks that element.
	 */
	int normalOffset;
	int texCoordOffset;
	int vertexPosition;

	boolean hasNormals;
	boolean hasNormalsCopy;
	boolean hasTexCoords;

	boolean hasExtraData;

	/**
	 * Slot 0 holds the base state 0, which is read when nothing has been pushed.
	 */
	long[] stateStack = new long[10];
	int stackTop = 0;

	public VertexEncoder() {
		stateStack[stackTop] = 0;
	}

	/**
	 * Every static helper reaches the encoder through the builder's debugger field, so this must
	 * run before any of them.
	 */
	public static void createEncoder(VertexBuilder instance) {
		instance.debugger = new VertexEncoder();
	}

	/**
	 * Pre-increments, so the new state becomes the top that the write methods read; each push
	 * needs a matching pop.
	 */
	public void push(long s) {
		stackTop++;
		stateStack[stackTop] = s;
	}

	public void pop() {
		// Zeroes the dropped slot, then exposes the previous state as the top.
		stateStack[stackTop] = 0;
		--stackTop;
	}

	public static void pushBlockState(BlockState blockstate, BlockPos blockpos, BlockAccess type, VertexBuilder instance) {
		Block block = blockstate.getBlock();
		int id = Block.getIdFromBlock(block);
		int metaBits = block.getMetaBits();
		int flags = block.getFlagBits(blockstate);

		// Packs flags into bits 32-47, meta bits into 16-31 and the block id into 0-15; for
		// example, id 5, meta 3 and flags 1 give 0x100030005.
		long state = (((long) (flags & 0xFFFF)) << 32) + (((metaBits & 0xFFFF) << 16) + (id & 0xFFFF));
		instance.debugger.push(state);
	}

	public static void popState(VertexBuilder instance) {
		instance.debugger.pop();
	}

	/**
	 * Pops, then passes the argument through, so a boolean result can be returned from the same
	 * call.
	 */
	public static boolean popAndReturn(boolean in, VertexBuilder instance) {
		instance.debugger.pop();
		return in;
	}

	public static void setupLayout(VertexBuilder instance) {
		VertexEncoder encoder = instance.debugger;
		VertexFormat format = instance.getFormat();

		encoder.stride = format.getVertexSize() / 4;

		encoder.hasNormals = format.hasNormals();
		encoder.hasNormalsCopy = encoder.hasNormals;
		// Element index 0 is taken as the texture coordinate; byte offsets are divided by 4 to get
		// int indices.
		encoder.hasTexCoords = format.hasElementAt(0);

		encoder.normalOffset = encoder.hasNormals ? format.getNormalOffset() / 4 : 0;
		encoder.texCoordOffset = encoder.hasTexCoords ? format.getElementOffset(0) / 4 : 0;

		encoder.vertexPosition = 8;
	}

	public static void ensureLayout(VertexBuilder instance) {
		// Layout is captured only while the batch is still empty, so it reflects the format at the
		// batch's start.
		if (instance.vertexCount == 0) {
			setupLayout(instance);
		}
	}

	public static void writeStateToBuffer(VertexBuilder instance) {
		VertexEncoder encoder = instance.debugger;

		if (encoder.stride == 14) {
			// draw mode 7 is GL_QUADS
			if (instance.drawMode == 7 && instance.vertexCount % 4 == 0) {
				// Treats writeOffset as the int index just past the newest vertex, so backing up
				// four strides reaches the quad's first vertex; for example, writeOffset 56 with
				// stride 14 gives 0.
				encoder.encodeQuadVertices(instance, instance.writeOffset - 4 * encoder.stride);
			}

			long state = encoder.stateStack[encoder.stackTop];

			// Ints 12 and 13 of the newest vertex hold the low half of the state, then the flags
			// half.
			int stateOffset = instance.writeOffset - 14 + 12;
			instance.intBuffer.put(stateOffset, (int) state);
			instance.intBuffer.put(stateOffset + 1, (int) (state >> 32));
		}
	}

	public static void fillStateArray(VertexBuilder instance, int[] array) {
		if (instance.vertexCount == 0) {
			setupLayout(instance);
		}

		VertexEncoder encoder = instance.debugger;

		if (encoder.stride == 14) {
			long state = encoder.stateStack[encoder.stackTop];

			int stateOffset = 12;
			// Writes ints 12-13 of each 14-int record; a 56-int array gets offsets 12, 26, 40 and
			// 54.
			while (stateOffset + 1 < array.length) {
				array[stateOffset] = (int) state;
				array[stateOffset + 1] = (int) (state >> 32);
				stateOffset += 14;
			}
		}
	}

	public static void flushState(VertexBuilder instance) {
		VertexEncoder encoder = instance.debugger;

		if (encoder.stride == 14) {
			// Makes the same quad check as writeStateToBuffer but leaves the state slots
			// untouched.
			if (instance.drawMode == 7 && instance.vertexCount % 4 == 0) {
				encoder.encodeQuadVertices(instance, instance.writeOffset - 4 * encoder.stride);
			}
		}
	}

	/**
	 * offset is the int index of the quad's first vertex; positions are ints 0-2 of each vertex,
	 * and texture coordinates start at texCoordOffset.
	 */
	public void encodeQuadVertices(VertexBuilder src, int offset) {
		FloatBuffer floatBuffer = src.floatBuffer;
		IntBuffer intBuffer = src.intBuffer;
		int writeOffset = src.writeOffset;

		// read quad vertices
		float x0 = floatBuffer.get(offset + 0 * stride);
		float y0 = floatBuffer.get(offset + 0 * stride + 1);
		float z0 = floatBuffer.get(offset + 0 * stride + 2);
		float u0 = floatBuffer.get(offset + 0 * stride + texCoordOffset);
		float v0 = floatBuffer.get(offset + 0 * stride + texCoordOffset + 1);
		float x1 = floatBuffer.get(offset + 1 * stride);
		float y1 = floatBuffer.get(offset + 1 * stride + 1);
		float z1 = floatBuffer.get(offset + 1 * stride + 2);
		float u1 = floatBuffer.get(offset + 1 * stride + texCoordOffset);
		float v1 = floatBuffer.get(offset + 1 * stride + texCoordOffset + 1);
		float x2 = floatBuffer.get(offset + 2 * stride);
		float y2 = floatBuffer.get(offset + 2 * stride + 1);
		float z2 = floatBuffer.get(offset + 2 * stride + 2);
		float u2 = floatBuffer.get(offset + 2 * stride + texCoordOffset);
		float v2 = floatBuffer.get(offset + 2 * stride + texCoordOffset + 1);
		float x3 = floatBuffer.get(offset + 3 * stride);
		float y3 = floatBuffer.get(offset + 3 * stride + 1);
		float z3 = floatBuffer.get(offset + 3 * stride + 2);
		float u3 = floatBuffer.get(offset + 3 * stride + texCoordOffset);
		float v3 = floatBuffer.get(offset + 3 * stride + texCoordOffset + 1);

		// compute geometric normal
		float e1x = x2 - x0, e1y = y2 - y0, e1z = z2 - z0;
		float e2x = x3 - x1, e2y = y3 - y1, e2z = z3 - z1;
		float e3x = e1y * e2z - e2y * e1z;
		float e3y = e1z * e2x - e2z * e1x;
		float e3z = e1x * e2y - e2x * e1y;
		float len2 = e3x * e3x + e3y * e3y + e3z * e3z;
		float invLen = len2 != 0 ? (float) ((1.0 / Math.sqrt(len2))) : 1.0f;
		float nx = e3x * invLen;
		float ny = e3y * invLen;
		float nz = e3z * invLen;

		// compute tangent and bitangent
		float dx1 = x1 - x0, dy1 = y1 - y0, dz1 = z1 - z0;
		float du1 = u1 - u0, dv1 = v1 - v0;
		float dx2 = x2 - x0, dy2 = y2 - y0, dz2 = z2 - z0;
		float du2 = u2 - u0, dv2 = v2 - v0;
		// Solves the edge/UV system for edges v0→v1 and v0→v2; when the UV deltas are parallel the
		// determinant is 0, and the unscaled values are kept.
		float det = du1 * dv2 - du2 * dv1;
		float invDet = det != 0.0f ? 1.0f / det : 1.0f;
		float tx = (dv2 * dx1 - dv1 * dx2) * invDet;
		float ty = (dv2 * dy1 - dv1 * dy2) * invDet;
		float tz = (dv2 * dz1 - dv1 * dz2) * invDet;
		float bx = (du1 * dx2 - du2 * dx1) * invDet;
		float by = (du1 * dy2 - du2 * dy1) * invDet;
		float bz = (du1 * dz2 - du2 * dz1) * invDet;

		// compute handedness
		float tlen = tx * tx + ty * ty + tz * tz;
		float invTLen = tlen != 0 ? (float) ((1.0 / Math.sqrt(tlen))) : 1.0f;
		tx *= invTLen;
		ty *= invTLen;
		tz *= invTLen;
		float blen = bx * bx + by * by + bz * bz;
		float invBLen = blen != 0 ? (float) ((1.0 / Math.sqrt(blen))) : 1.0f;
		bx *= invBLen;
		by *= invBLen;
		bz *= invBLen;
		// Handedness is the sign of bitangent · (tangent × normal) and becomes the tangent's
		// fourth component.
		float cross_x = nz * ty - ny * tz;
		float cross_y = nx * tz - nz * tx;
		float cross_z = ny * tx - nx * ty;
		float dot = bx * cross_x + by * cross_y + bz * cross_z;
		float handedness = dot < 0.0f ? -1.0f : 1.0f;

		// pack data
		int normal = (((int) (nz * 127.0f) & 0xFF) << 16) + (((int) (ny * 127.0f) & 0xFF) << 8) + ((int) (nx * 127.0f) & 0xFF);
		intBuffer.put(offset + 0 * stride + normalOffset, normal);
		intBuffer.put(offset + 1 * stride + normalOffset, normal);
		intBuffer.put(offset + 2 * stride + normalOffset, normal);
		intBuffer.put(offset + 3 * stride + normalOffset, normal);
		// Stores the tangent as signed 16-bit values scaled by 32767, with x and z in the low
		// halves; handedness -1 becomes 0x8001. Ints 10 and 11 are fixed slots and do not follow
		// the format offsets.
		int tangentXY = ((int) (tx * 32767.0f) & 0xFFFF) + (((int) (ty * 32767.0f) & 0xFFFF) << 16);
		int tangentZW = ((int) (tz * 32767.0f) & 0xFFFF) + (((int) (handedness * 32767.0f) & 0xFFFF) << 16);
		intBuffer.put(offset + 0 * stride + 10, tangentXY);
		intBuffer.put(offset + 0 * stride + 10 + 1, tangentZW);
		intBuffer.put(offset + 1 * stride + 10, tangentXY);
		intBuffer.put(offset + 1 * stride + 10 + 1, tangentZW);
		intBuffer.put(offset + 2 * stride + 10, tangentXY);
		intBuffer.put(offset + 2 * stride + 10 + 1, tangentZW);
		intBuffer.put(offset + 3 * stride + 10, tangentXY);
		intBuffer.put(offset + 3 * stride + 10 + 1, tangentZW);
		// The mean texture coordinate of the four corners goes to float slots 8 and 9 of each
		// vertex.
		float tcx = (u0 + u1 + u2 + u3) / 4.0f;
		float tcy = (v0 + v1 + v2 + v3) / 4.0f;
		floatBuffer.put(offset + 0 * stride + 8, tcx);
		floatBuffer.put(offset + 0 * stride + 8 + 1, tcy);
		floatBuffer.put(offset + 1 * stride + 8, tcx);
		floatBuffer.put(offset + 1 * stride + 8 + 1, tcy);
		floatBuffer.put(offset + 2 * stride + 8, tcx);
		floatBuffer.put(offset + 2 * stride + 8 + 1, tcy);
		floatBuffer.put(offset + 3 * stride + 8, tcx);
		floatBuffer.put(offset + 3 * stride + 8 + 1, tcy);
	}

	public static void encodeAllQuads(VertexBuilder instance) {
		// Runs only on complete quad batches whose format has a normal element; the layout is
		// rebuilt first, because this can run after vertices were written.
		if (!instance.getFormat().hasNormals()) {
			return;
		}

		if (instance.drawMode != 7 || instance.vertexCount % 4 != 0) {
			return;
		}

		VertexEncoder encoder = instance.debugger;
		setupLayout(instance);

		int end = instance.vertexCount * encoder.stride;
		// Steps one quad (four strides) at a time from the start; for example, 8 vertices at
		// stride 14 give end 112 and offsets 0 and 56.
		for (int offset = 0; offset < end; offset += encoder.stride * 4) {
			encoder.encodeQuadVertices(instance, offset);
		}
	}

	public static void drawWithAttributes(int mode, int first, int count, VertexBuilder instance) {
		if (count == 0) {
			return;
		}

		int vertexSize = instance.getFormat().getVertexSize();
		// 56 bytes is the 14-int layout, where bytes 32, 40 and 48 are ints 8, 10 and 12: the mean
		// texture coordinate, the tangent and the state. 5126 and 5122 are GL_FLOAT and GL_SHORT.
		if (vertexSize == 56) {
			ByteBuffer byteBuffer = instance.getByteBuffer();
			byteBuffer.position(32);
			GL20.glVertexAttribPointer(VertexAttributes.TEX_ATTRIB, 2, 5126, false, vertexSize, byteBuffer);
			byteBuffer.position(40);
			GL20.glVertexAttribPointer(VertexAttributes.LIGHT_ATTRIB, 4, 5122, false, vertexSize, byteBuffer);
			byteBuffer.position(48);
			GL20.glVertexAttribPointer(VertexAttributes.NORMAL_ATTRIB, 3, 5122, false, vertexSize, byteBuffer);
			// Each pointer call takes the buffer's position when made, so the buffer can be
			// rewound before drawing.
			byteBuffer.position(0);
			GL20.glEnableVertexAttribArray(VertexAttributes.TEX_ATTRIB);
			GL20.glEnableVertexAttribArray(VertexAttributes.LIGHT_ATTRIB);
			GL20.glEnableVertexAttribArray(VertexAttributes.NORMAL_ATTRIB);
			GL11.glDrawArrays(mode, first, count);
			// Disabled after the draw so later draws do not read these arrays.
			GL20.glDisableVertexAttribArray(VertexAttributes.TEX_ATTRIB);
			GL20.glDisableVertexAttribArray(VertexAttributes.LIGHT_ATTRIB);
			GL20.glDisableVertexAttribArray(VertexAttributes.NORMAL_ATTRIB);
		}
		else {
			GL11.glDrawArrays(mode, first, count);
		}
	}

	public static void pushDefaultState(VertexBuilder instance) {
		// Starts the builder with DEFAULT_LAYOUT.
		instance.begin(VertexLayouts.DEFAULT_LAYOUT);
	}

}
