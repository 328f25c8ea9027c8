/*
 * Keeps the in-game chat. Incoming components are wrapped to the chat width and pushed onto a
 * newest-first list of display lines, while the unwrapped originals go into a separate history so
 * the display can be rebuilt later. render draws the lines upward from the bottom, fading each by
 * age, and adds a scrollbar while the chat screen is open. scrollOffset is shared by rendering,
 * line insertion and mouse hit-testing. Both lists keep at most 100 entries.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChatGui extends Gui {
   private static final Logger LOGGER = LogManager.getLogger();
   private final GameClient context;
   /**
    * Typed messages, oldest first.
    */
   private final List sentMessages = Lists.newArrayList();
   /**
    * Unwrapped received components, newest at index 0, replayed by refreshChat.
    */
   private final List chatHistory = Lists.newArrayList();
   /**
    * Wrapped display lines, newest at index 0, which render draws at the bottom.
    */
   private final List chatLines = Lists.newArrayList();
   /**
    * Count of newest lines skipped when drawing; scrollBy keeps it between 0 and the number of
    * lines beyond one screen.
    */
   private int scrollOffset;
   /**
    * Set when lines arrive while scrolled up; it changes the scrollbar colour and is cleared on
    * reaching the bottom.
    */
   private boolean scrolling;

   public ChatGui(GameClient context) {
      this.context = context;
   }

   public void render(int updateCounter) {
      if (context.gameSettings.scrolling != Visibility.HIDDEN) {
         int lineCount = getVisibleLineCount();
         int visibleCount = 0;
         int renderedLines = 0;
         int totalLines = chatLines.size();
         // Maps chatOpacity 0..1 onto 0.1..1.0, so a zero setting still leaves lines faintly
         // visible.
         float opacity = context.gameSettings.chatOpacity * 0.9F + 0.1F;
         if (totalLines > 0) {
            // While the chat screen is open, every line is drawn fully opaque regardless of age.
            if (isChatOpen()) {
               visibleCount = 1;
            }

            float scale = getScale();
            int width = MathHelper.ceil((float)getChatWidth() / scale);
            GlStateManager.pushMatrix();
            GlStateManager.translate(2.0F, 20.0F, 0.0F);
            GlStateManager.scale(scale, scale, 1.0F);

            int lineIndex;
            // lineIndex is the on-screen row counted upward from the bottom, starting at chat line
            // scrollOffset.
            for(lineIndex = 0; lineIndex + scrollOffset < chatLines.size() && lineIndex < lineCount; ++lineIndex) {
               ChatLine chatLine = (ChatLine)chatLines.get(lineIndex + scrollOffset);
               if (chatLine != null) {
                  int age = updateCounter - chatLine.getUpdatedCounter();
                  if (age < 200 || visibleCount != 0) {
                     // Lines stay opaque for 180 ticks and fade over the last 20: age 190 gives 1
                     // - 0.95 = 0.05, times 10 = 0.5, squared 0.25, alpha 63; older lines are
                     // skipped unless the chat is open.
                     double fade = (double)age / 200.0D;
                     fade = 1.0D - fade;
                     fade *= 10.0D;
                     fade = MathHelper.clamp(fade, 0.0D, 1.0D);
                     fade *= fade;
                     int alpha = (int)(255.0D * fade);
                     if (visibleCount != 0) {
                        alpha = 255;
                     }

                     alpha = (int)((float)alpha * opacity);
                     ++renderedLines;
                     // Lines with final alpha 3 or less still count toward renderedLines but are
                     // not drawn.
                     if (alpha > 3) {
                        int x = 0;
                        int y = -lineIndex * 9;
                        drawRect(x, y - 9, x + width + 4, y, alpha / 2 << 24);
                        String text = getFormattedText(chatLine);
                        GlStateManager.enableBlend();

                        // highlight module names in the line
                        for(Module m : ModuleRegistry.modules) {
                           // Swaps each module name for its display name, or the name itself when
                           // that is empty, in colour codes; replaceAll treats the name as a
                           // regular expression.
                           String name = m.getDisplayName().isEmpty() ? m.getName() : m.getDisplayName();
                           text = text.replaceAll(m.getName(), ChatColor.AQUA + name + ChatColor.WHITE);
                        }

                        // Text matching the completer's pattern is replaced by the current
                        // completion string.
                        if(!Completion.completion.isEmpty() && context.completer != null) {
                           text = text.replaceAll(context.completer.getPattern(), Completion.completion);
                        }


                        context.fontRenderer.drawString(text, (float)x, (float)(y - 8), 16777215 + (alpha << 24));
                        GlStateManager.disableAlphaTest();
                        GlStateManager.disableBlend();
                     }
                  }
               }
            }

            // Bar size comes from line counts with one pixel of spacing each: 50 lines, 20
            // rendered, font height 9 give totalHeight 500, visibleHeight 200, bar height 80, and
            // scrollOffset 10 gives scrollY 40.
            if (visibleCount != 0) {
               int fontHeight = context.fontRenderer.fontHeight;
               GlStateManager.translate(-3.0F, 0.0F, 0.0F);
               int totalHeight = totalLines * fontHeight + totalLines;
               int visibleHeight = renderedLines * fontHeight + renderedLines;
               int scrollY = scrollOffset * visibleHeight / totalLines;
               int barHeight = visibleHeight * visibleHeight / totalHeight;
               // No bar when every line fits.
               if (totalHeight != visibleHeight) {
                  int barAlpha = scrollY > 0 ? 170 : 96;
                  int barColor = scrolling ? 13382451 : 3355562;
                  drawRect(0, -scrollY, 2, -scrollY - barHeight, barColor + (barAlpha << 24));
                  drawRect(getChatWidth() + 5, -scrollY, getChatWidth() + 6, -scrollY - barHeight, 13421772 + (barAlpha << 24));
               }
            }

            GlStateManager.popMatrix();
         }

      }
   }

   private static String getFormattedText(ChatLine chatLine) {
      return chatLine.getChatComponent().getFormat();
   }

   public void clearChat() {
      chatLines.clear();
      chatHistory.clear();
      sentMessages.clear();
   }

   public void printChat(ChatComponent text) {
      printChat(text, 0);
   }
   
   public void printChat(ChatComponent text, int chatLineId) {
      // Stamps the line with the GUI tick counter, which render uses to fade it.
      addLine(text, chatLineId, context.ingameGUI.getUpdateCounter(), false);
      LOGGER.info(new StringBuilder("[CHAT] ").append(text.getUnformattedText()).toString());
   }

   /**
    * A non-zero chatLineId first removes earlier lines with that id, so the new text replaces
    * them; id 0 never replaces. displayOnly skips the history insert so refreshChat does not
    * duplicate history.
    */
   private void addLine(ChatComponent text, int chatLineId, int updateCounter, boolean displayOnly) {
      if (chatLineId != 0) {
         removeLine(chatLineId);
      }

      // Wrap width is in unscaled units: chat width 180 at scale 0.5 wraps at 360.
      int maxWidth = MathHelper.floor((float)getChatWidth() / getScale());
      List lines = TextWrapper.wrapLines(text, maxWidth, context.fontRenderer, false, false);
      boolean chatOpen = isChatOpen();
      Iterator lineIterator = lines.iterator();

      while(lineIterator.hasNext()) {
         ChatComponent line = (ChatComponent)lineIterator.next();
            // When the open chat is scrolled up, each new line shifts the offset by one so the
            // same lines stay in view.
            if (chatOpen && scrollOffset > 0) {
               scrolling = true;
               scrollBy(1);
            }

            // Inserting each wrapped piece at index 0 puts the last piece lowest, keeping reading
            // order when drawn upward.
            chatLines.add(0, new ChatLine(updateCounter, line, chatLineId));
      }

      while(chatLines.size() > 100) {
         chatLines.remove(chatLines.size() - 1);
      }

      if (!displayOnly) {
         chatHistory.add(0, new ChatLine(updateCounter, text, chatLineId));

         while(chatHistory.size() > 100) {
            chatHistory.remove(chatHistory.size() - 1);
         }
      }

   }

   /**
    * Rewraps history with the current width and scale; walking from the end replays oldest first,
    * so the newest lands at index 0 again.
    */
   public void refreshChat() {
      chatLines.clear();
      resetScroll();

      for(int i = chatHistory.size() - 1; i >= 0; --i) {
         ChatLine chatLine = (ChatLine)chatHistory.get(i);
         addLine(chatLine.getChatComponent(), chatLine.getChatLineID(), chatLine.getUpdatedCounter(), true);
      }

   }

   public List getSentMessages() {
      return sentMessages;
   }

   /**
    * Only a repeat of the most recent message is skipped.
    */
   public void addSentMessage(String message) {
      if (sentMessages.isEmpty() || !((String)sentMessages.get(sentMessages.size() - 1)).equals(message)) {
         sentMessages.add(message);
      }

   }

   public void resetScroll() {
      scrollOffset = 0;
      scrolling = false;
   }

   /**
    * With fewer lines than fit on screen the first clamp goes negative, and the second then resets
    * the offset to 0 and clears the scrolling flag.
    */
   public void scrollBy(int amount) {
      scrollOffset += amount;
      int lineTotal = chatLines.size();
      if (scrollOffset > lineTotal - getVisibleLineCount()) {
         scrollOffset = lineTotal - getVisibleLineCount();
      }

      if (scrollOffset <= 0) {
         scrollOffset = 0;
         scrolling = false;
      }

   }

   /**
    * Returns the text component under the mouse, or null when the chat is closed or the point
    * misses the text. The position is divided by the GUI scale, shifted to the chat origin and
    * divided by the chat scale; its row picks a line from scrollOffset, and component widths are
    * summed until they pass x.
    */
   public ChatComponent getChatLineAt(int mouseX, int mouseY) {
      if (!isChatOpen()) {
         return null;
      } else {
         int scale = (new ScaledDisplay(context, context.displayWidth, context.displayHeight)).computeScale();
         float partial = getScale();
         int x = mouseX / scale - 3;
         int y = mouseY / scale - 27;
         int scaledX = MathHelper.floor((float)x / partial);
         int scaledY = MathHelper.floor((float)y / partial);
         if (scaledX >= 0 && scaledY >= 0) {
            int maxLines = Math.min(getVisibleLineCount(), chatLines.size());
            if (scaledX <= MathHelper.floor((float)getChatWidth() / getScale()) && scaledY < context.fontRenderer.fontHeight * maxLines + maxLines) {
               int line = scaledY / context.fontRenderer.fontHeight + scrollOffset;
               if (line >= 0 && line < chatLines.size()) {
                  ChatLine chatLine = (ChatLine)chatLines.get(line);
                  int lineWidth = 0;
                  Iterator componentIterator = chatLine.getChatComponent().iterator();

                  while(componentIterator.hasNext()) {
                     ChatComponent component = (ChatComponent)componentIterator.next();
                     if (component instanceof TextComponent) {
                        lineWidth += context.fontRenderer.getStringWidth(TextWrapper.formatText(((TextComponent)component).getText(), false));
                        if (lineWidth > scaledX) {
                           return component;
                        }
                     }
                  }

                  return null;
               } else {
                  return null;
               }
            } else {
               return null;
            }
         } else {
            return null;
         }
      }
   }

   public boolean isChatOpen() {
      return context.currentScreen instanceof ChatScreen;
   }

   /**
    * Removes every display line with the id, but only the first matching history entry.
    */
   public void removeLine(int chatLineId) {
      Iterator lineIterator = chatLines.iterator();

      ChatLine chatLine;
      while(lineIterator.hasNext()) {
         chatLine = (ChatLine)lineIterator.next();
         if (chatLine.getChatLineID() == chatLineId) {
            lineIterator.remove();
         }
      }

      lineIterator = chatHistory.iterator();

      while(lineIterator.hasNext()) {
         chatLine = (ChatLine)lineIterator.next();
         if (chatLine.getChatLineID() == chatLineId) {
            lineIterator.remove();
            break;
         }
      }

   }

   public int getChatWidth() {
      return scaleWidth(context.gameSettings.chatWidth);
   }

   public int getChatHeight() {
      return scaleHeight(isChatOpen() ? context.gameSettings.chatHeightFocused : context.gameSettings.chatHeightUnfocused);
   }

   public float getScale() {
      return context.gameSettings.chatScale;
   }

   /**
    * Maps a 0..1 setting onto 40..320 pixels: 0.5 gives 0.5 * 280 + 40 = 180.
    */
   public static int scaleWidth(float fraction) {
      int width = 320;
      int minWidth = 40;
      return MathHelper.floor(fraction * (float)(width - minWidth) + (float)minWidth);
   }

   /**
    * Maps a 0..1 setting onto 20..180 pixels; 180 means 20 visible lines.
    */
   public static int scaleHeight(float fraction) {
      int maxHeight = 180;
      int minHeight = 20;
      return MathHelper.floor(fraction * (float)(maxHeight - minHeight) + (float)minHeight);
   }

   /**
    * Lines are 9 pixels high, so the minimum height of 20 shows 2 lines.
    */
   public int getVisibleLineCount() {
      return getChatHeight() / 9;
   }
}
