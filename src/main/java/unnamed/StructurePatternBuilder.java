package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a StructurePattern from aisles, one per slice: each aisle lists its rows top to bottom,
 * and each character of a row stands for the predicate given to where for it. A space matches
 * any block unless where maps it.
 */
public class StructurePatternBuilder {
    private final List<String[]> aisles = new ArrayList<String[]>();
    private final Map<Character, Predicate> symbols = new HashMap<Character, Predicate>();

    private StructurePatternBuilder() {
        this.symbols.put(' ', Predicates.alwaysTrue());
    }

    public static StructurePatternBuilder start() {
        return new StructurePatternBuilder();
    }

    /** Adds the next slice; all slices need the same number of rows, all rows the same length. */
    public StructurePatternBuilder aisle(String... rows) {
        if (rows.length == 0 || rows[0].isEmpty()) {
            throw new IllegalArgumentException("an aisle needs at least one non-empty row");
        }
        for (String row : rows) {
            if (row.length() != rows[0].length()) {
                throw new IllegalArgumentException("rows of one aisle differ in length");
            }
        }
        if (!this.aisles.isEmpty() && this.aisles.get(0).length != rows.length) {
            throw new IllegalArgumentException("aisle has " + rows.length + " rows, the first had " + this.aisles.get(0).length);
        }
        this.aisles.add(rows);
        return this;
    }

    public StructurePatternBuilder where(char symbol, Predicate predicate) {
        this.symbols.put(symbol, predicate);
        return this;
    }

    public StructurePattern build() {
        int depth = this.aisles.size();
        int height = depth > 0 ? this.aisles.get(0).length : 0;
        int width = height > 0 ? this.aisles.get(0)[0].length() : 0;
        Predicate[][][] blocks = new Predicate[depth][height][width];
        for (int k = 0; k < depth; ++k) {
            for (int j = 0; j < height; ++j) {
                for (int i = 0; i < width; ++i) {
                    char symbol = this.aisles.get(k)[j].charAt(i);
                    Predicate predicate = this.symbols.get(symbol);
                    if (predicate == null) {
                        throw new IllegalStateException("no predicate given for '" + symbol + "'");
                    }
                    blocks[k][j][i] = predicate;
                }
            }
        }
        return new StructurePattern(blocks);
    }
}
