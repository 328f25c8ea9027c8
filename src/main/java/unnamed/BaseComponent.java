/*
 * Models a chat component that owns a list of sibling components and a lazily created style.
 * Appending a sibling or replacing the style makes this component's style the parent of each
 * sibling's style. Iteration yields this component first, then each sibling flattened with its
 * nested components. Both text builders walk that sequence; the formatted one wraps each piece in
 * its style's formatting code and a reset. The remaining public methods delegate to appendSibling,
 * setStyle, getStyle, getSiblings or the text builders.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

public abstract class BaseComponent implements ChatComponent {
   protected List siblings = Lists.newArrayList();
   private Style style;

   @Override
   public ChatComponent appendSibling(ChatComponent sibling) {
      // Calling getStyle forces the lazy style into existence, so the sibling is linked to the
      // same object that later calls return and change.
      sibling.getStyle().setParentStyle(this.getStyle());
      this.siblings.add(sibling);
      return this;
   }

   @Override
   public List getSiblings() {
      return this.siblings;
   }

   @Override
   public ChatComponent withText(String text) {
      return this.appendSibling(new TextComponent(text));
   }

   @Override
   public ChatComponent setStyle(Style style) {
      // A null argument is accepted here; the getStyle call in the loop then creates a fresh
      // default style and links the siblings to it.
      this.style = style;
      Iterator it = this.siblings.iterator();

      while(it.hasNext()) {
         ChatComponent sibling = (ChatComponent)it.next();
         sibling.getStyle().setParentStyle(this.getStyle());
      }

      return this;
   }

   @Override
   public Style getStyle() {
      // lazily create the style and make it the parent of all siblings' styles
      if (this.style == null) {
         this.style = new Style();
         Iterator it = this.siblings.iterator();

         while(it.hasNext()) {
            ChatComponent sibling = (ChatComponent)it.next();
            sibling.getStyle().setParentStyle(this.style);
         }
      }

      return this.style;
   }

   @Override
   public Iterator iterator() {
      // forArray(this) is a one-element iterator, so this component comes before all of its
      // flattened siblings.
      return Iterators.concat(Iterators.forArray(this), flattenSiblings(this.siblings));
   }

   @Override
   public final String getUnformattedText() {
      StringBuilder builder = new StringBuilder();
      Iterator it = this.iterator();

      while(it.hasNext()) {
         ChatComponent component = (ChatComponent)it.next();
         builder.append(component.getText());
      }

      return builder.toString();
   }

   @Override
   public final String getFormattedText() {
      StringBuilder builder = new StringBuilder();
      Iterator it = this.iterator();

      while(it.hasNext()) {
         ChatComponent component = (ChatComponent)it.next();
         builder.append(component.getStyle().getFormattingCode());
         builder.append(component.getText());
         // The reset after each piece keeps one component's formatting from carrying into the next
         // component's text.
         builder.append(ChatColor.RESET);
      }

      return builder.toString();
   }

   // iterates over each component of the given ones together with all of its nested siblings
   public static Iterator flattenSiblings(Iterable components) {
      // Iterators.concat needs an iterator of iterators, so IteratorFunction must yield one
      // iterator per component; the chained result then passes element by element through
      // ComponentMappingFunction.
      return Iterators.transform(Iterators.concat(Iterators.transform(components.iterator(), new IteratorFunction())), new ComponentMappingFunction());
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof BaseComponent)) {
         return false;
      } else {
         BaseComponent other = (BaseComponent)o;
         // Going through getStyle means a comparison may create missing styles, so an unstyled
         // component compares by a default style.
         return this.siblings.equals(other.siblings) && this.getStyle().equals(other.getStyle());
      }
   }

   @Override
   public int hashCode() {
      return 31 * this.getStyle().hashCode() + this.siblings.hashCode();
   }

   @Override
   public String toString() {
      // Reads the field directly, so an unstyled component prints style=null instead of creating a
      // style.
      return "BaseComponent{style=" + this.style + ", siblings=" + this.siblings + '}';
   }

   @Override
   public ChatComponent append2(ChatComponent sibling) {
      return this.appendSibling(sibling);
   }

   public ChatComponent withChild(ChatComponent sibling) {
      return this.appendSibling(sibling);
   }

   @Override
   public ChatComponent withChild(Style style) {
      return this.setStyle(style);
   }

   @Override
   public Style copy() {
      return this.getStyle();
   }

   @Override
   public List siblings() {
      return this.getSiblings();
   }

   public List reset() {
      return this.getSiblings();
   }

   @Override
   public String getColor() {
      return this.getUnformattedText();
   }

   @Override
   public String getFormat() {
      return this.getFormattedText();
   }
}
