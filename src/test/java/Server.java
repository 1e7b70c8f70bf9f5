import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the server once for all tests with the README's command (its output goes to
 * target/server.log) and runs the README's clients; the server stops when the tests end.
 */
class Server {

    static final File LOG = new File("target/server.log");
    private static Process server;

    static synchronized void start() throws Exception {
        // One server per JVM for all test classes. synchronized keeps two callers from starting it
        // twice.
        if (server != null) return;
        server = new ProcessBuilder("mvn", "-B", "-q", "exec:exec@server")
                .redirectErrorStream(true).redirectOutput(LOG).start();
        // mvn runs the server as a child process, so descendants are stopped before mvn itself.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.descendants().forEach(ProcessHandle::destroy);
            server.destroy();
        }));
        // Waits up to 300 seconds for the line marking order-client.jar as deployed, and stops
        // early if mvn exits.
        for (int i = 0; i < 300 && !log().contains("order-client.jar)"); i++) {
            if (!server.isAlive()) break;
            Thread.sleep(1000);
        }
        // Checked again because the loop also ends on timeout or exit.
        if (!log().contains("order-client.jar)")) throw new IllegalStateException("server did not start: " + LOG);
    }

    static String log() throws IOException {
        // The log file may not exist before the server first writes to it.
        return LOG.exists() ? read(LOG) : "";
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** GET of a page of the webapp, as text. */
    static String get(String path) throws IOException {
        try (InputStream in = new URL("http://localhost:8080/order/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** What one of the JSP pages prints between its body tags. */
    static String page(String path) throws IOException {
        String text = get(path);
        // +6 skips "<body>". If either tag is missing, indexOf gives -1 and substring throws.
        return text.substring(text.indexOf("<body>") + 6, text.indexOf("</body>")).trim();
    }

    /** Starts ./client.sh with the given class and arguments, output and errors together. */
    static Process client(String... args) throws IOException {
        return clientBuilder(args).start();
    }

    static ProcessBuilder clientBuilder(String... args) {
        List<String> command = new ArrayList<>(Arrays.asList("./client.sh"));
        command.addAll(Arrays.asList(args));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        // Makes clients print Chinese text as UTF-8, the charset output decodes with.
        builder.environment().put("LC_ALL", "C.UTF-8");
        return builder;
    }

    /** Everything a finished client printed. */
    static String output(Process client) throws Exception {
        // All output is read before waitFor so that a client filling its pipe cannot block
        // forever.
        String text = new String(client.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        client.waitFor();
        return text;
    }
}
