/*
 * Breaks a chat component into display lines no wider than a pixel limit. wrapLines walks a work
 * list of components, splitting each at newlines and at the width limit. It inserts the leftover
 * piece right after the current one so the loop handles it next. Pieces are appended to the
 * current line until a split closes it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class TextWrapper {

	public static String formatText(String input, boolean skipEscape) {
	    // Strips formatting codes unless skipEscape is set or chat colours are on.
	    return !skipEscape && !GameClient.getInstance().gameSettings.chatColours ? ChatColor.getTextWithoutFormattingCodes(input) : input;
	  }

	  /**
	   * The result always holds at least one entry, since the last line is added after the loop
	   * even when it is empty.
	   */
	  public static List wrapLines(ChatComponent component, int width, FontRenderer font, boolean keepSpaces, boolean skipEscape) {
	    int addedWidth = 0;
	    TextComponent lineText = new TextComponent("");
	    ArrayList<ChatComponent> keySiblings = Lists.newArrayList(component);
	    ArrayList<ChatComponent> lines = Lists.newArrayList();

	    for ( int index = 0; index < keySiblings.size(); index++) {
	      ChatComponent line = (ChatComponent)keySiblings.get(index);
	      String text = line.getText();
	      boolean splitLine = false;

	      // Split by newline.
	      if ( text.contains("\n") ) {
	        int newline = text.indexOf('\n');
	        String suffix = text.substring(newline + 1);
	        text = text.substring(0, newline + 1);

	        TextComponent added = new TextComponent(suffix);
	        added.setStyle(line.getStyle().getChildStyle());

	        // Add remaining text as sibling.
	        keySiblings.add(index + 1, added);

	        splitLine = true;
	      }

	      // Prefix with the formatting code.
	      String withFormatting = formatText(line.getStyle().getFormattingCode() + text, skipEscape);
	      // The trailing newline is dropped only for measuring and for the appended piece; the
	      // trimming below still works on withFormatting.
	      String noNewline = withFormatting.endsWith("\n") ? withFormatting.substring(0, withFormatting.length() - 1) : withFormatting;
	      int textWidth = font.width(noNewline);
	      TextComponent added = new TextComponent(noNewline);
	      added.setStyle(line.getStyle().getChildStyle());

	      int argWidth = textWidth;
	      // Example: with width 100, 60 already used and a 70-wide piece, the text is trimmed to
	      // 40 pixels and the rest becomes the next sibling.
	      if ( addedWidth + textWidth > width ) {
	        String trimmed = font.trimToWidth(withFormatting, width - addedWidth, false);
	        String trimmedRemainder = trimmed.length() < withFormatting.length() ? withFormatting.substring(trimmed.length()) : null;

	        if ( trimmedRemainder != null && trimmedRemainder.length() > 0 ) {
	          int space = trimmed.lastIndexOf(" ");

	          // Split at the last space if the text before it has width.
	          if ( space >= 0 && font.width(withFormatting.substring(0, space)) > 0 ) {

	            trimmed = withFormatting.substring(0, space);

	            if ( keepSpaces ) {
	              // Leave the space out of the remainder.
	              space++;
	            }

	            trimmedRemainder = withFormatting.substring(space);
	          } else if ( addedWidth > 0 && !withFormatting.contains(" ") ) {
	            // trimmed remainder contains whole word.
	            // Preserve from split and carryover to next line.
	            trimmed = "";
	            trimmedRemainder = withFormatting;
	          }

	          // The remainder carries the child style and is processed next, and since splitLine
	          // is set it starts the following line.
	          TextComponent wrapComponent = new TextComponent(trimmedRemainder);
	          wrapComponent.setStyle(line.getStyle().getChildStyle());

	          keySiblings.add(index + 1, wrapComponent);
	        }

	        argWidth = font.width(trimmed);
	        added = new TextComponent(trimmed);
	        added.setStyle(line.getStyle().getChildStyle());

	        splitLine = true;
	      }

	      // A piece that still does not fit is not appended; the line is closed instead.
	      if ( addedWidth + argWidth <= width ) {
	        addedWidth += argWidth;
	        lineText.append(added);
	      } else {
	        splitLine = true;
	      }

	      if ( splitLine ) {
	        // add existing line
	        lines.add(lineText);
	        // reset
	        addedWidth = 0;
	        lineText = new TextComponent("");
	      }
	    }

	    // Final line
	    lines.add(lineText);
	    return lines;
	  }
}
