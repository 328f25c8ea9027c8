/*
 * A single-line editable text box holding the text, two indexes (caretPosition and
 * selectionAnchor) whose span is the selection, and a horizontal scroll offset. Keys arrive
 * through handleKeyPress and become replaceSelection, deleteAroundCaret or word-boundary moves.
 * setText, replaceSelection and deleteAroundCaret store a new string only if the predicate filter
 * accepts it, and the latter two then notify an optional listener. setCaret moves both indexes;
 * setCaretPosition moves only selectionAnchor and scrolls it into view. render and
 * handleMouseClick use the same scroll offset to map characters to pixels.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

public class TextField extends Gui {

   private final int id;
   private final FontRenderer renderer;
   public int originX;
   public int originY;
   private final int width;
   private final int height;
   private String text = "";
   private int maxLength = 32;
   /**
    * Advanced by tickCursorBlink; render shows the caret while blinkTicks / 6 is even, so it is on
    * for ticks 0-5 and off for 6-11.
    */
   private int blinkTicks;
   private boolean borderVisible = true;
   /**
    * Read by handleMouseClick; while false, a click neither gives nor takes focus, so focus then
    * changes only through setFocused.
    */
   private boolean highlightEnabled = true;
   private boolean focused;
   /**
    * Gates every keyboard edit (typing, paste, cut, deletes), while moves, selection and copy
    * still work; it also selects which colour render uses for the text.
    */
   private boolean editable = true;
   /**
    * Index of the first character drawn; setCaretPosition keeps it within 0..text length.
    */
   private int scrollOffset;
   /**
    * caretPosition and selectionAnchor bound the selection in either order; shift-moves, scrolling
    * and moveCaretBy all work from selectionAnchor.
    */
   private int caretPosition;
   private int selectionAnchor;
   /**
    * focusedBackground is the text colour render uses while editable, and background the one used
    * otherwise.
    */
   private int focusedBackground = 14737632;
   private int background = 7368816;
   private boolean enabled = true;
   private TextChangeListener listener;
   /**
    * Applied to each whole candidate string before it replaces the text; the default accepts every
    * string.
    */
   private Predicate filter = Predicates.alwaysTrue();


   public TextField(int id, FontRenderer renderer, int originX, int originY, int width, int height) {
      this.id = id;
      this.renderer = renderer;
      this.originX = originX;
      this.originY = originY;
      this.width = width;
      this.height = height;
   }

   public void setListener(TextChangeListener listener) {
      this.listener = listener;
   }

   public void tickCursorBlink() {
      ++this.blinkTicks;
   }

   /**
    * The filter sees the untruncated string, and if it refuses, nothing changes. Accepted text is
    * cut to maxLength, both indexes move to its end, and no listener call is made.
    */
   public void setText(String text) {
      if (this.filter.apply(text)) {
         if (text.length() > this.maxLength) {
            this.text = text.substring(0, this.maxLength);
         } else {
            this.text = text;
         }

         this.moveCaretToEnd();
      }

   }

   public String getText() {
      return this.text;
   }

   /**
    * Returns the characters from the lower to the higher of the two indexes; this is empty when
    * they are equal.
    */
   public String getSelectedText() {
      int i = this.caretPosition < this.selectionAnchor?this.caretPosition:this.selectionAnchor;
      int j = this.caretPosition < this.selectionAnchor?this.selectionAnchor:this.caretPosition;
      return this.text.substring(i, j);
   }

   public void setFilter(Predicate filter) {
      this.filter = filter;
   }

   /**
    * Replaces the selection with the stripped insert, cut so the result fits maxLength; end is the
    * lower index, start the higher. Example: "hello", maxLength 32, caretPosition 1,
    * selectionAnchor 3, insert "XY": room is 32 - 5 + 2 = 29, the result is "h" + "XY" + "lo" =
    * "hXYlo", and the caret moves to 1 + 2 = 3 with the selection collapsed.
    */
   public void replaceSelection(String inserted) {
      String s = "";
      String filtered = FileNameSanitizer.strip(inserted);

      int end = this.caretPosition < this.selectionAnchor?this.caretPosition:this.selectionAnchor;
      int start = this.caretPosition < this.selectionAnchor?this.selectionAnchor:this.caretPosition;
      // Room for the insert is the free space plus the length of the selection being replaced,
      // since end - start is negative or zero.
      int maxCount = this.maxLength - this.text.length() - (end - start);
      int j = 0;
      if (this.text.length() > 0) {
         s = s + this.text.substring(0, end);
      }

      String result;
      if (maxCount < filtered.length()) {
         result = s + filtered.substring(0, maxCount);
         j = maxCount;
      } else {
         result = s + filtered;
         j = filtered.length();
      }

      if (this.text.length() > 0 && start < this.text.length()) {
         result = result + this.text.substring(start);
      }

      // If the filter refuses the result, the text and caret stay as they were and the listener is
      // not called.
      if (this.filter.apply(result)) {
         this.text = result;
         // moveCaretBy adds selectionAnchor, which this offset cancels, so the caret lands at end
         // + j, just after the insert.
         this.moveCaretBy(end - this.selectionAnchor + j);
         if (this.listener != null) {
            this.listener.onTextChanged(this.id, this.text);
         }
      }

   }

   /**
    * Deletes the selection if there is one; otherwise deletes from caretPosition to the boundary
    * count words away (left when negative), passing the signed distance to deleteAroundCaret.
    */
   public void deleteWordOrSelection(int count) {
      if (this.text.length() != 0) {
         if (this.selectionAnchor != this.caretPosition) {
            this.replaceSelection("");
         } else {
            this.deleteAroundCaret(this.findNextWordBoundary(count) - this.caretPosition);
         }

      }
   }

   /**
    * count is a signed character count: negative removes characters before the caret, positive
    * removes characters after it, and any selection is deleted instead. Example: "abc" with both
    * indexes at 2 and count -1 removes [1,2), giving "ac" with the caret at 1; count 1 gives "ab"
    * with the caret left at 2.
    */
   public void deleteAroundCaret(int count) {
      if (this.text.length() != 0) {
         if (this.selectionAnchor != this.caretPosition) {
            this.replaceSelection("");
         } else {
            boolean reverse = count < 0;
            int j = reverse?this.caretPosition + count:this.caretPosition;
            int k = reverse?this.caretPosition:this.caretPosition + count;
            String s = "";
            // Ranges past either end are clipped: a start below 0 keeps nothing before, and an end
            // at or past the length keeps nothing after.
            if (j >= 0) {
               s = this.text.substring(0, j);
            }

            if (k < this.text.length()) {
               s = s + this.text.substring(k);
            }

            if (this.filter.apply(s)) {
               this.text = s;
               // Only a backward delete moves the caret, because removing characters after it
               // leaves its index valid.
               if (reverse) {
                  this.moveCaretBy(count);
               }

               if (this.listener != null) {
                  this.listener.onTextChanged(this.id, this.text);
               }
            }
         }

      }
   }

   public int getMapId() {
      return this.id;
   }

   public int findNextWordBoundary(int wordOffset) {
      return this.findWordBoundaryAt(wordOffset, this.getCaretPosition());
   }

   public int findWordBoundaryAt(int wordOffset, int charOffset) {
      return this.findWordBoundarySkip(wordOffset, charOffset, true);
   }

   /**
    * Steps |wordOffset| words from charOffset, leftward when the offset is negative. Going back,
    * it skips spaces (char 32) if asked, then the word itself. Going forward, it jumps to the next
    * space, or to the end if there is none, then skips spaces if asked. With "foo bar baz",
    * forward 1 from 1 gives 4, and back 1 from 8 gives 4.
    */
   public int findWordBoundarySkip(int wordOffset, int charOffset, boolean skipSpaces) {
      int cursor = charOffset;
      boolean reverse = wordOffset < 0;
      int n = Math.abs(wordOffset);

      for(int i = 0; i < n; ++i) {
         if (reverse) {
            while(skipSpaces && cursor > 0 && this.text.charAt(cursor - 1) == 32) {
               --cursor;
            }

            while(cursor > 0 && this.text.charAt(cursor - 1) != 32) {
               --cursor;
            }
         } else {
            int j = this.text.length();
            cursor = this.text.indexOf(32, cursor);
            if (cursor == -1) {
               cursor = j;
            } else {
               while(skipSpaces && cursor < j && this.text.charAt(cursor) == 32) {
                  ++cursor;
               }
            }
         }
      }

      return cursor;
   }

   /**
    * The offset is taken from selectionAnchor, not caretPosition, and the move collapses the
    * selection through setCaret.
    */
   public void moveCaretBy(int offset) {
      this.setCaret(this.selectionAnchor + offset);
   }

   /**
    * Clamps the index to 0..text length, then sets selectionAnchor to it as well, dropping any
    * selection and updating the scroll.
    */
   public void setCaret(int position) {
      this.caretPosition = position;
      int l = this.text.length();
      this.caretPosition = MathUtil.clamp(this.caretPosition, 0, l);
      this.setCaretPosition(this.caretPosition);
   }

   public void moveCaretToStart() {
      this.setCaret(0);
   }

   public void moveCaretToEnd() {
      this.setCaret(this.text.length());
   }

   /**
    * Returns true when the key is consumed, and false when the field is unfocused or the character
    * is refused. Clipboard shortcuts are checked before the key-code switch, so they take
    * precedence.
    */
   public boolean handleKeyPress(char keyChar, int keyCode) {
      if (!this.focused) {
         return false;
      } else if (ParentScreen.isSelectAllKey(keyCode)) {
         // Both indexes go to the end, then only selectionAnchor returns to 0, spanning the whole
         // text.
         this.moveCaretToEnd();
         this.setCaretPosition(0);
         return true;
      } else if (ParentScreen.isCopyKey(keyCode)) {
         ParentScreen.setClipboard(this.getSelectedText());
         return true;
      } else if (ParentScreen.isPasteKey(keyCode)) {
         if (this.editable) {
            this.replaceSelection(ParentScreen.getClipboard());
         }

         return true;
      } else if (ParentScreen.isCutKey(keyCode)) {
         ParentScreen.setClipboard(this.getSelectedText());
         if (this.editable) {
            this.replaceSelection("");
         }

         return true;
      } else {
         // Each case returns true even when not editable. With Shift, moves use setCaretPosition,
         // so caretPosition stays fixed and the selection grows or shrinks; without Shift, they
         // use setCaret or moveCaretBy and collapse it.
         switch(keyCode) {
         // Deletes backwards: one character, or with Ctrl back to the previous word boundary; an
         // existing selection is deleted instead.
         case 14:
            if (ParentScreen.isCtrlKeyDown()) {
               if (this.editable) {
                  this.deleteWordOrSelection(-1);
               }
            } else if (this.editable) {
               this.deleteAroundCaret(-1);
            }

            return true;
         // Goes to the start of the text.
         case 199:
            if (ParentScreen.isShiftKeyDown()) {
               this.setCaretPosition(0);
            } else {
               this.moveCaretToStart();
            }

            return true;
         // Moves left one character or one word. With Shift, the step is taken from
         // selectionAnchor; with Ctrl alone, the word search starts at caretPosition.
         case 203:
            if (ParentScreen.isShiftKeyDown()) {
               if (ParentScreen.isCtrlKeyDown()) {
                  this.setCaretPosition(this.findWordBoundaryAt(-1, this.getSelectionAnchor()));
               } else {
                  this.setCaretPosition(this.getSelectionAnchor() - 1);
               }
            } else if (ParentScreen.isCtrlKeyDown()) {
               this.setCaret(this.findNextWordBoundary(-1));
            } else {
               this.moveCaretBy(-1);
            }

            return true;
         // Mirrors the left-moving case, going right.
         case 205:
            if (ParentScreen.isShiftKeyDown()) {
               if (ParentScreen.isCtrlKeyDown()) {
                  this.setCaretPosition(this.findWordBoundaryAt(1, this.getSelectionAnchor()));
               } else {
                  this.setCaretPosition(this.getSelectionAnchor() + 1);
               }
            } else if (ParentScreen.isCtrlKeyDown()) {
               this.setCaret(this.findNextWordBoundary(1));
            } else {
               this.moveCaretBy(1);
            }

            return true;
         // Goes to the end of the text.
         case 207:
            if (ParentScreen.isShiftKeyDown()) {
               this.setCaretPosition(this.text.length());
            } else {
               this.moveCaretToEnd();
            }

            return true;
         // Deletes forwards, mirroring the backward-delete case.
         case 211:
            if (ParentScreen.isCtrlKeyDown()) {
               if (this.editable) {
                  this.deleteWordOrSelection(1);
               }
            } else if (this.editable) {
               this.deleteAroundCaret(1);
            }

            return true;
         default:
            // Characters refused by FileNameSanitizer.isAllowed return false, leaving the key to other
            // handlers.
            if (FileNameSanitizer.isAllowed(keyChar)) {
               if (this.editable) {
                  this.replaceSelection(Character.toString(keyChar));
               }

               return true;
            } else {
               return false;
            }
         }
      }
   }

   /**
    * Focus follows the hit test only while highlightEnabled. A left click (button 0) inside a
    * focused box puts the caret after the visible characters that trimStringToWidth keeps within
    * the click's x offset. For example, if 4 characters are kept and scrollOffset is 3, the caret
    * goes to 7.
    */
   public void handleMouseClick(int mouseX, int mouseY, int mouseButton) {
      boolean hit = mouseX >= this.originX && mouseX < this.originX + this.width && mouseY >= this.originY && mouseY < this.originY + this.height;
      if (this.highlightEnabled) {
         this.setFocused(hit);
      }

      if (this.focused && hit && mouseButton == 0) {
         int relativeX = mouseX - this.originX;
         if (this.borderVisible) {
            // Removes the 4-pixel inset render gives the text when the border is shown.
            relativeX -= 4;
         }

         String visibleText = this.renderer.trimStringToWidth(this.text.substring(this.scrollOffset), this.getVisibleWidth());
         this.setCaret(this.renderer.trimStringToWidth(visibleText, relativeX).length() + this.scrollOffset);
      }

   }

   /**
    * Draws only while enabled: an optional two-layer border, then the text split at caretPosition,
    * then the caret, then a selection box, all offset by scrollOffset.
    */
   public void render() {
      if (this.isEnabled()) {
         if (this.isBorderVisible()) {
            drawRect(this.originX - 1, this.originY - 1, this.originX + this.width + 1, this.originY + this.height + 1, -6250336);
            drawRect(this.originX, this.originY, this.originX + this.width, this.originY + this.height, -16777216);
         }

         int textColor = this.editable?this.focusedBackground:this.background;
         int charsBeforeCursor = this.caretPosition - this.scrollOffset;
         int charsBeforeHighlight = this.selectionAnchor - this.scrollOffset;
         String visibleText = this.renderer.trimStringToWidth(this.text.substring(this.scrollOffset), this.getVisibleWidth());
         // The caret counts as visible when it lies within the trimmed text, both ends included.
         boolean caretVisible = charsBeforeCursor >= 0 && charsBeforeCursor <= visibleText.length();
         boolean drawCaret = this.focused && this.blinkTicks / 6 % 2 == 0 && caretVisible;
         int drawX = this.borderVisible?this.originX + 4:this.originX;
         // With a border, the text sits 4 px in and is centred by (height - 8) / 2; for example,
         // height 20 gives 6.
         int drawY = this.borderVisible?this.originY + (this.height - 8) / 2:this.originY;
         int textX = drawX;
         // The selection end is capped at the visible length so that the substring used for its
         // width stays in range.
         if (charsBeforeHighlight > visibleText.length()) {
            charsBeforeHighlight = visibleText.length();
         }

         if (visibleText.length() > 0) {
            String textBeforeCursor = caretVisible?visibleText.substring(0, charsBeforeCursor):visibleText;
            textX = this.renderer.drawString(textBeforeCursor, (float)drawX, (float)drawY, textColor);
         }

         // A 1-pixel bar is used when the caret is inside the text or the text is full; otherwise
         // an underscore is drawn after the last character.
         boolean caretInsert = this.caretPosition < this.text.length() || this.text.length() >= this.getMaxLength();
         int textBeforeCursorX = textX;
         // A caret outside the visible text is pinned to the right edge when it lies past the
         // text, and to the left edge when it lies before it.
         if (!caretVisible) {
            textBeforeCursorX = charsBeforeCursor > 0?drawX + this.width:drawX;
         } else if (caretInsert) {
            // The bar and the text after the caret both start one pixel left of where the first
            // part ended, so they join at the bar.
            textBeforeCursorX = textX - 1;
            --textX;
         }

         if (visibleText.length() > 0 && caretVisible && charsBeforeCursor < visibleText.length()) {
            this.renderer.drawString(visibleText.substring(charsBeforeCursor), (float)textX, (float)drawY, textColor);
         }

         if (drawCaret) {
            if (caretInsert) {
               drawRect(textBeforeCursorX, drawY - 1, textBeforeCursorX + 1, drawY + 1 + this.renderer.fontHeight, -3092272);
            } else {
               this.renderer.drawString("_", (float)textBeforeCursorX, (float)drawY, textColor);
            }
         }

         // The box spans from the caret's x to the x reached after charsBeforeHighlight visible
         // characters.
         if (charsBeforeHighlight != charsBeforeCursor) {
            int textAfterCursorX = drawX + this.renderer.getStringWidth(visibleText.substring(0, charsBeforeHighlight)) - 1;
            this.drawSelectionBox(textBeforeCursorX, drawY - 1, textAfterCursorX, drawY + 1 + this.renderer.fontHeight);
         }

      }
   }

   /**
    * Swaps corners so start holds the larger coordinates and clamps both x values to the right
    * edge. It then draws the quad with textures off and a colour logic op on, so it combines with
    * the pixels beneath instead of covering them. Finally it turns the logic op off and textures
    * back on.
    */
   private void drawSelectionBox(int startX, int startY, int endX, int endY) {
      int animationTemp;
      if (startX < endX) {
         animationTemp = startX;
         startX = endX;
         endX = animationTemp;
      }

      if (startY < endY) {
         animationTemp = startY;
         startY = endY;
         endY = animationTemp;
      }

      if (endX > this.originX + this.width) {
         endX = this.originX + this.width;
      }

      if (startX > this.originX + this.width) {
         startX = this.originX + this.width;
      }

      Tessellator tessellator = Tessellator.getInstance();
      VertexBuilder vertexbuffer = tessellator.getBuffer();
      GlState.color(0.0F, 0.0F, 255.0F, 255.0F);
      GlState.disableTexture2D();
      GlState.enableColorLogic();
      GlState.logicOp(5387);
      vertexbuffer.beginQuads();
      vertexbuffer.endVertex(startX, endY, 0.0D);
      vertexbuffer.endVertex(endX, endY, 0.0D);
      vertexbuffer.endVertex(endX, startY, 0.0D);
      vertexbuffer.endVertex(startX, startY, 0.0D);
      tessellator.draw();
      GlState.disableColorLogic();
      GlState.enableTexture2D();
   }

   /**
    * Also cuts the current text when it is longer than the new limit.
    */
   public void setMaxLength(int maxLength) {
      this.maxLength = maxLength;
      if (this.text.length() > maxLength) {
         this.text = this.text.substring(0, maxLength);
      }

   }

   public int getMaxLength() {
      return this.maxLength;
   }

   public int getCaretPosition() {
      return this.caretPosition;
   }

   public boolean isBorderVisible() {
      return this.borderVisible;
   }

   public void setBorderVisible(boolean borderVisible) {
      this.borderVisible = borderVisible;
   }

   public void setFocusedBackground(int focusedBackground) {
      this.focusedBackground = focusedBackground;
   }

   public void setBackground(int background) {
      this.background = background;
   }

   /**
    * Gaining focus resets blinkTicks to 0, so the caret starts in its visible phase.
    */
   public void setFocused(boolean focused) {
      if (focused && !this.focused) {
         this.blinkTicks = 0;
      }

      this.focused = focused;
   }

   public boolean isFocused() {
      return this.focused;
   }

   public void setEditable(boolean editable) {
      this.editable = editable;
   }

   public int getSelectionAnchor() {
      return this.selectionAnchor;
   }

   /**
    * With a border, the text area loses the 4-pixel inset on each side.
    */
   public int getVisibleWidth() {
      return this.isBorderVisible()?this.width - 8:this.width;
   }

   // Moves the selection anchor and scrolls so that it stays in view.
   public void setCaretPosition(int caretPosition) {
      int l = this.text.length();
      if (caretPosition > l) {
         caretPosition = l;
      }

      if (caretPosition < 0) {
         caretPosition = 0;
      }

      this.selectionAnchor = caretPosition;
      // Scrolling needs the renderer to measure text; without one, only the anchor is set.
      if (this.renderer != null) {
         // The text may have shrunk since the last scroll, and capping the offset first keeps the
         // substring start within the string.
         if (this.scrollOffset > l) {
            this.scrollOffset = l;
         }

         int visibleWidth = this.getVisibleWidth();
         String visibleText = this.renderer.trimStringToWidth(this.text.substring(this.scrollOffset), visibleWidth);
         // j is one past the last character that fits from scrollOffset; for example, offset 0
         // with 10 characters fitting gives 10, and a position of 13 then scrolls the offset to 3.
         int j = visibleText.length() + this.scrollOffset;
         // When the anchor sits exactly on the first shown character, the offset is pulled back by
         // the length trimStringToWidth returns for the whole text with its true flag; the clamp
         // below keeps it from going under 0.
         if (caretPosition == this.scrollOffset) {
            this.scrollOffset -= this.renderer.trimStringToWidth(this.text, visibleWidth, true).length();
         }

         if (caretPosition > j) {
            this.scrollOffset += caretPosition - j;
         } else if (caretPosition <= this.scrollOffset) {
            this.scrollOffset -= this.scrollOffset - caretPosition;
         }

         this.scrollOffset = MathUtil.clamp(this.scrollOffset, 0, l);
      }

   }

   public void setHighlightEnabled(boolean highlightEnabled) {
      this.highlightEnabled = highlightEnabled;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Toggles the border and the text inset that comes with it.
    */
   public void setDrawBackground(boolean drawBackground) {
      this.setBorderVisible(drawBackground);
   }

   /** Whether the field is drawn at all (the enabled flag render reads). */
   public void setVisible(boolean visible) {
      this.setEnabled(visible);
   }

   /** The colour of the text while the field is editable. */
   public void setTextColor(int color) {
      this.setFocusedBackground(color);
   }

   /**
    * Delegates to handleKeyPress and passes back its result.
    */
   public boolean handleKeyTyped(char keyChar, int keyCode) {
      return this.handleKeyPress(keyChar, keyCode);
   }

   /** Whether a click elsewhere takes the focus away (clicks change the focus only while highlighting is on). */
   public void setCanLoseFocus(boolean canLoseFocus) {
      this.setHighlightEnabled(canLoseFocus);
   }

   /**
    * Draws through render.
    */
   public void draw() {
      this.render();
   }

   /**
    * Delegates to handleMouseClick.
    */
   public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
      this.handleMouseClick(mouseX, mouseY, mouseButton);
   }
}
