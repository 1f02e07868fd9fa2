package c.b.b.h.b.e;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vision library's recognized text, under its short name: blocks (a_5), each
 * with lines, each with elements (words) and their bounding boxes.
 */
public class b_2 {
    public final List<d> a_5 = new ArrayList<>();

    /** A block of lines. */
    public static class d {
        public final List<b_3> lines = new ArrayList<>();

        public List<b_3> b() {
            return lines;
        }
    }

    /** A line of elements; its text is theirs, joined by spaces. */
    public static class b_3 {
        public final List<a_2> elements = new ArrayList<>();

        public String a() {
            StringBuilder text = new StringBuilder();
            for (a_2 element : elements) {
                text.append(text.length() == 0 ? "" : " ").append(element.a());
            }
            return text.toString();
        }

        public List<a_2> b() {
            return elements;
        }
    }

    /** One word and its box (b). */
    public static class a_2 {
        public final String text;
        public final Rect b;

        public a_2(String text, Rect box) {
            this.text = text;
            this.b = box;
        }

        public String a() {
            return text;
        }
    }
}
