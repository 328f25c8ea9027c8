/*
 * Holds a static atomic integer that starts at zero, and a Log4j logger for the class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ButtonCounters {
	static final AtomicInteger counter = new AtomicInteger(0);
	static final Logger logger = LogManager.getLogger();
	
}
