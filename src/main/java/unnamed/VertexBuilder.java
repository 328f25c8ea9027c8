/*
 * Accumulates vertex data for one draw into int and float views of a single byte buffer, growing
 * it when a write nears the end, and tracks a texture sprite per quad so the quads can later be
 * drawn grouped by texture. A build runs begin, then per-vertex setters (UV, overlay, color,
 * normal), each of which adds its element to the format on first use, then endVertex, which writes
 * every format element for one vertex. finish then limits the byte buffer to the bytes written.
 * Several setters patch the last four vertices after the fact, and sortByDistance and copyFrom
 * reorder or replace the whole buffer through snapshots.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

import org.apache.logging.log4j.LogManager;
import org.lwjgl.opengl.GL11;

public class VertexBuilder {
   /**
    * The one backing store; intBuffer and floatBuffer are views of it and must be rebuilt whenever
    * it is replaced, as growBuffer does.
    */
   private ByteBuffer byteBuffer;
   public IntBuffer intBuffer;
   public FloatBuffer floatBuffer;
   /**
    * Vertices written since the last reset; the patch methods address the last four from
    * (vertexCount - 4), so they need at least four written.
    */
   public int vertexCount;
   private double texU;
   private double texV;
   private int overlay;
   private int color;
   /**
    * Next free position counted in ints, not bytes; finish multiplies it by 4 to get the byte
    * size.
    */
   public int writeOffset;
   /**
    * While set, setRgbaInt ignores every call and setVertexColor stores all bits set; begin clears
    * it.
    */
   private boolean colorDisabled;
   public int drawMode;
   /**
    * Added to every position that endVertex and addVertexOffset write; reset does not clear it.
    */
   private double offsetX;
   private double offsetY;
   private double offsetZ;
   private int normal;
   private int size;
   private VertexFormat format;
   private boolean building;
   /**
    * Buffer size in ints; the allocation is capacity * 4 bytes.
    */
   private int capacity;
   private RenderLayer layer = null;
   /**
    * Indexed by texture id in compactQuads, which regrows it when the atlas has more sprites.
    */
   private boolean[] visited = new boolean[256];
   /**
    * Sprite for each quad index (vertex index / 4); null while sprite tracking is off, which skips
    * all per-quad bookkeeping.
    */
   private TextureSprite[] quads = null;
   /**
    * Sprite that addVertexWithUV maps UVs through and records for the quad being built.
    */
   private TextureSprite currentQuad = null;
   public VertexEncoder debugger;
   

   /**
    * Capacity is in ints; debug mode doubles it before allocating, so 2048 becomes 4096 ints, or
    * 16384 bytes. The format starts with only three position floats at offset 0.
    */
   public VertexBuilder(int capacity) {
      if (BufferConfig.isDebugMode())
         capacity *= 2;
      this.capacity = capacity;
      byteBuffer = BufferAllocator.allocate((capacity * 4));
      intBuffer = byteBuffer.asIntBuffer();
      floatBuffer = byteBuffer.asFloatBuffer();
      format = new VertexFormat();
      format.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.POSITION, 3));
      BufferDebugger.createEncoder(this);
   }

   /**
    * The extra amount is in bytes and is converted to ints, so the usual 2097152 adds 524288 ints,
    * or twice that in debug mode. The old data is copied into the new buffer, both views are
    * rebuilt on it, and any quads array is reallocated to the new quad capacity with its entries
    * carried over.
    */
   private void growBuffer(int extra) {
      if (BufferConfig.isDebugMode())
         extra *= 2;
      LogManager.getLogger().warn((new StringBuilder("Needed to grow BufferBuilder buffer: Old size ")).append((capacity * 4))
            .append((" bytes, new size ")).append(((capacity * 4)) + extra).append((" bytes.")).toString());
      capacity += extra / 4;
      ByteBuffer newByteBuffer = BufferAllocator.allocate((capacity * 4));
      // Rewinding makes put copy everything up to the limit, not just what follows the last write
      // position.
      intBuffer.position(0);
      newByteBuffer.asIntBuffer().put(intBuffer);
      byteBuffer = newByteBuffer;
      intBuffer = byteBuffer.asIntBuffer();
      floatBuffer = byteBuffer.asFloatBuffer();
      if (quads != null) {
         TextureSprite[] oldQuads = quads;
         quads = new TextureSprite[getQuadCapacity()];
         System.arraycopy(oldQuads, 0, quads, 0, Math.min(oldQuads.length, quads.length));
      }
   }

   /**
    * Orders the vertex records with QuadDistanceComparator, which receives the origin shifted by
    * the builder offset and the ints per vertex. It writes the reordered ints back to the start of
    * the buffer and returns them in a snapshot, together with a copy of the format and the
    * reordered sprites.
    */
   public BufferSnapshot sortByDistance(float originX, float originY, float originZ) {
      int[] dataCopy = new int[writeOffset];
      PriorityQueue<Integer> vertices = new PriorityQueue<>(writeOffset, new QuadDistanceComparator(floatBuffer, (float) (originX + offsetX), (float) (originY + offsetY), (float) (originZ + offsetZ), format.getVertexSize() / 4));
      int vertStride = format.getVertexSize();
      TextureSprite[] sortedQuads = null;
      // Ints in one quad of four vertices; dividing a record position by it gives the quad whose
      // sprite travels with that record.
      int quadInts = (format.getVertexSize() / 4) * 4;
      if (quads != null)
         sortedQuads = new TextureSprite[vertexCount / 4];

      for (int i = 0; i < writeOffset; i += vertStride) {
         vertices.add(i);
      }

      int offset = 0;
      // Start positions come out in comparator order, and each is copied to the next free slot, so
      // dataCopy fills front to back with no gaps.
      while (!vertices.isEmpty()) {
         int pos = vertices.remove();

         for (int j = 0; j < vertStride; ++j) {
            dataCopy[offset + j] = intBuffer.get(pos + j);
         }

         if (sortedQuads != null) {
            int quadIndex = pos / quadInts;
            sortedQuads[offset / quadInts] = quads[quadIndex];
         }

         offset += vertStride;
      }

      // clear only resets position and limit; the put then overwrites from index 0.
      intBuffer.clear();
      intBuffer.put(dataCopy);
      if (quads != null)
         System.arraycopy(sortedQuads, 0, quads, 0, sortedQuads.length);
      return new BufferSnapshot(this, dataCopy, writeOffset, vertexCount, new VertexFormat(format), sortedQuads);
   }

   /**
    * Loads a snapshot into this builder: data, write offset, vertex count, a copy of its format
    * and its sprites. Growth happens once, by 2097152 bytes, when the snapshot holds more ints
    * than the buffer.
    */
   public void copyFrom(BufferSnapshot bs) {
      if (bs.getData().length > intBuffer.capacity()) {
         growBuffer(2097152);
      }

      intBuffer.clear();
      intBuffer.put(bs.getData());
      writeOffset = bs.getWriteOffset();
      vertexCount = bs.getVertexCount();
      format = new VertexFormat(bs.getFormat());
      // A snapshot without sprites also turns sprite tracking off here.
      if (bs.sprites != null) {
         if (quads == null)
            quads = new TextureSprite[getQuadCapacity()];
         System.arraycopy(bs.sprites, 0, quads, 0, bs.sprites.length);
      } else {
         quads = null;
      }
   }

   /**
    * Rewinds the counters and cuts the format back to position only, leaving the buffer contents
    * and the builder offset alone. A quads array is kept or created only while a layer is set and
    * sprites are supported; otherwise it is dropped.
    */
   public void reset() {
      vertexCount = 0;
      writeOffset = 0;
      format.clear();
      format.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.POSITION, 3));
      if (layer != null && BufferConfig.supportsSprites()) {
         if (quads == null)
            quads = new TextureSprite[getQuadCapacity()];
      } else {
         quads = null;
      }
      currentQuad = null;
   }

   public void beginQuads() {
      // 7 is GL_QUADS in OpenGL.
      begin(7);
   }

   /**
    * Each begin must be matched by finish, because a second begin throws. It also resets the
    * vertex data and re-enables color.
    */
   public void begin(int begin) {
      if (building) {
         throw new IllegalStateException("Already building!");
      } else {
         building = true;
         reset();
         drawMode = begin;
         colorDisabled = false;
      }
   }

   public void setUV(double u, double v) {
      // Element 0 is added only when the format has neither element 0 nor element 1, so repeated
      // calls add it once.
      if (!format.hasElement(0) && !format.hasElement(1)) {
         VertexElement element = new VertexElement(0, VertexDataType.FLOAT, VertexUsage.UV, 2);
         format.addElement(element);
      }

      this.texU = u;
      this.texV = v;
   }

   public void setOverlay(int o) {
      // Adding UV index 0 first when it is missing keeps element 0 ahead of the overlay element 1
      // in the layout.
      if (!format.hasElement(1)) {
         if (!format.hasElement(0)) {
            format.addElement(new VertexElement(0, VertexDataType.FLOAT, VertexUsage.UV, 2));
         }

         VertexElement element = new VertexElement(1, VertexDataType.SHORT, VertexUsage.UV, 2);
         format.addElement(element);
      }

      this.overlay = o;
   }

   public void setColorRGB(float r, float g, float b) {
      // Floats are scaled by 255 and truncated, so 0.5 gives 127; out-of-range results are clamped
      // in setRgbaInt.
      setColorInt((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F));
   }

   public void setColorRGBA(float r, float g, float b, float a) {
      setRgbaInt((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
   }

   public void setColorInt(int red, int green, int blue) {
      setRgbaInt(red, green, blue, 255);
   }

   /**
    * Writes one int into the element at getUvOffset(1) in each of the last four vertices; base is
    * that slot in the fourth-last vertex and step is one vertex in ints.
    */
   public void putColors4(int c0, int c1, int c2, int c3) {
      int base = (vertexCount - 4) * (format.getVertexSize() / 4) + format.getUvOffset(1) / 4;
      int step = format.getVertexSize() >> 2;
      intBuffer.put(base, c0);
      intBuffer.put(base + step, c1);
      intBuffer.put(base + step * 2, c2);
      intBuffer.put(base + step * 3, c3);
   }

   /**
    * Shifts only the last four vertices in place: each position float is read, has the given shift
    * plus the builder offset added, and is stored back.
    */
   public void addVertexOffset(double x, double y, double z) {
      if (writeOffset >= capacity - format.getVertexSize()) {
         growBuffer(2097152);
      }

      int step = format.getVertexSize() / 4;
      int startIndex = (vertexCount - 4) * step;

      for (int v = 0; v < 4; ++v) {
         int ptr = startIndex + v * step;
         int absptr = ptr + 1;
         int absptr2 = absptr + 1;
         intBuffer.put(ptr, Float.floatToRawIntBits((float) (x + offsetX) + Float.intBitsToFloat(intBuffer.get(ptr))));
         intBuffer.put(absptr, Float.floatToRawIntBits((float) (y + offsetY) + Float.intBitsToFloat(intBuffer.get(absptr))));
         intBuffer.put(absptr2, Float.floatToRawIntBits((float) (z + offsetZ) + Float.intBitsToFloat(intBuffer.get(absptr2))));
      }
   }

   /**
    * Int index of the color slot of the vertex i places back from the end, so 1 is the last
    * vertex. With 8 vertices, a 28-byte vertex and color at byte 12: (7*28+12)/4 = 52.
    */
   private int vertexIndex(int i) {
      return ((vertexCount - i) * format.getVertexSize() + format.getColorOffset()) / 4;
   }

   /**
    * Scales the color channels of one recent vertex in place and keeps alpha. On little-endian the
    * stored int has blue in bits 16-23 and red in bits 0-7, so each byte is paired with its own
    * channel's multiplier, and -16777216 masks out the alpha byte.
    */
   public void setVertexColor(float multiplierR, float multiplierG, float multiplierB, int offset) {
      int index = vertexIndex(offset);
      int color = intBuffer.get(index);
      if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
         int r = (int) ((color >> 16 & 0xFF) * multiplierB);
         int g = (int) ((color >> 8 & 0xFF) * multiplierG);
         int b = (int) ((color & 0xFF) * multiplierR);
         color = color & -16777216 | r << 16 | g << 8 | b;
      } else {
         int r = (int) ((color >> 24 & 0xFF) * multiplierR);
         int g = (int) ((color >> 16 & 0xFF) * multiplierG);
         int b = (int) ((color >> 8 & 0xFF) * multiplierB);
         color = r << 24 | g << 16 | b << 8 | color & 255;
      }

      if (colorDisabled) {
         color = -1;
      }

      intBuffer.put(index, color);
   }

   /**
    * Takes an int with alpha in the top byte and red, green and blue below it, and stores it in
    * native packing at the vertex's color slot.
    */
   private void setColorComponents(int packed, int vertex) {
      int red = packed >> 16 & 255;
      int green = packed >> 8 & 255;
      int blue = packed & 255;
      int alpha = packed >> 24 & 255;
      putColorAt(vertexIndex(vertex), red, green, blue, alpha);
   }

   public void setVertexColorRGB(float r, float g, float b, int offset) {
      // Clamped here because putColorAt writes the components unchecked; alpha is fixed at 255.
      int red = MathUtil.clamp((int) (r * 255.0F), 0, 255);
      int green = MathUtil.clamp((int) (g * 255.0F), 0, 255);
      int blue = MathUtil.clamp((int) (b * 255.0F), 0, 255);
      putColorAt(vertexIndex(offset), red, green, blue, 255);
   }

   /**
    * Packs the value so the bytes in memory are red, green, blue, alpha on either byte order; on
    * little-endian red is the low byte, which is stored first.
    */
   private void putColorAt(int index, int red, int green, int blue, int alpha) {
      if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
         intBuffer.put(index, alpha << 24 | blue << 16 | green << 8 | red);
      } else {
         intBuffer.put(index, red << 24 | green << 16 | blue << 8 | alpha);
      }

   }

   /**
    * Clamps each component to 0..255, adds a four-byte color element on first use, and keeps the
    * packed value for later endVertex calls. While color is disabled nothing changes, not even the
    * format.
    */
   public void setRgbaInt(int red, int green, int blue, int alpha) {
      if (!colorDisabled) {
         if (red > 255) {
            red = 255;
         }

         if (green > 255) {
            green = 255;
         }

         if (blue > 255) {
            blue = 255;
         }

         if (alpha > 255) {
            alpha = 255;
         }

         if (red < 0) {
            red = 0;
         }

         if (green < 0) {
            green = 0;
         }

         if (blue < 0) {
            blue = 0;
         }

         if (alpha < 0) {
            alpha = 0;
         }

         if (!format.hasColor()) {
            VertexElement element = new VertexElement(0, VertexDataType.UBYTE, VertexUsage.COLOR, 4);
            format.addElement(element);
         }

         if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) {
            this.color = alpha << 24 | blue << 16 | green << 8 | red;
         } else {
            this.color = red << 24 | green << 16 | blue << 8 | alpha;
         }
      }

   }

   public void setColorBytes(byte red, byte green, byte blue) {
      // Masking with 255 reads the signed bytes as 0..255, so (byte) -1 becomes 255.
      setColorInt(red & 255, green & 255, blue & 255);
   }

   /**
    * With a current sprite and tracking on, u and v are mapped through the sprite and the sprite
    * is recorded for this vertex's quad. vertexCount / 4 is read before endVertex increments it,
    * so vertex 5 lands in quad 1.
    */
   public void addVertexWithUV(double x, double y, double z, double u, double v) {
      if (currentQuad != null && quads != null) {
         u = currentQuad.getU((float) u);
         v = currentQuad.getV((float) v);
         quads[vertexCount / 4] = currentQuad;
      }

      setUV(u, v);
      endVertex(x, y, z);
   }

   /**
    * Stores a copy, so later changes to the caller's format do not reach this builder.
    */
   public void setFormat(VertexFormat format) {
      this.format = new VertexFormat(format);
      if (BufferConfig.isDebugMode())
         BufferDebugger.setupLayout(this);
   }

   /**
    * Appends pre-packed ints after the last vertex; the vertex count grows by whole vertices, so
    * 28 ints at 7 ints per vertex add 4.
    */
   public void addRawData(int[] data) {
      if (BufferConfig.isDebugMode()) {
         BufferDebugger.fillStateArray(this, data);
      }

      int vertStride = format.getVertexSize() / 4;
      vertexCount += data.length / vertStride;
      intBuffer.position(writeOffset);
      intBuffer.put(data);
      writeOffset += data.length;
      if (BufferConfig.isDebugMode()) {
         BufferDebugger.flushState(this);
      }

   }

   /**
    * Writes each format element at writeOffset plus the element's byte offset in ints, using the
    * state the setters left. Position gets three floats with the builder offset added, color gets
    * the packed int, UV index 0 gets two floats, any other UV index gets the overlay, and normal
    * gets the packed normal. Elements in the default case, such as padding, keep whatever the
    * buffer already held.
    */
   public void endVertex(double x, double y, double z) {
      if (BufferConfig.isDebugMode()) {
         BufferDebugger.ensureLayout(this);
      }

      if (writeOffset >= capacity - format.getVertexSize()) {
         growBuffer(2097152);
      }

      List<VertexElement> elements = format.getElements();

      for (int index = 0; index < elements.size(); ++index) {
         VertexElement element = elements.get(index);
         int offset = element.getOffset() >> 2;
         int fillPos = writeOffset + offset;
         switch (UsageSwitchMap.ORDINALS[element.getType().ordinal()]) {
            case 1:
               intBuffer.put(fillPos, Float.floatToRawIntBits((float) (x + offsetX)));
               intBuffer.put(fillPos + 1, Float.floatToRawIntBits((float) (y + offsetY)));
               intBuffer.put(fillPos + 2, Float.floatToRawIntBits((float) (z + offsetZ)));
               break;
            case 2:
               intBuffer.put(fillPos, color);
               break;
            case 3:
               if (element.getIndex() == 0) {
                  intBuffer.put(fillPos, Float.floatToRawIntBits((float) texU));
                  intBuffer.put(fillPos + 1, Float.floatToRawIntBits((float) texV));
               } else {
                  intBuffer.put(fillPos, overlay);
               }
               break;
            case 4:
               intBuffer.put(fillPos, normal);
               break;
            default:
               break;
         }
      }

      writeOffset += format.getVertexSize() >> 2;
      vertexCount += 1;
      if (BufferConfig.isDebugMode()) {
         BufferDebugger.writeStateToBuffer(this);
      }

   }

   /**
    * Red comes from bits 16-23, green from 8-15 and blue from 0-7; alpha becomes 255.
    */
   public void setColorFromRgb(int rgb) {
      setColorInt(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255);
   }

   public void setColorAlpha(int rgb, int alpha) {
      setRgbaInt(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, alpha);
   }

   /**
    * Stays in effect until the next begin.
    */
   public void disableColor() {
      colorDisabled = true;
   }

   /**
    * Each component is scaled by 127 and narrowed to a signed byte, with x in the low byte: (0, 1,
    * 0) packs to 127 << 8, and -1 becomes byte 0x81. The first call adds three normal bytes plus
    * one padding byte, so the normal fills a whole int.
    */
   public void setNormal(float x, float y, float z) {
      if (!format.hasNormals()) {
         VertexElement element = new VertexElement(0, VertexDataType.BYTE, VertexUsage.NORMAL, 3);
         format.addElement(element);
         element = new VertexElement(0, VertexDataType.UBYTE, VertexUsage.PADDING, 1);
         format.addElement(element);
      }

      normal = (byte) ((int) (x * 127.0F)) & 255 | ((byte) ((int) (y * 127.0F)) & 255) << 8 | ((byte) ((int) (z * 127.0F)) & 255) << 16;
   }

   /**
    * Writes the packed normal into the normal slot of each of the last four vertices and keeps it
    * as the current normal for later vertices.
    */
   public void setQuadNormal(float nx, float ny, float nz) {
      byte bx = (byte) ((int) (nx * 127.0F));
      byte by = (byte) ((int) (ny * 127.0F));
      byte bz = (byte) ((int) (nz * 127.0F));
      int step = format.getVertexSize() >> 2;
      int base = (vertexCount - 4) * step + format.getNormalOffset() / 4;
      normal = (bx & 255) | ((by & 255) << 8) | ((bz & 255) << 16);
      intBuffer.put(base, normal);
      intBuffer.put(base + step, normal);
      intBuffer.put(base + step * 2, normal);
      intBuffer.put(base + step * 3, normal);
   }

   /**
    * Applies only to later writes; vertices already stored keep the offset they were written with.
    */
   public void setOffset(double x, double y, double z) {
      offsetX = x;
      offsetY = y;
      offsetZ = z;
   }

   /**
    * Ends the build and returns the bytes written, writeOffset * 4, so 28 ints give 112. The byte
    * buffer is limited to that range only when vertices exist; an empty build leaves its position
    * and limit unchanged.
    */
   public int finish() {
      if (!building) {
         throw new IllegalStateException("Not building!");
      } else {
         building = false;
         if (vertexCount > 0) {
            byteBuffer.position(0);
            byteBuffer.limit((writeOffset * 4));
         }

         size = writeOffset * 4;
         return size;
      }
   }

   public int getSize() {
      return size;
   }

   public ByteBuffer getByteBuffer() {
      return byteBuffer;
   }

   public VertexFormat getFormat() {
      return format;
   }

   public int getVertexCount() {
      return vertexCount;
   }

   public int getDrawMode() {
      return drawMode;
   }

   /**
    * Applies one alpha-topped color int to the last four vertices, counting back 1 to 4 from the
    * end.
    */
   public void putPackedColors(int color) {
      for (int i = 0; i < 4; ++i) {
         setColorComponents(color, i + 1);
      }
   }

   public void putColorRgb4(float r, float g, float b) {
      for (int i = 0; i < 4; ++i) {
         setVertexColorRGB(r, g, b, i + 1);
      }
   }

   /**
    * Assigns the sprite to the last quad that has begun, vertexCount / 4 - 1, so with 8 vertices
    * that is quad 1.
    */
   public void setSprite(TextureSprite sprite) {
      if (quads != null) {
         int currentQuad = vertexCount / 4;
         quads[currentQuad - 1] = sprite;
      }
   }

   public void setCurrentQuad(TextureSprite quad) {
      if (quads != null) {
         currentQuad = quad;
      }
   }

   public boolean hasQuads() {
      if (quads != null)
         return true;
      return false;
   }

   // Draws the buffered quads grouped by sprite; the deferred sprite's quads are drawn last.
   public void compactQuads() {
      if (quads != null) {
         // visited is indexed by texture id, so it needs spriteCount + 1 slots.
         int spriteCount = BufferConfig.getRegistry().getAtlas().getSpriteCount();
         if (visited.length <= spriteCount)
            visited = new boolean[spriteCount + 1];

         Arrays.fill(visited, false);
         int currentQuad = 0;
         int skipEmpty = -1;
         int quadCount = vertexCount / 4;

         // drawSpriteRun returns the first quad after the run that began at i, and the loop
         // resumes there. Outside the translucent layer that call has already drawn every later
         // quad of the same sprite, and marking the texture visited skips them. In the translucent
         // layer only the first run is drawn and the texture stays unmarked.
         for (int i = 0; i < quadCount; ++i) {
            TextureSprite quad = quads[i];
            if (quad != null) {
               int index = quad.getTextureId();
               if (!visited[index]) {
                  // Deferred quads only have their first index noted here.
                  if (quad == SpriteDefaults.DEFERRED_SPRITE) {
                     if (skipEmpty < 0)
                        skipEmpty = i;
                  } else {
                     i = drawSpriteRun(quad, i) - 1;
                     currentQuad++;
                     if (layer != RenderLayer.TRANSLUCENT) {
                        visited[index] = true;
                     }
                  }
               }
            }
         }

         if (skipEmpty >= 0) {
            drawSpriteRun(SpriteDefaults.DEFERRED_SPRITE, skipEmpty);
            currentQuad++;
         }
      }
   }

   /**
    * Binds the sprite's texture (3553 is GL_TEXTURE_2D) and draws each maximal run of quads
    * holding exactly this sprite, starting at quadBase. With quads A, A, B, A from 0 outside the
    * translucent layer, quads 0-1 and then quad 3 are drawn, and 2 is returned as the index where
    * the first run ended.
    */
   private int drawSpriteRun(TextureSprite sprite, int quadBase) {
      GL11.glBindTexture(3553, sprite.textureId);
      int lowerCutoff = -1;
      int higherCutoff = -1;
      int quadCount = vertexCount / 4;

      for (int i = quadBase; i < quadCount; ++i) {
         TextureSprite quad = quads[i];
         if (quad == sprite) {
            if (lowerCutoff < 0)
               lowerCutoff = i;
         } else if (lowerCutoff >= 0) {
            drawRange(lowerCutoff, i);
            // In the translucent layer only the first run is drawn, and the scan stops at its end.
            if (layer == RenderLayer.TRANSLUCENT) {
               return i;
            }

            lowerCutoff = -1;
            if (higherCutoff < 0)
               higherCutoff = i;
         }
      }

      if (lowerCutoff >= 0) {
         drawRange(lowerCutoff, quadCount);
      }

      // When no other sprite follows, the quad count is returned, so the caller's loop ends.
      if (higherCutoff < 0)
         higherCutoff = quadCount;

      return higherCutoff;
   }

   /**
    * Converts a half-open quad range to vertices at four per quad, so quads 3 to 4 become first
    * vertex 12 with count 4.
    */
   private void drawRange(int lowerCutoff, int higherCutoff) {
      int count = higherCutoff - lowerCutoff;
      if (count > 0)
         GL11.glDrawArrays(drawMode, lowerCutoff * 4, count * 4);
   }

   /**
    * A null layer drops sprite tracking at once; a non-null layer affects the quads array only at
    * the next reset.
    */
   public void setLayer(RenderLayer layer) {
      this.layer = layer;
      if (layer == null) {
         quads = null;
         currentQuad = null;
      }
   }

   /**
    * Quads that fit in the buffer: buffer bytes divided by the bytes of four vertices, so 4096
    * bytes at 28 bytes per vertex gives 36.
    */
   private int getQuadCapacity() {
      return ((intBuffer.capacity() * 4) / (format.getVertexSize() * 4));
   }

   /**
    * Makes the same growth check that endVertex makes before writing.
    */
   public void ensureCapacity() {
      if(writeOffset >= capacity - format.getVertexSize()) {
         growBuffer(2097152);
      }
      
   }

   // Other spellings the callers use, each calling the member it stands for.

   public void startDrawingQuads() {
      beginQuads();
   }

   public void begin() {
      beginQuads();
   }

   /** Starts a build of quads in the given layout. */
   public void begin(VertexFormat format) {
      // The format is set after beginQuads because begin resets it to position only.
      beginQuads();
      setFormat(format);
   }

   public void popAttribs() {
      beginQuads();
   }

   public void startDrawing(int drawMode) {
      begin(drawMode);
   }

   public void setColorRGBA_F(float r, float g, float b, float a) {
      setColorRGBA(r, g, b, a);
   }

   public void setColorRGBA(int rgb, int alpha) {
      setColorAlpha(rgb, alpha);
   }

   public void addVertex(double x, double y, double z) {
      endVertex(x, y, z);
   }
}
