package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google Mobile Vision's text recognizer, which reads text only through Google Play
 * services on a device. Here Tesseract does it: the frame's bitmap is written to a temporary PNG,
 * {@code tesseract FILE stdout tsv} reads it, and its words are grouped into blocks with their
 * boxes. It is operational only where the tesseract program runs. Built by
 * {@code new TextRecognizer.Builder(context).build()}.
 */
public class TextRecognizer {
    private static final String TESSERACT = "tesseract";
    private final File cacheDir;

    private TextRecognizer(Context context) {
        cacheDir = context.getCacheDir();
    }

    /**
     * Whether the tesseract program runs here.
     */
    public boolean isOperational() {
        try {
            Process process = new ProcessBuilder(TESSERACT, "--version").redirectErrorStream(true).start();
            drain(process);
            return process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }

    /**
     * The text blocks of the frame, in Tesseract's order; empty when it finds no text.
     */
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File image = null;
        try {
            image = File.createTempFile("ocr", ".png", cacheDir);
            try (OutputStream out = new FileOutputStream(image)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder(TESSERACT, image.getPath(), "stdout", "tsv").redirectErrorStream(true).start();
            Map<String, Rect> boxes = new LinkedHashMap<>();
            Map<String, StringBuilder> texts = new LinkedHashMap<>();
            Map<String, String> lastLine = new LinkedHashMap<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            String row;
            while ((row = reader.readLine()) != null) {
                // level page block paragraph line word left top width height conf text
                String[] cells = row.split("\t");
                if (cells.length < 12 || !cells[0].equals("5") || cells[11].trim().isEmpty()) {
                    continue;
                }
                String block = cells[2];
                String line = cells[3] + "." + cells[4];
                int left = Integer.parseInt(cells[6]);
                int top = Integer.parseInt(cells[7]);
                Rect word = new Rect(left, top, left + Integer.parseInt(cells[8]), top + Integer.parseInt(cells[9]));
                StringBuilder text = texts.get(block);
                if (text == null) {
                    boxes.put(block, word);
                    texts.put(block, new StringBuilder(cells[11]));
                } else {
                    boxes.get(block).union(word);
                    text.append(line.equals(lastLine.get(block)) ? " " : "\n").append(cells[11]);
                }
                lastLine.put(block, line);
            }
            process.waitFor();
            int key = 0;
            for (String block : texts.keySet()) {
                blocks.put(key++, new TextBlock(boxes.get(block), texts.get(block).toString()));
            }
        } catch (IOException | InterruptedException e) {
            blocks.clear();
        } finally {
            if (image != null) {
                image.delete();
            }
        }
        return blocks;
    }

    /**
     * Releases the recognizer; each detection cleans up after itself, so nothing is held.
     */
    public void release() {
    }

    private static void drain(Process process) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        while (reader.readLine() != null) {
            // Only the exit code matters.
        }
    }

    /**
     * Builds a recognizer for a context.
     */
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public TextRecognizer build() {
            return new TextRecognizer(context);
        }
    }
}
