/*
 * Shows a title and a status line with a percentage, storing each ProgressReporter update in
 * fields that drawScreen reads every frame. The setters cascade: setting a title resets the footer
 * to "Working...", and setting a footer resets the percent to 0, so a caller sets title, then
 * footer, then percent. After markComplete, the next draw clears the screen instead of drawing.
 */
package unnamed;

public class ProgressScreen extends ParentScreen implements ProgressReporter {

   private String title = "";
   private String status = "";
   private int percent;
   private boolean complete;


   @Override
   public void showStatus(String string) {
      this.setTitle(string);
   }

   @Override
   public void setTitle(String string) {
      this.title = string;
      this.setFooter("Working...");
   }

   @Override
   public void setFooter(String string) {
      this.status = string;
      this.setPercent(0);
   }

   @Override
   public void setPercent(int percentage) {
      this.percent = percentage;
   }

   @Override
   public void markComplete() {
      this.complete = true;
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      if (this.complete) {
         this.mc.setScreen((Screen)null);
      } else {
         this.drawDefaultBackground();
         this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 70, 16777215);
         this.drawCenteredString(this.fontRenderer, this.status + " " + this.percent + "%", this.width / 2, 90, 16777215);
         super.drawScreen(mouseX, mouseY, partialTicks);
      }
   }
}
