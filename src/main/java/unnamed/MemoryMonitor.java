/*
 * Records one sample per call of frame time and seven tracker values into 512-slot ring buffers
 * while debug info and the lagometer are both on. It draws them as coloured vertical lines along
 * the bottom of the screen, together with an estimated heap allocation rate in MB/s. recordSample
 * must run before renderGraph draws anything, because it caches the settings that renderGraph
 * checks. renderGraph times its own work into overheadNanos, which the next recordSample subtracts
 * from that frame's delta.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class MemoryMonitor {
   /**
    * Cached on the first recordSample call; renderGraph returns early while options is still null.
    */
   private static GameClient gameContext;
   private static GameSettings options;
   private static Profiler screenInfo;
   public static boolean sampling = false;
   /**
    * Each tracker's value is copied into its own array once per sample and then reset, so a slot
    * holds only what was counted since the previous sample.
    */
   public static SampleTracker allocationTracker = new SampleTracker();
   public static SampleTracker cpuTracker = new SampleTracker();
   public static SampleTracker gcTracker = new SampleTracker();
   public static SampleTracker threadTracker = new SampleTracker();
   public static SampleTracker classTracker = new SampleTracker();
   public static SampleTracker fileTracker = new SampleTracker();
   public static SampleTracker networkTracker = new SampleTracker();
   /**
    * Every array has 512 slots, a power of two, which the mask in recordSample relies on.
    */
   private static long[] deltaTimes = new long[512];
   private static long[] allocationSamples = new long[512];
   private static long[] cpuSamples = new long[512];
   private static long[] gcSamples = new long[512];
   private static long[] threadSamples = new long[512];
   private static long[] classSamples = new long[512];
   private static long[] fileSamples = new long[512];
   private static long[] networkSamples = new long[512];
   /**
    * True for slots whose sample saw the used heap fall.
    */
   private static boolean[] sampleFlags = new boolean[512];
   /**
    * Grows without bound and is masked on use, so it also marks the oldest slot, the one written
    * next.
    */
   private static int sampleIndex = 0;
   /**
    * -1 means there is no previous timestamp yet.
    */
   private static long lastSampleNanos = -1L;
   private static long overheadNanos = 0L;
   /**
    * The fields from here to peakRate describe the current heap-growth window: when it started,
    * the heap at its start, its length so far, and growth since the start.
    */
   private static long startMillis = System.currentTimeMillis();
   private static long baselineHeap = usedHeapBytes();
   private static long lastMillis = startMillis;
   private static long previousHeap = baselineHeap;
   private static long elapsedMillis = 1L;
   private static long heapDelta = 0L;
   private static int peakRate = 0;

   /**
    * A fall in used heap closes the window and starts a new one from the current heap; otherwise
    * the window is extended. Returns true only when a window closed.
    */
   public static boolean sampleMemory() {
      long currentTimeMillis = System.currentTimeMillis();
      long usedHeap = usedHeapBytes();
      boolean sampled = false;
      if (usedHeap < previousHeap) {
         // Megabytes grown divided by seconds elapsed, e.g. 50,000,000 bytes over 2000 ms gives 50
         // / 2 = 25 MB/s. After a reset both values are 0, so two falls in a row give 0/0, which
         // is NaN and casts to 0.
         int rate = ((int)(heapDelta / 1000000.0 / (elapsedMillis / 1000.0)));
         // Only positive rates replace peakRate, so it holds the last positive rate, not the
         // largest.
         if (rate > 0) {
            peakRate = rate;
         }

         startMillis = currentTimeMillis;
         baselineHeap = usedHeap;
         elapsedMillis = 0L;
         heapDelta = 0L;
         sampled = true;
      } else {
         elapsedMillis = currentTimeMillis - startMillis;
         heapDelta = usedHeap - baselineHeap;
      }

      lastMillis = currentTimeMillis;
      previousHeap = usedHeap;
      return sampled;
   }

   private static long usedHeapBytes() {
      Runtime runtime = Runtime.getRuntime();
      return runtime.totalMemory() - runtime.freeMemory();
   }

   /**
    * Writes one slot per call after the first while both flags are on; turning either flag off
    * stops sampling and forgets the timestamp.
    */
   public static void recordSample() {
      if (gameContext == null) {
         gameContext = GameClient.getInstance();
         options = gameContext.gameSettings;
         screenInfo = gameContext.profiler;
      }

      if (options.showDebugInfo && options.showLagometer) {
         sampling = true;
         long nanoTime = System.nanoTime();
         // The first call only sets the timestamp, so no delta is measured from -1.
         if (lastSampleNanos == -1L) {
            lastSampleNanos = nanoTime;
         } else {
            // Masking wraps the index into the ring, e.g. sampleIndex 515 gives 515 & 511 = 3.
            int i = sampleIndex & deltaTimes.length - 1;
            sampleIndex++;
            boolean sampled = sampleMemory();
            deltaTimes[i] = nanoTime - lastSampleNanos - overheadNanos;
            allocationSamples[i] = allocationTracker.value;
            cpuSamples[i] = cpuTracker.value;
            gcSamples[i] = gcTracker.value;
            threadSamples[i] = threadTracker.value;
            classSamples[i] = classTracker.value;
            fileSamples[i] = fileTracker.value;
            networkSamples[i] = networkTracker.value;
            sampleFlags[i] = sampled;
            allocationTracker.reset();
            cpuTracker.reset();
            classTracker.reset();
            threadTracker.reset();
            gcTracker.reset();
            fileTracker.reset();
            networkTracker.reset();
            // Read again after the bookkeeping so this method's own cost is left out of the next
            // delta.
            lastSampleNanos = System.nanoTime();
         }
      } else {
         sampling = false;
         // Clearing the timestamp keeps the gap while disabled from being recorded as one long
         // frame.
         lastSampleNanos = -1L;
      }
   }

   public static void renderGraph(ScaledDisplay resolution) {
      if (options == null || !options.showLagometer) {
         return;
      }
      long nanoTime = System.nanoTime();
      GlStateManager.clear(256);
      GlStateManager.matrixMode(5889);
      GlStateManager.pushMatrix();
      GlStateManager.enableColorMaterial();
      GlStateManager.loadIdentity();
      // The projection runs top 0 to bottom displayHeight, so y is in pixels and grows downward;
      // the translate to -2000 places z 0 inside the 1000 to 3000 depth range.
      GlStateManager.ortho(0.0, gameContext.displayWidth, gameContext.displayHeight, 0.0, 1000.0, 3000.0);
      GlStateManager.matrixMode(5888);
      GlStateManager.pushMatrix();
      GlStateManager.loadIdentity();
      GlStateManager.translate(0.0F, 0.0F, -2000.0F);
      GL11.glLineWidth(1.0F);
      GlStateManager.disableTextureUnitFlag();
      Tessellator tessellator = Tessellator.getInstance();
      VertexBuilder worldRenderer = tessellator.getTessellatorHolder();
      // mode 1: GL_LINES, one vertical line per sample
      worldRenderer.begin(1);
      for(int i = 0; i < deltaTimes.length; ++i) {
         // Age-based brightness: the oldest slot (i == sampleIndex) gives 0 and the newest gives
         // 511 * 100 / 512 = 99, so after adding 155 shades run from 155 to 254.
         int i1 = (i - sampleIndex & deltaTimes.length - 1) * 100 / deltaTimes.length;
         i1 += 155;
         float f = (float)gameContext.displayHeight;
         long l = 0L;
         // Samples where the heap fell draw only the frame-time bar, in orange.
         if (sampleFlags[i]) {
            drawBar(i, deltaTimes[i], i1, i1 / 2, 0, f, worldRenderer);
         } else {
            drawBar(i, deltaTimes[i], i1, i1, i1, f, worldRenderer);
            // Each tracker bar starts where the previous one ended, so the bars stack upward; a
            // bar too short to draw returns 0 and leaves the base unchanged.
            float f1 = f - drawBar(i, networkSamples[i], i1 / 2, i1 / 2, i1 / 2, f, worldRenderer);
            float f2 = f1 - drawBar(i, fileSamples[i], 0, i1, 0, f1, worldRenderer);
            float f3 = f2 - drawBar(i, classSamples[i], i1, i1, 0, f2, worldRenderer);
            float f4 = f3 - drawBar(i, threadSamples[i], i1, 0, 0, f3, worldRenderer);
            float f5 = f4 - drawBar(i, gcSamples[i], i1, 0, i1, f4, worldRenderer);
            float f6 = f5 - drawBar(i, cpuSamples[i], 0, 0, i1, f5, worldRenderer);
            float f7 = f6 - drawBar(i, allocationSamples[i], 0, i1, i1, f6, worldRenderer);
         }
      }

      tessellator.draw();
      GlStateManager.matrixMode(5889);
      GlStateManager.popMatrix();
      GlStateManager.matrixMode(5888);
      GlStateManager.popMatrix();
      GlStateManager.enableTexture2D();
      // fade falls from 1 to 0 during the first second of the current heap window, shifting the
      // text colour from (255,155,20) to (170,100,10).
      float fade = MathHelper.clamp(1.0F - (float)((System.currentTimeMillis() - startMillis) / 1000.0), 0.0F, 1.0F);
      int i = (int)(170.0F + fade * 85.0F) << 16 | (int)(100.0F + fade * 55.0F) << 8 | (int)(10.0F + fade * 10.0F);
      // Just right of the graph, which covers display x 0 to 511, converted to scaled GUI units.
      int i1 = 512 / resolution.getScale() + 2;
      int i2 = gameContext.displayHeight / resolution.getScale() - 4 - 4;
      HudRenderer gui = gameContext.ingameGUI;
      gui.drawRect(i1 - 1, i2 - 1, i1 + 50, i2 + 9 + 1, -1605349296);
      gameContext.fontRenderer.drawString((new StringBuilder(" ")).append(peakRate).append(" MB/s").toString(), i1, i2, i);
      // Read by the next recordSample so drawing time is not counted as frame time.
      overheadNanos = System.nanoTime() - nanoTime;
   }

   /**
    * Draw a vertical bar for a sample metric.
    * 
    * @param i Horizontal pixel position
    * @param l Sample value
    * @param i1 Red color component
    * @param i2 Green color component
    * @param i3 Blue color component
    * @param f Base position on the vertical axis
    * @param worldRenderer Renderer the bar's vertices are added to
    * @return The bar height in pixels, or 0 if the bar was too short to draw.
    */
   private static long drawBar(int i, long l, int i1, int i2, int i3, float f, VertexBuilder worldRenderer) {
      // One pixel per 200,000 units, e.g. a 16,600,000 ns frame gives 83 px; a bar under 3 px is
      // skipped.
      long l1 = l / 200000L;
      if (l1 < 3L) {
         return 0L;
      } else {
         worldRenderer.setRgbaInt(i1, i2, i3, 255);
         // The 0.5 offsets centre the line on the pixel column; it runs from f up to f minus the
         // height.
         worldRenderer.endVertex((double)((float)i + 0.5F), (double)(f - (float)l1 + 0.5F), 0.0D);
         worldRenderer.endVertex((double)((float)i + 0.5F), (double)(f + 0.5F), 0.0D);
         return l1;
      }
   }

   /**
    * Returns true if samples are currently being recorded.
    * 
    * @return True if samples are currently being recorded.
    */
   public static boolean isSampling() {
      return sampling;
   }
}
