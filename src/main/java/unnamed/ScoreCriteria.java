/*
 * Declares the contract for scoreboard criteria: each has a name, a score computed from a list of
 * players, a read-only flag and a render type. The interface also holds the shared criterion
 * instances as constants. Two arrays give one team-colour criterion per colour, one array for the
 * teamkill. prefix and one for the killedByTeam. prefix.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public interface ScoreCriteria {

	/**
	 * Interface fields are implicitly public static final and initialize in textual order, so this
	 * raw map exists before any criterion below is built.
	 */
	Map criteriaByName = Maps.newHashMap();
	ScoreCriteria DUMMY = new SimpleCriteria("dummy");
	ScoreCriteria TRIGGER = new SimpleCriteria("trigger");
	ScoreCriteria DEATH_COUNT = new SimpleCriteria("deathCount");
	ScoreCriteria PLAYER_KILL_COUNT = new SimpleCriteria("playerKillCount");
	ScoreCriteria TOTAL_KILL_COUNT = new SimpleCriteria("totalKillCount");
	ScoreCriteria HEALTH = new HealthCriteria("health");
	/**
	 * Sixteen entries, one per ChatColor in the listed order from BLACK to WHITE, all with the
	 * teamkill. prefix.
	 */
	ScoreCriteria[] TEAMKILL_CRITERIA = new ScoreCriteria[] {new TeamColorScoreCriteria("teamkill.", ChatColor.BLACK), new TeamColorScoreCriteria("teamkill.", ChatColor.DARK_BLUE), new TeamColorScoreCriteria("teamkill.", ChatColor.DARK_GREEN), new TeamColorScoreCriteria("teamkill.", ChatColor.DARK_AQUA), new TeamColorScoreCriteria("teamkill.", ChatColor.DARK_RED), new TeamColorScoreCriteria("teamkill.", ChatColor.DARK_PURPLE), new TeamColorScoreCriteria("teamkill.", ChatColor.GOLD), new TeamColorScoreCriteria("teamkill.", ChatColor.GRAY), new TeamColorScoreCriteria("teamkill.", ChatColor.DARK_GRAY), new TeamColorScoreCriteria("teamkill.", ChatColor.BLUE), new TeamColorScoreCriteria("teamkill.", ChatColor.GREEN), new TeamColorScoreCriteria("teamkill.", ChatColor.AQUA), new TeamColorScoreCriteria("teamkill.", ChatColor.RED), new TeamColorScoreCriteria("teamkill.", ChatColor.LIGHT_PURPLE), new TeamColorScoreCriteria("teamkill.", ChatColor.YELLOW), new TeamColorScoreCriteria("teamkill.", ChatColor.WHITE)};
	/**
	 * Mirrors the array above entry for entry, with the same sixteen colours in the same order but
	 * the killedByTeam. prefix.
	 */
	ScoreCriteria[] KILLED_BY_TEAM_CRITERIA = new ScoreCriteria[] {new TeamColorScoreCriteria("killedByTeam.", ChatColor.BLACK), new TeamColorScoreCriteria("killedByTeam.", ChatColor.DARK_BLUE), new TeamColorScoreCriteria("killedByTeam.", ChatColor.DARK_GREEN), new TeamColorScoreCriteria("killedByTeam.", ChatColor.DARK_AQUA), new TeamColorScoreCriteria("killedByTeam.", ChatColor.DARK_RED), new TeamColorScoreCriteria("killedByTeam.", ChatColor.DARK_PURPLE), new TeamColorScoreCriteria("killedByTeam.", ChatColor.GOLD), new TeamColorScoreCriteria("killedByTeam.", ChatColor.GRAY), new TeamColorScoreCriteria("killedByTeam.", ChatColor.DARK_GRAY), new TeamColorScoreCriteria("killedByTeam.", ChatColor.BLUE), new TeamColorScoreCriteria("killedByTeam.", ChatColor.GREEN), new TeamColorScoreCriteria("killedByTeam.", ChatColor.AQUA), new TeamColorScoreCriteria("killedByTeam.", ChatColor.RED), new TeamColorScoreCriteria("killedByTeam.", ChatColor.LIGHT_PURPLE), new TeamColorScoreCriteria("killedByTeam.", ChatColor.YELLOW), new TeamColorScoreCriteria("killedByTeam.", ChatColor.WHITE)};

	String getName();

	/**
	 * Takes a raw List, so element types are not checked at compile time.
	 */
	int calculateScore(List players);

	boolean isReadOnly();

	ScoreRenderType getRenderType();

}
