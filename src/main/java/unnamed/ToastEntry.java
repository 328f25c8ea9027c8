/*
 * Holds a text and a subtitle with a timestamp from GameClient.getSystemTime, set at construction
 * and reset by refreshTimestamp.
 */
package unnamed;

public class ToastEntry
{
  private String text;
  private String subtitle;
  private long timestamp;
  
  public ToastEntry(String text, String subtitle)
  {
    this.text = text;
    this.subtitle = subtitle;
    timestamp = GameClient.getSystemTime();
  }
  
  public String getText()
  {
    return text;
  }
  
  public String getSubtitle()
  {
    return subtitle;
  }
  
  public void refreshTimestamp()
  {
    timestamp = GameClient.getSystemTime();
  }
}
