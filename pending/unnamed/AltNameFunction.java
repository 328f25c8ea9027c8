package unnamed;

import com.google.common.base.Function;

class AltNameFunction implements Function<TeamInfo, String> {
    public String toAltName(TeamInfo input) {
        return WoodType.byId(input.getColor()).getAltName();
    }

    @Override
    public String apply(TeamInfo teamInfo) {
        return toAltName(teamInfo);
    }
}
