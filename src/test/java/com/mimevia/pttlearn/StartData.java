package com.mimevia.pttlearn;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * The start's sample data (stubs/server/data: a plain user, not VIP) answered from memory by the
 * tests' stand-in, so the main screen's tests see what the start shows.
 */
public final class StartData {
    private StartData() {
    }

    /** Screens.server() answering every JSON file of stubs/server/data at its path. */
    public static StandInServer serve() {
        StandInServer server = Screens.server();
        Path root = Paths.get("stubs", "server", "data");
        try (Stream<Path> walk = Files.walk(root)) {
            List<Path> files = walk.filter(p -> p.toString().endsWith(".json")).collect(Collectors.toList());
            for (Path file : files) {
                String path = "/" + root.relativize(file).toString().replace(File.separatorChar, '/');
                server.put(path.substring(0, path.length() - ".json".length()),
                        new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }
}
