/*
 * Server-side scoreboard that applies each change through the base class, then broadcasts matching
 * packets to clients and flags an optional listener. Score and objective changes are sent only for
 * objectives in the watched set. An objective becomes watched when it is put in a display slot;
 * addWatch then sends its full state to every player. It stops being watched when its last slot is
 * cleared or it is removed. Team changes and player score clears are always broadcast.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ServerScoreboard extends Scoreboard {
   private final GameServer host;
   /**
    * Membership decides whether score and objective updates are broadcast.
    */
   private final Set watched = Sets.newHashSet();
   private ScoreboardListener listener;

   public ServerScoreboard(GameServer host)
   {
      this.host = host;
   }

   @Override
   public void onScoreUpdated(Score score)
   {
      super.onScoreUpdated(score);

      if (this.watched.contains(score.getObjective()))
      {
         this.host.getNetworkHandler().sendPacket(new ScorePacket(score));
      }

      this.notifyListener();
   }

   @Override
   public void onPlayerScoresCleared(String playerName)
   {
      super.onPlayerScoresCleared(playerName);
      this.host.getNetworkHandler().sendPacket(new ScorePacket(playerName));
      this.notifyListener();
   }

   @Override
   public void onScoreRemoved(String playerName, ScoreObjective objective)
   {
      super.onScoreRemoved(playerName, objective);
      this.host.getNetworkHandler().sendPacket(new ScorePacket(playerName, objective));
      this.notifyListener();
   }

   @Override
   public void setDisplayObjective(int slot, ScoreObjective objective)
   {
      // Read before super replaces it, since super overwrites the slot.
      ScoreObjective previous = this.getDisplayObjective(slot);
      super.setDisplayObjective(slot, objective);

      if (previous != objective && previous != null)
      {
         // Counted after super, so the slot just reassigned no longer counts; 0 means previous is
         // shown nowhere and its watch is dropped.
         if (this.countSlots(previous) > 0)
         {
            this.host.getNetworkHandler().sendPacket(new NamedCodePacket(slot, objective));
         }
         else
         {
            this.removeWatch(previous);
         }
      }

      // Because super already assigned the slot, addWatch's packet list includes this slot as
      // well.
      if (objective != null)
      {
         if (this.watched.contains(objective))
         {
            this.host.getNetworkHandler().sendPacket(new NamedCodePacket(slot, objective));
         }
         else
         {
            this.addWatch(objective);
         }
      }

      this.notifyListener();
   }

   @Override
   public boolean addPlayerToTeam(String playerName, String teamName)
   {
      // Packets are sent only when the base class reports the player was actually added.
      if (super.addPlayerToTeam(playerName, teamName))
      {
         Team team = this.getTeam(teamName);
         this.host.getNetworkHandler().sendPacket(new ScoreboardTeamPacket(team, Arrays.asList(new String[] {playerName}), 3));
         this.notifyListener();
         return true;
      }
      else
      {
         return false;
      }
   }

   @Override
   public void removePlayerFromTeam(String playerName, Team team)
   {
      super.removePlayerFromTeam(playerName, team);
      this.host.getNetworkHandler().sendPacket(new ScoreboardTeamPacket(team, Arrays.asList(new String[] {playerName}), 4));
      this.notifyListener();
   }

   @Override
   public void onObjectiveAdded(ScoreObjective objective)
   {
      super.onObjectiveAdded(objective);
      this.notifyListener();
   }

   @Override
   public void onObjectiveChanged(ScoreObjective objective)
   {
      super.onObjectiveChanged(objective);

      if (this.watched.contains(objective))
      {
         this.host.getNetworkHandler().sendPacket(new TypedEntry(objective, 2));
      }

      this.notifyListener();
   }

   @Override
   public void onObjectiveRemoved(ScoreObjective objective)
   {
      super.onObjectiveRemoved(objective);

      // Dropping the watch sends the removal packets to every player.
      if (this.watched.contains(objective))
      {
         this.removeWatch(objective);
      }

      this.notifyListener();
   }

   @Override
   public void onTeamAdded(Team team)
   {
      super.onTeamAdded(team);
      this.host.getNetworkHandler().sendPacket(new ScoreboardTeamPacket(team, 0));
      this.notifyListener();
   }

   @Override
   public void onTeamUpdated(Team team)
   {
      super.onTeamUpdated(team);
      this.host.getNetworkHandler().sendPacket(new ScoreboardTeamPacket(team, 2));
      this.notifyListener();
   }

   @Override
   public void onTeamRemoved(Team team)
   {
      super.onTeamRemoved(team);
      this.host.getNetworkHandler().sendPacket(new ScoreboardTeamPacket(team, 1));
      this.notifyListener();
   }

   public void setListener(ScoreboardListener listener)
   {
      this.listener = listener;
   }

   protected void notifyListener()
   {
      // With no listener set, changes are only broadcast.
      if (this.listener != null)
      {
         this.listener.markChanged();
      }
   }

   /**
    * Builds the packets that make an objective known: the objective itself, then one per display
    * slot 0 to 18 showing it, then one per score in getSortedScores order.
    */
   public List collectAddChanges(ScoreObjective objective)
   {
      ArrayList<Packet> packet = Lists.newArrayList();
      packet.add(new TypedEntry(objective, 0));

      for (int i = 0; i < 19; ++i)
      {
         if (this.getDisplayObjective(i) == objective)
         {
            packet.add(new NamedCodePacket(i, objective));
         }
      }

      Iterator iterator = this.getSortedScores(objective).iterator();

      while (iterator.hasNext())
      {
         Score score = (Score)iterator.next();
         packet.add(new ScorePacket(score));
      }

      return packet;
   }

   /**
    * Sends every packet to each player's connection one by one, and only then marks the objective
    * watched; calling it for an already watched objective resends everything.
    */
   public void addWatch(ScoreObjective objective)
   {
      List packets = this.collectAddChanges(objective);
      Iterator playerIterator = this.host.getNetworkHandler().players.iterator();

      while (playerIterator.hasNext())
      {
         TrackedEntity player = (TrackedEntity)playerIterator.next();
         Iterator packetIterator = packets.iterator();

         while (packetIterator.hasNext())
         {
            Packet packet = (Packet)packetIterator.next();
            player.connection.sendPacket(packet);
         }
      }

      this.watched.add(objective);
   }

   /**
    * Only the objective packet and its slot packets; no score packets are built.
    */
   public List collectRemoveChanges(ScoreObjective objective)
   {
      ArrayList packets = Lists.newArrayList();
      packets.add(new TypedEntry(objective, 1));

      for (int i = 0; i < 19; ++i)
      {
         if (this.getDisplayObjective(i) == objective)
         {
            packets.add(new NamedCodePacket(i, objective));
         }
      }

      return packets;
   }

   public void removeWatch(ScoreObjective objective)
   {
      List packets = this.collectRemoveChanges(objective);
      Iterator playerIterator = this.host.getNetworkHandler().players.iterator();

      while (playerIterator.hasNext())
      {
         TrackedEntity player = (TrackedEntity)playerIterator.next();
         Iterator packetIterator = packets.iterator();

         while (packetIterator.hasNext())
         {
            Packet packet = (Packet)packetIterator.next();
            player.connection.sendPacket(packet);
         }
      }

      this.watched.remove(objective);
   }

   /**
    * Compares by identity across all 19 slots; returns 0 when none show the objective.
    */
   public int countSlots(ScoreObjective objective)
   {
      int slots = 0;

      for (int i = 0; i < 19; ++i)
      {
         if (this.getDisplayObjective(i) == objective)
         {
            ++slots;
         }
      }

      return slots;
   }
}
