/*
 * Configures the shared logger so records go both to the console and to a log file through one
 * shared formatter, with filtering left to the logger's own level.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

class ShadersModLogger extends Logger {
    ShadersModLogger(String name) {
        super(name, null);
        // Records are published only by the handlers added here and are not passed on to parent
        // handlers.
        setUseParentHandlers(false);
        ShadersModFormatter formatter = new ShadersModFormatter();
        ConsoleHandler consoleHandler = new ConsoleHandler();
        consoleHandler.setFormatter(formatter);
        consoleHandler.setLevel(Level.ALL);
        addHandler(consoleHandler);

        // Also write to a log file, overwriting it on each start
        try {
            // If the logs directory is missing, opening throws FileNotFoundException, an
            // IOException; the catch then leaves the logger writing to the console only.
            FileOutputStream fileStream = new FileOutputStream(
                    "logs/shadersmod.log", false);
            StreamHandler fileHandler = new ShadersModFileHandler(
                    this, fileStream, formatter);
            fileHandler.setFormatter(formatter);
            fileHandler.setLevel(Level.ALL);
            addHandler(fileHandler);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With the logger at ALL and both handlers at ALL, every standard and custom level gets
        // through.
        setLevel(Level.ALL);
    }
}
