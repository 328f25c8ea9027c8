/*
 * Builds names of three or four words drawn at random from a fixed word list, with repeats
 * possible. A single shared instance is available through getInstance, and setSeed reseeds its
 * generator so that a given seed yields the same sequence of names again.
 */
package unnamed;

import java.util.Random;

public class RandomNameGenerator
{
    /**
     * Created once in the static block, so each getInstance caller shares one generator and its
     * seed.
     */
    private static final RandomNameGenerator INSTANCE;
    private Random random;
    private String[] words;
    
    public RandomNameGenerator() {
        this.random = new Random();
        // split drops trailing empty strings, so the final space adds no empty word to the list.
        this.words = "the elder scrolls klaatu berata niktu xyzzy bless curse light darkness fire air earth water hot dry cold wet ignite snuff embiggen twist shorten stretch fiddle destroy imbue galvanize enchant free limited range of towards inside sphere cube self other ball mental physical grow shrink demon elemental spirit animal creature beast humanoid undead fresh stale ".split(" ");
    }
    
    public static RandomNameGenerator getInstance() {
        return RandomNameGenerator.INSTANCE;
    }
    
    // Joins three or four random words with single spaces
    public String generateName() {
        final int wordCount = this.random.nextInt(2) + 3;
        String name = "";
        for (int i = 0; i < wordCount; ++i) {
            if (i > 0) {
                // A separator is added before every word but the first, so the name has no leading
                // or trailing space.
                name = String.valueOf(name) + " ";
            }
            name = String.valueOf(name) + this.words[this.random.nextInt(this.words.length)];
        }
        return name;
    }
    
    public void setSeed(final long seed) {
        this.random.setSeed(seed);
    }
    
    static {
        INSTANCE = new RandomNameGenerator();
    }
}
