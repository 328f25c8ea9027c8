/*
 * Orders player list entries in three steps: non-spectators before spectators, then by team name,
 * then by profile name.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

class EntryComparator implements Comparator {

	public int compareEntries(PlayerListEntry entryA, PlayerListEntry entryB) {

		Team scorePlayerTeamA = entryA.getTeam();
		Team scorePlayerTeamB = entryB.getTeam();

		// ComparisonChain stops at the first step that differs. An entry with no team compares as
		// team name "", so it sorts before any non-empty team name. For example, two
		// non-spectators in teams "A" and "B" give a negative result without their names being
		// compared.
		return ComparisonChain.start().compareTrueFirst(entryA.getGameType() != GameType.SPECTATOR, entryB.getGameType() != GameType.SPECTATOR)
				.compare(scorePlayerTeamA != null ? scorePlayerTeamA.getName() : "",
						scorePlayerTeamB != null ? scorePlayerTeamB.getName() : "")
				.compare(entryA.getProfile().getName(), entryB.getProfile().getName()).result();

	}

	@Override
	public int compare(Object obj1, Object obj2) {
		// Both arguments are cast without a check, so anything that is not a PlayerListEntry
		// throws ClassCastException.
		return compareEntries((PlayerListEntry) obj1, (PlayerListEntry) obj2);
	}

	/** The argument is not used. */
	EntryComparator(Object ignored) {
	}
}
