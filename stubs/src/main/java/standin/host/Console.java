// Stand-in host for Minecraft 1.20.1 with Forge 47: the start; boots the mod and plays it from console lines on standard input.
package standin.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Console {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Path gameDir = Paths.get(args.length > 0 ? args[0] : "run").toAbsolutePath();
        Files.createDirectories(gameDir);
        Host host = new Host(gameDir, System.out::println);
        host.boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.isBlank()) System.out.println("> " + line.strip());
            host.commands().execute(line);
        }
    }
}
