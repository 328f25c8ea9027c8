/*
 * Receives broadcast statistics and writes them into the owning BroadcastController: one stat type
 * becomes its rtmpState, another its bytesSent, and every other type is ignored.
 */
package unnamed;

import tv.twitch.broadcast.IStatCallbacks;
import tv.twitch.broadcast.RTMPState;
import tv.twitch.broadcast.StatType;

class BroadcastStatCallbacks
  implements IStatCallbacks
{
  final BroadcastController owner;
  
  BroadcastStatCallbacks(BroadcastController owner)
  {
    this.owner = owner;
  }
  
  public void statCallback(StatType type, long value)
  {
    switch (BroadcastSwitchMap.STAT_TYPE[type.ordinal()])
    {
    case 1: 
      this.owner.rtmpState = RTMPState.lookupValue((int)value);
      break;
    case 2: 
      this.owner.bytesSent = value;
    }
  }
}
