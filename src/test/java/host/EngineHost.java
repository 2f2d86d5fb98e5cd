package host;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start: runs the application and MainActivity and plays the engine calls written
 * in the file named by -Dcalls, one call a line (method name, then its arguments; "quoted words"
 * may hold spaces). A line "@serve PATH-PART TYPE FILE" hands the backend stand-in the file to
 * answer with; "#" starts a comment. Each return value and each call that reaches the engine is
 * printed. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineHost {

    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|(\\S+)");

    @Test
    public void play() throws Exception {
        Path calls = Paths.get(System.getProperty("calls", "examples/calls.txt"));
        Engine engine = new Engine();
        List<String[]> lines = new ArrayList<>();
        for (String line : Files.readAllLines(calls, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            List<String> words = new ArrayList<>();
            Matcher m = WORD.matcher(line);
            while (m.find()) words.add(m.group(1) != null ? m.group(1) : m.group(2));
            lines.add(words.toArray(new String[0]));
        }
        for (String[] words : lines) {
            if (words[0].equals("@serve")) {
                String body = new String(Files.readAllBytes(calls.resolveSibling(words[3])), StandardCharsets.UTF_8);
                engine.backend.serve(words[1], words[2], body);
            }
        }
        engine.start();
        for (String[] words : lines) {
            if (words[0].startsWith("@")) continue;
            String[] args = new String[words.length - 1];
            System.arraycopy(words, 1, args, 0, args.length);
            System.out.println("engine -> " + String.join(" ", words));
            System.out.println("  returned " + engine.call(words[0], args));
        }
        engine.stop();
    }
}
