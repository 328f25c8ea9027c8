// Stand-in for the decoder of the code's hidden strings: it decodes nothing and gives back the text it is given.
package unnamed;

public class StringDecoder {
    /** Returns the text unchanged; the key is not used. */
    public static String decode(String text, int key) {
        return text;
    }
}
