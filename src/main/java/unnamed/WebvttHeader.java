package unnamed;

import java.nio.charset.StandardCharsets;

public final class WebvttHeader {
    // Reads the first line, which must start with "WEBVTT"; otherwise rewinds and fails.
    public static void validate(ParsableBytes input) throws ParseFailure {
        int start = input.position;
        String line = input.readLine(StandardCharsets.UTF_8);
        if (line == null || !line.startsWith("WEBVTT")) {
            input.setPosition(start);
            throw new ParseFailure("Expected WEBVTT. Got " + line);
        }
    }
}
