/*
 * Keeps objectives, per-player scores, teams and 19 display slots in hash maps. Objectives are
 * indexed both by name and by criteria. Scores sit in a nested player-name to objective to Score
 * map, and team membership is tracked both in a player-to-team map and in each Team's member
 * collection. Adding and removing methods update these maps and then call the matching empty on*
 * hook, which a subclass can override to react.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Scoreboard {
   private final Map objectivesByName = Maps.newHashMap();
   private final Map objectivesByCriteria = Maps.newHashMap();
   /**
    * Maps player name to a map of objective to Score. resetScore drops a player's entry once that
    * inner map empties.
    */
   private final Map playerScores = Maps.newHashMap();
   /**
    * Slot 0 is list, 1 sidebar, 2 belowName, and 3..18 are the team sidebars keyed by colour index
    * plus 3.
    */
   private final ScoreObjective[] displayObjectives = new ScoreObjective[19];
   private final Map teamsByName = Maps.newHashMap();
   /**
    * Must agree with each Team's getMembers(); addPlayerToTeam and removePlayerFromTeam change
    * both together.
    */
   private final Map playerTeams = Maps.newHashMap();
   /**
    * Cache filled on the first call to getDisplaySlotNames.
    */
   private static String[] displaySlotNames = null;

   public ScoreObjective getObjective(String name) {
      return (ScoreObjective)this.objectivesByName.get(name);
   }

   /**
    * A duplicate name throws before any map is touched. Otherwise the objective joins its criteria
    * list, created on first use, then the name map, and only then does the hook run.
    */
   public ScoreObjective addObjective(String name, ScoreCriteria criteria) {
      if(this.getObjective(name) != null) {
         throw new IllegalArgumentException("An objective with the name \'" + name + "\' already exists!");
      } else {
         ScoreObjective objective = new ScoreObjective(this, name, criteria);
         Object objectives = (List)this.objectivesByCriteria.get(criteria);
         if(objectives == null) {
            objectives = Lists.newArrayList();
            this.objectivesByCriteria.put(criteria, objectives);
         }

         ((List)objectives).add(objective);
         this.objectivesByName.put(name, objective);
         this.onObjectiveAdded(objective);
         return objective;
      }
   }

   /**
    * Returns a fresh copy, or an empty list when the criteria has none, so callers cannot change
    * the internal list.
    */
   public Collection getObjectivesByCriteria(ScoreCriteria criteria) {
      Collection objectives = (Collection)this.objectivesByCriteria.get(criteria);
      return objectives == null?Lists.newArrayList():Lists.newArrayList(objectives);
   }

   public boolean playerHasScore(String playerName, ScoreObjective objective) {
      Map scores = (Map)this.playerScores.get(playerName);
      if(scores == null) {
         return false;
      } else {
         Score score = (Score)scores.get(objective);
         return score != null;
      }
   }

   /**
    * Creates the player's inner map and the Score on demand, so a call always leaves an entry
    * behind; playerHasScore checks without creating one.
    */
   public Score getOrCreateScore(String playerName, ScoreObjective objective) {
      Map scores = (Map)this.playerScores.get(playerName);
      if(scores == null) {
         scores = Maps.newHashMap();
         this.playerScores.put(playerName, scores);
      }

      Score score = (Score)((Map)scores).get(objective);
      if(score == null) {
         score = new Score(this, objective, playerName);
         ((Map)scores).put(objective, score);
      }

      return score;
   }

   /**
    * Scans every player's map, keeping only those holding this objective, and sorts with
    * Score.SCORE_COMPARATOR.
    */
   public Collection getSortedScores(ScoreObjective objective) {
      ArrayList result = Lists.newArrayList();
      Iterator iterator = this.playerScores.values().iterator();

      while(iterator.hasNext()) {
         Map scores = (Map)iterator.next();
         Score score = (Score)scores.get(objective);
         if(score != null) {
            result.add(score);
         }
      }

      Collections.sort(result, Score.SCORE_COMPARATOR);
      return result;
   }

   /**
    * Returns the map's live values view, not a copy.
    */
   public Collection getObjectives() {
      return this.objectivesByName.values();
   }

   /**
    * Live key view; removing a name through it removes that player's scores.
    */
   public Collection getPlayerNames() {
      return this.playerScores.keySet();
   }

   /**
    * A null objective clears all of the player's scores. Otherwise one score is removed, and an
    * emptied player entry is dropped as well.
    */
   public void resetScore(String playerName, ScoreObjective objective) {
      if(objective == null) {
         if((Map)this.playerScores.remove(playerName) != null) {
            this.onPlayerScoresCleared(playerName);
         }
      } else {
         Map scores = (Map)this.playerScores.get(playerName);
         if(scores != null) {
            Score removed = (Score)scores.remove(objective);
            // For a player with one score, removing it leaves size 0, so the player entry goes and
            // onPlayerScoresCleared fires instead of onScoreRemoved.
            if(scores.size() < 1) {
               Map removedScores = (Map)this.playerScores.remove(playerName);
               if(removedScores != null) {
                  this.onPlayerScoresCleared(playerName);
               }
            } else if(removed != null) {
               this.onScoreRemoved(playerName, objective);
            }
         }
      }

   }

   /**
    * Flattens every player's scores into a new list, in hash-map order.
    */
   public Collection getAllScores() {
      Collection allPlayerScores = this.playerScores.values();
      ArrayList result = Lists.newArrayList();
      Iterator iterator = allPlayerScores.iterator();

      while(iterator.hasNext()) {
         Map scores = (Map)iterator.next();
         result.addAll(scores.values());
      }

      return result;
   }

   /**
    * For a known player this is the internal map. For an unknown one it is a new empty map that is
    * never stored, so puts into it are not kept.
    */
   public Map getPlayerScores(String playerName) {
      Map scores = (Map)this.playerScores.get(playerName);
      if(scores == null) {
         scores = Maps.newHashMap();
      }

      return (Map)scores;
   }

   /**
    * Clears the objective from the name map, every display slot, its criteria list and each
    * player's scores. Player entries left empty here stay in playerScores.
    */
   public void removeObjective(ScoreObjective objective) {
      this.objectivesByName.remove(objective.getName());

      for(int slot = 0; slot < 19; ++slot) {
         if(this.getDisplayObjective(slot) == objective) {
            this.setDisplayObjective(slot, (ScoreObjective)null);
         }
      }

      List objectives = (List)this.objectivesByCriteria.get(objective.getCriteria());
      if(objectives != null) {
         objectives.remove(objective);
      }

      Iterator iterator = this.playerScores.values().iterator();

      while(iterator.hasNext()) {
         Map scores = (Map)iterator.next();
         scores.remove(objective);
      }

      this.onObjectiveRemoved(objective);
   }

   /**
    * slot must be 0..18, or the array access throws ArrayIndexOutOfBoundsException.
    */
   public void setDisplayObjective(int slot, ScoreObjective objective) {
      this.displayObjectives[slot] = objective;
   }

   public ScoreObjective getDisplayObjective(int slot) {
      return this.displayObjectives[slot];
   }

   public Team getTeam(String name) {
      return (Team)this.teamsByName.get(name);
   }

   /**
    * A duplicate name throws IllegalArgumentException and leaves the map unchanged.
    */
   public Team addTeam(String name) {
      if(this.getTeam(name) != null) {
         throw new IllegalArgumentException("A team with the name \'" + name + "\' already exists!");
      } else {
         Team team = new Team(this, name);
         this.teamsByName.put(name, team);
         this.onTeamAdded(team);
         return team;
      }
   }

   /**
    * Drops each member's player-to-team entry, but the team's own member collection is left as it
    * is.
    */
   public void removeTeam(Team team) {
      this.teamsByName.remove(team.getName());
      Iterator iterator = team.getMembers().iterator();

      while(iterator.hasNext()) {
         String playerName = (String)iterator.next();
         this.playerTeams.remove(playerName);
      }

      this.onTeamRemoved(team);
   }

   /**
    * Returns false for an unknown team. Otherwise any current team is left first, so the player
    * ends up in exactly one member collection.
    */
   public boolean addPlayerToTeam(String playerName, String teamName) {
      if(!this.teamsByName.containsKey(teamName)) {
         return false;
      } else {
         Team team = this.getTeam(teamName);
         if(this.getPlayerTeam(playerName) != null) {
            this.removePlayerFromTeams(playerName);
         }

         this.playerTeams.put(playerName, team);
         team.getMembers().add(playerName);
         return true;
      }
   }

   public boolean removePlayerFromTeams(String playerName) {
      Team team = this.getPlayerTeam(playerName);
      if(team != null) {
         this.removePlayerFromTeam(playerName, team);
         return true;
      } else {
         return false;
      }
   }

   public void removePlayerFromTeam(String playerName, Team team) {
      // Compares by identity, so this throws when the player is on another team or on none.
      if(this.getPlayerTeam(playerName) != team) {
         throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team \'" + team.getName() + "\'.");
      } else {
         this.playerTeams.remove(playerName);
         team.getMembers().remove(playerName);
      }
   }

   public Collection getTeamNames() {
      return this.teamsByName.keySet();
   }

   public Collection getTeams() {
      return this.teamsByName.values();
   }

   public Team getPlayerTeam(String playerName) {
      return (Team)this.playerTeams.get(playerName);
   }

   public void onObjectiveAdded(ScoreObjective objective) {
   }

   public void onObjectiveChanged(ScoreObjective objective) {
   }

   public void onObjectiveRemoved(ScoreObjective objective) {
   }

   public void onScoreUpdated(Score score) {
   }

   public void onPlayerScoresCleared(String playerName) {
   }

   public void onScoreRemoved(String playerName, ScoreObjective objective) {
   }

   public void onTeamAdded(Team team) {
   }

   public void onTeamUpdated(Team team) {
   }

   public void onTeamRemoved(Team team) {
   }

   /**
    * Slot 5 gives colour index 2 and returns "sidebar.team." plus that colour's name. It returns
    * null for slots outside 0..18, for RESET, or when no colour has that index.
    */
   public static String getDisplaySlotName(int slot) {
      switch(slot) {
      case 0:
         return "list";
      case 1:
         return "sidebar";
      case 2:
         return "belowName";
      default:
         // slots 3..18 are the per-color team sidebars
         if(slot >= 3 && slot <= 18) {
            ChatColor color = ChatColor.fromColorIndex(slot - 3);
            if(color != null && color != ChatColor.RESET) {
               return "sidebar.team." + color.getName();
            }
         }

         return null;
      }
   }

   /**
    * The first three names match in any case, but the team prefix is case-sensitive. Unknown names
    * return -1, and a null name throws NullPointerException.
    */
   public static int parseDisplaySlot(String name) {
      if(name.equalsIgnoreCase("list")) {
         return 0;
      } else if(name.equalsIgnoreCase("sidebar")) {
         return 1;
      } else if(name.equalsIgnoreCase("belowName")) {
         return 2;
      } else {
         if(name.startsWith("sidebar.team.")) {
            String colorName = name.substring("sidebar.team.".length());
            ChatColor color = ChatColor.getValueByName(colorName);
            // Adding 3 moves colour index 0 to slot 3, the inverse of getDisplaySlotName.
            if(color != null && color.getColorIndex() >= 0) {
               return color.getColorIndex() + 3;
            }
         }

         return -1;
      }
   }

   /**
    * Builds the array once; entries may be null. The same shared array is returned each time, so
    * writes into it change the cache.
    */
   public static String[] getDisplaySlotNames() {
      if(displaySlotNames == null) {
         displaySlotNames = new String[19];

         for(int slot = 0; slot < 19; ++slot) {
            displaySlotNames[slot] = getDisplaySlotName(slot);
         }
      }

      return displaySlotNames;
   }

   /**
    * Delegates to getOrCreateScore, so reading a score also creates it when it is missing.
    */
   public Score getScore(String playerName, ScoreObjective objective) {
      return this.getOrCreateScore(playerName, objective);
   }
}
