package unnamed;

public class RandomState extends RandomUtil {
}
