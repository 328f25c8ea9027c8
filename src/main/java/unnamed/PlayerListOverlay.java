/*
 * Draws the in-game player list: an optional header, a grid of sorted player entries with heads,
 * names, scores and ping icons, and an optional footer. The entries come from the connection's
 * player info map, sorted by the shared static ordering that also backs getSortedPlayers.
 * renderPlayerList first measures every name and score, then fixes the grid, box and column sizes,
 * and then draws top to bottom, calling renderScoreValue and renderPing for each cell. setVisible
 * stamps the moment the list opens, and renderScoreValue compares that stamp with each entry to
 * reset its heart animation once per opening.
 */
package unnamed;

import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.List;

public class PlayerListOverlay extends Gui {
   private static final Ordering<PlayerListEntry> ordering = Ordering.from(new EntryComparator(null));
   private final GameClient gui;
   private final HudRenderer settings;
   /**
    * Despite its name, the text here is wrapped into the footer lines drawn below the grid.
    */
   private ChatComponent objective;
   private ChatComponent header;
   /**
    * Time the list last went from hidden to shown; entries whose render visibility id differs have
    * not been drawn since that opening.
    */
   private long heartTimestamp;
   private boolean visible;

   public PlayerListOverlay(GameClient client, HudRenderer settings) {
      this.gui = client;
      this.settings = settings;
   }

   public String getDisplayName(PlayerListEntry entry) {
      return entry.getDisplayName() != null
         ? entry.getDisplayName().getFormattedText()
         : Team.formatPlayerName(entry.getTexturesInfo(), entry.getProfile().getName());
   }

   public void setVisible(boolean visible) {
      // The stamp changes only on a hidden-to-shown transition, so repeated calls with true while
      // open keep the heart state running.
      if (visible && !this.visible) {
         this.heartTimestamp = GameClient.getSystemTime();
      }

      this.visible = visible;
   }

   public static List<Player> getSortedPlayers() {
      ClientConnection connection = GameClient.getClient()
         .player
         .connection;
      List<Player> list = new ArrayList<>();

      // Each non-null entry is looked up in the world by its profile name, so the result follows
      // the list order.
      for (PlayerListEntry networkPlayerInfo : ordering.sortedCopy(connection.getPlayerInfoMap())) {
         if (networkPlayerInfo != null) {
            list.add(GameClient.getInstance().world.getPlayerByName(networkPlayerInfo.profile.getName()));
         }
      }

      return list;
   }

   public void renderPlayerList(int width, Scoreboard scoreboard, ScoreObjective objective) {
      ClientConnection connection = gui.player.connection;
      List<PlayerListEntry> list = ordering.sortedCopy(connection.getPlayerInfoMap());
      int nameWidth = 0;
      int scoreWidth = 0;

      // Measures the widest name and, for non-heart objectives, the widest score text so that
      // every column can share one width.
      for (PlayerListEntry networkPlayerInfo : list) {
         nameWidth = Math.max(nameWidth, gui.fontRenderer.getStringWidth(this.getDisplayName(networkPlayerInfo)));
         if (objective != null && objective.getRenderType() != ScoreRenderType.HEARTS) {
            scoreWidth = Math.max(scoreWidth, gui.fontRenderer.getStringWidth(" " + scoreboard.getScore(networkPlayerInfo.getProfile().getName(), objective).getScorePoints()));
         }
      }

      // At most 80 entries are shown; any beyond that are still measured above but never drawn.
      List<PlayerListEntry> shown = list.subList(0, Math.min(list.size(), 80));
      int count = shown.size();
      int rows = count;

      // add columns until no column holds more than 20 rows
      int columns;
      // For example, with 45 entries: 45 rows gives 2 columns and (45+1)/2 = 23 rows, which is
      // still over 20, so 3 columns and (45+2)/3 = 15 rows.
      for (columns = 1; rows > 20; rows = (count + columns - 1) / columns) {
         columns++;
      }

      // Heads are drawn only on an integrated server or an encrypted connection; otherwise the
      // 9-pixel head slot is dropped from the width.
      boolean showHeads = gui.isIntegratedServerRunning() || gui.getNetHandler().getNetworkManager().isEncrypted();
      int scoreColumnWidth;
      if (objective != null) {
         if (objective.getRenderType() == ScoreRenderType.HEARTS) {
            scoreColumnWidth = 90;
         } else {
            scoreColumnWidth = scoreWidth;
         }
      } else {
         scoreColumnWidth = 0;
      }

      // Per-column width is head + name + score + 13 padding, with the whole grid capped at width
      // - 50. With heads, names of 60 and scores of 20 in 3 columns, that is 3 * 102 = 306; on a
      // 400-wide screen the cap is 350, so each column is 102.
      int columnWidth = Math.min(columns * ((showHeads ? 9 : 0) + nameWidth + scoreColumnWidth + 13), width - 50) / columns;

      // Left edge of the grid, centring the columns plus their 5-pixel gaps on the screen.
      int attributesY = width / 2 - (columnWidth * columns + (columns - 1) * 5) / 2;
      int y = 10;
      // The background box starts at the grid width and widens to fit the longest header or footer
      // line.
      int boxWidth = columnWidth * columns + (columns - 1) * 5;
      List<String> headerLines = null;
      List<String> footerLines = null;
      if (this.header != null) {
         headerLines = gui.fontRenderer.wrapLines(this.header.getFormattedText(), width - 50);

         for (String line : headerLines) {
            boxWidth = Math.max(boxWidth, gui.fontRenderer.getStringWidth(line));
         }
      }

      if (this.objective != null) {
         footerLines = gui.fontRenderer.wrapLines(this.objective.getFormattedText(), width - 50);

         for (String line : footerLines) {
            boxWidth = Math.max(boxWidth, gui.fontRenderer.getStringWidth(line));
         }
      }

      if (headerLines != null) {
         drawRect(width / 2 - boxWidth / 2 - 1, y - 1, width / 2 + boxWidth / 2 + 1, y + headerLines.size() * gui.fontRenderer.fontHeight, Integer.MIN_VALUE);

         for (String line : headerLines) {
            int lineWidth = gui.fontRenderer.getStringWidth(line);
            gui.fontRenderer
               .drawStringWithShadow(line, (float)(width / 2 - lineWidth / 2), (float)y, -1);
            y += gui.fontRenderer.fontHeight;
         }

         // Leaves a one-pixel gap between the header box and the grid box.
         y++;
      }

      drawRect(width / 2 - boxWidth / 2 - 1, y - 1, width / 2 + boxWidth / 2 + 1, y + rows * 9, Integer.MIN_VALUE);

      for (int index = 0; index < count; index++) {
         // Entries fill each column top to bottom before moving to the next column.
         int column = index / rows;
         int row = index % rows;
         int x = attributesY + column * columnWidth + column * 5;
         int rowY = y + row * 9;
         drawRect(x, rowY, x + columnWidth, rowY + 8, 553648127);
         // GL colour and blend state are set for every cell, before text and textures are drawn
         // over its background.
         GlStateCache.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         GlStateCache.enableAlphaTest();
         GlStateCache.enableBlend();
         GlStateCache.blendFuncSeparate(770, 771, 1, 0);
         if (index < shown.size()) {
            PlayerListEntry playerInfo = shown.get(index);
            String name = this.getDisplayName(playerInfo);
            if (showHeads) {
               gui.getTextureManager().bindTexture(playerInfo.getSkinTexture());
               // face from the skin, then the hat layer if the player wears it
               Gui.drawScaledTexture(x, rowY, 8.0F, 8.0F, 8, 8, 8, 8, 64.0F, 64.0F);
               Player player = gui.world.getPlayerByUuid(playerInfo.getProfile().getId());
               if (player != null && player.isWearing(PlayerPart.HAT)) {
                  Gui.drawScaledTexture(x, rowY, 40.0F, 8.0F, 8, 8, 8, 8, 64.0F, 64.0F);
               }

               // Shifts the name past the head; renderPing later subtracts this back out so the
               // ping icon still lines up with the column edge.
               x += 9;
            }

            if (playerInfo.getGameType() == GameType.SPECTATOR) {
               name = ChatColor.ITALIC + name;
               gui.fontRenderer.drawStringWithShadow(name, (float)x, (float)rowY, -1862270977);
            } else {
               gui.fontRenderer.drawStringWithShadow(name, (float)x, (float)rowY, -1);
            }

            // Spectators get no score; the score column starts just past the widest name, and
            // columns of 5 pixels or less are skipped.
            if (objective != null && playerInfo.getGameType() != GameType.SPECTATOR) {
               int scoreStart = x + nameWidth + 1;
               int scoreEnd = scoreStart + scoreColumnWidth;
               if (scoreEnd - scoreStart > 5) {
                  this.renderScoreValue(objective, rowY, playerInfo.getProfile().getName(), scoreStart, scoreEnd, playerInfo);
               }
            }

            this.renderPing(columnWidth, x - (showHeads ? 9 : 0), rowY, playerInfo);
         }
      }

      if (footerLines != null) {
         y = y + rows * 9 + 1;
         drawRect(
            width / 2 - boxWidth / 2 - 1, y - 1, width / 2 + boxWidth / 2 + 1, y + footerLines.size() * gui.fontRenderer.fontHeight, Integer.MIN_VALUE
         );

         for (String line : footerLines) {
            int lineWidth = gui.fontRenderer.getStringWidth(line);
            gui.fontRenderer.drawStringWithShadow(line, (float)(width / 2 - lineWidth / 2), (float)y, -1);
            y += gui.fontRenderer.fontHeight;
         }
      }
   }

   /**
    * The icon is drawn 11 pixels in from the right edge of a column that is mpIn wide and starts
    * at x.
    */
   protected void renderPing(int mpIn, int x, int y, PlayerListEntry networkPlayerInfoIn) {
      GlStateCache.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      gui.getTextureManager().bindTexture(icons);
      int column = 0;
      int row = 0;

      // pick the signal-bar icon for the response time; negative means unknown
      int pingLevel;
      // Higher values pick lower rows of the icon sheet; for example, 200 gives level 1, so the
      // source v is 176 + 8 = 184.
      if (networkPlayerInfoIn.getPosition() < 0) {
         pingLevel = 5;
      } else if (networkPlayerInfoIn.getPosition() < 150) {
         pingLevel = 0;
      } else if (networkPlayerInfoIn.getPosition() < 300) {
         pingLevel = 1;
      } else if (networkPlayerInfoIn.getPosition() < 600) {
         pingLevel = 2;
      } else if (networkPlayerInfoIn.getPosition() < 1000) {
         pingLevel = 3;
      } else {
         pingLevel = 4;
      }

      // Raises the depth so the icon draws over the cell's text, then restores it so later draws
      // are not lifted too.
      this.zLevel += 100.0F;
      this.drawTexturedModalRect(mpIn + x - 11, y, 0 + column * 10, 176 + pingLevel * 8, 10, 8);
      this.zLevel -= 100.0F;
   }

   private void renderScoreValue(
      ScoreObjective objective, int y, String name, int x1, int x2, PlayerListEntry networkPlayerInfoIn
   ) {
      int score = objective.getScoreboard().getScore(name, objective).getScorePoints();
      if (objective.getRenderType() == ScoreRenderType.HEARTS) {
         gui.getTextureManager().bindTexture(icons);
         // Only on an entry already drawn in this opening does a score change start a blink: 20
         // ticks for a drop, 10 for a rise.
         if (this.heartTimestamp == networkPlayerInfoIn.getRenderVisibilityId()) {
            if (score < networkPlayerInfoIn.getLastHealth()) {
               networkPlayerInfoIn.setLastHealthTime(GameClient.getSystemTime());
               networkPlayerInfoIn.setHealthBlinkTime(this.settings.getUpdateCounter() + 20);
            } else if (score > networkPlayerInfoIn.getLastHealth()) {
               networkPlayerInfoIn.setLastHealthTime(GameClient.getSystemTime());
               networkPlayerInfoIn.setHealthBlinkTime(this.settings.getUpdateCounter() + 10);
            }
         }

         // After more than a second without change, or on the first draw since opening, the shown
         // health catches up to the score and the change timer restarts.
         if (GameClient.getSystemTime() - networkPlayerInfoIn.getLastHealthTime() > 1000L || this.heartTimestamp != networkPlayerInfoIn.getRenderVisibilityId()) {
            networkPlayerInfoIn.setLastHealth(score);
            networkPlayerInfoIn.setDisplayHealth(score);
            networkPlayerInfoIn.setLastHealthTime(GameClient.getSystemTime());
         }

         networkPlayerInfoIn.setRenderVisibilityId(this.heartTimestamp);
         networkPlayerInfoIn.setLastHealth(score);
         // Hearts cover the higher of the score and the shown health. For score 13 and shown 17,
         // that is ceil(17 / 2.0) = 9 filled slots, while the row is max(6, max(8, 10)) = 10 slots
         // long because of the integer halving.
         int fullHearts = MathUtil.ceil(Math.max(score, networkPlayerInfoIn.getDisplayHealth()) / 2.0F);
         int maxHearts = Math.max(MathUtil.ceil(score / 2), Math.max(MathUtil.ceil(networkPlayerInfoIn.getDisplayHealth() / 2), 10));
         // hearts flash on odd three-tick phases while the blink time lasts
         boolean blinking = networkPlayerInfoIn.getHealthBlinkTime() > this.settings.getUpdateCounter()
            && (networkPlayerInfoIn.getHealthBlinkTime() - this.settings.getUpdateCounter()) / 3L % 2L == 1L;
         if (fullHearts > 0) {
            // Spacing shrinks to fit the score column, capped at 9; a width of 90 gives 86 / 10 =
            // 8.6 per heart.
            float heartSpacing = Math.min((float)(x2 - x1 - 4) / maxHearts, 9.0F);
            if (heartSpacing > 3.0F) {
               // Empty slots are drawn from the filled count to the end of the row; the filled
               // slots below get the same background first.
               for (int heart = fullHearts; heart < maxHearts; heart++) {
                  this.drawTexturedRectAt(x1 + heart * heartSpacing, y, blinking ? 25 : 16, 0, 9, 9);
               }

               for (int heart = 0; heart < fullHearts; heart++) {
                  this.drawTexturedRectAt(x1 + heart * heartSpacing, y, blinking ? 25 : 16, 0, 9, 9);
                  if (blinking) {
                     // While blinking, the shown health is overlaid with full and half icons, so
                     // the change stays visible under the current score.
                     if (heart * 2 + 1 < networkPlayerInfoIn.getDisplayHealth()) {
                        this.drawTexturedRectAt(x1 + heart * heartSpacing, y, 70, 0, 9, 9);
                     }

                     if (heart * 2 + 1 == networkPlayerInfoIn.getDisplayHealth()) {
                        this.drawTexturedRectAt(x1 + heart * heartSpacing, y, 79, 0, 9, 9);
                     }
                  }

                  // Slot i is full when 2i + 1 is below the score and half when it equals it; for
                  // score 13, slots 0 to 5 are full and slot 6 is half. From slot index 10 up, a
                  // different texture column is used.
                  if (heart * 2 + 1 < score) {
                     this.drawTexturedRectAt(x1 + heart * heartSpacing, y, heart >= 10 ? 160 : 52, 0, 9, 9);
                  }

                  if (heart * 2 + 1 == score) {
                     this.drawTexturedRectAt(x1 + heart * heartSpacing, y, heart >= 10 ? 169 : 61, 0, 9, 9);
                  }
               }
            } else {
               // too narrow for hearts: show the value as text, red to green
               float healthRatio = MathUtil.clamp(score / 20.0F, 0.0F, 1.0F);
               // The red channel falls and the green channel rises with the ratio; a score of 10
               // gives 0.5, so 127 of each.
               int color = (int)((1.0F - healthRatio) * 255.0F) << 16 | (int)(healthRatio * 255.0F) << 8;
               // Text shows half the score, such as "6.5", with "hp" added only if it still fits
               // between x1 and x2.
               String text = (score / 2.0F) + "";
               if (x2 - gui.fontRenderer.getStringWidth(text + "hp") >= x1) {
                  text = text + "hp";
               }

               gui.fontRenderer.drawStringWithShadow(text, (float)((x2 + x1) / 2 - gui.fontRenderer.getStringWidth(text) / 2), (float)y, color);
            }
         }
      } else {
         // Non-heart scores are drawn right-aligned against the end of the score column.
         String text = ChatColor.YELLOW + "" + score;
         gui.fontRenderer.drawStringWithShadow(text, (float)(x2 - gui.fontRenderer.getStringWidth(text)), (float)y, 16777215);
      }
   }

   public void setObjective(ChatComponent objective) {
      this.objective = objective;
   }

   public void setHeader(ChatComponent header) {
      this.header = header;
   }
}
