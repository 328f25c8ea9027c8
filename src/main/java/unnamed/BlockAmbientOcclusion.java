/*
 * Computes per-vertex ambient-occlusion brightness and packed light for one block face. calculate
 * samples the four side neighbours and up to four diagonal corners around the face, and averages
 * them into four corner values. It stores the results in brightness and colors, at slots picked by
 * CornerIndices. Bit 0 of the flags moves sampling one step out along the face direction. Bit 1,
 * when the orientation allows it, mixes the corner values per vertex using weights from
 * cornerDepths. Both arrays are overwritten on each call, so a caller reads them before the next
 * one.
 */
package unnamed;

import java.util.BitSet;

public class BlockAmbientOcclusion {
  /**
   * Per-vertex AO factors, one slot per face corner, filled by calculate.
   */
  final float[] brightness = new float[4];
  /**
   * Per-vertex packed light, holding two 8-bit channels in bits 16-23 and 0-7.
   */
  final int[] colors = new int[4];

  public BlockAmbientOcclusion(BlockRenderer renderer) {
  }

  public BlockAmbientOcclusion() {
  }

  public void calculate(
      BlockAccess world,
      Block state,
      BlockPos blockPos,
      Direction indices,
      float[] cornerDepths,
      BitSet bitSet) {
    // With bit 0 set, the neighbours are sampled around the block beyond the face instead of
    // around the block itself.
    BlockPos blockPos2 = bitSet.get(0) ? blockPos.offset(indices) : blockPos;
    Orientation adjacencyInfo = Orientation.forFacing(indices);
    BlockPos blockPos3 = blockPos2.offset(adjacencyInfo.adjacent[0]);
    BlockPos blockPos4 = blockPos2.offset(adjacencyInfo.adjacent[1]);
    BlockPos blockPos5 = blockPos2.offset(adjacencyInfo.adjacent[2]);
    BlockPos blockPos6 = blockPos2.offset(adjacencyInfo.adjacent[3]);
    // i to l are the packed light values of the four side neighbours, in the order of the
    // orientation's adjacent array; f, g, h and m below are their AO values in the same order.
    int i = state.getLightValue(world, blockPos3);
    int j = state.getLightValue(world, blockPos4);
    int k = state.getLightValue(world, blockPos5);
    int l = state.getLightValue(world, blockPos6);
    float f =
        BlockRenderer.normalize(
            world.getBlockState(blockPos3).getBlock().getAmbientOcclusionLightValue());
    float g =
        BlockRenderer.normalize(
            world.getBlockState(blockPos4).getBlock().getAmbientOcclusionLightValue());
    float h =
        BlockRenderer.normalize(
            world.getBlockState(blockPos5).getBlock().getAmbientOcclusionLightValue());
    float m =
        BlockRenderer.normalize(
            world.getBlockState(blockPos6).getBlock().getAmbientOcclusionLightValue());
    // Each flag tells whether the block one step out along the face from a side neighbour is
    // translucent.
    boolean bl = world.getBlockState(blockPos3.offset(indices)).getBlock().isTranslucent();
    boolean bl2 = world.getBlockState(blockPos4.offset(indices)).getBlock().isTranslucent();
    boolean bl3 = world.getBlockState(blockPos5.offset(indices)).getBlock().isTranslucent();
    boolean bl4 = world.getBlockState(blockPos6.offset(indices)).getBlock().isTranslucent();
    float n;
    int o;

    // A diagonal corner is read only when one of its two bordering sides is open. Otherwise its AO
    // and light fall back to the side's own values (blockPos3 here and in the next block,
    // blockPos4 in the two after).
    if (bl3 || bl) {
      BlockPos blockPos7 = blockPos3.offset(adjacencyInfo.adjacent[2]);
      n =
          BlockRenderer.normalize(
              world.getBlockState(blockPos7).getBlock().getAmbientOcclusionLightValue());
      o = state.getLightValue(world, blockPos7);
    } else {
      n = f;
      o = i;
    }

    float p;
    int q;

    if (bl4 || bl) {
      BlockPos blockPos8 = blockPos3.offset(adjacencyInfo.adjacent[3]);
      p =
          BlockRenderer.normalize(
              world.getBlockState(blockPos8).getBlock().getAmbientOcclusionLightValue());
      q = state.getLightValue(world, blockPos8);
    } else {
      p = f;
      q = i;
    }

    float r;
    int s;

    if (bl3 || bl2) {
      BlockPos blockPos9 = blockPos4.offset(adjacencyInfo.adjacent[2]);
      r =
          BlockRenderer.normalize(
              world.getBlockState(blockPos9).getBlock().getAmbientOcclusionLightValue());
      s = state.getLightValue(world, blockPos9);
    } else {
      r = g;
      s = j;
    }

    float t;
    int u;

    if (bl4 || bl2) {
      BlockPos blockPos10 = blockPos4.offset(adjacencyInfo.adjacent[3]);
      t =
          BlockRenderer.normalize(
              world.getBlockState(blockPos10).getBlock().getAmbientOcclusionLightValue());
      u = state.getLightValue(world, blockPos10);
    } else {
      t = g;
      u = j;
    }

    // The centre light comes from the block beyond the face when sampling is shifted or when that
    // block is not a full cube; otherwise the block's own light is used.
    int v = state.getLightValue(world, blockPos);

    if (bitSet.get(0) || !world.getBlockState(blockPos.offset(indices)).getBlock().isFullCube()) {
      v = state.getLightValue(world, blockPos.offset(indices));
    }

    // w is the AO value of the block at the centre, beyond the face when bit 0 is set.
    float w =
        bitSet.get(0)
            ? BlockRenderer.normalize(
                world.getBlockState(blockPos2).getBlock().getAmbientOcclusionLightValue())
            : BlockRenderer.normalize(
                world.getBlockState(blockPos).getBlock().getAmbientOcclusionLightValue());
    // Decides which of the four output slots each corner result is written to for this face.
    CornerIndices cornerIndices = CornerIndices.fromIndex(indices);

    // Weighted path: every vertex receives all four corner averages, each weighted by the product
    // of two cornerDepths entries picked by the orientation's tables.
    if (bitSet.get(1) && adjacencyInfo.enabled) {
      // Each corner average is the mean of two sides, their diagonal and the centre. For example,
      // m=0.2, f=1.0, p=0.6 and w=1.0 give (0.2+1.0+0.6+1.0)*0.25 = 0.7.
      float x = (m + f + p + w) * 0.25F;
      float y = (h + f + n + w) * 0.25F;
      float z = (h + g + r + w) * 0.25F;
      float aa = (m + g + t + w) * 0.25F;
      float ab =
          cornerDepths[adjacencyInfo.rotatedClockwise[0].axisDirection]
              * cornerDepths[adjacencyInfo.rotatedClockwise[1].axisDirection];
      float ac =
          cornerDepths[adjacencyInfo.rotatedClockwise[2].axisDirection]
              * cornerDepths[adjacencyInfo.rotatedClockwise[3].axisDirection];
      float ad =
          cornerDepths[adjacencyInfo.rotatedClockwise[4].axisDirection]
              * cornerDepths[adjacencyInfo.rotatedClockwise[5].axisDirection];
      float ae =
          cornerDepths[adjacencyInfo.rotatedClockwise[6].axisDirection]
              * cornerDepths[adjacencyInfo.rotatedClockwise[7].axisDirection];
      float af =
          cornerDepths[adjacencyInfo.rotatedCounterClockwise[0].axisDirection]
              * cornerDepths[adjacencyInfo.rotatedCounterClockwise[1].axisDirection];
      float ag =
          cornerDepths[adjacencyInfo.rotatedCounterClockwise[2].axisDirection]
              * cornerDepths[adjacencyInfo.rotatedCounterClockwise[3].axisDirection];
      float ah =
          cornerDepths[adjacencyInfo.rotatedCounterClockwise[4].axisDirection]
              * cornerDepths[adjacencyInfo.rotatedCounterClockwise[5].axisDirection];
      float ai =
          cornerDepths[adjacencyInfo.rotatedCounterClockwise[6].axisDirection]
              * cornerDepths[adjacencyInfo.rotatedCounterClockwise[7].axisDirection];
      float aj =
          cornerDepths[adjacencyInfo.flippedHorizontal[0].axisDirection]
              * cornerDepths[adjacencyInfo.flippedHorizontal[1].axisDirection];
      float ak =
          cornerDepths[adjacencyInfo.flippedHorizontal[2].axisDirection]
              * cornerDepths[adjacencyInfo.flippedHorizontal[3].axisDirection];
      float al =
          cornerDepths[adjacencyInfo.flippedHorizontal[4].axisDirection]
              * cornerDepths[adjacencyInfo.flippedHorizontal[5].axisDirection];
      float am =
          cornerDepths[adjacencyInfo.flippedHorizontal[6].axisDirection]
              * cornerDepths[adjacencyInfo.flippedHorizontal[7].axisDirection];
      float an =
          cornerDepths[adjacencyInfo.flippedVertical[0].axisDirection]
              * cornerDepths[adjacencyInfo.flippedVertical[1].axisDirection];
      float ao =
          cornerDepths[adjacencyInfo.flippedVertical[2].axisDirection]
              * cornerDepths[adjacencyInfo.flippedVertical[3].axisDirection];
      float ap =
          cornerDepths[adjacencyInfo.flippedVertical[4].axisDirection]
              * cornerDepths[adjacencyInfo.flippedVertical[5].axisDirection];
      float aq =
          cornerDepths[adjacencyInfo.flippedVertical[6].axisDirection]
              * cornerDepths[adjacencyInfo.flippedVertical[7].axisDirection];
      // A vertex whose weights come out as 1, 0, 0, 0 takes x unchanged.
      brightness[cornerIndices.first] = x * ab + y * ac + z * ad + aa * ae;
      brightness[cornerIndices.second] = x * af + y * ag + z * ah + aa * ai;
      brightness[cornerIndices.third] = x * aj + y * ak + z * al + aa * am;
      brightness[cornerIndices.fourth] = x * an + y * ao + z * ap + aa * aq;
      // Corner lights are blended first, then re-weighted per vertex with the same weights used
      // for brightness, so light and AO stay in step.
      int ar = blend(l, i, q, v);
      int as = blend(k, i, o, v);
      int at = blend(k, j, s, v);
      int au = blend(l, j, u, v);
      colors[cornerIndices.first] = blendWeighted(ar, as, at, au, ab, ac, ad, ae);
      colors[cornerIndices.second] = blendWeighted(ar, as, at, au, af, ag, ah, ai);
      colors[cornerIndices.third] = blendWeighted(ar, as, at, au, aj, ak, al, am);
      colors[cornerIndices.fourth] = blendWeighted(ar, as, at, au, an, ao, ap, aq);
    } else {
      // Unweighted path: each vertex takes exactly one corner average and one blended corner
      // light.
      float r2 = (m + f + p + w) * 0.25F;
      float r3 = (h + f + n + w) * 0.25F;
      float r4 = (h + g + r + w) * 0.25F;
      float r5 = (m + g + t + w) * 0.25F;
      colors[cornerIndices.first] = blend(l, i, q, v);
      colors[cornerIndices.second] = blend(k, i, o, v);
      colors[cornerIndices.third] = blend(k, j, s, v);
      colors[cornerIndices.fourth] = blend(l, j, u, v);
      brightness[cornerIndices.first] = r2;
      brightness[cornerIndices.second] = r3;
      brightness[cornerIndices.third] = r4;
      brightness[cornerIndices.fourth] = r5;
    }
  }

  // Averages four packed light values; zero entries are replaced by the last one.
  private int blend(int a, int b, int c, int d) {
    // A zero input is replaced by the centre value d, so an unlit neighbour does not pull the
    // average down.
    if (a == 0) {
      a = d;
    }

    if (b == 0) {
      b = d;
    }

    if (c == 0) {
      c = d;
    }

    // Both channels are averaged in one addition. With a=0 (becomes d=0x00100010) and
    // b=c=0x00F000F0, the sum is 0x02000200, shifted to 0x00800080. Four low bytes add to at most
    // 0x3FC, so the low sum stays clear of bit 16.
    return a + b + c + d >> 2 & 0xFF00FF;
  }

  // Weights both packed light channels (bits 16-23 and 0-7) separately.
  private int blendWeighted(int a, int b, int c, int d, float f, float g, float h, float i) {
    // Each channel is summed with the float weights, truncated to int and masked to 8 bits. With
    // weights 0.25 each, this equals a plain average of the four channels.
    int j = (int) ((a >> 16 & 0xFF) * f + (b >> 16 & 0xFF) * g + (c >> 16 & 0xFF) * h + (d >> 16 & 0xFF) * i)
        & 0xFF;
    int k = (int) ((a & 0xFF) * f + (b & 0xFF) * g + (c & 0xFF) * h + (d & 0xFF) * i) & 0xFF;
    return j << 16 | k;
  }
}
