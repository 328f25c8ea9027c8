package unnamed;

import com.google.common.base.Function;

class AltNameShiftedFunction implements Function<TeamInfo, String> {
    public String toAltName(TeamInfo input) {
        return WoodType.byId(input.getColor() + 4).getAltName();
    }

    @Override
    public String apply(TeamInfo teamInfo) {
        return toAltName(teamInfo);
    }
}
