package c.b.a.a.h.f;

import android.graphics.Rect;

import c.b.b.h.b.d.a_2;
import c.b.b.h.b.e.b_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the on-device recognizer's request, under its short name. It reads the frame with
 * Debian's tesseract: the NV21 luminance turned upright, written as a PGM, read as TSV words that
 * are grouped into blocks and lines with their boxes. A tesseract failure fails the request.
 */
public class l8 implements TaskRunner.Work<b_2> {
    public final a_2 image;
    public final c.b.a.a.l.b_2 frame;

    public l8(a_2 image, c.b.a.a.l.b_2 frame) {
        this.image = image;
        this.frame = frame;
    }

    @Override
    public b_2 a(String language) throws IOException, InterruptedException {
        File pgm = File.createTempFile("frame", ".pgm");
        try {
            writeUprightLuminance(pgm);
            Process tesseract = new ProcessBuilder("tesseract", pgm.getPath(), "stdout", "-l", language, "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            ByteArrayOutputStream tsv = new ByteArrayOutputStream();
            try (InputStream out = tesseract.getInputStream()) {
                out.transferTo(tsv);
            }
            int exit = tesseract.waitFor();
            if (exit != 0) {
                throw new IOException("tesseract ended with " + exit);
            }
            return parse(tsv.toString(StandardCharsets.UTF_8.name()));
        } finally {
            pgm.delete();
        }
    }

    /** The frame's luminance plane, given the quarter turns clockwise that make it upright. */
    private void writeUprightLuminance(File pgm) throws IOException {
        int width = frame.a.a;
        int height = frame.a.b;
        int rotation = frame.a.c;
        int uprightWidth = rotation % 2 == 0 ? width : height;
        int uprightHeight = rotation % 2 == 0 ? height : width;
        ByteBuffer data = frame.b;
        byte[] upright = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int ux = rotation == 0 ? x : rotation == 1 ? height - 1 - y : rotation == 2 ? width - 1 - x : y;
                int uy = rotation == 0 ? y : rotation == 1 ? x : rotation == 2 ? height - 1 - y : width - 1 - x;
                upright[uy * uprightWidth + ux] = data.get(y * width + x);
            }
        }
        try (OutputStream out = new FileOutputStream(pgm)) {
            out.write(("P5\n" + uprightWidth + " " + uprightHeight + "\n255\n").getBytes(StandardCharsets.US_ASCII));
            out.write(upright);
        }
    }

    /** Level-5 TSV rows are words: block, paragraph and line numbers, box, text. */
    private static b_2 parse(String tsv) {
        b_2 text = new b_2();
        Map<String, b_2.d> blocks = new LinkedHashMap<>();
        Map<String, b_2.b_3> lines = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] cells = row.split("\t", -1);
            if (cells.length < 12 || !cells[0].equals("5") || cells[11].trim().isEmpty()) {
                continue;
            }
            b_2.d block = blocks.get(cells[2]);
            if (block == null) {
                block = new b_2.d();
                blocks.put(cells[2], block);
                text.a_5.add(block);
            }
            String lineKey = cells[2] + "/" + cells[3] + "/" + cells[4];
            b_2.b_3 line = lines.get(lineKey);
            if (line == null) {
                line = new b_2.b_3();
                lines.put(lineKey, line);
                block.lines.add(line);
            }
            int left = Integer.parseInt(cells[6]);
            int top = Integer.parseInt(cells[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(cells[8]), top + Integer.parseInt(cells[9]));
            line.elements.add(new b_2.a_2(cells[11].trim(), box));
        }
        return text;
    }
}
