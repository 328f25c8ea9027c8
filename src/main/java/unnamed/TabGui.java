/*
 * Keeps a keyboard-driven tab menu with three levels: a category list at root level, the modules
 * of the selected category at module level, and the selected module's settings at setting level.
 * The rootLevel, moduleLevel and settingLevel flags pick the level, and each level keeps its own
 * index: moduleIndex, moduleSettingIndex or subSettingIndex. onKeyPressed moves these indices and
 * flags and arms the scrollOffset and animationOffset values. renderModules draws the menu from
 * the same state each frame and eases scrollOffset back to zero. onKeyHeld repeats value changes
 * while a key is held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.lwjgl.input.Keyboard;

public final class TabGui {
   private final GameClient gameClient = GameClient.getInstance();
   /**
    * Pixel height of the category list, recomputed on each render as the row count times
    * lineHeight.
    */
   private int listHeight = 0;
   public boolean rootLevel = true;
   public boolean moduleLevel = false;
   public boolean settingLevel = false;
   /**
    * Index into the current category's items at module level. It is reset to 0 when the list is
    * rebuilt, when module level is entered from root, and when leaving it to root.
    */
   private int moduleSettingIndex = 0;
   public int moduleIndex = 0;
   public boolean editingValue = false;
   public int subSettingIndex = 0;
   private int lineHeight = 12;
   private final ArrayList<SettingNode> modules = new ArrayList<>();
   /**
    * Vertical shift of the highlight box in pixels. Key presses set it to plus or minus
    * (lineHeight - 1), and each render moves it one step toward 0.
    */
   private int scrollOffset = 0;
   private float animationOffset = 0.0F;
   /**
    * Counts consecutive update events with Up or Down held while a value is being edited.
    */
   private int holdTicks;
   private boolean visible = true;
   public Setting<BackgroundStyle> themeSetting;
   public Setting<Boolean> textAnimationSetting;
   public Setting<Boolean> colorAnimationSetting;
   public Setting<Boolean> sizeSetting;

   public TabGui() {
      this.themeSetting = new Setting<>(null, "Theme", BackgroundStyle.Pandora);
      this.textAnimationSetting = new Setting<>(null, "Text Animation", true);
      this.colorAnimationSetting = new Setting<>(null, "Color Animation", true);
      this.sizeSetting = new Setting<>(null, "Size", true, false);
      EventManager.register(this);
      // Builds the category list once, using the default of sizeSetting.
      this.populateModules(this.sizeSetting.value.booleanValue());
   }

   /**
    * Rebuilds the list with one SettingNode per category, each holding a SettingGroup for every
    * registered Module of that category. It resets both indices, so callers get the first category
    * and first item selected.
    */
   public void populateModules(boolean updateSettings) {
      this.modules.clear();
      this.moduleSettingIndex = 0;
      this.moduleIndex = 0;
      if (!updateSettings) {
         this.listHeight -= 5;
      }

      Category[] categories;
      int count = (categories = Category.values()).length;

      for(int index = 0; index < count; ++index) {
         Category category = categories[index];
         // NONE is always skipped; MISCELLANEOUS and GHOST are kept only when updateSettings is
         // true. A category with no modules still gets an empty node.
         if (!Objects.equals(category, Category.NONE) && (updateSettings || !Objects.equals(category, Category.MISCELLANEOUS) && !Objects.equals(category, Category.GHOST))) {
            // For example, GHOST becomes "Ghost".
            String categoryName = StringUtils.capitalize(category.name().toLowerCase());
            SettingNode module = new SettingNode(this, categoryName);
            ClientCore.getUi();

            for (Module node : ModuleRegistry.entries) {
               if (node.getCategory().equals(category)) {
                  module.getItems().add(new SettingGroup(node));
               }
            }

            this.modules.add(module);
         }
      }

   }

   public void renderModules(int x, int y) {
      // With 12-pixel lines, 5 categories give a 60-pixel list.
      this.listHeight = this.modules.size() * this.lineHeight;
      int width = 74;
      // The four named themes draw a 72-pixel-wide background from y - 1, reaching 7 pixels below
      // the list when sizeSetting is true and 5 otherwise. Other theme values start at y and stop
      // at the list's exact height.
      switch(this.themeSetting.value) {
      case Sunrise:
         RenderContext.getRenderer();
         BoxRenderer.drawBox((float)x, (float)(y - 1), (float)(x + 74 - 2), (float)(y + this.listHeight + (this.sizeSetting.value.booleanValue() ? 7 : 5)), RenderContext.getPalette().rgba(30, 30, 30, 255), -2147483648);
         break;
      case Spirit:
         RenderContext.getRenderer();
         BoxRenderer.drawBox((float)x, (float)(y - 1), (float)(x + 74 - 2), (float)(y + this.listHeight + (this.sizeSetting.value.booleanValue() ? 7 : 5)), RenderContext.getPalette().rgba(30, 30, 30, 255), -2147483648);
         break;
      case Pandora:
         RenderContext.getRenderer();
         BoxRenderer.drawBox((float)x, (float)(y - 1), (float)(x + 74 - 2), (float)(y + this.listHeight + (this.sizeSetting.value.booleanValue() ? 7 : 5)), RenderContext.getPalette().rgba(30, 30, 30, 200), -2147483648);
         break;
      case Custom:
         RenderContext.getRenderer();
         BoxRenderer.drawBox((float)x, (float)(y - 1), (float)(x + 74 - 2), (float)(y + this.listHeight + (this.sizeSetting.value.booleanValue() ? 7 : 5)), RenderContext.getPalette().rgba(30, 30, 30, 255), -2147483648);
         break;
      default:
         RenderContext.getRenderer();
         float right = (float)(y + this.listHeight);
         RenderContext.getPalette();
         BoxRenderer.drawBox((float)x, (float)y, (float)(x + 74 - 2), right, ColorUtil.withAlpha(RenderContext.getPalette().rgba(30, 30, 30, 150), 0.75D), -2147483648);
      }

      int off;
      for(off = 0; off < this.modules.size(); ++off) {
         // At root level, color1 and color2 shift the top and bottom of the highlight by
         // scrollOffset, so it starts one row away and slides in. Two edge cases are held still:
         // the top edge on the first row while the offset is negative, and the bottom edge on the
         // last row while it is positive.
         int color1 = !this.rootLevel ? 0 : this.scrollOffset + (Objects.equals((Object)this.moduleIndex, (Object)0) && this.scrollOffset < 0 ? -this.scrollOffset : 0);
         int color2 = !this.rootLevel ? 0 : this.scrollOffset + (Objects.equals((Object)this.moduleIndex, (Object)(this.modules.size() - 1)) && this.scrollOffset > 0 ? -this.scrollOffset : 0);
         // Only the selected row gets a highlight box.
         if (Objects.equals((Object)this.moduleIndex, (Object)off)) {
            int drop = 0;
            if (!this.colorAnimationSetting.value) {
               color1 = 0;
               color2 = 0;
            }

            switch(this.themeSetting.value) {
            case Sunrise:
               // Row boxes use a 13-pixel pitch, matching the text step of lineHeight + 1. Row 2
               // spans y + 25 to y + 39 before the shifts.
               BoxRenderer.drawBox((float)x, (float)(off * 13 + y + color1 - 1), (float)(x + 74 - 2), (float)(off + (y + 13 + off * 12) + color2), -285224684, 0);
               break;
            case Spirit:
               BoxRenderer.drawBox((float)x, (float)(off * 13 + y + color1 - 1), (float)(x + 74 - 2), (float)(off + (y + 13 + off * 12) + color2), -301941761, 0);
               break;
            case Pandora:
               BoxRenderer.drawBox((float)x, (float)(off * 13 + y + color1 - 1), (float)(x + 74 - 2), (float)(off + (y + 13 + off * 12) + color2), RenderContext.getPalette().rgba(200, 25, 255, 255), 0);
               break;
            case Custom:
               BoxRenderer.drawBox((float)x, (float)(off * 13 + y + color1 - 1), (float)(x + 74 - 2), (float)(off + (y + 13 + off * 12) + color2), TabGuiModule.getHeadTexture(), 0);
               break;
            default:
               // Other theme values use a 12-pixel pitch with no 1-pixel lift, so row 2 spans y +
               // 24 to y + 36.
               BoxRenderer.drawBox((float)x, (float)(off * this.lineHeight + y + color1), (float)(x + 74 - 2), (float)(off + this.lineHeight + off * (this.lineHeight - 1) + y + color2), -1878999041, -2147483648);
            }
         }
      }

      // off is reused here as the text baseline, which starts 2 pixels below y and steps by
      // lineHeight + 1 per row.
      off = y + 2;

      for(int i = 0; i < this.modules.size(); ++i) {
         SettingNode module = this.modules.get(i);
         if (!this.textAnimationSetting.value) {
            this.animationOffset = 0.0F;
         }

         // Only the selected title is shifted right by animationOffset, and that offset is forced
         // to 0 when text animation is off.
         RenderContext.getRenderer().drawString(module.getTitle(), x + 2 + (this.moduleIndex == i ? this.animationOffset : 0.0F), off, -2236963);
         if (Objects.equals((Object)this.moduleIndex, (Object)i) && !this.rootLevel) {
            // Below root level, the selected category draws its module panel to the right of the
            // 74-pixel column.
            module.render(this.gameClient, x + 74, off - 2);
         }

         // At setting level, the settings panel is drawn 3 pixels right of the module panel, and
         // only when the item at moduleSettingIndex is the node of the module panel's selected
         // child.
         if (Objects.equals((Object)this.moduleIndex, (Object)i) && this.settingLevel && ((SettingGroup)this.modules.get(this.moduleIndex).getItems().get(this.moduleSettingIndex)).getNode().equals(this.currentModule().getSelectedChild().getNode())) {
            this.currentModule().getSelectedChild().render(this.gameClient, this.currentModule().x + this.currentModule().width + 3, this.currentModule().y);
         }

         // If the module panel has no selected child, setting level falls back to module level.
         if (this.currentModule().getSelectedChild() == null && this.settingLevel) {
            this.settingLevel = false;
            this.moduleLevel = true;
         }

         off += this.lineHeight + 1;
      }

      if (!this.colorAnimationSetting.value) {
         this.scrollOffset = 0;
      }

      // The offset loses one pixel per frame, so a shift of 11 settles after 11 renders.
      if (this.scrollOffset > 0) {
         --this.scrollOffset;
      } else if (this.scrollOffset < 0) {
         ++this.scrollOffset;
      }

      // animationOffset moves back only while it is negative, in steps of 0.1.
      if (this.animationOffset < 0.0F) {
         this.animationOffset += 0.1F;
      }

   }

   @EventTarget
   public void onKeyPressed(KeyPressEvent event) {
      TabGuiModule settings = (TabGuiModule)ClientCore.getUi().findByClass(TabGuiModule.class);
      // Keys are ignored unless the TabGuiModule instance is enabled and its enabledSetting is
      // true.
      if (settings.enabledSetting.value.booleanValue() && settings.isEnabled()) {
         switch(event.getValue()) {
         default:
            break;
         // Key codes are the LWJGL Keyboard constants: 28 Enter, 200 Up, 203 Left, 205 Right, 208
         // Down.
         case 28:
            if (this.moduleLevel) {
               if (this.currentModule().getSelectedChild().getChildren().size() > 0) {
                  this.settingLevel = true;
                  this.moduleLevel = false;
                  // The settings start at their first row, not at the row left in another module's.
                  this.subSettingIndex = 0;
               } else {
                  ((SettingGroup)this.modules.get(this.moduleIndex).getItems().get(this.moduleSettingIndex)).getNode().open();
               }
            } else if (this.settingLevel) {
               // Enter on a number setting switches edit mode on or off, so Up and Down change its
               // value. On any other setting it calls select().
               if (this.currentModule().getSelectedChild().getTitle() instanceof NumberSetting) {
                  this.editingValue = !this.editingValue;
               } else {
                  this.currentModule().getSelectedChild().select();
               }
            }
            break;
         // The three level checks are separate ifs, so each one acts on whichever flag is
         // currently set.
         case 200:
            if (this.rootLevel) {
               --this.moduleIndex;
               // Moving up from the first category wraps to the last one.
               if (this.moduleIndex < 0) {
                  this.moduleIndex = this.modules.size() - 1;
               }

               this.animationOffset = 2.3F;
               // A positive offset starts the highlight one row lower, so it slides up onto the
               // new row.
               this.scrollOffset = this.lineHeight - 1;
            }

            if (this.moduleLevel) {
               --this.moduleSettingIndex;
               if (this.moduleSettingIndex < 0) {
                  this.moduleSettingIndex = this.modules.get(this.moduleIndex).getItems().size() - 1;
               }

               // The slide is skipped when the category has one item or none, since the selection
               // cannot move.
               if (this.modules.get(this.moduleIndex).getItems().size() > 1) {
                  this.scrollOffset = this.lineHeight - 1;
                  this.animationOffset = 2.3F;
               }
            }

            if (this.settingLevel) {
               // While editing, Up steps the value back instead of moving the cursor.
               if (this.editingValue) {
                  this.currentModule().getSelectedChild().previous();
               } else {
                  --this.subSettingIndex;
                  if (this.subSettingIndex < 0) {
                     this.subSettingIndex = this.currentModule().getSelectedChild().getChildren().size() - 1;
                  }

                  if (this.currentModule().getSelectedChild().getChildren().size() > 1) {
                     this.scrollOffset = this.lineHeight - 1;
                     this.animationOffset = 2.3F;
                  }
               }
            }
            break;
         // The module-level branch clears settingLevel before the setting-level check runs, so one
         // press climbs only one level. At setting level, a press first leaves edit mode, and only
         // the next press returns to module level.
         case 203:
            if (this.moduleLevel) {
               this.moduleSettingIndex = 0;
               this.rootLevel = true;
               this.moduleLevel = false;
               this.settingLevel = false;
            }

            if (this.settingLevel) {
               if (!this.editingValue) {
                  this.rootLevel = false;
                  this.moduleLevel = true;
                  this.settingLevel = false;
               } else {
                  this.editingValue = false;
               }
            }
            break;
         // Right enters module level at the first item, opens the selected node at module level,
         // and at setting level always enables editing for a number setting, unlike Enter, which
         // toggles it.
         case 205:
            if (this.rootLevel) {
               this.moduleLevel = true;
               this.rootLevel = false;
               this.settingLevel = false;
               this.moduleSettingIndex = 0;
            } else if (this.moduleLevel) {
               // Exceptions from the open call chain are printed and swallowed, so the key handler
               // keeps running.
               try {
                  this.currentModule().getSelectedNode().getNode().getNode().open();
               } catch (Exception exception) {
                  exception.printStackTrace();
               }
            } else if (this.settingLevel) {
               if (this.currentModule().getSelectedChild().getTitle() instanceof NumberSetting) {
                  this.editingValue = true;
               } else {
                  this.currentModule().getSelectedChild().select();
               }
            }
            break;
         case 208:
            if (this.rootLevel) {
               ++this.moduleIndex;
               if (this.moduleIndex > this.modules.size() - 1) {
                  this.moduleIndex = 0;
               }

               // A negative offset starts the highlight one row higher, so it slides down. Moving
               // down from the last category wraps to index 0.
               this.scrollOffset = -this.lineHeight + 1;
               this.animationOffset = 2.3F;
            }

            if (this.moduleLevel) {
               ++this.moduleSettingIndex;
               if (this.moduleSettingIndex > this.modules.get(this.moduleIndex).getItems().size() - 1) {
                  this.moduleSettingIndex = 0;
               }

               if (this.modules.get(this.moduleIndex).getItems().size() > 1) {
                  this.scrollOffset = -this.lineHeight + 1;
                  this.animationOffset = 2.3F;
               }
            }

            if (this.settingLevel) {
               if (this.editingValue) {
                  this.currentModule().getSelectedChild().next();
               } else {
                  ++this.subSettingIndex;
                  if (this.subSettingIndex > this.currentModule().getSelectedChild().getChildren().size() - 1) {
                     this.subSettingIndex = 0;
                  }

                  if (this.currentModule().getSelectedChild().getChildren().size() > 1) {
                     this.scrollOffset = -this.lineHeight + 1;
                     this.animationOffset = 2.3F;
                  }
               }
            }
         }

      }
   }

   /**
    * Runs on each update event. After 20 consecutive updates with Down or Up held while editing,
    * it calls next() or previous() on every update.
    */
   @EventTarget
   public void onKeyHeld(UpdateEvent event) {
      if (this.settingLevel && Keyboard.isKeyDown(208) && this.editingValue) {
         ++this.holdTicks;
         // If Up and Down are both held, the counter rises by 2 per update and both steps run.
         if (this.holdTicks >= 20) {
            this.currentModule().getSelectedChild().next();
         }
      }

      if (this.settingLevel && Keyboard.isKeyDown(200) && this.editingValue) {
         ++this.holdTicks;
         if (this.holdTicks >= 20) {
            this.currentModule().getSelectedChild().previous();
         }
      }

      // The counter restarts once neither arrow key is down or setting level is left, so each new
      // hold waits the full 20 updates.
      if (!Keyboard.isKeyDown(208) && !Keyboard.isKeyDown(200) || !this.settingLevel) {
         this.holdTicks = 0;
      }

   }

   /**
    * Returns the category node at moduleIndex. List.get throws if the list is empty or the index
    * is out of range.
    */
   public SettingNode currentModule() {
      return this.modules.get(this.moduleIndex);
   }

   public int getModuleSettingIndex() {
      return this.moduleSettingIndex;
   }

   public int getSubSettingIndex() {
      return this.subSettingIndex;
   }

   public int getLineHeight() {
      return this.lineHeight;
   }

   public int getScrollOffset() {
      return this.scrollOffset;
   }

   public float getAnimationOffset() {
      return this.animationOffset;
   }
}
